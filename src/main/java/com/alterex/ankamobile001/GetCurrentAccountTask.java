package com.alterex.ankamobile001;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

/**
 * Fetches the signed-in Dropbox account in the background and reports it on the main thread.
 */
public class GetCurrentAccountTask extends AsyncTask<Void, Void, FullAccount> {

	private final DbxClientV2 mDbxClient;
	private final Callback mCallback;
	private Exception mException;

	public interface Callback {
		void onComplete(FullAccount result);

		void onError(Exception e);
	}

	public GetCurrentAccountTask(DbxClientV2 dbxClient, Callback callback) {
		mDbxClient = dbxClient;
		mCallback = callback;
	}

	@Override
	protected FullAccount doInBackground(Void... params) {
		try {
			return mDbxClient.users().getCurrentAccount();
		} catch (DbxException e) {
			mException = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(FullAccount account) {
		super.onPostExecute(account);
		if (mException != null) {
			mCallback.onError(mException);
		} else {
			mCallback.onComplete(account);
		}
	}
}
