/*
 * A RelativeLayout that gives the first TextView among its direct children.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A list item whose first TextView is its title. */
public class CmsRelativeLayout extends RelativeLayout {

	public CmsRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView getTextView() {
		return findTextView(this);
	}

	/**
	 * Checks direct children only, in index order, so a TextView nested inside a child group is
	 * never found; gives null when nothing matches or there are no children.
	 */
	static TextView findTextView(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof TextView) {
				return (TextView) group.getChildAt(i);
			}
		}
		return null;
	}
}
