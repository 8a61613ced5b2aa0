// Stand-in for the RFID reader SDK: a trigger or GPI change reported by the reader.
package com.zebra.rfid.api3;

public class RfidStatusEvents {
	public final StatusData StatusEventData;

	RfidStatusEvents(STATUS_EVENT_TYPE type, HANDHELD_TRIGGER_EVENT_TYPE trigger, int gpiPort, boolean gpiHigh) {
		StatusEventData = new StatusData(type, new TriggerData(trigger), new GpiData(gpiPort, gpiHigh));
	}

	public static class StatusData {
		private final STATUS_EVENT_TYPE type;
		public final TriggerData HandheldTriggerEventData;
		public final GpiData GPIEventData;

		StatusData(STATUS_EVENT_TYPE type, TriggerData trigger, GpiData gpi) {
			this.type = type;
			HandheldTriggerEventData = trigger;
			GPIEventData = gpi;
		}

		public STATUS_EVENT_TYPE getStatusEventType() {
			return type;
		}
	}

	public static class TriggerData {
		private final HANDHELD_TRIGGER_EVENT_TYPE event;

		TriggerData(HANDHELD_TRIGGER_EVENT_TYPE event) {
			this.event = event;
		}

		public HANDHELD_TRIGGER_EVENT_TYPE getHandheldEvent() {
			return event;
		}
	}

	public static class GpiData {
		private final int port;
		private final boolean high;

		GpiData(int port, boolean high) {
			this.port = port;
			this.high = high;
		}

		public int getGPIPort() {
			return port;
		}

		public boolean getGPIEventState() {
			return high;
		}
	}
}
