package com.alterex.ankamobile001;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the paired Bluetooth devices for PrintNewActivity and returns the chosen one's address
 * under "DeviceAddress".
 */
public class PrintNewDeviceListActivity extends ListActivity {

	ArrayList<String> adresler = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<String> cihazlar = new ArrayList<String>();
		for (BluetoothDevice cihaz : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
			cihazlar.add(cihaz.getName() + "\n" + cihaz.getAddress());
			adresler.add(cihaz.getAddress());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cihazlar));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent sonuc = new Intent();
		sonuc.putExtra("DeviceAddress", adresler.get(position));
		setResult(RESULT_OK, sonuc);
		finish();
	}
}
