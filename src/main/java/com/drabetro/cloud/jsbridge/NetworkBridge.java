/*
 * Reports the device's current network kind to the page, read fresh from ConnectivityManager on
 * each call.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabetro.cloud.entities.JsSdkStatusEntity;

public class NetworkBridge {

	private Activity activity;

	public NetworkBridge(Activity activity) {
		this.activity = activity;
	}

	/** Answers with the active network's kind: wifi, mobile or none. */
	public void sendNetworkInfo() {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network, or one not yet connected, gives none; any connected type other than
		// wifi, such as ethernet, is reported as mobile.
		String type = info == null || !info.isConnected() ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
		WebJsBridge.sendResult("networkGetInfo", new JsSdkStatusEntity(type));
	}
}
