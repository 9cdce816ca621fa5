/*
 * Shows as plain text rows the strings ArchiveDB returns for the material named in the
 * "malzemeadi" extra. The data is loaded once in onCreate, and the list has no click handling.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class HareketlerMalzemeMiktar extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i =getIntent();
		ArchiveDB db= new ArchiveDB(this);
		ArrayList<String> miktar=db.getMalzemeListAyrinti(i.getStringExtra("malzemeadi"));
		// Closing right after the query works because the adapter keeps only the returned list.
		db.close();
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, miktar);
		setListAdapter(adapter);
	}

}
