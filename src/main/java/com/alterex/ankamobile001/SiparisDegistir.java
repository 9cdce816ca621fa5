/*
 * Lists saved order headers and gives each one a long-press menu to edit, delete, add or change a
 * note, or email it. The header list is reloaded from DatabaseHandler in every onResume, so
 * changes made in the edit, note or email screens show when the user returns. The header's tip
 * picks the menu wording: 2 for a return, 1 for a visit, anything else for an order. All three
 * menus put their actions at the same indexes, so one switch handles every type.
 */
package com.alterex.ankamobile001;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alterex.ankamobile001.tablolar.StFis;

import java.util.ArrayList;

public class SiparisDegistir extends ListActivity{ 

	DatabaseHandler db = new DatabaseHandler(this);
	ArrayList<StFis> toplam;
	CustomSiparisAdapter csa;
	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
			// The third label depends on whether the header already has a note, so not must not be
			// null.
			final CharSequence[] items = {"Siparisi Degistir","Siparisi Sil",toplam.get(position).not.length()>0?"Not Degistir":"Not Ekle","E-mail Gonder"};
			final CharSequence[] iadeitems = {"Iade yi Degistir","Iade yi Sil",toplam.get(position).not.length()>0?"Not Degistir":"Not Ekle","E-mail Gonder"};
			final CharSequence[] ziyaretitems = {"Siparise Cevir","Ziyareti Sil",toplam.get(position).not.length()>0?"Not Degistir":"Not Ekle","E-mail Gonder"};
			// Example: tip 2 gives iadeitems, tip 1 gives ziyaretitems, and tip 0 or any other
			// value gives items.
			CharSequence[] selitem = (toplam.get(position).tip == 2 ? iadeitems : (toplam.get(position).tip == 1 ? ziyaretitems : items));
			AlertDialog.Builder builder = new AlertDialog.Builder(SiparisDegistir.this);
			builder.setTitle(toplam.get(position).musteri_adi.toString());
			builder.setItems(selitem, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch(which)
					{
					// Editing passes fd=2, kapat=1, the header's tip and id to Form4, and calls
					// setSiparisSil() and then setSiparisDegistir(id) on the database, in that
					// order, before the screen starts.
					case 0: Intent intent = new Intent(SiparisDegistir.this,Form4.class);
					intent.putExtra("fd", 2);
					intent.putExtra("kapat", 1);
					intent.putExtra("satistipi",toplam.get(position).tip);
					intent.putExtra("fisid",toplam.get(position).id);
					db.setSiparisSil();
					db.setSiparisDegistir(toplam.get(position).id);
					intent.putExtra("musteri", toplam.get(position).musteri_adi.toString());
					startActivity(intent);
					break;
					case 1: satirSil(toplam.get(position).id,toplam.get(position).tip);
					break;
					case 2:Intent nIntent = new Intent(SiparisDegistir.this,NotEkle.class);
					nIntent.putExtra("musteri", toplam.get(position).musteri_adi.toString());
					nIntent.putExtra("fis_id",toplam.get(position).id);
					// nottipi 1 tells NotEkle which kind of note is being edited.
					nIntent.putExtra("nottipi",1);
					startActivity(nIntent);
					break;
					case 3:Intent mIntent = new Intent(SiparisDegistir.this,EmailYollaSiparis.class);
					mIntent.putExtra("musteri", toplam.get(position).musteri_adi.toString());
					mIntent.putExtra("fis_id",toplam.get(position).id);
					startActivity(mIntent);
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
    
	protected void onResume() {
		super.onResume();
		// The header list and a new adapter are rebuilt each time, which is how edits and
		// deletions become visible.
		toplam = db.getStFis();
		csa = new CustomSiparisAdapter(this);
		setListAdapter(csa);
	}
	
	public void satirSil(final int id,final int tip)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The confirmation text uses the same tip mapping as the menu.
		builder.setMessage(
			(tip == 2 ? "Iadeyi silmek istediğinizden emin misiniz ?"  : (tip == 1 ? "Ziyareti silmek istediğinizden emin misiniz ?"  : "Siparisi silmek istediğinizden emin misiniz ?")))
		.setCancelable(true)
		.setPositiveButton("Evet",new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				db.setSiparisSil(id);
				db.close();
				// Calling onResume directly reloads the list after the row is deleted.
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
	protected void onDestroy() {
		db.setSiparisSil();
		db.close();
		super.onDestroy();
	}
}
