/*
 * Records a cash entry for a customer and shows that customer's open items above the form. The
 * "intenttochange" extra chooses the mode: 1 takes the customer name from "must", and 2 loads an
 * existing entry by "fisid" and fills in its amount and description. Each open item becomes one
 * group label of tab-separated fields plus one child line of details, shown through MusKapAdaptor.
 * The adapter reads the same groupItem and childItem lists that are filled here. cagir saves the
 * entry once both fields hold text.
 */
package com.alterex.ankamobile001;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.Kapan;

import java.util.ArrayList;

public class Nakit extends ExpandableListActivity implements
		OnChildClickListener {

	DatabaseHandler db;
	EditText etTutar, etAciklama;
	Intent al;
	TextView tv;
	ArrayList<String> groupItem = new ArrayList<String>();
	/**
	 * Holds one ArrayList<String> for each groupItem entry, at the same index, as MusKapAdaptor
	 * requires.
	 */
	ArrayList<Object> childItem = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nakit);
		db = new DatabaseHandler(this);
		al = getIntent();
		etTutar = (EditText) findViewById(R.id.nakittutar);
		etAciklama = (EditText) findViewById(R.id.nakitaciklama);
		tv = (TextView) findViewById(R.id.nakittext1);
		ExpandableListView listView = getExpandableListView();
		listView.setDividerHeight(2);
		listView.setGroupIndicator(null);
		listView.setClickable(true);
		MusKapAdaptor mn = new MusKapAdaptor(groupItem, childItem);
		mn.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				this);
		// The adapter keeps these same list objects, so the rows added in the loop below are the
		// ones it shows.
		listView.setAdapter(mn);
		listView.setOnChildClickListener(this);
		// Stays empty when the mode is neither 1 nor 2, and the lookups below then run with an
		// empty name.
		String musteri = "";
		// dialog pencereden ilgili musteri adiyla de bastigimizda
		// calisacak
		if (al.getIntExtra("intenttochange", 0) == 1) {
			musteri = al.getStringExtra("must");
			tv.setText(musteri);

		}
		// yonetim panelindeki nakite gore ise calisiyor
		if (al.getIntExtra("intenttochange", 0) == 2) {
			// The returned array is read as customer name, amount and description at indices 0, 1
			// and 2.
			String[] nakitbilgi = db.setNakitDegistir(al.getIntExtra("fisid", 0));
			musteri = nakitbilgi[0];
			tv.setText(musteri);
			etTutar.setText(nakitbilgi[1]);
			etAciklama.setText(nakitbilgi[2]);
		}
		String musteri_kodu = db.getMusteriKodu(musteri);
		ArrayList<Kapan> kapan = db.getKapanmamislar(musteri_kodu);
		for (Kapan kapan2 : kapan) {
			// A borc or alacak equal to the string "0" shows as a blank field, so a label reads
			// date, invoice number, "150" and an empty last field; "0.0" is not blanked.
			groupItem.add(kapan2.getTarih()
					+ "\t"
					+ kapan2.getFaturano()
					+ "\t"
					+ (kapan2.getBorc().equalsIgnoreCase("0") ? "" : kapan2
							.getBorc())
					+ "\t"
					+ (kapan2.getAlacak().equalsIgnoreCase("0") ? "" : kapan2
							.getAlacak()));

			ArrayList<String> child = new ArrayList<String>();
			child.add("Fat. Topl.: " + kapan2.getFat_top() + "\t"
					+ " Paz. Kod = " + kapan2.getSls_kodu() + "\t "
					+ kapan2.getIslemturu());
			childItem.add(child);
		}
		db.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.nakit, menu);
		return true;
	}

	public void cagir(View view) {
		if (view.getId() == R.id.nakitkaydet) {
			// Both fields must be non-empty, and whitespace counts as text.
			if (etTutar.getText().length() != 0 && etAciklama.getText().length() != 0) {
				// Index 0 of this array is passed as the last argument of setNakit in both modes.
				String[] slsBilgi = db.getSlsAdi();
				// yani geldigi yer adisyondan ilk deger 1 ise (yani bir musteri secildiginindan) 
				// ilgili metotlar calisiyor
				if (al.getIntExtra("intenttochange", 0) == 1) {
					String[] mustBilgi = db.getMusteriKoduWithFirma(al.getStringExtra("must"));
					db.setNakit(mustBilgi[0], al.getStringExtra("must"),
							etTutar.getText().toString(), etAciklama.getText()
									.toString(), mustBilgi[1], slsBilgi[0]);
					Toast.makeText(this, "Kaydedildi", Toast.LENGTH_SHORT)
							.show();
					finish();
				}
				
				if (al.getIntExtra("intenttochange", 0) == 2) {
					// Mode 2 deletes the old entry and writes a new one under the name shown in
					// tv, rather than updating the entry in place.
					db.silNakitDegistir(al.getIntExtra("fisid", 0));
					String[] mustBilgi = db.getMusteriKoduWithFirma(tv.getText().toString());
					db.setNakit(mustBilgi[0], tv.getText().toString(),
							etTutar.getText().toString(), etAciklama.getText()
									.toString(), mustBilgi[1], slsBilgi[0]);
					Toast.makeText(this, "Degistirildi", Toast.LENGTH_SHORT)
							.show();
					Intent nak = new Intent(this, AnaActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP returns to a running AnaActivity and removes the
					// activities above it, including this one.
					nak.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(nak);
					
				}
			} else {
				Toast.makeText(this, "Gerekli Yerleri Girin...",
						Toast.LENGTH_SHORT).show();

			}
		}
	}

}
