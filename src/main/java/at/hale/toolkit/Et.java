/*
 * Runs on its own thread to post a JSON report over HTTP. The report holds the device's build
 * details, the toolkit version and the host app's package id and version, and goes to a fixed
 * endpoint or to the one in the et_url setting. It returns early when the INTERNET permission is
 * missing, when a report got through within the last day, or when a readable network state shows
 * no connection. All errors are swallowed.
 */
package at.hale.toolkit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.format.DateUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

class Et extends Thread {

	/**
	 * Static, so the once-a-day limit holds across instances within the process; it starts at 0,
	 * which lets the first run through, and resets when the process restarts.
	 */
	private static long LAST_CONTACT;
	private final Context mContext;

	private static final String URL = "http://203.0.113.118:3000/";

	Et(Context context) {
		mContext = context;
	}

	@Override
	public void run() {
		// Have the INTERNET-permission?
		if (mContext.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		// Did we already got through in the last 24 hours?
		if (System.currentTimeMillis() - LAST_CONTACT < DateUtils.DAY_IN_MILLIS) {
			return;
		}

		// Do we have the ACCESS_NETWORK_STATE-permission?
		if (mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
			ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			if (activeNetwork == null || !activeNetwork.isConnected()) {
				return;
			}
		}

		// Okay, let's try it!

		int statusCode = 0;

		OutputStream http = null;
		HttpURLConnection conn = null;
		byte[] json = null;

		try {
			// The "et_url" setting points the report elsewhere, e.g. at this machine
			final String address = Settings.getString("et_url");
			URL url = new URL(address != null ? address : URL);
			conn = (HttpURLConnection) url.openConnection();

			JSONObject root = new JSONObject();
			root.put("device_board", Build.BOARD);
			root.put("device_brand", Build.BRAND);
			root.put("device_design", Build.DEVICE);
			root.put("device_manufacturer", Build.MANUFACTURER);
			root.put("device_model", Build.MODEL);
			root.put("device_product", Build.PRODUCT);
			root.put("android_version", Build.VERSION.RELEASE);
			root.put("android_sdk", Build.VERSION.SDK_INT);
			root.put("toolkit_version", "2.4.0.33");

			try {
				PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
				root.put("app_id", packageInfo.packageName);
				root.put("app_version_code", packageInfo.versionCode);
				root.put("app_version_name", packageInfo.versionName);
			} catch (PackageManager.NameNotFoundException e) {
				// Ignore
			}

			// Encoded first because the fixed-length streaming mode below needs the exact body
			// length in bytes, which differs from the character count for non-ASCII text.
			json = root.toString().getBytes("UTF-8"); // important: encoding!
			// These settings must all come before connect(); HttpURLConnection rejects them once
			// connected.
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setFixedLengthStreamingMode(json.length);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			conn.connect();
			http = conn.getOutputStream();
			http.write(json);
			statusCode = conn.getResponseCode();
		} catch (Exception e) {
			// Ignore, the next run tries again
		} finally {
			if (http != null) {
				try {
					http.close();
				} catch (IOException e) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		// statusCode stays 0 after any exception, and getResponseCode yields -1 for an unreadable
		// reply, so only a real HTTP status records the contact.
		if (statusCode >= 200) {
			LAST_CONTACT = System.currentTimeMillis();
		}

	}

}
