/*
 * Sends a list of customer names from sent orders to a Bluetooth printer over an RFCOMM socket.
 * onCreate builds the text once into sb. The scan button turns Bluetooth on if needed and opens
 * PrintNewDeviceListActivity, whose chosen address lets onActivityResult start a connect thread
 * running run(). run() reports through mHandler with message 0 for success or 1 for failure, and
 * on success the handler swaps the scan button for the print button. Printing writes sb and a few
 * raw bytes to the socket on its own thread, so it relies on the socket that run() set.
 */
package com.alterex.ankamobile001;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alterex.ankamobile001.tablolar.StFis;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class PrintNewActivity extends Activity implements Runnable {
	protected static final String TAG = "TAG";
	private static final int REQUEST_CONNECT_DEVICE = 1;
	private static final int REQUEST_ENABLE_BT = 2;
	BluetoothAdapter mBluetoothAdapter;
	private BluetoothSocket mBluetoothSocket;
	BluetoothDevice mBluetoothDevice;

	/**
	 * The standard Serial Port Profile UUID, used by run() to open the RFCOMM channel to the
	 * chosen device.
	 */
	private UUID applicationUUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private ProgressDialog mBluetoothConnectProgressDialog;

	Button mDisc, mScan, mPrint;

	/**
	 * Filled once in onCreate and read later by the print thread, so the printed text is the list
	 * as it was when the screen opened.
	 */
	StringBuilder sb;

	TextView sipList;
	Button bScan, bPrint;

	/**
	 * Each sent order adds its customer name on its own line, then three newlines follow; with no
	 * sent orders sb holds only those three newlines.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_printnew);
		sipList = (TextView) findViewById(R.id.printSiparisListesi);

		bScan = (Button) findViewById(R.id.mScan);
		bPrint = (Button) findViewById(R.id.mPrint);

		DatabaseHandler db = new DatabaseHandler(this);
		ArrayList<StFis> siparisler = db.getGonderilmisSiparisler();
		db.close();

		sb = new StringBuilder();

		for (StFis siparis : siparisler) {
			sb.append(siparis.musteri_adi + "\n");
		}

		sb.append("\n\n\n");

		sipList.setText(sb.toString());

	}

	/**
	 * Click handler shared by the disconnect, print and scan buttons, chosen by view id.
	 */
	public void cagir(View view) {
		switch (view.getId()) {
		case R.id.dis:
			if (mBluetoothAdapter != null)
				mBluetoothAdapter.disable();
			break;

		case R.id.mPrint:
			// The socket write runs off the UI thread because Bluetooth stream writes can block.
			Thread t = new Thread() {
				@Override
				public void run() {
					try {// print into bluetooth printer
						// mBluetoothSocket is only set by run(); pressing print before a
						// connection makes this line throw, and the catch below turns that into
						// the "Yazdirilamadi" toast.
						OutputStream os = mBluetoothSocket.getOutputStream();
						String BILL = sb.toString();

						os.write(BILL.getBytes());

						// printer specific code ==== > Start

						os.write(intToByte(0x1D));
						// Each intToByte call yields the low byte of its argument, e.g. 'h' gives
						// 0x68, so each group goes out as three single bytes.
						os.write(intToByte('h'));
						os.write(intToByte(0xA2));

						os.write(intToByte(0x1D));
						os.write(intToByte('w'));
						os.write(intToByte(0x02));

						// <==== end

					} catch (Exception e) {
						Log.e("Main", "Exe ", e);
						// Toasts must be shown on the UI thread, hence runOnUiThread from this
						// worker.
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(PrintNewActivity.this, "Yazdirilamadi", Toast.LENGTH_LONG).show();
							}
						});
					}
				}
			};
			t.start();

			break;

		case R.id.mScan:
			// The adapter is fetched here rather than in onCreate, so the disconnect case does
			// nothing until scan has been pressed once.
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter == null) {
				Toast msg = Toast.makeText(this, "Bluetooth yok",
						Toast.LENGTH_LONG);
				msg.show();
				break;
			}

			// When Bluetooth is off, the device list opens later from onActivityResult, once the
			// user agrees to turn it on.
			if (!mBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
			}

			else {
				ListPairedDevices();
				Intent connectIntent = new Intent(PrintNewActivity.this,
						PrintNewDeviceListActivity.class);
				startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
			}
			break;

		default:
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (mBluetoothSocket != null)
				mBluetoothSocket.close();
		} catch (Exception e) {
			Log.e("Tag", "Exe ", e);
		}
	}

	/**
	 * Closes the socket and reports RESULT_CANCELED to the caller before finishing.
	 */
	@Override
	public void onBackPressed() {
		try {
			if (mBluetoothSocket != null)
				mBluetoothSocket.close();
		} catch (Exception e) {
			Log.e("Tag", "Exe ", e);
		}
		this.setResult(RESULT_CANCELED);
		finish();

	}

	/**
	 * For a device pick the address arrives in extra "DeviceAddress"; the blocking connect moves
	 * to a new thread running this activity's run(), while a non-cancelable progress dialog stays
	 * up until mHandler dismisses it.
	 */
	@Override
	public void onActivityResult(int mRequestCode, int mResultCode, Intent mDataIntent) {
		super.onActivityResult(mRequestCode, mResultCode, mDataIntent);

		switch (mRequestCode) {
		case REQUEST_CONNECT_DEVICE:
			if (mResultCode == Activity.RESULT_OK) {
				Bundle mExtra = mDataIntent.getExtras();
				String mDeviceAddress = mExtra.getString("DeviceAddress");
				Log.v(TAG, "Coming incoming address " + mDeviceAddress);
				mBluetoothDevice = mBluetoothAdapter
						.getRemoteDevice(mDeviceAddress);
				mBluetoothConnectProgressDialog = ProgressDialog.show(this,
						"Connecting...", mBluetoothDevice.getName() + " : "
								+ mBluetoothDevice.getAddress(), true, false);
				Thread mBlutoothConnectThread = new Thread(this);
				mBlutoothConnectThread.start();

			}

			break;

		case REQUEST_ENABLE_BT:
			if (mResultCode == Activity.RESULT_OK) {
				ListPairedDevices();
				Intent connectIntent = new Intent(PrintNewActivity.this,
						PrintNewDeviceListActivity.class);
				startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
			} else {
				Toast.makeText(PrintNewActivity.this, "Message", Toast.LENGTH_LONG)
						.show();
			}
			break;
		}
	}

	/**
	 * Only logs name and address of each bonded device; the user picks from
	 * PrintNewDeviceListActivity.
	 */
	private void ListPairedDevices() {
		Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter
				.getBondedDevices();
		if (mPairedDevices.size() > 0) {
			for (BluetoothDevice mDevice : mPairedDevices) {
				Log.v(TAG, "PairedDevices: " + mDevice.getName() + "  "
						+ mDevice.getAddress());
			}
		}
	}

	/**
	 * Discovery is cancelled before connect() because an ongoing scan slows connecting. On
	 * IOException the socket is closed and message 1 is sent so the handler can report failure.
	 */
	@Override
	public void run() {
		try {
			mBluetoothSocket = mBluetoothDevice
					.createRfcommSocketToServiceRecord(applicationUUID);
			mBluetoothAdapter.cancelDiscovery();
			mBluetoothSocket.connect();
			// Sent only after connect() returned, so message 0 means "connected".
			mHandler.sendEmptyMessage(0);
		} catch (IOException eConnectException) {
			Log.d(TAG, "CouldNotConnectToSocket", eConnectException);
			closeSocket(mBluetoothSocket);
			mHandler.sendEmptyMessage(1);
			return;
		}
	}

	private void closeSocket(BluetoothSocket nOpenSocket) {
		try {
			nOpenSocket.close();
			Log.d(TAG, "SocketClosed");
		} catch (IOException ex) {
			Log.d(TAG, "CouldNotCloseSocket");
		}
	}

	/**
	 * Created as a field, so it is bound to the main thread that constructs the activity, which
	 * lets handleMessage touch views.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Dismissed first on either outcome, so the connect dialog never stays open.
			mBluetoothConnectProgressDialog.dismiss();
			if (msg.what != 0) {
				Toast.makeText(PrintNewActivity.this, "Baglanamadi", Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(PrintNewActivity.this, "DeviceConnected", 5000).show();
			bScan.setVisibility(View.GONE);
			bPrint.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Writes value big-endian into four bytes, logs each as hex, and returns the last, the
	 * low-order byte: 0xA2 gives 00 00 00 A2 and returns (byte) 0xA2, which is -94.
	 */
	public static byte intToByte(int value) {
		byte[] b = ByteBuffer.allocate(4).putInt(value).array();

		for (int k = 0; k < b.length; k++) {
			System.out.println("Selva  [" + k + "] = " + "0x"
					+ UnicodeFormatter.byteToHex(b[k]));
		}

		return b[3];
	}

	/**
	 * Returns val cut to a short as two big-endian bytes, e.g. 0x1234 gives {0x12, 0x34}; flip()
	 * only moves the position and does not change what array() returns.
	 */
	public byte[] sel(int val) {
		ByteBuffer buffer = ByteBuffer.allocate(2);
		buffer.putShort((short) val);
		buffer.flip();
		return buffer.array();
	}

}
