// Stand-in for the RFID reader SDK: the prefilters of a reader connection; a state-aware filter
// sets the inventoried flag B on the tags whose memory matches its pattern.
package com.zebra.rfid.api3;

import java.util.ArrayList;

public class PreFilters {
	final ArrayList<PreFilter> filters = new ArrayList<>();

	public void deleteAll() {
		filters.clear();
	}

	public void add(PreFilter filter) {
		filters.add(filter);
	}

	public class PreFilter {
		FILTER_ACTION filterAction;
		MEMORY_BANK memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
		int bitOffset;
		int bitCount;
		byte[] pattern = new byte[0];
		public final StateAwareSetting StateAwareAction = new StateAwareSetting();

		public void setFilterAction(FILTER_ACTION filterAction) {
			this.filterAction = filterAction;
		}

		public void setMemoryBank(MEMORY_BANK memoryBank) {
			this.memoryBank = memoryBank;
		}

		public void setBitOffset(int bitOffset) {
			this.bitOffset = bitOffset;
		}

		public void setTagPatternBitCount(int bitCount) {
			this.bitCount = bitCount;
		}

		public void setTagPattern(byte[] pattern) {
			this.pattern = pattern.clone();
		}

		// True when this filter sets flag B on the tag in the given session.
		boolean setsFlagB(ReaderDevice.FieldTag tag, SESSION session) {
			if (filterAction != FILTER_ACTION.FILTER_ACTION_STATE_AWARE || StateAwareAction.action != STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B)
				return false;
			if (StateAwareAction.target == null || StateAwareAction.target.ordinal() != session.ordinal)
				return false;
			int[] words = tag.banks[memoryBank.ordinal()];
			if (bitOffset < 0 || bitCount > pattern.length * 8 || bitOffset + bitCount > words.length * 16)
				return false;
			for (int i = 0; i < bitCount; i++) {
				int bit = bitOffset + i;
				if (((words[bit / 16] >> (15 - bit % 16)) & 1) != ((pattern[i / 8] >> (7 - i % 8)) & 1))
					return false;
			}
			return true;
		}
	}

	public static class StateAwareSetting {
		STATE_AWARE_ACTION action;
		TARGET target;

		public void setStateAwareAction(STATE_AWARE_ACTION action) {
			this.action = action;
		}

		public void setTarget(TARGET target) {
			this.target = target;
		}
	}
}
