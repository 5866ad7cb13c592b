/*
 * Sends files and requests to the app's server over HttpURLConnection. uploadFile reads the whole
 * file on a worker thread and passes it to request, which streams it in chunks, reports each chunk
 * through Progress and returns the reply, parsed into a FileEntity. Progress, success and failure
 * are all posted to a main-thread Handler, so UploadCallback methods always run there.
 */
package com.drabetro.cloud.upload;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.drabetro.cloud.base.AppData;
import com.drabetro.cloud.entities.FileEntity;
import com.cmstopcloud.librarys.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUploader {

	public interface UploadCallback {
		void onSuccess(FileEntity item);

		void onFailure();

		void onProgress(long totalSize, long uploadedSize, boolean isUploading, String imagePath);
	}

	/** Sends the file to the app's server on a background thread; the callback runs on the main thread. */
	public static void uploadFile(String type, String path, String identifier, boolean flag, UploadCallback callback, int transcodeVersion) {
		// The Handler is bound to the main looper rather than the caller's, so uploadFile may be
		// called from any thread.
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				File file = new File(path);
				String query = "upload?type=" + type + "&transcode=" + transcodeVersion + "&name=" + URLEncoder.encode(file.getName(), "UTF-8");
				FileEntity item = JSON.parseObject(request(query, Files.readAllBytes(file.toPath()), (total, sent) ->
						handler.post(() -> callback.onProgress(total, sent, sent < total, path))), FileEntity.class);
				item.setFile_identifier(identifier);
				handler.post(() -> callback.onSuccess(item));
			} catch (Exception e) {
				Logger.e("upload " + path + ": " + e);
				handler.post(callback::onFailure);
			}
		}).start();
	}

	public interface Progress {
		void sent(long total, long sent);
	}

	/** Asks the app's server for path, posting body when there is one; throws when the server refuses. */
	public static String request(String path, byte[] body, Progress progress) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(AppData.getInstance().getServerUrl() + path).openConnection();
		// With a body the request becomes a POST of exactly body.length bytes; without one it
		// stays a GET.
		if (body != null) {
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = connection.getOutputStream()) {
				for (int sent = 0; sent < body.length; ) {
					// Chunks are at most 8192 bytes: 20000 bytes go as 8192, 8192 and 3616, with
					// progress reported at 8192, 16384 and 20000.
					int count = Math.min(8192, body.length - sent);
					out.write(body, sent, count);
					sent += count;
					progress.sent(body.length, sent);
				}
			}
		}
		// Only 200 counts as success; any other code, even another 2xx, throws with the path and
		// code.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException(path + ": HTTP " + connection.getResponseCode());
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
