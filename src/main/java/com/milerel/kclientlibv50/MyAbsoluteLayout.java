package com.milerel.kclientlibv50;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

/**
 * AbsoluteLayout of a scroll area or section. With standardBorder it draws a sunken border: two
 * dark lines on the top and left, one light line on the right and bottom.
 */
public class MyAbsoluteLayout extends AbsoluteLayout {
	public boolean standardBorder = false;
	Paint paint = new Paint();

	public MyAbsoluteLayout(CMyFormDlg form, AttributeSet attrs, Context context) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The border is drawn after the children, so they never cover it.
		super.dispatchDraw(canvas);
		if (standardBorder) {
			int w = getWidth(), h = getHeight();
			paint.setColor(Color.DKGRAY);
			// The top and left lines are 2 pixels wide, and the right and bottom lines are 1.
			canvas.drawRect(0, 0, w, 2, paint);
			canvas.drawRect(0, 0, 2, h, paint);
			paint.setColor(Color.LTGRAY);
			canvas.drawRect(w - 1, 0, w, h, paint);
			canvas.drawRect(0, h - 1, w, h, paint);
		}
	}
}
