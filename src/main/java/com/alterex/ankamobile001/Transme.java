/*
 * Exchanges data with Dropbox in one background pass. It uploads a text summary of the day, then,
 * when there are sales, cash or cheque records, a generated database, which is archived and marked
 * as sent. It then downloads a database under /Uploads named after the salesperson, imports it and
 * deletes it remotely. onCreate builds the session file name once, and onResume, the task and
 * onStop all use it. A full wake lock is held while the screen is shown and during the transfer.
 * The start button shows only after Dropbox login.
 */
package com.alterex.ankamobile001;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dropbox.core.DbxException;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.files.DeleteErrorException;
import com.dropbox.core.v2.files.WriteMode;
import com.dropbox.core.v2.users.FullAccount;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Transme extends DropboxActivity {
	private ProgressDialog progressDialog;
	PowerManager.WakeLock wl = null;
	/**
	 * Session file base name, e.g. salesperson "s1" gives "s1.yyyy-MM-dd-kk-mm-ss.db" filled with
	 * the current time, so names differ from one second to the next.
	 */
	String database_adi = "";
	String MYTAG = "My Tag";
	ConnectivityManager connectivity;
	/**
	 * Only element 0, the salesperson name, is used: for file names here and for the remote
	 * /Uploads path.
	 */
	String[] slsal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		DatabaseHandler db = new DatabaseHandler(this);
		Date dnow;
		dnow = new Date();
		SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd-kk-mm-ss");
		slsal = db.getSlsAdi();
		database_adi = slsal[0] + "." + ft.format(dnow) + ".db";
		db.close();

		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// Held while the screen is visible: onStop releases it and onResume takes it again.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, MYTAG);
		wl.acquire();

	}

	public void cagir(View v) {
		switch (v.getId()) {
		case R.id.iletisimbaslat:
			if (isConn()) {
				new BackgroundAsyncTask().execute();
			} else {
				showSettingsAlert();
				maketoast("Internet Baglantisi Yok");
			}
			break;
		case R.id.login_button:
			// After the login flow returns, onResume hides this button and shows the start button
			// once hasToken reports a token.
			Auth.startOAuth2Authentication(Transme.this,
					getString(R.string.app_key));
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		Intent ana = new Intent(this, AnaActivity.class);
		// CLEAR_TOP removes the activities above AnaActivity, this one included, when AnaActivity
		// is already in the stack.
		ana.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(ana);
	}

	public class BackgroundAsyncTask extends AsyncTask<Void, Boolean, Void> {
		// Set when an upload or the import fails, so the end message does not report success.
		boolean hata = false;

		@Override
		protected Void doInBackground(Void... arg0) {
			FileInputStream fisip;
			DatabaseHandler db = new DatabaseHandler(Transme.this);

			// createDummyFile writes this name through openFileOutput, which stores it under the
			// app's files folder.
			String txtYolu = "/files/" + database_adi + ".txt";

			File txtDosya = new File(getApplicationInfo().dataDir + txtYolu);

			try {
				fisip = new FileInputStream(txtDosya);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				fisip = null;
			}
			try {
				DropboxClientFactory.getClient()
						.files()
						.uploadBuilder("/Siparisler/" + database_adi + ".txt")
						.withMode(WriteMode.OVERWRITE).uploadAndFinish(fisip);
				fisip.close();
			} catch (DbxException | IOException e) {
				hata = true;
			}

			// The database is generated and uploaded only when at least one of these three record
			// counts is nonzero.
			if (db.getStFisCount() != 0 || db.getNakitCount() != 0
					|| db.getCekCount() != 0) {
				// The next steps read a file called database_adi from the databases folder, so
				// they depend on this call producing it.
				db.genSiparis(Transme.this, database_adi);

				// copyFile creates the target folder if missing and only logs a failed copy, so
				// the upload below still goes ahead.
				copyFile(getApplicationInfo().dataDir + "/databases/",
						database_adi, getApplicationInfo().dataDir
								+ "/files/");
				try {
					File file = new File(getApplicationInfo().dataDir+"/databases/"
							+ database_adi);
					fisip = new FileInputStream(file);
					try {
						Long size = DropboxClientFactory
								.getClient()
								.files()
								.uploadBuilder("/Siparisler/" + database_adi)
								.withMode(WriteMode.OVERWRITE).uploadAndFinish(fisip)
								.getSize();
						if (size > 0) {
							// Storing the path lets onStop find and delete this uploaded database
							// later.
							db.setSilList(getApplicationInfo().dataDir
									+ "/databases/" + database_adi);
							db.close();
						} else {
							// A zero-size upload ends the wait here and opens SiparisDegistir from
							// the background thread.
							wl.release();
							progressDialog.dismiss();
							Intent k = new Intent(Transme.this,
									SiparisDegistir.class);
							k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(k);
						}
					} catch (DbxException | IOException e) {
						// Not sent: the records are neither archived nor marked as sent.
						throw new IOException(e);
					}
					fisip.close();
					Boolean isSDPresent = android.os.Environment
							.getExternalStorageState().equals(
									android.os.Environment.MEDIA_MOUNTED); 

					// The archive copy is made only with mounted external storage; the ankamobile
					// folder is created first when absent.
					if (isSDPresent) { 
						String path = Environment.getExternalStorageDirectory()
								+ "/ankamobile/";
						File folder = new File(path);

						if (folder.exists() && folder.isDirectory()) {
							db.genArchiveDB(Transme.this);
						} else {
							folder.mkdir();
							db.genArchiveDB(Transme.this);
						}
					}

					// Reached only when the upload did not throw, so records are marked as sent
					// only after Dropbox accepted them.
					db.setAktarildi();
				} catch (IOException e) {
					e.printStackTrace();
					hata = true;
				}
			}
			
			try {


				String s = getApplicationInfo().dataDir
						+ "/databases/" + slsal[0]+".db";
				File mFile = new File(s);
				// Opening the stream truncates any earlier local copy; download errors are only
				// logged, and the import step below still runs.
				FileOutputStream fileOutProfile = new FileOutputStream(mFile);
				DropboxClientFactory.getClient().files()
						.download("/Uploads/" + slsal[0] + ".db")
						.download(fileOutProfile);
				fileOutProfile.close();
								

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (DbxException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		
			try{
				String s = getApplicationInfo().dataDir
						+ "/databases/" + slsal[0]+".db";
				File mFile = new File(s);
				// File.length is 0 for a missing file, so an absent or empty download skips the
				// import.
				if (mFile.length()>1) {
					db.setBilgiAl(getApplicationInfo().dataDir
						+ "/databases/"
						+ slsal[0]+".db");
				}
			   } catch(Exception e) {
				   // The file stays on Dropbox, so the next transfer imports it again.
				   hata = true;
				   return null;
			   } finally{
			      db.close();
			   }
			  
			try{
			// Runs after a successful import and also when nothing was imported; a failed delete
			// is ignored.
			merkezDosyasiniSil(slsal[0]);
			}catch (Exception e) {
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			// Already released if the screen was left, or after a zero-size upload.
			if (wl.isHeld()) wl.release();
			progressDialog.dismiss();

			// hata picks the message, and the user is sent to AnaActivity either way.
			Toast toast = Toast
					.makeText(
							Transme.this,
							hata ? "Iletisim Tamamlanamadi..." : "Iletisim Basariyla Gerceklesti...",
							Toast.LENGTH_LONG);
			toast.show();
			Intent next = new Intent(Transme.this, AnaActivity.class);
			next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(next);
		}

		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(Transme.this, "",
					"Lutfen Bekleyin...");

		}

		protected void onProgressUpdate(Integer... a) {

			if (wl != null) {
				if (!wl.isHeld()) {

					wl.acquire();
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		DatabaseHandler db = new DatabaseHandler(this);
		try {
			File tobedeleted = new File(getApplicationInfo().dataDir
					+ "/databases/" + slsal[0] + ".db");
			tobedeleted.delete();
			tobedeleted = new File(
					 db.getSilList());
			tobedeleted.delete();
			tobedeleted = new File(getApplicationInfo().dataDir
					+ "/databases/" + database_adi + "-journal");
			tobedeleted.delete();
			File dir = new File(getApplicationInfo().dataDir + "/files/");
			DeleteRecursive(dir);
			tobedeleted = new File(getApplicationInfo().dataDir
					+ "/databases/" + database_adi);
			tobedeleted.delete();
		} finally {
			db.close();
		}

		// Released while the screen is away; onResume takes it again.
		if ((wl != null) && wl.isHeld()) {
			wl.release();
		}
	}

	/**
	 * Children are deleted before their folder, because File.delete does not remove a non-empty
	 * directory.
	 */
	private void DeleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				DeleteRecursive(child);

		fileOrDirectory.delete();
	}

	private void merkezDosyasiniSil(String dosyaadi) {
		// A failed delete is only logged; doInBackground also ignores anything that escapes.
		try {
			DropboxClientFactory.getClient().files()
					.deleteV2("/Uploads/" + dosyaadi + ".db");

		} catch (DeleteErrorException e) {
			e.printStackTrace();
		} catch (DbxException e) {
			e.printStackTrace();
		}
	}

	private void maketoast(String mesaj) {
		Toast mesajbekle = Toast.makeText(Transme.this, mesaj,
				Toast.LENGTH_SHORT);
		mesajbekle.show();
	}

	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Transme.this);

		// Setting Dialog Title
		alertDialog.setTitle("Internet Baglantisi Yok");

		// Setting Dialog Message
		alertDialog.setMessage("Lutfen Internet Ayarlarini Yapin ...");

		// On pressing Settings button
		alertDialog.setPositiveButton("Ayarlar",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(
								Settings.ACTION_WIRELESS_SETTINGS);
						startActivity(intent);
					}
				});

		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public boolean isConn() {
		connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		if (connectivity.getActiveNetworkInfo() != null
				&& connectivity.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Writes getStFisToday's text to the session text file that doInBackground uploads first; any
	 * failure is only logged.
	 */
	public void createDummyFile() {
		String ln;
		FileOutputStream fos;
		try {
			DatabaseHandler db = new DatabaseHandler(this);
			ln = db.getStFisToday();
			db.close();
			fos = openFileOutput(database_adi + ".txt", MODE_PRIVATE);
			fos.write(ln.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies in 1 KB chunks until read returns -1; errors are logged under "tag" rather than
	 * thrown.
	 */
	private void copyFile(String inputPath, String inputFile, String outputPath) {
		InputStream in = null;
		OutputStream out = null;
		try {
			File dir = new File(outputPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			in = new FileInputStream(inputPath + inputFile);
			out = new FileOutputStream(outputPath + inputFile);
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			in = null;
			out.flush();
			out.close();
			out = null;
		} catch (FileNotFoundException fnfe1) {
			Log.e("tag", fnfe1.getMessage());
		} catch (Exception e) {
			Log.e("tag", e.getMessage());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The day's summary is written here, not in onCreate, because onStop deletes the files
		// folder.
		createDummyFile();
		if (!wl.isHeld()) wl.acquire();
		// Decides which of the two buttons shows, so the transfer can only be started after a
		// login.
		if (hasToken()) {
			findViewById(R.id.login_button).setVisibility(View.GONE);
			findViewById(R.id.iletisimbaslat).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.login_button).setVisibility(View.VISIBLE);
			findViewById(R.id.iletisimbaslat).setVisibility(View.GONE);
		}
	}

	@Override
	protected void loadData() {
		new GetCurrentAccountTask(DropboxClientFactory.getClient(),
				new GetCurrentAccountTask.Callback() {
					@Override
					public void onComplete(FullAccount result) {
						findViewById(R.id.iletisimbaslat).setVisibility(
								View.VISIBLE);

					}

					@Override
					public void onError(Exception e) {
						Log.e(getClass().getName(),
								"Failed to get account details.", e);
					}
				}).execute();
	}

}
