/*
 * Lists items from the customer's getSonBesSatisAll history that have no sale in the current
 * month. The customer comes as a name in the "must" extra and is turned into a code first; the
 * month's sold items are then removed from the full list.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class SatmadigimUrunler extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<String> liste;
		Intent i = getIntent();
		int buay = Calendar.getInstance().get(Calendar.MONTH) + 1;
		DatabaseHandler db = new DatabaseHandler(this);
		String cari = db.getMusteriKodu(i.getStringExtra("must"));
		liste=db.getSonBesSatisAll(cari);		
		ArrayList<String> buAySatilanlar=db.getSonBesSatisBuAySatilan(cari, String.valueOf(buay));
		// Matching is by string equality, so an item is removed only when both queries return the
		// same text.
		liste.removeAll(buAySatilanlar);
		
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, liste));
		db.close();

	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.satmadigim_urunler, menu);
		return true;
	}

	
}
