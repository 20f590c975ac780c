/*
 * Shows the string returned by fomosa.g_v_r_n_d_r on a full-screen screen with no title bar, and
 * lets the user type an entry beside it. A confirmation can come from the button or from the
 * Onayla menu item, and both run the same two calls in order. First fomosa.g_k_r_d gets the shown
 * text and the typed text. Then fomosa.dd_yd gets the typed text and a fixed file path. The
 * activity closes only when both calls return true; otherwise it stays open with the typed entry
 * kept.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class resimal extends Activity {
    EditText dbip;
    TextView tbip;
    /**
     * Static, so it keeps pointing at the most recently created instance of this activity, even
     * after that instance finishes.
     */
    public static Context a_contex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.resimal );

        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        dbip=(EditText) findViewById(R.id.resimal_gir );
        tbip=(TextView) findViewById(R.id.resimal_text );

        a_contex=this;

        // The shown text is set before the listener is attached, so g_k_r_d always has it to
        // compare when a confirmation runs.
        tbip.setText(fomosa.g_v_r_n_d_r(this));
        Button resim_onayla =(Button) findViewById(R.id.resim_onayla);
        resim_onayla.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // dd_yd is reached only when g_k_r_d returns true; a false result leaves the
                // screen unchanged and shows the user nothing.
                if (fomosa.g_k_r_d(tbip.getText().toString(),dbip.getText().toString())) {
                    if (fomosa.dd_yd(dbip.getText().toString(),"/data/data/com.telletor.mobrestakip/ayarlar_2.txt")) {
                        finish();
                    }

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.resimal_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // This repeats the button's two checks. Returning false marks the item as not handled, so
        // normal menu processing carries on.
        if (item.getItemId() == R.id.Onayla) {
            if (fomosa.g_k_r_d(tbip.getText().toString(),dbip.getText().toString())) {
                if (fomosa.dd_yd(dbip.getText().toString(),"/data/data/com.telletor.mobrestakip/ayarlar_2.txt")) {
                    finish();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }


        return super.onOptionsItemSelected(item);
    }
}
