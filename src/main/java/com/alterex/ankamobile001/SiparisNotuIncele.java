/*
 * Shows one archived order's note: the customer name comes from the "musteri" extra, and the note
 * text comes from ArchiveDB, looked up by the "tarih", "musteri" and "fisid" extras (fisid
 * defaults to 0).
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class SiparisNotuIncele extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_siparis_notu_incele);
		Intent intent = getIntent();
		ArchiveDB db = new ArchiveDB(this);
		TextView musteri =(TextView)findViewById(R.id.SiparisNotMusteri);
		TextView not =(TextView)findViewById(R.id.SiparisNot);
		musteri.setText(intent.getStringExtra("musteri"));
		not.setText(db.getSiparisNotu(intent.getStringExtra("tarih"),intent.getStringExtra("musteri"),intent.getIntExtra("fisid",0)));
		db.close();
	}
	
	public void cagir(View view)
	{
		switch(view.getId()) {
			// The close button is the only view this handler reacts to.
			case R.id.SiparisNotKapat: finish();
			break;
		}
	}
}
