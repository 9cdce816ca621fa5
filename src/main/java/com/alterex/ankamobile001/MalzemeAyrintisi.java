/*
 * Shows the details of one archived line. ArchiveDB is queried with the "musteri" and "fisid"
 * extras, and the first returned SatirAciklamasi fills the miktar, birim, fiyat, indirim and kdv
 * fields. The top field shows the "musteri" extra itself.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.SatirAciklamasi;

import java.util.ArrayList;

public class MalzemeAyrintisi extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_malzeme_ayrintisi);
		Intent girisIntent= getIntent();
		ArchiveDB db= new ArchiveDB(MalzemeAyrintisi.this);
		// A missing fisid extra queries id 0; the code reads element 0, so the query must return
		// at least one row.
		ArrayList<SatirAciklamasi> malzemeler = db.getSatirAyrintisi(girisIntent.getStringExtra("musteri"), girisIntent.getIntExtra("fisid", 0));
		db.close();
		
		TextView malzeme = (TextView)findViewById(R.id.satirMalzeme);
		TextView miktar = (TextView)findViewById(R.id.satirMiktar);
		TextView birimi = (TextView)findViewById(R.id.satirBirim);
		TextView fiyat = (TextView)findViewById(R.id.satirFiyat);
		TextView indirim = (TextView)findViewById(R.id.satirIndirim);
		TextView kdv = (TextView)findViewById(R.id.satirKdv);
		
		malzeme.setText(girisIntent.getStringExtra("musteri"));
		miktar.setText(String.valueOf(malzemeler.get(0).getMiktar()));
		birimi.setText(malzemeler.get(0).getBirim());
		fiyat.setText(String.valueOf(malzemeler.get(0).getFiyat()));
		// The discount gets a leading percent sign, e.g. 15 shows as %15.
		indirim.setText("%"+String.valueOf(malzemeler.get(0).getIndirim()));
		kdv.setText(String.valueOf(malzemeler.get(0).getKdv()));
		
	}

}
