/*
 * Fields start at 0 and setters store any int unchecked; callers compute the right and bottom
 * edges as x + width and y + height.
 */
package com.milerel.kclientlibv50;

/**
 * Position and size of a control, in form pixels.
 */
public class CRect {
	int x, y, width, height;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
