package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

// Barcode symbology settings; the nested classes below wrap the PDF417, MSI and
// MicroPDF417 symbologies, with their getters, setters and constants.
public class Symbology {
	private String handle;

	/**
	 * MSI Symbology class.
	 */
	public class Msi {

		/**
		 * This field shadows the outer Symbology.handle; every call in this class uses the value
		 * passed to the constructor.
		 */
		private String handle;

		/**
		 * The handle is stored as given and passed unchanged on every DcsProxy call; nothing here
		 * checks it for null or empty.
		 */
		Msi(String handle) {
			this.handle = handle;
		}

		/**
		 * Checks whether MSI is enabled.
		 * 
		 * @return Status: <code>true</code> if enabled; <code>false</code> if
		 *         disabled.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public boolean isEnabled() {

			// Left unassigned on purpose: both catch blocks throw, so Java's definite-assignment
			// check passes only because every path that reaches the return has stored a value.
			boolean isEnabled;

			try {
				// The first byte picks the MSI group (70) and the second picks the setting within
				// it; setEnable writes the same pair, so the two must change together.
				isEnabled = DcsProxy.getBooleanSetting(handle, (byte) 70,
						(byte) 64);
			} catch (RemoteException e) {
				// Error code -10 marks a RemoteException and -11 a JSONException; every method in
				// this file keeps that mapping, so callers can branch on the code no matter which
				// setting failed.
				throw new SymbologyException(-10,
						"Failed on Msi.isEnabled:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.isEnabled: " + e.getMessage());
			}

			return isEnabled;
		}

		/**
		 * Enables or disables this symbology.
		 * 
		 * @param enabled
		 *            To enable <code>true</code>; to disable
		 *            <code>false</code>.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setEnable(boolean enabled) {

			try {
				// Same group/setting pair (70, 64) that isEnabled reads; if one is changed without
				// the other, the getter and setter stop reporting the same state.
				DcsProxy.setBooleanSetting(handle, (byte) 70,
						(byte) 64, enabled);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setEnable: " + e.getMessage());
			}
		}

		/**
		 * Checks whether transmission of CheckDigit is enabled
		 * 
		 * @return Status: <code>true</code> if enabled; <code>false</code> if
		 *         disabled.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public boolean isTransmitCheckDigitEnabled() {

			boolean isEnabled;

			try {
				// The pair (70, 84) is shared with setTransmitCheckDigitEnable.
				isEnabled = DcsProxy.getBooleanSetting(handle, (byte) 70,
						(byte) 84);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.isTransmitCheckDigit:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.isTransmitCheckDigit: " + e.getMessage());
			}

			return isEnabled;
		}

		/**
		 * Enables or disables the transmission of the CheckDigit.
		 * 
		 * @param enabled
		 *            To enable <code>true</code>; to disable
		 *            <code>false</code>.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setTransmitCheckDigitEnable(boolean enabled) {

			try {
				DcsProxy.setBooleanSetting(handle, (byte) 70,
						(byte) 84, enabled);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setTransmitCheckDigit:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setTransmitCheckDigit: " + e.getMessage());
			}
		}

		/**
		 * Constants representing the possible values for VerifyCheckDigit.
		 */
		public class VerifyCheckDigit {
			/**
			 * These values are the only ones setVerifyCheckDigit accepts, because its range check
			 * is 1 to 2. A new constant here needs the bound raised there too.
			 */
			public static final int MODULO_10 = 1;
			public static final int DOUBLE_MODULO_10 = 2;
		}

		/**
		 * Gets the CheckDigit value.
		 * 
		 * @return CheckDigit value.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public int getVerifyCheckDigit() {

			// The 0 is never returned: either getIntSetting's result replaces it or a catch
			// throws.
			int digitValue = 0;

			try {
				digitValue = DcsProxy.getIntSetting(handle, (byte) 70,
						(byte) 76);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.getVerifyCheckDigit:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.getVerifyCheckDigit: " + e.getMessage());
			}

			return digitValue;
		}

		/**
		 * Sets the CheckDigit value.
		 * 
		 * @param checkDigit
		 *            Value to be set for CheckDigit.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setVerifyCheckDigit(int checkDigit) {

			try {
				// The check runs before the write. Any exception it raises ends the call before
				// setIntSetting runs, so the stored value keeps its old setting. The bounds 1..2
				// match MODULO_10 and DOUBLE_MODULO_10.
				DcsProxy.checkRange(checkDigit, 1, 2,
						"Msi.VerifyCheckDigit");

				DcsProxy.setIntSetting(handle, (byte) 70,
						(byte) 76, checkDigit);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setVerifyCheckDigit:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setVerifyCheckDigit: " + e.getMessage());
			}
		}

		/**
		 * Constants representing the possible values for Length Mode.
		 */
		public class LengthMode {
			/**
			 * setLengthMode accepts exactly 0 to 2, one value per constant here.
			 */
			public static final int LENGTH_1_MINIMUM = 0;
			public static final int LENGTH_1_2_3_FIXED = 1;
			public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
		}

