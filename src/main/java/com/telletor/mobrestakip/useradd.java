/*
 * Lists saved server connections read from baglanti.txt as a JSON array and lets the user open one
 * for editing or start a new one in useraddsave. The list dtr, the list view and the adapter are
 * static, so useraddsave can change entries and refresh the list directly. Changes stay in memory
 * until the exit button or back runs onaylandi, which writes the whole list back to the file.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class useradd extends Activity {
	
	final Context context = this;
	ImageButton add_ekle_button;
	ImageButton add_cikis_button;
	
	
	private View currentSelectedView = null;
	
	
	static class ViewHolder {
	
		TextView dr_adi;
		TextView dr_ip;
		
		
	}
	
	public static ListView lv = null;
	public static CustomAdapter1 ca = null;
	
	/**
	 * Shared with useraddsave, which appends to it or edits an entry by index. It is reloaded from
	 * the file at each onCreate, so unsaved edits are lost if this screen is created again.
	 */
	static ArrayList<UserData> dtr = new ArrayList<UserData>();
	
	@Override
	public void onBackPressed() { 
		
		// Saves before closing, so leaving with back keeps the edits.
		onaylandi();
	     finish(); 

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.useraddlist);
		add_cikis_button = (ImageButton) findViewById(R.id.adlistcikis);
		
		add_ekle_button = (ImageButton) findViewById(R.id.adlistekle);
		
		lv = (ListView) findViewById(R.id.adlistw);
		
		bilgileri_al();

		ca = new CustomAdapter1(this, R.layout.useraddlistrow, dtr);
		lv.setAdapter(ca);
		
		
		
		add_ekle_button.setOnClickListener(new View.OnClickListener() {
			@Override
	          public void onClick(View view) {
				
					// girisyeri 1 with index -1 opens an empty form for a new entry.
					useraddsave.girisyeri = 1;
					useraddsave.indexx = -1;
					Intent intent = new Intent(context, useraddsave.class);				
					context.startActivity(intent);
	       
			}
	     });
		add_cikis_button.setOnClickListener(new View.OnClickListener() {
			@Override
	          public void onClick(View view) {
				onaylandi();
	           finish();
	       
			}
	     });
		  lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
	         @Override
	         public void onItemClick(AdapterView<?> parent,
	           final View myView, int myItemInt, long mylng) {
	        	 
	            if (currentSelectedView != null && currentSelectedView != myView)
	            {
	                unhighlightCurrentRow(currentSelectedView);
	            }
	            currentSelectedView = myView;
	            
	            
	        	 // girisyeri 2 with the tapped position makes the form load and edit that entry of
	        	 // dtr.
	        	 useraddsave.girisyeri = 2;
	             
	            useraddsave.indexx = myItemInt;     
		        Intent intent = new Intent(context, useraddsave.class);				
		 
     			context.startActivity(intent);

	         
	         
	         }  
	        });
		  
		
		
	}
	
	
	
	private void highlightCurrentRow(View view)
    {

    } 
	
	private void unhighlightCurrentRow(View view)
    {

	} 
	
	/**
	 * Rebuilds dtr from the file and returns true only if the whole array parsed. An empty file
	 * leaves dtr empty. On a parse error, the entries read before it stay in dtr and the result is
	 * false. SUBE_ADI is stored as the branch code.
	 */
	private Boolean bilgileri_al()
	{
		Boolean secenek = false;
		dtr.clear();
		String deger = gendata.dosya_oku("baglanti.txt");
		if ( deger.length() > 0 )
		{
			JSONArray rs;
			try {
				rs = new JSONArray(deger);
			
			for (int i = 0; i < rs.length(); ++i) {
               final JSONObject jd = rs.getJSONObject(i);

	                UserData r = new UserData(); 
               
               r.setuser_adi(jd.getString("USER_ADI"));
	  		   r.setuser_ip(jd.getString("USER_IP"));
	  		   r.setsube_kodu(jd.getString("SUBE_ADI"));
	  		   r.setPort_Number(jd.getString("PORT"));
	  		   
	  		   dtr.add(r);
              }
			secenek=true;   
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return secenek;
	}
	
	
	
/**
 * Shows each entry's name and IP in a row, reusing recycled rows through ViewHolder.
 */
public static class CustomAdapter1 extends ArrayAdapter<UserData> {
	 
	 
	 Context context; 
	 int layoutResourceId;
	 List<UserData> items = null;
	 LayoutInflater mInflater;
	
	 public CustomAdapter1(Context context, int layoutResourceId, List<UserData> items) {
	  super(context, layoutResourceId, items);
	  this.layoutResourceId = layoutResourceId;
	  this.items = items;
	  this.context = context;
	 } 

	
	 
	
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
	  View row = convertView;
	  ViewHolder holder = null;


	  if (row == null) {
		   holder = new ViewHolder();
	   mInflater = ((Activity) context).getLayoutInflater();      
	   row = mInflater.inflate(layoutResourceId, parent, false);
	   holder.dr_adi = (TextView) row.findViewById(R.id.addlist_firma);
	   holder.dr_ip = (TextView) row.findViewById(R.id.addlist_ip);
	   row.setTag(holder);

	  
	  } else {
	   holder = (ViewHolder) row.getTag();
	  } 

	
	  
	   String dr_adi = items.get(position).getuser_adi();
	   String dr_ip = items.get(position).getuser_ip();

	   holder.dr_adi.setText(dr_adi);
	   holder.dr_ip.setText(dr_ip);
	 
	  return row;
	 } 

	}
/**
 * Writes bilgi plus a newline into the app's data directory. Because FileWriter opens without
 * append, any earlier content is replaced. Returns false on any IOException.
 */
public boolean dosya_yaz(String dosya_adi,String bilgi)
{
	String fileName ="";
	fileName = "/data/data/com.telletor.mobrestakip/" + dosya_adi;
       
		try {
			File dosya = new File(fileName);
			
			if (!dosya.exists()) {
				dosya.createNewFile();
			}
			
			FileWriter fw = new FileWriter(dosya.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			try {
			bw.write(bilgi +"\n");
			} finally {
	        // Closing the BufferedWriter flushes the text and also closes the FileWriter.
	        bw.close();
			}
	       
	        return true;
		} catch (IOException e) {

		}
		return false;
	}

/**
 * Serialises every entry under the four keys bilgileri_al reads. With an empty list nothing is
 * written, so the file keeps its previous content. An entry whose put fails is left out.
 */
private void onaylandi() {
	
	JSONArray jsa = new JSONArray();
	String jsavalue = "";
	
	if (dtr.size() > 0) {
	
		for (int i = 0; i < dtr.size(); i++) {

			JSONObject ikay = new JSONObject();
			// add some properties to my jsonobject for persistence
			try {
				// set name-value pairs for json object
				ikay.put("USER_ADI", String.valueOf(dtr.get(i).getuser_adi()));
				ikay.put("USER_IP", String.valueOf(dtr.get(i).getuser_ip()));
				ikay.put("SUBE_ADI", String.valueOf(dtr.get(i).getsube_kodu()));
				ikay.put("PORT", String.valueOf(dtr.get(i).getPort_Number()));	
				jsa.put(ikay);
			} catch (JSONException e) {
			}

		}
	
			jsavalue = jsa.toString();
			// A failed write is reported with a short toast, and the list stays in memory.
			if (!dosya_yaz("baglanti.txt", jsavalue))
				Toast.makeText(getApplicationContext(), "Bağlantı listesi kaydedilemedi..", Toast.LENGTH_SHORT).show();
      }
		

	}
}
