/*
 * Opens either the camera app or a content picker at once. Whatever comes back is turned into
 * files in the cache directory, and their paths are sent as one list before the activity closes. A
 * camera result arrives as a bitmap in the "data" extra and is saved as JPEG. Picker results are
 * copied from their content URIs through copy, which VideoUploadActivity also uses.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.drabetro.cloud.jsbridge.WebJsBridge;
import com.cmstopcloud.librarys.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** Takes a picture or picks up to max images; sends their local paths to the bridge (what 202). */
public class PicUploadActivity extends Activity {
	/**
	 * Taken from the intent with a default of 1; it decides both whether multiple selection is
	 * offered and how many picked items are kept.
	 */
	private int max;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		max = getIntent().getIntExtra("max", 1);
		startActivityForResult(getIntent().getBooleanExtra("isCamera", false) ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				: new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ArrayList<String> paths = new ArrayList<>();
		try {
			// A cancelled or empty result adds no path, so no message is sent.
			if (resultCode == RESULT_OK && data != null) {
				Bitmap bitmap = data.getParcelableExtra("data");
				ClipData clip = data.getClipData();
				if (bitmap != null) {
					// The file is named by the current time in milliseconds.
					File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
					try (OutputStream out = new FileOutputStream(file)) {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					}
					paths.add(file.getPath());
				} else if (clip != null) {
					// Items beyond max are dropped: with max 3 and 5 items picked, only the first
					// 3 are copied.
					for (int i = 0; i < clip.getItemCount() && i < max; i++) {
						paths.add(copy(this, clip.getItemAt(i).getUri()));
					}
				} else if (data.getData() != null) {
					paths.add(copy(this, data.getData()));
				}
			}
		} catch (IOException e) {
			// A failed copy ends the loop, but paths copied before it are still sent below: if the
			// second of three fails, only the first goes out.
			Logger.e("pick image: " + e);
		}
		if (!paths.isEmpty()) {
			// obj carries the list of local paths.
			WebJsBridge.handler.sendMessage(WebJsBridge.handler.obtainMessage(202, paths));
		}
		// The activity closes whatever the outcome.
		finish();
	}

	/** Copies what the uri holds to a local file and gives its path. */
	static String copy(Context context, Uri uri) throws IOException {
		// The nanoTime prefix keeps names distinct, which matters because Files.copy fails when
		// the target already exists. The suffix is the last segment of the URI path, so
		// ".../image.jpg" becomes something like "123456_image.jpg".
		File file = new File(context.getCacheDir(), System.nanoTime() + "_" + new File(uri.getPath()).getName());
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			Files.copy(in, file.toPath());
		}
		return file.getPath();
	}
}
