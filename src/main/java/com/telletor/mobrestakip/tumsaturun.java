/*
 * Shows sales grouped by category for a chosen date range, fetched as JSON from a REST server.
 * onCreate sets both range ends to today, wires the two date pickers and the exit and refresh
 * buttons, then calls bilgi_yukle. bilgi_yukle builds the request from the static gendata settings
 * and the dates, then refills the static list cirot with category header rows (durum 1), item rows
 * (durum 0) and a final grand-total row. CustomAdapter1 renders that same list, choosing text size
 * and layout by durum. Because cirot is static, it is shared by every instance of this activity
 * and read directly by the adapter.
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

public  class  tumsaturun extends Activity  {
	   
	Context context = this;
	/**
	 * Sum of every parsed DEGER in the last load; reset to zero at the start of each bilgi_yukle
	 * and written into the closing total row.
	 */
	public double  geneltoplam = 0;
	
	ImageButton cikilicikis; 
	ImageButton geneltarihsec; 
	public ListView lv;
	public CustomAdapter1 ca;
    /**
     * prg_k becomes the second path segment of the request, and Capti is shown in the caption view
     * when the activity is created.
     */
    static  int konju=0;
    static  int prg_k=0;
    static  String  Capti="";
	/**
	 * Holds the rows of the last load in display order. Item rows have durum 0; category headers
	 * and the total row have durum 1.
	 */
	static ArrayList<urunlistdata>cirot = new ArrayList<urunlistdata>();
	private TextView ctextView2;
    private TextView fromDateEtxt;
    private TextView toDateEtxt;
 	/**
 	 * Range ends with 1-based months; they are formatted as day.month.year without zero padding,
 	 * both for the labels and for the request path.
 	 */
 	int start_day ;
    int start_month;
    int start_year;
 	int finish_day ;
    int finish_month;
    int finish_year;

    
    
	public void onBackPressed() {
		this.finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // requestWindowFeature must run before setContentView, or the framework throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.genlis);
	    context = this;

	    /**
	     * Variable for selecting from date and To date
	     */
	     
	 
	    fromDateEtxt =  (TextView) this.findViewById(R.id.etxt_fromdate);
	    toDateEtxt = (TextView) this.findViewById(R.id.etxt_todate);

	    Calendar c = Calendar.getInstance();
	    start_year = c.get(Calendar.YEAR);
	    // months are kept 1-based, as in the picker callbacks
	    start_month = c.get(Calendar.MONTH) + 1;
	    start_day = c.get(Calendar.DAY_OF_MONTH);
	    finish_year = c.get(Calendar.YEAR);
	    finish_month = c.get(Calendar.MONTH) + 1;
	    finish_day = c.get(Calendar.DAY_OF_MONTH);
	    fromDateEtxt.setText(start_day+"."+start_month+"."+start_year);
	    toDateEtxt.setText(finish_day+"."+finish_month+"."+finish_year);

	    cikilicikis=(ImageButton)findViewById(R.id.genelcikis);
	    ctextView2=(TextView )findViewById(R.id.genelaciklama);
	    geneltarihsec=(ImageButton)findViewById(R.id.geneltarihsec);
	    ctextView2.setText(Capti);
	    // Filling cirot before the adapter is created means the first draw already shows the
	    // loaded rows.
	    bilgi_yukle();
	    lv = (ListView) findViewById(R.id.genel_listview);
	    // The adapter wraps the same static list that bilgi_yukle clears and refills, so a reload
	    // changes what it shows.
	    ca = new CustomAdapter1(this, R.layout.urunlerrow, cirot);
	    lv.setAdapter(ca);

	    cikilicikis.setOnClickListener(new View.OnClickListener() {
	            
	            public void onClick(View v) {
	                  tumsaturun.this.finish();
	            }
	      });	    
	    geneltarihsec.setOnClickListener(new View.OnClickListener() {
            
	            // Reloads using whatever dates the pickers last set, then re-attaches the adapter
	            // so the ListView redraws from the refilled list.
	            public void onClick(View v) {
	        			bilgi_yukle();
	        			lv.setAdapter(ca);
	            }
	      });
	    fromDateEtxt.setOnClickListener(new View.OnClickListener() {
	         
	                 @Override
	            public void onClick(View v) {
	                 // The picker is seeded with month - 1 because DatePicker uses 0-based months,
	                 // and the callback adds 1 back.
	                 final DatePickerDialog datePicker = new DatePickerDialog(tumsaturun.this, new DatePickerDialog.OnDateSetListener() {
	                              @Override
	                     public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	                                 start_year = year;
	                                 start_month = monthOfYear + 1;
	                                 start_day = dayOfMonth;
	                         fromDateEtxt.setText(start_day + "." + start_month + "." + start_year);
	                          }
	                  }, start_year, start_month - 1, start_day);
	                       datePicker.setTitle(getString(R.string.baslamatarihi));
	                       // DatePickerDialog is its own click listener, so the positive button
	                       // delivers onDateSet and the negative one just closes the dialog.
	                       datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sec), datePicker);
	                       datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.vazgec), datePicker);
	                       datePicker.show();
	                   }
	                  });
	    toDateEtxt.setOnClickListener(new View.OnClickListener() {
	             
	                @Override
	             public void onClick(View v) {
	                    final DatePickerDialog datePicker = new DatePickerDialog(tumsaturun.this, new DatePickerDialog.OnDateSetListener() {
	                               @Override
	                      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	                                       finish_year = year;
	                                       finish_month = monthOfYear + 1;
	                                       finish_day = dayOfMonth;
	                            toDateEtxt.setText(finish_day + "." + finish_month + "." + finish_year);
	                            }
	                      }, finish_year, finish_month - 1, finish_day);
	                           datePicker.setTitle(getString(R.string.to_date));
	                           datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sec), datePicker);
	                           datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.vazgec), datePicker);
	                           datePicker.show();
	                     }
	                    });
	}	
	   /**
	    * Assumes rows arrive sorted by CATEGORY and detects a new group when the category differs
	    * from the previous one; kategori starts empty, so the first row starts a group. saytut is
	    * the index of the current header and say the index of the next row. For example, rows A:x
	    * 10, A:y 5, B:z 3 produce header A at 0, x at 1 and y at 2. Reaching B writes "15.0" into
	    * row 0, adds header B at 3 and z at 4, and totals reach 3. After the loop, "3.0" is set on
	    * row 3 and a total row with "18.0" is added.
	    */
	   public  void bilgi_yukle()
	   {
		try {
			String kategoriAlani ="CATEGORY";
			 int degisti=0;
			 int say=0;
			 int saytut=0;
			 String kategori="";
			 double kattoplam=0;
				String  Tarih1 = start_day +"." + start_month  +"." + start_year;
			    String Tarih2 = finish_day +"." + finish_month  +"." + finish_year;
			    String Param = "js_IZLEMETUM/"+prg_k+"/"+ gendata.sube_kod+"/"+ Tarih1  +"/"+ Tarih2;
				final String postUrl= "http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+Param;  
				final    String resp ; 
				resp = gendata.sonuc_getir_(postUrl, context);
			   JSONObject  jsonObj;	
			   JSONArray jArray;
				//   Kategorilere Gore Urunler 
			    jsonObj = new JSONObject(resp);
				// Expects {"result":[[row, row, ...]]}; only the first inner array is read.
				JSONArray         rs    = jsonObj.getJSONArray("result");
				   		jArray=rs.getJSONArray(0);
					// Clearing here makes each load replace the previous rows instead of appending
					// to them.
					cirot.clear();
					geneltoplam = 0;
					for(int i=0;i<jArray.length();++i) {
					    JSONObject jd = jArray.getJSONObject(i);
						if (jd.getString(kategoriAlani).equals(kategori)){
							urunlistdata r = new urunlistdata();
					   		r.setc_aciklama(jd.getString("ACIKLAMA"));
					   		r.setc_miktar(jd.getString("MIKTAR"));
					   		r.setc_deger(jd.getString("DEGER"));
							r.setc_durum(0);
					   		String  deger=jd.getString("DEGER");
		    				// Strips the "TL" suffix and swaps gendata.mep for gendata.sep so that
		    				// parseDouble accepts the value; a blank value adds nothing to either
		    				// total.
		    				String deger1=deger.replace("TL", "");
		    				deger1=deger1.trim();
		    			    if (deger1.trim().length()>0){
		    				   kattoplam += (Double.parseDouble(deger1.replace(gendata.mep, gendata.sep)));
		    				   geneltoplam += (Double.parseDouble(deger1.replace(gendata.mep, gendata.sep)));
		    			    }

							cirot.add(r); 
							say++;
							
					   	} else {
						   	// degisti is 0 only until the first header is added. The first group
						   	// has no earlier header to close, so no subtotal is written back.
						   	if (degisti==0){
								urunlistdata r = new urunlistdata();
								   r.setc_aciklama(jd.getString(kategoriAlani));
								   r.setc_durum(1);
								   degisti=1;
								   saytut=say;
								   kategori=jd.getString(kategoriAlani);
								   cirot.add(r);
								   say++;
									urunlistdata g = new urunlistdata();
									g.setc_aciklama(jd.getString("ACIKLAMA"));
									g.setc_miktar(jd.getString("MIKTAR"));
									g.setc_deger(jd.getString("DEGER"));
									g.setc_durum(0);
							   		String  deger=jd.getString("DEGER");
				    				String deger1=deger.replace("TL", "");
				    				deger1=deger1.trim();
				    				if (deger1.trim().length()>0){
				    					kattoplam += (Double.parseDouble(deger1.replace(gendata.mep, gendata.sep)));
				    					geneltoplam += (Double.parseDouble(deger1.replace(gendata.mep, gendata.sep)));
				    				}
									cirot.add(g); 
									say++;
								} else {
									urunlistdata r = new urunlistdata();
									// Closes the previous group by writing its accumulated
									// subtotal into that header's row, then starts the new group's
									// sum at zero.
									cirot.get(saytut).setc_deger(String.valueOf(kattoplam));
								    kattoplam=0;
								    r.setc_aciklama(jd.getString(kategoriAlani));
									r.setc_durum(1);
									degisti=1;
									saytut=say;
									kategori=jd.getString(kategoriAlani);
									cirot.add(r);
									say++;
									urunlistdata g = new urunlistdata();
									g.setc_aciklama(jd.getString("ACIKLAMA"));
									g.setc_miktar(jd.getString("MIKTAR"));
									g.setc_deger(jd.getString("DEGER"));
									g.setc_durum(0);
									String  deger=jd.getString("DEGER");
				    				String deger1=deger.replace("TL", "");
				    				deger1=deger1.trim();
				    				if (deger1.trim().length()>0){
				    					kattoplam += (Double.parseDouble(deger1.replace(gendata.mep, gendata.sep)));
				    					geneltoplam += (Double.parseDouble(deger1.replace(gendata.mep, gendata.sep)));
				    				}
									cirot.add(g); 
									say++;

								}
							}		
					   	}
					    // The last group is never closed inside the loop, so its subtotal is
					    // written here, but only when it is positive.
					    if (kattoplam>0){
							cirot.get(saytut).setc_deger(String.valueOf(kattoplam));
					   	}
					    // The total row is added only when the grand total is positive, so an
					    // empty result shows no rows at all.
					    if (geneltoplam>0){
							urunlistdata r = new urunlistdata();
							r.setc_aciklama(" T O P L A M ");
							r.setc_deger(String.valueOf(geneltoplam));
							r.setc_durum(1);
							cirot.add(r); 

					   	}
					
					
					
		
		}
		
		catch( JSONException e ) {
             e.printStackTrace();
		      System.out.println( "Error while parsing JSON." );
		      // A parse failure leaves the list empty rather than half built, and
		      // gendata.yukleme_hatasi reports the failure.
		      cirot.clear();
		      gendata.yukleme_hatasi(context);
		    }
	   }
	  /**
	   * Renders cirot rows in one layout. Headers and the total row use 14sp with the quantity
	   * cleared; item rows use 12sp with the quantity and value right-aligned.
	   */
	  public static class  CustomAdapter1 extends ArrayAdapter<urunlistdata>{

	 		Context context; 
	 		LayoutInflater mInflater;

			int layoutResourceId;    
			List<urunlistdata> items; 
	 		
			public CustomAdapter1(Context context, int layoutResourceId, List<urunlistdata> items ) {
			    super(context, layoutResourceId, items);
			    this.layoutResourceId = layoutResourceId;
			    this.items = items;
				this.context = context;
			
			}
			@Override
			public int getItemViewType(int position) {
			 // return the view type

			 if(cirot.get(position).getc_durum() ==0){
			     return 0;
			}
			else{
			     return 1;
			   }
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				        
				   View row = convertView;
				getItemViewType(position);
				ViewHolder holder = null; 
				        // On a fresh row, the holder is created once and kept in the tag so
				        // recycled rows skip the findViewById lookups. Both kinds inflate the same
				        // layout, so a recycled row fits either kind.
				        if (row == null) {
			    		  
				         mInflater = ((Activity) context).getLayoutInflater();
					         if (items.get(position).getc_durum() == 1) {
					    	  row = mInflater.inflate(layoutResourceId, parent, false);
					    	  holder = new ViewHolder(row, 1);
				         }else{
					    	 row = mInflater.inflate(layoutResourceId, parent, false);
				             holder = new ViewHolder(row, 0);
				         }
				         row.setTag(holder);
				        } 
				        else
				        {
				        	 holder = (ViewHolder) row.getTag();
				        }
				         	         
				        if ( items.get(position).getc_durum() == 0) {
							    String dr_aciklama_ = items.get(position).getc_aciklama();
							    holder.dr_aciklama.setText(dr_aciklama_);
							    holder.dr_aciklama.setGravity(Gravity.LEFT);
							    String dr_miktar_ = items.get(position).getc_miktar();
						        // An empty quantity is set explicitly to "" so that a recycled row
						        // does not keep the previous row's quantity.
						        if (dr_miktar_.length()>0){
									    	holder.dr_miktar.setText(dr_miktar_);
							    }else{
							    	holder.dr_miktar.setText("");
							    }
						        holder.dr_miktar.setGravity(Gravity.RIGHT);
						        //Tutar  ekleme
					        	String dr_deger_ = items.get(position).getc_deger();
								holder.dr_deger.setText(dr_deger_);
								holder.dr_deger.setGravity(Gravity.RIGHT);
								holder.dr_aciklama.setTextSize(12);
								holder.dr_deger.setTextSize(12);
								holder.dr_miktar.setTextSize(12);
				        }	        
			    else {
				        //Kategori Basligi
				        String dr_aciklama_ = items.get(position).getc_aciklama();
				        holder.dr_aciklama.setText(dr_aciklama_);
				        holder.dr_aciklama.setGravity(Gravity.LEFT);
				        holder.dr_aciklama.setTextSize(14);
						// Header and total rows blank the quantity column, since only their value
						// column carries a sum.
						holder.dr_miktar.setText("");
						holder.dr_miktar.setTextSize(14);			    


				        //Tutar  ekleme
	        			String dr_deger_ = items.get(position).getc_deger();
			        	holder.dr_deger.setText(dr_deger_);
			        	holder.dr_deger.setGravity(Gravity.RIGHT);
			        	holder.dr_deger.setTextSize(14);

			    } 
		       return row;
	   }
	}	
	 /**
	  * Caches the three text views of a row. Both durum branches look up the same ids, so the
	  * argument does not change which views are held.
	  */
	 static  class ViewHolder {
		 		TextView dr_aciklama;
		 		TextView dr_miktar;
				TextView dr_deger;
				
	             public ViewHolder(View v, int durum) { 
	            	if (durum==0){ 
			         	    dr_aciklama =(TextView) v.findViewById(R.id.product_1);
			        		dr_miktar = (TextView) v.findViewById(R.id.adet_1);
		        			dr_deger = (TextView) v.findViewById(R.id.price_1);
	            	}	  else { 
	    				    dr_aciklama =(TextView) v.findViewById(R.id.product_1);
			        		dr_miktar = (TextView) v.findViewById(R.id.adet_1);
		        			dr_deger = (TextView) v.findViewById(R.id.price_1);
		        
				         } 
	             } 
	       }
}
