/*
 * Shows the strings returned by getKota as a plain list with the mylist row layout.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class SattigimTumUrunler extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<String> kota;
		DatabaseHandler db = new DatabaseHandler(this);
		
		kota=db.getKota();		
		
		setListAdapter(new ArrayAdapter<String>(this, R.layout.mylist, kota));
		db.close();

	}

}
