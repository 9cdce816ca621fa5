/*
 * Lists customers with no sale this month and opens Form310 for the tapped one. The names sold to
 * this month are removed from the full customer list before it is shown.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;

public class SatisYapmadigimMusteriler extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December,
		// passed on as a string such as "3".
		int buay = Calendar.getInstance().get(Calendar.MONTH) + 1;
		ArrayList<String> buAySatisYapilanlar;
		DatabaseHandler db = new DatabaseHandler(this);
		
		buAySatisYapilanlar=db.getKapanmamislarBuAySatilanGenel(String.valueOf(buay));		
		
		ArrayList<String> musteriler=db.getMusterilerAll();	
		// removeAll drops every entry equal to any sold name, duplicates included.
		musteriler.removeAll(buAySatisYapilanlar);
		
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, musteriler));
		db.close();
		
	}
	
	@Override
	protected void onListItemClick(ListView list, View v, int position, long id) {
		
		Intent i = new Intent(SatisYapmadigimMusteriler.this, Form310.class);
		// Opens Form310 with fd = 1, the clicked customer string and its code.
		i.putExtra("fd", 1);
		i.putExtra("musteri", (String) getListAdapter().getItem(position));
		// A fresh handler is opened on each click to turn the name into a customer code.
		DatabaseHandler db = new DatabaseHandler(this);
		i.putExtra("musteri_kodu", db.getMusteriKodu((String) getListAdapter().getItem(position)));
		db.close();
		startActivity(i); 
		super.onListItemClick(list, v, position, id);
				
	}

}
