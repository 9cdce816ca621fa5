/*
 * Screen listing the lines of one receipt, chosen by the "tarih", "musteri" and "fisid" extras;
 * the customer name and the "tutar" total are shown as passed in. Each onResume queries ArchiveDB
 * twice: once into toplam for the long-press handler, and once through a new HareketSiparisAdapter
 * for display. Both use the same getStline arguments, which keeps list positions aligned with
 * toplam. A long press opens a dialog that leads to MalzemeAyrintisi for the line, or to NotEkle
 * when the line has a note. cagir closes the screen.
 */
package com.alterex.ankamobile001;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.SiparisArchive;

import java.util.ArrayList;

public class HareketSiparisAyrintisi extends ListActivity {
    Intent intent;
    ArrayList<SiparisArchive> toplam;
    HareketSiparisAdapter cla;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hareket_siparis_ayrintisi);

    }

    @Override
    protected void onResume() {
        // The data is reloaded on every resume, so returning from a child screen shows current
        // lines and installs a fresh listener.
        intent=getIntent();
        ArchiveDB db =new ArchiveDB(this);
        // The ps received by the long-press listener indexes toplam, so toplam must list the same
        // lines in the same order as the adapter.
        toplam=db.getStline(intent.getStringExtra("tarih"), intent.getStringExtra("musteri"), intent.getIntExtra("fisid",0));
        cla=new HareketSiparisAdapter(this,intent.getStringExtra("tarih"), intent.getStringExtra("musteri"), intent.getIntExtra("fisid",0));
        setListAdapter(cla);
        db.close();
        ((TextView)findViewById(R.id.musteriSiparisA)).setText(intent.getStringExtra("musteri"));
        ((TextView)findViewById(R.id.sipToplam)).setText(intent.getStringExtra("tutar"));
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View arg1, int ps,
                                           long id) {
                CharSequence sec[];
                // "Malzeme Incele" is at index 0 in both menus, so case 0 below serves both; index
                // 1 exists only when the line has a note.
                if (toplam.get(ps).aciklama.length() > 0) {
                    CharSequence secim[]=new CharSequence[2];
                    secim[0] = "Malzeme Incele";
                    secim[1] = "Not Incele";
                    sec=secim;
                }else
                {
                    CharSequence secim2[]=new CharSequence[1];
                    secim2[0] = "Malzeme Incele";
                    sec=secim2;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(HareketSiparisAyrintisi.this);
                builder.setTitle(toplam.get(ps).malzeme_adi.toString());
                builder.setItems(sec, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        switch (item) {

                            case 0:
                                Intent intent = new Intent(HareketSiparisAyrintisi.this, MalzemeAyrintisi.class);
                                intent.putExtra("musteri", toplam.get(ps).malzeme_adi.toString());
                                // The material name travels under "musteri" and the line's id
                                // under "fisid", the keys the next screen reads.
                                intent.putExtra("fisid",toplam.get(ps).id);
                                startActivity(intent);
                                break;
                            case 1:
                                Intent i=new Intent(HareketSiparisAyrintisi.this, NotEkle.class);
                                i.putExtra("musteri", toplam.get(ps).malzeme_adi.toString());
                                i.putExtra("nottipi",11);
                                i.putExtra("fis_id",toplam.get(ps).id);
                                startActivity(i);
                                break;
                        }

                    }
                });
                builder.create().show();

                // Returning false reports the long press as unhandled, so the list view may still
                // run its own long-press fallback after the dialog is shown.
                return false;
            }

        });
        super.onResume();
    }

    /**
     * Click handler shared by views; it acts only for the siparisAkapat button and finishes the
     * activity.
     */
    public void cagir(View v)
    {
        if (v.getId()==R.id.siparisAkapat)
        {
            this.finish();
        }
    }

}
