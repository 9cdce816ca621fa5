/*
 * Shows a customer's recent invoices as an expandable list. The customer code is looked up from
 * the "must" extra. Each invoice becomes a group row of date, invoice number and total separated
 * by tabs, and its sale lines become child rows of "item name = quantity". groupItem and childItem
 * are filled in step, so group i always has child list i, even when that list is empty.
 */
package com.alterex.ankamobile001;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;

import com.alterex.ankamobile001.tablolar.SonFaturalar;
import com.alterex.ankamobile001.tablolar.SonSatislar;

import java.util.ArrayList;

public class SonBes extends ExpandableListActivity implements ExpandableListView.OnChildClickListener{
	ArrayList<String> groupItem = new ArrayList<String>();
 	ArrayList<Object> childItem = new ArrayList<Object>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
 		ExpandableListView listview = getExpandableListView();
		listview.setDividerHeight(2);
 		listview.setGroupIndicator(null);
		listview.setClickable(true);
 		// The adapter keeps these same list objects, so rows added below, after setAdapter, are
 		// still shown.
 		SonBesAdapter mainadapter = new SonBesAdapter(groupItem, childItem);
 		mainadapter.setInflater(
 			(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), this);
 		getExpandableListView().setAdapter(mainadapter);
 		listview.setOnChildClickListener(this);
		
		Intent intent = getIntent();
		DatabaseHandler db = new DatabaseHandler(this);
		ArrayList<SonFaturalar> sf = db.getSonFaturalar(db.getMusteriKodu(intent.getStringExtra("must")));
		for(SonFaturalar s : sf)
		{
			groupItem.add(s.getTarih()+"\t"+s.getFaturano()+"\t"+s.getTutar());
			// Sale lines are fetched by invoice number, one query per invoice.
			ArrayList<SonSatislar> sat = db.getSonSatislar(s.getFaturano());
			ArrayList<String> child = new ArrayList<String>();
			for(SonSatislar sats : sat)
			{
				child.add(sats.getMalzeme_adi()+"\t= "+sats.getMiktar());
				
			}
			// Each invoice adds exactly one child list, which keeps the indexes of childItem in
			// line with groupItem.
			childItem.add(child);
		}
		db.close();
	}
}
