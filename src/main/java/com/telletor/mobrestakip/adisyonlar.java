/*
 * Shows the ticket list already held in gendata.asot, one row per ticket, and opens detay for the
 * ticket tapped. No request is made here, so gendata.asot must be filled before this activity
 * starts. CustomAdapter1 reads that same list object, so changes to gendata.asot show in the list.
 * Leaving by the back key or the exit button empties gendata.asot, so the next opening shows only
 * what is loaded next. The caption comes from the static Capti, read once in onCreate.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telletor.mobrestakip.tablolar.adsdata;

import java.util.List;

public class adisyonlar extends Activity {
	Context context = this;

	private TextView ctextView2;
	public ListView lv;
	static int konju = 0;
	static int prg_k = 0;
	/**
	 * Static so it can be set before the activity is created; onCreate writes it into the title
	 * view once, so later changes don't show until the next creation.
	 */
	static String Capti = "";
	public CustomAdapter1 ca;
	ImageButton cikilicikis;

	@Override
    public void onBackPressed() {
		// Clearing here and in the exit button keeps both ways out in step, since gendata.asot
		// would otherwise keep the rows after this screen closes.
		gendata.asot.clear();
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

		lv = (ListView) findViewById(R.id.cirolistw);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The adapter wraps gendata.asot itself, so clearing it elsewhere empties this list. No
		// header view is added, which is why a click position indexes gendata.asot directly.
		ca = new CustomAdapter1(this, R.layout.adisyon_row, gendata.asot);		
		lv.setAdapter(ca);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
			
				
				// The ticket id is held as a string in adsdata and must be numeric: for "125" this
				// passes 125, while a non-numeric id throws NumberFormatException and ends the
				// tap. detay reads the id from its static ads_no field, so the field is set before
				// the intent starts.
				int t_=Integer.parseInt(gendata.asot.get(position).getadisyonid());
				detay.ads_no=t_;
				Intent intent = new Intent(context,detay.class);
				context.startActivity(intent);
			}
		});
		
		
		cikilicikis.setOnClickListener(new View.OnClickListener() {
			@Override				
			public void onClick(View v) {
				gendata.asot.clear();			
				finish();
			}
		});
		
	}
	
	
	
	/**
	 * Binds each adsdata to the eleven text views of the row layout. getView reuses recycled rows
	 * through the ViewHolder kept in the view tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	public static class CustomAdapter1 extends ArrayAdapter<adsdata> {
		Context context;
		int layoutResourceId;
		List<adsdata> items;		
		LayoutInflater mInflater;

		public CustomAdapter1(Context context, int layoutResourceId,List<adsdata> items) {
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
				// The context must be an Activity for this cast; adisyonlar passes itself.
				mInflater = ((Activity) context).getLayoutInflater();
				row = mInflater.inflate(layoutResourceId, parent, false);
				holder.dr_masaadi = (TextView)row.findViewById(R.id.masa);
				holder.dr_ortam = (TextView)row.findViewById(R.id.adsortam);
				holder.dr_acilissaati = (TextView)row.findViewById(R.id.adsbaslamasaati);
				holder.dr_kisisayisi = (TextView)row.findViewById(R.id.adskisisayisi);
				holder.dr_indirim = (TextView)row.findViewById(R.id.adsindirim);
				holder.dr_fisno = (TextView)row.findViewById(R.id.adsfisno);
				holder.dr_satisturu = (TextView)row.findViewById(R.id.adssatisgrubu);
				holder.dr_kapanissaati = (TextView)row.findViewById(R.id.adsbitissaati);
				holder.dr_kisiortalamasi = (TextView)row.findViewById(R.id.kisiortalamsi);
				holder.dr_ikram = (TextView)row.findViewById(R.id.adsikram);
				holder.dr_tutari = (TextView)row.findViewById(R.id.adstutaribos);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}

				// All eleven fields are set on each call, recycled row or not, so a reused row
				// doesn't keep the previous ticket's text. Five fields are right-aligned and the
				// other six left.
				String dr_masaadi_ = items.get(position).getmasaadi();			
				holder.dr_masaadi.setText(dr_masaadi_);		
				holder.dr_masaadi.setGravity(Gravity.LEFT);
				
				String dr_ortam_ = items.get(position).getortam();
				holder.dr_ortam.setText(dr_ortam_);		
				holder.dr_ortam.setGravity(Gravity.LEFT);
				
				String dr_acilissaati_ = items.get(position).getacilissaati();
				holder.dr_acilissaati.setText(dr_acilissaati_);		
				holder.dr_acilissaati.setGravity(Gravity.LEFT);
				
				String dr_kisisayisi_ = items.get(position).getkisisayisi();
				holder.dr_kisisayisi.setText(dr_kisisayisi_);		
				holder.dr_kisisayisi.setGravity(Gravity.RIGHT);
				
				String dr_indirim_ = items.get(position).getindirim();
				holder.dr_indirim.setText(dr_indirim_);		
				holder.dr_indirim.setGravity(Gravity.RIGHT);
				
				String dr_fisno_ = items.get(position).getfisno();
				holder.dr_fisno.setText(dr_fisno_);		
				holder.dr_fisno.setGravity(Gravity.LEFT);
				
				String dr_satisturu_ = items.get(position).getsatisturu();
				holder.dr_satisturu.setText(dr_satisturu_);		
				holder.dr_satisturu.setGravity(Gravity.LEFT);
				
				String dr_kapanissaati_ = items.get(position).getkapanissaati();
				holder.dr_kapanissaati.setText(dr_kapanissaati_);		
				holder.dr_kapanissaati.setGravity(Gravity.LEFT);
				
				String dr_kisiortalamasi_ = items.get(position).getkisiortalamasi();
				holder.dr_kisiortalamasi.setText(dr_kisiortalamasi_);	
				holder.dr_kisiortalamasi.setGravity(Gravity.RIGHT);
				
				String dr_ikram_ = items.get(position).getikram();
				holder.dr_ikram.setText(dr_ikram_);		
				holder.dr_ikram.setGravity(Gravity.RIGHT);
				
				String dr_tutari_ = items.get(position).gettutari();			
				holder.dr_tutari.setText(dr_tutari_);		
				holder.dr_tutari.setGravity(Gravity.RIGHT);
				
				
			
			return row;

		}
	}
	/**
	 * Caches a row's views so getView skips the lookups when the ListView hands back a recycled
	 * row.
	 */
	static class ViewHolder {
		TextView dr_adisyonid;
		TextView dr_masaid;
		TextView dr_durumu;
		TextView dr_masaadi;
		TextView dr_ortam;
		TextView dr_acilissaati;
		TextView dr_kisisayisi;
		TextView dr_indirim;
		TextView dr_fisno;
		TextView dr_satisturu;
		TextView dr_kapanissaati;
		TextView dr_kisiortalamasi;
		TextView dr_ikram;
		TextView  dr_tutari;

	}
}
