/*
 * Shows a four-column list for one record, fetched from the server when the activity opens. The
 * record is picked by gendata.il_id together with the static prg_k and gendata.sube_kod.
 * bilgi_yukle fills the static cirot list, and CustomAdapter1 binds each entry's four fields to a
 * kasarow row. Nothing reloads the list, so it shows the data as it was when the screen opened.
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

import com.telletor.mobrestakip.tablolar.dortludata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class ikramiptalurun extends Activity {
    Context context = this;
    static int konju = 0;
    static int prg_k = 0;
    
    private TextView ctextView2;
    static String Capti = "";
    ImageButton cikilicikis;

    public ListView lv;
    /**
     * Static and held by the adapter; bilgi_yukle clears and refills it in place.
     */
    static ArrayList<dortludata> cirot = new ArrayList();
    public CustomAdapter1 ca;

    @Override
    public void onBackPressed() {
      finish();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.cirolar);

        context = this;
        cikilicikis = (ImageButton)findViewById(R.id.cikilicikis);
        ctextView2 = (TextView) findViewById(R.id.ctextView2);

        ctextView2.setText(Capti);
        // Rows load before the adapter wraps the list, so they appear on first display; the call
        // blocks until the server answers.
        bilgi_yukle();


        lv = (ListView) findViewById(R.id.cirolistw);

        ca = new CustomAdapter1(this, R.layout.kasarow,cirot);
        lv.setAdapter(ca);

        cikilicikis.setOnClickListener(
        new View.OnClickListener() {
        @Override
            public void onClick(View v)
            {
                    
                    finish();

            }
        });


    }
    
     public void bilgi_yukle()
     {
                    JSONObject jsonObject = null;
                    JSONArray rs = null;
         // gendata.il_id must hold a decimal integer, or parseInt throws NumberFormatException.
         // Parsing also drops leading zeros, so "007" is sent as 7.
         String Param = "js_IZLEME/" + ikramiptalurun.prg_k + "/" + gendata.sube_kod + "/" + Integer.parseInt(gendata.il_id);

         // Same server and REST path as genlist, but calling js_IZLEME.
         String postUrl =  "http://" + gendata.user_ip.trim()+":"+ gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+ Param;


         String response = gendata.sonuc_getir_(postUrl, context);

         try {
                jsonObject = new JSONObject(response);
                // Rows are the first element of "result", and each row carries HESAP, DURUM, DEGER
                // and ACIKLAMA.
                rs = jsonObject.getJSONArray("result");
                rs = rs.getJSONArray(0);
                cirot.clear();
                for (int i=0; i < rs.length(); ++i)
                {
                    JSONObject jd = rs.getJSONObject(i);
                    dortludata r = new dortludata();
                    // HESAP goes into the field read by getc_aciklama, while ACIKLAMA becomes the
                    // note, so the setter names do not match the JSON keys.
                    r.setc_aciklama(jd.getString(("HESAP")));
                    r.setc_durum(jd.getString(("DURUM")));
                    r.setc_deger(jd.getString(("DEGER")));
                    r.setc_not(jd.getString(("ACIKLAMA")));
                    cirot.add(r);
                }
                }
         catch (JSONException e) {
                // Any parsing error, including the empty string from a failed call, empties the
                // list and shows the load-failure toast.
                e.printStackTrace();
                System.out.println("Error while parsing JSON.");
                cirot.clear();
                gendata.yukleme_hatasi(context);
         }
     }
     
     /**
      * Binds each dortludata to a kasarow row, with the three text fields on the left and the
      * value right-aligned. The context must be an Activity, since getView casts it for the
      * inflater.
      */
     public static class CustomAdapter1 extends ArrayAdapter<dortludata> {

        LayoutInflater mInflater;
        int layoutResourceId;
        List <dortludata> items;
        Context context;
        public CustomAdapter1(Context context, int layoutResourceId, List<dortludata> items) {
            super(context, layoutResourceId, items);
            this.layoutResourceId = layoutResourceId;
            this.items = items;
            this.context = context;

        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View row = convertView;

            // Inflates only when no recycled view is available; reused rows take their text views
            // from the holder in the tag.
            if(row == null){
                holder = new ViewHolder();
                mInflater = ((Activity) context).getLayoutInflater();
                row = mInflater.inflate(layoutResourceId, parent, false);

                holder.dr_hesap = (TextView)row.findViewById(R.id.ks_aciklama);
                holder.dr_durum = (TextView)row.findViewById(R.id.ks_tur);
                holder.dr_deger = (TextView)row.findViewById(R.id.ks_tutar);
                holder.dr_not = (TextView)row.findViewById(R.id.ks_nott);

                row.setTag(holder);
            }else{

                holder = (ViewHolder)row.getTag();
            }

            // The first column shows getc_aciklama, which bilgi_yukle filled from HESAP.
            String dr_hesap_ = items.get(position).getc_aciklama();
            holder.dr_hesap.setText(dr_hesap_);
            holder.dr_hesap.setGravity(Gravity.LEFT);

            String dr_durum_ = items.get(position).getc_durum();
            holder.dr_durum.setText(dr_durum_);
            holder.dr_durum.setGravity(Gravity.LEFT);

            String dr_deger_ = items.get(position).getc_deger();
            holder.dr_deger.setText(dr_deger_);
            holder.dr_deger.setGravity(Gravity.RIGHT);


            String dr_not_ = items.get(position).getc_not();
            holder.dr_not.setText(dr_not_);
            holder.dr_not.setGravity(Gravity.LEFT);

         return row;
        }

    }
    /**
     * Caches the four text views of a kasarow row.
     */
    static class ViewHolder {
        TextView dr_hesap;
        TextView dr_durum;
        TextView dr_deger;
        TextView dr_not;
    }
}
