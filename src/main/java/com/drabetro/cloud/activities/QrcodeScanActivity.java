/*
 * Captures a photo with the camera app and decodes a QR code from the pixels of the small bitmap
 * it returns. Once a bitmap arrives, qrcodeScan always gets an answer: status "complete" with the
 * text, or "failed" without it. A cancelled capture sends nothing, and the activity closes either
 * way.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.drabetro.cloud.entities.JsSdkStatusEntity;
import com.drabetro.cloud.jsbridge.WebJsBridge;
import com.cmstopcloud.librarys.utils.Logger;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/** Takes a picture with the camera app and answers qrcodeScan with the QR code's text in it. */
public class QrcodeScanActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No output URI is given, so the camera returns only a thumbnail bitmap in the "data"
		// extra.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
		if (bitmap != null) {
			int width = bitmap.getWidth(), height = bitmap.getHeight();
			// One packed ARGB int per pixel, row by row: a 160x120 thumbnail gives 19200 entries.
			int[] pixels = new int[width * height];
			bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			// The entity starts as "failed", so every decode error reports that status.
			JsSdkStatusEntity entity = new JsSdkStatusEntity("failed");
			try {
				entity.setText(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText());
				entity.setStatus("complete");
			} catch (ReaderException e) {
				Logger.e("qrcode: " + e);
			}
			WebJsBridge.sendResult("qrcodeScan", entity);
		}
		finish();
	}
}
