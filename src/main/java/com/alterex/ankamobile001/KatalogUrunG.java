/*
 * Lists the product groups of one firm's catalogue and opens KatalogImg for the tapped group. The
 * groups are the subfolder names inside ankamobile/<fir>/ on external storage. If the ankamobile
 * folder or the firm's folder is missing, a toast names the missing folder and the list stays
 * empty.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;

public class KatalogUrunG extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_katalog_urun_g);
		File f = new File(Environment.getExternalStorageDirectory()+"/ankamobile/");
		if (f.exists() && f.isDirectory()){
			Intent i = getIntent();
			// The firm arrives under "fir" but is forwarded as "firma"; it is final so the click
			// listener can read it.
			final String firma = i.getStringExtra("fir");
			File f1 = new File(Environment.getExternalStorageDirectory()+"/ankamobile/"+firma+"/");
			if (f1.exists() && f1.isDirectory()){
				// Plain files beside the folders are filtered out, so an image at firm level never
				// appears as a group.
				String[] grup = f1.list(new FilenameFilter() {
					// only folders are groups; KatalogImg lists the images inside one
					public boolean accept(File dir, String name) {
						return new File(dir, name).isDirectory();
					}
				});
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, grup);
		        final ListView lv = (ListView)findViewById(R.id.katalogurungrubu);
		        lv.setAdapter(adapter);
		        
		        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {	
						Intent i = new Intent(KatalogUrunG.this, KatalogImg.class);
						i.putExtra("firma", firma);
						// The group passed on is the clicked row's text, which is the folder name.
						i.putExtra("grup", lv.getItemAtPosition(position).toString());
						startActivity(i);
					}
		        	
		        });
			}
			else Toast.makeText(this, "ankamobile Klasoru Icerisinde "+firma+" Klasoru Yok..", Toast.LENGTH_LONG).show();
		}
		else Toast.makeText(this, "SD CARD Icerisinde ankamobile Klasoru Yok..", Toast.LENGTH_LONG).show();
	}

	/**
	 * Inflates the katalog_urun_g menu; returning true lets it be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.katalog_urun_g, menu);
		return true;
	}

}
