/*
 * Shows a customer's account statement as an expandable list, with one group row per statement
 * line and one child line under it. onCreate sets up the list and attaches a MusKapAdaptor built
 * on the two fields. It then resolves the "must" extra to a customer code with getMusteriKodu and
 * fills both lists from getEkstre. Group i and child list i describe the same statement row, so
 * the two lists must grow in step.
 */
package com.alterex.ankamobile001;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.ExpandableListView;

import com.alterex.ankamobile001.tablolar.Extr;

import java.util.ArrayList;
import java.util.List;

public class Ekstre extends ExpandableListActivity implements ExpandableListView.OnChildClickListener {
    // Parent ArrayList definition
    ArrayList<String> groupItem = new ArrayList<>();
    // Child ArrayList definition as arraylist of object
    ArrayList<Object> childItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExpandableListView expandableListView = getExpandableListView();
        expandableListView.setDividerHeight(2);
        expandableListView.setGroupIndicator(null);
        expandableListView.setClickable(true);

        MusKapAdaptor mNewAdapter = new MusKapAdaptor(groupItem, childItem);
        mNewAdapter.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
        getExpandableListView().setAdapter(mNewAdapter);

        expandableListView.setOnChildClickListener(this);

        Intent intent = getIntent();
        DatabaseHandler db = new DatabaseHandler(this);

        String musteriID = db.getMusteriKodu(intent.getStringExtra("must"));

        List<Extr> ekstreSatirlari = db.getEkstre(musteriID);
        for (Extr satir : ekstreSatirlari) {

            // Builds a tab-separated label of date, document number, debt and credit. An amount
            // equal to "0" is blanked and a credit gets a "- " prefix, so borc "250", alacak "0",
            // doviz "TL" ends in "\t250\t TL". Only an exact "0" is blanked, so "0.00" still
            // shows.
            groupItem.add(satir.get_tarih() + "\t" + satir.get_belgeno() + "\t" + (satir.get_borc().equalsIgnoreCase("0") ? "" : satir.get_borc()) + "\t" + (satir.get_alacak().equalsIgnoreCase("0") ? "" : "- " + satir.get_alacak()) + " " + satir.get_doviz());

            ArrayList<String> child = new ArrayList<>();
            // Each child list holds a single line: the description and the transaction type.
            child.add(satir.get_aciklama() + "\t " + satir.get_islemturu());
            childItem.add(child);
            db.close();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.musteri_kapanmamislar, menu);
        return true;
    }

}
