/*
 * Shows a one-button screen: the first tap starts recording and the second stops it, and a
 * non-null recorder is what tells the two taps apart. The audio goes to one fixed file in the
 * cache directory, which is overwritten on each recording. The activity closes after stopping, or
 * when prepare fails.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Button;

import com.drabetro.cloud.jsbridge.WebJsBridge;
import com.cmstopcloud.librarys.utils.Logger;

import java.io.File;
import java.io.IOException;

import org.cjyun.yunshangxidu.R;

/** Records from the microphone; stop sends the file's path and its seconds to the bridge (what 203). */
public class AudioRecordActivity extends Activity {
	/**
	 * Null until record runs, so it marks whether a recording is in progress.
	 */
	private MediaRecorder recorder;
	private File file;
	/**
	 * Elapsed-realtime milliseconds at start, which wall-clock changes do not affect.
	 */
	private long start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button button = new Button(this);
		button.setText(R.string.record);
		button.setOnClickListener(v -> {
			if (recorder == null) {
				record();
				button.setText(R.string.stop);
			} else {
				stop();
			}
		});
		setContentView(button);
	}

	private void record() {
		file = new File(getCacheDir(), "record.amr");
		recorder = new MediaRecorder(this);
		// MediaRecorder requires this order: audio source, then output format, then encoder and
		// output file, then prepare and start.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(file.getPath());
		// If prepare fails, the activity closes without sending anything.
		try {
			recorder.prepare();
		} catch (IOException e) {
			Logger.e("record: " + e);
			finish();
			return;
		}
		recorder.start();
		start = SystemClock.elapsedRealtime();
	}

	private void stop() {
		// Stop comes before release. A released recorder cannot be reused, which does not matter
		// here because the activity finishes.
		recorder.stop();
		recorder.release();
		// Integer division truncates, so a 2999 ms recording reports 2 seconds.
		int seconds = (int) ((SystemClock.elapsedRealtime() - start) / 1000);
		// arg1 carries the seconds, arg2 is an unused 0, and obj is the file path.
		WebJsBridge.handler.sendMessage(WebJsBridge.handler.obtainMessage(203, seconds, 0, file.getPath()));
		finish();
	}
}
