/*
 * Starts the video pick screen and uploads a chosen video, answering the page under videoSelect
 * with complete plus the server's id and URL, or with failed.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import com.drabetro.cloud.activities.VideoUploadActivity;
import com.drabetro.cloud.entities.FileEntity;
import com.drabetro.cloud.entities.JsSdkStatusEntity;
import com.drabetro.cloud.upload.FileUploader;
import com.cmstopcloud.librarys.utils.AnimationUtil;

public class VideoBridge {

	private Activity activity;

	public VideoBridge(Activity activity) {
		this.activity = activity;
	}

	public void selectVideo() {
		activity.startActivity(new Intent(activity, VideoUploadActivity.class));
		AnimationUtil.setAcitiityAnimation(activity, 0);
	}

	public void uploadVideo(VideoUploadActivity.VideoEntity video, final ProgressBar progressBar, int transcodeVersion) {
		// The video's path goes both as the file to send and as its identifier; FileUploader runs
		// these callbacks on the main thread, so the progress bar may be touched here.
		FileUploader.uploadFile("video", video.getPath(), video.getPath(), false, new FileUploader.UploadCallback() {

			@Override
			public void onSuccess(FileEntity item) {
				JsSdkStatusEntity entity = new JsSdkStatusEntity("complete");
				entity.setId(item.getVid());
				entity.setUrl(item.getUrl());
				WebJsBridge.sendResult("videoSelect", entity);
			}

			@Override
			public void onFailure() {
				WebJsBridge.sendResult("videoSelect", new JsSdkStatusEntity("failed"));
			}

			@Override
			public void onProgress(long totalSize, long uploadedSize, boolean isUploading, String path) {
				// Multiplying by 100 before dividing keeps long division from dropping to 0:
				// 5,000,000 of 20,000,000 bytes gives 25.
				progressBar.setProgress((int) (100 * uploadedSize / totalSize));
			}
		}, transcodeVersion);
	}
}
