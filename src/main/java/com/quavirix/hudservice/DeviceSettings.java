/*
 * Holds display settings: a default brightness kept within 0..3, the display size, and three
 * on/off flags stored as strings. Setters turn booleans into "true" or "false" text and getters
 * parse it back, so an unset flag reads as false.
 */
package com.quavirix.hudservice;

public class DeviceSettings
{
	/**
	 * Starts at 0, inside the 0..3 range that both accessors enforce.
	 */
	private int brightnessDefault = 0;
	private int displayHeight;
	private int displayWidth;
	private String autoResizeOn;
	private String splashEnable;
	private String microphoneEnable;
	
	public int getBrightnessDefault()
	{
		// Clamps and writes back on read, so the getter returns 0..3 even if the field held
		// something else.
		if (brightnessDefault < 0)
			brightnessDefault = 0;
		if (brightnessDefault > 3)
			brightnessDefault = 3;
		return brightnessDefault;
	}

	public boolean getAutoResizeOn()
	{
		// Boolean.parseBoolean returns false for null, so a flag that was never set reads false.
		return Boolean.parseBoolean(autoResizeOn);
	}

	public int getDisplayHeight()
	{
		return displayHeight;
	}

	public int getDisplayWidth()
	{
		return displayWidth;
	}

	public boolean getMicrophoneEnable()
	{
		return Boolean.parseBoolean(microphoneEnable);
	}

	public boolean getSplashEnable()
	{
		return Boolean.parseBoolean(splashEnable);
	}

	public void setAutoResizeOn(boolean on)
	{
		this.autoResizeOn = Boolean.toString(on);
	}

	public void setBrightnessDefault(int brightnessDefault)
	{
		// Out-of-range values such as -1 or 4 are ignored, and the previous level stays.
		if ((brightnessDefault < 0) || (brightnessDefault > 3))
			return;
		this.brightnessDefault = brightnessDefault;
	}

	public void setDisplayHeight(int displayHeight)
	{
		this.displayHeight = displayHeight;
	}

	public void setDisplayWidth(int displayWidth)
	{
		this.displayWidth = displayWidth;
	}

	public void setMicrophoneEnable(boolean microphoneEnable)
	{
		this.microphoneEnable = Boolean.toString(microphoneEnable);
	}

	public void setSplashEnable(boolean splashEnable)
	{
		this.splashEnable = Boolean.toString(splashEnable);
	}
}
