/*
 * Shows the master product groups of the firm passed in the "firma" extra as a vertical list. The
 * groups are read once from the database. The launching intent goes to the adapter so that a tap
 * can forward its firm and customer extras to the next screen.
 */
package com.alterex.ankamobile001;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Form410 extends AppCompatActivity {
	RecyclerView recyclerView;
	RecyclerView.LayoutManager mLayoutManager;
	Form410Adapter malzemeGrubuAdapter ;
	ArrayList<String> malzemeGrubuList ;
	Intent intent;
	String musteriKodu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form410);

		recyclerView = findViewById(R.id.malzemeGrubuRecyclerView);
		// The list's own size does not depend on its contents, so RecyclerView can skip relayout
		// when items change.
		recyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLayoutManager);

		intent = getIntent();
		DatabaseHandler dbhandler = new DatabaseHandler(Form410.this);
		malzemeGrubuList = dbhandler.getUrunMasterGrupListesi(intent.getStringExtra("firma"));
		dbhandler.close();
		malzemeGrubuAdapter = new Form410Adapter(Form410.this, malzemeGrubuList,intent);
		recyclerView.setAdapter(malzemeGrubuAdapter);

	}
}
