/*
 * Adapter that shows the lines of one receipt in a list, picked by date, customer and receipt id.
 * The constructor queries ArchiveDB once and keeps the result, so the rows are a snapshot taken at
 * construction. getView inflates the activity_kap layout or reuses a recycled row through a
 * ViewHolder stored in the view's tag, then fills in the amount, quantity, material name, discount
 * and a note marker.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterex.ankamobile001.tablolar.SiparisArchive;

import java.util.ArrayList;

public class HareketSiparisAdapter extends BaseAdapter
{

    private ArrayList<SiparisArchive> notlar;
    private LayoutInflater mInflater;

    public HareketSiparisAdapter(Context context,String tarih,String musteri,int fisid) {
        mInflater = LayoutInflater.from(context);
        notlar=new ArrayList<SiparisArchive>();
        // The database is opened, queried and closed inside the constructor, so the adapter never
        // holds an open database.
        ArchiveDB db= new ArchiveDB(context);
        db.getWritableDatabase();
        // This replaces the empty list from the line above with the query result; getCount and
        // getItem then need that result to be non-null.
        notlar=db.getStline(tarih,musteri,fisid);
        db.close();
    }

    public int getCount() {
        return notlar.size();
    }

    public SiparisArchive getItem(int position) {
        return notlar.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as the item id, because the list entries carry no separate
        // stable id here.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

               final ViewHolder holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.activity_kap, null);
                    holder = new ViewHolder();
                    holder.malzeme=(TextView)convertView.findViewById(R.id.kapMalzeme);
                    holder.tutar=(TextView)convertView.findViewById(R.id.kapTutar);
                    holder.miktar=(TextView)convertView.findViewById(R.id.kapMiktar);
                    holder.indirim=(TextView)convertView.findViewById(R.id.kapIndirim);
                    holder.aciklama=(TextView)convertView.findViewById(R.id.kapAciklama);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The amount is formatted to two decimals in the default locale, so 12.5 becomes
                // "12.50" or "12,50" depending on the device.
                String tutar=String.format("%.2f", notlar.get(position).tutar);
                holder.tutar.setText(tutar);
                holder.miktar.setText(String.valueOf(notlar.get(position).miktar));
                holder.malzeme.setText(notlar.get(position).malzeme_adi);
                // A discount of 5 shows as "%5", and zero or a negative value leaves the field
                // blank.
                holder.indirim.setText(notlar.get(position).indirim > 0?"%" + String.valueOf(notlar.get(position).indirim):"");
                // Only a marker "N" is shown when the line has a note, not the note text; aciklama
                // must be non-null.
                holder.aciklama.setText(notlar.get(position).aciklama.length() > 0 ? "N"  : "");
                // The holder is stored on every bind, and a freshly inflated row needs it so the
                // getTag call in the else branch works when the row is recycled.
                convertView.setTag(holder);

    return convertView;
    }

    public class ViewHolder {
        TextView malzeme;
        TextView tutar;
        TextView miktar;
        TextView indirim;
        TextView aciklama;
    }
}
