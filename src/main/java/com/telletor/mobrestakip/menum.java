/*
 * Shows the main report menu as a list of section headers and report rows, and opens the report
 * the user taps. A tap records the row's order number, code and caption in fields, then prg_ac
 * either sets static fields on a report activity and starts it, or, for the bill and balance rows,
 * stores the order number in giris_kod and runs arkaPlanIsleri. That task fetches JSON from the
 * REST server off the UI thread and fills shared lists in gendata. Back on the UI thread it opens
 * adisyonlar or musbakiye, or shows a load error. The date button runs the same task with
 * giris_kod 1 to fetch the branch's dates and let the user pick one, which sets gendata.il_id for
 * later bill queries.
 */
package com.telletor.mobrestakip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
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
import com.telletor.mobrestakip.tablolar.ikilidata;
import com.telletor.mobrestakip.tablolar.tarihdata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class menum extends Activity {
	
	ImageButton btnmenucikis,btnmenutarih;
	public ListView lv;
	public CustomAdapter1 ca;		
    String mesaj = "";
    Context context = this; 
    /**
     * Static, so the list outlives this activity instance; bilgileri_al clears it before
     * refilling, so each onCreate rebuilds the same rows instead of appending duplicates. Row 0 is
     * the header whose caption tarih_oku rewrites.
     */
    static ArrayList<menudata> menut = new ArrayList<menudata>();   
    
    /**
     * giris_kod selects what arkaPlanIsleri loads and is then overwritten with its result:
     * prg_sira on success, 1 after a date load, 0 on a JSON error. prg_kod, prg_sira and
     * prg_aciklama hold the last tapped row and are read after the background load finishes.
     */
    int giris_kod = 0,prg_kod=0,prg_sira=0;
    String prg_aciklama = "";
    
    /**
     * Filled on the background thread by yuklemeler and read on the UI thread by tarih_oku only
     * after the task has finished.
     */
    final ArrayList<tarihdata> DRsList = new ArrayList<tarihdata>();     
    ArrayList<String> tarihler = new ArrayList<String>();    

	@Override
	public void onBackPressed() {
        finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// Both window changes come before setContentView, since requesting a window feature after
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menum);
		context = this;
		
		btnmenucikis = (ImageButton)findViewById(R.id.btnmenucikis);
		btnmenutarih = (ImageButton)findViewById(R.id.btnmenutarih);
		lv = (ListView) findViewById(R.id.menulistw);

		// Resets the chosen date ID to "-1" on every creation; adisyon_bilgi_yukle sends this
		// value until the user picks a date, just as bilgileri_al restores the header caption.
		gendata.il_id = "-1";
		gendata.listedurum = "[BuGün]";
		
		bilgileri_al();
	    // ca is also kept in a field, so tarih_oku can reattach it and redraw the renamed header.
	    CustomAdapter1 adapter = ca = new CustomAdapter1(this, R.layout.menumrow, menut);
	    lv.setAdapter(adapter);
		
		// Sets giris_kod to 1 without touching prg_sira, so the task loads dates and onPostExecute
		// shows the date chooser instead of opening a report.
		btnmenutarih.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {						
				giris_kod = 1;
				new arkaPlanIsleri().execute();
			}
		});
		
		btnmenucikis.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	finish();
            }    
        });		
		
		// Header rows are clickable too: their order numbers 0, 50 and 80 match no branch in
		// prg_ac, so tapping them only overwrites the three saved fields.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
            	// These fields must be set before prg_ac runs, because the background loaders and
            	// tekrar_yukle read them after the task finishes to build the request and open the
            	// result screen.
            	prg_kod = menut.get(position).getprgkod();
            	prg_sira = menut.get(position).getmenusira();
            	prg_aciklama = menut.get(position).menuaciklama;	
            	prg_ac(menut.get(position).getmenusira(),menut.get(position).menuaciklama,menut.get(position).getprgkod()); 
            }                 
        });
	}
	
	/**
	 * Dispatches on the row's order number, not its code. Each branch is a separate if, but the
	 * values are distinct, so at most one runs. Screens are configured through static fields
	 * (caption, order number, program code) assigned before startActivity. Rows 12–17 and 61–63
	 * start a background load instead, and numbers with no branch do nothing.
	 */
	public void prg_ac(int prgno,String Aciklama,int prgkod) {
		
		// Rows 1, 2, 3 and 5 share cirolar, told apart by konju and a fixed code that equals the
		// code listed for the same row in bilgileri_al.
		if (prgno == 1) {
		    cirolar.Capti = Aciklama;
		    cirolar.konju = prgno;
		    cirolar.prg_k = 12451;
		    Intent intent = new Intent(context, cirolar.class);
		    context.startActivity(intent);		
		} 
		if (prgno == 2) {
		    cirolar.Capti = Aciklama;
		    cirolar.konju = prgno;
		    cirolar.prg_k = 12452;
		    Intent intent = new Intent(context, cirolar.class);
		    context.startActivity(intent);		
		} 
		if (prgno == 3) {
		    cirolar.Capti = Aciklama;
		    cirolar.konju = prgno;
		    cirolar.prg_k = 12453;
		    Intent intent = new Intent(context, cirolar.class);
		    context.startActivity(intent);		
		} 		
		if (prgno == 4) {
			kasadurumu.Capti = Aciklama;
			kasadurumu.konju = prgno;
			kasadurumu.prg_k = 12454;
		    Intent intent = new Intent(context, kasadurumu.class);
		    context.startActivity(intent);		
		} 
		if (prgno == 5) {
		    cirolar.Capti = Aciklama;
		    cirolar.konju = prgno;
		    cirolar.prg_k = 12455;
		    Intent intent = new Intent(context, cirolar.class);
		    context.startActivity(intent);		
		} 
		if (prgno == 6) {
			// Rows 6–11 and 51–60 pass the code from the tapped row instead of a fixed one.
			tahsilatdagilimitek.Capti = Aciklama;
			tahsilatdagilimitek.konju = prgno;
			tahsilatdagilimitek.prg_k = prgkod;
		    Intent intent = new Intent(context, tahsilatdagilimitek.class);
		    context.startActivity(intent);		
		} 		
		if (prgno == 7) {
			saturun.Capti = Aciklama;
			saturun.konju = prgno;
			saturun.prg_k = prgkod;
		    Intent intent = new Intent(context, saturun.class);
		    context.startActivity(intent);		
		}
		if (prgno == 8) {
			personelsatislari.Capti = Aciklama;
			personelsatislari.konju = prgno;
			personelsatislari.prg_k = prgkod;
		    Intent intent = new Intent(context, personelsatislari.class);
		    context.startActivity(intent);		
		} 
		if (prgno == 9) {
			saatsatis.Capti = Aciklama;
			saatsatis.konju = prgno;
			saatsatis.prg_k = prgkod;
		    Intent intent = new Intent(context, saatsatis.class);
		    context.startActivity(intent);		
		}
		// Rows 10 and 11 open the same screen; only konju (10 or 11) tells it which list to show.
		if (prgno == 10) {
			ikramiptalurun.Capti = Aciklama;
			ikramiptalurun.konju = prgno;
			ikramiptalurun.prg_k = prgkod;
		    Intent intent = new Intent(context, ikramiptalurun.class);
		    context.startActivity(intent);		
		} 
		if (prgno == 11) {
			ikramiptalurun.Capti = Aciklama;
			ikramiptalurun.konju = prgno;
			ikramiptalurun.prg_k = prgkod;
		    Intent intent = new Intent(context, ikramiptalurun.class);
		    context.startActivity(intent);		
		} 
		// Bill lists load their data first, and tekrar_yukle opens adisyonlar only after the task
		// returns. A new task object is needed per run because an AsyncTask instance can execute
		// only once.
		if (prgno == 12) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		if (prgno == 13) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		if (prgno == 14) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		if (prgno == 15) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		if (prgno == 16) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		if (prgno == 17) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		if (prgno == 51) {
			analizaylar.prg_k = prgkod;
			analizaylar.Capti = Aciklama;
			analizaylar.konju = prgno;
		    Intent intent = new Intent(context, analizaylar.class);
		    context.startActivity(intent);		
		}
		if (prgno == 52) {
			tumsaturun.prg_k = prgkod;
			tumsaturun.Capti = Aciklama;
			tumsaturun.konju = prgno;
		    Intent intent = new Intent(context, tumsaturun.class);
		    context.startActivity(intent);		
		}		
		// Rows 53–55 share encok, told apart by konju and the code.
		if (prgno == 53) {
			encok.prg_k = prgkod;
			encok.Capti = Aciklama;
			encok.konju = prgno;
		    Intent intent = new Intent(context, encok.class);
		    context.startActivity(intent);		
		}
		if (prgno == 54) {
			encok.prg_k = prgkod;
			encok.Capti = Aciklama;
			encok.konju = prgno;
		    Intent intent = new Intent(context, encok.class);
		    context.startActivity(intent);		
		}
		if (prgno == 55) {
			encok.prg_k = prgkod;
			encok.Capti = Aciklama;
			encok.konju = prgno;
		    Intent intent = new Intent(context, encok.class);
		    context.startActivity(intent);		
		}
		if (prgno == 56) {
			tumtahdur.prg_k = prgkod;
			tumtahdur.Capti = Aciklama;
			tumtahdur.konju = prgno;
		    Intent intent = new Intent(context, tumtahdur.class);
		    context.startActivity(intent);		
		}
		// Rows 57–59 share tumpersat in the same way.
		if (prgno == 57) {
			tumpersat.prg_k = prgkod;
			tumpersat.Capti = Aciklama;
			tumpersat.konju = prgno;
		    Intent intent = new Intent(context, tumpersat.class);
		    context.startActivity(intent);		
		}
		if (prgno == 58) {
			tumpersat.prg_k = prgkod;
			tumpersat.Capti = Aciklama;
			tumpersat.konju = prgno;
		    Intent intent = new Intent(context, tumpersat.class);
		    context.startActivity(intent);		
		}
		if (prgno == 59) {
			tumpersat.prg_k = prgkod;
			tumpersat.Capti = Aciklama;
			tumpersat.konju = prgno;
		    Intent intent = new Intent(context, tumpersat.class);
		    context.startActivity(intent);		
		}
		if (prgno == 60) {
			stokliste.prg_k = prgkod;
			stokliste.Capti = Aciklama;
			stokliste.konju = prgno;
		    Intent intent = new Intent(context, stokliste.class);
		    context.startActivity(intent);		
		}
		// The three balance rows differ only by prg_kod (12487–12489 in the table), which
		// bakiye_bilgi_yukle puts in the request path.
		if (prgno == 61) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		if (prgno == 62) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		if (prgno == 63) {
			giris_kod = prgno;
			new arkaPlanIsleri().execute();
		} 
		// Rows 81–84 pass fixed codes equal to their table codes; row 85 passes 12451 rather than
		// its table code 12584.
		if (prgno == 81) {
			analizyedibir.prg_k = 12578;
			analizyedibir.Capti = Aciklama;
			analizyedibir.konju = prgno;
		    Intent intent = new Intent(context, analizyedibir.class);
		    context.startActivity(intent);		
		}
		if (prgno == 82) {
			analizyedibir.prg_k = 12581;
			analizyedibir.Capti = Aciklama;
			analizyedibir.konju = prgno;
		    Intent intent = new Intent(context, analizyedibir.class);
		    context.startActivity(intent);		
		}
		if (prgno == 83) {
			analizyedibir.prg_k = 12582;
			analizyedibir.Capti = Aciklama;
			analizyedibir.konju = prgno;
		    Intent intent = new Intent(context, analizyedibir.class);
		    context.startActivity(intent);		
		}
		if (prgno == 84) {
			analizyedibir.prg_k = 12583;
			analizyedibir.Capti = Aciklama;
			analizyedibir.konju = prgno;
		    Intent intent = new Intent(context, analizyedibir.class);
		    context.startActivity(intent);		
		}
		if (prgno == 85) {
			personelyedi.prg_k = 12451;
			personelyedi.Capti = Aciklama;
			personelyedi.konju = prgno;
		    Intent intent = new Intent(context, personelyedi.class);
		    context.startActivity(intent);		
		}		
		
	}	
	
	/**
	 * Rebuilds the menu in display order. Status 0 rows are section headers (order 0, 50, 80, code
	 * 0) drawn bold and centred, and status 1 rows are reports. Rows 12–17 all carry code 12462,
	 * so only their order number tells them apart.
	 */
	private void bilgileri_al() {
		
		menut.clear();		
		bilgi_ekle("Günlük Listeler [BuGün]", 0, 0,0);
		bilgi_ekle("Ciro", 1, 1,12451);
		bilgi_ekle("İstatislikler", 1, 2,12452);
		bilgi_ekle("Tahsilat Özeti", 1, 3,12453);
		bilgi_ekle("Kasa Durumu", 1, 4,12454);
		bilgi_ekle("Satış Grubu Özeti", 1, 5,12455);
		bilgi_ekle("Tahsilat Dağılımı", 1, 6,12456);
		bilgi_ekle("Satılan Ürünler", 1, 7,12457);		
		bilgi_ekle("Personel Satışları", 1, 8,12458);
		bilgi_ekle("Saat Satış Analizi", 1, 9,12459);
		bilgi_ekle("İkran Edilen Ürünler", 1, 10,12460);
		bilgi_ekle("Silinen Ürünler", 1, 11,12461);
		bilgi_ekle("Açık Adisyonlar", 1, 12,12462);
		bilgi_ekle("Kapanmış Adisyonlar", 1, 13,12462);
		bilgi_ekle("Silinmiş Adisyonlar", 1, 14,12462);
		bilgi_ekle("İndirimli Adisyonlar", 1, 15,12462);
		bilgi_ekle("İkramlı Adisyonlar", 1, 16,12462);
		bilgi_ekle("Müşteri Adisyonları", 1, 17,12462);
		bilgi_ekle("Genel Listeler", 0, 50,0);
		bilgi_ekle("Aylık Satış Analizi", 1, 51,12477);
		bilgi_ekle("Satılan Tüm Ürünler", 1, 52,12478);
		bilgi_ekle("En Çok Satan 10 Ürün", 1, 53,12479);
		bilgi_ekle("En Çok Ciro Yapan 10 Ürün", 1, 54,12480);
		bilgi_ekle("En Çok İkram Edilen 10 Ürün", 1, 55,12481);
		bilgi_ekle("Tahsilat Dağılımı", 1, 56,12482);
		bilgi_ekle("Personel Satışları", 1, 57,12483);
		bilgi_ekle("Saat Satış Analizi", 1, 58,12484);	
		bilgi_ekle("Satış Grubu Özeti", 1, 59,12485);
		bilgi_ekle("Stok Durumu", 1, 60,12486);
		bilgi_ekle("Müşteri Bakiye Liste", 1, 61,12487);
		bilgi_ekle("Cari Kart Bakiye Liste", 1, 62,12488);
		bilgi_ekle("Personel BakiyeListe", 1, 63,12489);
		bilgi_ekle("Son 7 Gün", 0, 80,0);
		bilgi_ekle("Ciro", 1, 81,12578);
		bilgi_ekle("Nakit Akışı", 1, 82,12581);
		bilgi_ekle("İndirimler", 1, 83,12582);
		bilgi_ekle("Ürün İkramları", 1, 84,12583);
		bilgi_ekle("Personel Satışları", 1, 85,12584);
	}
	
	/**
	 * Appends one row. Its position in menut is the position the click listener receives, so the
	 * call order in bilgileri_al fixes what each tap opens.
	 */
	private void bilgi_ekle(String aciklama, int durum, int sira,int prgkod) {
		menudata c = new menudata();								
		c.setmenuaciklama(aciklama);
		c.setmenustatu(durum);
		c.setsira(sira);
		c.setprgkod(prgkod);
		menut.add(c);	    
	} 	
	
	/**
	 * Draws each menudata as one text row, reusing recycled rows through a ViewHolder kept in the
	 * view's tag.
	 */
	public static class CustomAdapter1 extends ArrayAdapter<menudata> {
		
		Context context;
		LayoutInflater mInflater;
		int layoutResourceId;
		List<menudata> items;
		
		public CustomAdapter1(Context context,int layoutResourceId, List<menudata> items) {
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
	            // The inflater is taken from the context cast to Activity, so the adapter must be
	            // built with an Activity context, as onCreate does.
	            mInflater = ((Activity) context).getLayoutInflater();
	            row = mInflater.inflate(layoutResourceId, parent, false);
	            holder.dr_adi = (TextView) row.findViewById(R.id.menu_aciklama);
	            row.setTag(holder);
	      } else {
	            holder = (ViewHolder) row.getTag();
	      }
		    String dr_adi = items.get(position).getmenuaciklama();
		    holder.dr_adi.setText(dr_adi);
		    // Both branches set gravity and typeface because a recycled row may last have shown
		    // the other kind. Setting them in only one branch would leave a header's bold centred
		    // style on a report row.
		    if (items.get(position).getmenustatu() == 0) { 
                holder.dr_adi.setGravity(Gravity.CENTER);
                holder.dr_adi.setTextSize(16);
                holder.dr_adi.setTypeface(null, Typeface.BOLD);
            } else {        	
                holder.dr_adi.setTextSize(16);
                holder.dr_adi.setTypeface(null, Typeface.NORMAL);
                holder.dr_adi.setGravity(Gravity.LEFT);
            }    	

	      return row;
	    }
	
	}
	
    /**
     * Caches the row's text view so getView skips findViewById on recycled rows.
     */
    static class ViewHolder {
      TextView dr_adi;
      TextView dr_ip;
    }
	
	/**
	 * Returns a blurred copy of the same size as a new ARGB_8888 bitmap. The input bitmap is
	 * recycled before returning, so the caller must not draw or reuse it afterwards.
	 */
	public Bitmap blurBitmap(Bitmap bitmap){
		
		Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// Initialize RenderScript
		RenderScript rs = RenderScript.create(getApplicationContext());
		// Create the blur script and the input/output allocations
		ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
		Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
		// Blur the input into the output allocation
		blurScript.setRadius(25f);
		blurScript.setInput(allIn);
		blurScript.forEach(allOut);
		// Copy script result into the destination Bitmap.
		allOut.copyTo(outBitmap);
		// Destroy everything to free memory
		bitmap.recycle();
		rs.destroy();
		return outBitmap;    	
	}	
	
	/**
	 * Runs one load chosen by giris_kod off the UI thread, then on the UI thread shows the date
	 * chooser or opens the loaded screen. It reads and rewrites the activity's giris_kod, so two
	 * tasks running together would overwrite each other's code.
	 */
	public class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {

	    /**
	     * Built in the field initializer, so the dialog is created together with the task object,
	     * on the UI thread that calls new.
	     */
	    private ProgressDialog dialog = new ProgressDialog(context,R.style.NewDialog);

	    /**
	     * Here giris_kod holds the background result. 1 means the dates loaded; any other value
	     * goes to tekrar_yukle, which treats a match with prg_sira as success and otherwise shows
	     * the load error.
	     */
	    @Override   protected void onPostExecute(Void result) {	
	        if (giris_kod == 1 ) {tarih_oku();}else{tekrar_yukle();}
	        dialog.dismiss();
	    }

	    @Override   protected void onPreExecute() {
	    	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	        dialog.setIndeterminate(true);
	        // Cancelling only closes the dialog; the task keeps running and onPostExecute still
	        // opens the result screen.
	        dialog.setCancelable(true);
	        dialog.show();
	        // The custom layout is set after show because ProgressDialog builds its own content
	        // when first shown, which would replace a layout set earlier.
	        dialog.setContentView(R.layout.my_progress);
	    }

		@Override
		protected Void doInBackground(Void... arg0) {
		    // The checks are separate ifs, but each loader returns the code just handled, 1 or 0,
		    // and none of these matches a later check, so exactly one load runs.
		    if (giris_kod == 1) {            
		    	giris_kod = yuklemeler_devam();
		    }
		    if (giris_kod == 61) {            
		    	giris_kod = bakiye_bilgi_yukle("0");
		    }
		    if (giris_kod == 62) {            
		    	giris_kod = bakiye_bilgi_yukle("0");
		    }
		    if (giris_kod == 63) {            
		    	giris_kod = bakiye_bilgi_yukle("0");
		    }		    
		    if (giris_kod == 12) {            
		    	giris_kod = adisyon_bilgi_yukle(0);
		    }
		    // Order numbers 12–17 map to list kinds 0–5 sent to the server.
		    if (giris_kod == 13) {            
		    	giris_kod = adisyon_bilgi_yukle(1);
		    }
		    if (giris_kod == 14) {            
		    	giris_kod = adisyon_bilgi_yukle(2);
		    }
		    if (giris_kod == 15) {            
		    	giris_kod = adisyon_bilgi_yukle(3);
		    }
		    if (giris_kod == 16) {            
		    	giris_kod = adisyon_bilgi_yukle(4);
		    }
		    if (giris_kod == 17) {            
		    	giris_kod = adisyon_bilgi_yukle(5);
		    }
			return null;
		}

	}
	
	/**
	 * Opens the screen for the tapped row only if the loader returned that row's order number.
	 * Example: tapping row 61 sets prg_sira and giris_kod to 61, and a good load returns 61, so
	 * musbakiye opens with prg_k 12487. A JSON error returns 0 and the load error is shown. If the
	 * date load fails before any row was tapped, both values are 0, no case matches and nothing is
	 * shown.
	 */
	private void tekrar_yukle() {
		if (giris_kod == prg_sira) {
		    switch (prg_sira) {		     
		         case 12: case 13:case 14:case 15:case 16: case 17 : adisyonlar.Capti = prg_aciklama;
			     adisyonlar.konju = prg_sira;
		         adisyonlar.prg_k = prg_kod;
		         Intent intent4 = new Intent(context,adisyonlar.class);
		         context.startActivity(intent4);		         	         	 
	             break;
	             case 61: case 62:case 63:musbakiye.prg_k = prg_kod;
		         musbakiye.Capti = prg_aciklama;
		         musbakiye.konju = prg_sira;
		         Intent intent5 = new Intent(context,musbakiye.class);
		         context.startActivity(intent5);	
	             break;		         	            
		    }
		}else{gendata.yukleme_hatasi(getApplicationContext());}		
	}
	
	private int yuklemeler_devam() {
		return yuklemeler(giris_kod);
	}

	/**
	 * Only gelen 1 sends a request; any other value is returned unchanged with no network call.
	 * The server's rows are the first element of the "result" array. Returns 1 when parsing
	 * succeeds and 0 on a JSON error, which can leave the lists partly filled.
	 */
	private int yuklemeler(final int gelen) {	
		String Param = "";
		int sonuc = gelen;
		
        if (gelen == 1) {		
    		Param = "JS_GUNLERI_AL_SUBE/"+ gendata.sube_kod;
    		// The URL is the server address and port from gendata, then the method name and its
    		// arguments; for example, branch code 3 gives
    		// .../TServerMethods1/JS_GUNLERI_AL_SUBE/3.
    		String postUrl = "http://"+ gendata.user_ip.trim() +":" + gendata.Port_Number.trim() + "/datasnap/rest/TServerMethods1/"+Param  ;
    		String response = gendata.sonuc_getir_(postUrl,context);        
    	    JSONArray rs;
    	    try {
    	        // DRsList and tarihler are filled in the same order. The chooser dialog shows
    	        // tarihler but resolves the tapped index in DRsList, so the two must stay
    	        // index-aligned.
    	        DRsList.clear();
    	        tarihler.clear();
                JSONObject jsonRootObject = new JSONObject(response);
                rs = jsonRootObject.getJSONArray("result").getJSONArray(0);
                for(int i = 0; i < rs.length(); i++){
                    JSONObject jd = rs.getJSONObject(i);   
                    tarihdata r = new tarihdata();
                    r.setil_tarih(jd.getString("TARIH"));
                    r.setil_id(jd.getString("ID"));
                    tarihler.add(jd.getString("TARIH"));
                    DRsList.add(r);
                } 
    		} catch (final JSONException e) {
     			e.printStackTrace();
    			sonuc = 0;
    			System.out.println("Error while parsing JSON.");
    		}		
        }
		return sonuc;
	}	
	
	/**
	 * Loads one balance list into gendata.mirot, clearing it first. Example: prg_kod 12487 and
	 * branch 3 give the path js_IZLEMETUMCARI/12487/3/-/-/0, and every caller passes "0" as the
	 * balance argument. Returns prg_sira on success, so tekrar_yukle opens musbakiye, or 0 on a
	 * JSON error.
	 */
	public int bakiye_bilgi_yukle(final String bakiye_durumu) {	
		String Param = "";
		int sonuc = prg_sira;
  		Param = "js_IZLEMETUMCARI/"+ prg_kod +"/"+ gendata.sube_kod +"/-/-/"+ bakiye_durumu;
 		String postUrl = "http://"+ gendata.user_ip.trim() +":" + gendata.Port_Number.trim() + "/datasnap/rest/TServerMethods1/"+Param  ;
 		String response = gendata.sonuc_getir_(postUrl,context);        
 	    JSONArray rs;
 	    try {
 	    	gendata.mirot.clear(); 	        
             JSONObject jsonRootObject = new JSONObject(response);
             rs = jsonRootObject.getJSONArray("result").getJSONArray(0);             
             for(int i = 0; i < rs.length(); i++){
                 JSONObject jd = rs.getJSONObject(i);   
                 ikilidata g = new ikilidata();
                 g.setc_aciklama(jd.getString("ACIKLAMA"));
                 g.setc_deger(jd.getString("TUTAR"));
     	         gendata.mirot.add(g);
             } 
 		} catch (final JSONException e) {
  			e.printStackTrace();
 			sonuc = 0;
 			System.out.println("Error while parsing JSON.");
 		}		        
		return sonuc;
	}	
	
	/**
	 * Loads one bill list, where prg_k is the list kind 0–5, not a program code. The last path
	 * segment is gendata.il_id parsed as an int, so it is -1 until a date is chosen; for example,
	 * kind 1 and branch 3 give js_FATFIS_KONTROLD/1/3/-1. Parsed rows are appended to
	 * gendata.asot. Returns prg_sira on success and 0 on a JSON error.
	 */
	public int adisyon_bilgi_yukle(final int prg_k) {	
		String Param = "";
		int sonuc = prg_sira;
  		Param = "js_FATFIS_KONTROLD/"+ prg_k +"/"+ gendata.sube_kod +"/"+ Integer.parseInt(gendata.il_id);
 		String postUrl = "http://"+ gendata.user_ip.trim() +":" + gendata.Port_Number.trim() + "/datasnap/rest/TServerMethods1/"+Param  ;
 		String response = gendata.sonuc_getir_(postUrl,context);        
 	    JSONArray rs;
 	    try {
 	    	gendata.mirot.clear(); 	        
             JSONObject jsonRootObject = new JSONObject(response);
             rs = jsonRootObject.getJSONArray("result").getJSONArray(0);             
             for(int i = 0; i < rs.length(); i++){
                 JSONObject jd = rs.getJSONObject(i);   
                 adsdata r = new adsdata();
                 r.setmasaadi(jd.getString("MASA"));
                 r.setadisyonid(jd.getString("ID"));
                 r.setacilissaati(jd.getString("BASLAMA_SAATI"));
                 r.setkapanissaati(jd.getString("KAPANIS_SAATI"));
                 r.setkisisayisi(jd.getString("KISI_SAYISI"));
                 r.setkisiortalamasi(jd.getString("RTL"));
                 r.setfisno(jd.getString("FIS_NO"));
                 r.setsatisturu(jd.getString("SATIS_TURU"));
                 r.setortam(jd.getString("FBRK"));
                 r.setindirim(jd.getString("INDIRIM_TOPLAMI"));
                 r.setikram(jd.getString("IKRAM_TOPLAMI"));
                 r.settutari(jd.getString("NET_TUTAR"));
                 gendata.asot.add(r);     	         
             } 
 		} catch (final JSONException e) {
  			e.printStackTrace();
 			sonuc = 0;
 			System.out.println("Error while parsing JSON.");
 		}		        
		return sonuc;
	}		
	
	/**
	 * Shows the date chooser only when more than one date was loaded. With zero or one date
	 * nothing happens, and gendata.il_id and the header caption keep their values.
	 */
	public void tarih_oku() {
		
		if (DRsList.isEmpty()) {
        } else {
            if (DRsList.size() == 1) {    
            } else {        
                CharSequence items[] = tarihler.toArray(new String[tarihler.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Bağlantı Noktası Seç");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The tapped index refers to DRsList, which is aligned with tarihler.
                        // The header's menudata is modified in place, and reattaching the adapter
                        // redraws it.
                        tarihdata c = DRsList.get(item);
                        gendata.il_id = c.getil_id();
                        gendata.il_tarih = c.getil_tarih();
                        menudata d = menut.get(0);
                        d.setmenuaciklama("Günlük Listeler " + c.getil_tarih());
                        lv.setAdapter(ca);
                    }
                });
                builder.setNegativeButton("Vazgeç", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                android.app.AlertDialog alertDialogObject = builder.create();
                alertDialogObject.show();
            }
		}
	}	
	
}
