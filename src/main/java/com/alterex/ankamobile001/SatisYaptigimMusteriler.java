/*
 * Lists the customers returned by getKapanmamislarBuAySatilanGenel for the current month, numbered
 * from 1.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class SatisYaptigimMusteriler extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int buay = Calendar.getInstance().get(Calendar.MONTH) + 1;
		ArrayList<String> musteriler;
		DatabaseHandler db = new DatabaseHandler(this);
		
		musteriler=db.getKapanmamislarBuAySatilanGenel(String.valueOf(buay));		
		
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, musteriler));
		db.close();
		
	}

}
