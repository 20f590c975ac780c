/*
 * Fetches a two-column list from a REST endpoint at the host and port held in gendata, and shows
 * it full-screen. onCreate sets the caption from the static Capti, then calls bilgi_yukle to fill
 * the static cirot list. Only after that does it attach CustomAdapter1 over the same list, so the
 * first draw already has the rows. If the response does not parse, cirot is left empty and the
 * error is passed to gendata.yukleme_hatasi.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telletor.mobrestakip.tablolar.ikilidata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class saatsatis extends Activity {
    /**
     * prg_k and Capti are static and are read as they stand when onCreate runs; this class never
     * assigns them.
     */
    static int konju = 0;
    static int prg_k = 0;
    static String Capti = "";
    Context context = this;
    private TextView ctextView2;
    public ListView lv;
    ImageButton cikilicikis;
    /**
     * Static list shared by every instance of this activity, and it stays filled after the
     * activity finishes. bilgi_yukle clears it and refills it on each load.
     */
    static ArrayList<ikilidata> cirot = new ArrayList<ikilidata>();
    public CustomAdapter1 ca;
    public double geneltoplam = 0;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.cirolar);
        context = this;
        cikilicikis=(ImageButton) findViewById(R.id.cikilicikis);
        ctextView2 = (TextView)findViewById(R.id.ctextView2);
        ctextView2.setText(Capti);
        bilgi_yukle();
        lv = (ListView) findViewById(R.id.cirolistw);
        ca = new CustomAdapter1(this, R.layout.odemelerrow, cirot);
        lv.setAdapter(ca);
        cikilicikis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    public void bilgi_yukle() {
        // Builds the path js_IZLEME/prg_k/sube_kod/il_id. il_id must hold an integer string, and
        // parseInt drops leading zeros: prg_k 3, sube_kod "1" and il_id "07" give
        // "js_IZLEME/3/1/7".
        String Param = "js_IZLEME/"+prg_k+"/"+ gendata.sube_kod+"/"+Integer.parseInt(gendata.il_id);
        String postUrl = "http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/" +Param;
        String response = gendata.sonuc_getir_(postUrl, context);
        try {
            ikilidata g;
            JSONObject sonuc = new JSONObject(response);
            // Expects a body shaped like {"result":[[{...},{...}]]}. The rows are the first
            // element of the "result" array, and each row is an object with string fields ACIKLAMA
            // and DEGER.
            JSONArray rs = sonuc.getJSONArray("result").getJSONArray(0);
            // A row missing either key throws in the middle of the loop. The catch then clears the
            // list again, so a partly read response is never shown.
            cirot.clear();
            for (int i = 0; i < rs.length(); i++) {
                JSONObject jd = rs.getJSONObject(i);
                g=new ikilidata();
                g.setc_aciklama(jd.getString("ACIKLAMA"));
                g.setc_deger(jd.getString("DEGER"));
                cirot.add(g);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("Error while parsing JSON.");
            cirot.clear();
            gendata.yukleme_hatasi(context);
        }
    }


    static class ViewHolder {

        TextView dr_aciklama;
        TextView dr_deger;
    }

    /**
     * Binds each ikilidata to the odemelerrow layout. The description goes left-aligned in
     * odeme_turu_1 and the value goes right-aligned in odeme_tutari_1.
     */
    public static class CustomAdapter1 extends ArrayAdapter<ikilidata> {

        int layoutResourceId;
        List<ikilidata> items;
        LayoutInflater mInflater;
        Context context;


        public CustomAdapter1(Context context, int layoutResourceId, List<ikilidata> items) {
            super(context, layoutResourceId, items);
            this.layoutResourceId = layoutResourceId;
            this.items = items;
            this.context = context;
        }



        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder = null;
            // A row is inflated only when the ListView offers no recycled view. The ViewHolder
            // stored as the row's tag saves the two findViewById lookups each time the row is
            // reused.
            if (row == null) {
                holder = new ViewHolder();
                // Casts the stored context to Activity, so this adapter must be built with an
                // Activity, as onCreate does.
                mInflater = ((Activity) context).getLayoutInflater();
                row = mInflater.inflate(layoutResourceId, parent,
                        false);
                holder.dr_aciklama = (TextView) row.findViewById(R.id.odeme_turu_1);
                holder.dr_deger = (TextView) row.findViewById(R.id.odeme_tutari_1);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }
            String dr_aciklama_ = items.get(position).getc_aciklama();
            // Rows are recycled, so every bind sets both the text and the gravity instead of
            // relying on what the row held from its last use.
            holder.dr_aciklama.setText(dr_aciklama_);
            holder.dr_aciklama.setGravity(Gravity.LEFT);
            String dr_deger_ = items.get(position).getc_deger();
            holder.dr_deger.setText(dr_deger_);
            holder.dr_deger.setGravity(Gravity.RIGHT);
            return row;
        }
    }



}
