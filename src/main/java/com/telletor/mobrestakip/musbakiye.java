/*
 * Lists description and amount pairs kept in gendata.mirot and reloads them from the server when a
 * radio choice changes. onCreate only builds the adapter over gendata.mirot and loads nothing, so
 * until a choice is made the list shows whatever that shared list already holds. Each radio choice
 * calls bakiye_bilgi_yukle with a filter code, which refills gendata.mirot, and then sets the
 * adapter again so the ListView redraws. prg_k and Capti are static and read when the screen
 * starts, so they must be set before the activity opens.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telletor.mobrestakip.tablolar.ikilidata;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class musbakiye extends Activity 
{

static int konju;
static int prg_k;
// Ciklar icin listeview
public musbakiye.CustomAdapter1 ca;
public ListView lv;
ImageButton musbakcikis;
private TextView musbakac;
private RadioGroup radioGroup1;
Context context = this;
static String Capti = "";
@Override
public void onBackPressed() {
finish();
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
requestWindowFeature(Window.FEATURE_NO_TITLE);
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
WindowManager.LayoutParams.FLAG_FULLSCREEN);
setContentView(R.layout.bakiyeliste);
this.context = this;
musbakcikis = (ImageButton) findViewById(R.id.musbakcikis);
musbakac = (TextView) findViewById(R.id.musbakac);
musbakac.setText(musbakiye.Capti);
lv = (ListView) findViewById(R.id.musbak_listview);
ca = new CustomAdapter1(this, R.layout.odemelerrow, (java.util.List<ikilidata>) gendata.mirot);
lv.setAdapter(ca);
musbakcikis.setOnClickListener(new View.OnClickListener() {
public void onClick(View cikis) {
finish();
}
});
radioGroup1 = (RadioGroup)findViewById(R.id.radioGroup1);
radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
@Override
public void onCheckedChanged(RadioGroup group, int checkedId) {
// radioborc sends 0, radioalacak 1 and radiotumu 2, and any other id leaves the list as it is; the
// listener fires only on a change, so tapping the already checked button does not reload.
if (checkedId == R.id.radioborc){
bakiye_bilgi_yukle("0");
// The list was changed without notifying the adapter, so setting it again forces the ListView to
// rebuild its rows.
lv.setAdapter(ca);
}
else if (checkedId == R.id.radioalacak){
bakiye_bilgi_yukle("1");
lv.setAdapter(ca);
}
else if(checkedId==R.id.radiotumu){
bakiye_bilgi_yukle("2");
lv.setAdapter(ca);
}
   
}});

}

public void bakiye_bilgi_yukle(String bakiye_durumu) 
{
// Emptied before the request, so a failed load or parse leaves the list empty rather than stale.
gendata.mirot.clear();
// The two dash segments are fixed: prg_k 5, sube_kod "2" and filter "1" give
// js_IZLEMETUMCARI/5/2/-/-/1.
String Param="js_IZLEMETUMCARI/"+prg_k+"/"+gendata.sube_kod+"/-"+"/-"+"/"+bakiye_durumu;
String postUrl="http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+Param;
String response = gendata.sonuc_getir_(postUrl,context);
// Degerleri Listele
JSONObject jsonObj;
try {
jsonObj = new JSONObject(response);
JSONArray resultArray = jsonObj.getJSONArray("result");
gendata.mirot.clear();
JSONArray rs = resultArray.getJSONArray(0);
for(int i=0;i<rs.length();i++) {
JSONObject jd = rs.getJSONObject(i);
ikilidata g = new ikilidata();
// Every row needs ACIKLAMA and TUTAR; a missing key throws, and the catch empties the whole list.
g.setc_aciklama(jd.getString("ACIKLAMA"));
g.setc_deger(jd.getString("TUTAR"));
gendata.mirot.add(g);
}//for
} catch (JSONException e) {
e.printStackTrace();
System.out.println("Error while parsing JSON.");
gendata.mirot.clear();
gendata.yukleme_hatasi(context);
}
}

/**
 * Adapter over gendata.mirot that fills the two text views of odemelerrow; the context must be an
 * Activity, since getView casts it to get its inflater.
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
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	musbakiye.ViewHolder holder = null;
    	View row = convertView;
    	 if (row == null) 
         {
     	        holder = new musbakiye.ViewHolder();
     	        mInflater = ((Activity) context).getLayoutInflater();
     	        row = mInflater.inflate(layoutResourceId, parent, false);
     	        holder.dr_aciklama = (TextView) row.findViewById(R.id.odeme_turu_1);
     	        holder.dr_deger = (TextView) row.findViewById(R.id.odeme_tutari_1);
     	        row.setTag(holder);
         } 
         else
         {
         	            holder = (musbakiye.ViewHolder) row.getTag();
         }
                                 	// Both values are written and aligned on every call so
                                 	// recycled rows show the current item; the amount is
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
