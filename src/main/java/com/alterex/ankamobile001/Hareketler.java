/*
 * List screen of all movements recorded on the date in the "tarih" extra, each carrying a type
 * code (0, 1, 2, 10, 11 and others). toplam is loaded from ArchiveDB.getGenelHareketler and sorted
 * with CustomComparator, while a separate HareketAdapter built from the same date supplies the
 * visible rows. A long press builds a menu chosen by the row's type, and the dialog handler maps
 * the chosen index back to an action for that type. The action is one of three: opening a detail
 * or note screen with the date, id and customer, or copying an order through DatabaseHandler after
 * a debt check on the customer.
 */
package com.alterex.ankamobile001;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.CustomComparator;
import com.alterex.ankamobile001.tablolar.Kapan;
import com.alterex.ankamobile001.tablolar.MusteriClass;
import com.alterex.ankamobile001.tablolar.hareketClass;

import java.util.ArrayList;
import java.util.Collections;

public class Hareketler extends ListActivity {
    ArrayList<hareketClass> toplam;
    HareketAdapter csa;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        ArchiveDB db = new ArchiveDB(this);
        toplam = db.getGenelHareketler(intent.getStringExtra("tarih"));
        // The adapter loads its own rows; the long-press handler indexes toplam by list position,
        // so the adapter's order must match toplam after the sort below.
        csa = new HareketAdapter(this, null, intent.getStringExtra("tarih"), 1);

