/*
 * Lists the product groups under one master group and opens Form6 for the tapped group. It also
 * keeps valuesAll, the customer's recent-sales list, and on each resume removes items sold this
 * month or already in the order. If anything remains when the user goes back, MalzemeOneri opens
 * with the customer and firm. The options menu opens the catalogue only when external storage is
 * mounted.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Form5 extends Activity {
	ArrayList<String> valuesAll;
	Intent startIntent;
	String musteriKodu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form5);
		startIntent = getIntent();

		DatabaseHandler dbHandler = new DatabaseHandler(Form5.this);
		// The customer code is resolved here from the "musteri" extra and reused by onResume,
		// which always runs after onCreate.
		musteriKodu= dbHandler.getMusteriKodu(startIntent.getStringExtra("musteri"));
		valuesAll = dbHandler.getSonBesSatisAll(musteriKodu);
		List<String> values = dbHandler.getUrunGrupListesi(startIntent.getStringExtra("firma"),startIntent.getStringExtra("masterGrup"));
		ArrayAdapter<String> malzemeAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,values);
		final ListView listView = (ListView) findViewById(R.id.mymalzemelist);
		listView.setAdapter(malzemeAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				Intent intent = new Intent(Form5.this, Form6.class);
				intent.putExtra("urungrupadi", listView.getItemAtPosition(position).toString());
				intent.putExtra("musteri",startIntent.getStringExtra("musteri"));
				// Form6 reads the firm from the "fir" key, not "firma".
				intent.putExtra("fir",startIntent.getStringExtra("firma"));
				startActivity(intent);
			}});
		dbHandler.close();
	}
	@Override
	protected void onResume() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from zero, so March gives 2 and the query receives "3".
		int month = calendar.get(Calendar.MONTH) + 1;
		DatabaseHandler dbHandler = new DatabaseHandler(Form5.this);
		ArrayList<String> buAyList = dbHandler.getSonBesSatisBuAySatilan(musteriKodu,String.valueOf(month));
		ArrayList<String> siparisListesi = dbHandler.getMalzemeAdiFromSiparis();
		dbHandler.close();
		// Removal happens on every resume, so items ordered on a later screen drop out of
		// valuesAll when the user returns here.
		valuesAll.removeAll(buAyList);
		valuesAll.removeAll(siparisListesi);
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		// The suggestion screen opens only while some recent item is neither sold this month nor
		// already ordered.
		if(!valuesAll.isEmpty()) {
			Intent intent = new Intent(this, MalzemeOneri.class);
			intent.putExtra("must", startIntent.getStringExtra("musteri"));
			intent.putExtra("firma", startIntent.getStringExtra("firma"));
			startActivity(intent);
			finish();
		}
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.form5, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_settings) {
			// Checks whether primary external storage is mounted; if it is not, a toast is shown
			// instead.
			Boolean sdcardVarmi = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
			if(sdcardVarmi) {
				Intent intent = new Intent(Form5.this, KatalogUrunG.class);
				intent.putExtra("fir", startIntent.getStringExtra("firma"));
				startActivity(intent);
			}else{
				Toast.makeText(Form5.this, "SD CARD bulunmamaktadir", Toast.LENGTH_SHORT).show();
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
