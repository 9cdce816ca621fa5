/*
 * Lists six report entries and opens the matching screen for the tapped row. The row position
 * picks the activity, so the array order and the switch cases must stay in step. The movement
 * report opens only when external storage is mounted; otherwise a toast is shown.
 */
package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

public class Raporlar extends ListActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Indexes 0 to 5 here match cases 0 to 5 below.
		String[] rapor = { "Bu Ay Sattigim Tum Urunler", "Bu Ay Satmadigim Tum Urunler", "Bu Ay Satis Yaptigim Musteriler" , "Bu Ay Satis Yapmadigim Musteriler" ,"Hareketler" , "Gelistiriciye e-mail Gonder" };
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rapor));

		
	}

	@Override
	protected void onListItemClick(ListView list, View v, int position, long id) {
		
		switch (position) {
		case 0: 
			startActivity(new Intent(this, SattigimTumUrunler.class));
			break;
		case 1: 
			startActivity(new Intent(this, SatmadigimTumUrunler.class));
			break;
		case 2: 
			startActivity(new Intent(this, SatisYaptigimMusteriler.class));
			break;
		case 3: 
			startActivity(new Intent(this, SatisYapmadigimMusteriler.class));
			break;
		case 4: 
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED))
				startActivity(new Intent(this, HareketTarihi.class));
			else
				Toast.makeText(
						this,
						"SD CARD yok...",
						Toast.LENGTH_SHORT).show();

			break;
			
		case 5: 
			startActivity(new Intent(this, EmailYolla.class));
			break;

		
		// Reached only for a position outside the six rows.
		default:
			Toast.makeText(this, "Bu ozellik henuz bitmedi...", Toast.LENGTH_SHORT).show();
			break;
		}
		
		super.onListItemClick(list, v, position, id);
	}
	
	
}
