// Stand-in for the module driver's Gen2 types (device driver, stubs/): settings, filter, lock, password, operations.
package com.zenmelio;

public class Gen2 {
	/** In bank-number order: the driver takes a bank as its ordinal. */
	public enum Bank { RESERVED, EPC, TID, USER }

	public enum DivideRatio { DR8, DR64_3 }

	public enum Session { S0, S1, S2, S3 }

	public enum TagEncoding { FM0, M2, M4, M8 }

	public enum Target { A, B, AB, BA }

	public enum WriteMode { WORD_ONLY, BLOCK_ONLY }

	public enum Tari { TARI_25US, TARI_12_5US, TARI_6_25US }

	/** Matches tags whose bank holds mask over bitLength bits from bitPointer (or, inverted, do not). */
	public static class Select extends TagFilter {
		boolean invert;
		Bank bank;
		int bitPointer;
		int bitLength;
		byte[] mask;

		public Select(boolean invert, Bank bank, int bitPointer, int bitLength, byte[] mask) {
			this.invert = invert;
			this.bank = bank;
			this.bitPointer = bitPointer;
			this.bitLength = bitLength;
			this.mask = mask;
		}

		boolean matches(Reader.FieldTag tag) {
			return tag.matches(bank.ordinal(), bitPointer, bitLength, mask) != invert;
		}
	}

	/** The Gen2 Lock command's 10-bit mask and action. */
	public static class LockAction extends TagLockAction {
		int mask;
		int action;

		public LockAction(int mask, int action) {
			this.mask = mask;
			this.action = action;
		}
	}

	public static class Password {
		public int value;

		public Password(int value) {
			this.value = value;
		}
	}

	public static class Q {
	}

	public static class DynamicQ extends Q {
	}

	public static class StaticQ extends Q {
		public int initialQ;

		public StaticQ(int initialQ) {
			this.initialQ = initialQ;
		}
	}

	public static class TagData extends com.zenmelio.TagData {
		public TagData(byte[] epc) {
			super(epc);
		}
	}

	public static class BlockPermaLock extends TagOp {
		Bank bank;
		byte readLock;
		int blockPtr;
		byte blockRange;
		short[] mask;

		public BlockPermaLock(Bank bank, byte readLock, int blockPtr, byte blockRange, short[] mask) {
			this.bank = bank;
			this.readLock = readLock;
			this.blockPtr = blockPtr;
			this.blockRange = blockRange;
			this.mask = mask;
		}
	}

	public static class BlockWrite extends TagOp {
		Bank bank;
		int wordPtr;
		byte wordCount;
		short[] data;

		public BlockWrite(Bank bank, int wordPtr, byte wordCount, short[] data) {
			this.bank = bank;
			this.wordPtr = wordPtr;
			this.wordCount = wordCount;
			this.data = data;
		}
	}

	public static class Kill extends TagOp {
		int killPassword;

		public Kill(int killPassword) {
			this.killPassword = killPassword;
		}
	}

	public static class Lock extends TagOp {
		int accessPassword;
		LockAction action;

		public Lock(int accessPassword, LockAction action) {
			this.accessPassword = accessPassword;
			this.action = action;
		}
	}

	public static class ReadData extends TagOp {
		Bank bank;
		int wordAddress;
		byte len;

		public ReadData(Bank bank, int wordAddress, byte len) {
			this.bank = bank;
			this.wordAddress = wordAddress;
			this.len = len;
		}
	}

	public static class WriteData extends TagOp {
		Bank bank;
		int wordAddress;
		short[] data;

		public WriteData(Bank bank, int wordAddress, short[] data) {
			this.bank = bank;
			this.wordAddress = wordAddress;
			this.data = data;
		}
	}

	public static class WriteTag extends TagOp {
		TagData epc;

		public WriteTag(TagData epc) {
			this.epc = epc;
		}
	}
}
