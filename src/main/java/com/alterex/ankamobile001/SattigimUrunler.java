/*
 * Shows the current month's sales for one customer as an expandable list: one group per product
 * group, each child a product with its total quantity. The name from the "must" extra becomes a
 * customer code, the group names for that code and month are read, and for each group the
 * per-product totals are fetched and formatted. groupItem and childItem are the lists given to
 * SonBesAdapter, kept index-aligned so that childItem entry i holds the children of group i.
 */
package com.alterex.ankamobile001;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;

import com.alterex.ankamobile001.tablolar.SattigimMalzemeToplami;

import java.util.ArrayList;
import java.util.Calendar;

public class SattigimUrunler extends ExpandableListActivity implements
		ExpandableListView.OnChildClickListener {

	ArrayList<String> groupItem = new ArrayList<String>();
	ArrayList<Object> childItem = new ArrayList<Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SonBesAdapter mExpandableListAdapter;
		ExpandableListView expandableListView = getExpandableListView();
		expandableListView.setDividerHeight(2);
		expandableListView.setGroupIndicator(null);
		expandableListView.setClickable(true);

		mExpandableListAdapter = new SonBesAdapter(groupItem, childItem);
		mExpandableListAdapter
				.setInflater(
						(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
						this);
		getExpandableListView().setAdapter(mExpandableListAdapter);

		expandableListView.setOnChildClickListener(this);

		Intent i = getIntent();
		// Calendar.MONTH counts from 0, so adding 1 gives the month numbers 1 to 12 that both
		// queries receive.
		int buay = Calendar.getInstance().get(Calendar.MONTH) + 1;
		DatabaseHandler db = new DatabaseHandler(this);
		String kod = db.getMusteriKodu(i.getStringExtra("must"));
		ArrayList<String> liste = db.getSonSatislarimStlineUrunGrubu(kod,
				String.valueOf(buay));

		// Each pass adds to both lists, keeping them the same length; a group with no products
		// still gets an empty child list.
		for (String grupadi : liste) {
			groupItem.add(grupadi);
			ArrayList<SattigimMalzemeToplami> urunler = db.getSonSatislarimStlineUrunGrubuAyrintisi(kod, String.valueOf(buay), grupadi);
			ArrayList<String> childs = new ArrayList<String>();
			for (SattigimMalzemeToplami s:urunler)
				childs.add(s.getMalzeme_adi() + " \t= " + s.getToplam_miktar());
			childItem.add(childs);
		}

		// The handler stays open through the loop because each group needs its own detail query.
		db.close();
	}

}
