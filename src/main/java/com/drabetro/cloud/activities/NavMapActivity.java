/*
 * Shows a map view under a line of address text, both taken from the launching intent. On a fresh
 * start, the map object gets options whose camera position uses the intent's latitude and
 * longitude. On recreation it gets no options, and its view is built from the saved bundle
 * instead. Each lifecycle callback passes on to the map object after calling super, and
 * onSaveInstanceState hands it the outgoing bundle.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mapsdk.a.ac;
import com.tencent.mapsdk.a.e;
import com.tencent.mapsdk.raster.model.CameraPosition;

/** A map centred on the latitude and longitude given, with the address above it. */
public class NavMapActivity extends Activity {
	private final e map = new e();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			ac options = new ac();
			// Missing extras default to 0, so a launch without coordinates centres the camera at
			// latitude 0, longitude 0.
			options.f = new CameraPosition(new com.tencent.mapsdk.raster.model.e(getIntent().getDoubleExtra("latitude", 0),
					getIntent().getDoubleExtra("longitude", 0)), 16);
			map.a(this, options);
		} else {
			map.a(this);
		}
		TextView address = new TextView(this);
		address.setText(getIntent().getStringExtra("address"));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(address);
		// The map's view fills the width and the height left below the address.
		layout.addView(map.a(getLayoutInflater(), savedInstanceState), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		map.c();
	}

	@Override
	protected void onPause() {
		super.onPause();
		map.d();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		map.e();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		map.a(outState);
	}
}
