// Stand-in for the RFID reader SDK: the list of regions a reader supports.
package com.zebra.rfid.api3;

public class SupportedRegions {
	private final RegionInfo[] regions;

	SupportedRegions(RegionInfo[] regions) {
		this.regions = regions;
	}

	public int length() {
		return regions.length;
	}

	public RegionInfo getRegionInfo(int index) {
		return regions[index];
	}
}
