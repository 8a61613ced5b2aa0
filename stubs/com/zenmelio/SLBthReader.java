// Stand-in for the module driver's inventory event records (device driver, stubs/): what async reading sends.
package com.zenmelio;

public class SLBthReader {
	/** One tag of an inventory event; Timestamp is the time since reading started. */
	public static class SLBTaginfo {
		TagReadData read;
		long timestamp;

		SLBTaginfo(TagReadData read, long start) {
			this.read = read;
			this.timestamp = read.time - start;
		}

		public byte[] EPC() throws com.norrilin.ReaderException { return read.tag.epc; }

		public int Rssi() { return read.rssi; }

		public int Frequency() { return read.frequency; }

		public byte[] EMD() { return read.data; }

		public int AntennaId() { return read.antenna; }

		public int TagReadCount() { return read.readCount; }

		public long Timestamp() { return timestamp; }

		public byte[] PCb() { return word(1); }

		public byte[] CRCb() { return word(0); }

		private byte[] word(int index) {
			short w = read.source.banks[Gen2.Bank.EPC.ordinal()][index];
			return new byte[] {(byte) (w >> 8), (byte) w};
		}
	}

	/** The tags of one inventory round. */
	public static class RevdQuicklyInfo {
		SLBTaginfo[] tags;

		RevdQuicklyInfo(TagReadData[] reads, long start) {
			tags = new SLBTaginfo[reads.length];
			for (int i = 0; i < reads.length; i++) tags[i] = new SLBTaginfo(reads[i], start);
		}

		public int Count() { return tags.length; }

		public SLBTaginfo getTag(int index) { return tags[index]; }
	}

	/** A round whose plan read tag memory too. ReadOption 0: every tag carries its own EPC and data. */
	public static class SLBTagsInvenInfo extends RevdQuicklyInfo {
		SLBTagsInvenInfo(TagReadData[] reads, long start) {
			super(reads, start);
		}

		public int ReadOption() { return 0; }

		public byte[] ReadEpc() { return tags[0].read.tag.epc; }

		public byte[] ReadData() { return tags[0].read.data; }
	}
}
