/*
 * Starts the QR code scan screen from the page; this class sends no answer back to the page.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.cloud.activities.QrcodeScanActivity;
import com.cmstopcloud.librarys.utils.AnimationUtil;

public class QrcodeBridge {

	private Activity activity;

	public QrcodeBridge(Activity activity) {
		this.activity = activity;
	}

	public void startScan() {
		activity.startActivity(new Intent(activity, QrcodeScanActivity.class));
		// AnimationUtil is called with 0 right after the start, the same pairing UserBridge and
		// VideoBridge use.
		AnimationUtil.setAcitiityAnimation(activity, 0);
	}
}
