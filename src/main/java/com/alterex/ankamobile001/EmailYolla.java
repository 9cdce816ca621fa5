/*
 * Lets the user write a subject and body and hands them to an email app the user picks, addressed
 * to one fixed recipient. onCreate binds the two fields. cagir, the send button's click handler,
 * checks that both fields are filled before it builds an ACTION_SEND intent.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class EmailYolla extends Activity  {

    EditText konu;
    EditText mesaj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_yolla);

        konu=(EditText)findViewById(R.id.emailSubject);
        mesaj=(EditText)findViewById(R.id.emailBody);
    }

    public void cagir(View view) {

        if(view.getId() == R.id.emailGonderButon)
        {
            // Both subject and body must be non-empty; otherwise only a toast is shown and the
            // screen stays open.
            if(konu.getText().length() != 0 && mesaj.getText().length() != 0){
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"orders@mail.example"});
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, konu.getText().toString());
                i.putExtra(android.content.Intent.EXTRA_TEXT, mesaj.getText().toString());
                // The message/rfc822 type narrows the chooser to apps that handle email messages.
                i.setType("message/rfc822");
                try
                {
                    startActivity(Intent.createChooser(i, "E-mail Yolla : "));
                }
                catch (ActivityNotFoundException ex)
                {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                // finish runs whether or not an email client was found, so the screen closes after
                // either outcome.
                finish();
            }
            else{
                Toast.makeText(this, "Gerekli Yerleri Doldurun", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
