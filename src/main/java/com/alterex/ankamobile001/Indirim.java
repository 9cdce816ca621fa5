/*
 * Lets the user enter a discount percentage either for a single order line or, when the "genelmi"
 * extra is 1, for all lines at once. onCreate labels the screen with the "malzemeadi" extra or a
 * general notice and prefills any existing percentage. cagir validates the entry, writes it
 * through DatabaseHandler and closes the screen.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Indirim extends Activity {
    Intent intent;
    TextView tv;
    EditText oran;
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indirim);
        
        tv = (TextView)findViewById(R.id.indirimText);
        oran = (EditText)findViewById(R.id.indirimOrani);
        
        intent=getIntent();
        if (intent.getIntExtra("genelmi", 0)==0){
        	tv.setText(intent.getStringExtra("malzemeadi"));	
        } else {
        	tv.setText("Genel Indirim Uygulanacak");
        }
        // A passed discount of 0 leaves the field empty.
        if (intent.getIntExtra("indirim", 0)>0){
        	oran.setText(String.valueOf(intent.getIntExtra("indirim", 0)));
        }
        
        }
       
    public void cagir(View v){
        // Only the indirimUygula view acts; an empty field shows a toast and keeps the screen
        // open.
        if (v.getId()==R.id.indirimUygula){
        	if (oran.getText().length()==0) {Toast.makeText(this, "Indirim Orani Girin", Toast.LENGTH_SHORT).show();
        	} else {
        		// Entries above 100 are rejected; 100 itself is accepted and yields a zero line
        		// total.
        		if (Integer.parseInt(oran.getText().toString())>100){Toast.makeText(this, "Indirim Orani %100 den fazla olamaz!!!", Toast.LENGTH_LONG).show();
        		} else {
        			if (intent.getIntExtra("genelmi", 0)==0){
        		DatabaseHandler db = new DatabaseHandler(this);       		
        		int miktar = intent.getIntExtra("miktar", 0);
        		double fiyat = intent.getDoubleExtra("fiyat", 0F);
        		int kdv = intent.getIntExtra("kdv", 0);
        		int ioran = Integer.parseInt(oran.getText().toString());
        		// The stored line total is quantity times price, reduced by the discount and then
        		// raised by the kdv percentage: 2 × 50.0 at 10% discount and 18 kdv gives 100 ×
        		// 0.9 × 1.18 = 106.2.
        		db.setMalzemeSatirIndirim(intent.getIntExtra("fis_id", 0), ioran, miktar*fiyat*(1-(ioran/(double)100))*(((kdv/(double)100)+1)));
        		db.close();
        		finish();
        			}
        			
        			if (intent.getIntExtra("genelmi", 0)==1){
        				DatabaseHandler db = new DatabaseHandler(this);
        				db.setMalzemeGenelIndirim(Integer.parseInt(oran.getText().toString()));
        				db.close();
        				Toast.makeText(this, "Indirim Uygulandi", Toast.LENGTH_SHORT).show();
        				finish();
        			}
        		}
        	}
        }
    }
}
