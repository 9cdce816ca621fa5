package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.os.Bundle;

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
        csa = null;
        csa = new CustomTahsilatAdapter(getApplicationContext());
        setListAdapter(csa);       
    }
	
}
