package com.alterex.ankamobile001;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.alterex.ankamobile001.tablolar.StFis;

/**
 * Lists sent orders; a long press emails one or puts it back among the unsent. The menu emails
 * or prints the whole list.
 */
public class GonderilmisSiparisler extends ListActivity{ 

	DatabaseHandler db = new DatabaseHandler(this);
	CustomSiparisAdapterSent csa;
	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
			final StFis fis = csa.getItem(position);
			final CharSequence[] items = {"E-mail Gonder","Gonderilmemislere Geri Al"};
			AlertDialog.Builder builder = new AlertDialog.Builder(GonderilmisSiparisler.this);
			builder.setTitle(fis.musteri_adi);
			builder.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch(which)
					{
					case 0:Intent mIntent = new Intent(GonderilmisSiparisler.this,EmailYollaSiparis.class);
					mIntent.putExtra("musteri", fis.musteri_adi);
					mIntent.putExtra("fis_id",fis.id);
					startActivity(mIntent);
					break;
					case 1: geriAl(fis.id);
					}
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
				return true;
			}
		});
	}
    
	/**
	 * Rebuilds the adapter on every resume, so an order put back leaves the list.
	 */
	protected void onResume() {
		super.onResume();
		csa = new CustomSiparisAdapterSent(this);
		setListAdapter(csa);
	}
	
	public void geriAl(final int id)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Siparisi gonderilmemislere geri almak istediğinizden emin misiniz ?")
		.setCancelable(true)
		.setPositiveButton("Evet",new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				db.setMoveSiparis(id);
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.gonderilmis_siparisler, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.gonderilmisEmail:
			Intent intent = new Intent(this, EmailYollaSiparis.class);
			intent.putExtra("tipi", 1);
			startActivity(intent);
			break;
		case R.id.gonderilmisYazdir:
			startActivity(new Intent(this, PrintNewActivity.class));
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
