/*
 * Taps cloudjs media calls in a page opened through the harness, plays the native screen each call
 * starts, and checks the JSON the page is called back with. Each screen is fed the result of the
 * picker or camera it asked for, using zero-filled files made in the harness folder. Stopping the
 * server turns an upload into a failed status.
 */
package com.drabetro.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.cloud.activities.AudioRecordActivity;
import com.drabetro.cloud.activities.PicPreviewActivity;
import com.drabetro.cloud.activities.PicUploadActivity;
import com.drabetro.cloud.activities.QrcodeScanActivity;
import com.drabetro.cloud.activities.VideoUploadActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadTest extends BridgeHarness {

	/**
	 * Writes a zero-filled file of the given size in the harness folder; the parent directory must
	 * already exist, since Files.write does not create it.
	 */
	private Uri file(String name, int size) throws Exception {
		File file = new File(folder, name);
		Files.write(file.toPath(), new byte[size]);
		return Uri.fromFile(file);
	}

	/** Opens the screen that the bridge started and gives it the result of what it asked for. */
	private <T extends Activity> String answer(Class<T> screen, Intent result) {
		// nextStarted must give the screen the bridge started. Its result request is read after
		// setup, so the screen has to ask while being created, started or resumed, or request is
		// null and the next line throws.
		T activity = Robolectric.buildActivity(screen, nextStarted()).setup().get();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
		assertTrue(activity.isFinishing());
		return request.intent.getAction() + " " + request.intent.getType();
	}

	private JSONObject selectPhotos() throws Exception {
		assertTrue(tap("cloudjs://photoSelect?params={\"max\":2}"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(1);
		Intent gallery = new Intent();
		// Three files of 2048, 1024 and 10 bytes are picked, one more than max 2 allows.
		ClipData clip = ClipData.newRawUri("", file("a.jpg", 2048));
		clip.addItem(new ClipData.Item(file("b.jpg", 1024)));
		clip.addItem(new ClipData.Item(file("c.jpg", 10)));
		gallery.setClipData(clip);
		assertEquals(Intent.ACTION_GET_CONTENT + " image/*", answer(PicUploadActivity.class, gallery));
		return callback();
	}

	@Test
	public void photosUploadAndReachThePage() throws Exception {
		open(null);
		JSONObject answer = selectPhotos();
		assertEquals("photoSelect", answer.getString("method"));
		assertEquals("complete", answer.getJSONObject("data").getString("status"));
		JSONArray images = answer.getJSONObject("data").getJSONArray("imgs");
		assertEquals(2, images.length());
		// Sizes are in kilobytes and only a.jpg and b.jpg count: 2048/1024 + 1024/1024 = 3.0,
		// while c.jpg would add about 0.0098 and break the check.
		double sizes = images.getJSONObject(0).getDouble("size") + images.getJSONObject(1).getDouble("size");
		assertEquals(3.0, sizes, 1e-9);
		assertTrue(images.getJSONObject(0).getString("url").contains("/uploads/"));
		assertEquals(2, new File(folder, "uploads").list().length);

		server.stop(0);
		assertEquals("failed", selectPhotos().getJSONObject("data").getString("status"));
	}

	@Test
	public void previewShowsTheChosenPhoto() {
		open(null);
		// id is a zero-based index: 1 picks the second of two images, so the counter starts at
		// 2/2.
		assertTrue(tap("cloudjs://photoPreview?params={\"imgs\":[\"http://localhost/1.jpg\",\"http://localhost/2.jpg\"],\"id\":1}"));
		PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, nextStarted()).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("2/2", ((TextView) layout.getChildAt(0)).getText().toString());
		layout.performClick();
		assertEquals("1/2", ((TextView) layout.getChildAt(0)).getText().toString());
	}

	@Test
	public void recordingUploadsAndReachesThePage() throws Exception {
		open(null);
		assertTrue(tap("cloudjs://audioRecord"));
		AudioRecordActivity recorder = Robolectric.buildActivity(AudioRecordActivity.class, nextStarted()).setup().get();
		TextView button = (TextView) ((ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0);
		button.performClick();
		assertEquals("Stop", button.getText().toString());
		Files.write(new File(recorder.getCacheDir(), "record.amr").toPath(), new byte[300]);
		// Advancing the main looper's clock by three seconds is what the reported audioDuration of
		// 3 rests on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		button.performClick();
		assertTrue(recorder.isFinishing());
		shadowOf(Looper.getMainLooper()).runOneTask();
		tap("cloudjs://audioRecord");
		assertEquals(recorder.getString(org.cjyun.yunshangxidu.R.string.uploading_audio), ShadowToast.getTextOfLatestToast());
		JSONObject audio = callback().getJSONObject("data");
		assertEquals("complete", audio.getString("status"));
		assertEquals(3, audio.getInt("audioDuration"));
		// The stored name is the audio id, an underscore and the file name, so the id can be read
		// off the URL.
		assertTrue(audio.getString("audioUrl").endsWith(audio.getString("audioId") + "_record.amr"));
	}

	@Test
	public void videoUploadsAndReachesThePage() throws Exception {
		open(null);
		assertTrue(tap("cloudjs://videoSelect"));
		// Two taps start two video screens; each answer call takes the next started intent, and
		// only the second one's request is checked.
		assertTrue(tap("cloudjs://videoSelect"));
		answer(VideoUploadActivity.class, new Intent().setData(file("v.mp4", 5000)));
		assertEquals(Intent.ACTION_GET_CONTENT + " video/*", answer(VideoUploadActivity.class, new Intent().setData(file("v.mp4", 5000))));
		JSONObject answer = callback();
		assertEquals("videoSelect", answer.getString("method"));
		assertEquals("complete", answer.getJSONObject("data").getString("status"));
		assertTrue(answer.getJSONObject("data").getString("url").endsWith("_v.mp4"));
	}

	@Test
	public void transcodeStatusOfKnownAndUnknownUploads() throws Exception {
		// file cannot create the uploads folder, so it is made first; the stored name abc_v.mp4
		// has the id abc.
		new File(folder, "uploads").mkdirs();
		file("uploads/abc_v.mp4", 10);
		open(null);
		assertTrue(tap("cloudjs://transStatusQuery?params={\"id\":\"abc\"}"));
		assertEquals("complete", callback().getJSONObject("data").getString("status"));
		// ab is only a prefix of abc_v.mp4, not the id before its underscore, so it must come back
		// unknown, echoing the id asked for.
		tap("cloudjs://transStatusQuery?params={\"id\":\"ab\"}");
		JSONObject data = callback().getJSONObject("data");
		assertEquals("unknown", data.getString("status"));
		assertEquals("ab", data.getString("id"));
	}

	/**
	 * Makes a white 200 by 200 picture. With text, the QR matrix of that size is copied in, black
	 * for set modules; with null it stays blank, so there is no code to read.
	 */
	private static Bitmap picture(String text) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		if (text != null) {
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
			for (int x = 0; x < 200; x++) {
				for (int y = 0; y < 200; y++) {
					bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
		}
		return bitmap;
	}

	@Test
	public void qrcodeScanReadsTheCodeInThePicture() throws Exception {
		open(null);
		assertTrue(tap("cloudjs://qrcodeScan"));
		// The camera request has no type, and the result passes the picture as the data extra, the
		// way a capture without an output URI returns its thumbnail.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " null", answer(QrcodeScanActivity.class, new Intent().putExtra("data", picture("https://localhost/q?id=7"))));
		JSONObject data = callback().getJSONObject("data");
		assertEquals("complete", data.getString("status"));
		assertEquals("https://localhost/q?id=7", data.getString("text"));
		tap("cloudjs://qrcodeScan");
		// A blank picture holds no code, so the scan must report failed.
		answer(QrcodeScanActivity.class, new Intent().putExtra("data", picture(null)));
		assertEquals("failed", callback().getJSONObject("data").getString("status"));
	}
}
