/*
 * Lists as plain text rows the material names that ArchiveDB returns for the customer in the
 * "musteri" extra. Tapping a row opens HareketlerMalzemeMiktar, with the tapped text as the
 * material name.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class HareketlerMalzeme extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent= getIntent();
		ArchiveDB db =new ArchiveDB(this);
		
		ArrayList<String> list=db.getMalzemeList(intent.getStringExtra("musteri"));
		// The database is closed right after the query, because the adapter only needs the
		// returned list.
		db.close();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);	
		setListAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		Intent o = new Intent(HareketlerMalzeme.this, HareketlerMalzemeMiktar.class);
		// The displayed row text is passed, so the next screen queries by material name rather
		// than by position or id.
		o.putExtra("malzemeadi", l.getItemAtPosition(position).toString());
		startActivity(o);
		super.onListItemClick(l, v, position, id);
	}

}
