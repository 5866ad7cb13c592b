/*
 * Builds page URLs on the app's server and opens them, or any given link, in a new web page
 * screen.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;

import com.drabetro.cloud.activities.WebPageActivity;
import com.drabetro.cloud.base.AppData;

/** Opens the app's own pages: live, broke, politics, and any link. */
public class PushBridge {

	private Activity activity;

	public PushBridge(Activity activity) {
		this.activity = activity;
	}

	public void openLive(int contentid, int sharesiteid, String title) {
		// The server URL must end with a slash since page names are appended directly; contentid 1
		// and sharesiteid 2 give the server URL plus live.html?contentid=1&sharesiteid=2.
		openLink(title, AppData.getInstance().getServerUrl() + "live.html?contentid=" + contentid + "&sharesiteid=" + sharesiteid);
	}

	public void openBroke() {
		openLink(null, AppData.getInstance().getServerUrl() + "broke.html");
	}

	public void openPolitics() {
		openLink(null, AppData.getInstance().getServerUrl() + "politics.html");
	}

	public void openLink(String title, String url) {
		// The arguments swap order here: openLink takes title first, WebPageActivity.open takes
		// url first.
		WebPageActivity.open(activity, url, title);
	}
}
