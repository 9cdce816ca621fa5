/*
 * The suggestion list is rebuilt in onResume rather than onCreate, so it is recomputed each time
 * the screen comes back to the front. Each rebuild uses a fresh DatabaseHandler that is closed
 * before onResume returns. Tapping a suggestion opens Form7 for that material, and the
 * fmalonekaydet button closes the screen.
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

/**
 * Suggests materials from the customer's recent sales that were not sold this month and are not
 * among the getMalzemeAdiFromSiparis entries. The screen closes itself when no suggestion remains.
 */
public class MalzemeOneri extends ListActivity {
	DatabaseHandler db;
	Intent girisIntent;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_malzeme_oneri);
		
	}
	@Override
	protected void onResume() {
		girisIntent = getIntent();
		Calendar ay_cal = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, passed on as "3".
		int ay = ay_cal.get(Calendar.MONTH)+1;
		db= new DatabaseHandler(MalzemeOneri.this);
		String musteri_kodu = db.getMusteriKodu(girisIntent.getStringExtra("must"));
		
		ArrayList<String> maloneriler_all=db.getSonBesSatisAll(musteri_kodu);	
		ArrayList<String> maloneriler_bu_ay=db.getSonBesSatisBuAySatilan(musteri_kodu, String.valueOf(ay));
		ArrayList<String> maloneriler_siparis=db.getMalzemeAdiFromSiparis();
		ArrayList<String> malzemeler = db.getMalzemelerAll();
		
		// removeAll drops every occurrence of each matching name, not just the first.
		maloneriler_all.removeAll(maloneriler_bu_ay);
		maloneriler_all.removeAll(maloneriler_siparis);

		// suggestions that are no longer in the material list are dropped
        ArrayList<String> malz = (ArrayList<String>) maloneriler_all.clone();
        malz.removeAll(malzemeler);
		if (!malz.isEmpty()) {
            maloneriler_all.removeAll(malz);
        }
		// With nothing left the screen finishes without showing a list; the database is closed on
		// both paths.
		if (maloneriler_all.isEmpty()) {db.close(); finish();} else {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, maloneriler_all);
			setListAdapter(adapter); 
			db.close();
		}
		
		super.onResume();
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(MalzemeOneri.this, Form7.class);
		i.putExtra("degistir", 1);
		i.putExtra("malzemeadi", l.getItemAtPosition(position).toString());
		// The firm comes from the intent this screen was started with, read in onResume.
		i.putExtra("firma", girisIntent.getStringExtra("firma"));
		startActivity(i);
		super.onListItemClick(l, v, position, id);
	}
	
	public void cagir(View v){
		if (v.getId()==R.id.fmalonekaydet){
		finish();
		}
	}

}
