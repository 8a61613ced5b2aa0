// Stand-in for the RFID reader SDK: a reader's region setting (region code, hopping, channels); a
// region of null is a reader whose region is not configured.
package com.zebra.rfid.api3;

public class RegulatoryConfig {
	String region;
	boolean hoppingOn;
	String[] enabledChannels;

	public RegulatoryConfig() {
	}

	RegulatoryConfig(RegulatoryConfig other) {
		region = other.region;
		hoppingOn = other.hoppingOn;
		enabledChannels = other.enabledChannels;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegion() {
		return region;
	}

	public void setIsHoppingOn(boolean hoppingOn) {
		this.hoppingOn = hoppingOn;
	}

	public void setEnabledChannels(String[] enabledChannels) {
		this.enabledChannels = enabledChannels;
	}
}
