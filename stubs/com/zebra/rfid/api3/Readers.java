// Stand-in for the RFID reader SDK: lists the reader devices attached to this host. Tests and
// examples attach a ReaderDevice (and detach it: a reader switched off or out of reach).
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;

public class Readers {
	static final ArrayList<ReaderDevice> attached = new ArrayList<>();
	private final ENUM_TRANSPORT transport;

	public Readers(Context context, ENUM_TRANSPORT transport) {
		this.transport = transport;
	}

	public ArrayList<ReaderDevice> GetAvailableRFIDReaderList() {
		ArrayList<ReaderDevice> list = new ArrayList<>();
		for (ReaderDevice device : new ArrayList<>(attached))
			if (device.transport == transport)
				list.add(device);
		return list;
	}

	/**
	 * An empty body here, unlike the SDK, whose Dispose frees the resources of this Readers.
	 */
	public void Dispose() {
	}

	static ReaderDevice onNetwork(String host) {
		for (ReaderDevice device : new ArrayList<>(attached))
			if (device.transport == null && device.getAddress().equalsIgnoreCase(host))
				return device;
		return null;
	}

	public static void attach(ReaderDevice device) {
		if (!attached.contains(device))
			attached.add(device);
	}

	public static void detach(ReaderDevice device) {
		attached.remove(device);
		if (device.connection != null)
			device.connection.disconnect();
	}
}
