/*
 * Shows three risk figures for the customer named in the "must" extra. The name is turned into a
 * customer code, that code's risk rows are read, and each row's values are parsed as doubles and
 * shown with two decimals. The finally block closes the database even when parsing fails.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.Risk;

import java.util.ArrayList;

public class RiskDurum extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_durum);

        TextView t1 = (TextView)findViewById(R.id.riskt1);
        TextView t2 = (TextView)findViewById(R.id.riskt2);
        TextView t3 = (TextView)findViewById(R.id.riskt3);
  
        Intent i = getIntent();
		
        DatabaseHandler db = new DatabaseHandler(this);
        try{
        
	        ArrayList<Risk> riskArray = db.getRiskDurumu(db.getMusteriKodu(i.getStringExtra("must")));
	        
			// With several rows each pass overwrites the views, so the last row's figures remain;
			// with none the views keep their layout text.
			if (riskArray.size() > 0)
				for (Risk d : riskArray) {
					// String.format uses the default locale, so 1234.5 shows as "1234.50", or
					// "1234,50" under a decimal-comma locale; a non-numeric string makes
					// parseDouble throw NumberFormatException.
					t1.setText("Musteri Risk Limiti : " + String.format("%.2f",Double.parseDouble(d.getTahsiledilmemiscek())));
					t2.setText("Mevcut Borc : " + String.format("%.2f",Double.parseDouble(d.getMevcutrisk())));
					t3.setText("Yazilabilir Siparis Tutari : " + String.format("%.2f",Double.parseDouble(d.getToplamrisk())));
				}
			
        } finally{	
        	db.close();
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.risk_durum, menu);
		return true;
	}

}
