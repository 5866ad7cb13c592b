/*
 * Keeps one application-wide instance, which must get a context through init before getLocation
 * can answer; SplashActivity calls init at start. getLocation reads the last fix the system
 * already holds, GPS first and network second, and does not request a new one. It then looks up
 * one address for that fix and packs the coordinates and address parts into the returned object.
 */
package com.cmstopcloud.librarys.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class LocationUtils {
	private static final LocationUtils instance = new LocationUtils();
	private Context context;
	private Geocoder geocoder;

	public static LocationUtils getInstance() {
		return instance;
	}

	public void init(Context context) {
		// The application context is kept so the singleton never holds on to a closed activity.
		this.context = context.getApplicationContext();
		geocoder = new Geocoder(this.context);
	}

	/** The device's latest fix with its address, or null when there is none. */
	@SuppressWarnings("MissingPermission")
	public com.tencent.a.a.b getLocation() {
		// Without init there is neither a context nor a geocoder, so the answer is null.
		if (context == null) {
			return null;
		}
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (location == null) {
			return null;
		}
		// An empty Address is used when the lookup fails or finds nothing, so the parts read below
		// come out null while the coordinates are still returned.
		Address address = new Address(null);
		try {
			// Asks for at most one result. A lookup that throws is only logged, and the method
			// carries on.
			List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (list != null && !list.isEmpty()) {
				address = list.get(0);
			}
		} catch (Exception e) {
			Logger.e("geocoder: " + e);
		}
		return new com.tencent.a.a.b(location.getLatitude(), location.getLongitude(), address.getCountryName(), address.getAdminArea(),
				address.getLocality(), address.getSubLocality(), null, null, address.getThoroughfare(), address.getSubThoroughfare());
	}
}
