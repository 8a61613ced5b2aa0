// Stand-in for the RFID reader SDK: a regulatory region the reader supports, with its channels
// (frequencies in kHz).
package com.zebra.rfid.api3;

public class RegionInfo {
	private final String name;
	private final String regionCode;
	private final boolean hoppingConfigurable;
	private final String[] channels;

	RegionInfo(String name, String regionCode, boolean hoppingConfigurable, String... channels) {
		this.name = name;
		this.regionCode = regionCode;
		this.hoppingConfigurable = hoppingConfigurable;
		this.channels = channels;
	}

	public String getName() {
		return name;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public boolean isHoppingConfigurable() {
		return hoppingConfigurable;
	}

	public String[] getSupportedChannels() {
		return channels.clone();
	}
}
