/*
 * Loads each photo on its own background thread and posts the decoded bitmap to the UI thread.
 * Paths beginning with "http" are read over the network, and all others as local files. The whole
 * layout is the tap target, so a tap anywhere advances, wrapping after the last photo.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmstopcloud.librarys.utils.Logger;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/** Shows one photo of photoList (a URL or a local path) with "i/n"; a tap shows the next. */
public class PicPreviewActivity extends Activity {
	/**
	 * Taken from the intent; it must hold at least one entry, because its size is the divisor in
	 * show.
	 */
	private ArrayList<String> photoList;
	private int index;
	private ImageView image;
	private TextView label;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoList = getIntent().getStringArrayListExtra("photoList");
		label = new TextView(this);
		image = new ImageView(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(label);
		layout.addView(image);
		layout.setOnClickListener(v -> show(index + 1));
		setContentView(layout);
		show(getIntent().getIntExtra("index", 0));
	}

	private void show(int position) {
		// The modulo wraps both taps and an oversized start index. With 3 photos, index 2 plus one
		// gives 0 and the label "1/3", and a start index of 5 shows the third photo as "3/3".
		index = position % photoList.size();
		label.setText((index + 1) + "/" + photoList.size());
		String path = photoList.get(index);
		new Thread(() -> {
			// "http" also matches "https"; the stream is closed once decoding ends.
			try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path)) {
				// A stream that cannot be decoded yields a null bitmap, which clears the image
				// view.
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				runOnUiThread(() -> image.setImageBitmap(bitmap));
			} catch (Exception e) {
				// A failed load is only logged.
				Logger.e("preview " + path + ": " + e);
			}
		}).start();
	}
}
