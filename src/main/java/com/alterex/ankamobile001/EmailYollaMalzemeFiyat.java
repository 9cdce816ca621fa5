/*
 * Prepares an email that lists material prices for one product group and firm, then sends it
 * through the user's email app. onCreate reads the "urungrupadi" and "fir" extras, fetches the
 * matching Fiyat rows and pre-fills the body with a header and one line per row. The user can edit
 * the body before sending. cagir checks the recipient with isEmailValid, then requires a subject
 * and body, and only then builds the ACTION_SEND intent.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.Fiyat;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailYollaMalzemeFiyat extends Activity {

    EditText kime;
    EditText konu;
    EditText mesaj;

    Intent intent;
    ArrayList<Fiyat> toplam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_yolla_malzeme_fiyat);

        kime=(EditText)findViewById(R.id.emailSiparisKime);
        konu=(EditText)findViewById(R.id.emailSiparisKonu);
        mesaj=(EditText)findViewById(R.id.emailSiparisMesaj);

        intent = getIntent();
        DatabaseHandler db = new DatabaseHandler(this);

        toplam = db.getMalzemeListesi(intent.getStringExtra("urungrupadi"), intent.getStringExtra("fir"));
        StringBuilder sb = new StringBuilder();
        // The body starts with the group name and then the firm name, each on its own line using
        // the platform line separator.
        sb.append(intent.getStringExtra("urungrupadi")).append(System.getProperty("line.separator"));
        sb.append(intent.getStringExtra("fir")).append(System.getProperty("line.separator"));
        for(Fiyat fiyat:toplam){
            // One line per material, for example malzeme "Vida" with price 12.5 gives "Vida\t =
            // 12.5".
            sb.append(fiyat.getMalzeme_adi() + "\t = " + String.valueOf(fiyat.getFiyat())).append(System.getProperty("line.separator"));

        }
        db.close();
        mesaj.setText(sb.toString());

    }

    public void cagir(View view) {

        if(view.getId() == R.id.emailSiparisGonder){

            // The address is trimmed before the check, so leading or trailing spaces do not make
            // it fail.
            boolean isEmailValid = isEmailValid(kime.getText().toString().trim());

            if(isEmailValid){
            if(konu.getText().length() != 0 && mesaj.getText().length() != 0){
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {kime.getText().toString()});
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, konu.getText().toString());
                i.putExtra(android.content.Intent.EXTRA_TEXT, mesaj.getText().toString());
                i.setType("message/rfc822");
                try
                {
                    startActivity(Intent.createChooser(i, "E-mail Yolla : "));
                }
                catch (ActivityNotFoundException ex)
                {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                // The screen closes after the chooser opens or after the no-client toast.
                finish();
            }
            else{
                Toast.makeText(this, "Gerekli Yerleri Doldurun", Toast.LENGTH_SHORT).show();
            }
            }
            else{
                Toast.makeText(this, "Email adresi dogrulanamadi !!!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }
}
