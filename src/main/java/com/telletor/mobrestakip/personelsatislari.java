/*
 * Loads a list of description and value pairs from the js_IZLEME endpoint when the screen opens
 * and shows them. onCreate writes the static Capti into the header and calls bilgi_yukle to refill
 * the static cirot list. It then creates CustomAdapter1 over that same list, so the first draw
 * already has the loaded rows. The request path is built from the static prg_k and from gendata's
 * sube_kod and il_id, so these must be set before the activity starts.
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

public class personelsatislari extends Activity {

static int konju;
static int prg_k;
// Ciklar icin listeview
public personelsatislari.CustomAdapter1 ca;
public ListView lv;
ImageButton cikilicikis;
private TextView ctextView2;
Context context = this;
ImageButton geneltarihsec;
static String Capti = "";
/**
 * Static: one list shared by every instance and kept after the screen closes; each bilgi_yukle
 * call replaces its contents.
 */
static ArrayList<ikilidata> cirot = new ArrayList<ikilidata>();
public double geneltoplam=0.0;

@Override
public void onBackPressed() {
finish();
}

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Basligi Iptal Et
requestWindowFeature(Window.FEATURE_NO_TITLE);
// Full Screen yap
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
WindowManager.LayoutParams.FLAG_FULLSCREEN);
setContentView(R.layout.cirolar);
this.context = this;
cikilicikis = (ImageButton) findViewById(R.id.cikilicikis);
ctextView2 = (TextView) findViewById(R.id.ctextView2);
ctextView2.setText(personelsatislari.Capti);
// Bilgi Yukle
bilgi_yukle();
lv = (ListView) findViewById(R.id.cirolistw);
ca = new CustomAdapter1(this, R.layout.odemelerrow, (java.util.List<ikilidata>) cirot);
lv.setAdapter(ca);
cikilicikis.setOnClickListener(new View.OnClickListener() {
public void onClick(View cikilicikis) {
finish();
}
});

}


public void bilgi_yukle() 
{
// parseInt needs il_id to be an integer string and strips leading zeros: prg_k 4, sube_kod "2" and
// il_id "015" give js_IZLEME/4/2/15. A non-numeric value throws NumberFormatException, which the
// JSON catch does not handle.
String Param="js_IZLEME/"+prg_k+"/"+gendata.sube_kod+"/"+Integer.parseInt(gendata.il_id);
String postUrl="http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+Param;
String response = gendata.sonuc_getir_(postUrl,context);
JSONObject jsonObj;
try {
jsonObj = new JSONObject(response);
JSONArray resultArray = jsonObj.getJSONArray("result");
// Rows are taken from the first element of the result array, as in {"result":[[{...}, ...]]}.
JSONArray rs = resultArray.getJSONArray(0);
cirot.clear();
for(int i=0;i<rs.length();i++) {
JSONObject jd = rs.getJSONObject(i);
ikilidata g = new ikilidata();
// Only ACIKLAMA and DEGER are read from each row; if either is missing, getString throws and the
// catch empties the list.
g.setc_aciklama(jd.getString("ACIKLAMA"));
g.setc_deger(jd.getString("DEGER"));
cirot.add(g);
}//for
} catch (JSONException e) {
          e.printStackTrace();
          System.out.println("Error while parsing JSON.");
          // Discards rows added before the failure so the screen never shows a partial list.
          cirot.clear();
          gendata.yukleme_hatasi(context);
        }
}


/**
 * Two-column adapter over cirot using the layout it is given; the context must be an Activity
 * because getView casts it to get the inflater.
 */
public static class CustomAdapter1 extends ArrayAdapter<ikilidata> 
{
    int layoutResourceId;
    List<ikilidata> items = null;
    Context context;
    LayoutInflater mInflater;
    public CustomAdapter1(Context context, int layoutResourceId,
                    java.util.List<ikilidata> objects) 
                    {
	                    super(context, layoutResourceId, objects);
	                    this.layoutResourceId = layoutResourceId;
	                    this.items = objects;
	                    this.context = context;
                    } 
    
    /* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		personelsatislari.ViewHolder holder = null;
		View row = convertView;
		 if (row == null) 
	     {
	     	        holder = new personelsatislari.ViewHolder();
	     	        mInflater = ((Activity) context).getLayoutInflater();
	     	        row = mInflater.inflate(layoutResourceId, parent, false);
	     	        holder.dr_aciklama = (TextView) row.findViewById(R.id.odeme_turu_1);
	     	        holder.dr_deger = (TextView) row.findViewById(R.id.odeme_tutari_1);
	     	        row.setTag(holder);
	     } 
	     else
	     {
	     	            holder = (personelsatislari.ViewHolder) row.getTag();
	     }
                                             	// Text and alignment are reset on every call,
                                             	// including for recycled rows; the value column is
                                             	// right-aligned.
                                             	String dr_aciklama_ = items.get(position).getc_aciklama();
                                             	holder.dr_aciklama.setText(dr_aciklama_);
                                             	holder.dr_aciklama.setGravity(Gravity.LEFT);
                             	
                     				            String dr_deger_ = items.get(position).getc_deger();
                     				            holder.dr_deger.setText(dr_deger_);
                     				            holder.dr_deger.setGravity(Gravity.RIGHT);
                     				           
	     	                                    return row;
	  }   
}
static class ViewHolder 
  {
	    TextView dr_aciklama;
	    TextView dr_deger;
  }
  




}
