/*
 * Opens a video picker and copies the chosen video into the cache directory through
 * PicUploadActivity.copy. The copy's path is then sent wrapped in a VideoEntity. A cancel or a
 * failed copy sends nothing, and the activity closes either way.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drabetro.cloud.jsbridge.WebJsBridge;
import com.cmstopcloud.librarys.utils.Logger;

import java.io.IOException;

/** Picks a video, makes it a local file and sends it to the bridge (what 204). */
public class VideoUploadActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the single data URI is read; clip data is never consulted.
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			try {
				VideoEntity video = new VideoEntity(PicUploadActivity.copy(this, data.getData()));
				WebJsBridge.handler.sendMessage(WebJsBridge.handler.obtainMessage(204, video));
			} catch (IOException e) {
				Logger.e("pick video: " + e);
			}
		}
		finish();
	}

	/**
	 * Carries the local path as the message's obj, readable only through getPath.
	 */
	public static class VideoEntity {
		private String path;

		public VideoEntity(String path) {
			this.path = path;
		}

		public String getPath() {
			return path;
		}
	}
}
