/*
 * Loads an account-grouped listing for a chosen date range from a REST endpoint, flattens it into
 * one list of header and item rows, and shows it through an adapter that styles the two kinds
 * differently. onCreate sets both dates to today, fills the date fields and runs bilgi_yukle once.
 * The date fields open pickers that only change the stored range; the range button reloads and
 * re-attaches the adapter. bilgi_yukle rebuilds the shared static list cirot in place, and the
 * adapter reads that list both through its own reference and directly by index.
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

/**
 * Shows the server's per-account listing for a date range as header rows with subtotals, item rows
 * and a closing grand total. The list is static, so every instance of this screen shares it.
 */
public class tumtahdur extends Activity {
	
	/**
	 * Passed to the gendata request and error helpers in bilgi_yukle.
	 */
	Context context = this;
	
	public ListView lv = null;
	public CustomAdapter1 ca = null;
	
	static int konju = 0;
	/**
	 * Sent as the second path segment of every request built in bilgi_yukle.
	 */
	static int prg_k = 0;
	/**
	 * Copied into the caption view only in onCreate, so a later change shows the next time the
	 * screen is created.
	 */
	static String Capti = "";
	private TextView fromDateEtxt;
	private TextView toDateEtxt;

	/**
	 * Picked range with 1-based months. It is read only when bilgi_yukle builds its request, so
	 * changing a date does not reload by itself.
	 */
	int start_year, start_month, start_day;
	int finish_year, finish_month, finish_day;
	
	ImageButton cikilicikis;
	private TextView ctextView2;
	ImageButton geneltarihsec;
	
	
	/**
	 * Flat display list in which durum 1 marks an account header or the closing total and durum 0
	 * marks an item. Being static, it outlives this activity and is cleared at the start of every
	 * load.
	 */
	static ArrayList<urunlistdata> cirot = new ArrayList<urunlistdata>();
	
	/**
	 * Sum of all parsed item values for the latest load; reset to zero at each load.
	 */
	public double geneltoplam = 0;

	
	/**
	 * Holds the two text views of a row so getView avoids repeated lookups. Both branches look up
	 * the same two views, so durum does not change what is bound.
	 */
	static class ViewHolder {
		TextView dr_aciklama;
		TextView dr_deger;
		public ViewHolder(View v,int durum) {
			
			if (durum == 0)	
			 {
			  dr_aciklama = (TextView) v.findViewById(R.id.odeme_turu_1);
			  dr_deger  = (TextView) v.findViewById(R.id.odeme_tutari_1);
			 }
			 else
			 {
			  dr_aciklama = (TextView) v.findViewById(R.id.odeme_turu_1);
			  dr_deger  = (TextView) v.findViewById(R.id.odeme_tutari_1);
			 }
			
		}
	}
	
