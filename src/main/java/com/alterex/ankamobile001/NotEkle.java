/*
 * Shows and saves a note, with the "nottipi" extra choosing the mode: 0 and 1 save an order note,
 * 10 saves a line note, and 11 and 13 only show a note and close. Modes 1, 10 and 13 fill in the
 * text from DatabaseHandler and mode 11 from ArchiveDB, each keyed by "fis_id". cagir saves when
 * NotEkleButon is pressed.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class NotEkle extends Activity {
	/**
	 * al keeps the starting intent so cagir can read nottipi and fis_id again.
	 */
	EditText et1;Intent al;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_not_ekle);
		et1=(EditText) findViewById(R.id.NotEkleeditText);
		TextView musteriAdi=(TextView) findViewById(R.id.NotEkleTextView);
		DatabaseHandler db = new DatabaseHandler(NotEkle.this);
		al=getIntent();
		//ilgili siparisin fis_id den notu getirip et1 e yaziyoruz
		if (al.getIntExtra("nottipi", 0)==1) {
			et1.setText(db.getSiparisNotu(al.getIntExtra("fis_id", 0)));
		}
		//malzeme satir notu ilgili malzemeden ve fis_idden getiriyoruz.
		if (al.getIntExtra("nottipi", 0)==10) {
			// Modes 10 and 13 read the same line note; mode 13 only relabels the button and saves
			// nothing.
			et1.setText(db.getMalzemeSatirNotu(al.getIntExtra("fis_id", 0)));
		}
		//malzeme satir notu
		if (al.getIntExtra("nottipi", 0)==13) {
			et1.setText(db.getMalzemeSatirNotu(al.getIntExtra("fis_id", 0)));
			((Button)findViewById(R.id.NotEkleButon)).setText("Kapat");
		}
		//ustteki not butonundan notlu siparis secilip onun notunu getirmek icin
		if (al.getIntExtra("nottipi", 0)==11) {
			ArchiveDB ardb=new ArchiveDB(this);
			et1.setText(ardb.getMalzemeSatirNotu(al.getIntExtra("fis_id", 0)));
			ardb.close();
			((Button)findViewById(R.id.NotEkleButon)).setText("Kapat");
		}
		
		musteriAdi.setText(al.getStringExtra("musteri"));
		db.close();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.not_ekle, menu);
		return true;
	}

	public void cagir(View view){
		if (view.getId()==R.id.NotEkleButon) {
			DatabaseHandler db = new DatabaseHandler(NotEkle.this);
			// Mode 0 takes the newest order from getSonStFisId instead of an extra, and it returns
			// to AnaActivity with "gpstipi" 0 rather than finishing.
			if (al.getIntExtra("nottipi", 0)==0) {
				//son eklenen siparisin not satirina ekliyoruz
				db.setSipariseNotEkle(db.getSonStFisId(), et1.getText().toString());
				// An empty note is still written; only the toast is skipped.
				if(et1.getText().length()!=0){
					Toast.makeText(this,"Kaydedildi",Toast.LENGTH_SHORT).show();}
				Intent anaEkran = new Intent(this,AnaActivity.class);
				anaEkran.putExtra("gpstipi", 0);
				anaEkran.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(anaEkran);
			}
			if (al.getIntExtra("nottipi", 0)==1) {
				//yonetim panelindeki herhangi bir siparisin satirina not ekle
				db.setSipariseNotEkle(al.getIntExtra("fis_id", 0), et1.getText().toString());
				if (et1.getText().length()!=0) {
					Toast.makeText(this,"Kaydedildi",Toast.LENGTH_SHORT).show();
				}
				finish();
			}
			if (al.getIntExtra("nottipi", 0)==10) {
				
				db.setMalzemeSatirNotEkle(al.getIntExtra("fis_id", 0), et1.getText().toString());
				if (et1.getText().length()!=0) {
					Toast.makeText(this,"Not Eklendi",Toast.LENGTH_SHORT).show();
				}
				finish();
			}
			if (al.getIntExtra("nottipi", 0)==11) {
				
				finish();
			}

			if (al.getIntExtra("nottipi", 0)==13) {
				
				finish();
			}
			// This runs after finish() in each branch, because finish only schedules the close.
			db.close();
		}
	}
	
	/**
	 * Back does nothing here, so the button is the only way to leave.
	 */
	@Override
	public void onBackPressed() {
	}
}
