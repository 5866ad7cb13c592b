/*
 * Hands the page's share text to the system share chooser as a plain text send.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Intent;

import com.cmstopcloud.librarys.utils.StringUtils;

public class ShareBridge {

	private Activity activity;

	public ShareBridge(Activity activity) {
		this.activity = activity;
	}

	public void openSharePanel(int type, String url, String image, String title, String content) {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, title);
		share.putExtra(Intent.EXTRA_TEXT, content + "\n" + url + (StringUtils.isEmpty(image) ? "" : "\n" + image));
		activity.startActivity(Intent.createChooser(share, title));
	}
}
