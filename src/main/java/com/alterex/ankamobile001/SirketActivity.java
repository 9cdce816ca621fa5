/*
 * Lists company records and lets the user add or delete them. The list is read in onResume, so a
 * record saved in SirketEkle appears on return. A long press offers a single delete option, which
 * asks for confirmation, deletes the record by id and reloads the list by calling onResume.
 */
package com.alterex.ankamobile001;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alterex.ankamobile001.tablolar.SirketClass;

import java.util.ArrayList;

public class SirketActivity extends ListActivity {

	DatabaseHandler db;
	ArrayList<SirketClass> listem;
	CustomSirketAdapter csa;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sirket);
		db = new DatabaseHandler(this);
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
		
			public boolean onItemLongClick(AdapterView<?> arg0, View v,
					int pos, long id) {
					final CharSequence[] items = {"Kayit Sil"};
					AlertDialog.Builder builder = new AlertDialog.Builder(SirketActivity.this);
					builder.setItems(items, new DialogInterface.OnClickListener() {
					
						public void onClick(DialogInterface dialog, int which) {
							switch(which)
							{
							// The position is resolved against listem when the option is clicked,
							// using the list loaded at the last onResume.
							case 0: satirSil(listem.get(pos).getId());
							break;
							}
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
	}
	@Override
	protected void onResume() {
		// The list is read and the database closed before the adapter is rebuilt.
		listem = db.getSirketListesi();
		db.close();
		csa = new CustomSirketAdapter(this);
		setListAdapter(csa);
		super.onResume();
		
	}
	
	public void cagir(View v)
	{
		switch(v.getId())
		{
			// Opens the entry form; the new record shows up through onResume when this screen
			// comes back.
			case R.id.slsEkleButton: startActivity(new Intent(this,SirketEkle.class));
			break;
		}
	}
	
	public void satirSil(final int Sirketid)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Kaydi silmek istediğinizden emin misiniz ?")
		.setCancelable(true)
		.setPositiveButton("Evet",new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				db.silSirket(Sirketid);
				db.close();
				// Reloads the list so the deleted record disappears.
				onResume();
			}
		})
		.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}
}
