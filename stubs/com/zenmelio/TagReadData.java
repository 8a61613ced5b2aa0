// Stand-in for the module driver's read record (device driver, stubs/): one tag seen by an inventory.
package com.zenmelio;

public class TagReadData {
	TagData tag;
	int antenna;
	int readCount;
	int rssi;
	int frequency;
	long time;
	byte[] data;
	Reader.FieldTag source;

	TagReadData(Reader.FieldTag source, int antenna, int rssi, int frequency, byte[] data) {
		this.source = source;
		this.tag = new TagData(source.epc());
		this.antenna = antenna;
		this.readCount = 1;
		this.rssi = rssi;
		this.frequency = frequency;
		this.time = System.currentTimeMillis();
		this.data = data;
	}

	public TagData getTag() { return tag; }

	public int getAntenna() { return antenna; }

	public int getReadCount() { return readCount; }

	public int getRssi() { return rssi; }

	public int getFrequency() { return frequency; }

	public long getTime() { return time; }

	public byte[] getData() { return data; }
}
