package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

// Each DcsProxy call takes the handle, a byte selecting the symbology and a byte selecting the setting.
public class Symbology {
	
	private String handle;
	
	/**
	 * Non-static inner class, so an instance needs an enclosing Symbology. The constructor is
	 * package-private, so only code in com.elrono.aidc creates one and supplies the handle.
	 */
	public class CodablockF {
		
		private String handle;
		
		/**
		 * The handle is stored as given and passed unchanged to every DcsProxy call. No check for
		 * null happens here.
		 */
		CodablockF(String handle){
			this.handle = handle;
		}
		
		/**
		 * Get the Code Mark the device transmits for CODABLOCK F.
		 * @return the CODABLOCK F Code Mark.
		 */
		public String getCodeMark() {
			try {
				// The Code Mark is passed through without a length check, unlike the user defined
				// symbology id.
				return DcsProxy.getCodeMarkValue(handle, (byte) 77, (byte) 73);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockF.getCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockF.getCodeMark: " + e.getMessage());
			}
		}
		
		/**
		 * Get the user defined symbology id for CODABLOCK F.
		 * @return the user defined symbology id.
		 */
		public String getUserDefinedSymbologyId() {
			try {
				// (byte) -63 is 0xC1, or 193 unsigned. Codablock A and Codabar use -64 (0xC0) for
				// the symbology id, so only CODABLOCK F uses -63.
				return DcsProxy.getSymbologyIdValue(handle, (byte) 77, (byte) -63);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockF.getUserDefinedSymbologyId: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockF.getUserDefinedSymbologyId: " + e.getMessage());
			}
		}
		
		/**
		 * Determine, whether the scanner is enabled to read CODABLOCK F.
		 * @return true if enabled, false otherwise.
		 */
		public boolean isEnabled() {
			try {
				// For CODABLOCK F the enable flag uses setting byte 65 and the Code Mark uses 73,
				// each one above the Codablock A value.
				return DcsProxy.getBooleanValue(handle, (byte) 77, (byte) 65);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockF.isEnabled: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockF.isEnabled: " + e.getMessage());
			}
		}
		
		/**
		 * Set the Code Mark the device transmits for CODABLOCK F.
		 * @param codeMark the Code Mark to transmit.
		 */
		public void setCodeMark(String codeMark) {
			try {
				// No length check is applied to the Code Mark before writing.
				DcsProxy.setCodeMarkValue(handle, (byte) 77, (byte) 73, codeMark);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockF.setCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockF.setCodeMark: " + e.getMessage());
			}
		}
		
