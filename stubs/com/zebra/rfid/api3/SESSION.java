// Stand-in for the RFID reader SDK: the Gen2 sessions S0 to S3. A class, not an enum, since
// callers read the session number from the field ordinal.
package com.zebra.rfid.api3;

public class SESSION {
	public static final SESSION SESSION_S0 = new SESSION(0);
	public static final SESSION SESSION_S1 = new SESSION(1);
	public static final SESSION SESSION_S2 = new SESSION(2);
	public static final SESSION SESSION_S3 = new SESSION(3);

	public final int ordinal;

	private SESSION(int ordinal) {
		this.ordinal = ordinal;
	}

	public static SESSION GetSession(int ordinal) {
		SESSION[] sessions = { SESSION_S0, SESSION_S1, SESSION_S2, SESSION_S3 };
		if (ordinal < 0 || ordinal >= sessions.length)
			throw new IllegalArgumentException("Session " + ordinal + " out of range!");
		return sessions[ordinal];
	}
}
