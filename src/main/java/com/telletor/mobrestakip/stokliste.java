/*
 * Fetches a stock list from the js_IZLEMETUM endpoint and shows it full-screen, one row per item
 * with description, quantity and amount. onCreate calls bilgi_yukle to fill the static cirot list,
 * then attaches CustomAdapter1 over that same list so the rows are present on the first draw. If
 * the response fails to parse, the list is left empty and the error is passed to
 * gendata.yukleme_hatasi. The close button and the back key both just finish the activity.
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

import com.telletor.mobrestakip.tablolar.urunlistdata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class stokliste extends Activity {
    static int konju = 0;
    /**
     * prg_k and Capti are static and are read as they stand when onCreate runs; this class never
     * assigns them.
     */
    static int prg_k = 0;
    static String Capti = "";
    Context context = this;
    private TextView ctextView2;
    public ListView lv;
    ImageButton cikilicikis;
    /**
     * Static list shared by all instances and kept filled after the activity finishes; each load
     * clears it and refills it.
     */
    static ArrayList<urunlistdata> cirot = new ArrayList<urunlistdata>();
    public CustomAdapter1 ca;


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
        ca = new CustomAdapter1(this, R.layout.urunlerrow, cirot);
        lv.setAdapter(ca);
        cikilicikis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    public void bilgi_yukle() {
        // This path takes no il_id; its last two segments are a literal "-". prg_k 3 and sube_kod
        // "1" give "js_IZLEMETUM/3/1/-/-".
        String Param = "js_IZLEMETUM/"+prg_k+"/"+ gendata.sube_kod+"/-/-";
        // Host and port are trimmed of surrounding spaces before being joined into the datasnap
        // REST URL.
        String postUrl = "http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/" +Param;
        String response = gendata.sonuc_getir_(postUrl, context);
        try {
            urunlistdata g;
            JSONObject sonuc = new JSONObject(response);
            // Expects {"result":[[...]]}, with the row objects held in the first element of the
            // "result" array.
            JSONArray rs = sonuc.getJSONArray("result").getJSONArray(0);
            // Cleared after "result" has been read; a failed parse clears it in the catch.
            cirot.clear();
            for (int i = 0; i < rs.length(); i++) {
                JSONObject jd = rs.getJSONObject(i);
                g=new urunlistdata();
                g.setc_aciklama(jd.getString("ACIKLAMA"));
                g.setc_miktar(jd.getString("MIKTAR"));
                // The TUTAR field fills the value column. Every row is flagged durum 0 because
                // this list has no header or total rows.
                g.setc_deger(jd.getString("TUTAR"));
                g.setc_durum(0);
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
        TextView dr_miktar;
        TextView dr_deger;
        public ViewHolder(View v,int durum) {
            dr_aciklama = (TextView) v.findViewById(R.id.product_1);
            dr_miktar = (TextView) v.findViewById(R.id.adet_1);
            dr_deger = (TextView) v.findViewById(R.id.price_1);
        }
    }

    /**
     * Single-layout adapter. Every row is inflated from urunlerrow and shows description, quantity
     * and amount.
     */
    public static class CustomAdapter1 extends ArrayAdapter<urunlistdata> {

        int layoutResourceId;
        List<urunlistdata> items;
        LayoutInflater mInflater;
        Context context;


        public CustomAdapter1(Context context, int layoutResourceId, List<urunlistdata> items) {
            super(context, layoutResourceId, items);
            this.layoutResourceId = layoutResourceId;
            this.items = items;
            this.context = context;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder = null;
            getItemViewType(position);

            // A row is inflated only when no recycled view is offered. Its ViewHolder is stored as
            // the tag, so reusing the row skips the three findViewById lookups.
            if (row == null) {
                // Casts the stored context to Activity, so this adapter must be created with an
                // Activity, as onCreate does.
                mInflater = ((Activity) context).getLayoutInflater();
                row = mInflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder(row,0);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            String dr_aciklama_ = items.get(position).getc_aciklama();
            holder.dr_aciklama.setText(dr_aciklama_);
            holder.dr_aciklama.setGravity(Gravity.LEFT);
            String dr_miktar_ = items.get(position).getc_miktar();
            // An empty quantity string is shown as empty text.
            if (dr_miktar_.length()>0) {
                holder.dr_miktar.setText(dr_miktar_);
            } else holder.dr_miktar.setText("");
            holder.dr_miktar.setGravity(Gravity.RIGHT);
            String dr_deger_ = items.get(position).getc_deger();
            holder.dr_deger.setText(dr_deger_);
            holder.dr_deger.setGravity(Gravity.RIGHT);
            // Every row uses 14sp text. Sizes and gravity are set on each bind, so recycled rows
            // all look the same.
            holder.dr_aciklama.setTextSize(14);
            holder.dr_deger.setTextSize(14);
            holder.dr_miktar.setTextSize(14);
            return row;
        }
    }
}
