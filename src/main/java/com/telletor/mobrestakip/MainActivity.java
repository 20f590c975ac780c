/*
 * Shows two buttons: one opens the useradd screen, and the other first needs a network connection
 * and then either opens resimal or loads the saved connection list. dosyadan_oku parses that list
 * from baglanti.txt. Depending on how many entries the list holds, it opens useradd, goes straight
 * to loginscreen, or shows a dialog to pick one. The chosen entry's IP, branch code and port go
 * into static gendata fields before loginscreen starts.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {


	String spareTextOne = "";
	String spareTextTwo = "";

	@Override
	public void onBackPressed() {
		// Ends the whole process instead of only finishing this activity.
		System.exit(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Set before any listener can run, because both click handlers and dosyadan_oku start
		// activities through this static context.
		a_contex = this;

		setContentView(R.layout.activity_main);
		Button ayarlarbtn = (Button) findViewById(R.id.acilis_button1);
		Button girisbtn = (Button) findViewById(R.id.acilis_button2);
		// Alpha 54 out of 255 leaves the button backgrounds mostly transparent.
		girisbtn.getBackground().setAlpha(54);
		ayarlarbtn.getBackground().setAlpha(54);
		
		ayarlarbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(a_contex, useradd.class);
				a_contex.startActivity(intent);
			}
		});

		girisbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (InternetBaglanti()) {
					// The connection list is read only when this check on the file passes;
					// otherwise the resimal screen opens.
					if (fomosf.checkLicenseFile(a_contex, "/data/data/com.telletor.mobrestakip/ayarlar_2.txt")) {
						dosyadan_oku();
					} else {
						Intent i = new Intent(MainActivity.this, resimal.class);
						startActivity(i);
					}
				} else
					Toast.makeText(getApplicationContext(),
							"Önce internet bağlantısı sağlamalısınız...",
							Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static Context a_contex;

	public boolean InternetBaglanti() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// The null test comes first so the later calls never run on missing network info; all
		// three conditions must hold.
		if ((connec.getActiveNetworkInfo() != null)
				&& (connec.getActiveNetworkInfo().isAvailable())
				&& (connec.getActiveNetworkInfo().isConnected())) {
			return true;
		} else {
			return false;
		}

	}

	public void dosyadan_oku() {
		final ArrayList<UserData> mtr = new ArrayList<UserData>();
		ArrayList<String> vtr = new ArrayList<String>();
		mtr.clear();
		vtr.clear();
		Boolean secenek = false;
		String deger = "";
		JSONObject jd = null;
		deger = gendata.dosya_oku("baglanti.txt");
		// An empty result skips parsing and leaves secenek false, so the method then does nothing.
		if (deger.length() > 0) {
			try {
				JSONArray rs = new JSONArray(deger);
				// mtr and vtr grow in step, so row i in the dialog matches mtr entry i. A missing
				// key throws JSONException, which drops the whole list and shows a toast.
				for (int i = 0; i < rs.length(); i++) {
					jd = rs.getJSONObject(i);
					UserData c = new UserData();
					c.setuser_adi(jd.getString("USER_ADI"));
					c.setuser_ip(jd.getString("USER_IP"));
					// The SUBE_ADI value is stored as the branch code.
					c.setsube_kodu(jd.getString("SUBE_ADI"));
					c.setPort_Number(jd.getString("PORT"));
					mtr.add(c);
					vtr.add(jd.getString("USER_ADI"));
				}
				secenek = true;
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Bağlantı listesi okunamadı. Ayarlar'dan düzeltiniz..", Toast.LENGTH_SHORT).show();
			}
		}

		if (secenek) {

			// Example: "[]" parses without error, so secenek is true with no entries and useradd
			// opens. One entry goes straight to login, and two or more show a picker.
			if (mtr.isEmpty()) {
				Intent intent = new Intent(a_contex, useradd.class);
				a_contex.startActivity(intent);

			} else if (mtr.size() == 1) {
				UserData c = mtr.get(0);
				// These static gendata fields carry the chosen connection to loginscreen.
				gendata.user_ip = c.getuser_ip();
				gendata.sube_kod = c.getsube_kodu();
				gendata.Port_Number = c.getPort_Number();
				Intent intent = new Intent(a_contex, loginscreen.class);
				a_contex.startActivity(intent);
			} else {
				CharSequence baglantilar[] = vtr.toArray(new String[vtr.size()]);
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setTitle("Bağlantı Noktası Seç");
				dialogBuilder.setItems(baglantilar, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int item) {
						// item is the tapped row index, valid for mtr because it was filled in the
						// same order as vtr.
						UserData c = mtr.get(item);
						gendata.user_ip = c.getuser_ip();
						gendata.sube_kod = c.getsube_kodu();
						gendata.Port_Number = c.getPort_Number();
						Intent intent = new Intent(a_contex, loginscreen.class);
						a_contex.startActivity(intent);
					}
				});
				dialogBuilder.setNegativeButton("Vazgeç", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}

				});
				AlertDialog alertDialogObject = dialogBuilder.create();
				alertDialogObject.show();
			}
		}
	}
}
