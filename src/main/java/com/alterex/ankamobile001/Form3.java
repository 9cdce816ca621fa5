/*
 * Lists the customers for the day named in the "gun" extra, with a search box that filters the
 * list as the user types. displayListView asks DatabaseHandler for the day's customers and for
 * those already visited (getGidilenMusteriler). Unvisited names come first and visited names
 * follow; each group is sorted and visited names carry a check mark. A local map turns a shown
 * label back into the plain name, which a row click resolves to a customer code before it opens
 * Form310.
 */
package com.alterex.ankamobile001;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Form3 extends AppCompatActivity {

    ListView lv;
    Intent intent;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        lv = (ListView) findViewById(R.id.mylist);

        intent = getIntent();

        // The "gun" extra must be present; if it is missing, equals throws a NullPointerException.
        if(intent.getStringExtra("gun").equals("all")){
            setTitle("Tum Musteriler");
        }else{
            setTitle(intent.getStringExtra("gun"));
        }

        displayListView("");

    }

    /**
     * `arama` is the search text, "" on first display. Every call queries the database again and
     * replaces the adapter.
     */
    private void displayListView(String arama) {

        DatabaseHandler db = new DatabaseHandler(this);

        // This runs on every refresh, including each search keystroke.
        db.setEskiSiparisleriSil();

        final Map<String, String> dict = new HashMap<>();

        List<String> allMusteri = db.getMusteriAdi(intent.getStringExtra("gun"), arama);
        List<String> islemGormus = db.getGidilenMusteriler();

        db.close();

        // After these two calls the lists do not overlap. islemGormus keeps only the visited names
        // that are in this day's list, and allMusteri keeps only the unvisited ones. For example,
        // all [B, A, C] and visited [C, Z] give islemGormus [C] and allMusteri [B, A].
        islemGormus.retainAll(allMusteri);
        allMusteri.removeAll(islemGormus);

        List<String> islemgormusTik = new ArrayList<>();

        for(String item : islemGormus){
            dict.put("✔ " + item, item);
            islemgormusTik.add("✔ " + item);
        }

        for(String item : allMusteri){
            dict.put(item, item);
        }

        Collections.sort(allMusteri);
        Collections.sort(islemgormusTik);

        // Checked names are appended after the sorted unvisited ones, so the example above is
        // shown as [A, B, ✔ C].
        allMusteri.addAll(islemgormusTik);


        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, allMusteri);

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                DatabaseHandler db = new DatabaseHandler(Form3.this);
                // The clicked label is mapped back through dict, so "✔ C" looks up "C". Each
                // refresh builds a new dict and a new listener that captures it.
                String musteri_kodu = db.getMusteriKodu(dict.get(lv.getItemAtPosition(position).toString()));
                db.close();
                Intent i = new Intent(Form3.this, Form310.class);
                i.putExtra("fd", 1);
                i.putExtra("musteri", dict.get(lv.getItemAtPosition(position).toString()));
                i.putExtra("musteri_kodu", musteri_kodu);
                startActivity(i);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.form3, menu);


        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        final SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));



        // Both submitting and every text change rebuild the list, so filtering is live. Returning
        // true marks the event as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //Here u can get the value "query" which is entered in the search box.

                displayListView(query);

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                displayListView(newText);

                return true;
            }
        });






        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }
}
