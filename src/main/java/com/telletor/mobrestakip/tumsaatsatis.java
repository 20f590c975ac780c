/*
 * Shows description and value rows for a chosen date range, fetched through the DataSnap proxy
 * method js_IZLEMETUM rather than a hand-built URL. The dates begin at today and are changed
 * through two DatePickerDialogs, and pressing geneltarihsec reloads with the current range.
 * bilgi_yukle opens a connection and runs the proxy call on a worker thread while the UI thread
 * waits in join. It then copies each returned row into the static list cirot, which CustomAdapter1
 * draws as two text columns.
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
import android.widget.Toast;

import com.embarcadero.javaandroid.DBXException;
import com.embarcadero.javaandroid.DSProxy;
import com.embarcadero.javaandroid.DSRESTConnection;
import com.embarcadero.javaandroid.TJSONArray;
import com.embarcadero.javaandroid.TJSONObject;
import com.telletor.mobrestakip.tablolar.ikilidata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class tumsaatsatis extends Activity{
	Context context=this;
	private TextView fromDateEtxt,toDateEtxt,ctextView2;
	public double geneltoplam=0;
	public ListView lv;
	ImageButton cikilicikis,geneltarihsec;
	/**
	 * These ints hold the range bilgi_yukle sends; the text views only mirror them.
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
        start_year=c.get(Calendar.YEAR);
        // Months are kept 1-based, as shown and sent; DatePickerDialog gets them less 1.
        start_month=c.get(Calendar.MONTH)+1;
        start_day=c.get(Calendar.DAY_OF_MONTH);
        finish_year=c.get(Calendar.YEAR);
        finish_month=c.get(Calendar.MONTH)+1;
        finish_day=c.get(Calendar.DAY_OF_MONTH);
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
		   // Opens on the stored start date; picking updates only the fields and the text, and a
		   // new fetch waits for geneltarihsec.
		   DatePickerDialog datePicker = new DatePickerDialog(tumsaatsatis.this,new DatePickerDialog.OnDateSetListener(){            
		 	   // when dialog box is closed, below method will be called.
		          @Override
				public void onDateSet(DatePicker view, int selectedYear,
		                                      int selectedMonth, int selectedDay) {
			   		// The text is written from the selected values before the fields are updated.
			   		// Both use the 1-based month.
			   		fromDateEtxt.setText(selectedDay+"."+(selectedMonth+1)+"."+selectedYear);
					start_year = selectedYear;
					start_month = selectedMonth+1;
					start_day = selectedDay;			 
		          }
		   },start_year,start_month-1,start_day);            
		   datePicker.setTitle(getString(R.string.baslamatarihi));
		   // The dialog is its own button listener, so its onClick handles both buttons and only
		   // the positive one reports the date to onDateSet.
		   datePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.sec),datePicker);
		   datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.vazgec),datePicker);
		   datePicker.show();
		  }
		 });
	toDateEtxt.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View view) {
		   // Same as the start picker but for the end fields; nothing keeps the end on or after
		   // the start, so the server gets the range as picked.
		   DatePickerDialog datePicker = new DatePickerDialog(tumsaatsatis.this,new DatePickerDialog.OnDateSetListener(){            
		 	   // when dialog box is closed, below method will be called.
		          @Override
				public void onDateSet(DatePicker view, int selectedYear,
		                                      int selectedMonth, int selectedDay) {
			      	toDateEtxt.setText(selectedDay+"."+(selectedMonth+1)+"."+selectedYear);
					finish_year = selectedYear;
					finish_month = selectedMonth+1;
					finish_day = selectedDay;			 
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
	 * Replaces cirot with one ikilidata per row returned by the proxy call, in server order, with
	 * ACIKLAMA and DEGER copied as text.
	 */
	public void bilgi_yukle()
	{	     
	  	final String Tarih1=start_day+"."+start_month+"."+start_year;
     	final String Tarih2=finish_day+"."+finish_month+"."+finish_year;
	    // Cleared before the request, so a failure before any row arrives leaves the list empty
	    // rather than still showing the previous range.
	    cirot.clear();
	    // The proxy below sends its call over this connection, and the same object is closed in
	    // the finally block once the worker has finished.
	    DSRESTConnection conn = gendata.getConnection(3000);
	    final DSProxy.TServerMethods1 sm = new DSProxy.TServerMethods1(conn);
	    try {	    			
	    // Tarih1 and Tarih2 go to the server as day.month.year text with the 1-based month.
	    // Android refuses network calls on the UI thread, so the call runs on its own thread and
	    // the UI thread waits for its answer.
	    final TJSONArray[] sonuc = new TJSONArray[1];
	    // Single-element arrays let the anonymous Runnable hand back its result and the checked
	    // DBXException, which run() cannot throw; join makes the worker's writes visible to this
	    // thread before they are read.
	    final DBXException[] hata = new DBXException[1];
	    Thread istek = new Thread(new Runnable() {
	    	public void run() {
	    		try { sonuc[0] = sm.js_IZLEMETUM(prg_k,gendata.sube_kod,Tarih1,Tarih2); }
	    		catch (DBXException e) { hata[0] = e; }
	    	}
	    });
	    istek.start();
	    // Blocks the UI thread until the request ends, so the screen does not respond for the
	    // whole call.
	    istek.join();
	    // Rethrowing moves the worker's failure onto this thread, so the catch below handles it as
	    // it would a direct call.
	    if (hata[0] != null) throw hata[0];
	    TJSONArray rs = sonuc[0];
	   for (int i=0; i< rs.size(); i++)
	    {
	        // Each element is one row; ACIKLAMA and DEGER are read as strings.
	        TJSONObject jd = rs.getJSONObject(i);
	        ikilidata g = new ikilidata(); 
	       	g.setc_aciklama(jd.getString("ACIKLAMA"));
		    g.setc_deger(jd.getString("DEGER"));
		    cirot.add(g);        	        
	    }
	   }			               
	    catch (DBXException e) {
	   		// Only DBXException is caught. Any rows added before the failure stay in the list.
	   		Toast.makeText(getApplicationContext(),"Server'a ba\ufffdlan\ufffdlamad\ufffd. Bilgisayar\ufffdn\ufffdz\ufffd kontrol ediniz..",Toast.LENGTH_SHORT).show();
	   		e.printStackTrace();
	   		}
	    catch (InterruptedException e) {
	   		// Restores the interrupt flag for code further up; the list stays as cleared and no
	   		// message is shown.
	   		Thread.currentThread().interrupt();
	   		}
	    // The session is closed whatever the request ends with.
	    finally {
	    conn.CloseSession();
	    }
	 }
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
