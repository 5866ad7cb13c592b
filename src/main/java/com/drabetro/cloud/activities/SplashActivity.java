/*
 * Starts the location helper first. Then, on a background thread, it fetches splash.json, parses
 * it as the start config and saves it for AppData to read. Whatever the outcome, it then opens the
 * home page on the UI thread and closes itself. A failed fetch or parse therefore only skips the
 * save.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.drabetro.cloud.entities.SplashStartEntity;
import com.drabetro.cloud.upload.FileUploader;
import com.cmstopcloud.librarys.utils.AppUtil;
import com.cmstopcloud.librarys.utils.LocationUtils;
import com.cmstopcloud.librarys.utils.Logger;

/** Loads the start config from the server, keeps it as "splashdata", then opens the home page. */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any getLocation call, which returns null until init has run.
		LocationUtils.getInstance().init(getApplicationContext());
		new Thread(() -> {
			try {
				AppUtil.saveDataToLocate(this, "splashdata", JSON.parseObject(FileUploader.request("splash.json", null, null), SplashStartEntity.class));
			} catch (Exception e) {
				Logger.e("start config: " + e);
			}
			runOnUiThread(() -> {
				// A null url and title make WebPageActivity load the server address as the home
				// page.
				WebPageActivity.open(this, null, null);
				// Finishing after the next screen starts removes the splash from the back stack.
				finish();
			});
		}).start();
	}
}
