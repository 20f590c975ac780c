/*
 * Shows one restaurant check chosen by the static ads_no, in two server requests made from
 * onCreate. The first request reads the check header and fills the text views. Only if the header
 * parsed does bilgileri_al run a second request, turning each returned line into a detayrow in
 * dtr. CustomAdapter1 then draws dtr in the list, coloring each row by its EKMI and MARSMI values.
 * Both requests build their URL from gendata's host and port and send it through
 * gendata.sonuc_getir_ with this activity as context.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telletor.mobrestakip.tablolar.detayrow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class detay extends Activity {

 
	
    /**
     * Static, so it is shared by every instance of this screen. A value of 0 or less skips both
     * requests, leaving the layout's own texts and an empty list.
     */
    public static int ads_no = 0;
    
    /**
     * Filled by bilgileri_al; CustomAdapter1 is given this same list, so rows added before the
     * adapter is built are the ones shown.
     */
    public ArrayList<detayrow> dtr = new ArrayList<detayrow>();
  
    public int timeout = 10000;
 
   
    TextView txt_detay_kisi_sayisi,txt_detay_adisyon_notu;
    
    ImageButton adisyondetaycikis,adisyondetayodeme;


    ListView lv;
    CustomAdapter1 ca;
  
    
    /**
     * Passed to gendata.sonuc_getir_ for both requests.
     */
    final Context context = this;
    String geri_plan_mesaji = "";

    
    
	@Override
	public void onBackPressed() 
	{
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.detay);
		adisyondetaycikis = (ImageButton) findViewById(R.id.adisyondetaycikis);
		adisyondetayodeme = (ImageButton) findViewById(R.id.adisyondetayodeme);
		
		
		TextView txt_detay_acilis_saati = (TextView) findViewById(R.id.detay_acilis_saati);
		txt_detay_kisi_sayisi   = (TextView) findViewById(R.id.detay_kisi_sayisi);
		TextView txt_detay_masano = (TextView) findViewById(R.id.detay_masano);
		TextView txt_detay_acan = (TextView) findViewById(R.id.detay_acan);
		txt_detay_adisyon_notu   = (TextView) findViewById(R.id.detay_adisyon_notu);
		TextView txt_detay_birlestirme_notu   = (TextView) findViewById(R.id.detay_birlestirme_notu);
		TextView txt_detay_toplam_tutar   = (TextView) findViewById(R.id.detay_toplam_tutar);
		
		// Becomes true only after every header field has been read and set, so a JSONException
		// leaves it false and the line request is skipped.
		boolean devam = false;
		if (ads_no > 0)
		{
		     String js_FATFIS_AL = "js_FATFIS_AL/"+ads_no;
		     // gendata.user_ip is used as the host part and Port_Number as the port, and both are
		     // trimmed. The request path ends in the check number.
		     String postUrl = "http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/" + js_FATFIS_AL;
			 String response = gendata.sonuc_getir_(postUrl,context);
			    try 
			    {
                      
                      JSONObject obj = new JSONObject(response);
                      // The server wraps its rows as {"result":[[...]]}; only the first object of
                      // the inner array is read, and an empty array throws JSONException from
                      // getJSONObject(0).
                      JSONArray rs =  obj.getJSONArray("result") ;
                      JSONArray rs_ =  rs.getJSONArray(0);
                  
                      JSONObject jd= null;
                      jd = rs_.getJSONObject(0);

                      String masa = jd.getString("MASA");
                      
                      txt_detay_acilis_saati.setText(jd.getString("BASLAMA_SAATI"));
                      txt_detay_acan.setText(jd.getString("PER_ADI"));
                      txt_detay_adisyon_notu.setText(jd.getString("ADISYON_NOTU"));
                      txt_detay_birlestirme_notu.setText(jd.getString("BIRLESTIRME_NOTU"));
                      
                      // A KISI_SAYISI of "4" shows as "4 Konuk".
                      txt_detay_kisi_sayisi.setText(jd.getString("KISI_SAYISI")+" Konuk");
                      
                      String Tutar = jd.getString("NET_TUTAR");                      
                      // gendata.mep is replaced by gendata.sep before Double.parseDouble, so the
                      // text must then parse as a Java double; for example, if mep were "," and
                      // sep ".", "12,5" becomes 12.5 and is then formatted by
                      // gendata.numberFormat. Only JSONException is caught here.
                      Tutar           = gendata.numberFormat.format(Double.parseDouble(Tutar.replace(gendata.mep,gendata.sep)));
                     
                      txt_detay_toplam_tutar.setText(Tutar+" ");
                    
                      txt_detay_masano.setText(masa);
                      devam = true;
                  
                        
			    }
			    catch (JSONException e) 
			    {
			          e.printStackTrace();
			          // The same toast text is used when the line request fails.
			          Toast.makeText(getApplicationContext(),	"Adisyon A\u00e7\u0131lamad\u0131", Toast.LENGTH_LONG).show();
			          System.out.println("Error while parsing JSON.");
			    }	
		}
		
		 // Makes sure the lines start from an empty list before bilgileri_al appends to it.
		 dtr.clear();
		 if (devam == true)
		 {
		    // The returned flag is not checked; on a JSONException, rows parsed before the failing
		    // one stay in dtr and are still shown.
		    bilgileri_al();
		 }

	   lv = (ListView) findViewById(R.id.detay_listview); 
	   // Built after loading, so the first layout already shows every line that was read.
	   ca = new CustomAdapter1(this, R.layout.detay_row, dtr);
	   lv.setAdapter(ca);

	
	  
	  // Button Metotları
	  adisyondetaycikis.setOnClickListener(new View.OnClickListener() 
	  {			
		  @Override
		  public void onClick(View v) 
		  {
		    finish();
		  }
	  });	
	  
	  adisyondetayodeme.setOnClickListener(new View.OnClickListener() 
	  {			
		  @Override
		  public void onClick(View v)
		  {
		  }
	  });

	} // OnCreate
	
 
	/**
	 * Requests the lines of check ads_no and appends one detayrow per returned object to dtr.
	 * Returns true only when the whole array parsed, and false after a JSONException, which also
	 * shows a toast.
	 */
	private Boolean bilgileri_al()
	{
		String js_FATHAR_AL = "js_FATHAR_AL/"+ads_no;
	    String postUrl = "http://"+gendata.user_ip.trim()+":"+gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/" + js_FATHAR_AL;
		String response = gendata.sonuc_getir_(postUrl,context);
		Boolean secenek = false; 
	    try {
            
            JSONObject obj = new JSONObject(response);
            JSONArray rs =  obj.getJSONArray("result") ;
            JSONArray rs_ =  rs.getJSONArray(0);
        
            JSONObject jd= null;
           
            for (int i = 0; i < rs_.length(); i++) 
            {
                  jd     = rs_.getJSONObject(i);
                  detayrow c = new detayrow();
                  c.setACIKLAMA(jd.getString("ACIKLAMA"));
                  // SIP_NO is stored as MARSMI; getView colors a row red when this is 1. SIP_NO,
                  // ID and DETID must hold plain integers, because only JSONException is caught.
                  c.setMARSMI(Integer.parseInt(jd.getString("SIP_NO")));
                  c.setadisyon_id(Integer.parseInt(jd.getString("ID")));
                  c.setdet_id(Integer.parseInt(jd.getString("DETID")));
                  // The quantity text is ADET, a space, then BIRIM. For example, ADET "2" with
                  // BIRIM "X" gives "2 X".
                  String ADET     = jd.getString("ADET")+" "+jd.getString("BIRIM");            	  
                  
            	  // A BIRIM_ADET other than exactly "1" is appended, so "0.5" gives "2 X 0.5". The
            	  // match is on text, so "1.0" is appended too.
            	  if (!jd.getString("BIRIM_ADET").equals("1"))
            	  {
            		 ADET     = ADET +" "+jd.getString("BIRIM_ADET"); 
            	  }
                  c.setMIKTAR(ADET);
                  String Tutar = "";
                  // Only the exact text "0" falls back to DOVIZ_TUTARI; a value such as "0.00" is
                  // not equal to it and is used as the amount.
                  if (jd.getString("EKLI_TUTAR").equals("0")) 
                  {
                	 Tutar     = jd.getString("DOVIZ_TUTARI");
                  }
                  else
                  {
                	  Tutar     = jd.getString("EKLI_TUTAR");
                  }
                 
                  Tutar           = gendata.numberFormat.format(Double.parseDouble(Tutar.replace(gendata.mep,gendata.sep)));
                  c.setTUTAR(Tutar);
                  // The unit price goes through the same separator replacement and formatting as
                  // the amount.
                  Tutar = jd.getString("DOVIZ_FIYATI");
                  Tutar           = gendata.numberFormat.format(Double.parseDouble(Tutar.replace(gendata.mep,gendata.sep)));
                  c.setFIYAT(Tutar);
                  c.setEKMI(jd.getString("EKMI"));
                  c.setNOTT(jd.getString("SATIR_ACIKLAMA")); 
                  dtr.add(c);
            }
            secenek = true;       	
		 } catch (JSONException e) {
        	e.printStackTrace();
        	Toast.makeText(getApplicationContext(),	"Adisyon A\u00e7\u0131lamad\u0131", Toast.LENGTH_LONG).show();
        	System.out.println("Error while parsing JSON.");
        }
	    return secenek;
	}
	
	
	/**
	 * Caches a row's five TextViews in the row's tag, so a recycled row skips findViewById.
	 */
	static class ViewHolder 
	{
		  TextView dr_aciklama;
		  TextView dr_fiyat;
		  TextView dr_miktar;
		  TextView dr_tutar;
		  TextView dr_nott;
	}
	
    /**
     * Draws each detayrow into the detay_row layout, using the same list the activity fills.
     */
    public static class CustomAdapter1 extends ArrayAdapter<detayrow>
    {
    	Context context;
    	int layoutResourceId;
    	List<detayrow> items;

    	LayoutInflater mInflater;
    	
    	public CustomAdapter1( Context context, int layoutResourceId, List<detayrow> items ) 
    	{
    		super(context, layoutResourceId,items);
    		this.layoutResourceId = layoutResourceId;
    		this.items            = items;
    		this.context          = context;
    	}

		@Override
		public View getView( int position, View convertView, ViewGroup parent )
		{
			View row = convertView;
			ViewHolder holder = null;

			if ( row == null ) 
            {
				holder = new ViewHolder();
				// The context is cast to Activity to get its inflater, so this adapter must be
				// built with an Activity.
				mInflater = ( (Activity)context).getLayoutInflater();
				row = mInflater.inflate( layoutResourceId, parent, false );
			    holder.dr_aciklama     = (TextView)row.findViewById( R.id.dr_aciklama );
			    holder.dr_miktar       = (TextView)row.findViewById( R.id.dr_miktar );
			    holder.dr_fiyat        = (TextView)row.findViewById( R.id.dr_fiyat );
			    holder.dr_tutar        = (TextView)row.findViewById( R.id.dr_tutar );
			    holder.dr_nott         = (TextView)row.findViewById( R.id.dr_nott );
                row.setTag( holder );
            }
			else 
			{
				holder    = (ViewHolder)row.getTag();
		    }

            // Notes shorter than two characters, such as "" or "x", hide dr_link2, and "ok" shows
            // it. Both branches set visibility because a recycled row keeps the previous state.
            if (items.get(position).getNOTT().length() < 2)  
            {
            	row.findViewById( R.id.dr_link2 ).setVisibility(View.GONE);
                                    
            } 
            else 
            {
            	row.findViewById( R.id.dr_link2 ).setVisibility(View.VISIBLE);
                                       
            
            }
            
            String dr_aciklama = items.get(position).getACIKLAMA();
            String dr_miktar   = items.get(position).getMIKTAR();
            String dr_fiyat    = items.get(position).getFIYAT();
            String dr_tutar    = items.get(position).getTUTAR();
            String dr_nott     = items.get(position).getNOTT();
            
            holder.dr_aciklama.setText(dr_aciklama);
            holder.dr_miktar.setText(dr_miktar);
            holder.dr_fiyat.setText(dr_fiyat);
            holder.dr_tutar.setText(dr_tutar+" ");
            holder.dr_nott.setText(dr_nott);
            
  
            // EKMI "4" rows are drawn red when MARSMI is 1 and black otherwise. Any other EKMI
            // value is drawn green, with the text changed below. Every branch sets all four
            // colors, so a recycled row never keeps an old color.
            if (items.get(position).getEKMI().equals("4"))  
            {
            	if ( items.get(position).getMARSMI() == 1 ) 
                {   
                    holder.dr_aciklama.setTextColor(context.getResources().getColor(R.color.red));
                    holder.dr_miktar.setTextColor(context.getResources().getColor(R.color.red));
                    holder.dr_fiyat.setTextColor(context.getResources().getColor(R.color.red));
                    holder.dr_tutar.setTextColor(context.getResources().getColor(R.color.red));
                                    
                } 
                else 
                {
                    holder.dr_aciklama.setTextColor(context.getResources().getColor(R.color.black));
                    holder.dr_miktar.setTextColor(context.getResources().getColor(R.color.black));
                    holder.dr_fiyat.setTextColor(context.getResources().getColor(R.color.black));
                    holder.dr_tutar.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
            else
            {
            	 // Replaces the description and total just set above: the description gets a " -"
            	 // prefix and the total gets two trailing spaces instead of one.
            	 holder.dr_aciklama.setText(" -"+dr_aciklama);
                 holder.dr_tutar.setText(dr_tutar+"  ");
            	
            	
            	 holder.dr_aciklama.setTextColor(context.getResources().getColor(R.color.yesil));
                 holder.dr_miktar.setTextColor(context.getResources().getColor(R.color.yesil));
                 holder.dr_fiyat.setTextColor(context.getResources().getColor(R.color.yesil));
                 holder.dr_tutar.setTextColor(context.getResources().getColor(R.color.yesil));	
                 
            }
            
          
			return row;
		}
    }

    
}
