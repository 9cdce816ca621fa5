package com.alterex.ankamobile001;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dropbox.core.android.Auth;

/**
 * Base for screens that use Dropbox: on resume it takes the kept access token, or the one a
 * finished login hands back, and then sets up the client and calls loadData.
 */
public abstract class DropboxActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences prefs = getSharedPreferences("dropbox-sample", MODE_PRIVATE);
		String accessToken = prefs.getString("access-token", null);
		if (accessToken == null) {
			accessToken = Auth.getOAuth2Token();
			if (accessToken != null) {
				prefs.edit().putString("access-token", accessToken).apply();
			}
		}
		if (accessToken != null) {
			DropboxClientFactory.init(accessToken);
			loadData();
		}
	}

	protected abstract void loadData();

	protected boolean hasToken() {
		SharedPreferences prefs = getSharedPreferences("dropbox-sample", MODE_PRIVATE);
		return prefs.getString("access-token", null) != null;
	}
}
