/*
 * Sets the transition for an activity start, so it must run right after startActivity, as
 * WebPageActivity.open does; types other than 0 leave the system default.
 */
package com.cmstopcloud.librarys.utils;

import android.app.Activity;

public class AnimationUtil {

	/** type 0 is the transition of a screen that opens. */
	public static void setAcitiityAnimation(Activity activity, int type) {
		if (type == 0) {
			// The entering screen slides in from the left while the screen it covers fades out.
			activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
		}
	}
}
