/*
 * Main menu screen whose six buttons open the order, report, transfer and payment screens. Each
 * time the screen comes back to the front, onResume reads the two-element name array from
 * DatabaseHandler. If the first element is set, the array is shown and the buttons are made
 * clickable. If it is null, a prompt is shown and the buttons are made unclickable. cagir sends
 * each button's view id to the matching activity, and the options menu opens SlsManager.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AnaActivity extends Activity {
    /**
     * Filled once in onCreate and only updated again in onResume.
     */
    TextView et1;
    /**
     * b4, b5 and b6 are bound to f1raporlar, f1sent and f1tahs, not to ids numbered like the first
     * three.
     */
    Button b1,b2,b3,b4,b5,b6;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ana);

        et1=(TextView)findViewById(R.id.f1t2);
        b1=(Button)findViewById(R.id.f1b1);
        b2=(Button)findViewById(R.id.f1b2);
        b3=(Button)findViewById(R.id.f1b3);
        b4=(Button)findViewById(R.id.f1raporlar);
        b5=(Button)findViewById(R.id.f1sent);
        b6=(Button)findViewById(R.id.f1tahs);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This runs on every resume rather than only in onCreate, so a code saved on another
        // screen (such as SlsManager from the menu) shows up and unlocks the buttons as soon as
        // the user returns.
        DatabaseHandler db=new DatabaseHandler(this);
        String [] slsAdi=db.getSlsAdi();
        // Only the first element decides the state; the second is appended after two spaces even
        // if it is null.
        if(slsAdi[0]!=null)
        {
            et1.setText(slsAdi[0]+"  "+slsAdi[1]);
            b1.setClickable(true);
            b2.setClickable(true);
            b3.setClickable(true);
            b4.setClickable(true);
            b5.setClickable(true);
            b6.setClickable(true);
        }
        else
        {
            et1.setText("Pazarlamaci Kodu Girin !!!!!!!!");
            b1.setClickable(false);
            b2.setClickable(false);
            b3.setClickable(false);
            b4.setClickable(false);
            b5.setClickable(false);
            b6.setClickable(false);
        }
        // The handler is opened and closed within this one call, so no connection is held while
        // the screen is paused.
        db.close();
    }


    /**
     * Chooses the target by the clicked view's id; any id not listed here only shows a short toast
     * and starts nothing.
     */
    public void cagir(View v)  // Activitylere ulasmak icin kullanilan button fonksiyonu
    {
        Intent i;
        switch(v.getId())
        {
            case R.id.f1b1:
                i=new Intent(this,Form2.class); // siparis girme frame
                startActivity(i);
                break;
            case R.id.f1b2:
                i=new Intent(this,SiparisDegistir.class);  // siparis degistirme frame
                startActivity(i);
                break;
            case R.id.f1b3: // iletisim (veri aktarimi) sayfasi
                i=new Intent(this,Transme.class);
                startActivity(i);
                break;
            case R.id.f1tahs:
                i=new Intent(this,Tahsilatlar.class); // tahsilat ekrani
                startActivity(i);
                break;
            case R.id.f1raporlar: // arsivdeki rapor ekrani
                i=new Intent(this,Raporlar.class);
                startActivity(i);
                break;
            case R.id.f1sent:
                i=new Intent(this,GonderilmisSiparisler.class);
                startActivity(i);
                break;
            default:
                Toast.makeText(this,"Bu Ozellik Henuz Bitmedi",Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ana, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_settings) {

            // After starting SlsManager, the call still falls through to the superclass, so its
            // return value is returned for every item.
            Intent i=new Intent(this,SlsManager.class);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }
}
