/*
 * Lists the items from getSonBesSatisAllGenel that do not appear in the getMalzemeKota list, using
 * the mylist row layout.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class SatmadigimTumUrunler extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<String> liste;
		DatabaseHandler db = new DatabaseHandler(this);
	
		liste=db.getSonBesSatisAllGenel();		
		ArrayList<String> kota=db.getMalzemeKota();	
		// Removes every entry equal to one in kota, so an item listed several times disappears
		// entirely.
		liste.removeAll(kota);
		
		setListAdapter(new ArrayAdapter<String>(this, R.layout.mylist, liste));
		db.close();

	}


	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.satmadigim_tum_urunler, menu);
		return true;
	}

}
