// Stand-in for the RFID reader SDK: tag memory access (read, write, kill, lock) and access
// sequences, done on the tags in the reader device's field. Offsets and lengths count 16-bit words.
// The Object parameters are options the callers leave null (antenna and filter choices).
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.EnumMap;

public class TagAccess {
	private final RFIDReader reader;
	public final SequenceList OperationSequence = new SequenceList();

	public TagAccess() {
		this(null);
	}

	TagAccess(RFIDReader reader) {
		this.reader = reader;
	}

	private RFIDReader reader() throws InvalidUsageException {
		if (reader == null)
			throw new InvalidUsageException("This TagAccess belongs to no reader!", null);
		return reader;
	}

	public void stopAccess() throws InvalidUsageException {
		reader().stop();
	}

	// Reads the bank of each tag that answers; the reports wait in Actions.getReadTags.
	public void readEvent(ReadAccessParams params, Object accessFilter, Object antennaInfo) throws InvalidUsageException, OperationFailureException {
		ArrayList<ReadAccessParams> reads = new ArrayList<>();
		reads.add(params);
		reader().start(RFIDReader.ACCESS, reads, null);
	}

	public TagData readWait(String tagID, ReadAccessParams params, Object antennaInfo) throws InvalidUsageException, OperationFailureException {
		ReaderDevice.FieldTag tag = reader().find(tagID);
		TagData report = new TagData(tag.epc(), tag.antenna, tag.rssi);
		RFIDReader.read(tag, params, report);
		return report;
	}

	public void writeWait(String tagID, WriteAccessParams params, Object antennaInfo, Object tagData) throws InvalidUsageException, OperationFailureException {
		String data = params.writeData.replaceAll("[^0-9A-Fa-f]", "");
		if (data.length() < params.writeDataLength * 4)
			throw new InvalidUsageException("Write data shorter than its length!", params.writeDataLength + " words asked, " + data.length() + " hex digits given");
		RFIDReader.check(reader().find(tagID).write(params.memoryBank, params.offset, data.substring(0, params.writeDataLength * 4), params.accessPassword));
	}

	public void writeWait(String tagID, WriteAccessParams params, Object antennaInfo, Object tagData, boolean blockWrite, boolean epcWrite) throws InvalidUsageException, OperationFailureException {
		writeWait(tagID, params, antennaInfo, tagData);
	}

	// A killed tag no longer answers: it leaves the field.
	public void killWait(String tagID, KillAccessParams params, Object antennaInfo) throws InvalidUsageException, OperationFailureException {
		ReaderDevice.FieldTag tag = reader().find(tagID);
		RFIDReader.check(tag.kill(params.killPassword));
		reader.dev().field.remove(tag);
	}

	public void lockWait(String tagID, LockAccessParams params, Object antennaInfo) throws InvalidUsageException, OperationFailureException {
		RFIDReader.check(reader().find(tagID).lock(params.privileges, params.accessPassword));
	}

	public class ReadAccessParams {
		MEMORY_BANK memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
		int count;
		int offset;
		long accessPassword;

		public void setMemoryBank(MEMORY_BANK memoryBank) {
			this.memoryBank = memoryBank;
		}

		// A count of 0 reads to the end of the bank.
		public void setCount(int count) {
			this.count = count;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public void setAccessPassword(long accessPassword) {
			this.accessPassword = accessPassword;
		}
	}

	public class WriteAccessParams {
		MEMORY_BANK memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
		int offset;
		String writeData = "";
		int writeDataLength;
		long accessPassword;
		int writeRetries;

		public void setMemoryBank(MEMORY_BANK memoryBank) {
			this.memoryBank = memoryBank;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		// Hex digits; other characters are skipped.
		public void setWriteData(String writeData) {
			this.writeData = writeData;
		}

		// In 16-bit words: 4 hex digits each.
		public void setWriteDataLength(int writeDataLength) {
			this.writeDataLength = writeDataLength;
		}

		public void setAccessPassword(long accessPassword) {
			this.accessPassword = accessPassword;
		}

		public void setWriteRetries(int writeRetries) {
			this.writeRetries = writeRetries;
		}
	}

	public class KillAccessParams {
		long killPassword;

		public void setKillPassword(long killPassword) {
			this.killPassword = killPassword;
		}
	}

	public class LockAccessParams {
		final EnumMap<LOCK_DATA_FIELD, LOCK_PRIVILEGE> privileges = new EnumMap<>(LOCK_DATA_FIELD.class);
		long accessPassword;

		public void setAccessPassword(long accessPassword) {
			this.accessPassword = accessPassword;
		}

		public void setLockPrivilege(LOCK_DATA_FIELD field, LOCK_PRIVILEGE privilege) {
			privileges.put(field, privilege);
		}
	}

	public class Sequence {
		public Sequence(TagAccess owner) {
		}

		public class Operation {
			ACCESS_OPERATION_CODE code;
			public final TagAccess.ReadAccessParams ReadAccessParams = TagAccess.this.new ReadAccessParams();

			public void setAccessOperationCode(ACCESS_OPERATION_CODE code) {
				this.code = code;
			}
		}
	}

	// The operations run on each tag that answers an inventory, while it runs.
	public class SequenceList {
		final ArrayList<Sequence.Operation> operations = new ArrayList<>();

		public void deleteAll() {
			operations.clear();
		}

		public void add(Sequence.Operation operation) {
			operations.add(operation);
		}

		public void performSequence() throws InvalidUsageException, OperationFailureException {
			ArrayList<ReadAccessParams> reads = new ArrayList<>();
			for (Sequence.Operation operation : operations)
				if (operation.code == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ)
					reads.add(operation.ReadAccessParams);
			reader().start(RFIDReader.ACCESS, reads, null);
		}

		public void stopSequence() throws InvalidUsageException {
			reader().stop();
		}
	}
}
