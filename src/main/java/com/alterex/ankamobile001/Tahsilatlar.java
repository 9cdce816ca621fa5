/*
 * Lists stored payment records through CustomTahsilatAdapter, and a tap opens the record in the
 * cash or cheque screen with intenttochange 2 and its fisid. The adapter is rebuilt on every
 * resume, so edits made on those screens appear when the user returns.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alterex.ankamobile001.tablolar.Tahsilat;

import java.util.ArrayList;

public class Tahsilatlar extends ListActivity {
	final DatabaseHandler db = new DatabaseHandler(this);
	ArrayList<Tahsilat> toplam;
	CustomTahsilatAdapter csa;
	Bundle bun;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bun = savedInstanceState;
		toplam = db.getTahsilat();
		csa = new CustomTahsilatAdapter(this);
		setListAdapter(csa);
	}
	@Override
    protected void onResume() {
        super.onResume();
        // Runs right after onCreate on first start too, so the adapter set there is replaced at
        // once; it is built on the application context rather than the activity.
        csa = new CustomTahsilatAdapter(getApplicationContext());
        setListAdapter(csa);       
    }

	// A row opens its record's edit screen: tur 0 is nakit, 1 is cek.
	@Override
	protected void onListItemClick(ListView list, View v, int position, long id) {
		Tahsilat t = csa.getItem(position);
		Intent i = new Intent(this, t.tur == 0 ? Nakit.class : Cek.class);
		i.putExtra("intenttochange", 2);
		i.putExtra("fisid", t.id);
		startActivity(i);
	}
	
}
