/*
 * Robolectric tests of location and the map screen. Before each test, location permission is
 * granted and LocationUtils set up. One test checks the location answer before and after a fix and
 * a geocoded address exist; one opens NavMapActivity from a locationMap link and checks the point
 * across recreation; one checks values read from a laid-out bm.
 */
package com.drabetro.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.cloud.activities.NavMapActivity;
import com.cmstopcloud.librarys.utils.LocationUtils;
import com.tencent.mapsdk.a.bm;
import com.tencent.mapsdk.a.e;
import com.tencent.mapsdk.raster.model.k;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends BridgeHarness {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startLocation() {
		// The permission is granted before init so LocationUtils starts with it in place.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationUtils.getInstance().init(app);
	}

	@Test
	public void locationReachesThePage() throws Exception {
		open(null);
		assertTrue(tap("cloudjs://locationGetInfo"));
		// With no last known location, the answer has state false.
		assertFalse(callback().getJSONObject("data").getBoolean("state"));

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(27.1);
		fix.setLongitude(111.2);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Address address = new Address(Locale.CHINA);
		address.setCountryName("中国");
		address.setAdminArea("湖南省");
		address.setLocality("邵阳市");
		address.setSubLocality("大祥区");
		address.setThoroughfare("西湖路");
		address.setSubThoroughfare("8号");
		// The Geocoder is read from the geocoder field of LocationUtils so its canned result is
		// the one used.
		shadowOf((Geocoder) ReflectionHelpers.getField(LocationUtils.getInstance(), "geocoder")).setFromLocation(List.of(address));
		tap("cloudjs://locationGetInfo");
		JSONObject data = callback().getJSONObject("data");
		assertTrue(data.getBoolean("state"));
		JSONObject location = data.getJSONObject("data");
		assertEquals(27.1, location.getDouble("latitude"), 1e-9);
		assertEquals(111.2, location.getDouble("longitude"), 1e-9);
		assertEquals("中国", location.getString("country"));
		assertEquals("邵阳市", location.getString("city"));
		assertEquals("大祥区", location.getString("area"));
		// address joins country, admin area, locality, sub-locality, thoroughfare and
		// sub-thoroughfare with no separators.
		assertEquals("中国湖南省邵阳市大祥区西湖路8号", location.getString("address"));
	}

	private static bm mapOf(NavMapActivity screen) {
		// Takes the second child of the screen's layout and casts it to bm.
		return (bm) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
	}

	@Test
	public void mapOpensOnThePointAndKeepsItsCamera() throws Exception {
		open(null);
		// Without address the link is not taken and no screen starts.
		assertFalse(tap("cloudjs://locationMap?params={\"latitude\":27.1,\"longitude\":111.2}"));
		assertNull(nextStarted());
		assertTrue(tap("cloudjs://locationMap?params={\"latitude\":27.1,\"longitude\":111.2,\"address\":\"西湖路8号\"}"));
		Intent intent = nextStarted();
		assertEquals(NavMapActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<NavMapActivity> controller = Robolectric.buildActivity(NavMapActivity.class, intent).setup();
		ViewGroup layout = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("西湖路8号", ((TextView) layout.getChildAt(0)).getText().toString());
		// The first and second values of v().b() match the latitude and longitude given in params.
		assertEquals(27.1, mapOf(controller.get()).v().b().b(), 1e-9);
		assertEquals(111.2, mapOf(controller.get()).v().b().c(), 1e-9);

		// recreate rebuilds the screen, so the same values afterwards show the point is kept
		// across it.
		controller.recreate();
		assertEquals(27.1, mapOf(controller.get()).v().b().b(), 1e-9);
		assertEquals(111.2, mapOf(controller.get()).v().b().c(), 1e-9);
	}

	@Test
	public void mapViewIsMadeOnceAndGivesItsVisibleRegion() {
		// With a_3 cleared, a() throws until a(app) has run, so a(app) must come first; a() then
		// gives the same bm each time.
		e.a_3 = null;
		assertThrows(NullPointerException.class, () -> new e().a());
		e delegate = new e();
		delegate.a(app);
		bm view = delegate.a();
		assertSame(view, delegate.a());
		view.t().layout(0, 0, 256, 128);
		k region = view.E().a();
		// Expected values scale pixels by 360 / (256 * 2^c), with c from view.v().c(); if c were 0
		// that is 1.40625 per pixel, so half the height, 64 pixels, gives 90 and half the width,
		// 128, gives 180.
		double degreesPerPixel = 360 / (256 * Math.pow(2, view.v().c()));
		assertEquals(64 * degreesPerPixel, region.farLeft.b(), 1e-9);
		assertEquals(-128 * degreesPerPixel, region.farLeft.c(), 1e-9);
		assertEquals(-64 * degreesPerPixel, region.nearRight.b(), 1e-9);
		assertEquals(128 * degreesPerPixel, region.nearRight.c(), 1e-9);
		// The bounds' corners agree with nearLeft and farRight.
		assertEquals(region.nearLeft.b(), region.bounds.southwest.b(), 1e-9);
		assertEquals(region.farRight.c(), region.bounds.northeast.c(), 1e-9);
	}
}
