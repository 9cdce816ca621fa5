/*
 * Shows a customer's open items as an HTML table in a WebView. The name in the "must" extra is
 * looked up as a code, the open records and their sls strings are read, and the database is closed
 * before the page is built. Each row adds borc plus alacak to a running total shown in its last
 * column, and the final total heads the page.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.alterex.ankamobile001.tablolar.Kapan;

import java.util.ArrayList;

public class MusteriKapanmamislar extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_musteri_kapanmamislar);
		WebView wv = (WebView) findViewById(R.id.webView1);
		Intent al = getIntent();
		DatabaseHandler db = new DatabaseHandler(MusteriKapanmamislar.this);
		String mustkod=db.getMusteriKodu(al.getStringExtra("must"));
		ArrayList<Kapan> kapan = db.getKapanmamislar(mustkod);
		ArrayList<String> slsAdi=db.getKapanmamislarSls(mustkod);
		db.close();
		String slsAdiStr="";
		// The sls strings are joined with no separator and inserted into the page as raw HTML.
		for (String string : slsAdi) {
			slsAdiStr=slsAdiStr+string;
		}
		Double bakiyeToplam=0d;
		StringBuilder html=new StringBuilder();
		for (Kapan kapan2 : kapan) {
			// Both values must parse as numbers, or NumberFormatException is thrown; for example,
			// rows with borc "100" and alacak "0" and then borc "50" and alacak "0" show 100.00
			// and then 150.00, formatted with the default locale's decimal separator.
			bakiyeToplam=bakiyeToplam+(Double.parseDouble(kapan2.getBorc())+Double.parseDouble(kapan2.getAlacak()));
			html.append("<tr><td>"+kapan2.getSls_kodu()+
					"</td><td>"+kapan2.getTarih()+
					"</td><td>"+kapan2.getFaturano()+
					"</td><td>"+kapan2.getFat_top()+
					"</td><td>"+kapan2.getIslemturu()+
					"</td><td><b>"+kapan2.getBorc()+
					"</b></td><td>"+kapan2.getAlacak()+
					"</td><td>"+String.format("%.2f", bakiyeToplam)+"</td></tr>");
		}
		wv.loadData("<html><body>"+
				"<div>Toplam Borc:<b>"+String.format("%.2f", bakiyeToplam)+"</b></div>"+
				slsAdiStr+
				"<br><table border='1'><tr><th>Paz.</th><th>Tarih</th><th>Fatura No</th><th>Fatura Top.</th><th>Islem Turu</th><th>Borc</th><th>Alacak</th><th>Kumilatif</th>"
				+html.toString()
				+"</table></body></html>",  "text/html", null);
	}

}
