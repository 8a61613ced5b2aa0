package com.milerel.kclientlibv50;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

/**
 * Frame of a media player. With showBorder it draws a raised border: one light line on the top and
 * left, two dark lines on the right and bottom.
 */
public class MyFrameLayout extends FrameLayout {
	public boolean showBorder = false;
	Paint paint = new Paint();

	public MyFrameLayout(Context context) {
		super(context);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The border is drawn after the children, so it stays on top.
		super.dispatchDraw(canvas);
		if (showBorder) {
			int w = getWidth(), h = getHeight();
			paint.setColor(Color.LTGRAY);
			canvas.drawRect(0, 0, w, 1, paint);
			canvas.drawRect(0, 0, 1, h, paint);
			paint.setColor(Color.DKGRAY);
			// The right and bottom lines are 2 pixels wide, and the top and left lines are 1.
			canvas.drawRect(w - 2, 0, w, h, paint);
			canvas.drawRect(0, h - 2, w, h, paint);
		}
	}
}
