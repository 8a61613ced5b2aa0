package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

public class Symbology {

	/**
	 * Handle for the enclosing symbology set; Code39 receives its own handle through its
	 * constructor instead of reading this field.
	 */
	private String symbologyHandle;

	/**
	 * Indicates Code39 specific data collection settings.
	 * <p>
	 * In the proxy calls below, the first byte (66) selects the Code39
	 * symbology and the second byte selects the setting.
	 */
	public class Code39 {
		
		/**
		 * Opaque handle that identifies this Code39 settings target to DcsProxy; all reads and
		 * writes in this class go through it.
		 */
		private String codeHandle;

		/**
		 * The handle is kept as given and passed unchanged to every proxy call below; this class
		 * never changes it after construction.
		 */
		Code39(String codeHandle) {
			this.codeHandle = codeHandle;
		}

		/**
		 * Length Mode options for the Code39 barcode type.
		 */
		 public class LengthMode {
			/**
			 * Reports all lengths >= Length1. This is used for variable length
			 * barcodes.
			 */
			public static final int LENGTH_1_MINIMUM = 0;
			/**
			 * Reports only values with the lengths defined in Length1, Length2 or
			 * Length3.
			 */
			public static final int LENGTH_1_2_3_FIXED = 1;
			/**
			 * Reports lengths >= length1 or lengths between Length1 and Length2,
			 * inclusive. If Length1>Length2, then any length >= Length1 is reported
			 * and lengths between Length 2 and Length 1, exclusive, are not reported.
			 * If Length1 = Length2, only Length1 is reported.
			 */
			public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
		}

		/**
		 * Supported Reader Tolerance levels for the Code39 barcode type.
		 */
		public class ReaderTolerance {
			/**
			 * Low read tolerance for the Code39 barcode type.
			 */
			public static final int LOW = 2;
			/**
			 * Medium read tolerance for the Code39 barcode type.
			 */
			public static final int MEDIUM = 1;
			/**
			 * High read tolerance for the Code39 barcode type.
			 */
			public static final int HIGH = 0;
		}

		/**
		 * Supported Reading Range levels for the Code39 barcode type.
		 */
		public class ReadingRange {

			/**
			 * Normal supported range for the Code39 barcode type.
			 */
			public static final int NORMAL = 0;
			/**
			 * Extended supported range for the Code39 barcode type.
			 */
			public static final int EXTENDED = 1;

		}

		/**
		 * Supported Verify Check Digit levels for the Code39 barcode type.
		 */
		public class VerifyCheckDigit {

			/**
			 * Disabled value for the Code39 barcode type.
			 */
			public static final int DISABLE = 0;
			/**
			 * Modulo43 value for the Code39 barcode type.
			 */
			public static final int MODULO_43 = 1;
			/**
			 * French CIP value for the Code39 barcode type.
			 */
			public static final int FRENCH_CIP = 2;
			/**
			 * Italian CPI value for the Code39 barcode type.
			 */
			public static final int ITALIAN_CPI = 3;

		}

		/**
		 * Start Character levels for the Code39 barcode type.
		 */
		public class StartCharacter {

			/**
			 * Asterisk only value for the Code39 barcode type.
			 */
			public static final int ASTERISK_ONLY = 2;
			/**
			 * Dollar only value for the Code39 barcode type.
			 */
			public static final int DOLLAR_ONLY = 1;
			/**
			 * Dollar and asterisk value for the Code39 barcode type.
			 */
			public static final int DOLLAR_AND_ASTERISK = 3;

		}

		/**
		 * Full ASCII Conversion levels for the Code39 barcode type.
		 */
		public class FullAsciiConversion {

			/**
			 * Disabled setting.
			 */
			public static final int DISABLE = 0;
			/**
			 * Enabled setting.
			 */
			public static final int ENABLE = 1;

		}

		

