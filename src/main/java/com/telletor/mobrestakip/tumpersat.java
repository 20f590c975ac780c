/*
 * Shows a two-column list of description and value rows for a date range, fetched from a DataSnap
 * REST method. The start and end dates begin at today, are kept as day, month and year ints, and
 * are changed through two DatePickerDialogs opened from their text fields. bilgi_yukle turns those
 * ints into day.month.year strings, requests the rows and refills the static list cirot, which
 * CustomAdapter1 draws as it stands. A new fetch runs only when geneltarihsec is pressed, not when
 * a date is picked.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telletor.mobrestakip.tablolar.ikilidata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class tumpersat extends Activity{
	Context context=this;
	private TextView fromDateEtxt,toDateEtxt,ctextView2;
	public double geneltoplam=0;
	public ListView lv;
	ImageButton cikilicikis,geneltarihsec;
	/**
	 * These six ints are the only record of the chosen range; bilgi_yukle reads them, not the text
	 * views.
	 */
	int start_day,start_month,start_year,finish_day,finish_month,finish_year;
 	public CustomAdapter1 ca;
	static int konju=0,prg_k=0;
	static String Capti="";
	/**
	 * Static, and the adapter holds this same object, so refilling it in place changes what the
	 * list shows.
	 */
	static ArrayList<ikilidata> cirot=new ArrayList<ikilidata>();
	@Override
	public void onBackPressed() 
	{   
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.genlis);
		context=this;
		fromDateEtxt = (TextView) this.findViewById(R.id.etxt_fromdate);
		toDateEtxt = (TextView) this.findViewById(R.id.etxt_todate);
	    Calendar  c = Calendar.getInstance();
        // months are kept 1-based, as in onDateSet
        start_year=c.get(Calendar.YEAR);
        start_month=c.get(Calendar.MONTH)+1;
        start_day=c.get(Calendar.DAY_OF_MONTH);
        finish_year=c.get(Calendar.YEAR);
        finish_month=c.get(Calendar.MONTH)+1;
        finish_day=c.get(Calendar.DAY_OF_MONTH);
        // Shown without zero padding, in the same form bilgi_yukle sends, so the text matches the
        // request.
        fromDateEtxt.setText(start_day+"."+start_month+"."+start_year);
        toDateEtxt.setText(finish_day+"."+finish_month+"."+finish_year);
        cikilicikis=(ImageButton)findViewById(R.id.genelcikis);
        ctextView2=(TextView)findViewById(R.id.genelaciklama);
        geneltarihsec=(ImageButton)findViewById(R.id.geneltarihsec);   
		ctextView2.setText(Capti);
		// Filled before the adapter is created over the same list, so the first draw already has
		// the rows.
		bilgi_yukle();		
		lv=(ListView)findViewById(R.id.genel_listview);
	    ca = new CustomAdapter1(this, R.layout.odemelerrow, cirot);
	    lv.setAdapter(ca);
	    cikilicikis.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View view) {		    	  
		    	  finish();  
		}  
		});
	    geneltarihsec.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View view) {		    	  
		    	  // bilgi_yukle refills cirot in place; setting the adapter again makes the
		    	  // ListView redraw from the new contents.
		    	  bilgi_yukle();
		    	  lv.setAdapter(ca);
		}  
		});
	fromDateEtxt.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View view) {
		   // Opens on the stored start date; the dialog's month is 0-based, so the stored 1-based
		   // month is passed less 1 and the chosen one is stored plus 1.
		   DatePickerDialog datePicker = new DatePickerDialog(tumpersat.this,new DatePickerDialog.OnDateSetListener(){            
		 	   // when dialog box is closed, below method will be called.
		          @Override
				public void onDateSet(DatePicker view, int selectedYear,
		                                      int selectedMonth, int selectedDay) {
					start_year = selectedYear;
					start_month = selectedMonth+1;
					start_day = selectedDay;
				  	fromDateEtxt.setText(start_day+"."+start_month+"."+start_year);			 
		          }
		   },start_year,start_month-1,start_day);            
		   datePicker.setTitle(getString(R.string.baslamatarihi));
		   // The dialog is its own button listener, so its onClick handles both buttons and only
		   // the positive one reports the date to onDateSet; picking a date does not trigger a
		   // fetch.
		   datePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.sec),datePicker);
		   datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.vazgec),datePicker);
		   datePicker.show();
		  }
		 });
	toDateEtxt.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View view) {
		   // Same as the start picker but for the end fields; nothing keeps the end on or after
		   // the start, so the server gets the range as picked.
		   DatePickerDialog datePicker = new DatePickerDialog(tumpersat.this,new DatePickerDialog.OnDateSetListener(){            
		 	   // when dialog box is closed, below method will be called.
		          @Override
				public void onDateSet(DatePicker view, int selectedYear,
		                                      int selectedMonth, int selectedDay) {
					finish_year = selectedYear;
					finish_month = selectedMonth+1;
					finish_day = selectedDay;
				  	toDateEtxt.setText(finish_day+"."+finish_month+"."+finish_year);			 
		          }
		   },finish_year,finish_month-1,finish_day);            
		   datePicker.setTitle(getString(R.string.to_date));
		   datePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.sec),datePicker);
		   datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.vazgec),datePicker);
		   datePicker.show();
		  }
		 });
          }
	/**
	 * Builds the request from the stored dates and branch code and replaces cirot with one
	 * ikilidata per returned row, in server order, with ACIKLAMA and DEGER copied as text.
	 */
	public void bilgi_yukle()
	{	     
	  	String Tarih1=start_day+"."+start_month+"."+start_year;
     	String Tarih2=finish_day+"."+finish_month+"."+finish_year;
	    // Cleared before the request, so a failed load leaves the list empty rather than still
	    // showing the previous range.
	    cirot.clear();
	    // The date strings go into the URL path as they are, dots included.
	    String Param="js_IZLEMETUM/"+String.valueOf(prg_k)+"/"+gendata.sube_kod+"/"+Tarih1+"/"+Tarih2;
		String postUrl="http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+Param;
		String response= gendata.sonuc_getir_(postUrl, context);
	     try {
	    JSONObject jsonResp = new JSONObject(response);
	    // Rows are read from the first element of the top-level result array; any other shape
	    // throws JSONException.
	    JSONArray rs = jsonResp.getJSONArray("result").getJSONArray(0);
	    for (int i=0; i< rs.length(); i++)
	    {
	        JSONObject jd = rs.getJSONObject(i);
	        ikilidata g = new ikilidata(); 
	 	    g.setc_aciklama(jd.getString("ACIKLAMA"));
		    g.setc_deger(jd.getString("DEGER"));
		    cirot.add(g);        	        
	    }
	   }			               
	 catch (JSONException e) 
	 {
	    e.printStackTrace();
	    System.out.println("Error while parsing JSON.");
	    // Rows added before a parse failure are dropped with the rest.
	    cirot.clear();
	    gendata.yukleme_hatasi(context);
	 }}
	/**
	 * Draws each ikilidata in one odemelerrow layout, with the description on the left and the
	 * value on the right; the context must be an Activity, since its inflater is taken by a cast.
	 */
	public static class CustomAdapter1 extends ArrayAdapter<ikilidata>{		
	   Context context; 
	   int layoutResourceId; 
	   List<ikilidata> items;
	   LayoutInflater mInflater;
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
	      // A row is inflated and its views cached in a ViewHolder tag only when the ListView has
	      // no view to recycle.
	      if(row == null)
	      {
	         holder = new ViewHolder();
	         mInflater = ((Activity)context).getLayoutInflater();
	         row = mInflater.inflate(layoutResourceId, parent, false);
	         holder.dr_aciklama = (TextView)row.findViewById(R.id.odeme_turu_1);
		     holder.dr_deger = (TextView)row.findViewById(R.id.odeme_tutari_1);
		     row.setTag(holder);
	        
	      }
	      else
	      {
	         holder = (ViewHolder)row.getTag();
	      }
	      String dr_aciklama_ = items.get(position).getc_aciklama();
	      holder.dr_aciklama.setText(dr_aciklama_);
	      holder.dr_aciklama.setGravity(Gravity.LEFT);
	      String dr_deger_ = items.get(position).getc_deger();
	      holder.dr_deger.setText(dr_deger_);
	      holder.dr_deger.setGravity(Gravity.RIGHT);	      
	      return row;
	   }
	 }
	
	/**
	 * Holds the two TextViews found once per inflated row, so later binds skip findViewById.
	 */
	static class ViewHolder 
	{
		   TextView dr_aciklama;
		   TextView dr_deger;	}
}