		/**
		 * Set on or off the scanner, to enable to read CODABLOCK F.
		 * @param enable is the scanner is enabled to read CODABLOCK F.
		 */
		public void setEnable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 77, (byte) 65, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockF.setEnable: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockF.setEnable: " + e.getMessage());
			}
		}
		
		/**
		 * Set the user defined symbology id for CODABLOCK F.
		 * @param id the user defined symbology id.
		 */
		public void setUserDefinedSymbologyId(String id) {
			try {
				// The id is checked to be 0 to 4 characters before any remote call, so an
				// out-of-range id is rejected without reaching the device.
				DcsProxy.checkStringLength(id, 0, 4, "CodablockF.UserDefinedSymbologyId");
				DcsProxy.setSymbologyIdValue(handle, (byte) 77, (byte) -63, id);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockF.setUserDefinedSymbologyId: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockF.setUserDefinedSymbologyId: " + e.getMessage());
			}
		}
	}
	
	/**
	 * Mirrors CodablockF with symbology byte 77 but with different setting bytes: 64 enable, 72
	 * Code Mark, -64 symbology id.
	 */
	public class CodablockA {
		
		private String handle;
		
		CodablockA(String handle){
			this.handle = handle;
		}

		/**
		 * Get the Code Mark the device transmits for CODABLOCK A.
		 * @return the CODABLOCK A Code Mark.
		 */
		public String getCodeMark() {
			try {
				return DcsProxy.getCodeMarkValue(handle, (byte) 77, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockA.getCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockA.getCodeMark: " + e.getMessage());
			}
		}
		
		/**
		 * Get the user defined symbology id for CODABLOCK A.
		 * @return the user defined symbology id.
		 */
		public String getUserDefinedSymbologyId() {
			try {
				// The setting byte -64 is also the Codabar symbology id byte. Only the symbology
				// byte (77 here, 64 for Codabar) tells the two apart.
				return DcsProxy.getSymbologyIdValue(handle, (byte) 77, (byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockA.getUserDefinedSymbologyId: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockA.getUserDefinedSymbologyId: " + e.getMessage());
			}
		}
		
		/**
		 * Determine, whether the scanner is enabled to read CODABLOCK A.
		 * @return true if enabled, false otherwise.
		 */
		public boolean isEnabled() {
			try {
				// For Codablock A the enable flag uses setting byte 64 and the Code Mark uses 72,
				// the same setting bytes Codabar uses. Keep the symbology byte 77 paired with
				// them.
				return DcsProxy.getBooleanValue(handle, (byte) 77, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockA.isEnabled: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockA.isEnabled: " + e.getMessage());
			}
		}
		
		/**
		 * Set the Code Mark the device transmits for CODABLOCK A.
		 * @param codeMark the Code Mark to transmit.
		 */
		public void setCodeMark(String codeMark) {
			try {
				DcsProxy.setCodeMarkValue(handle, (byte) 77, (byte) 72, codeMark);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockA.setCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockA.setCodeMark: " + e.getMessage());
			}
		}
		
		/**
		 * Set on or off the scanner, to enable to read CODABLOCK A.
		 * @param enable is the scanner is enabled to read CODABLOCK A.
		 */
		public void setEnable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 77, (byte) 64, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockA.setEnable: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockA.setEnable: " + e.getMessage());
			}
		}
		
		/**
		 * Set the user defined symbology id for CODABLOCK A.
		 * @param id the user defined symbology id.
		 */
		public void setUserDefinedSymbologyId(String id) {
			try {
				// The id is checked to be 0 to 4 characters, as for CODABLOCK F.
				DcsProxy.checkStringLength(id, 0, 4, "CodablockA.UserDefinedSymbologyId");
				DcsProxy.setSymbologyIdValue(handle, (byte) 77, (byte) -64, id);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CodablockA.setUserDefinedSymbologyId: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CodablockA.setUserDefinedSymbologyId: " + e.getMessage());
			}
		}
	}
		
	/**
	 * All Codabar settings use symbology byte 64. Int settings are validated against their range
	 * before writing; boolean and Code Mark settings are written without a check.
	 */
	public class Codabar {
			
		private String handle;
			
		Codabar(String handle){
			this.handle = handle;
		}
		
		/**
		 * These are plain int constants, not an enum, so setStartStopTransmit accepts any int and
		 * relies on checkIntRange to keep it within 0 to 4, the span these five values cover.
		 */
		public class StartStopTransmit{
				
			/**Do not transmit Start/Stop characters. */
			public static final int DISABLE = 0;
			/**Transmit Start/Stop characters in lower case a, b, c, d. */
			public static final int a_b_c_d = 1;
			/**Transmit Start/Stop characters in upper case A, B, C, D. */
			public static final int A_B_C_D = 2;
			/**Transmit Start/Stop characters in lower case a, b, c, d and t, n, *, e. */
			public static final int a_b_c_d_t_n_ASTERISK_e = 3;
			/**Transmit Start/Stop characters in DC1, DC2, DC3 and DC4. */
			public static final int DC1_DC2_DC3_DC4 = 4;
		}
			
		/**
		 * These values are the ones setLengthMode's 0 to 2 range check allows.
		 */
		public class LengthMode{
				
			/**Decode only if the number of characters decoded is greater than or equal to
			Length1. */
			public static final int LENGTH_1_MINIMUM = 0;
			/**Decode only if the number of characters decoded is equal to the value for
			Length1, Length2, or Length3. */
			public static final int LENGTH_1_2_3_FIXED = 1;
			/**Decode only if the number of characters decoded is greater than or equal to
			Length1 and less than or equal to Length2. */
			public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
		}
			
		/**
		 * These values are the ones setConcatenationMode's 0 to 2 range check allows.
		 */
		public class ConcatenationMode{
				
			/**No Restrictions. Any two labels can be concatenated.*/
			public static final int NO_RESTRICTION = 0;
			/**Second label must start the same as the first label.*/
			public static final int SECOND_CODE_EQUALS_FIRST_CODE_START = 1;
			/**Only CLSI Library Systems A, B and C can be concatenated.*/
			public static final int ABC = 2;
		}
			
		/**
		 * These values are the ones setConcatenation's 0 to 2 range check allows.
		 */
		public class Concatenation{
				
			/**Concatenation disabled.*/
			public static final int DISABLE = 0;
			/**Transmit only the concatenated label.*/
			public static final int TRANSMITE_CONCAT_ONLY = 1;
			/**Transmit the concatenated or the single label.*/
			public static final int TRANSMITE_CONCATE_OR_SINGLE = 2;
		}
			
		/**
		* Get how Codabar Start/Stop characters are transmitted.
		* @return one of Codabar StartStopTransmit.
		*/
		public int getStartStopTransmit() {
			try {
				// The value is returned as read; it is not checked against the StartStopTransmit
				// constants.
				return DcsProxy.getIntValue(handle, (byte) 64, (byte) 88);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getStartStopTransmit: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getStartStopTransmit: " + e.getMessage());
			}
		}
			
		/**
		* Get the Length1 for Codabar.
		* @return The Length1 of the Codabar.
		*/
		public int getLength1() {
			try {
				return DcsProxy.getIntValue(handle, (byte) 64, (byte) 80);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getLength1: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getLength1: " + e.getMessage());
			}
		}
			
		/**
		* Get the Length2 for Codabar.
		* @return The Length2 of the Codabar.
		*/
		public int getLength2() {
			try {
				return DcsProxy.getIntValue(handle, (byte) 64, (byte) 81);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getLength2: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getLength2: " + e.getMessage());
			}
		}
			
		/**
		* Get the Length3 for Codabar.
		* @return The Length3 of the Codabar.
		*/
		public int getLength3() {
			try {
				return DcsProxy.getIntValue(handle, (byte) 64, (byte) 82);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getLength3: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getLength3: " + e.getMessage());
			}
		}
			
		/**
		* Get the length mode for Codabar.
		* @return one of Codabar LengthMode.
		*/
		public int getLengthMode() {
			try {
				return DcsProxy.getIntValue(handle, (byte) 64, (byte) 83);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getLengthMode: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getLengthMode: " + e.getMessage());
			}
		}
			
		/**
		* Get the Concatenation mode for Codabar.
		* @return one of Codabar ConcatenationMode.
		*/
		public int getConcatenationMode() {
			try {
				return DcsProxy.getIntValue(handle, (byte) 64, (byte) 91);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getConcatenationMode: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getConcatenationMode: " + e.getMessage());
			}
		}
			
		/**
		* Get the concatenation.
		* @return The concatenation.
		*/
		public int getConcatenation() {
			try {
				return DcsProxy.getIntValue(handle, (byte) 64, (byte) 90);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getConcatenation: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getConcatenation: " + e.getMessage());
			}
		}
			
		/**
		* Get the user defined symbology id for Codabar.
		* @return the user defined symbology id.
		*/
		public String getUserDefinedSymbologyId() {
			try {
				return DcsProxy.getSymbologyIdValue(handle, (byte) 64, (byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getUserDefinedSymbologyId: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getUserDefinedSymbologyId: " + e.getMessage());
			}
		}
			
		/**
		* Get the Code Mark the device transmits for Codabar.
		* @return the Codabar Code Mark.
		*/
		public String getCodeMark() {
			try {
				return DcsProxy.getCodeMarkValue(handle, (byte) 64, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.getCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.getCodeMark: " + e.getMessage());
			}
		}
			
		/**
		* Determine, whether the scanner is enabled to read Codabar.
		* @return true if enabled, false otherwise.
		*/
		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 64, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.isEnabled: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.isEnabled: " + e.getMessage());
			}
		}
			
		/**
		* Enable or disable the receiver to read Codabar.
		* @param enable payload of the command.
		*/
		public void setEnable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 64, (byte) 64, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on setEnable: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on setEnable: " + e.getMessage());
			}
		}
			
		/**
		* Set the Code Mark the device transmits for Codabar.
		* @param codeMark payload of the command.
		*/
		public void setCodeMark(String codeMark) {
			try {
				DcsProxy.setCodeMarkValue(handle, (byte) 64, (byte) 72, codeMark);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setCodeMark: " + e.getMessage());
			}
		}
			
		/**
		* Determine how Codabar Start/Stop characters are transmitted.
		* @param startStopTransmit payload of the command.
		*/
		public void setStartStopTransmit(int startStopTransmit) {
			try {
				// The range check runs before the write, so a value outside 0 to 4 is never sent
				// to the device. Widen this bound if a constant is added to StartStopTransmit.
				DcsProxy.checkIntRange(startStopTransmit, 0, 4, "Codabar.StartStopTransmit");
				DcsProxy.setIntValue(handle, (byte) 64, (byte) 88, startStopTransmit);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setStartStopTransmit: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setStartStopTransmit: " + e.getMessage());
			}
		}
			
		/**
		* Set the Length1 for Codabar.
		* @param length1 payload of the command.
		*/
		public void setLength1(int length1) {
			try {
				// Lengths are limited to 0 to 255, which is what one unsigned byte can hold.
				// LengthMode decides whether Length1 to Length3 act as a minimum, a fixed set or a
				// min/max pair.
				DcsProxy.checkIntRange(length1, 0, 255, "Codabar.Length1");
				DcsProxy.setIntValue(handle, (byte) 64, (byte) 80, length1);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setLength1: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setLength1: " + e.getMessage());
			}
		}
			
		/**
		* Set the Length2 for Codabar.
		* @param length2 payload of the command.
		*/
		public void setLength2(int length2) {
			try {
				// Length2 has the same 0 to 255 bound as Length1. Its setting byte is 81, one
				// above Length1's 80.
				DcsProxy.checkIntRange(length2, 0, 255, "Codabar.Length1");
				DcsProxy.setIntValue(handle, (byte) 64, (byte) 81, length2);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setLength2: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setLength2: " + e.getMessage());
			}
		}
			
		/**
		* Set the Length3 for Codabar.
		* @param length3 payload of the command.
		*/
		public void setLength3(int length3) {
			try {
				// Length3 shares the 0 to 255 bound. Its setting byte is 82. The three lengths sit
				// at consecutive setting bytes 80, 81 and 82.
				DcsProxy.checkIntRange(length3, 0, 255, "Codabar.Length1");
				DcsProxy.setIntValue(handle, (byte) 64, (byte) 82, length3);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setLength3: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setLength3: " + e.getMessage());
			}
		}
			
		/**
		* Set the length mode for Codabar.
		* @param lengthMode payload of the command.
		*/
		public void setLengthMode(int lengthMode) {
			try {
				// The bound 0 to 2 matches the three LengthMode constants.
				DcsProxy.checkIntRange(lengthMode, 0, 2, "Codabar.LengthMode");
				DcsProxy.setIntValue(handle, (byte) 64, (byte) 83, lengthMode);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setLengthMode: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setLengthMode: " + e.getMessage());
			}
		}
			
		/**
		* Set the concatenation mode for Codabar.
		* @param concatenationMode payload of the command.
		*/
		public void setConcatenationMode(int concatenationMode) {
			try {
				// The bound 0 to 2 matches the three ConcatenationMode constants. This mode is
				// stored at setting byte 91, next to Concatenation at 90.
				DcsProxy.checkIntRange(concatenationMode, 0, 2, "Codabar.ConcatenationMode");
				DcsProxy.setIntValue(handle, (byte) 64, (byte) 91, concatenationMode);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setConcatenationMode: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setConcatenationMode: " + e.getMessage());
			}
		}
			
		/**
		* Set the concatenation.
		* @param concatenation payload of the command.
		*/
		public void setConcatenation(int concatenation) {
			try {
				// The bound 0 to 2 matches the three Concatenation constants.
				DcsProxy.checkIntRange(concatenation, 0, 2, "Codabar.Concatenation");
				DcsProxy.setIntValue(handle, (byte) 64, (byte) 90, concatenation);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setConcatenation: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setConcatenation: " + e.getMessage());
			}
		}
			
		/**
		* Set the user defined symbology id for Codabar.
		* @param id payload.
		*/
		public void setUserDefinedSymbologyId(String id) {
			try {
				// The id length is checked to be 0 to 4 characters before it is written. Each
				// setUserDefinedSymbologyId in this file uses this same bound.
				DcsProxy.checkStringLength(id, 0, 4, "Codabar.UserDefinedSymbologyId");
				DcsProxy.setSymbologyIdValue(handle, (byte) 64, (byte) -64, id);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.setUserDefinedSymbologyId: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.setUserDefinedSymbologyId: " + e.getMessage());
			}
		}
			
		/**
		* Determine if the check digit is verified
		* after each Codabar barcode is decoded.
		* @return true enabled, false otherwise.
		*/
		public boolean isVerifyCheckDigitEnabled() {
			try {
				// Check digit verification (setting byte 76) and check digit transmission (setting
				// byte 84) are separate flags, each read and written on its own.
				return DcsProxy.getBooleanValue(handle, (byte) 64, (byte) 76);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.isVerifyCheckDigit: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.isVerifyCheckDigit: " + e.getMessage());
			}
		}
			
		/**
		* Set if the check digit is verified
		* after each Codabar barcode is decoded.
		* @param enable payload.
		*/
		public void setVerifyCheckDigitEnable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 64, (byte) 76, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on setVerifyCheckDigit: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on setVerifyCheckDigit: " + e.getMessage());
			}
		}
			
		/**
		* Determine if transmit the Codabar check digit.
		* @return true enabled, false otherwise.
		*/
		public boolean isTransmitCheckDigitEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 64, (byte) 84);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.isTransmitCheckDigit: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.isTransmitCheckDigit: " + e.getMessage());
			}
		}
			
		/**
		* Set if transmit the Codabar check digit.
		* @param enable payload.
		*/
		public void setTransmitCheckDigitEnable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 64, (byte) 84, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on setTransmitCheckDigit: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on setTransmitCheckDigit: " + e.getMessage());
			}
		}
			
		/**
		* Determine if decode Codabar barcodes conforming to the CLSI Library System
		* specification.
		* @return true enabled, false otherwise.
		*/
		public boolean isCLSILibrarySystemEnabled() {
			try {
				// The CLSI Library System flag is setting byte 89. It is separate from the ABC
				// value of ConcatenationMode, which is stored at setting byte 91.
				return DcsProxy.getBooleanValue(handle, (byte) 64, (byte) 89);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Codabar.isCLSILibrarySystem: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Codabar.isCLSILibrarySystem: " + e.getMessage());
			}
		}
			
		/**
		* Set if decode Codabar barcodes conforming to the CLSI Library System
		* specification.
		* @param enable payload.
		*/
		public void setCLSILibrarySystemEnable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 64, (byte) 89, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on setCLSILibrarySystem: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on setCLSILibrarySystem: " + e.getMessage());
			}
		}

	}
	
}
