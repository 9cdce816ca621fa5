/*
 * Shows an Android menu screen for one musteri, whose name and code arrive as extras in the
 * launching intent. onCreate builds a fixed ten-entry list. onResume reloads from DatabaseHandler
 * the yonetici note, the Kırmızı, Sarı and Yesil totals of open invoices, and the cash-plus-cheque
 * sum in tahs, and it decides whether the siparis button is visible. List taps open detail screens
 * keyed by musteriAdi. cagir runs risk checks before choosing between TahsilatAl and Form4, and
 * the options menu opens Nakit or Cek or records a ziyaret.
 */
package com.alterex.ankamobile001;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.Kapan;
import com.alterex.ankamobile001.tablolar.MusteriClass;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Form310 extends ListActivity {


	TextView tv;
	TextView tvyonetici;
	Button siparisAl;
	Intent intent;
	/**
	 * Filled from getSlsAdi in onResume and read by the ziyaret dialog, so the dialog relies on
	 * onResume having run first.
	 */
	String slskey="";
	String musteriAdi = "";
	String musteriKodu = "";
	/**
	 * Sum of cash and cheque totals, set in onResume and read by cagir; a value of zero means no
	 * collections are recorded.
	 */
	double tahs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form310);
		tv=(TextView) findViewById(R.id.f310musteri);
		tvyonetici=(TextView) findViewById(R.id.f3t99);
		siparisAl=(Button) findViewById(R.id.f310siparis);
		intent=getIntent();
		musteriAdi = intent.getStringExtra("musteri");
		musteriKodu = intent.getStringExtra("musteri_kodu");
		tv.setText(musteriAdi);
		// The order of these entries must match the case numbers in onListItemClick, because each
		// tap is dispatched by its list position.
		String[] secenekler=new String[]{"Musteri Adresi","Musteri Borcu","Kapanmamis Fatura Listesi","Musteri Ekstresi","Son 5 Satis","Bu Ay Sattigim Urunler",
				"Bu Ay Satmadigim Urunler","Hareketler (Islemler)","Hareketler (Malzemeler)","Satis Iadesi"};
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, secenekler));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		DatabaseHandler db=new DatabaseHandler(this);
		String yonetici_notu =db.getYoneticiNotu(musteriAdi);
		ArrayList<Kapan> liste=db.getKapanmamislarForLimit(musteriKodu);
		int haricet=0;
		MusteriClass mc=db.getMusteriClass(musteriAdi);
		// An empty haric value counts as 0, which keeps the button check active; a non-numeric
		// value makes parseInt throw.
		if (mc.getHaric().length()>0) {
			haricet=Integer.parseInt(mc.getHaric());
		}else {
			haricet=0;
		}
		double ktoplam=0;
		double stoplam=0;
		double ytoplam=0;
		Kapan kp;
		// Each Kapan row holds its amounts as strings that are parsed and added up, so rows with
		// kirmizi "100.5" and "50" give ktoplam 150.5; an empty list leaves all three totals at 0.
		for (int i = 0; i < liste.size(); i++) {
			kp=liste.get(i);
			ktoplam+=Double.parseDouble(kp.getKirmizi());
			stoplam+=Double.parseDouble(kp.getSari());
			ytoplam+=Double.parseDouble(kp.getYesil());
		}
		// The separator is added only when a note exists, so an empty note does not produce a
		// leading blank line.
		if (yonetici_notu.length()>0) {
			yonetici_notu=yonetici_notu+"\n";
		}
		// Groups thousands and keeps two decimals, so 1234.5 prints as 1,234.50 when the default
		// locale uses those separators.
		DecimalFormat dformat = new DecimalFormat ("#,##0.00");
		yonetici_notu=yonetici_notu+"Kırmızı: "+dformat.format(ktoplam)+"\n";
		yonetici_notu=yonetici_notu+"Sarı: "+dformat.format(stoplam)+"\n";
		yonetici_notu=yonetici_notu+"Yesil: "+dformat.format(ytoplam);
		tvyonetici.setText(yonetici_notu);
		
		 tahs=(db.getNakitToplamMusteri(musteriAdi)+db.getCekToplamMusteri(musteriAdi));
		
		slskey=db.getSlsAdi()[0];
		db.close();
		
		// hide the order button when the red total is not covered by collections, else show it again
		siparisAl.setVisibility(View.VISIBLE);
		// A nonzero haricet skips the check entirely. For example, with ktoplam 500, tahs 300 and
		// haricet 0 the button becomes invisible, and with tahs 600 it stays visible.
		if (ktoplam>0 && haricet==0) {
			if (ktoplam>tahs) {
				siparisAl.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		switch (position) {
		case 0:{
			DatabaseHandler db=new DatabaseHandler(this);
			String adres =db.getMusteriAdresiGps(musteriAdi);
			db.close();
			// Expects the stored GPS string in the form "lat,lon", so "41.0,29.0" becomes
			// q=41.0+,29.0. A string without a comma throws on seperate[1], and that error, like a
			// missing Maps activity, is caught and shows the same toast.
			if (adres==null) {
				Toast.makeText(this, "Bu Musterinin Adresi Kayitli Degil...", Toast.LENGTH_LONG).show();
			}else {
				try {
					String[] seperate=adres.split(",");
					
					String uri = "http://maps.google.com.gt/maps?q="+seperate[0].trim()+"+,"+seperate[1].trim();
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
					
					intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
					startActivity(intent);
				}catch (Exception e) {
					Toast.makeText(this, "Bu Musterinin Adresi Kayitli Degil...", Toast.LENGTH_LONG).show();
				}
			}
		}
		break;
		
		
		case 1:{
			// These detail screens receive the name under the key "must", while cases 7, 8 and 9
			// use "musteri"; each target reads its own key.
			Intent inte=new Intent(this, RiskDurum.class);
			inte.putExtra("must", musteriAdi);
			startActivity(inte);
		}
		break;
		
		case 2:{
			Intent inte=new Intent(this, MusteriKapanmamislar.class);
			inte.putExtra("must", musteriAdi);
			startActivity(inte);
		}
		break;
		
		case 3:{
			Intent inte=new Intent(this, Ekstre.class);
			inte.putExtra("must", musteriAdi);
			startActivity(inte);
		}
		break;
		
		case 4:{
			Intent inte=new Intent(this, SonBes.class);
			inte.putExtra("must", musteriAdi);
			startActivity(inte);
		}
		break;
		
		case 5:{
			Intent inte=new Intent(this, SattigimUrunler.class);
			inte.putExtra("must", musteriAdi);
			startActivity(inte);
		}
		break;
		
		case 6:{
			Intent inte=new Intent(this, SatmadigimUrunler.class);
			inte.putExtra("must", musteriAdi);
			startActivity(inte);
		}
		break;

		case 7:{
			// Both Hareketler screens open only while external storage is mounted; otherwise a
			// short toast is shown instead.
			Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

			if(isSDPresent)
			{
				Intent intent=new Intent(this, HareketlerMusteri.class);
				intent.putExtra("musteri", musteriAdi);
				startActivity(intent);
			} else {
				Toast.makeText(this, "SD CARD yok...", Toast.LENGTH_SHORT).show();
			}
		}
		break;
		
		case 8:{
			Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

			if(isSDPresent)
			{
				Intent intent=new Intent(this, HareketlerMalzeme.class);
				intent.putExtra("musteri", musteriAdi);
				startActivity(intent);
			} else {
				Toast.makeText(this, "SD CARD yok...", Toast.LENGTH_SHORT).show();
			}
		}
		break;
		
		case 9:{
			Intent inte=new Intent(this, Form4.class);
			inte.putExtra("musteri", musteriAdi);
			// fd 4 opens Form4 for a return, while cagir passes fd 1 for an order.
			inte.putExtra("fd", 4);
			startActivity(inte);
		}
		break;
		
		default:
			Toast.makeText(this, "Bu ozellik henuz bitmedi...", Toast.LENGTH_SHORT).show();
			break;
		}
		super.onListItemClick(l, v, position, id);
	}
	
	/**
	 * Only the siparis button id is handled. Checks run in order: a risk status of 1 sends the
	 * user to TahsilatAl with karaliste 1. Otherwise, debt above the limit or too many open
	 * invoices send the user to TahsilatAl with karaliste 0, but only while tahs is 0. Only when
	 * every check passes does Form4 open.
	 */
	public void cagir(View v) {
		if(v.getId()==R.id.f310siparis){

			DatabaseHandler db =new DatabaseHandler(this);
			if (db.getMusteriRiskDurumu(musteriAdi)==1) {
				Intent intent=new Intent(this, TahsilatAl.class);
				intent.putExtra("karaliste", 1);
				intent.putExtra("intenttochange", 1);
				intent.putExtra("musteri", musteriAdi);
				startActivity(intent);
				Toast.makeText(this, "Bu Musteri Karaliste dedir!!!!",Toast.LENGTH_LONG).show();			
			}else {
				Double lim=db.getMusteriRiskLimiti(musteriAdi);
				// For example, with debt 1200, a limit of 1000 and tahs 0, the user is sent to
				// collection; with tahs 50 this test is skipped and the open-invoice count is
				// checked next.
				if (db.getMusteriBorcu(musteriAdi)>lim && tahs==0) {
					Intent intent=new Intent(this, TahsilatAl.class);
					intent.putExtra("karaliste", 0);
					intent.putExtra("intenttochange", 1);
					intent.putExtra("musteri", musteriAdi);
					startActivity(intent);
					Toast.makeText(this, "Bu Musterinin Risk Limiti yeterli değil !!!!",Toast.LENGTH_LONG).show();			
				}else {
					if (db.getKapanmamisSayisi(musteriAdi)>db.getMusteriMaxKap(musteriAdi) && tahs==0) {
						Intent intent=new Intent(this, TahsilatAl.class);
						intent.putExtra("karaliste", 0);
						intent.putExtra("intenttochange", 1);
						intent.putExtra("musteri", musteriAdi);
						startActivity(intent);
						Toast.makeText(this, "Bu Musterinin Açık faturalarının sayısı çok fazla !!!!",Toast.LENGTH_LONG).show();			
					}else {
						Intent intent=new Intent(this, Form4.class);
						intent.putExtra("fd", 1);
						intent.putExtra("musteri", musteriAdi);
						startActivity(intent);
					}
				}
			}
			// A single handler serves all the queries above and is closed only after the target
			// screen has been chosen.
			db.close();
			
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.form310, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		switch (id) {
		case R.id.nakit:
			Intent intent = new Intent(this,Nakit.class);
			intent.putExtra("intenttochange", 1);
			intent.putExtra("must", musteriAdi);
			intent.putExtra("kapansinmi", 0);
			startActivity(intent);
			break;

		case R.id.cek:
			Intent in = new Intent(this,Cek.class);
			in.putExtra("intenttochange", 1);
			in.putExtra("must", musteriAdi);
			in.putExtra("kapansinmi", 0);
			startActivity(in);
			break;
			
		case R.id.ziyaret:
			showSettingsAlert();
			break;
		}
		// Each case breaks out to this call, so the result of the base class is returned for every
		// item.
		return super.onOptionsItemSelected(item);
	}

	 public void showSettingsAlert(){
		  // Declared final so the positive-button listener can use it; it is closed only inside
		  // that listener, not when the dialog is cancelled.
		  final DatabaseHandler db=new DatabaseHandler(this);
			 
		        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		 
		        //Setting Dialog Title
		        alertDialog.setTitle("Ziyaret");
		 
		        //Setting Dialog Message
		        alertDialog.setMessage("Ziyaret Olarak Kaydetmek Istermisiniz?");
		 
		        //On pressing yes button
		        alertDialog.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog,int which) {
		                // This local shadows the field and is looked up again by name rather than
		                // taken from the musteri_kodu extra.
		                String musteriKodu = db.getMusteriKodu(musteriAdi);
		                // intent is the launching intent stored in onCreate, so this extra is the
		                // same name that musteriAdi was set from.
		                db.setZiyaret(musteriKodu, intent.getStringExtra("musteri"), slskey);
		                db.close();
		                Intent intTem = new Intent (Form310.this,  NotEkle.class);
		            	intTem.putExtra("nottipi", 0);
		            	intTem.putExtra("musteri", musteriAdi);
		            	// CLEAR_TOP together with finish() means the user does not return to this
		            	// screen after adding the note.
		            	intTem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            	startActivity(intTem);
		            	finish();
		            }
		        });                      
		        //on pressing cancel button
		        alertDialog.setNegativeButton("Vazgec", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            dialog.cancel();
		            }
		        });
		        //Showing Alert Message
		        alertDialog.show();
		    }
	
}
