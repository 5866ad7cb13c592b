/*
 * Opens a link from the page in a new web page screen, with no title.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;

import com.drabetro.cloud.activities.WebPageActivity;

public class LinkBridge {

	private Activity activity;

	public LinkBridge(Activity activity) {
		this.activity = activity;
	}

	public void openUrl(String url) {
		WebPageActivity.open(activity, url, null);
	}
}
