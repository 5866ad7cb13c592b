/*
 * A LinearLayout that gives the first TextView among its direct children, sharing
 * CmsRelativeLayout's search.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A list item whose first TextView is its title. */
public class CmsLinearLayout extends LinearLayout {

	public CmsLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView getTextView() {
		return CmsRelativeLayout.findTextView(this);
	}
}
