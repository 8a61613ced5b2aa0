package com.honeywell.rfidservice.rfid;

import com.norrilin.ReaderException;
import com.norrilin.TagData;
import com.uhf.api.cls.Reader;

import java.util.Date;

/**
 * Holds the results of one tag read: EPC, antenna, read count, RSSI, frequency, time and optional
 * extra data. Package-private constructors fill it from either reader library's result type or
 * from raw byte arrays. Each constructor sets a different subset of fields, and any field it
 * leaves unset keeps null or 0; only the first two constructors set the EPC string that
 * getEpcHexStr returns.
 */
public class TagReadData {

	TagReadData(com.norrilin.TagReadData data) {

		epcHexStr = data.TData().HexStr();
		ptdata = data.TData();
		pantenna = data.Antenna();
		preadcount = data.ReadCount();
		prssi = data.RSSI();
		pfrequency = data.Frequency();
		ptime = data.Time();
		pstartreadoffset = data.ReadOffTime();

		addata = data.AData();
	}

	/**
	 * A null TAGINFO leaves every field at its default instead of throwing.
	 */
	TagReadData(Reader.TAGINFO t) {
		if (t == null)
			return;
		epcHexStr = Reader.bytes_Hexstr(t.EpcId);
		pantenna = t.AntennaID;
		preadcount = t.ReadCnt;
		prssi = t.RSSI;
		pfrequency = t.Frequency;
		ptime = new Date(t.TimeStamp);

		// Copies only the first EmbededDatalen bytes, so a longer buffer is trimmed; with a length
		// of 0 or less, addata stays null.
		if (t.EmbededDatalen > 0) {
			addata = new byte[t.EmbededDatalen];

			System.arraycopy(t.EmbededData, 0, addata, 0, t.EmbededDatalen);
		}
	}

	TagReadData(TagData tagData) {
		ptdata = tagData;
	}

	TagReadData(byte[] epc, byte[] tid, byte[] userdata) {
		// The arrays are cloned so later changes by the caller do not affect the stored tag; a
		// null array throws NullPointerException at the clone.
		ptdata = new TagData(((byte[]) userdata.clone()), ((byte[]) epc.clone()), ((byte[]) tid.clone()));
	}

	TagReadData(byte[] epc, byte[] tid, byte[] userdata, int antenna, int readcount, int rssi, int frequency,
				Date time, int startreadoffset) {
		ptdata = new TagData(((byte[]) userdata.clone()), ((byte[]) epc.clone()), ((byte[]) tid.clone()));
		pantenna = antenna;
		preadcount = readcount;
		prssi = rssi;
		ptime = time;
		pfrequency = frequency;
		pstartreadoffset = startreadoffset;
	}

	/**
	 * Constructors that take a long timestamp convert it to a Date and set the start-read offset
	 * to 0.
	 */
	TagReadData(byte[] epc, int antenna, int readcount, int rssi, int frequency, long time)
			throws ReaderException {
		ptdata = new TagData(((byte[]) epc.clone()));
		pantenna = antenna;
		preadcount = readcount;
		prssi = rssi;
		ptime = new Date(time);
		pfrequency = frequency;
		pstartreadoffset = 0;
	}

	TagReadData(byte[] epc, int antenna, int readcount, int rssi, int frequency, long time, byte[] adData)
			throws ReaderException {
		ptdata = new TagData(((byte[]) epc.clone()));
		pantenna = antenna;
		preadcount = readcount;
		prssi = rssi;
		ptime = new Date(time);
		pfrequency = frequency;
		pstartreadoffset = 0;
		// Null extra data leaves addata null rather than an empty array.
		if (null != adData) {
			addata = ((byte[]) adData.clone());
		}
	}

	TagReadData(byte[] epc, int antenna, int readcount, int rssi, int frequency, long time, byte[] adData, byte[] tid,
				byte[] userdata) throws ReaderException {
		ptdata = new TagData(((byte[]) userdata.clone()), ((byte[]) epc.clone()), ((byte[]) tid.clone()));
		pantenna = antenna;
		preadcount = readcount;
		prssi = rssi;
		ptime = new Date(time);
		pfrequency = frequency;
		pstartreadoffset = 0;
		if (null != adData) {
			addata = ((byte[]) adData.clone());
		}
	}

	public int getAntenna() {
		return pantenna;
	}

	public String getEpcHexStr() {
		return epcHexStr;
	}

	public int getFrequency() {
		return pfrequency;
	}

	public int getReadCount() {
		return preadcount;
	}

	public int getRssi() {
		return prssi;
	}

	public Date getTime() {
		return ptime;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes to it are visible in this
	 * object.
	 */
	public byte[] getAdditionData() {
		return addata;
	}

	private String epcHexStr;
	private TagData ptdata;
	private int pantenna;
	private int preadcount;
	private int prssi;
	private int pfrequency;
	private Date ptime;
	private int pstartreadoffset;
	private byte[] addata = null;
}
