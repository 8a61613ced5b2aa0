/*
 * Talks to the data collection service by building JSON-RPC 2.0 request strings, passing each one
 * to AidcManager.dataCollectionService.execute and turning the reply into a value or an exception.
 * The typed get and set helpers build a byte header (a leading 0x40, 0x41 or 0x42 plus the two
 * caller bytes, and for setters the value bytes). They send it through sendReadCommand or
 * sendWriteCommand, which share formatIscpCommand and getJSONArray. Scanner names are mapped to
 * service device names by getDcsDeviceName on every path. Failures, checked or not, leave through
 * sneakyThrow, so methods can throw JSONException or RemoteException without declaring them.
 */
package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DcsProxy {

	/**
	 * Tag passed to every Log2.d call in this class.
	 */
	private static String logTag = "DcsProxy";

	/**
	 * Sends a scanner.setTrigger request with id 2 and params {device, state}. Success needs only
	 * a result key in the reply; its value is not read. A null reply, an error object (its message
	 * and code are joined into the exception text) or a reply with neither key ends in a
	 * JSONException.
	 */
	static void setTrigger(String scannerName, boolean triggerState)
			throws RemoteException, JSONException {
		try {
			Log2.d(logTag, "Enter setTrigger");

			// Names other than "Internal" and "wedge" map to null here, and the request is still
			// built and sent.
			String dcsDeviceName = getDcsDeviceName(scannerName);

			JSONObject paramsObj = new JSONObject();
			paramsObj.put("device", dcsDeviceName);
			paramsObj.put("state", triggerState);

			final int SET_ID = 2;
			JSONObject setTriggerObj = new JSONObject();
			setTriggerObj.put("id", SET_ID);
			setTriggerObj.put("jsonrpc", "2.0");
			setTriggerObj.put("method", "scanner.setTrigger");
			setTriggerObj.put("params", paramsObj);

			String cmdString = setTriggerObj.toString();
			Log2.d(logTag, "cmdString = " + cmdString);

			String resultString;
			resultString = AidcManager.dataCollectionService.execute(cmdString);

			Log2.d(logTag, "resultString = " + resultString);

			// A missing reply is reported as a JSONException before any parsing is tried.
			if (resultString == null) {
				throw new JSONException("No result returned");
			}

			JSONObject resultObj = new JSONObject(resultString);

			Log2.d(logTag, "resultObj = " + resultObj.toString());

			if (resultObj.has("result")) {
				// success!
				Log2.d(logTag, "Exit setTrigger");
			} else if (resultObj.has("error")) {
				Log2.d(logTag, "get the error property");
				JSONObject errorObj = resultObj.getJSONObject("error");
				int errorCode = errorObj.getInt("code");
				String errorMessage = errorObj.getString("message");

				throw new JSONException(errorMessage + " Result error code: "
						+ errorCode);
			} else {
				throw new JSONException("No result returned");
			}
		} catch (Throwable t) {
			// Every exception, checked or not, leaves unchanged, so callers may receive a
			// JSONException or RemoteException, both declared above.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Bounds are inclusive. With minLength 1 and maxLength 10, a length of 10 passes, while 11
	 * throws a JSONException whose text names the attribute, the range 1 - 10 and current length
	 * 11. A null string fails with its own message before the length is read. Although undeclared,
	 * the JSONException reaches callers through sneakyThrow.
	 */
	protected static void validateStringLength(String str, int minLength,
			int maxLength, String attributeName) {
		try {
			if (str == null) {
				throw new JSONException("Null string specified for attribute: "
						+ attributeName);
			}

			int strLen = str.length();
			if ((strLen < minLength) || (strLen > maxLength)) {
				StringBuffer errorMsg = new StringBuffer(128);
				errorMsg.append("Invalid length for attribute: ")
						.append(attributeName).append(", ").append("valid length: ")
						.append(minLength).append(" - ").append(maxLength)
						.append(", ").append("current length: ").append(strLen);
				throw new JSONException(errorMsg.toString());
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Same inclusive check for an int. With range 0 - 255, a value of 256 is rejected with a
	 * message listing the range and the passed value 256. Nothing happens on success.
	 */
	protected static void validateIntAttribute(int value, int minValue,
			int maxValue, String attributeName) {
		try {
			if ((value < minValue) || (value > maxValue)) {
				StringBuffer errorMsg = new StringBuffer(128);
				errorMsg.append("Invalid value for attribute: ")
						.append(attributeName).append(", ").append("valid range: ")
						.append(minValue).append(" - ").append(maxValue)
						.append(", ").append("passed value: ").append(value);
				throw new JSONException(errorMsg.toString());
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Matching is exact and case-sensitive, so "internal" or any other string returns null. A null
	 * scannerName throws NullPointerException at the first equals.
	 */
	private static String getDcsDeviceName(String scannerName) {
		Log2.d(logTag, "Enter getDcsDeviceName");

		String dcsDeviceName = null;

		if (scannerName.equals("Internal")) {
			Log2.d(logTag, "is Internal");
			dcsDeviceName = "dcs.scanner.imager";
		} else if (scannerName.equals("wedge")) {
			Log2.d(logTag, "is wedge");
			dcsDeviceName = "dcs.wedge";
		}

		Log2.d(logTag, "Exit getDcsDeviceName");

		return dcsDeviceName;

	}

	/**
	 * Maps numeric codes to fixed text. The codes -32700 to -32603 are the standard JSON-RPC 2.0
	 * error codes. The codes -1 to -5 are used by this class itself, for example -1 for a reply id
	 * mismatch and -2 for a wrong frame type in checkResultStatus. The typed getters also pass
	 * reply byte 1 here.
	 */
	static String getErrorDescription(int errorCode) {
		String errorDescription;
		switch (errorCode) {
		case 129:
			errorDescription = "One or more GID's requested by the host are invalid.";
			break;
		case 130:
			errorDescription = "One or more FID's requested by the host are invalid.";
			break;
		case 131:
			errorDescription = "One or more parameters requested by the host are invalid.";
			break;
		case 2:
			errorDescription = "The type of frame received is invalid.";
			break;
		case 1:
			errorDescription = "The type of frame received is unknown to the scanner.";
			break;
		case -1:
			errorDescription = "Wrong request Id returned.";
			break;
		case -2:
			errorDescription = "Wrong frame type returned.";
			break;
		case -3:
			errorDescription = "Invalid scanner name.";
			break;
		case -4:
			errorDescription = "Multiple simultaneous instances of this class are not supported.";
			break;
		case -5:
			errorDescription = "Invalid parameter value.";
			break;
		case -32700:
			errorDescription = "Parse error.";
			break;
		case -32600:
			errorDescription = "Invalid Request.";
			break;
		case -32601:
			errorDescription = "Method not found.";
			break;
		case -32602:
			errorDescription = "Invalid params.";
			break;
		case -32603:
			errorDescription = "Internal error.";
			break;
		// Any code not listed above, including 0, gets this generic text.
		default:
			errorDescription = "Failed on set/get request.";
		}

		return errorDescription;
	}

	/**
	 * Write path: the bytes become an unsigned JSON list and are wrapped as a scanner.iscp request
	 * with id 2. The request is executed, and the reply is checked by checkResultStatus, which
	 * must see that same id 2. Nothing is returned; any failure surfaces as an exception.
	 */
	public static void sendWriteCommand(String scannerName, byte[] writeValue)
			throws RemoteException, JSONException {
		Log2.d(logTag, "Enter sendWriteCommand");

		String cmdString = null;
		String resultString = null;
		final int SET_ID = 2;

		JSONArray writeValueArray = getJSONArray(writeValue);

		cmdString = formatIscpCommand(scannerName, SET_ID, writeValueArray);

		Log2.d(logTag, "commandString = " + cmdString);

		resultString = AidcManager.dataCollectionService.execute(cmdString);

		Log2.d(logTag, "resultString = " + resultString);

		checkResultStatus(SET_ID, resultString);

		Log2.d(logTag, "Exit sendWriteCommand");
	}

	/**
	 * Accepts a reply only when its id equals the request id and its result array starts with 0x51
	 * followed by a status of 0. For example, result [81, 0] with id 2 passes, while [81, 3]
	 * throws "Failed on setting. Result error code: 3". Elements after index 1 are not examined.
	 */
	private static void checkResultStatus(int id, String resultString) {
		try {
			Log2.d(logTag, "Enter checkResultStatus");

			JSONObject resultObj = new JSONObject(resultString);

			// Read before result or error is checked, so a reply without an id throws from getInt
			// even if it carries an error object.
			int retId = resultObj.getInt("id");
			if (retId != id) {
				throw new JSONException(getErrorDescription(-1));
			}

			if (resultObj.has("result")) {
				Log2.d(logTag, "got the result property");

				JSONArray resultArray = resultObj.getJSONArray("result");
				Log2.d(logTag, "resultArray = " + resultArray.toString());

				int index = 0;

				int retType = resultArray.getInt(index);
				Log2.d(logTag, "retType = " + retType);

				// 0x51 is 81 in decimal, the form it takes in the unsigned JSON list.
				if (retType != 0x51) {
					throw new JSONException(getErrorDescription(-2));
				}
				index++;
				int resultStatus = resultArray.getInt(index);
				if (resultStatus != 0) {
					throw new JSONException(
							"Failed on setting. Result error code: " + resultStatus);
				}
			} else if (resultObj.has("error")) {
				Log2.d(logTag, "get the error property");
				JSONObject errorObj = resultObj.getJSONObject("error");
				int errorCode = errorObj.getInt("code");
				String errorMessage = errorObj.getString("message");
				throw new JSONException(errorMessage + ". Result error code: "
						+ errorCode);
			} else {
				throw new JSONException("No result returned.");
			}

			Log2.d(logTag, "Exit checkResultStatus");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Masking with 0xFF turns each signed byte into 0 to 255, so byte -1 is sent as 255 and 0x41
	 * as 65. The list keeps input order, and an empty input yields []. A null array throws
	 * NullPointerException at length.
	 */
	private static JSONArray getJSONArray(byte[] byteArray) {
		Log2.d(logTag, "Enter getJSONArray");

		JSONArray byteArrayJSON = new JSONArray();

		int index = 0;
		int len = byteArray.length;
		for (index = 0; index < len; index++) {
			byte myByte = byteArray[index];
			Log2.d(logTag, "value = " + myByte);
			byteArrayJSON.put(myByte & 0xFF);
		}

		Log2.d(logTag, "Exit getJSONArray");

		return byteArrayJSON;
	}

	/**
	 * Builds {id, jsonrpc "2.0", method "scanner.iscp", params {device, iscp}} and returns it as
	 * text. The caller chooses the id: 1 for reads and 2 for writes, and checkResultStatus
	 * compares the write id against the reply.
	 */
	private static String formatIscpCommand(String scannerName, int id,
			JSONArray iscpArray) {
		try {
			Log2.d(logTag, "Enter formatIscpCommand");
			Log2.d(logTag, "deviceName = " + scannerName);
			String dcsDeviceName = getDcsDeviceName(scannerName);
			Log2.d(logTag, "dcsDeviceName = " + dcsDeviceName);

			JSONObject paramsObj = new JSONObject();
			paramsObj.put("device", dcsDeviceName);
			paramsObj.put("iscp", iscpArray);

			Log2.d(logTag, "paramsObj = " + paramsObj.toString());

			JSONObject iscpCommandObj = new JSONObject();
			iscpCommandObj.put("id", id);
			iscpCommandObj.put("jsonrpc", "2.0");
			iscpCommandObj.put("method", "scanner.iscp");
			iscpCommandObj.put("params", paramsObj);

			String cmdString = iscpCommandObj.toString();
			Log2.d(logTag, "cmdString = " + cmdString);

			Log2.d(logTag, "Exit formatIscpCommand");

			return cmdString;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Read path: same request shape as sendWriteCommand, but with id 1. The reply goes to
	 * getReplyByteArray, which returns the result list as bytes and does not compare the reply id.
	 */
	public static byte[] sendReadCommand(String scannerName, byte[] readValue)
			throws RemoteException, JSONException {
		Log2.d(logTag, "Enter sendReadCommand");

		String cmdString = null;
		String resultString = null;
		final int GET_ID = 1;

		JSONArray readValueArray = getJSONArray(readValue);

		cmdString = formatIscpCommand(scannerName, GET_ID, readValueArray);

		Log2.d(logTag, "commandString = " + cmdString);

		resultString = AidcManager.dataCollectionService.execute(cmdString);

		Log2.d(logTag, "resultString = " + resultString);

		byte[] retByteArray = getReplyByteArray(resultString);

		Log2.d(logTag, "Exit sendReadCommand");

		return retByteArray;
	}

	/**
	 * Converts the result list back to bytes with Integer.byteValue, the inverse of the 0xFF mask
	 * in getJSONArray: 255 becomes -1 and 65 stays 65. An empty result gives a zero-length array,
	 * which the typed getters then treat as too short. An error object, or a reply with neither
	 * key, throws JSONException.
	 */
	private static byte[] getReplyByteArray(String resultString) {
		try {
			Log2.d(logTag, "Enter getReplyByteArray");

			JSONObject resultObj = new JSONObject(resultString);

			byte[] replyBytes;

			if (resultObj.has("result")) {
				// success!
				JSONArray resultArray = resultObj.getJSONArray("result");
				Log2.d(logTag, "resultArray =  " + resultArray.toString());

				replyBytes = new byte[resultArray.length()];

				int i = 0;
				for (i = 0; i < resultArray.length(); i++) {
					Integer jsonInt = resultArray.getInt(i);
					byte retVal = jsonInt.byteValue();
					replyBytes[i] = retVal;
					Log2.d(logTag, "replyBytes[i]  =  " + (replyBytes[i] & 0xff));
				}

			} else if (resultObj.has("error")) {
				Log2.d(logTag, "no success result, got error data");
				JSONObject errorObj = resultObj.getJSONObject("error");
				int errorCode = errorObj.getInt("code");
				String errorMessage = errorObj.getString("message");
				throw new JSONException(errorMessage + ". Result error code: "
						+ errorCode);
			} else {
				throw new JSONException("No result returned.");
			}

			Log2.d(logTag, "Exit getReplyByteArray");

			return replyBytes;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sends device.listDevices and walks the result list for the entry whose device equals the
	 * mapped name, returning the state flag of the first match. If no entry matches, including
	 * when the scanner name maps to null, it returns false. A reply without result throws, even
	 * when it holds an error object.
	 */
	static boolean isDeviceEnabled(String scannerName) {
		try {
			Log2.d(logTag, "Enter isDeviceEnabled");

			String dcsDeviceName = getDcsDeviceName(scannerName);
			Log2.d(logTag, "dcsDeviceName = " + dcsDeviceName);

			JSONObject listDevicesObj = new JSONObject();
			listDevicesObj.put("id", 1);
			listDevicesObj.put("jsonrpc", "2.0");
			listDevicesObj.put("method", "device.listDevices");

			String cmdString = listDevicesObj.toString();
			Log2.d(logTag, "cmdString = " + cmdString);

			String resultString = AidcManager.dataCollectionService
					.execute(cmdString);

			Log2.d(logTag, "resultString = " + resultString);

			JSONObject resultObj = new JSONObject(resultString);
			if (resultObj.has("result")) {
				Log2.d(logTag, "got result object");
				JSONArray resultArray = resultObj.getJSONArray("result");
				Log2.d(logTag, "resultArray = " + resultArray.toString());
				int len = resultArray.length();
				Log2.d(logTag, "len = " + len);

				int i = 0;
				for (i = 0; i < len; i++) {
					Log2.d(logTag, "i = " + i);
					// Each list element is read as a string and parsed again as an object, so
					// every element must be JSON object text. A missing device or state key
					// throws.
					String itemStr = resultArray.getString(i);
					Log2.d(logTag, "itemStr = " + itemStr);

					JSONObject itemObj = new JSONObject(itemStr);
					Log2.d(logTag, "itemObj = " + itemObj.toString());

					String deviceName = itemObj.getString("device");

					if (deviceName.equals(dcsDeviceName)) {
						Log2.d(logTag, "found requested device name");
						boolean enabled = itemObj.getBoolean("state");
						Log2.d(logTag, "state = " + enabled);
						return enabled;
					}
				}

			} else {
				Log2.d(logTag, "No result object was found.");
				throw new JSONException(
						"Failed on isDeviceEnabled. No result value returned.");
			}

			Log2.d(logTag, "Exit isDeviceEnabled");

			return false;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sends the read header 0x40, arg1, arg2 and expects a reply in which byte 4 holds the string
	 * length and the text starts at byte 5. For reply bytes [x, x, x, x, 3, 'a', 'b', 'c'] it
	 * returns "abc", and a length byte of 0 returns the empty string. Replies shorter than 5 bytes
	 * are errors, with byte 1 used as the error code when present.
	 */
	static String getStringValue(String scannerName, byte arg1, byte arg2)
			throws RemoteException, JSONException {
		try {
			Log2.d(logTag, "Enter getStringValue");

			byte[] query = new byte[3];

			query[0] = (byte) 0x40;
			query[1] = arg1;
			query[2] = arg2;

			String retStr = null;
			byte[] replyValue = sendReadCommand(scannerName, query);

			if (replyValue.length < 5) {
				if (replyValue.length >= 2) {
					String errorDescp = getErrorDescription(replyValue[1]);
					throw new JSONException(errorDescp + ". Result error code: "
							+ replyValue[1]);
				} else {
					throw new JSONException(
							"Failed on sendReadCommand, replyValue.length < 5 ");
				}
			}

			// Masked so that a length byte above 127 counts up to 255 instead of going negative.
			int len = replyValue[4] & 0xFF;
			if (len == 0) {
				retStr = "";
			} else {
				// Decoded with the platform default charset.
				retStr = new String(replyValue, 5, len);
			}

			Log2.d(logTag, "Exit getStringValue");

			return retStr;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Same read as getStringValue, but the value is the single byte at index 3, so a reply of at
	 * least 4 bytes is needed. The returned value is 0 to 255; a reply byte of -56 is masked to
	 * 200.
	 */
	static int getIntegerValue(String scannerName, byte arg1, byte arg2)
			throws RemoteException, JSONException {
		try {
			Log2.d(logTag, "Enter getIntergeValue");

			byte[] query = new byte[3];

			query[0] = (byte) 0x40;
			query[1] = arg1;
			query[2] = arg2;

			byte[] replyValue = sendReadCommand(scannerName, query);

			if (replyValue.length < 4) {
				if (replyValue.length >= 2) {
					String errorDescp = getErrorDescription(replyValue[1]);
					throw new JSONException(errorDescp + ". Result error code: "
							+ replyValue[1]);
				} else {
					throw new JSONException(
							"Failed on sendReadCommand, replyValue.length < 4 ");
				}
			}

			int retValue = replyValue[3];
			retValue &= 0xFF;

			Log2.d(logTag, "retValue = " + retValue);

			Log2.d(logTag, "Exit getIntergeValue");

			return retValue;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Reads the byte at index 3 and returns true only when it is exactly 1; 0, 2 or any other
	 * value gives false.
	 */
	static boolean getBooleanValue(String scannerName, byte arg1, byte arg2)
			throws RemoteException, JSONException {
		try {
			Log2.d(logTag, "Enter getBooleanValue");

			byte[] query = new byte[3];

			query[0] = (byte) 0x40;
			query[1] = arg1;
			query[2] = arg2;

			byte[] replyValue = sendReadCommand(scannerName, query);

			Log2.d(logTag, "replyValue.length = " + replyValue.length);

			if (replyValue.length < 4) {
				Log2.d(logTag, "replyValue.length < 4, throw exception");
				if (replyValue.length >= 2) {
					String errorDescp = getErrorDescription(replyValue[1]);
					throw new JSONException(errorDescp + ". Result error code: "
							+ replyValue[1]);
				} else {
					throw new JSONException(
							"Failed on sendReadCommand, replyValue.length < 4 ");
				}
			}

			boolean state = false;

			Log2.d(logTag, "get state status");

			if (replyValue[3] == 1) {
				Log2.d(logTag, "replyValue[3] == 1");
				state = true;
			}

			Log2.d(logTag, "Exit getBooleanValue");

			return state;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Returns byte 3 as a one-character string decoded with the default charset, so 0x41 gives
	 * "A". Unlike the other getters, it writes no log lines.
	 */
	static String getCharacterValue(String scannerName, byte arg1, byte arg2)
			throws RemoteException, JSONException {
		try {
			byte[] query = new byte[3];

			query[0] = (byte) 0x40;
			query[1] = arg1;
			query[2] = arg2;

			byte[] replyValue = sendReadCommand(scannerName, query);

			if (replyValue.length < 4) {
				if (replyValue.length >= 2) {
					String errorDescp = getErrorDescription(replyValue[1]);
					throw new JSONException(errorDescp + ". Result error code: "
							+ replyValue[1]);
				} else {
					throw new JSONException(
							"Failed on sendReadCommand, replyValue.length < 4 ");
				}
			}

			String retValue = new String(replyValue, 3, 1);

			return retValue;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * The frame is 0x41, arg1, arg2, a zero byte, the length, then the text bytes, so writing "ab"
	 * sends seven bytes [0x41, arg1, arg2, 0, 2, 'a', 'b']. value.getBytes() uses the default
	 * charset, and a null value throws NullPointerException.
	 */
	static void setStringValue(String scannerName, byte arg1, byte arg2,
			String value)
			throws RemoteException, JSONException {
		try {
			Log2.d(logTag, "Enter setStringValue");

			byte[] query = new byte[3];

			query[0] = (byte) 0x41;
			query[1] = arg1;
			query[2] = arg2;

			byte[] valBytes = value.getBytes();
			// header, one zero byte, length byte, then the string bytes
			byte[] dataToWrite = new byte[query.length + 2 + valBytes.length];

			System.arraycopy(query, 0, dataToWrite, 0, query.length);
			// Stores the byte count, which differs from the character count for multi-byte text.
			dataToWrite[4] = (byte) valBytes.length;
			System.arraycopy(valBytes, 0, dataToWrite, 5, valBytes.length);

			sendWriteCommand(scannerName, dataToWrite);

			Log2.d(logTag, "Exit setStringValue");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sends a four-byte frame whose last byte is the low eight bits of value: 200 is sent as 200,
	 * while 300 becomes 44.
	 */
	static void setIntegerValue(String scannerName, byte arg1, byte arg2,
			int value)
			throws RemoteException, JSONException {
		try {
			Log2.d(logTag, "Enter setIntergeValue");

			byte[] query = new byte[4];

			query[0] = (byte) 0x41;
			query[1] = arg1;
			query[2] = arg2;
			query[3] = (byte) value;

			sendWriteCommand(scannerName, query);

			Log2.d(logTag, "Exit setIntergeValue");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * true is sent as 1 and false as 0, matching getBooleanValue, which reads only 1 as true.
	 */
	static void setBooleanValue(String scannerName, byte arg1, byte arg2,
			boolean value)
			throws RemoteException, JSONException {
		try {
			byte[] query = new byte[4];

			query[0] = (byte) 0x41;
			query[1] = arg1;
			query[2] = arg2;
			query[3] = (byte) (value ? 0x01 : 0x00);

			sendWriteCommand(scannerName, query);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Accepts one character or a four-character escape \xHH, with x in either case; "\x41" parses
	 * "41" as hex to 65 and sends that byte. A null, a longer string or other four-character text
	 * throws JSONException, and non-hex digits throw NumberFormatException. An empty string leaves
	 * value[0] at zero, so a zero byte is sent.
	 */
	static void setOneCharacter(String scannerName, byte arg1, byte arg2,
			String strValue)
			throws RemoteException, JSONException {
		try {
			Log2.d(logTag, "Enter setOneCharacter");

			byte[] query = new byte[4];

			query[0] = (byte) 0x41;
			query[1] = arg1;
			query[2] = arg2;

			byte value[] = new byte[1];

			if (strValue == null) {
				Log2.d(logTag, "string == null");
				throw new JSONException("Invalid values.");
			} else if (strValue.length() > 1) {
				Log2.d(logTag, "string.length() > 1");
				if ((4 == strValue.length())
						&& (strValue.startsWith("\\x") || strValue
								.startsWith("\\X"))) {
					Log2.d(logTag, "found \\x in string");
					String hexVal = strValue.substring(2);
					int hexIntVal = Integer.parseInt(hexVal, 16);
					value[0] = Integer.valueOf(hexIntVal).byteValue();
				} else {
					Log2.d(logTag, "string.length > 1");
					throw new JSONException(
							"Invalid values. Only allows one-character.");
				}
			} else if (strValue.length() == 1) {
				Log2.d(logTag, "string.length() == 1");
				// getBytes uses the default charset, so a non-ASCII character yields several
				// bytes, and only the first is sent.
				value = strValue.getBytes();
			}

			query[3] = value[0];

			sendWriteCommand(scannerName, query);

			Log2.d(logTag, "Exit setOneCharacter");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sends a three-byte frame starting with 0x42 and no value bytes, through the same write path
	 * and reply check as the setters.
	 */
	static void setControlCommand(String scannerName, byte arg1, byte arg2)
			throws RemoteException, JSONException {
		try {
			Log2.d(logTag, "Enter setControlCommand");

			byte[] query = new byte[3];

			query[0] = (byte) 0x42;
			query[1] = arg1;
			query[2] = arg2;

			sendWriteCommand(scannerName, query);

			Log2.d(logTag, "Exit setControlCommand");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sends device.setEnabled with id 2. The reply's result must be a boolean equal to the
	 * requested state, so requesting true and getting false back throws. Nothing is declared, but
	 * checked exceptions still escape through sneakyThrow.
	 */
	static void setDeviceEnable(String scannerName, boolean setState) {
		try {
			Log2.d(logTag, "Enter setDeviceEnable");

			String dcsDeviceName = getDcsDeviceName(scannerName);

			JSONObject paramsObj = new JSONObject();
			paramsObj.put("device", dcsDeviceName);
			paramsObj.put("state", setState);

			JSONObject enableObj = new JSONObject();
			enableObj.put("id", 2);
			enableObj.put("jsonrpc", "2.0");
			enableObj.put("method", "device.setEnabled");
			enableObj.put("params", paramsObj);

			String cmdString = enableObj.toString();
			Log2.d(logTag, "cmdString = " + cmdString);

			String resultString = AidcManager.dataCollectionService
					.execute(cmdString);

			Log2.d(logTag, "resultString = " + resultString);

			JSONObject resultObj = new JSONObject(resultString);

			Log2.d(logTag, "resultObj = " + resultObj.toString());

			if (resultObj.has("result")) {
				Log2.d(logTag, "got result object");

				// getBoolean throws if result is present but cannot be read as a boolean.
				boolean returnedState = resultObj.getBoolean("result");
				if (returnedState != setState) {
					Log2.d(logTag, "set state do not match result state");
					throw new JSONException("Failed on setDeviceEnable. Set state = " + setState
							+ ", returned state = " + returnedState + ".");
				}
			} else if (resultObj.has("error")) {
				Log2.d(logTag, "get the error property");
				JSONObject errorObj = resultObj.getJSONObject("error");
				int errorCode = errorObj.getInt("code");
				String errorMessage = errorObj.getString("message");

				throw new JSONException(errorMessage + " Result error code: "
						+ errorCode);
			} else {
				throw new JSONException("Failed on setDeviceEnable. No result returned.");
			}

			Log2.d(logTag, "Exit setDeviceEnable");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the cast is unchecked and
		// erased, and the original exception is thrown as is, without wrapping. The
		// RuntimeException return type only lets callers write throw sneakyThrow(t) to end a path;
		// the method never returns normally.
		throw (T) thrown;
	}

}
