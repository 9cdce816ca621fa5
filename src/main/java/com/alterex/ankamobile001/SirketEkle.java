/*
 * Form that saves a company code and name through DatabaseHandler.setSirketListesi and then
 * closes, returning to the list screen.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class SirketEkle extends Activity {

	EditText sirketkodu;
	EditText sirketadi;
	DatabaseHandler db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sirket_ekle);
		db = new DatabaseHandler(this);
		sirketkodu = (EditText)findViewById(R.id.sirketkodu);
		sirketadi = (EditText)findViewById(R.id.sirketadi);
	}
	
	public void cagir(View v)
	{
		switch(v.getId())
		{
			// Both fields must be non-empty; the lengths are checked without trimming, so text
			// made only of spaces is accepted.
			case R.id.sirketKayitEkle: if((sirketkodu.getText().length()!= 0) && (sirketadi.getText().length() != 0))
			{
				db.setSirketListesi(sirketkodu.getText().toString(), sirketadi.getText().toString());
				db.close();
				Toast.makeText(this, "Eklendi", Toast.LENGTH_SHORT).show();
				// Finishing returns to SirketActivity, whose onResume reloads the list.
				finish();
			}else{
				Toast.makeText(this, "Bos kayit Yapilamaz...", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}


}
