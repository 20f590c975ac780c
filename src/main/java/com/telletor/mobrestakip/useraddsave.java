/*
 * Form for one connection entry: girisyeri 1 adds a new entry to useradd.dtr, and any other value
 * edits the entry at indexx. useradd sets both just before starting this screen. Confirm runs
 * yeni_ekle or update, which act only when name and IP are filled in, then re-attach useradd's
 * adapter so its list redraws. The change is in memory only until useradd writes the file when it
 * closes.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class useraddsave extends Activity{
	final Context context = this;
	Button onay;
	Button vazgec;
	/**
	 * Set by useradd before each start. Being static, they keep their last values until set again.
	 */
	static int girisyeri=0;
	static int indexx=-1;
	
	 
	  EditText satir_detay_aciklama;
	  EditText satir_detay_ip;
	  EditText satir_sube_kodu;
	  EditText satir_port_kodu;

	@Override
	public void onBackPressed() { 
		
		  
		     // Leaves without touching useradd.dtr, so unconfirmed input is dropped.
		     finish(); 

		}
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			setContentView(R.layout.useraddsave);
			
		  
			satir_detay_aciklama = (EditText) findViewById(R.id.onay_adi);
			satir_detay_ip = (EditText) findViewById(R.id.onay_ip);
			satir_sube_kodu = (EditText) findViewById(R.id.sube_kodu);
			satir_port_kodu = (EditText) findViewById(R.id.port_kodu);
			
			// A non-negative index means edit, so the fields start with that entry's values.
			if (indexx > -1)
			{
				 UserData c = useradd.dtr.get(indexx);
				 satir_detay_aciklama.setText(c.getuser_adi());
				 satir_detay_ip.setText(c.getuser_ip());
				 satir_sube_kodu.setText(c.getsube_kodu());
				 satir_port_kodu.setText(c.getPort_Number());
			}
		  
		  onay = (Button) findViewById(R.id.user_button_onay);
		  onay.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
				  if ( girisyeri == 1 )
				  {
					  yeni_ekle();
				  }
				  else
				  {
					  update();
				  }
				  
				  
		              }
		  });
		  vazgec = (Button) findViewById(R.id.user_button_vazgec);
		  vazgec.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
		              			  
				  finish();
		       }
		  });
		  
		  
		}
	/**
	 * Non-cancellable confirmation dialog in which the positive button finishes this activity and
	 * the negative one only dismisses the dialog.
	 */
	private void Cikis()
	 {
	  
		  LayoutInflater li = LayoutInflater.from(context);
		  AlertDialog.Builder alert = new AlertDialog.Builder(context);
		  alert.setTitle("UYARI");
		   alert.setMessage("Programdan \ufffd\ufffdkmak \ufffdstedi\ufffdinize Eminmisiniz?");
			alert.setCancelable(false);
			alert.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			
				finish();
				  
				
			            }
			        });
			alert.setNegativeButton("Hay\ufffdr", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 
			  
			         }
			     });
			
			alert.show();	
		 
	 }
	 
	 /**
	  * Name and IP are required; if either is empty, nothing happens and the form stays open.
	  * Branch code and port may be empty.
	  */
	 private void yeni_ekle(){
		 
		 if (satir_detay_aciklama.getText().toString() != null && ! satir_detay_aciklama.getText().toString().isEmpty())
		 {
			 if (satir_detay_ip.getText().toString() != null && ! satir_detay_ip.getText().toString().isEmpty())
			 {
			 UserData urkay = new UserData();
			 urkay.setuser_adi(satir_detay_aciklama.getText().toString());
			 urkay.setuser_ip(satir_detay_ip.getText().toString());
			 urkay.setsube_kodu(satir_sube_kodu.getText().toString());
			 urkay.setPort_Number(satir_port_kodu.getText().toString());
			 useradd.dtr.add(urkay);
			 // Setting the same adapter again makes useradd's list show the new entry.
			 useradd.lv.setAdapter(useradd.ca);
			 finish();
			 
			 }
		 }
	 }
	 /**
	  * Edits the entry object at indexx in place, under the same name and IP rule as yeni_ekle.
	  */
	 private void update(){
		
		 if (satir_detay_aciklama.getText().toString() != null  && ! satir_detay_aciklama.getText().toString().isEmpty())
		 {
			 if (satir_detay_ip.getText().toString() != null  && ! satir_detay_ip.getText().toString().isEmpty())
			 {
			 UserData urkay = useradd.dtr.get(indexx);
			 urkay.setuser_adi(satir_detay_aciklama.getText().toString());
			 urkay.setuser_ip(satir_detay_ip.getText().toString());
			 urkay.setsube_kodu(satir_sube_kodu.getText().toString());
			 urkay.setPort_Number(satir_port_kodu.getText().toString());
			 useradd.lv.setAdapter(useradd.ca);
			 finish();
			 
			 }
		 }
		 
	 }
}
