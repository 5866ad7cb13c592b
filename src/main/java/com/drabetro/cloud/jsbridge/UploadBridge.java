/*
 * Looks up an upload's status on the app's server on a background thread and answers the page
 * under transStatusQuery.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.drabetro.cloud.entities.JsSdkStatusEntity;
import com.drabetro.cloud.upload.FileUploader;
import com.cmstopcloud.librarys.utils.Logger;

import java.net.URLEncoder;

public class UploadBridge {

	private Activity activity;

	public UploadBridge(Activity activity) {
		this.activity = activity;
	}

	/** Asks the server for the upload's status and answers with it, or with failed when it can't be asked. */
	public void queryStatus(String id) {
		// A new thread is needed because FileUploader.request does blocking network I/O, which
		// Android refuses on the main thread.
		new Thread(() -> {
			JsSdkStatusEntity entity = new JsSdkStatusEntity("failed");
			try {
				entity = JSON.parseObject(FileUploader.request("status?id=" + URLEncoder.encode(id, "UTF-8"), null, null), JsSdkStatusEntity.class);
			} catch (Exception e) {
				Logger.e("status " + id + ": " + e);
			}
			// The id is set on both success and failure answers so the page can match each answer
			// to its query.
			entity.setId(id);
			WebJsBridge.sendResult("transStatusQuery", entity);
		}).start();
	}
}
