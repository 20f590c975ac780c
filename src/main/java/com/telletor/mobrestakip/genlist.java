/*
 * Shows a two-column list of descriptions and values fetched from the server for a chosen date
 * range. Callers set the static Capti and prg_k before starting the activity. onCreate sets both
 * ends of the range to today, fills the static cirot list through bilgi_yukle and binds it with
 * CustomAdapter1. The two date fields open pickers that only change the range; the calendar button
 * reloads the list for the new range.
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

import com.telletor.mobrestakip.tablolar.ikilidata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class genlist extends Activity {

    Context context = this;
    static int konju = 0;
    /**
     * Sent as the first path segment of the request URL; set before the activity starts.
     */
    static int prg_k = 0;
    
    private TextView ctextView2;
    /**
     * Header text, read once in onCreate.
     */
    static String Capti = "";
    ImageButton cikilicikis;

    public ListView lv;
    /**
     * Static, so the rows outlive a single activity instance; bilgi_yukle clears and refills this
     * same list that the adapter holds.
     */
    static ArrayList<ikilidata> cirot = new ArrayList();
    public CustomAdapter1 ca;

    ImageButton geneltarihsec; // takvim butonu
        /**
         * Range ends stored as Calendar fields with zero-based months; they seed the pickers and
         * are read by bilgi_yukle.
         */
        int start_year, finish_year;
	int start_month, finish_month;
	int start_day, finish_day;

	private TextView fromDateEtxt;
	private TextView toDateEtxt;

    @Override
    public void onBackPressed() {
      finish();
    }
	
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.genlis);

       context = this;

       
            fromDateEtxt = (TextView) findViewById(R.id.etxt_fromdate); 
            toDateEtxt = (TextView) findViewById(R.id.etxt_todate);

            final Calendar c = Calendar.getInstance(); 
            start_year = c.get(Calendar.YEAR); 
            start_month = c.get(Calendar.MONTH);
            start_day = c.get(Calendar.DAY_OF_MONTH);

            finish_year = c.get(Calendar.YEAR); 
            finish_month = c.get(Calendar.MONTH);
            finish_day = c.get(Calendar.DAY_OF_MONTH);

            // Calendar months are zero-based
            fromDateEtxt.setText(start_day+"."+ (start_month + 1)+"."+start_year);
            toDateEtxt.setText(finish_day+"."+ (finish_month + 1)+"."+finish_year);

        cikilicikis = (ImageButton)findViewById(R.id.genelcikis);
        ctextView2 = (TextView) findViewById(R.id.genelaciklama);
        geneltarihsec = (ImageButton)findViewById(R.id.geneltarihsec);

        ctextView2.setText(Capti);
        
        // Rows load before the adapter is created, so they appear on first display. The fetch
        // blocks onCreate until the server answers.
        bilgi_yukle();

        lv = (ListView) findViewById(R.id.genel_listview);

        // The adapter wraps cirot itself rather than a copy, so later refills change what it
        // shows.
        ca = new CustomAdapter1(this, R.layout.cirolar_row,cirot);
        lv.setAdapter(ca);

        // ******************** CIKIS *********************
        cikilicikis.setOnClickListener(
        new View.OnClickListener() {
        @Override
            public void onClick(View v)
            {
                    finish();
            }});

        // ******************** CIKIS *********************

        // ******************** KAPATSIZ *********************
        geneltarihsec.setOnClickListener(
        new View.OnClickListener() {
        @Override
            public void onClick(View v)
            {
                
                // The list is refilled in place without notifying the adapter, so the adapter is
                // set again to make the ListView rebuild its rows.
                bilgi_yukle();
                lv.setAdapter(ca);

            }});

        // ******************** KAPATSIZ *********************

               
        // **************************** FROM ACIK ****************************
        fromDateEtxt.setOnClickListener(
	new View.OnClickListener() { 
	@Override 
		public void onClick(View v){ 

			// instantiating DatePickerDialog with
			// the current date in the spinners
			DatePickerDialog datePicker = new DatePickerDialog(genlist.this,
					// listener/callback when a date is picked
                                   new DatePickerDialog.OnDateSetListener() {

					// argument 'view' is the DatePicker
					@Override
					public void onDateSet(DatePicker view, 
					int year, int monthOfYear, int dayOfMonth) {
                                            // monthOfYear is zero-based, so picking the first
                                            // month shows 1.
                                            fromDateEtxt.setText(dayOfMonth+"."+(monthOfYear + 1)+"."+year);

						start_year = year;
						start_month = monthOfYear;
						start_day = dayOfMonth;
					}

				}, start_year, start_month, start_day);
                                datePicker.setTitle(getString(R.string.baslamatarihi));
                                // The dialog itself is the button listener: its positive button
                                // reports the chosen date to onDateSet, and the negative button
                                // just closes the dialog.
                                datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sec), datePicker); 
                                datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.vazgec), datePicker);
				datePicker.show();

			}
		});
                // **************************** FROM KAPAT ****************************

                // **************************** TO ACIK ****************************
                toDateEtxt.setOnClickListener(
	new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {

                        // instantiating DatePickerDialog with
                        // the current date in the spinners
                        DatePickerDialog datePicker= new DatePickerDialog(genlist.this,
                        // listener/callback when a date is picked
                            new DatePickerDialog.OnDateSetListener()
                            {

                                // argument 'view' is the DatePicker
                                @Override
                                public void onDateSet(DatePicker view,
                                int year, int monthOfYear, int dayOfMonth)
                                {
                                    toDateEtxt.setText(dayOfMonth + "." + (monthOfYear + 1) + "." + year);

                                    finish_year = year;
                                    finish_month = monthOfYear;
                                    finish_day = dayOfMonth;
                                }

                            }, finish_year, finish_month, finish_day);
                        datePicker.setTitle(getString(R.string.to_date));
                        datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sec), datePicker);
                        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.vazgec), datePicker);
                        datePicker.show();

                    }
                });
        // **************************** TO KAPAT ****************************
    }
    
    //**********************************************************************
    //*json stringden dizi olusturur
    //**********************************************************************

    
    
     public void bilgi_yukle()
     {
                    // Requests rows for the current range and refills cirot with one ikilidata per
                    // JSON object. On any parsing failure it leaves the list empty and shows a
                    // toast.
                    JSONObject jsonObject = null;
                    JSONArray rs = null;
         // The chosen range goes as day.month.year, with the zero-based months made 1-based.
         String Tarih1 = start_day + "." + (start_month + 1) + "." + start_year;
         String Tarih2 = finish_day + "." + (finish_month + 1) + "." + finish_year;
         // The path segments are prg_k, sube_kod and the two dates, e.g. js_IZLEMETUM/3/1/
         // followed by both dates in day.month.year form for prg_k 3 and sube_kod 1.
         String Param = "js_IZLEMETUM/" + genlist.prg_k + "/" + gendata.sube_kod + "/" + Tarih1 + "/" + Tarih2;

         // Plain HTTP to the trimmed host and port; a blank Port_Number leaves the port in the URL
         // empty.
         String postUrl =  "http://" + gendata.user_ip.trim()+":"+ gendata.Port_Number.trim()+"/datasnap/rest/TServerMethods1/"+ Param;


         // Blocks until the server answers. A failed call returns "", which then fails JSON
         // parsing below.
         String response = gendata.sonuc_getir_(postUrl, context);

         try {
                jsonObject = new JSONObject(response);
                // Rows are the first element of "result", so the expected shape is
                // {"result":[[{"ACIKLAMA":...,"DEGER":...},...]]}.
                rs = jsonObject.getJSONArray("result");
                rs = rs.getJSONArray(0);
                // A row missing a key throws partway through the loop; the catch then empties the
                // list, so a partial result is never kept.
                cirot.clear();
                for (int i=0; i < rs.length(); ++i)
                {
                    JSONObject jd = rs.getJSONObject(i);
                    ikilidata r = new ikilidata();
                    r.setc_aciklama(jd.getString("ACIKLAMA"));
                    r.setc_deger(jd.getString("DEGER"));

                    cirot.add(r);
                }
                }
         catch (JSONException e) {
                e.printStackTrace();
                System.out.println("Error while parsing JSON.");
                cirot.clear();
                gendata.yukleme_hatasi(context);
         }
     }
     
     
     /**
      * Fills each row with the description on the left and the value on the right. Its context
      * must be an Activity, since getView casts it to get the inflater.
      */
     public static class CustomAdapter1 extends ArrayAdapter<ikilidata> {

        LayoutInflater mInflater;
        int layoutResourceId;
        List <ikilidata> items;
        Context context;
        public CustomAdapter1(Context context, int layoutResourceId, List<ikilidata> items) {
            super(context, layoutResourceId, items);
            this.layoutResourceId = layoutResourceId;
            this.items = items;
            this.context = context;

        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View row = convertView;

            // Inflates a row only when no recycled view is passed in; a reused view keeps its
            // holder in the tag, which avoids repeated findViewById calls.
            if(row == null){
                holder = new ViewHolder();
                mInflater = ((Activity) context).getLayoutInflater();
                row = mInflater.inflate(layoutResourceId, parent, false);

                holder.dr_aciklama = (TextView)row.findViewById(R.id.product);
                holder.dr_deger = (TextView)row.findViewById(R.id.price);

                row.setTag(holder);
            }else{

                holder = (ViewHolder)row.getTag();
            }

            // Reads from the shared list, so position must be within cirot as it stands when the
            // ListView draws.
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
      * Caches the two text views of a row.
      */
     static class ViewHolder {
        TextView dr_aciklama;
        TextView dr_deger;
    }

}
