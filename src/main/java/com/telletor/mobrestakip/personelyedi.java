/*
 * Shows the staff list and opens analizyedibir for the person tapped. onCreate fills the static
 * cirot from the parameterless JS_Personel_Liste request, then builds the adapter over the same
 * list so row positions match list indexes. Each row keeps a code, a name and a role. The adapter
 * shows only the name and role, while the code is passed on through analizyedibir's static fields
 * when a row is tapped, together with this screen's prg_k and konju.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telletor.mobrestakip.tablolar.ucludata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class personelyedi extends Activity{

static int konju;
static int prg_k;
// Ciklar icin listeview
public personelyedi.CustomAdapter1 ca;
public ListView lv;
ImageButton cikilicikis;
private TextView ctextView2;
Context context = this;
static String Capti = "";
/**
 * Static and shared, so a tap reads the same list the adapter displays; it is replaced on each
 * load.
 */
static ArrayList<ucludata> cirot = new ArrayList<ucludata>();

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
ctextView2.setText(personelyedi.Capti);
// Bilgi Yukle
bilgi_yukle();
lv = (ListView) findViewById(R.id.cirolistw);
ca = new CustomAdapter1(this, R.layout.ikilirow, (java.util.List<ucludata>) cirot);
lv.setAdapter(ca);
lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
{
@Override
public void onItemClick(AdapterView<?> a, View v, int position, long id) 
{
// position indexes cirot directly, which holds because the adapter shows that list unfiltered and
// in order. The target's inputs are static fields, so all of them are assigned before
// startActivity, and this screen's prg_k and konju are carried one screen further.
analizyedibir.kod=cirot.get(position).getc_kod();
analizyedibir.prg_k=prg_k;
analizyedibir.Capti=cirot.get(position).getc_aciklama();
analizyedibir.konju=konju;
Intent intent = new Intent(context,analizyedibir.class);
context.startActivity(intent);
}});
cikilicikis.setOnClickListener(new View.OnClickListener() {
public void onClick(View cikilicikis) {
finish();
}
});


}

public void bilgi_yukle() 
{
// This endpoint takes no path parameters, so unlike the other lists it uses neither prg_k nor the
// gendata branch values, only the host and port.
String Param="JS_Personel_Liste";
String postUrl="http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+Param;
String response = gendata.sonuc_getir_(postUrl,context);
// Degerleri Listele
JSONObject jsonObj;
try {
jsonObj = new JSONObject(response);
JSONArray resultArray = jsonObj.getJSONArray("result");
JSONArray rs = resultArray.getJSONArray(0);
cirot.clear();
for(int i=0;i<rs.length();i++) {
JSONObject jd = rs.getJSONObject(i);
ucludata r = new ucludata();
// KOD becomes the code used on tap, ADI_SOYADI the shown name and GOREVI the shown role; a missing
// key throws, and the catch empties the list.
r.setc_kod(jd.getString("KOD"));
r.setc_aciklama(jd.getString("ADI_SOYADI"));
r.setc_deger(jd.getString("GOREVI"));
cirot.add(r);
}//for
} catch (JSONException e) {
          e.printStackTrace();
          System.out.println("Error while parsing JSON.");
          // Clears partial rows so the list is never half loaded, which leaves nothing to tap.
          cirot.clear();
          gendata.yukleme_hatasi(context);
        }
}

/**
 * Adapter over cirot with the ikilirow layout; the context must be an Activity because getView
 * casts it to get the inflater.
 */
public static class CustomAdapter1 extends ArrayAdapter<ucludata> 
{
    int layoutResourceId;
    List<ucludata> items = null;
    Context context;
    LayoutInflater mInflater;
    public CustomAdapter1(Context context, int layoutResourceId,
                    java.util.List<ucludata> objects) 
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
		personelyedi.ViewHolder holder = null;
		View row = convertView;
		 if (row == null) 
	     {
	     	        holder = new personelyedi.ViewHolder();
	     	        mInflater = ((Activity) context).getLayoutInflater();
	     	        row = mInflater.inflate(layoutResourceId, parent, false);
	     	        holder.dr_aciklama = (TextView) row.findViewById(R.id.ikli_aciklama);
	     	        holder.dr_deger = (TextView) row.findViewById(R.id.ikili_deger);
	     	        row.setTag(holder);
	     } 
	     else
	     {
	     	            holder = (personelyedi.ViewHolder) row.getTag();
	     }
                                             	// Both columns are rewritten and left-aligned on
                                             	// every call, so recycled rows never keep an earlier
                                             	// person's text.
                                             	String dr_aciklama_ = items.get(position).getc_aciklama();
                                             	holder.dr_aciklama.setText(dr_aciklama_);
                                             	holder.dr_aciklama.setGravity(Gravity.LEFT);
                             	
                     				            String dr_deger_ = items.get(position).getc_deger();
                     				            holder.dr_deger.setText(dr_deger_);
                     				            holder.dr_deger.setGravity(Gravity.LEFT);
	                                            return row;
	  }   
}
static class ViewHolder 
{
    TextView dr_aciklama;
    TextView dr_deger;
}
    



}
