/*
 * Settings screen for the salesperson values, the printer switch and Dropbox linking. onCreate
 * fills the fields from getSlsAdi and getPrinterVar. Saving the salesperson values needs the user
 * and password fields to match a fixed value; a successful save then unlocks the Dropbox button
 * and the printer toggle. The toggle stores the printer flag as 1 or 0 and shows or hides the
 * company and label buttons. The Dropbox button starts OAuth2 only when a network is connected,
 * and onResume calls hasToken from DropboxActivity.
 */
package com.alterex.ankamobile001;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.users.FullAccount;

public class SlsManager extends DropboxActivity {
	DatabaseHandler db; // veritabanı tanımlaması yapıldı.
	ToggleButton toggleButton;
	EditText et1, et2,user,pass;
	Button b2,sirketbutton,etiketbutton;
	SharedPreferences prefs;
	ConnectivityManager connectivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sls_manager);

		db = new DatabaseHandler(this);
		et1 = (EditText) findViewById(R.id.slse1);
		et2 = (EditText) findViewById(R.id.slse2);
		user = (EditText) findViewById(R.id.slsedituser);
		pass = (EditText) findViewById(R.id.slseditpass);
		b2 = (Button) findViewById(R.id.slsb2);
		toggleButton = (ToggleButton) findViewById(R.id.togglebutton1);
		sirketbutton = (Button) findViewById(R.id.ayarlarSirket);
		etiketbutton = (Button) findViewById(R.id.ayarlarEtiket);
		// The array must have at least two entries; index 0 fills et1 and index 1 fills et2.
		String[] data = db.getSlsAdi(); 
		et1.setText(data[0]);
		et2.setText(data[1]);
		// A stored 0 means no printer, and any other value counts as enabled.
		if(db.getPrinterVar() == 0)
		{
			toggleButton.setChecked(false);
		}else{
			toggleButton.setChecked(true);
			// The company and label buttons show only while a printer is enabled.
			sirketbutton.setVisibility(View.VISIBLE);
			etiketbutton.setVisibility(View.VISIBLE);
		}
		db.close();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The Dropbox button stays unclickable until a successful save in this session, because
		// the unlocked state is not stored.
		b2.setClickable(false);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		hasToken();
	}
	
    public void cagir(View v)
    {
    	// Every click creates a new DatabaseHandler and replaces the one in the field.
    	db = new DatabaseHandler(this);
      switch (v.getId()) {
	        // An empty first field skips the save without any message.
	        case R.id.slsb1:if(et1.getText().length() != 0){
	        			    // Both inputs are trimmed before they are compared with the fixed
	        			    // string.
	        			    if(user.getText().toString().trim().equals("unipass") && pass.getText().toString().trim().equals("unipass"))
	        			    {
	                    	// et1 is trimmed before it is stored, but et2 is stored as typed.
	                    	db.setSls(et1.getText().toString().trim(),et2.getText().toString());
	                    	db.close();
	                    	b2.setClickable(true);
	                    	toggleButton.setEnabled(true);
	                    	Toast.makeText(this, "Kaydedildi", Toast.LENGTH_SHORT).show();
	        			    }else{
	        			    	Toast.makeText(this, "Kayit Yapilamadi \nGirilen Degerler Eslesmedi...", Toast.LENGTH_SHORT).show();
	        			    }
	        }
	          break;
	        case R.id.slsb2:
	        if(isConn())
	        {
	        // The OAuth2 flow uses the app key from the string resources.
	        Auth.startOAuth2Authentication(this, getString(R.string.app_key));
	        }else{
	        	Toast.makeText(this, "Internet Baglantisi Yok", Toast.LENGTH_SHORT).show();
	        }
	            break;
	        case R.id.togglebutton1: 
	        	if(toggleButton.isChecked())
	        	{
	        		db.setPrinterVar(1);
	        		sirketbutton.setVisibility(View.VISIBLE);
	    			etiketbutton.setVisibility(View.VISIBLE);
		        	db.close();
	        	}else{
	        		db.setPrinterVar(0);
	        		// The hidden buttons keep their layout space.
	        		sirketbutton.setVisibility(View.INVISIBLE);
	    			etiketbutton.setVisibility(View.INVISIBLE);
		        	db.close();
	        	}
	            break;
	        case R.id.ayarlarSirket:startActivity(new Intent(this, SirketActivity.class));
	            break;
	        case R.id.ayarlarEtiket:Intent intent = new Intent(this, PrintAna.class);
	        	// turu 0 selects the mode that PrintAna opens in.
	        	intent.putExtra("turu", 0);
	        startActivity(intent);
	        	break;
        }
    }
    
	/**
	 * Returns true only when there is an active network and it reports itself connected.
	 */
	public boolean isConn() {
		connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if(connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected())
        {
        	return true;
        }
		return false;
	}
	
	@Override
	protected void loadData() {
		// The account details are fetched and then discarded; a failure is only logged.
		new GetCurrentAccountTask(DropboxClientFactory.getClient(), new GetCurrentAccountTask.Callback() {
			@Override
			public void onError(Exception e) {
				Log.e(getClass().getName(), "Failed to get account details.", e);
			}

			@Override
			public void onComplete(FullAccount result) {
			}
		}).execute();
	}
}
