/*
 * Small app-wide helpers: one private preferences file named "app" that holds both the read list
 * and the login user, the device's secure Android ID, and Java serialization of objects to private
 * app files. Saving only logs a failure, and loading answers null on any failure.
 */
package com.cmstopcloud.librarys.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AppUtil {

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("app", Context.MODE_PRIVATE);
	}

	/** Keeps the read ids as one comma-separated string. */
	public static void addStringToReadedString(Context context, String id) {
		// The "," default and the trailing comma on each append keep every id wrapped in commas,
		// so the contains check matches whole ids only. With ",5," stored, adding "7" gives
		// ",5,7,", adding "5" again changes nothing, and "5" is not taken as part of ",15,".
		String readed = getPreferences(context).getString("readed", ",");
		if (!readed.contains("," + id + ",")) {
			getPreferences(context).edit().putString("readed", readed + id + ",").apply();
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void saveDataToLocate(Context context, String name, Object data) {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
			out.writeObject(data);
		} catch (Exception e) {
			Logger.e("save " + name + ": " + e);
		}
	}

	public static Object loadDataFromLocate(Context context, String name) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
			return in.readObject();
		} catch (Exception e) {
			// Any failure, including a name that was never saved or content that no longer
			// deserializes, gives null, so callers must treat null as nothing saved.
			return null;
		}
	}
}
