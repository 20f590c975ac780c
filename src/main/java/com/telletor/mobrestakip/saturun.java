/*
 * Fetches item rows from the same js_IZLEME endpoint as saatsatis and turns them into a grouped
 * list. Each CATEGORY gets a header row carrying that category's summed value, with its items
 * below it, and a grand-total row comes last. bilgi_yukle builds the static cirot list before
 * onCreate attaches CustomAdapter1 to it. The adapter picks each row's styling from its durum
 * flag: 0 for items, 1 for headers and the total.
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

public class saturun extends Activity {
    static int konju = 0;
    /**
     * prg_k and Capti are static and are read when onCreate runs; this class never assigns them.
     */
    static int prg_k = 0;
    static String Capti = "";
    Context context = this;
    private TextView ctextView2;
    public ListView lv;
    ImageButton cikilicikis;
    /**
     * Static, so it is shared across instances and stays filled after the activity finishes.
     * bilgi_yukle clears it before refilling.
     */
    static ArrayList<urunlistdata> cirot = new ArrayList<urunlistdata>();
    public CustomAdapter1 ca;
    /**
     * Running sum of every parsed item value in one load. It is an instance field and bilgi_yukle
     * runs once per onCreate, so it starts at 0 for each load.
     */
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
        ca = new CustomAdapter1(this, R.layout.urunlerrow,R.layout.groupboxrow, cirot);
        lv.setAdapter(ca);
        cikilicikis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * Rows need to arrive ordered by CATEGORY, because each row is compared only with the last
     * category seen; one category split by another gets two headers. Trace for (A,"10 TL"), (A,"5
     * TL"), (B,"2 TL"): header A goes at 0 with items at 1 and 2. On B, header 0 gets "15.0",
     * header B goes at 3 and its item at 4. After the loop, header 3 gets "2.0" and a total row
     * "17.0" is added at 5.
     */
    public void bilgi_yukle() {
        urunlistdata g,r;
        // The last category seen, starting empty. A row whose CATEGORY equals it is added as an
        // item of the current group.
        String kategori="";
        // Sum of the current category. It is written onto that category's header when the next
        // category starts, or after the loop.
        double kattoplam=0;
        // Count of rows added so far, kept equal to cirot.size() after each add, so it is the
        // index the next row will take.
        int say=0;
        // Index in cirot of the current category's header.
        int saytut=0;
        // False until the first header is added. It separates the first category, which has no
        // earlier header to close, from later changes.
        boolean degisti=false;
        String Param = "js_IZLEME/"+prg_k+"/"+ gendata.sube_kod+"/"+Integer.parseInt(gendata.il_id);
        String postUrl = "http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/" +Param;
        String response = gendata.sonuc_getir_(postUrl, context);
        try {
            JSONObject sonuc = new JSONObject(response);
            JSONArray rs = sonuc.getJSONArray("result").getJSONArray(0);
            cirot.clear();
            for (int i = 0; i < rs.length(); i++) {
                JSONObject jd = rs.getJSONObject(i);

                if (jd.getString("CATEGORY").equals(kategori)){
                    r=new urunlistdata();
                    r.setc_aciklama(jd.getString("ACIKLAMA"));
                    r.setc_miktar(jd.getString("MIKTAR"));
                    r.setc_deger(jd.getString("DEGER"));
                    r.setc_durum(0);
                    // strip the currency and normalise separators before summing
                    String deger = jd.getString("DEGER");
                    String deger1 = deger.replace("TL","");
                    deger1 = deger1.trim();
                    if (deger1.trim().length()>0) {
                        // If mep held "," and sep held ".", "12,50 TL" would become "12,50" and
                        // then "12.50", adding 12.5 to both sums. A value that is empty after
                        // stripping adds nothing.
                        kattoplam = kattoplam + Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
                        geneltoplam = geneltoplam + Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
                    }
                    cirot.add(r);
                    say++;
                }else{
                    // First category change: open a header without writing to any earlier row.
                    if (degisti==false) {
                        r=new urunlistdata();
                        r.setc_aciklama(jd.getString("CATEGORY"));
                        r.setc_durum(1);
                        degisti=true;
                        // Recorded before the add, while say still equals the index the header is
                        // about to take.
                        saytut=say;
                        kategori=jd.getString("CATEGORY");
                        cirot.add(r);
                        say++;

                        g=new urunlistdata();
                        g.setc_aciklama(jd.getString("ACIKLAMA"));
                        g.setc_miktar(jd.getString("MIKTAR"));
                        g.setc_deger(jd.getString("DEGER"));
                        g.setc_durum(0);
                        String deger = jd.getString("DEGER");
                        String deger1 = deger.replace("TL","");
                        deger1 = deger1.trim();
                        if (deger1.trim().length()>0) {
                            kattoplam = kattoplam + Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
                            geneltoplam = geneltoplam + Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
                        }
                        cirot.add(g);
                        say++;

                    }else{
                        // A later change: the finished category's sum is written onto its header
                        // at saytut, then the sum restarts at 0 for the new category.
                        r=new urunlistdata();
                        // String.valueOf on a double always includes a decimal part, so a sum of
                        // 15 is shown as "15.0".
                        cirot.get(saytut).setc_deger(String.valueOf(kattoplam));
                        kattoplam=0;

                        r.setc_aciklama(jd.getString("CATEGORY"));
                        r.setc_durum(1);
                        degisti=true;
                        saytut=say;
                        kategori=jd.getString("CATEGORY");

                        cirot.add(r);
                        say++;

                        g=new urunlistdata();
                        g.setc_aciklama(jd.getString("ACIKLAMA"));
                        g.setc_miktar(jd.getString("MIKTAR"));
                        g.setc_deger(jd.getString("DEGER"));
                        g.setc_durum(0);
                        String deger = jd.getString("DEGER");
                        String deger1 = deger.replace("TL","");
                        deger1 = deger1.trim();
                        if (deger1.trim().length()>0) {
                            kattoplam = kattoplam + Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
                            geneltoplam = geneltoplam + Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
                        }
                        cirot.add(g);
                        say++;

                    }
                }
            }
            // Inside the loop a category's sum is written only when the next category starts, so
            // the last one is written here. A sum of 0 or less leaves that header's value unset.
            if (kattoplam>0) {
                cirot.get(saytut).setc_deger(String.valueOf(kattoplam));
            }
            // The total row also uses durum 1, so it gets header styling. When the grand total is
            // not positive, no total row is added.
            if (geneltoplam>0) {
                g=new urunlistdata();
                g.setc_aciklama(" T  O P  L  A  M");
                g.setc_deger(String.valueOf(geneltoplam));
                g.setc_durum(1);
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
            // Both values of durum look up the same three ids, so any holder fits any row this
            // adapter inflates.
            if (durum==0){
                dr_aciklama = (TextView) v.findViewById(R.id.product_1);
                dr_miktar = (TextView) v.findViewById(R.id.adet_1);
                dr_deger = (TextView) v.findViewById(R.id.price_1);
            }else{
                dr_aciklama = (TextView) v.findViewById(R.id.product_1);
                dr_miktar = (TextView) v.findViewById(R.id.adet_1);
                dr_deger = (TextView) v.findViewById(R.id.price_1);
            }
        }
    }



    public static class CustomAdapter1 extends ArrayAdapter<urunlistdata> {

        int layoutResourceId;
        int layoutResourceId_2;
        List<urunlistdata> items;
        LayoutInflater mInflater;
        Context context;


        /**
         * alternatif is passed to ArrayAdapter as its text view id and is also kept as
         * layoutResourceId_2. getView below inflates layoutResourceId for both kinds of row.
         */
        public CustomAdapter1(Context context, int layoutResourceId,int alternatif, List<urunlistdata> items) {
            super(context, layoutResourceId, alternatif,items);
            this.layoutResourceId = layoutResourceId;
            this.layoutResourceId_2 = alternatif;
            this.items = items;
            this.context = context;
        }


        @Override
        public int getItemViewType(int position) {
            int res = 0;
            // Reads the static cirot, which is the same list onCreate passed to this adapter as
            // items.
            int durum = cirot.get(position).getc_durum();
            if (durum == 0) res = 0;
            else res = 1;
            return res;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder = null;
            getItemViewType(position);

            // This class does not override getViewTypeCount, so ArrayAdapter reports a single view
            // type and a recycled row may have shown either kind. Each branch below therefore sets
            // every field's text, gravity and size again.
            if (row == null) {
                mInflater = ((Activity) context).getLayoutInflater();
                 if (items.get(position).getc_durum()==1){
                     row = mInflater.inflate(layoutResourceId, parent, false);
                     holder = new ViewHolder(row,1);
                 }else{
                     row = mInflater.inflate(layoutResourceId, parent, false);
                     holder = new ViewHolder(row,0);
                 }
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            // Item rows get 12sp text and show their quantity. Header and total rows get 14sp text
            // and an empty quantity column.
            if (items.get(position).getc_durum()==0){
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
                holder.dr_aciklama.setTextSize(12);
                holder.dr_deger.setTextSize(12);
                holder.dr_miktar.setTextSize(12);
            }else{
                String dr_aciklama_ = items.get(position).getc_aciklama();
                holder.dr_aciklama.setText(dr_aciklama_);
                holder.dr_aciklama.setGravity(Gravity.LEFT);
                holder.dr_aciklama.setTextSize(14);

                holder.dr_miktar.setText("");
                holder.dr_miktar.setTextSize(14);

                String dr_deger_ = items.get(position).getc_deger();
                holder.dr_deger.setText(dr_deger_);
                holder.dr_deger.setGravity(Gravity.RIGHT);
                holder.dr_deger.setTextSize(14);
            }
            return row;
        }
    }
}
