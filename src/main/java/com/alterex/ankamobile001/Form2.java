/*
 * Lists an "all customers" entry followed by the seven weekdays and opens Form3 for the chosen
 * entry, passing the choice in the "gun" extra.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Form2 extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] values = new String[]{
                "Tum Musteriler",
                "PAZARTESI",
                "SALI",
                "CARSAMBA",
                "PERSEMBE",
                "CUMA",
                "CUMARTESI",
                "PAZAR"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, values);

        setListAdapter(adapter);
    }




    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        String item = (String) getListAdapter().getItem(position);

        Intent i = new Intent(this, Form3.class);

        // Row 0 is sent as "all" rather than its label, and Form3 checks for that value. Other
        // rows pass the day name as shown, so position 2 sends "SALI".
        if(position == 0){

            i.putExtra("gun", "all");

        }else{

            i.putExtra("gun", item);

        }

        startActivity(i);

        super.onListItemClick(l, v, position, id);
    }
}
