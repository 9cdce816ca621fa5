/*
 * Prepares an order summary email and sends it through the user's email app. onCreate chooses the
 * body from the "tipi" extra. Type 0, which is also the default when the extra is absent, writes
 * the "musteri" name followed by the lines that setSiparisGonder returns for "fis_id". Type 1
 * writes the customer name of each StFis from getGonderilmisSiparisler. cagir then checks the
 * recipient, the subject and the body in that order before it builds the ACTION_SEND intent.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.StFis;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailYollaSiparis extends Activity {

    EditText kime;
    EditText konu;
    EditText mesaj;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_yolla_siparis);

        kime=(EditText)findViewById(R.id.emailSiparisKime);
        konu=(EditText)findViewById(R.id.emailSiparisKonu);
        mesaj=(EditText)findViewById(R.id.emailSiparisMesaj);

        intent = getIntent();
        DatabaseHandler db = new DatabaseHandler(this);
        // This list is fetched every time the screen opens, although only type 1 uses it.
        List<StFis> sipDetLists = db.getGonderilmisSiparisler();
        StringBuilder sb = new StringBuilder();

        // Any other tipi value appends nothing, so the body stays empty and sending is refused
        // until the user types a message.
        switch (intent.getIntExtra("tipi", 0)){
            case 0: sb.append(intent.getStringExtra("musteri")).append(System.getProperty("line.separator"));
                    // fis_id defaults to 0 when the extra is missing.
                    List<String> detay = db.setSiparisGonder(intent.getIntExtra("fis_id", 0));
                    for(String de:detay){
                        sb.append(de).append(System.getProperty("line.separator"));
                    }
                    break;
            case 1: for(StFis rn : sipDetLists){
                        sb.append(rn.musteri_adi).append(System.getProperty("line.separator"));
                    }
                    break;
        }
        db.close();
        mesaj.setText(sb.toString());
    }

    public void cagir(View view) {

        if(view.getId() == R.id.emailSiparisGonder){

            // The trimmed address is validated, so surrounding spaces do not cause a rejection.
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
