/*
 * Fetches grouped account rows from a DataSnap REST method and shows them in a full-screen list,
 * with one header per group, the group's subtotal, and a closing grand total. onCreate puts the
 * caption on screen, calls bilgi_yukle to refill the static list cirot, then wraps that same list
 * in CustomAdapter1. Each urunlistdata row carries c_durum 0 for an item and 1 for a header or the
 * total. The adapter uses that flag to draw headers and the total at a larger text size.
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

public class tahsilatdagilimitek extends Activity{
	Context context=this;
	private TextView ctextView2;
	/**
	 * Summed over every row bilgi_yukle parses and never reset there; onCreate is the only caller
	 * shown, so it holds the grand total of one load.
	 */
	public double geneltoplam=0;
	public ListView lv;
	ImageButton cikilicikis;
	public CustomAdapter1 ca;
	/**
	 * prg_k goes into the request path and Capti into the title; both are static and are read in
	 * onCreate, so whatever was stored in them before the activity starts is what gets used.
	 */
	static int konju=0,prg_k=0;
	static String Capti="";
	/**
	 * Static, so it outlives each activity instance; bilgi_yukle clears it before refilling, and
	 * the adapter reads this same list object.
	 */
	static ArrayList<urunlistdata> cirot=new ArrayList<urunlistdata>();
	@Override
	public void onBackPressed() 
	{   
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, which is why these calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cirolar);
		context=this;
		cikilicikis=(ImageButton)findViewById(R.id.cikilicikis);
		ctextView2=(TextView)findViewById(R.id.ctextView2);
		ctextView2.setText(Capti);
		// The list is filled before the adapter is built, and the adapter holds the same cirot
		// object, so the rows are already there at first draw.
		bilgi_yukle();		
		lv=(ListView)findViewById(R.id.cirolistw);
	    ca = new CustomAdapter1(this, R.layout.odemelerrow, cirot);
	    lv.setAdapter(ca);
	    cikilicikis.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View view) {		    	  
		    	  finish();  
		}  
		});
          }
	/**
	 * Rebuilds cirot as a flat sequence: a header row whenever HESAP differs from the previous
	 * row's, the item rows under it, then a grand-total row. Rows are expected in HESAP order,
	 * since a value that returns after another group starts opens a second header. Example: rows A
	 * 10, A 5, B 3 give header A, item, item, header B, item, TOPLAM. A's header gets 15.0 when B
	 * arrives, B's gets 3.0 after the loop, and the total is 18.0.
	 */
	public void bilgi_yukle()
	{	     
	  	// say equals the index the next added row will take, saytut is the index of the current
	  	// header so its subtotal can be written back, and degisti stays 0 until the first header
	  	// exists.
	  	int say=0,degisti=0,saytut=0;
	  	String kategoriAlani="HESAP";
	  	// Starts empty, so a first row whose HESAP is empty takes the same-group branch and is
	  	// listed with no header.
	  	String kategori="";
	  	Double kattoplam=0.0;
	  	// The path is method name, prg_k, branch code and il_id; il_id goes through
	  	// Integer.parseInt, so a non-numeric value throws NumberFormatException before any request
	  	// is made.
	  	String Param="js_IZLEME/"+String.valueOf(prg_k)+"/"+gendata.sube_kod+"/"+Integer.parseInt(gendata.il_id);
		String postUrl="http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+Param;
		String response = gendata.sonuc_getir_(postUrl, context);
	     try {
	     JSONObject jsonResp = new JSONObject(response);
	    // Rows are read from the first element of the top-level result array, a response shaped
	    // {"result":[[{...},...]]}; any other shape throws JSONException and lands in the catch.
	    JSONArray rs = jsonResp.getJSONArray("result").getJSONArray(0);
	    cirot.clear();
	    for (int i=0; i< rs.length(); i++)
	    {
	        JSONObject jd = rs.getJSONObject(i);
	        if((jd.getString(kategoriAlani).equals(kategori)))
	        {
	         urunlistdata r = new urunlistdata(); 
	         r.setc_aciklama(jd.getString("ACIKLAMA"));
	         r.setc_deger(jd.getString("DEGER"));
	         r.setc_durum(0);
	         // DEGER is shown as received, but for the sums the "TL" suffix is removed, the text
	         // trimmed and gendata.mep replaced by gendata.sep before parseDouble; an empty value
	         // is left out of the sums while its row is still listed.
	         String deger=jd.getString("DEGER");
	         String deger1=deger.replace("TL", "");
	         deger1=deger1.trim();
	         if(deger1.trim().length()>0)
	         {
	        	 kattoplam+=Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
	        	 geneltoplam+=Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
	         }
	         cirot.add(r);
	         say++;
	        }
	        else
	        { 
	        	// First change of group: there is no earlier group to close, so a header is opened
	        	// at the current index and this row becomes its first item.
	        	if(degisti==0)
	        	{
	        	 urunlistdata r = new urunlistdata(); 
	        	 
	        	 r.setc_aciklama(jd.getString(kategoriAlani));
	 	         r.setc_durum(1);
	 	         degisti=1;
		         // Taken before say is incremented, so it points at the header just added.
		         saytut=say;
	         	 kategori=jd.getString(kategoriAlani);
	         	 
	 	         cirot.add(r);
	 	         say++;
	 	         urunlistdata g = new urunlistdata(); 
	 	         g.setc_aciklama(jd.getString("ACIKLAMA"));
		         g.setc_deger(jd.getString("DEGER"));
		         g.setc_durum(0);
		         String deger=jd.getString("DEGER");
		         String deger1=deger.replace("TL", "");
		         deger1=deger1.trim();
		         if(deger1.trim().length()>0)
		         {
		        	kattoplam+=Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
		          	geneltoplam+=Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
		         }
		         cirot.add(g);
		         say++;
	        	}
	        	else
	         	{
	        		// Later change of group: the finished group's subtotal is written into its
	        		// header and reset before the new header and item are added, so each subtotal
	        		// covers only its own rows.
	        		urunlistdata r = new urunlistdata();
	        		cirot.get(saytut).setc_deger(String.valueOf(kattoplam));
	        		kattoplam=0.0;
	        		 r.setc_aciklama(jd.getString(kategoriAlani));
		 	         r.setc_durum(1);
		 	         degisti=1;
			         saytut=say;
		         	 kategori=jd.getString(kategoriAlani);	         	 
		 	         cirot.add(r);
		 	         say++;
		 	         urunlistdata g = new urunlistdata(); 
		 	         g.setc_aciklama(jd.getString("ACIKLAMA"));
			         g.setc_deger(jd.getString("DEGER"));
			         g.setc_durum(0);
			         String deger=jd.getString("DEGER");
			         String deger1=deger.replace("TL", "");
			         deger1=deger1.trim();
			         if(deger1.trim().length()>0)
			         {
			        	kattoplam+=Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
			          	geneltoplam+=Double.parseDouble(deger1.replace(gendata.mep, gendata.sep));
			         }
			         cirot.add(g);
			         say++;
			        }
	        }	        	        
	    }
	    // No later change closes the last group, so its subtotal is written here whenever it has
	    // one.
	    if(kattoplam>0)
	    {
	    	urunlistdata g=cirot.get(saytut);
	    	g.setc_deger(String.valueOf(kattoplam));
	    }
	    // Added only for a positive sum, so an empty result or a zero total shows no TOPLAM line;
	    // c_durum 1 gives it header styling.
	    if(geneltoplam>0)
	    {
	    	 urunlistdata r = new urunlistdata(); 
		     r.setc_aciklama(" T O P L A M ");
		     // String.valueOf on a double gives Java's plain form, such as 18.0, not the server's
		     // formatted DEGER text.
		     r.setc_deger(String.valueOf(geneltoplam));
		     r.setc_durum(1);
		     cirot.add(r);
	    }
	 }			               
	 catch (JSONException e) 
	 {
	    e.printStackTrace();
	    System.out.println("Error while parsing JSON.");
	    // Rows added before the parse failure are dropped, so a partial grouping is never shown.
	    cirot.clear();
	    gendata.yukleme_hatasi(context);
	 }}
	/**
	 * Draws rows from the shared list; the context must be an Activity, because its layout
	 * inflater is taken by a cast.
	 */
	public static class CustomAdapter1 extends ArrayAdapter<urunlistdata>{
		
		   Context context; 
		   int layoutResourceId; 
		   List<urunlistdata> items;
		   LayoutInflater mInflater;
		   public CustomAdapter1(Context context, int layoutResourceId, List<urunlistdata> items) {
		      super(context, layoutResourceId, items);
		      this.layoutResourceId = layoutResourceId;
		      this.items = items;
		      this.context = context;
		   }
		 
		   @Override
		   public View getView(int position, View convertView, ViewGroup parent) {
		 
		      View row = convertView;
		      ViewHolder holder = null;
		 
		      // Both branches inflate the same layout and build the same holder, so a recycled row
		      // of either kind can show either kind of item.
		      if(row == null)
		      {
		         mInflater = ((Activity)context).getLayoutInflater();
		         if (items.get(position).getc_durum()==1)
				 {
		         row = mInflater.inflate(layoutResourceId, parent, false);
		         holder = new ViewHolder(row,1);
		         row.setTag(holder);
				 }
		         else
		         {
		        	 row = mInflater.inflate(layoutResourceId, parent, false);
			         holder = new ViewHolder(row,0);
			         row.setTag(holder);
		         }
		      }
		      else
		      {
		         holder = (ViewHolder)row.getTag();
		      }
		      // Text size and gravity are set on every call, not only on inflation, because a
		      // recycled view may last have shown the other kind of row: items use 14 and headers
		      // and the total use 18.
		      if (items.get(position).getc_durum()==0) 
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
		      else {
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
	
	/**
	 * Caches the two TextViews of a row; the durum argument does not change which ids are looked
	 * up.
	 */
	static class ViewHolder 
	{
		   TextView dr_aciklama;
		   TextView dr_deger;		
		   public ViewHolder(View v,int durum)
		   {
			   if (durum==0) 
				{
			   this.dr_aciklama = (TextView)v.findViewById(R.id.odeme_turu_1);
			   this.dr_deger = (TextView)v.findViewById(R.id.odeme_tutari_1);
				}
			   else
			   {
			   this.dr_aciklama = (TextView)v.findViewById(R.id.odeme_turu_1);
			   this.dr_deger = (TextView)v.findViewById(R.id.odeme_tutari_1);
			   }
		   }
	 }
	}
