// Stand-in for the RFID reader SDK: the per-antenna settings of a reader (RF indices and
// singulation), kept in the reader device; antennas are numbered from 1.
package com.zebra.rfid.api3;

/**
 * Each setting is copied into and out of arrays that the reader's device holds by antenna number,
 * so a config object that has been changed has no effect until it is set again.
 */
public class Antennas {
	private final RFIDReader reader;

	Antennas(RFIDReader reader) {
		this.reader = reader;
	}

	public int getLength() throws OperationFailureException {
		return reader.dev().antennaRf.length - 1;
	}

	public AntennaRfConfig getAntennaRfConfig(int antenna) throws InvalidUsageException, OperationFailureException {
		return new AntennaRfConfig(reader.dev().antennaRf[check(antenna)]);
	}

	public void setAntennaRfConfig(int antenna, AntennaRfConfig config) throws InvalidUsageException, OperationFailureException {
		RFIDReader.Capabilities capabilities = reader.ReaderCapabilities;
		checkIndex("Receive sensitivity", config.receiveSensitivityIndex, capabilities.getReceiveSensitivityValues().length);
		checkIndex("Transmit power", config.transmitPowerIndex, capabilities.getTransmitPowerLevelValues().length);
		checkIndex("Frequency", config.transmitFrequencyIndex, capabilities.isHoppingEnabled() ? capabilities.FrequencyHopInfo.Length() : capabilities.getFixedFreqValues().length);
		reader.dev().antennaRf[check(antenna)] = new AntennaRfConfig(config);
	}

	public SingulationControl getSingulationControl(int antenna) throws InvalidUsageException, OperationFailureException {
		return new SingulationControl(reader.dev().singulation[check(antenna)]);
	}

	public void setSingulationControl(int antenna, SingulationControl control) throws InvalidUsageException, OperationFailureException {
		reader.dev().singulation[check(antenna)] = new SingulationControl(control);
	}

	private int check(int antenna) throws InvalidUsageException, OperationFailureException {
		if (antenna < 1 || antenna > getLength())
			throw new InvalidUsageException("Antenna " + antenna + " out of range!", null);
		return antenna;
	}

	private static void checkIndex(String what, int index, int count) throws InvalidUsageException {
		if (index < 0 || index >= count)
			throw new InvalidUsageException(what + " index " + index + " out of range!", null);
	}

	public static class AntennaRfConfig {
		int receiveSensitivityIndex;
		int transmitPowerIndex;
		int transmitFrequencyIndex;

		AntennaRfConfig(int receiveSensitivityIndex, int transmitPowerIndex, int transmitFrequencyIndex) {
			this.receiveSensitivityIndex = receiveSensitivityIndex;
			this.transmitPowerIndex = transmitPowerIndex;
			this.transmitFrequencyIndex = transmitFrequencyIndex;
		}

		AntennaRfConfig(AntennaRfConfig other) {
			this(other.receiveSensitivityIndex, other.transmitPowerIndex, other.transmitFrequencyIndex);
		}

		public int getReceiveSensitivityIndex() {
			return receiveSensitivityIndex;
		}

		public void setReceiveSensitivityIndex(int index) {
			receiveSensitivityIndex = index;
		}

		public int getTransmitPowerIndex() {
			return transmitPowerIndex;
		}

		public void setTransmitPowerIndex(int index) {
			transmitPowerIndex = index;
		}

		public int getTransmitFrequencyIndex() {
			return transmitFrequencyIndex;
		}

		public void setTransmitFrequencyIndex(int index) {
			transmitFrequencyIndex = index;
		}
	}

	// Which tags an antenna's inventory answers: with the state-aware action on, only those whose
	// inventoried flag in the session equals the inventory state.
	public static class SingulationControl {
		SESSION session;
		short tagPopulation;
		public final SingulationAction Action;

		SingulationControl(SESSION session, short tagPopulation) {
			this.session = session;
			this.tagPopulation = tagPopulation;
			Action = new SingulationAction();
		}

		SingulationControl(SingulationControl other) {
			session = other.session;
			tagPopulation = other.tagPopulation;
			Action = new SingulationAction();
			Action.inventoryState = other.Action.inventoryState;
			Action.slFlag = other.Action.slFlag;
			Action.stateAware = other.Action.stateAware;
		}

		public SESSION getSession() {
			return session;
		}

		public void setSession(SESSION session) {
			this.session = session;
		}

		public short getTagPopulation() {
			return tagPopulation;
		}

		public void setTagPopulation(short tagPopulation) {
			this.tagPopulation = tagPopulation;
		}
	}

	public static class SingulationAction {
		INVENTORY_STATE inventoryState = INVENTORY_STATE.INVENTORY_STATE_A;
		SL_FLAG slFlag = SL_FLAG.SL_ALL;
		boolean stateAware;

		public void setInventoryState(INVENTORY_STATE inventoryState) {
			this.inventoryState = inventoryState;
		}

		public void setSLFlag(SL_FLAG slFlag) {
			this.slFlag = slFlag;
		}

		public void setPerformStateAwareSingulationAction(boolean stateAware) {
			this.stateAware = stateAware;
		}
	}
}
