/*
 * Listens to the accelerometer once the page asks, answers the page under shakeEnable on the first
 * strong move, then stops listening.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.drabetro.cloud.entities.JsSdkStatusEntity;

public class ShakeBridge implements SensorEventListener {
	/** An acceleration past twice the earth's gravity is a shake. */
	private static final float SHAKE = 2 * SensorManager.GRAVITY_EARTH;
	private SensorManager sensorManager;

	public ShakeBridge(Activity activity) {
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
	}

	public void enableShake() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Squares are compared to skip a square root; SHAKE squared is about 384.7, so (1, 2, 9.8)
		// sums to 101.04 and is ignored while (25, 3, 9.8) sums to 730.04 and counts.
		if (x * x + y * y + z * z > SHAKE * SHAKE) {
			// Unregistering first makes one shake give one answer; the page must call enableShake
			// again for another.
			sensorManager.unregisterListener(this);
			WebJsBridge.sendResult("shakeEnable", new JsSdkStatusEntity("shake"));
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
