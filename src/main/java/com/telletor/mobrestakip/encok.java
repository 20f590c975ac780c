/*
 * Lists description, quantity and value rows that the js_IZLEMETUM request returns for prg_k,
 * gendata.sube_kod and a date range. The range starts as today for both ends. Each date picker
 * only changes its date and label. The list is reloaded from the server in onCreate and again each
 * time geneltarihsec is pressed. bilgi_yukle refills the static cirot, which CustomAdapter1 both
 * holds as its items and reads directly in getItemViewType.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.telletor.mobrestakip.tablolar.urunlistdata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class encok extends Activity
{
	static int konju = 0;
	Context context = this;
	public CustomAdapter1 ca;
    public ListView lv;
    
    
    /**
     * Static, so any value it holds is used as a segment of the request path.
     */
    static int prg_k = 0;
    /**
     * Static caption copied into ctextView2 when the screen is created.
     */
    static String Capti = "";
    /**
     * Static, so the list outlives any one instance of this screen. It is cleared at the start of
     * each load, and the adapter draws from it.
     */
    static ArrayList<urunlistdata> cirot = new ArrayList<urunlistdata>();
    
 
	private TextView ctextView2;
	public double geneltoplam = 0;

	ImageButton cikilicikis,geneltarihsec;
	
	
	private TextView fromDateEtxt, toDateEtxt;
	// Months are kept 1-based here; DatePickerDialog expects them 0-based
	int start_day, start_month, start_year, finish_day, finish_month,finish_year;

	@Override
	public void onBackPressed() 
	{
		finish();
	}
	
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.genlis);
        context = this;
        
        fromDateEtxt = (TextView) this.findViewById(R.id.etxt_fromdate);
		toDateEtxt     = (TextView) this.findViewById(R.id.etxt_todate);
		// Both ends start at today. Calendar.MONTH counts from 0, so January is stored as 1.
		Calendar c           = Calendar.getInstance();
		start_year = c.get(Calendar.YEAR);
		start_month = c.get(Calendar.MONTH) + 1;
		start_day = c.get(Calendar.DAY_OF_MONTH);
        finish_year = c.get(Calendar.YEAR);
		finish_month = c.get(Calendar.MONTH) + 1;
		finish_day = c.get(Calendar.DAY_OF_MONTH);
		
		
		// The labels use day.month.year without zero padding, for example 5.3. then the year,
		// which is the same text bilgi_yukle sends.
		fromDateEtxt.setText(start_day+"."+start_month+"."+start_year);
		toDateEtxt.setText(finish_day+"."+finish_month+"."+finish_year);
		
        
        cikilicikis = (ImageButton) findViewById(R.id.genelcikis);
        ctextView2   = (TextView) findViewById(R.id.genelaciklama);
        geneltarihsec = (ImageButton) findViewById(R.id.geneltarihsec);
        
        
        ctextView2.setText(Capti);
        
        // Loads before the adapter is built, so the first layout shows the fetched rows.
        bilgi_yukle();
        
        lv = (ListView) findViewById(R.id.genel_listview);
        LayoutInflater inflater=getLayoutInflater();
		// The header reuses the row layout with its texts from the layout file. It is added before
		// setAdapter, which older ListView versions require.
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.urunlerrow,lv, false);
		
		LayoutInflater inflater1=getLayoutInflater();
		ViewGroup footer = (ViewGroup) inflater1.inflate(R.layout.urunlerrow,lv, false);
       // Setting header view
		lv.addHeaderView(header);
	    ca = new CustomAdapter1(this,R.layout.urunlerrow, cirot);
        lv.setAdapter(ca);
 
        
        cikilicikis.setOnClickListener(new View.OnClickListener() 
        {			
			@Override
			public void onClick(View v) 
			{
			  finish();
			}
       });
        
        geneltarihsec.setOnClickListener(new View.OnClickListener() 
        {			
			@Override
			public void onClick(View v) 
			{
			   // Setting the same adapter again makes the ListView rebuild its rows from the
			   // refilled cirot.
			   bilgi_yukle();
			   lv.setAdapter(ca);
			}
       });
        
        fromDateEtxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
	    	// Picking a date only updates start_* and the label; no request is made until
	    	// geneltarihsec is pressed.
	    	DatePickerDialog datePicker = new DatePickerDialog(encok.this, new DatePickerDialog.OnDateSetListener() 
	    	{

					@Override
					public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth)
					{
					  start_year = year;
					  start_month = monthOfYear+1;
					  start_day = dayOfMonth;

						fromDateEtxt.setText(start_day+"."+start_month+"."+start_year );

					}
			   }, start_year, start_month - 1, start_day);
				datePicker.setTitle(getString(R.string.baslamatarihi));
				// DatePickerDialog is itself a click listener, so passing it as the button
				// listener makes the positive button report the date through onDateSet.
				datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sec),datePicker);
				datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.vazgec), datePicker);
				datePicker.show();
			}
        });
      
        toDateEtxt.setOnClickListener(new View.OnClickListener() 
        {
        	@Override
			public void onClick(View v) 
			{
				      DatePickerDialog datePicker = new DatePickerDialog(encok.this,	new DatePickerDialog.OnDateSetListener() 
				      {
							
							@Override
							public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth)
							{
							  finish_year = year;
							  finish_month = monthOfYear+1;
							  finish_day = dayOfMonth;

								toDateEtxt.setText(finish_day+"."+finish_month+"."+finish_year );

							}
					}, finish_year, finish_month - 1, finish_day);
				
				datePicker.setTitle(getString(R.string.to_date));
				datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sec),datePicker);
				datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.vazgec), datePicker);
				datePicker.show();
			}
        });	

        
    }    
   
  
	/**
	 * Reloads cirot for the current date range. The list is cleared first. A JSONException empties
	 * it and tells the user.
	 */
	public void bilgi_yukle()
	{
		// For example, day 7 of month 11 becomes "7.11." followed by the year.
		String Tarih1  = start_day+"."+start_month+"."+start_year;
		String Tarih2  = finish_day+"."+finish_month+"."+finish_year;

		cirot.clear();
		
		// Path segments in order: prg_k, branch code, start date, end date.
		String Param = "js_IZLEMETUM/"+this.prg_k+"/"+gendata.sube_kod+"/"+Tarih1+"/"+Tarih2;
        String postUrl = "http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/" + Param;
	    String response = gendata.sonuc_getir_(postUrl,context);
	    try 
	    {
             
             JSONObject obj = new JSONObject(response);
             // Expects {"result":[[...]]}; each object of the inner array becomes one
             // urunlistdata.
             JSONArray rs =  obj.getJSONArray("result") ;
             JSONArray rs_ =  rs.getJSONArray(0);
         
             JSONObject jd= null;
             
             for (int i = 0; i < rs_.length(); i++) 
             {
                  jd     = rs_.getJSONObject(i);

                  urunlistdata g = new urunlistdata(); 
                 
                  g.setc_aciklama(jd.getString("ACIKLAMA"));
      	          g.setc_miktar(jd.getString("MIKTAR"));
      	          g.setc_deger(jd.getString("DEGER"));
      	          // c_durum 0 makes getItemViewType return 0 for each row loaded here.
      	          g.setc_durum(0);
                  
                  cirot.add(g);
             }
         }
         catch (JSONException e) 
         {
             e.printStackTrace();
             System.out.println("Error while parsing JSON.");
             cirot.clear();
             gendata.yukleme_hatasi(context);
         } 
	}


   
    /**
     * Draws each urunlistdata into the given layout with one ViewHolder per row.
     */
    public static class CustomAdapter1 extends ArrayAdapter<urunlistdata>
    {
    	Context context;
    	int layoutResourceId;
    	List<urunlistdata> items;

    	LayoutInflater mInflater;
    	
    	public CustomAdapter1( Context context, int layoutResourceId, List<urunlistdata> items ) 
    	{
    		super(context, layoutResourceId,items);
    		this.layoutResourceId = layoutResourceId;
    		this.items            = items;
    		this.context          = context;
    	}
    	
    	/**
    	 * Reads the static cirot, not items. This matches because the activity builds the adapter
    	 * with cirot. It returns 0 when c_durum is 0 and 1 otherwise.
    	 */
    	@Override
        public int getItemViewType(int position) {
            if( cirot.get(position).getc_durum() == 0 )
                return 0;
            else
                return 1;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) 
        {
            View row    = convertView;
             		
     		 ViewHolder holder = null;
             getItemViewType(position);
             if (row == null) 
             {
            	 
            	 // The context is cast to Activity for its inflater, so this adapter needs an
            	 // Activity context.
            	 mInflater = ( (Activity)context).getLayoutInflater();
                 row  = mInflater.inflate(layoutResourceId, parent, false);              
                 holder = new ViewHolder(row, 0);
                 row.setTag(holder);
             } 
             else 
             {
                 holder = (ViewHolder)row.getTag(); 
             }
   
 			 String dr_aciklama_  = items.get(position).getc_aciklama();  			
 			 holder.dr_aciklama.setText(dr_aciklama_);
 			 holder.dr_aciklama.setGravity(Gravity.LEFT);
 			
 			 String dr_miktar_   = items.get(position).getc_miktar();
 			 // Both branches set the text, so a recycled row never keeps an old quantity.
 			 if (dr_miktar_.length() > 0)
 			 {
 			   holder.dr_miktar.setText(dr_miktar_);
 			 }
 			 else
 			 {
 			   holder.dr_miktar.setText("");
 			 }
 			 holder.dr_miktar.setGravity(Gravity.RIGHT);
 			 
 			 String dr_deger_ = items.get(position).getc_deger();
 			 holder.dr_deger.setText(dr_deger_);
 			 holder.dr_deger.setGravity(Gravity.RIGHT);
 			 
 			 // setTextSize(float) takes scaled pixels, so these rows follow the user's font scale.
 			 holder.dr_aciklama.setTextSize(14);
 			 holder.dr_deger.setTextSize(14);
 			 holder.dr_miktar.setTextSize(14);
 			
            return row;
        }
    
   }// CustomAdapter
   
    /**
     * Holds one row's three TextViews, looked up once when the row is inflated.
     */
    static class ViewHolder
    {
       TextView dr_aciklama;
       TextView dr_miktar;
       TextView dr_deger;

       public ViewHolder(View v, int durum) 
       {
           dr_aciklama = (TextView)v.findViewById(R.id.product_1);
           dr_miktar   = (TextView)v.findViewById(R.id.adet_1);
           dr_deger    = (TextView)v.findViewById(R.id.price_1);
       }
       
    }
    
}