        db.close();
        // Sorting happens after the adapter is created and affects only toplam, the list that ps
        // indexes in the handler.
        Collections.sort(toplam, new CustomComparator());
        setListAdapter(csa);
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View arg1, int ps,
                                           long id) {
                CharSequence secim[];
                // Menus for type 0 hold view, note and copy when the order has a note (indices 0,
                // 1, 2), or view and copy when it has none (0, 1); getNot must be non-null.
                if (toplam.get(ps).getNot().length() > 0) {
                    CharSequence sec[] = new CharSequence[3];
                    sec[0] = "Siparisi Incele";
                    sec[1] = "Siparis Notu Incele";
                    sec[2]="Kopyala";
                    secim = sec;

                } else {
                    CharSequence sec[] = new CharSequence[2];
                    sec[0] = "Siparisi Incele";
                    sec[1]="Kopyala";

                    secim = sec;
                }

                CharSequence seczc[] = new CharSequence[1];
                seczc[0] = "Ziyaret Notu Incele";
                CharSequence secth[] = new CharSequence[1];
                secth[0] = "Tahsilati Incele";
                CharSequence secih[] = new CharSequence[2];
                secih[0] = "Iade Incele";
                secih[1] = "Iade Notu Incele";

                // Non-order types replace the order menu: 1 gets one entry, 10 and 11 share one
                // entry, 2 gets view and note. Any other type passes null items, and the dialog
                // shows only its title.
                switch (toplam.get(ps).getTip()) {
                    case 0:
                        break;
                    case 1:
                        secim = seczc;
                        break;
                    case 10:
                        secim = secth;
                        break;
                    case 11:
                        secim = secth;
                        break;
                    case 2:
                        secim = secih;
                        break;
                    default:
                        secim = null;
                        break;

                }

                AlertDialog.Builder builder = new AlertDialog.Builder(Hareketler.this);
                builder.setTitle(toplam.get(ps).getMusteri_adi().toString());
                builder.setItems(secim, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // This handle is opened on every menu choice, used by the copy action and
                        // closed after the switch.
                        DatabaseHandler db = new DatabaseHandler(Hareketler.this);

                        switch (item) {

                            case 0:
                                // Index 0 is the first "Incele" entry in every menu, so the type
                                // alone decides the screen: 0 and 2 go to HareketSiparisAyrintisi
                                // with the total, 1 to SiparisNotuIncele, 10 to NakitIncele and 11
                                // to CekIncele.
                                if (toplam.get(ps).getTip() == 0) {
                                    Intent intent = new Intent(Hareketler.this, HareketSiparisAyrintisi.class);
                                    intent.putExtra("tarih", Hareketler.this.intent.getStringExtra("tarih"));
                                    intent.putExtra("fisid", toplam.get(ps).getId());
                                    intent.putExtra("tutar", String.valueOf(toplam.get(ps).getTutar()));
                                    intent.putExtra("musteri", toplam.get(ps).getMusteri_adi().toString());
                                    startActivity(intent);
                                }
                                if (toplam.get(ps).getTip() == 1) {
                                    Intent i = new Intent(Hareketler.this, SiparisNotuIncele.class);
                                    // The Intent named intent in the type 0 block is scoped to
                                    // that block, so here intent is the activity's field holding
                                    // "tarih".
                                    i.putExtra("tarih", intent.getStringExtra("tarih"));
                                    i.putExtra("fisid", toplam.get(ps).getId());
                                    i.putExtra("musteri", toplam.get(ps).getMusteri_adi().toString());
                                    startActivity(i);
                                }
                                // Type 2 opens the same detail screen as an order, with its
                                // "tutar".
                                if (toplam.get(ps).getTip() == 2) {
                                    Intent i = new Intent(Hareketler.this, HareketSiparisAyrintisi.class);
                                    i.putExtra("tarih", intent.getStringExtra("tarih"));
                                    i.putExtra("fisid", toplam.get(ps).getId());
                                    i.putExtra("tutar", String.valueOf(toplam.get(ps).getTutar()));
                                    i.putExtra("musteri", toplam.get(ps).getMusteri_adi().toString());
                                    startActivity(i);
                                }
                                if (toplam.get(ps).getTip() == 10) {
                                    Intent i = new Intent(Hareketler.this, NakitIncele.class);
                                    i.putExtra("tarih", intent.getStringExtra("tarih"));
                                    i.putExtra("fisid", toplam.get(ps).getId());
                                    i.putExtra("musteri", toplam.get(ps).getMusteri_adi().toString());
                                    startActivity(i);
                                }
                                if (toplam.get(ps).getTip() == 11) {
                                    Intent i = new Intent(Hareketler.this, CekIncele.class);
                                    i.putExtra("tarih", intent.getStringExtra("tarih"));
                                    i.putExtra("fisid", toplam.get(ps).getId());
                                    i.putExtra("musteri", toplam.get(ps).getMusteri_adi().toString());
                                    startActivity(i);
                                }
                                break;
                            case 1:
                                // Only an order without a note has "Kopyala" at position 1
                                if (toplam.get(ps).getTip() == 0 && toplam.get(ps).getNot().length() == 0) {
                                    DatabaseHandler dbs = new DatabaseHandler(Hareketler.this);
                                    // The customer code is looked up from the displayed name, and
                                    // the open items for that code feed the debt total below.
                                    ArrayList<Kapan> kapan = dbs.getKapanmamislarForLimit(dbs.getMusteriKodu(toplam.get(ps).getMusteri_adi()));
                                    MusteriClass must = dbs.getMusteriClass(toplam.get(ps).getMusteri_adi());
                                    // An empty haric counts as 0; any other value must parse as an
                                    // integer.
                                    int haric = Integer.parseInt(must.getHaric().length() > 0 ? must.getHaric() : "0");
                                    double borc = 0.0;
                                    for (Kapan k : kapan) {
                                        // Each open item's getKirmizi value must parse as a
                                        // double; for example, items of 100.0 and 50.0 give a borc
                                        // of 150.0.
                                        borc += Double.parseDouble(k.getKirmizi());
                                    }
                                    dbs.close();
                                    // Copying is refused only when haric is 0 or less and borc is
                                    // above zero: haric 0 with borc 150.0 is refused, haric 1 with
                                    // borc 150.0 copies, and haric 0 with borc 0.0 copies.
                                    if (haric <= 0 && !(borc <= 0)) {
                                        msg("Müşterinin ödemesi gereken borcu olduğundan kopyalanamadı...");
                                    } else {
                                        // The copy uses the handler opened at the top of onClick,
                                        // because dbs was already closed above.
                                        db.setSiparisKopyala(Hareketler.this,toplam.get(ps).getId());
                                        msg("Islem Tamamlandi");
                                    }
                                }else {
                                    // Reached for a type 0 order that has a note and for a type 2
                                    // return, whose index 1 entries both open SiparisNotuIncele.
                                    Intent i = new Intent(Hareketler.this, SiparisNotuIncele.class);
                                    i.putExtra("tarih", intent.getStringExtra("tarih"));
                                    i.putExtra("fisid", toplam.get(ps).getId());
                                    i.putExtra("musteri", toplam.get(ps).getMusteri_adi().toString());
                                    startActivity(i);

                                }

                                break;
                            case 2:
                                // Index 2 exists only in the three-entry menu of an order with a
                                // note, where it is "Kopyala"; the steps repeat the debt check
                                // used for index 1.
                                if (toplam.get(ps).getTip() == 0) {
                                    //Siparis Kopyala
                                    DatabaseHandler dbs = new DatabaseHandler(Hareketler.this);
                                    ArrayList<Kapan> kapan = dbs.getKapanmamislarForLimit(dbs.getMusteriKodu(toplam.get(ps).getMusteri_adi()));
                                    MusteriClass must = dbs.getMusteriClass(toplam.get(ps).getMusteri_adi());
                                    int haric = Integer.parseInt(must.getHaric().length() > 0 ? must.getHaric() : "0");
                                    double borc = 0.0;
                                    for (Kapan k : kapan) {
                                        borc += Double.parseDouble(k.getKirmizi());
                                    }
                                    dbs.close();
                                    if (haric <= 0 && !(borc <= 0)) {
                                        msg("Müşterinin ödemesi gereken borcu olduğundan kopyalanamadı...");
                                    } else {
                                        db.setSiparisKopyala(Hareketler.this,toplam.get(ps).getId());
                                        msg("Islem Tamamlandi");
                                    }

                                }
                                break;
                        }
                        db.close();
                    }
                });

                builder.create().show();


                return false;
            }

        });

    }

    private void msg(String m){
        // Feedback for the copy action is shown as a long toast on this activity.
        Toast.makeText(this, m, Toast.LENGTH_LONG).show();
    }
}
