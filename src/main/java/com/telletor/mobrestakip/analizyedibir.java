/*
 * Fetches a series from the js_GENIZ endpoint, filtered by the static kod, and shows it as a line
 * chart with day labels and as a two-column list. onCreate makes fresh entries and labels, then
 * bilgi_yukle fills them and the static cirot row by row. Only after that is the chart data built,
 * so the order matters. Unlike analizaylar, the left-axis and x-axis labels stay visible; only the
 * right axis hides its labels. The list uses a header inflated from the row layout and an adapter
 * over cirot.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.telletor.mobrestakip.tablolar.ikilidata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class analizyedibir extends Activity {
	Context context = this;

	private TextView ctextView2;
	public ListView lv;
	static int konju = 0;
	static int prg_k = 0;
	/**
	 * kod is appended as the last path segment of the request. It is static and is read when
	 * bilgi_yukle runs during onCreate.
	 */
	static String Capti = "",kod="";
	public CustomAdapter1 ca;
	ImageButton cikilicikis;
	/**
	 * Static, so it outlives the activity. It is emptied before the request, and a failed parse
	 * leaves the list empty and tells the user.
	 */
	static ArrayList<ikilidata> cirot = new ArrayList<ikilidata>();

	ArrayList<String> labels;
	ArrayList<Entry> entries;
	
	@Override
    public void onBackPressed() {
		
		finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.analizyedi);
		context = this;
		cikilicikis = (ImageButton) findViewById(R.id.analizyedicikis);
		ctextView2 = (TextView) findViewById(R.id.analizyediaciklama);
		ctextView2.setText(Capti);
		LineChart lineChart = (LineChart) findViewById(R.id.chart1);
		entries = new ArrayList<Entry>();
		labels = new ArrayList<String>();
		bilgi_yukle();
		LineDataSet dataset = new LineDataSet(entries, "Son 7 Gün");
		LineData data = new LineData(labels, dataset);
		dataset.setColor(getResources().getColor(R.color.yellow));
		lineChart.setData(data);
		lineChart.setDrawGridBackground(false);
		lineChart.setBackgroundColor(getResources().getColor(R.color.transparent));
		lineChart.setHighlightEnabled(false);
		lineChart.setDescription("");
		lineChart.getAxisRight().setDrawLabels(false); // right y-axis
		lineChart.getXAxis().setGridLineWidth(0);
		lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.white));
		lineChart.getXAxis().setTextColor(getResources().getColor(R.color.white));
		lineChart.getLegend().setTextColor(getResources().getColor(R.color.white));
		data.setValueTextColor(getResources().getColor(R.color.white)); 
		data.setValueTextSize(8f);
		lineChart.invalidate();
		
		
		lv = (ListView) findViewById(R.id.analizyediw);
		LayoutInflater inflater = getLayoutInflater();
		// The header is never bound, so it shows whatever the row layout holds. ListView counts it
		// as position 0, ahead of cirot's rows.
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.cirolar_row, lv, false);
		lv.addHeaderView(header);
		ca = new CustomAdapter1(this, R.layout.cirolar_row, cirot);		
		lv.setAdapter(ca);
		cikilicikis.setOnClickListener(new View.OnClickListener() {
			@Override				
			public void onClick(View v) {
				finish();
			}
		});
	}
	

	public void bilgi_yukle() {
		// The list is emptied here before the request as well as after the parse. Rows from an
		// earlier opening are therefore gone even if an uncaught exception, such as a bad number,
		// ends the method.
		cirot.clear();
		// With prg_k 2, sube_kod "5", il_id "03" and kod "A" the path is js_GENIZ/2/5/3/A. An
		// empty kod leaves a trailing slash.
		String Param = "js_GENIZ/" + prg_k + "/" + gendata.sube_kod + "/"+ Integer.parseInt(gendata.il_id) + "/" + kod ;
		String postUrl = "http://" + gendata.user_ip.trim() + ":"+ gendata.Port_Number.trim() + "/datasnap/rest/TServerMethods1/"+ Param;
		String response = gendata.sonuc_getir_(postUrl, context);		
		try {
			JSONArray rs = null;
			JSONObject jsonResponse = new JSONObject(response);
			rs = jsonResponse.getJSONArray("result").getJSONArray(0);
			cirot.clear();
			for (int i = 0; i < rs.length(); i++) {
				JSONObject jd = rs.getJSONObject(i);
				ikilidata r = new ikilidata();
				r.setc_aciklama(jd.getString("ACIKLAMA"));
				r.setc_deger(jd.getString("DEGER"));
				String deger=jd.getString("DEGER");
				// The value is logged before and after " TL " is stripped, showing what reaches
				// parseFloat.
				Log.e("Sonuç", "deger:"+deger);
				deger=deger.replace(" TL ", "");
				Log.e("Sonuç", "deger:"+deger);
				Float f;
	    		// Blank values plot as 0. Otherwise the mep-to-sep swap must yield text
	    		// Float.parseFloat accepts, since a NumberFormatException is not caught here.
	    		if (deger.trim().length()>0) {
	    			f=Float.parseFloat(deger.replace(gendata.mep, gendata.sep));
	    		} else {
	    			f=0f;
	    		}
				// The x index i pairs each point with labels.get(i), taken from GUN, while the
				// list row shows ACIKLAMA.
				entries.add(new Entry(f,i));
				labels.add(jd.getString("GUN"));
				cirot.add(r);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("Error while parsing JSON.");
			// entries and labels keep any points added before the bad row.
			cirot.clear();
			gendata.yukleme_hatasi(context);
		}
	}

	
	/**
	 * Binds each ikilidata to the product and price views of the row layout, reusing recycled rows
	 * through the ViewHolder kept in the tag.
	 */
	public static class CustomAdapter1 extends ArrayAdapter<ikilidata> {
		Context context;
		int layoutResourceId;
		List<ikilidata> items;		
		LayoutInflater mInflater;
		
		public CustomAdapter1(Context context, int layoutResourceId,List<ikilidata> items) {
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
				// The context must be an Activity for this cast; analizyedibir passes itself.
				mInflater = ((Activity) context).getLayoutInflater();
				row = mInflater.inflate(layoutResourceId, parent, false);
				holder.dr_aciklama = (TextView) row.findViewById(R.id.product);
				holder.dr_deger = (TextView) row.findViewById(R.id.price);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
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
	 * Caches a row's two views so recycled rows skip the lookups.
	 */
	static class ViewHolder {
		TextView dr_aciklama;
		TextView dr_deger;
	}
}
