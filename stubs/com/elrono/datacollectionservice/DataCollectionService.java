// Stand-in for the device's data collection service that com.elrono.aidc binds: it keeps the scanner
// settings written over ISCP in memory and, on the trigger, reads a label put in front of it.
package com.elrono.datacollectionservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataCollectionService extends Service {
	// last write frame [0x41, group, setting, value...] per "group,setting"
	private final Map<String, JSONArray> settings = new HashMap<>();
	private final List<IDataCollectionListener> listeners = new CopyOnWriteArrayList<>();
	private String labelData;
	private String labelSymbology;

	/** Puts a label in front of the scanner: the next trigger on reads it. For tests and examples. */
	public void putLabel(String data, String symbology) {
		labelData = data;
		labelSymbology = symbology;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	private final IDataCollectionService.Stub binder = new IDataCollectionService.Stub() {
		public String execute(String request) throws RemoteException {
			try {
				JSONObject call = new JSONObject(request);
				JSONObject params = call.getJSONObject("params");
				JSONObject reply = new JSONObject().put("jsonrpc", "2.0").put("id", call.opt("id"));
				switch (call.getString("method")) {
				case "scanner.iscp":
					return reply.put("result", iscp(params.getJSONArray("iscp"))).toString();
				case "scanner.setTrigger":
					if (params.getBoolean("state") && labelData != null) {
						read(params.optString("device"));
					}
					return reply.put("result", true).toString();
				default:
					return reply.put("error", new JSONObject().put("code", -32601)
							.put("message", "Method not found.")).toString();
				}
			} catch (JSONException e) {
				return "{\"jsonrpc\":\"2.0\",\"error\":{\"code\":-32700,\"message\":\"Parse error.\"}}";
			}
		}

		public void addDataCollectionListener(IDataCollectionListener listener) {
			listeners.add(listener);
		}

		public void removeDataCollectionListener(IDataCollectionListener listener) {
			listeners.remove(listener);
		}
	};

	// Frames: 0x40 reads, 0x41 writes, 0x42 with (0x40, 0x06) resets to factory defaults (all zero).
	// A reply is 0x51 then the status; a read's reply is 0x51, group, setting and the stored value.
	private synchronized JSONArray iscp(JSONArray frame) throws JSONException {
		String key = frame.getInt(1) + "," + frame.getInt(2);
		int type = frame.getInt(0);
		if (type == 0x40) {
			JSONArray reply = new JSONArray().put(0x51).put(frame.getInt(1)).put(frame.getInt(2));
			JSONArray stored = settings.get(key);
			if (stored == null) {
				return reply.put(0).put(0);
			}
			for (int i = 3; i < stored.length(); i++) {
				reply.put(stored.getInt(i));
			}
			return reply;
		} else if (type == 0x41) {
			settings.put(key, frame);
		} else if (type == 0x42 && key.equals("64,6")) {
			settings.clear();
		} else {
			return new JSONArray().put(0x51).put(2);
		}
		return new JSONArray().put(0x51).put(0);
	}

	private void read(String device) throws JSONException, RemoteException {
		JSONObject barcode = new JSONObject().put("data", labelData).put("symbology", labelSymbology)
				.put("timestamp", String.valueOf(System.currentTimeMillis()));
		String event = new JSONObject().put("jsonrpc", "2.0").put("method", "scanner.barcodeEvent")
				.put("params", new JSONObject().put("device", device).put("barcode", barcode)).toString();
		for (IDataCollectionListener listener : listeners) {
			listener.handleEvent(event);
		}
	}
}