	@Override
	public void onBackPressed() { 

	     finish(); 

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  
	  
	  setContentView(R.layout.genlis);
	  context = this;
	  fromDateEtxt = (TextView) this.findViewById(R.id.etxt_fromdate);
		toDateEtxt = (TextView) this.findViewById(R.id.etxt_todate);
		
			// Both ends of the range start at today. Months are kept 1-based, as shown and sent.
			final Calendar c = Calendar.getInstance();
			start_year = c.get(Calendar.YEAR);
			start_month = c.get(Calendar.MONTH) + 1;
			start_day = c.get(Calendar.DAY_OF_MONTH);

			finish_year = c.get(Calendar.YEAR);
			finish_month = c.get(Calendar.MONTH) + 1;
			finish_day = c.get(Calendar.DAY_OF_MONTH);

			// Shown as day.month.year without zero padding, the same form bilgi_yukle sends. For
			// example, day 5 of month 3 becomes 5.3. followed by the year.
			fromDateEtxt.setText(new StringBuilder().append(start_day)
					.append(".").append(start_month).append(".")
					.append(start_year));
			toDateEtxt.setText(new StringBuilder().append(finish_day)
					.append(".").append(finish_month).append(".")
					.append(finish_year));
	  
	  cikilicikis = (ImageButton) findViewById(R.id.genelcikis);
	  ctextView2 = (TextView) findViewById(R.id.genelaciklama);
	  geneltarihsec = (ImageButton) findViewById(R.id.geneltarihsec);
	  
	  ctextView2.setText(Capti);
	  
	  // Fills cirot before the adapter is built, so the first layout pass already has rows.
	  // bilgi_yukle does not use lv, so it can run before lv is found.
	  bilgi_yukle();
	  lv = (ListView) findViewById(R.id.genel_listview);
	  
	  ca = new CustomAdapter1(this, R.layout.odemelerrow, cirot);
	  lv.setAdapter(ca);
	  cikilicikis.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
           finish();
          }
	  });
	  
	  geneltarihsec.setOnClickListener(new View.OnClickListener() {
		    	@Override
		    	public void onClick(View v) {
		    		
		    		// Reloads the shared list for the current range. Setting the same adapter
		    		// again makes the list view rebuild its rows from the new contents.
		    		bilgi_yukle();
		    		
		    		lv.setAdapter(ca);
		    		}
		    		
		    }); 
	  
	  fromDateEtxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The picker takes a 0-based month, so the stored 1-based month is lowered by one
				// here and raised by one in onDateSet.
				DatePickerDialog datePicker = new DatePickerDialog(tumtahdur.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {

								fromDateEtxt.setText(new StringBuilder()
										.append(dayOfMonth).append(".")
										.append(monthOfYear + 1).append(".")
										.append(year));

								start_year = year;
								start_month = monthOfYear + 1;
								start_day = dayOfMonth;

							}
						}, start_year, start_month - 1, start_day);
				datePicker.setTitle(getString(R.string.baslamatarihi));
				// The dialog serves as its own click listener, so the positive button hands the
				// picked date to the OnDateSetListener above.
				datePicker.setButton(DialogInterface.BUTTON_POSITIVE,
						getString(R.string.sec),
						datePicker);
				datePicker.setButton(DialogInterface.BUTTON_NEGATIVE,
						getString(R.string.vazgec),
						datePicker);
				datePicker.show();
			}
		});

		toDateEtxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Mirrors the start-date picker but writes the finish end of the range.
				DatePickerDialog datePicker = new DatePickerDialog(tumtahdur.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {

								toDateEtxt.setText(new StringBuilder()
										.append(dayOfMonth).append(".")
										.append(monthOfYear + 1).append(".")
										.append(year));
								
								finish_year = year;
								finish_month = monthOfYear + 1;
								finish_day = dayOfMonth;
							}
						}, finish_year, finish_month - 1, finish_day);
				datePicker.setTitle(getString(R.string.to_date));
				datePicker.setButton(DialogInterface.BUTTON_POSITIVE,
						getString(R.string.sec),
						datePicker);
				datePicker.setButton(DialogInterface.BUTTON_NEGATIVE,
						getString(R.string.vazgec),
						datePicker);
				datePicker.show(); 
			}
		});
	  
	  
	}
	
	
	/**
	 * Fetches and flattens the listing. Rows must arrive grouped by HESAP: whenever HESAP differs
	 * from the previous row, a header row is inserted, so an account that reappears after another
	 * gets a second header. Each header's value is set to its account's subtotal once the next
	 * account starts or the loop ends. For example, rows A:10, A:5, B:3 give header A (15.0), 10,
	 * 5, header B (3.0), 3, then a T O P L A M row with 18.0.
	 */
	public void bilgi_yukle()
	{
		
		String Param = "";
		String s;
		double kattoplam=0;
		String kategori="";
		// Stays 0 only until the first header is made, which separates the first header (no
		// earlier subtotal to close) from later ones.
		int degisti=0;
		// Counts rows added to cirot, so saytut = say records the index the next header takes;
		// that index is used later to write the header's subtotal.
		int say=0;
		int saytut=0;
		String Tarih1 = start_day + "." + start_month + "." + start_year ;
		String Tarih2 = finish_day + "." + finish_month + "." + finish_year ;
		
        cirot.clear(); 
        geneltoplam = 0;
        
        // Path of method name, prg_k, branch code from gendata and the two dates, joined by
        // slashes. The dates hold dots but no slashes, so each stays one segment.
        Param = "js_IZLEMETUM" + "/" + prg_k + "/" + gendata.sube_kod + "/" + Tarih1 + "/" + Tarih2;
        
        // Host and port come from gendata and are trimmed so stray spaces in them do not reach the
        // URL.
        String postUrl = "http://" + gendata.user_ip.trim() + ":" + gendata.Port_Number.trim() + "/datasnap/rest/TServerMethods1/"+Param;
        s = gendata.sonuc_getir_(postUrl,context);
        
        
        
        
        try {
            // Expected shape is an object whose result array holds, at index 0, the array of row
            // objects carrying HESAP, ACIKLAMA and DEGER.
            JSONObject jsonObj = new JSONObject(s);
            JSONArray jsonArray = jsonObj.getJSONArray("result");

            JSONArray rs = jsonArray.getJSONArray(0);

                for (int i = 0; i < rs.length(); ++i)
                {
                    final JSONObject jd = rs.getJSONObject(i);
               
                    
                    // Same account as the previous row, so only an item row is added.
                    if (jd.getString("HESAP").equals(kategori))
                    {
                    	urunlistdata g = new urunlistdata();
                    	
                    	g.setc_aciklama(jd.getString("ACIKLAMA"));
                    	g.setc_deger(jd.getString("DEGER"));
                    	g.setc_durum(0);
                    	
                    	String deger = jd.getString("DEGER");	
                    	// The item keeps DEGER as shown. For the totals, TL is removed, spaces are
                    	// trimmed and gendata.mep is replaced by gendata.sep before parsing; a
                    	// blank value adds nothing to either total.
                    	String deger1 = deger.replace("TL","");
                    	deger1 = deger1.trim();
                    	if (deger1.trim().length() > 0) 
                    	{
                    		kattoplam = kattoplam + Double.parseDouble(deger1.replace(gendata.mep,gendata.sep));
                			geneltoplam = geneltoplam + Double.parseDouble(deger1.replace(gendata.mep,gendata.sep));
                    	}
                    	cirot.add(g);
                    	say++;
                    }
                    else
   				 	{
                    	// First account, so no earlier header has a subtotal to close.
                    	if (degisti == 0)
                    	{
                    		urunlistdata r1 = new urunlistdata();
   				    		
   				    		r1.setc_aciklama(jd.getString("HESAP"));
   				    		r1.setc_durum(1);
   				    		degisti=1;
   				    		kategori=jd.getString("HESAP");
   				    		saytut = say;
   				    		cirot.add(r1);
   				    		say++;
                    		
	                    	urunlistdata g = new urunlistdata();
	                    	
	                    	g.setc_aciklama(jd.getString("ACIKLAMA"));
	                    	g.setc_deger(jd.getString("DEGER"));
	                    	g.setc_durum(0);
	                    	
	                    	String deger = jd.getString("DEGER");   	
	                    	String deger1 = deger.replace("TL","");
	                    	deger1 = deger1.trim();
	                    	if (deger1.trim().length() > 0) 
	                    	{
	                    		kattoplam = kattoplam + Double.parseDouble(deger1.replace(gendata.mep,gendata.sep));
	                			geneltoplam = geneltoplam + Double.parseDouble(deger1.replace(gendata.mep,gendata.sep));
	                    	}
	                    	cirot.add(g);
	                    	say++;
                    	}
                    	else
   				 		{
                    		urunlistdata r1 = new urunlistdata();
                    		// Closes the previous account by writing its subtotal, even when that
                    		// is 0, before the new header starts.
                    		cirot.get(saytut).setc_deger(String.valueOf(kattoplam));
               				kattoplam = 0;
               				r1.setc_aciklama(jd.getString("HESAP"));
               				r1.setc_durum(1);
               				degisti=1;
               				saytut = say;
               				kategori=jd.getString("HESAP");
               				cirot.add(r1);
               				say++;
                    		
	                    	urunlistdata g = new urunlistdata();
	                    	
	                    	g.setc_aciklama(jd.getString("ACIKLAMA"));
	                    	g.setc_deger(jd.getString("DEGER"));
	                    	g.setc_durum(0);
	                    	
	                    	String deger = jd.getString("DEGER");
	                    	String deger1 = deger.replace("TL","");
	                    	deger1 = deger1.trim();
	                    	if (deger1.trim().length() > 0) 
	                    	{
	                    		kattoplam = kattoplam + Double.parseDouble(deger1.replace(gendata.mep,gendata.sep));
	                			geneltoplam = geneltoplam + Double.parseDouble(deger1.replace(gendata.mep,gendata.sep));
	                    	}
	                    	cirot.add(g);
	                    	say++;
                    	}
   				 	}
                    	
                    
                    
                }
            // The last account's header gets its subtotal only when it is positive; otherwise its
            // value stays unset.
            if (kattoplam > 0)
            {
            	cirot.get(saytut).setc_deger(String.valueOf(kattoplam));
            }
            // The total row is added only when the grand total is positive, so an empty or
            // all-zero result shows no total.
            if (geneltoplam > 0)
   		 	{
            	urunlistdata r1 = new urunlistdata();
            	
           		r1.setc_aciklama(" T O P L A M ");
           		r1.setc_deger(String.valueOf(geneltoplam));
           		r1.setc_durum(1);
           		cirot.add(r1);
            	
            	
            	
   		 	}
            
            
        
        	} catch (JSONException e) {
        	// On a parse error the rows added before the failure are dropped and the user is told.
        	e.printStackTrace();
        	System.out.println("Error while parsing JSON.");
        	cirot.clear();
        	gendata.yukleme_hatasi(context);
        }
        
        
	}
	
	
	

