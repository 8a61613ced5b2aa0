/*
 * Describes display state with defaults of 640 by 400, display on and a brightness field of 4.
 * Brightness is limited to 0..3, and the on flag is kept as a "true" or "false" string.
 */
package com.quavirix.hudservice;

import java.util.Locale;

public class DisplayInfo
{
	/**
	 * The initial 4 lies outside 0..3, so the first getBrightnessLevel call clamps it to 3 and
	 * stores that.
	 */
	private int brightnessLevel = 4;
	private int displayHeight = 400;
	private int displayWidth = 640;
	private String displayOn = "true";

	public int getBrightnessLevel()
	{
		if (brightnessLevel < 0)
			brightnessLevel = 0;
		if (brightnessLevel > 3)
			brightnessLevel = 3;
		return brightnessLevel;
	}

	public String toString() {
		// Reads through the getters, so brightness is shown clamped, and formats with the default
		// locale.
		return String.format(Locale.getDefault(), "%s: width=%d height=%d on=%b bright=%d", new Object[] { "DisplayInfo", Integer.valueOf(getDisplayWidth()), Integer.valueOf(getDisplayHeight()), Boolean.valueOf(getDisplayOn()), Integer.valueOf(getBrightnessLevel()) });
	}

	public int getDisplayHeight()
	{
		return this.displayHeight;
	}

	public boolean getDisplayOn() {
		return Boolean.parseBoolean(this.displayOn);
	}

	public int getDisplayWidth() {
		return this.displayWidth;
	}

	public void setBrightnessLevel(int level) {
		// Levels outside 0..3 are dropped without notice.
		if ((level < 0) || (level > 3))
			return;
		this.brightnessLevel = level;
	}

	public void setDisplayOn(boolean displayOn) {
		this.displayOn = Boolean.toString(displayOn);
	}
}
