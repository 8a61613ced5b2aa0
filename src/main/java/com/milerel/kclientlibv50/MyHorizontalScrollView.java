package com.milerel.kclientlibv50;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view of a scroll area; it does not scroll while the content fits horizontally.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
	CMyScrollArea area;

	public MyHorizontalScrollView(CMyScrollArea area, Context context) {
		super(context);
		this.area = area;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While the content fits, both methods return false, so touches go to the children and no
		// drag scrolls.
		return !area.fitsHorizontally && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !area.fitsHorizontally && super.onTouchEvent(ev);
	}
}