		/**
		 * Gets the Length Mode setting.
		 * 
		 * @return Length Mode setting.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public int getLengthMode() {

			int lengthMode = 0;

			try {
				lengthMode = DcsProxy.getIntSetting(handle, (byte) 70,
						(byte) 83);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.getLengthMode:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.getLengthMode: " + e.getMessage());
			}

			return lengthMode;
		}

		/**
		 * Setting of the Length Mode.
		 * 
		 * @param lengthMode
		 *            Value to set for the Length Mode.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setLengthMode(int lengthMode) {

			try {
				// The bounds 0..2 cover the three LengthMode constants. For example, 3 fails here
				// and is never written to (70, 83).
				DcsProxy.checkRange(lengthMode, 0, 2,
						"Msi.LengthMode");

				DcsProxy.setIntSetting(handle, (byte) 70,
						(byte) 83, lengthMode);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setLengthMode:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setLengthMode: " + e.getMessage());
			}
		}

		/**
		 * Gets the Length1 value.
		 * 
		 * @return Length1 value.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public int getLength1() {

			int lengthValue = 0;

			try {
				// Length1, Length2 and Length3 use consecutive settings 80, 81 and 82 in group 70;
				// LengthMode sits at 83.
				lengthValue = DcsProxy.getIntSetting(handle, (byte) 70,
						(byte) 80);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.getLength1:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.getLength1: " + e.getMessage());
			}

			return lengthValue;
		}

		/**
		 * Setting of Length1 value.
		 * 
		 * @param length
		 *            Value of Length1.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setLength1(int length) {

			try {
				// Each length accepts 0 to 255, the range of one unsigned byte. For example, 256
				// fails the check and nothing is written.
				DcsProxy.checkRange(length, 0, 255, "Msi.Length1");
				
				DcsProxy.setIntSetting(handle, (byte) 70,
						(byte) 80, length);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setLength1:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setLength1: " + e.getMessage());
			}
		}

		/**
		 * Gets the Length2 value.
		 * 
		 * @return Length2 value.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public int getLength2() {

			int lengthValue = 0;

			try {
				lengthValue = DcsProxy.getIntSetting(handle, (byte) 70,
						(byte) 81);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.getLength2:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.getLength2: " + e.getMessage());
			}

			return lengthValue;
		}

		/**
		 * Setting of Length2 value.
		 * 
		 * @param length
		 *            Value of Length2.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setLength2(int length) {

			try {
				DcsProxy.checkRange(length, 0, 255, "Msi.Length2");
				
				DcsProxy.setIntSetting(handle, (byte) 70,
						(byte) 81, length);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setLength2:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setLength2: " + e.getMessage());
			}
		}

		/**
		 * Gets the Length3 value.
		 * 
		 * @return Length3 value.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public int getLength3() {

			int lengthValue = 0;

			try {
				lengthValue = DcsProxy.getIntSetting(handle, (byte) 70,
						(byte) 82);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.getLength3:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.getLength3: " + e.getMessage());
			}

			return lengthValue;
		}

		/**
		 * Setting of Length3 value.
		 * 
		 * @param length
		 *            Value of Length3.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setLength3(int length) {

			try {
				DcsProxy.checkRange(length, 0, 255, "Msi.Length3");
				
				DcsProxy.setIntSetting(handle, (byte) 70,
						(byte) 82, length);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setLength3:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setLength3: " + e.getMessage());
			}
		}

		/**
		 * Gets the UserDefinedSymbologyId.
		 * <p>
		 * The gathering of Symbology Id defined by the user.
		 * @throws SymbologyException
		 *             If operation fails
		 * @return UserDefinedSymbologyId, a String containing the customer's defined ID
		 */
		public String getUserDefinedSymbologyId() {

			String symbologyId = "";

			try {
				// The setting byte -64 is also used by Pdf417's symbology ID, but there it is in
				// group 76, so the two do not collide.
				symbologyId = DcsProxy.getSymbologyIdSetting(handle, (byte) 70,
						(byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.getUserDefinedSymbologyId:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.getUserDefinedSymbologyId: " + e.getMessage());
			}

			return symbologyId;
		}

		/**
		 * Setting of UserDefinedSymbologyId.
		 * <p>
		 * The setting of Symbology Id defined by the user for this particular
		 * scanner symbology.
		 * 
		 * @param strId
		 *            Value to be set to the customer defined Id
		 * @throws SymbologyException
		 *             If operation fails
		 */
		public void setUserDefinedSymbologyId(String strId) {

			try {
				// strId.length() is called before any check, so a null strId throws
				// NullPointerException. That is not caught here and is not turned into a
				// SymbologyException. The accepted length is 0 to 4 characters, so an empty string
				// passes.
				DcsProxy.checkRange(strId.length(), 0, 4, "Msi.setUserDefinedSymbologyId");
				
				// Reached only after the length check; the same (70, -64) pair is read by
				// getUserDefinedSymbologyId.
				DcsProxy.setSymbologyIdSetting(handle, (byte) 70,
						(byte) -64, strId);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setUserDefinedSymbologyId:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setUserDefinedSymbologyId: " + e.getMessage());
			}
		}

		/**
		 * CodeMark gathering.
		 * 
		 * @return CodeMark value, as String.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public String getCodeMark() {

			String value = "";

			try {
				// CodeMark for MSI is (70, 72); Pdf417 uses 72 as well, but in group 76.
				value = DcsProxy.getCodeMarkSetting(handle, (byte) 70,
						(byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.getCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.getCodeMark: " + e.getMessage());
			}

			return value;
		}

		/**
		 * CodeMark setting.
		 * 
		 * @param value
		 *            Value to be set for CodeMark.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setCodeMark(String value) {

			try {
				// The value is passed through unchecked, unlike the symbology ID, which is
				// length-checked; any limit is left to DcsProxy.
				DcsProxy.setCodeMarkSetting(handle, (byte) 70,
						(byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Msi.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Msi.setCodeMark: " + e.getMessage());
			}
		}
	}

	/**
	 * MicroPDF417 Symbology class.
	 */
	public class MicroPdf417 {
		/**
		 * MicroPdf417 shares group 76 with Pdf417, so its setting bytes (66, 69, -63, 73) must
		 * stay distinct from Pdf417's (64, 65, 67, 88, -64, 72).
		 */
		private String handle;

		MicroPdf417(String handle) {
			this.handle = handle;
		}

		/**
		 * Checks whether MicroPdf417 is enabled.
		 * 
		 * @return Status: <code>true</code> if enabled; <code>false</code> if
		 *         disabled.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public boolean isEnabled() {

			boolean isEnabled;

			try {
				// Setting 66 in group 76 is MicroPDF417's own enable flag. 64 in the same group is
				// the Pdf417 one, so mixing them up toggles the other symbology.
				isEnabled = DcsProxy.getBooleanSetting(handle, (byte) 76,
						(byte) 66);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on MicroPdf417.isEnabled:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on MicroPdf417.isEnabled: " + e.getMessage());
			}

			return isEnabled;
		}

		/**
		 * Enables or disables this symbology.
		 * 
		 * @param enabled
		 *            To enable <code>true</code>; to disable
		 *            <code>false</code>.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setEnable(boolean enabled) {

			try {
				DcsProxy.setBooleanSetting(handle, (byte) 76,
						(byte) 66, enabled);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on MicroPdf417.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on MicroPdf417.setEnable: " + e.getMessage());
			}
		}

		/**
		 * Checks whether MicroPDF-Code128 emulation feature is enabled.
		 * 
		 * @return Status: <code>true</code> if enabled; <code>false</code> if
		 *         disabled.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public boolean isMicroPDFCode128EmulationEnabled() {

			boolean isEnabled;

			try {
				// The pair (76, 69) is read and written only by the emulation getter and setter
				// below.
				isEnabled = DcsProxy.getBooleanSetting(handle, (byte) 76,
						(byte) 69);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on MicroPdf417.isMicroPDFCode128Emulation:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on MicroPdf417.isMicroPDFCode128Emulation: "
								+ e.getMessage());
			}

			return isEnabled;
		}

		/**
		 * Enables or disables MicroPDF-Code128 emulation feature.
		 * 
		 * @param enabled
		 *            To enable <code>true</code>; to disable
		 *            <code>false</code>.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setMicroPDFCode128EmulationEnable(boolean enabled) {

			try {
				DcsProxy.setBooleanSetting(handle, (byte) 76,
						(byte) 69,
						enabled);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on MicroPdf417.setMicroPDFCode128Emulation:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on MicroPdf417.setMicroPDFCode128Emulation: "
								+ e.getMessage());
			}
		}

		/**
		 * Gets the UserDefinedSymbologyId.
		 * <p>
		 * The gathering of Symbology Id defined by the user.
		 * @throws SymbologyException
		 *             If operation fails
		 * @return UserDefinedSymbologyId, a String containing the customer's defined ID
		 */
		public String getUserDefinedSymbologyId() {

			String symbologyId = "";

			try {
				// The setting -63 is one below Pdf417's -64 in the same group 76.
				symbologyId = DcsProxy.getSymbologyIdSetting(handle, (byte) 76,
						(byte) -63);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on MicroPdf417.getUserDefinedSymbologyId:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on MicroPdf417.getUserDefinedSymbologyId: "
								+ e.getMessage());
			}

			return symbologyId;
		}

		/**
		 * Setting of UserDefinedSymbologyId.
		 * <p>
		 * The setting of Symbology Id defined by the user for this particular
		 * scanner symbology.
		 * 
		 * @param strId
		 *            Value to be set to the customer defined Id
		 * @throws SymbologyException
		 *             If operation fails
		 */
		public void setUserDefinedSymbologyId(String strId) {

			try {
				// This uses checkLength on the string itself rather than checkRange on
				// strId.length() as Msi does, so a null strId is not dereferenced at this line.
				// The limit is still 0 to 4 characters.
				DcsProxy.checkLength(strId, 0, 4, "MicroPDF417.UserDefinedSymbologyId");
				
				DcsProxy.setSymbologyIdSetting(handle, (byte) 76,
						(byte) -63, strId);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on MicroPdf417.setUserDefinedSymbologyId:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on MicroPdf417.setUserDefinedSymbologyId: "
								+ e.getMessage());
			}
		}

		/**
		 * CodeMark gathering.
		 * 
		 * @return CodeMark value, as String.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public String getCodeMark() {

			String value = "";

			try {
				// The CodeMark for MicroPDF417 is 73, while Pdf417 in the same group uses 72.
				value = DcsProxy.getCodeMarkSetting(handle, (byte) 76,
						(byte) 73);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on MicroPdf417.getCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on MicroPdf417.getCodeMark: " + e.getMessage());
			}

			return value;
		}

		/**
		 * CodeMark setting.
		 * 
		 * @param value
		 *            Value to be set for CodeMark.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setCodeMark(String value) {

			try {
				DcsProxy.setCodeMarkSetting(handle, (byte) 76,
						(byte) 73, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on MicroPdf417.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on MicroPdf417.setCodeMark: " + e.getMessage());
			}
		}
	}

	/**
	 * PDF417 Symbology class.
	 */
	public class Pdf417 {

		/**
		 * All settings of this class are in group 76, the group shared with MicroPdf417.
		 */
		private String handle;

		Pdf417(String handle) {
			this.handle = handle;
		}

		/**
		 * Checks whether PDF417 is enabled.
		 * 
		 * @return Status: <code>true</code> if enabled; <code>false</code> if
		 *         disabled.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public boolean isEnabled() {

			boolean isEnabled;

			try {
				// The pair (76, 64) is the PDF417 enable flag; MicroPdf417 uses (76, 66).
				isEnabled = DcsProxy.getBooleanSetting(handle, (byte) 76,
						(byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.isEnabled:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.isEnabled: " + e.getMessage());
			}

			return isEnabled;
		}

		/**
		 * Enables or disables this symbology.
		 * 
		 * @param enabled
		 *            To enable <code>true</code>; to disable
		 *            <code>false</code>.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setEnable(boolean enabled) {

			try {
				DcsProxy.setBooleanSetting(handle, (byte) 76,
						(byte) 64, enabled);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.setEnable: " + e.getMessage());
			}
		}

		/**
		 * Checks whether MacroPDF417 with buffering enabled is enabled.
		 * 
		 * @return Status: <code>true</code> if enabled; <code>false</code> if
		 *         disabled.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public boolean isMacroPDFBufferedEnabled() {

			boolean isEnabled;

			try {
				// The MacroPDF buffering flag is (76, 65), shared only with
				// setMacroPDFBufferedEnable.
				isEnabled = DcsProxy.getBooleanSetting(handle, (byte) 76,
						(byte) 65);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.isMacroPDFBuffered:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.isMacroPDFBuffered: " + e.getMessage());
			}

			return isEnabled;
		}

		/**
		 * Enables or disables MacroPDF417 with buffering feature.
		 * 
		 * @param enabled
		 *            To enable <code>true</code>; to disable
		 *            <code>false</code>.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setMacroPDFBufferedEnable(boolean enabled) {

			try {
				DcsProxy.setBooleanSetting(handle, (byte) 76,
						(byte) 65, enabled);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.setMacroPDFBuffered:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.setMacroPDFBuffered: " + e.getMessage());
			}
		}

		/**
		 * Checks whether PDF417 with 0 (zero) data length is enabled.
		 * 
		 * @return Status: <code>true</code> if enabled; <code>false</code> if
		 *         disabled.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public boolean isPDFWithDataLengthID0Enabled() {

			boolean isEnabled;

			try {
				// The flag for data length ID 0 is (76, 67).
				isEnabled = DcsProxy.getBooleanSetting(handle, (byte) 76,
						(byte) 67);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.isPDFWithDataLengthID0:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.isPDFWithDataLengthID0: " + e.getMessage());
			}

			return isEnabled;
		}

		/**
		 * Enables or disables PDF417 with 0 (zero) data length feature.
		 * 
		 * @param enabled
		 *            To enable <code>true</code>; to disable
		 *            <code>false</code>.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setPDFWithDataLengthID0Enable(boolean enabled) {

			try {
				DcsProxy.setBooleanSetting(handle, (byte) 76,
						(byte) 67, enabled);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.setPDFWithDataLengthID0:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.setPDFWithDataLengthID0: " + e.getMessage());
			}
		}

		/**
		 * Checks whether Control header transmiting is enabled.
		 * 
		 * @return Status: <code>true</code> if enabled; <code>false</code> if
		 *         disabled.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public boolean isControlHeaderTransmissionEnabled() {

			boolean isEnabled;

			try {
				// Control-header transmission is (76, 88).
				isEnabled = DcsProxy.getBooleanSetting(handle, (byte) 76,
						(byte) 88);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.isControlHeaderTransmission:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.isControlHeaderTransmission: " + e.getMessage());
			}

			return isEnabled;
		}

		/**
		 * Enables or disables Control header transmiting feature.
		 * 
		 * @param enabled
		 *            To enable <code>true</code>; to disable
		 *            <code>false</code>.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setControlHeaderTransmissionEnable(boolean enabled) {

			try {
				DcsProxy.setBooleanSetting(handle, (byte) 76,
						(byte) 88, enabled);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.setControlHeaderTransmission:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.setControlHeaderTransmission: "
								+ e.getMessage());
			}
		}

		/**
		 * Gets the UserDefinedSymbologyId.
		 * <p>
		 * The gathering of Symbology Id defined by the user.
		 * @throws SymbologyException
		 *             If operation fails
		 * @return UserDefinedSymbologyId, a String containing the customer's defined ID
		 */
		public String getUserDefinedSymbologyId() {

			String symbologyId = "";

			try {
				// The setting byte -64 matches Msi's ID setting, but the group byte 76 keeps them
				// apart.
				symbologyId = DcsProxy.getSymbologyIdSetting(handle, (byte) 76,
						(byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Pdf417.getUserDefinedSymbologyId:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Pdf417.getUserDefinedSymbologyId: "
								+ e.getMessage());
			}

			return symbologyId;
		}

		/**
		 * Setting of UserDefinedSymbologyId.
		 * <p>
		 * The setting of Symbology Id defined by the user for this particular
		 * scanner symbology.
		 * 
		 * @param strId
		 *            Value to be set to the customer defined Id
		 * @throws SymbologyException
		 *             If operation fails
		 */
		public void setUserDefinedSymbologyId(String strId) {
			

			try {
				// The ID may be 0 to 4 characters long, the same limit as MicroPdf417 and Msi.
				DcsProxy.checkLength(strId, 0, 4, "Pdf417.UserDefinedSymbologyId");
				
				DcsProxy.setSymbologyIdSetting(handle, (byte) 76,
						(byte) -64, strId);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Pdf417.setUserDefinedSymbologyId:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Pdf417.setUserDefinedSymbologyId: "
								+ e.getMessage());
			}
		}

		/**
		 * CodeMark gathering.
		 * 
		 * @return CodeMark value, as String.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public String getCodeMark() {

			String value = "";

			try {
				// The pair (76, 72) for CodeMark; MicroPdf417's 73 sits next to it in the same
				// group.
				value = DcsProxy.getCodeMarkSetting(handle, (byte) 76,
						(byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.getCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.getCodeMark: " + e.getMessage());
			}

			return value;
		}

		/**
		 * CodeMark setting.
		 * 
		 * @param value
		 *            Value to be set for CodeMark.
		 * @throws SymbologyException
		 *             If operation fails.
		 */
		public void setCodeMark(String value) {

			try {
				// No length or content check is made on value before it is written.
				DcsProxy.setCodeMarkSetting(handle, (byte) 76,
						(byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Pdf417.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Pdf417.setCodeMark: " + e.getMessage());
			}
		}
	}


}
