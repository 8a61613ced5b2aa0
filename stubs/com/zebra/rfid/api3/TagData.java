// Stand-in for the RFID reader SDK: one tag report: its EPC, antenna and RSSI, and the bank data
// of a read access or the distance while locating.
package com.zebra.rfid.api3;

public class TagData {
	private final String tagID;
	private final int antennaID;
	private final int peakRSSI;
	String memoryBankData;
	ACCESS_OPERATION_STATUS opStatus = ACCESS_OPERATION_STATUS.ACCESS_SUCCESS;
	public Location LocationInfo;

	TagData(String tagID, int antennaID, int peakRSSI) {
		this.tagID = tagID;
		this.antennaID = antennaID;
		this.peakRSSI = peakRSSI;
	}

	public String getTagID() {
		return tagID;
	}

	public int getAntennaID() {
		return antennaID;
	}

	public int getPeakRSSI() {
		return peakRSSI;
	}

	public String getMemoryBankData() {
		return memoryBankData;
	}

	public ACCESS_OPERATION_STATUS getOpStatus() {
		return opStatus;
	}

	public boolean isContainsLocationInfo() {
		return LocationInfo != null;
	}

	public static class Location {
		private final int relativeDistance;

		Location(int relativeDistance) {
			this.relativeDistance = relativeDistance;
		}

		public int getRelativeDistance() {
			return relativeDistance;
		}
	}
}