/**
 * Binds cirot rows into one layout, with the description on the left and the value on the right,
 * and headers and totals in larger text than items.
 */
public static class CustomAdapter1 extends ArrayAdapter<urunlistdata> {
	 
	 
	 Context context; 
	 int layoutResourceId;
	 List<urunlistdata> items = null;
	 LayoutInflater mInflater;
	 
	
	 public CustomAdapter1(Context context, int layoutResourceId, List<urunlistdata> itemsp) {
	  super(context, layoutResourceId, itemsp);
	  this.layoutResourceId = layoutResourceId;
	  this.items = itemsp;
	  this.context = context;
	 } 

	 @Override
	 public int getItemViewType(int position) {        

	  // Reads the static cirot, not items. The two are the same list because the adapter is built
	  // on cirot.
	  if (cirot.get(position).getc_durum() == 0 ) {
	  return 0;
	  } else
	  {
	  return 1;
	  }


	 }
	
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
	  View row = convertView;
	  ViewHolder holder = null;


	  int Type = getItemViewType(position);
	
	  // Both kinds inflate the same layout, so a recycled row of either kind can be reused for any
	  // position.
	  if (row == null) {
	   mInflater = ((Activity) context).getLayoutInflater();     
   if ( items.get(position).getc_durum() == 1 )
        {      
         row = mInflater.inflate(layoutResourceId, parent, false);
         holder = new ViewHolder(row,1);    
        }
   else
   {
    row = mInflater.inflate(layoutResourceId, parent, false);
      holder = new ViewHolder(row,0);
   }
  
   
   row.setTag(holder);
  } else {
   holder = (ViewHolder) row.getTag();
  } 

  // Gravity and text size are set on every bind, not only on inflate, because a recycled row may
  // have been styled for the other kind.
  if ( items.get(position).getc_durum() == 0 )
  {
   String dr_aciklama_ = items.get(position).getc_aciklama();
   holder.dr_aciklama.setText(dr_aciklama_);
   holder.dr_aciklama.setGravity(Gravity.LEFT);
   String dr_deger_ = items.get(position).getc_deger();
   holder.dr_deger.setText(dr_deger_);
   holder.dr_deger.setGravity(Gravity.RIGHT);
   holder.dr_aciklama.setTextSize(14);
   holder.dr_deger.setTextSize(14);
   
  }
  else
  {
   String dr_aciklama_ = items.get(position).getc_aciklama();
   holder.dr_aciklama.setText(dr_aciklama_);
   holder.dr_aciklama.setGravity(Gravity.LEFT);
   holder.dr_aciklama.setTextSize(18);
   String dr_deger_ = items.get(position).getc_deger();
   holder.dr_deger.setText(dr_deger_);
   holder.dr_deger.setGravity(Gravity.RIGHT);
   holder.dr_deger.setTextSize(18);
  }
  
  return row;
 } 




}

	
	
}
