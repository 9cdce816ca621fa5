package com.alterex.ankamobile001;

import android.content.Context;

import com.alterex.ankamobile001.tablolar.CustomComparator;

import java.util.Collections;

/**
 * Adapter over one customer's movements from getMusteriHareketler, sorted with the reverse of
 * CustomComparator as HareketlerMusteri sorts its own list, so row N is its toplam.get(N). Rows are
 * shown as in HareketAdapter.
 */
public class HareketMusteriAdapter extends HareketAdapter 
{
	public HareketMusteriAdapter(Context context, String musteri) 
	{
		super(context, new ArchiveDB(context).getMusteriHareketler(musteri));
		Collections.sort(notlar, Collections.reverseOrder(new CustomComparator()));
	}
}
