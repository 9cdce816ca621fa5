/*
 * Lists the materials of one product group and firm and offers two ways to order. A plain tap
 * opens Form7 to add a single material. A left-to-right swipe marks a material in miktarListesi
 * and a swipe the other way unmarks it; one quantity typed into the bar then orders every marked
 * material at once through cagir. onResume rebuilds the list from the database and restores the
 * scroll position, and the search box replaces the list with filtered results as the query
 * changes.
 */
package com.alterex.ankamobile001;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.alterex.ankamobile001.tablolar.Fiyat;
import com.alterex.ankamobile001.tablolar.MalzemeAyrinti;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class Form6  extends AppCompatActivity{
	ListView listView;
	Intent intent;
	/**
	 * Bundle key under which the ListView's scroll state is saved and restored.
	 */
	static final String LIST_INSTANCE_STATE = "1";
	SwipeDetector swipeDetector = new SwipeDetector();
	Parcelable state;
	CustomMalzemeAdapter adapter;
	EditText miktarGir;
	LinearLayout miktarLayout;
	/**
	 * Codes of the swiped-in materials; because this is a set, swiping the same row twice keeps
	 * one entry.
	 */
	HashSet<String> miktarListesi;
	/**
	 * Rows currently shown, indexed by list position; item clicks and swipes look rows up here.
	 */
	ArrayList<Fiyat> toplam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form6);

		intent = getIntent();
		listView = (ListView) findViewById(R.id.adelante);
		miktarGir = (EditText) findViewById(R.id.form6MiktarGir);
		miktarLayout = (LinearLayout) findViewById(R.id.form6MiktarLayout);

		if(savedInstanceState != null){
			state = savedInstanceState.getParcelable(LIST_INSTANCE_STATE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume starts with no marked materials, including the call made from cagir after an
		// order is saved.
		miktarListesi = new HashSet<>();
		// Captures the list's position before the adapter is replaced, so the rebuilt list reopens
		// where it was.
		state = listView.onSaveInstanceState();
		DatabaseHandler db = new DatabaseHandler(Form6.this);
		toplam = db.getMalzemeListesi(intent.getStringExtra("urungrupadi"),intent.getStringExtra("fir"));
		db.close();
		adapter = new CustomMalzemeAdapter(Form6.this,toplam);

		listView.setAdapter(adapter);
		// SwipeDetector sees the touch events first, so the click handler below can ask whether
		// the tap was a swipe and in which direction.
		listView.setOnTouchListener(swipeDetector);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(swipeDetector.swipeDetected()){
					if(swipeDetector.getAction() == SwipeDetector.Action.LR){
						miktarListesi.add(toplam.get(position).getMalzeme_kodu());
						// The hint shows how many materials the typed quantity will apply to.
						miktarGir.setHint(String.valueOf(miktarListesi.size()));
						miktarLayout.setVisibility(View.VISIBLE);
						toplam.get(position).setSecili(true);
						adapter.notifyDataSetChanged();
					}else{
						miktarListesi.remove(toplam.get(position).getMalzeme_kodu());
						miktarGir.setHint(String.valueOf(miktarListesi.size()));
						// The quantity bar hides once the last marked material is unmarked.
						if(miktarListesi.size()==0){
							miktarLayout.setVisibility(View.GONE);
						}
						toplam.get(position).setSecili(false);
						adapter.notifyDataSetChanged();
					}

				}else{
					Intent intent = new Intent(Form6.this, Form7.class);
					// Value 1 tells Form7 to add a new order line rather than change an existing
					// one.
					intent.putExtra("degistir", 1);
					intent.putExtra("malzemekodu", toplam.get(position).getMalzeme_kodu());
					intent.putExtra("firma",Form6.this.intent.getStringExtra("fir"));
					startActivity(intent);
				}
			}
		});
		listView.onRestoreInstanceState(state);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Save list state
		outState.putParcelable(LIST_INSTANCE_STATE, listView.onSaveInstanceState());
	}



	public void cagir(View view){
		switch (view.getId()){
			case R.id.form6MiktarUygula:
				// Empty, non-numeric or too long for int: nothing is added.
				if(!miktarGir.getText().toString().matches("\\d{1,9}")){
					Toast.makeText(this,"Miktar Girin",Toast.LENGTH_SHORT).show();
					break;
				}
				String malzemeKodu;
				DatabaseHandler db = new DatabaseHandler(Form6.this);
				// Each marked code gets its own order line with the same quantity, priced from
				// that material's details for this customer and firm.
				Iterator<String> nameIterator = miktarListesi.iterator();
				while (nameIterator.hasNext()) {
					malzemeKodu = nameIterator.next();
					MalzemeAyrinti malzemeayrinti = db.getMalzemeAyrinti(malzemeKodu,intent.getStringExtra("musteri"),intent.getStringExtra("fir"));
					// Line total = quantity × price × (1 + kdv/100). For example, 3 × 10.0 with
					// kdv 18 gives 35.4. The check above leaves only digits that fit an int.
					db.setSiparis(malzemeayrinti.getMalzeme_kodu(), malzemeayrinti.getMalzeme_adi(), malzemeayrinti.getMalzeme_ozel_kodu(), Integer.parseInt(miktarGir.getText().toString()), malzemeayrinti.getBirim(), malzemeayrinti.getFiyat(), malzemeayrinti.getKdv(),Integer.parseInt(miktarGir.getText().toString())*malzemeayrinti.getFiyat()*(malzemeayrinti.getKdv()/100.00 + 1), String.valueOf(malzemeayrinti.getSip_grubu()),malzemeayrinti.getDahil_indirim(),malzemeayrinti.getFirma());
				}
				db.close();
				// Clearing the marks, the input and the bar leaves no pending selection before the
				// list is reloaded.
				miktarListesi.clear();
				miktarGir.setText("");
				miktarLayout.setVisibility(View.GONE);
				onResume();
				Toast.makeText(this,"Malzeme Eklendi",Toast.LENGTH_SHORT).show();
				break;
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.form6, menu);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		MenuItem searchMenuItem = menu.findItem(R.id.action_search6);
		SearchView searchView = (SearchView) searchMenuItem.getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String newText) {
				// Submitting and every keystroke both run the same database search, which replaces
				// toplam so that later taps index the filtered rows.
				setAdapterX(newText);
				return true;
			}
			@Override
			public boolean onQueryTextChange(String newText) {
				setAdapterX(newText);
				return true;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId()==R.id.action_email) {
			Intent sendmail = new Intent(Form6.this, EmailYollaMalzemeFiyat.class);
			sendmail.putExtra("urungrupadi", intent.getStringExtra("urungrupadi"));
			sendmail.putExtra("fir", intent.getStringExtra("fir"));
			startActivity(sendmail);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Replaces toplam and the adapter with the rows matching arama within the current group and
	 * firm; the swipe marks in miktarListesi stay as they are.
	 */
	private void setAdapterX(String arama) {
		DatabaseHandler db = new DatabaseHandler(Form6.this);
		toplam = db.getMalzemeListesiSearch(intent.getStringExtra("urungrupadi"), intent.getStringExtra("fir"), arama);
		db.close();
		adapter = new CustomMalzemeAdapter(Form6.this, toplam);
		listView.setAdapter(adapter);
	}

}
