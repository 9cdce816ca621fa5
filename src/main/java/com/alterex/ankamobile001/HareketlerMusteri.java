/*
 * Shows one customer's archived transactions in a list and, on a long press, offers a dialog of
 * actions that depend on the row's type. onCreate reads the customer from the "musteri" extra and
 * loads the rows from ArchiveDB into toplam. It sorts them in reverse of CustomComparator and sets
 * HareketMusteriAdapter, built for the same customer, as the list adapter. The long-click handler
 * uses the pressed position as an index into toplam, so the adapter's rows are expected in the
 * same order. Picking a dialog item starts a detail activity and passes it the row's time, id and
 * customer name, plus the amount for type 0 and type 2 rows.
 */
package com.alterex.ankamobile001;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alterex.ankamobile001.tablolar.CustomComparator;
import com.alterex.ankamobile001.tablolar.hareketClass;

import java.util.ArrayList;
import java.util.Collections;

public class HareketlerMusteri extends ListActivity{
    /**
     * Rows for the customer, in the order the long-click handler indexes them by list position.
     */
    ArrayList<hareketClass> toplam;
    HareketMusteriAdapter csa;
    Intent intent;
    protected void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);

        intent = getIntent();
        // The database is only needed to load the rows and is closed once the adapter is built.
        ArchiveDB db = new ArchiveDB(HareketlerMusteri.this);

        toplam= db.getMusteriHareketler(intent.getStringExtra("musteri"));
        csa = new HareketMusteriAdapter(HareketlerMusteri.this, intent.getStringExtra("musteri"));
        db.close();

        CustomComparator comparator= new CustomComparator();
        // reverseOrder flips the comparator, so the element CustomComparator ranks last comes
        // first in the list.
        Collections.sort(toplam, Collections.reverseOrder(comparator));

        setListAdapter(csa);

        final AdapterView.OnItemLongClickListener itemListener = new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           int position, long arg3) {
                int i;
                CharSequence[] cs;
                // A type 0 row with a non-empty note gets a second menu item; i is only 1 or 2 and
                // only feeds the choice of cs0 below.
                if (toplam.get(position).getNot().length()>0) {
                    i = 2;
                } else {
                    i = 1;
                }
                CharSequence[] cs0 = null;
                if (i==1){
                    cs0 = new CharSequence[]{"Siparisi Incele"};
                } else if (i == 2){
                    cs0 = new CharSequence[]{"Siparisi Incele", "Siparis Notu Incele"};
                }

                // Type 1 rows get one item, type 10 and 11 rows one item, and type 2 rows always
                // two items whether or not a note exists.
                CharSequence[]  cs1 = new CharSequence[]{"Ziyaret Notu Incele"};
                CharSequence[]  cs2 = new CharSequence[]{"Tahsilati Incele"};
                CharSequence[]  cs3 = new CharSequence[]{"Iade Incele", "Iade Notu Incele"};

                // Type 0 gets cs0, 1 gets cs1, 2 gets cs3, and 10 and 11 share cs2; any other type
                // leaves cs null.
                switch (toplam.get(position).getTip()){
                    case 0: cs = cs0; break;
                    case 1: cs = cs1; break;
                    case 2: cs = cs3; break;
                    case 10: cs = cs2; break;
                    case 11: cs = cs2; break;
                    default: cs = null; break;
                }

                // Creating and showing an Alert Dialog
		        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HareketlerMusteri.this);
                builder.setTitle(toplam.get(position).getMusteri_adi().toString());
                // which is the index of the chosen item within cs, so item 0 is the first label of
                // whatever array the row's type selected.
                builder.setItems(cs, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            // For item 0 exactly one of these type checks matches: types 0 and 2
                            // go to HareketSiparisAyrintisi with the amount, type 1 to
                            // SiparisNotuIncele, type 10 to NakitIncele and type 11 to CekIncele.
                            case 0: if (toplam.get(position).getTip()==0){
                                        Intent siparisayrintisi= new Intent(HareketlerMusteri.this, HareketSiparisAyrintisi.class);
                                        siparisayrintisi.putExtra("tarih", toplam.get(position).getSaat());
                                        siparisayrintisi.putExtra("fisid", toplam.get(position).getId());
                                        // The amount travels as a string, e.g. 125.5 becomes
                                        // "125.5".
                                        siparisayrintisi.putExtra("tutar", String.valueOf(toplam.get(position).getTutar()));
                                        siparisayrintisi.putExtra("musteri", toplam.get(position).getMusteri_adi().toString());
                                        startActivity(siparisayrintisi);
                                    }
                                    if (toplam.get(position).getTip()==1){
                                        Intent ziyaretayrintisi = new Intent(HareketlerMusteri.this, SiparisNotuIncele.class);
                                        ziyaretayrintisi.putExtra("tarih", toplam.get(position).getSaat());
                                        ziyaretayrintisi.putExtra("fisid", toplam.get(position).getId());
                                        ziyaretayrintisi.putExtra("musteri", toplam.get(position).getMusteri_adi().toString());
                                        startActivity(ziyaretayrintisi);
                                    }
                                    if (toplam.get(position).getTip()==2){
                                        Intent iadeayrintisi= new Intent(HareketlerMusteri.this, HareketSiparisAyrintisi.class);
                                        iadeayrintisi.putExtra("tarih", toplam.get(position).getSaat());
                                        iadeayrintisi.putExtra("fisid", toplam.get(position).getId());
                                        iadeayrintisi.putExtra("tutar", String.valueOf(toplam.get(position).getTutar()));
                                        iadeayrintisi.putExtra("musteri", toplam.get(position).getMusteri_adi().toString());
                                        startActivity(iadeayrintisi);
                                    }
                                    if (toplam.get(position).getTip()==10){
                                        Intent tahsilatayrintisi= new Intent(HareketlerMusteri.this, NakitIncele.class);
                                        tahsilatayrintisi.putExtra("tarih", toplam.get(position).getSaat());
                                        tahsilatayrintisi.putExtra("fisid", toplam.get(position).getId());
                                        tahsilatayrintisi.putExtra("musteri", toplam.get(position).getMusteri_adi().toString());
                                        startActivity(tahsilatayrintisi);
                                    }
                                    if (toplam.get(position).getTip()==11){
                                        Intent cekayrintisi= new Intent(HareketlerMusteri.this, CekIncele.class);
                                        cekayrintisi.putExtra("tarih", toplam.get(position).getSaat());
                                        cekayrintisi.putExtra("fisid", toplam.get(position).getId());
                                        cekayrintisi.putExtra("musteri", toplam.get(position).getMusteri_adi().toString());
                                        startActivity(cekayrintisi);
                                    }
                                    break;
                            // Item 1 exists only for type 0 rows with a note and for type 2 rows,
                            // and opens SiparisNotuIncele for both, without an amount. Example: a
                            // type 0 row whose note is "x" shows two items; choosing the second
                            // sends which=1 here.
                            case 1: {
                                        Intent notayrintisi= new Intent(HareketlerMusteri.this, SiparisNotuIncele.class);
                                        notayrintisi.putExtra("tarih", toplam.get(position).getSaat());
                                        notayrintisi.putExtra("fisid", toplam.get(position).getId());
                                        notayrintisi.putExtra("musteri", toplam.get(position).getMusteri_adi().toString());
                                        startActivity(notayrintisi);
                                    }
                        }
                    }
                });

                // Creating and displaying a simple Alert dialog
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // Returning false reports the long press as not consumed.
                return false;
            }
        };
        getListView().setOnItemLongClickListener(itemListener);
	}

}
