/*
 * Fetches the js_IZLEME rows for the current static prg_k and shows each as a description and
 * value pair in a list, with no chart. onCreate calls bilgi_yukle before wiring the ListView. The
 * adapter is therefore created over a static cirot that is already filled or, after a parse
 * failure, empty. Each load also empties the shared gendata.mirot.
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

import com.telletor.mobrestakip.tablolar.ikilidata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class cirolar extends Activity {
	Context context = this;

	private TextView ctextView2;
	public ListView lv;
	static int konju = 0;
	static int prg_k = 0;
	static String Capti = "";
	public CustomAdapter1 ca;
	ImageButton cikilicikis;
	/**
	 * Static, so it outlives the activity. bilgi_yukle refills it on each creation and empties it
	 * when the response can't be parsed.
	 */
	static ArrayList<ikilidata> cirot = new ArrayList<ikilidata>();
	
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
		setContentView(R.layout.cirolar);
		context = this;
		cikilicikis = (ImageButton) findViewById(R.id.cikilicikis);
		ctextView2 = (TextView) findViewById(R.id.ctextView2);
		ctextView2.setText(Capti);

		bilgi_yukle();
		
		lv = (ListView) findViewById(R.id.cirolistw);
		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.cirolar_row, lv, false);
		// The header is never bound, so it shows whatever the row layout holds above the data
		// rows.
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
	

	private void unhighlightCurrentRow(View selectedView) {

	}

	private void highlightCurrentRow(View selectedView) {

	}
	
	public void bilgi_yukle() {
		// This is the same request as in analizaylar: with prg_k 1, sube_kod "2" and il_id "04"
		// the path is js_IZLEME/1/2/4. parseInt throws on a non-numeric il_id before any request
		// is made.
		String Param = "js_IZLEME/" + prg_k + "/" + gendata.sube_kod + "/"+ Integer.parseInt(gendata.il_id) ;
		String postUrl = "http://" + gendata.user_ip.trim() + ":"+ gendata.Port_Number.trim() + "/datasnap/rest/TServerMethods1/"+ Param;
		String response = gendata.sonuc_getir_(postUrl, context);		
		try {
			// gendata.mirot is emptied inside the try but before parsing, so it ends up empty
			// whether or not the response parses.
			gendata.mirot.clear();
			JSONArray rs = null;
			JSONObject jsonResponse = new JSONObject(response);
			rs = jsonResponse.getJSONArray("result").getJSONArray(0);
			cirot.clear();
			for (int i = 0; i < rs.length(); i++) {
				JSONObject jd = rs.getJSONObject(i);
				ikilidata r = new ikilidata();
				r.setc_aciklama(jd.getString("ACIKLAMA"));
				// DEGER is kept as the server's text, with no number parsing that could fail here.
				r.setc_deger(jd.getString("DEGER"));				
				cirot.add(r);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("Error while parsing JSON.");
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
				// The context must be an Activity for this cast; cirolar passes itself.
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
	static class ViewHolder {
		TextView dr_aciklama;
		TextView dr_deger;
	}
}
