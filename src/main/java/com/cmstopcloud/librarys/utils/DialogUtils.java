/*
 * Builds a two-choice list dialog on the given activity. getInstance makes a fresh wrapper on each
 * call. The listener gets the tapped index, 0 for first and 1 for second, and the list dialog then
 * closes itself.
 */
package com.cmstopcloud.librarys.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtils {
	private Activity activity;

	private DialogUtils(Activity activity) {
		this.activity = activity;
	}

	public static DialogUtils getInstance(Activity activity) {
		return new DialogUtils(activity);
	}

	/**
	 * With cancelable false, back and outside taps do not dismiss the dialog, so the user must
	 * choose one of the two items.
	 */
	public void showAlertDialogOption(String first, String second, boolean cancelable, final OnAlertDialogOptionListener listener) {
		new AlertDialog.Builder(activity).setCancelable(cancelable)
				.setItems(new String[] { first, second }, (dialog, which) -> listener.onClickOption(which)).show();
	}

	public interface OnAlertDialogOptionListener {
		void onClickOption(int position);
	}
}