		/**
		 * Gets Code39 Verify Check Digit value.
		 * 
		 * @return Returns one of the value from the inner class:
		 *         {@link VerifyCheckDigit}
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getVerifyCheckDigit() {
			try {
				// Every call in this class passes 66 as the first byte, and each getter and setter
				// pair shares a second byte, here 76 for Verify Check Digit. If a second byte
				// changes, it must change in both methods of the pair.
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 76);
			} catch (RemoteException e) {
				// A RemoteException always becomes error code -10 and a JSONException always
				// becomes -11 throughout this class, so callers can tell a failed remote call from
				// a bad reply by the code alone. If getMessage() returns null, string
				// concatenation puts the text "null" into the message.
				throw new SymbologyException(
						-10,
						"Failed on Code39.getVerifyCheckDigit: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getVerifyCheckDigit: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets a Code39 Verify Check Digit value.
		 * 
		 * @param value
		 *            One of the value from the inner class:
		 *            {@link VerifyCheckDigit}
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setVerifyCheckDigit(int value) {
			try {
				// The range check runs first, so the proxy write is reached only if validation
				// returns normally; keep this order so an out-of-range value is never passed to
				// setIntegerValue. The 0 to 3 bounds match DISABLE through ITALIAN_CPI in
				// VerifyCheckDigit.
				DcsProxy.validateIntAttribute(value, 0, 3,
						"Code39.VerifyCheckDigit");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 76, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setVerifyCheckDigit:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setVerifyCheckDigit: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 Length1.
		 * 
		 * @return Returns interger specifying Length1 in the range of 0 to 255.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getLength1() {
			try {
				// The getters do not validate the value read back; the 0 to 255 range in the
				// documentation holds only for values written through setLength1.
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 80);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getLength1: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getLength1: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Length1.
		 * 
		 * @param value
		 *            Integer in the range of 0 to 255 to specify Length1
		 *            setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setLength1(int value) {
			try {
				// Length1 is bounded to 0 to 255, the same range as Length2 and Length3. No check
				// relates Length1 to Length2 here; in LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM mode a
				// Length1 above Length2 is allowed and changes which lengths are reported, as the
				// LengthMode comment describes.
				DcsProxy.validateIntAttribute(value, 0, 255,
						"Code39.Length1");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 80, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setLength1:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setLength1: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Length2.
		 * 
		 * @return Returns interger specifying Length2 setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getLength2() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 81);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getLength2: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getLength2: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Length2.
		 * 
		 * @param value
		 *            Integer in the range of 0 to 255 to specify Length2
		 *            setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setLength2(int value) {
			try {
				// The range is 0 to 255, the same as Length1, and both are checked before the
				// write under the same rule.
				DcsProxy.validateIntAttribute(value, 0,255,
						"Code39.Length2");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 81, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setLength2:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setLength2: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Length3.
		 * 
		 * @return Returns integer specifying Length3 value.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getLength3() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 82);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getLength3: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getLength3: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Length3.
		 * 
		 * @param value
		 *            Length3 value in the range of 0 to 255.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setLength3(int value) {
			try {
				// Same 0 to 255 range as Length1 and Length2, checked before the setting byte 82
				// is written.
				DcsProxy.validateIntAttribute(value, 0, 255, "Code39.Length3");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 82, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setLength3:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setLength3: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Length Mode from an inner class:
		 * {@link LengthMode}.
		 * 
		 * @return Returns integer specifying Code39 length mode.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getLengthMode() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 83);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getLengthMode: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getLengthMode: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Length Mode from an inner class:
		 * {@link LengthMode}.
		 * 
		 * @param value
		 *            Integer specifying the Code39 length mode setting. Valid
		 *            range is from 0 to 2.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setLengthMode(int value) {
			try {
				// The 0 to 2 bounds cover the three LengthMode constants. The mode decides how
				// Length1, Length2 and Length3 are read, so the length values keep their stored
				// numbers when only the mode changes.
				DcsProxy.validateIntAttribute(value, 0, 2, "Code39.LengthMode");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 83, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setLengthMode:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setLengthMode: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Reading Tolerance from an inner class:
		 * {@link ReaderTolerance}.
		 * 
		 * @return Returns interger specifying Code39 reading tolerance.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getReaderTolerance() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 79);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getReadingTolerance: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getReadingTolerance: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Reading Tolerance from an inner class:
		 * {@link ReaderTolerance}.
		 * 
		 * @param value
		 *            Integer specifying the Code39 reading tolerance setting.
		 *            Valid range is from 0 to 2.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setReaderTolerance(int value) {
			try {
				// The 0 to 2 bounds cover HIGH = 0, MEDIUM = 1 and LOW = 2, so a larger number
				// means a lower tolerance. Keep the range in step with the ReaderTolerance
				// constants if either changes.
				DcsProxy.validateIntAttribute(value, 0, 2,
						"Code39.ReaderTolerance");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 79, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setReaderTolerance:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setReaderTolerance: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 Transmit Check Digit status.
		 * 
		 * @return <b>true</b> if Transmit Check Digit is enabled, otherwise,
		 *         <b>false</b>.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public boolean isTransmitCheckDigitEnabled() {
			try {
				// The second byte 84 pairs with setTransmitCheckDigitEnable. This is separate from
				// the Verify Check Digit setting, which uses byte 76.
				return DcsProxy.getBooleanValue(codeHandle,
						(byte) 66,
						(byte) 84);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.isTransmitCheckDigit: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.isTransmitCheckDigit: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Transmit Check Digit status.
		 * 
		 * @param enable
		 *            <b>true</b> to enable Transmit Check Digit.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setTransmitCheckDigitEnable(boolean enable) {
			try {
				// Boolean settings have no range check, since a boolean can only be true or false.
				// They use setBooleanValue, so the stored type differs from the integer settings
				// even where the values look like an on or off choice.
				DcsProxy.setBooleanValue(codeHandle, (byte) 66,
						(byte) 84, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setTransmitCheckDigit:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setTransmitCheckDigit: "
								+ e.getMessage());
			}
		}

		/**
		 * Indicates if Code39 Start-Stop Transmission status.
		 * 
		 * @return <b>true</b> if Start-Stop Transmission is enabled, otherwise,
		 *         <b>false</b>.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public boolean isStartStopTransmissionEnabled() {
			try {
				// The second byte 88 pairs with setStartStopTransmissionEnable.
				return DcsProxy.getBooleanValue(codeHandle,
						(byte) 66,
						(byte) 88);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.isStartStopTransmission: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.isStartStopTransmission: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Start-Stop Transmission status.
		 * 
		 * @param enable
		 *            <b>true</b> to enable Start-Stop Transmission.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setStartStopTransmissionEnable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(codeHandle, (byte) 66,
						(byte) 88, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setStartStopTransmission:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setStartStopTransmission: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 Code Mark setting.
		 * 
		 * @return Returns character specifying Code39 code mark setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public String getCodeMark() {
			try {
				return DcsProxy.getCharacterValue(codeHandle,
						(byte) 66, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getCodeMark: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Code Mark setting.
		 * 
		 * @param value
		 *            Character specifying Code39 code mark setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setCodeMark(String value) {
			try {
				// The value goes to setOneCharacter rather than setStringValue, so this attribute
				// is written as a single character, while getCodeMark reads it back as a String
				// through getCharacterValue.
				DcsProxy.setOneCharacter(codeHandle, (byte) 66,
						(byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setCodeMark: " + e.getMessage());
			}
		}

		/**
		 * Indicates if Code39 Unconventional Code39 status.
		 * 
		 * @return <b>true</b> if Code39 Unconventional Code39 is enabled,
		 *         otherwise, <b>false</b>.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public boolean isUnconventionalCode39Enabled() {
			try {
				// The second byte 67 pairs with setUnconventionalCode39Enable; both must use the
				// same code.
				return DcsProxy.getBooleanValue(codeHandle,
						(byte) 66, (byte) 67);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.isUnconventionalCode39: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.isUnconventionalCode39: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Unconventional Code39 status.
		 * 
		 * @param enable
		 *            <b>true</b> to enable Code39 Unconventional Code39.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setUnconventionalCode39Enable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(codeHandle, (byte) 66,
						(byte) 67, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setUnconventionalCode39:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setUnconventionalCode39: "
								+ e.getMessage());
			}
		}

		/**
		 * Indicates if Code39 status.
		 * 
		 * @return <b>true</b> if Code39 is enabled, otherwise, <b>false</b>.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(codeHandle,
						(byte) 66, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.isEnabled: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.isEnabled: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 status.
		 * 
		 * @param enable
		 *            <b>true</b> to enable Code39.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setEnable(boolean enable) {
			try {
				// The second byte 64 controls whether Code39 is enabled at all. The other settings
				// in this class are stored whatever its state, so they can be set while Code39 is
				// disabled.
				DcsProxy.setBooleanValue(codeHandle, (byte) 66,
						(byte) 64, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setEnable: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setEnable: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Reading Range from an inner class:
		 * {@link ReadingRange}.
		 * 
		 * @return Returns interger specifying Code39 reading Range.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getReadingRange() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 71);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getReadingRange: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getReadingRange: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Reading Range from an inner class:
		 * {@link ReadingRange}.
		 * 
		 * @param value
		 *            Integer specifying the Code39 reading Range setting. Valid
		 *            range is from 0 to 1.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setReadingRange(int value) {
			try {
				// Only 0 (NORMAL) and 1 (EXTENDED) pass, matching the two ReadingRange constants.
				DcsProxy.validateIntAttribute(value, 0, 1,
						"Code39.ReadingRange");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 71, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setReadingRange:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setReadingRange: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Start Code Character setting.
		 * 
		 * @return Returns integer specifying Code39 Start Code Character
		 *         setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getStartCharacter() {
			try {
				// The proxy value is returned as is. It can hold a value outside 1 to 3 if it was
				// written by some route other than setStartCharacter.
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 89);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getStartCharacter: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getStartCharacter: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Start Code Character setting.
		 * 
		 * @param value
		 *            Integer specifying Code39 Start Code Character setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setStartCharacter(int value) {
			try {
				// The lower bound is 1, not 0, because StartCharacter defines only 1
				// (DOLLAR_ONLY), 2 (ASTERISK_ONLY) and 3 (DOLLAR_AND_ASTERISK); a 0 is handed to
				// validateIntAttribute as out of range. The getter does no such check and returns
				// whatever the proxy holds.
				DcsProxy.validateIntAttribute(value, 1, 3,
						"Code39.StartCharacter");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 89, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setStartCharacter:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setStartCharacter: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 Full ASCII Conversion setting.
		 * 
		 * @return Returns integer specifying Code39 Full ASCII Conversion
		 *         setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getFullAsciiConversion() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 90);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getFullAsciiConversion: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getFullAsciiConversion: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Full ASCII Conversion setting.
		 * 
		 * @param value
		 *            Integer specifying Code39 Full ASCII Conversion setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setFullAsciiConversion(int value) {
			try {
				// Only 0 (DISABLE) and 1 (ENABLE) pass, matching FullAsciiConversion. The setting
				// is an integer rather than a boolean, so the boolean setters in this class cannot
				// be used for it.
				DcsProxy.validateIntAttribute(value, 0, 1,
						"Code39.FullAsciiConversion");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 90, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setFullAsciiConversion:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setFullAsciiConversion: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 User Defined Symbology ID setting.
		 * 
		 * @return Returns string specifying Code39 User Defined Symbology ID
		 *         setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public String getUserDefinedSymbologyId() {
			try {
				// The setting byte here is negative because the cast to byte of this attribute's
				// code falls outside 0 to 127; the setter must use the same (byte) -64 so that
				// both refer to the same attribute.
				return DcsProxy.getStringValue(codeHandle,
						(byte) 66,
						(byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getUserDefinedSymbologyId: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getUserDefinedSymbologyId: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 User Defined Symbology ID setting.
		 * 
		 * @param value
		 *            String specifying Code39 User Defined Symbology ID setting,
		 *            with a length in the range of 0 to 4.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setUserDefinedSymbologyId(String value) {
			try {
				// The length check, 0 to 4 characters, runs before the write, so an empty string
				// passes it and is sent to the proxy. Null handling is left to
				// validateStringLength.
				DcsProxy.validateStringLength(value, 0, 4,
						"Code39.UserDefinedSymbologyId");
				DcsProxy.setStringValue(codeHandle, (byte) 66,
						(byte) -64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setUserDefinedSymbologyId:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setUserDefinedSymbologyId: "
								+ e.getMessage());
			}
		}

	}

}
