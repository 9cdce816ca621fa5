/*
 * Displays one stored cash entry read from ArchiveDB by the "tarih", "musteri" and "fisid" extras,
 * and closes when NakitInceleKapat is pressed.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class NakitIncele extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nakit_incele);
		Intent i = getIntent();
		TextView musteri = (TextView) findViewById(R.id.NakitInceleMusteri);
		musteri.setText(i.getStringExtra("musteri"));
		ArchiveDB db = new ArchiveDB(this);
		// The "(N) " prefix is removed for the lookup while the label keeps it, so "(N) X" is
		// queried as "X".
		String mustAdi = i.getStringExtra("musteri").replace("(N) ", "");
		String[] nakitSonuc = db.getNakit(i.getStringExtra("tarih"),
				mustAdi, i.getIntExtra("fisid", 0));
		db.close();
		TextView tutar = (TextView) findViewById(R.id.NakitInceleTutar);
		TextView aciklama = (TextView) findViewById(R.id.NakitInceleAciklama);
		// Index 0 holds the amount and index 1 the description.
		tutar.setText("Tutar : " + nakitSonuc[0]);
		aciklama.setText("Aciklama : " + nakitSonuc[1]);
	}

	public void cagir(View view){
		if (view.getId()==R.id.NakitInceleKapat) {
			finish();
		}
	}
}
