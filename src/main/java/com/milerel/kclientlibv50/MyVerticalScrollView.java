package com.milerel.kclientlibv50;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Vertical scroll view of a scroll area; it does not scroll while the content fits vertically.
 */
public class MyVerticalScrollView extends ScrollView {
	CMyScrollArea area;

	public MyVerticalScrollView(CMyScrollArea area, Context context) {
		super(context);
		this.area = area;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While the content fits, touches go to the children and no drag scrolls.
		return !area.fitsVertically && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !area.fitsVertically && super.onTouchEvent(ev);
	}
}
