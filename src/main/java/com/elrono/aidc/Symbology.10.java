package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * Holds per-symbology configuration groups as inner classes. Each group reads and writes settings
 * through DcsProxy, keyed by a device id and a pair of byte codes.
 */
public class Symbology {
    private String handle;

  	/**
  	 * Interleaved 2 of 5 settings. Every call in this class passes 68 as the first byte code, so
  	 * all of its settings share one group, and the second byte picks the setting within it. A new
  	 * setting added here must keep 68 as its first code.
  	 */
  	public class Interleaved2Of5
	{
		/**
		 * Values accepted by setLengthMode and returned by getLengthMode. setLengthMode only
		 * accepts the range 0 to 2, so any constant added here also needs its bound raised there.
		 */
		public class LengthMode
		{
			public static final int LENGTH_1_MINIMUM = 0;
			public static final int LENGTH_1_2_3_FIXED = 1;
			public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
		};

		/**
		 * Values for setReadingRange. The setter only accepts 0 to 1, so these two constants are
		 * the whole allowed range.
		 */
		public class ReadingRange
		{
			public static final int NORMAL = 0;
			public static final int EXTENDED = 1;
		};

		/**
		 * Values for setReadingTolerance. The setter only accepts 0 to 2.
		 */
		public class ReadingTolerance
		{
			public static final int HIGH = 0;
			public static final int MEDIUM = 1;
			public static final int LOW = 2;
		};

		/**
		 * Values for setVerifyCheckDigit. The setter only accepts 0 to 2.
		 */
		public class VerifyCheckDigit
		{
			public static final int DISABLE = 0;
			public static final int MODULO_10 = 1;
			public static final int FRENCH_CIP = 2;
		};
                /**
                 * Every DcsProxy call in this class is addressed to this device id. It is set once
                 * by the constructor and never reassigned.
                 */
                private String deviceId;
                /**
                 * Package-private, so only code in this package can create instances. Each
                 * instance is bound to a single device id.
                 */
                Interleaved2Of5(String deviceId) {
                    this.deviceId = deviceId;
                }

		/**
		 * Retrieve the Code Mark form settings of the symbology. 
		 * 
		 * @return Code mark setting for symbology.
		 * 
		 * @see <a href="#setCodeMark(java.lang.String)">setCodeMark</a>
		 */
                
		public String getCodeMark() {
                    try{
			// The code mark is read as a character value, not a string. setCodeMark writes it back
			// through setOneCharacter with the same two codes, 68 and 72.
			return DcsProxy.getCharacterValue(deviceId, (byte) 68, (byte) 72);
                    } catch (RemoteException ex) {
                        // Every method here turns a RemoteException into SymbologyException code
                        // -10 and a JSONException into code -11. Callers can tell transport
                        // failures from reply-format failures by that code, so new methods should
                        // keep the same mapping.
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.getCodeMark:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.getCodeMark: "+ex.getMessage());
                    }
		}
		
		/**
		 * Retrieve the first length of interleave 2 of 5 code.
		 * 
		 * @return First length of interleave 2 of 5 code.
		 * 
		 * @see <a href="#setLength1(int)">setLength1</a>
		 */
		public int getLength1() {
                    try{
                        // Length1, Length2 and Length3 use consecutive setting codes, 80, 81 and
                        // 82. Getters and setters must use the same code, or a value written here
                        // would be read back from a different setting.
                        return DcsProxy.getIntegerValue(deviceId, (byte) 68, (byte) 80);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.getLength1:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.getLength1: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieve the second length used for Interleaved 2 of 5 code.
		 * 
		 * @return Second length of Interleaved 2 of 5 code.
		 * 
		 * @see <a href="#setLength2(int)">setLength2</a>
		 */
		public int getLength2() {
                    try{
			return DcsProxy.getIntegerValue(deviceId, (byte) 68, (byte) 81);
                    } catch (RemoteException ex) {
                    throw new SymbologyException(-10, "Failed on Interleaved2Of5.getLength2:"+ex.getMessage());
                } catch (JSONException ex) {
                    throw new SymbologyException(-11, "Failed on Interleaved2Of5.getLength2: "+ex.getMessage());
                }
		}

		/**
		 * Retrieve third length of Interleaved 2 of 5 code.
		 * 
		 * @return Third length of Interleaved 2 of 5 code.
		 * 
		 * @see <a href="#setLength3(int)">setLength3</a>
		 */
		public int getLength3() {
                    try{
			return DcsProxy.getIntegerValue(deviceId, (byte) 68, (byte) 82);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.getLength3:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.getLength3: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieve the interleaved 2 of 5 code length mode. 
		 * 
		 * @return interleaved 2 of 5 length mode.  Refer to the following values:  LENGTH_1_MINIMUM (0), LENGTH_1_2_3_FIXED (1), and LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM (2) as identified in this class.
		 * 
		 * @see <a href="#setLengthMode(int)">setLengthMode</a>
		 */
		public int getLengthMode() {
                    try{
			// The returned value is not range-checked on read. A device value outside 0 to 2
			// reaches the caller unchanged.
			return DcsProxy.getIntegerValue(deviceId, (byte) 68, (byte) 83);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.getLengthMode:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.getLengthMode: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieve the reading range settings for Interleaved 2 of 5  code. 
		 * 
		 * @return reading range settings for Interleaved 2 of 5  code. Refer to the following fields as identified in this class.  NORMAL (0) or EXTENDED (1).
		 * 
		 * @see <a href="#setReadingRange(int)">setReadingRange</a>
		 */
		public int getReadingRange() {
                    try{
			return DcsProxy.getIntegerValue(deviceId, (byte) 68, (byte) 71);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.getReadingRange:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.getReadingRange: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieve the reading tolerance settings for Interleaved 2 of 5 code.  
		 * 
		 * @return  reading tolerance settings for Interleaved 2 of 5 code.  Refer to the following fields as identified in this class.  HIGH (0), MEDIUM (1) or LOW (2).
		 * 
		 * @see <a href="#setReadingTolerance(int)">setReadingTolerance</a>
		 */
		public int getReadingTolerance() {
                    try{
			return DcsProxy.getIntegerValue(deviceId, (byte) 68, (byte) 79);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.getReadingTolerance:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.getReadingTolerance: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieve the symbology identifier that indicates the symbology type.  Only 4 characters are valid. 
		 * 
		 * @return Up to 4 characters that indicate the symbology identifier. 
		 * 
		 * @see <a href="#setUserDefinedSymbologyId(java.lang.String)">setUserDefinedSymbologyId</a>
		 */
		public String getUserDefinedSymbologyId() {
                    try{
			// The cast of -64 gives a signed byte. This code is shared with Datamatrix's
			// user-defined symbology id, with only the first code telling the two apart.
			return DcsProxy.getStringValue(deviceId, (byte) 68, (byte) -64);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.getUserDefinedSymbologyId:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.getUserDefinedSymbologyId: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieve the verify checkdigit value for Interleaved 2 of 5 code. 
		 * 
		 * @return Interleaved 2 of 5 verify checkdigit value.  Refer to the following values: DISABLE (0), MODULO_10 (1), and FRENCH_CIP (2). 
		 * 
		 * @see <a href="#setVerifyCheckDigit(int)">setVerifyCheckDigit</a>
		 */
		public int getVerifyCheckDigit() {
                    try{
			return DcsProxy.getIntegerValue(deviceId, (byte) 68, (byte) 76);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.getVerifyCheckDigit:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.getVerifyCheckDigit: "+ex.getMessage());
                    }
		}

		/**
		 * Determine if the Interleaved 2 of 5 symbology is enabled.
		 * 
		 * @return true - symbology is enabled; false - symbology not enabled.  
		 * 
		 * @see <a href="#setEnable(boolean)">setEnable</a>
		 */
		public boolean isEnabled() {
                    try{
			// Enable uses setting code 64 here and in Datamatrix. The first code alone decides
			// which symbology is switched on or off.
			return DcsProxy.getBooleanValue(deviceId, (byte) 68, (byte) 64);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.isEnabled:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.isEnabled: "+ex.getMessage());
                    }
		}

		/**
		 * Determines if the transmit checkdigit is enabled. 
		 * 
		 * @return true: transmit checkdigit is enabled; false: transmit checkdigit is not enabled. 
		 *
		 * @see <a href="#setTransmitCheckDigitEnable(boolean)">setTransmitCheckDigitEnable</a>
		 */
		public boolean isTransmitCheckDigitEnabled() {
                    try{
			return DcsProxy.getBooleanValue(deviceId, (byte) 68, (byte) 84);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.isTransmitCheckDigit:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.isTransmitCheckDigit: "+ex.getMessage());
                    }
		}

		/**
		 * Set the Code Mark used for symbology. 
		 * 
		 * @param codeMark The code mark for symbology.
		 * 
		 * @see <a href="#getCodeMark()">getCodeMark</a>
		 */
		public void setCodeMark(String codeMark) {

                    try{
			// setOneCharacter performs no local length check before the call. Any check on the
			// string happens inside DcsProxy.
			DcsProxy.setOneCharacter(deviceId, (byte) 68, (byte) 72, codeMark);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setCodeMark:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setCodeMark: "+ex.getMessage());
                    }			
		}

		/**
		 * Enable or disable the Interleaved 2 of 5 symbology. 
		 * 
		 * @param state Valid values are true to enable and false to disable.
		 * 
		 * @see <a href="#isEnabled()">isEnabled</a>
		 */
		public void setEnable(boolean state) {
                    try{
			DcsProxy.setBooleanValue(deviceId, (byte) 68, (byte) 64, state);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setEnable:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setEnable: "+ex.getMessage());
                    }
		}

		/**
		 * Set the first length value of Interleaved 2 of 5 code. 
		 * 
		 * @param length1 The first length value of Interleaved 2 of 5 code.
		 * 
		 * @see <a href="#getLength1()">getLength1</a>
		 */
		public void setLength1(int length1) {
                    try{
			// The range is checked before anything is sent, so a value outside 0 to 255 never
			// reaches the device. 255 is the largest accepted length and 0 the smallest; -1 or 256
			// are rejected. Whatever validateIntAttribute raises is not caught by the two handlers
			// below.
			DcsProxy.validateIntAttribute(length1, 0, 255, "Interleaved2Of5.Length1");
			DcsProxy.setIntegerValue(deviceId, (byte) 68, (byte) 80, length1);			
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setLength1:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setLength1: "+ex.getMessage());
                    }
                }

		/**
		 * Set the second length value for Interleaved 2 of 5 symbology. 
		 * 
		 * @param length2 The second length value of interleaved 2 of 5 symbology.
		 * 
		 * @see <a href="#getLength2()">getLength2</a>
		 */
		public void setLength2(int length2) {			
                    try{
			// Same 0 to 255 bound as Length1. The lengths are checked one by one, with no check of
			// how they relate to each other or to the length mode.
			DcsProxy.validateIntAttribute(length2, 0, 255, "Interleaved2Of5.Length2");
			DcsProxy.setIntegerValue(deviceId, (byte) 68, (byte) 81, length2);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setLength2:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setLength2: "+ex.getMessage());
                    }
                } 

		/**
		 * Set the third length value for Interleaved 2 of 5 code. 
		 * 
		 * @param length3 The third length value for interleaved 2 of 5 code. 
		 * 
		 * @see <a href="#getLength3()">getLength3</a>
		 */
		public void setLength3(int length3) {
                    try {
			// Same 0 to 255 bound as the other two lengths.
			DcsProxy.validateIntAttribute(length3, 0, 255, "Interleaved2Of5.Length3");
			DcsProxy.setIntegerValue(deviceId, (byte) 68, (byte) 82, length3);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setLength3:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setLength3: "+ex.getMessage());
                    }
		}

		/**
		 * Set the Interleaved 2 of 5 code length mode. 
		 * 
		 * @param mode The interleaved 2 of 5 code length mode.  Refer to the following values: LENGTH_1_MINIMUM (0), LENGTH_1_2_3_FIXED (1), and LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM (2). 
		 * 
		 * @see <a href="#getLengthMode()">getLengthMode</a>
		 */
		public void setLengthMode(int mode) {
                    try{
			// The upper bound 2 matches LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM, the largest LengthMode
			// constant.
			DcsProxy.validateIntAttribute(mode, 0, 2, "Interleaved2Of5.LengthMode");
			DcsProxy.setIntegerValue(deviceId, (byte) 68, (byte) 83, mode);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setLengthMode:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setLengthMode: "+ex.getMessage());
                    }
		}

		/**
		 * Set the reading range for Interleaved 2 of 5 symbology. 
		 * 
		 * @param range Refer to the following fields:  NORMAL (0), EXTENDED (1).  
		 * 
		 * @see <a href="#getReadingRange()">getReadingRange</a>
		 */
		public void setReadingRange(int range) {
                    try{
			// The bounds 0 and 1 match ReadingRange.NORMAL and EXTENDED.
			DcsProxy.validateIntAttribute(range, 0, 1, "Interleaved2Of5.ReadingRange");
			DcsProxy.setIntegerValue(deviceId, (byte) 68, (byte) 71, range);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setReadingRange:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setReadingRange: "+ex.getMessage());
                    }
		}

		/**
		 * Set the Interleaved 2 of 5 symbology reading tolerance.   
		 * 
		 * @param tolerance Refer to the following values: HIGH (0), MEDIUM (1), and LOW (2). 
		 * 
		 * @see <a href="#getReadingTolerance()">getReadingTolerance</a>
		 */
		public void setReadingTolerance(int tolerance) {
                    try{
			// The bounds 0 and 2 match ReadingTolerance.HIGH and LOW.
			DcsProxy.validateIntAttribute(tolerance, 0, 2, "Interleaved2Of5.ReadingTolerance");
			DcsProxy.setIntegerValue(deviceId, (byte) 68, (byte) 79, tolerance);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setReadingTolerance:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setReadingTolerance: "+ex.getMessage());
                    }
		}

		/**
		 * Enables or disable transmit checkdigit for Interleaved 2 of 5 code. 
		 * 
		 * @param enable Value of true enables transmit checkdigit and a value of false disables the transmit checkdigit. 
		 * 
		 * @see <a href="#isTransmitCheckDigitEnabled()">isTransmitCheckDigitEnabled</a>
		 */
		public void setTransmitCheckDigitEnable(boolean enable) {
                    try{
			DcsProxy.setBooleanValue(deviceId, (byte) 68, (byte) 84, enable);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setTransmitCheckDigit:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setTransmitCheckDigit: "+ex.getMessage());
                    }
		}

		/**
		 * Set an arbitrary symbology identifier to indicate the symbology type.  This string can be up to four characters. 
		 * 
		 * @param id The arbitrary symbology identifier. 
		 * 
		 * @see <a href="#getUserDefinedSymbologyId()">getUserDefinedSymbologyId</a>
		 */
		public void setUserDefinedSymbologyId(String id) {
                    try{
			// Zero to four characters are accepted. The lower bound 0 allows an empty id, and a
			// five-character id is rejected before anything is sent.
			DcsProxy.validateStringLength(id, 0, 4, "Interleaved2Of5.UserDefinedSymbologyId");
			DcsProxy.setStringValue(deviceId, (byte) 68, (byte) -64, id);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setUserDefinedSymbologyId:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setUserDefinedSymbologyId: "+ex.getMessage());
                    }
                }

		/**
		 * Set the verify checkdigit for interleaved 2 of 5. 
		 * 
		 * @param digit The verify checkdigit.  Refer to the following values: DISABLE (0), MODULO_10 (1), and FRENCH_CIP (2). 
		 * 
		 * @see <a href="#getVerifyCheckDigit()">getVerifyCheckDigit</a>
		 */
		public void setVerifyCheckDigit(int digit) {
                    try{
			// The bounds 0 and 2 match VerifyCheckDigit.DISABLE and FRENCH_CIP.
			DcsProxy.validateIntAttribute(digit, 0, 2, "Interleaved2Of5.VerifyCheckDigit");
			DcsProxy.setIntegerValue(deviceId, (byte) 68, (byte) 76, digit);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Interleaved2Of5.setVerifyCheckDigit:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Interleaved2Of5.setVerifyCheckDigit: "+ex.getMessage());
                    }
		}
	};

	/**
	 * Datamatrix settings. Every call in this class passes 84 as the first byte code, and the
	 * second codes (64, 72, -64) match those of Interleaved 2 of 5 for the same kinds of setting.
	 */
	public class Datamatrix
	{
                /**
                 * All calls in this class go to this device id. It is set only in the constructor.
                 */
                private String deviceId;
                 /**
                  * Package-private constructor, the same as Interleaved2Of5, so instances come
                  * only from this package.
                  */
                 Datamatrix(String deviceId) {
                    this.deviceId = deviceId;
                }
		/**
		 * Retrieve the code mark form settings for datamatrix symbology. 
		 * 
		 * @return The code mark used for datamatrix symbology.
		 * 
		 * @see <a href="#setCodeMark(java.lang.String)">setCodeMark</a>
		 */
		public String getCodeMark() {
                    try{
			// Read as a single character. It pairs with setCodeMark, which uses the same codes.
			return DcsProxy.getCharacterValue(deviceId, (byte) 84, (byte) 72);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.getCodeMark:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.getCodeMark: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieve the symbology identifier that indicates the symbology type.  
		 * 
		 * @return The symbology identifier. 
		 * 
		 * @see <a href="#setUserDefinedSymbologyId(java.lang.String)">setUserDefinedSymbologyId</a>
		 */
		public String getUserDefinedSymbologyId() {
                    try{
			// There is no length rule on read. A stored id is returned as the device gives it.
			return DcsProxy.getStringValue(deviceId, (byte) 84, (byte) -64);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.getUserDefinedSymbologyId:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.getUserDefinedSymbologyId: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieve the enable status of datamatrix symbology. 
		 * 
		 * @return The enable status of datamatrix symbology. 
		 * 
		 * @see <a href="#setEnable(boolean)">setEnable</a>
		 */
		public boolean isEnabled() {
                    try{
			return DcsProxy.getBooleanValue(deviceId, (byte) 84, (byte) 64);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.isEnabled:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.isEnabled: "+ex.getMessage());
                    }
		}

		/**
		 * Returns the enable status of the mirrored labels. 
		 * 
		 * @return The enable status of the mirrored labels. 
		 * 
		 * @see <a href="#setMirroredLabelsEnable(boolean)">setMirroredLabelsEnable</a>
		 */
		public boolean isMirroredLabelsEnabled() {
                    try{
			// Mirrored labels use setting code 67. The setter must use the same code for the round
			// trip to hold.
			return DcsProxy.getBooleanValue(deviceId, (byte) 84, (byte) 67);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.isMirroredLabelsEnabled:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.isMirroredLabelsEnabled: "+ex.getMessage());
                    }			
		}

		/**
		 * Returns the enable status for structured append support. 
		 * 
		 * @return The enable status for structured append support. 
		 * 
		 * @see <a href="#setStructuredAppendEnable(boolean)">setStructuredAppendEnable</a>
		 */
		public boolean isStructuredAppendEnabled() {
                    try{
			// Structured append status is read from setting code 69.
			return DcsProxy.getBooleanValue(deviceId, (byte) 84, (byte) 69);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.isStructuredAppend:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.isStructuredAppend: "+ex.getMessage());
                    }
		}

		/**
		 * Retrieves the enable status for transmission of structured append header. 
		 * 
		 * @return The enable status for transmission of structured append header. 
		 * 
		 * @see <a href="#setStructuredAppendHeaderTransmissionEnable(boolean)">setStructuredAppendHeaderTransmissionEnable</a>
		 */
		public boolean isStructuredAppendHeaderTransmissionEnabled() {
                    try{
			return DcsProxy.getBooleanValue(deviceId, (byte) 84, (byte) 69);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.isStructuredAppendHeaderTransmission:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.isStructuredAppendHeaderTransmission: "+ex.getMessage());
                    }
		}

		/**
		 * Set the code mark used for datamatrix symbology. 
		 * 
		 * @param mark Code mark for datamatrix symbology.
		 * 
		 * @see <a href="#getCodeMark()">getCodeMark</a>
		 */
		public void setCodeMark(String mark) {
                    try{
			// No local validation, as in the Interleaved 2 of 5 setCodeMark.
			DcsProxy.setOneCharacter(deviceId, (byte) 84, (byte) 72, mark);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.setCodeMark:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.setCodeMark: "+ex.getMessage());
                    }
		}

		/**
		 * Set the enabled state of symbology.         
		 * 
		 * @param state The enable state of the symbology. 
		 * 
		 * @see <a href="#isEnabled()">isEnabled</a>
		 */
		public void setEnable(boolean state) {
                    try{
			DcsProxy.setBooleanValue(deviceId, (byte) 84, (byte) 64, state);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.setEnable:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.setEnable: "+ex.getMessage());
                    }			
		}

		/**
		 * Set the enable state of mirrored labels. 
		 * 
		 * @param state Enable state of mirrored labels. 
		 * 
		 * @see <a href="#isMirroredLabelsEnabled()">isMirroredLabelsEnabled</a>
		 */
		public void setMirroredLabelsEnable(boolean state) {
                    try{
			DcsProxy.setBooleanValue(deviceId, (byte) 84, (byte) 67, state);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.setMirroredLabelsEnabled:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.setMirroredLabelsEnabled: "+ex.getMessage());
                    }
		}

		/**
		 * Set the enable state for structured append support. 
		 * 
		 * @param state Enable state for structured append support.  
		 * 
		 * @see <a href="#isStructuredAppendEnabled()">isStructuredAppendEnabled</a>
		 */
		public void setStructuredAppendEnable(boolean state) {
                    try{
			DcsProxy.setBooleanValue(deviceId, (byte) 84, (byte) 69, state);			
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.setStructuredAppend:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.setStructuredAppend: "+ex.getMessage());
                    }
		}

		/**
		 * Set the enable state for transmission of structured append header. 
		 * 
		 * @param state Enable state for transmission of structured append header. 
		 * 
		 * @see <a href="#isStructuredAppendHeaderTransmissionEnabled()">isStructuredAppendHeaderTransmissionEnabled</a>
		 */
		public void setStructuredAppendHeaderTransmissionEnable(boolean state) {
                    try{
			DcsProxy.setBooleanValue(deviceId, (byte) 84, (byte) 69, state);			
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.setStructuredAppendHeaderTransmission:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.setStructuredAppendHeaderTransmission: "+ex.getMessage());
                    }
		}

		/**
		 * Set the symbology identifier that indicates the symbology type. This string can have up to 4 characters.  
		 * 
		 * @param id The symbology identifier. 
		 * 
		 * @see <a href="#getUserDefinedSymbologyId()">getUserDefinedSymbologyId</a>
		 */
		public void setUserDefinedSymbologyId(String id) {
                    try{
			// As in Interleaved 2 of 5, the id must be 0 to 4 characters long, and it is checked
			// before the write.
			DcsProxy.validateStringLength(id, 0, 4, "Datamatrix.UserDefinedSymbologyId");
			DcsProxy.setStringValue(deviceId, (byte) 84, (byte) -64, id);
                    } catch (RemoteException ex) {
                        throw new SymbologyException(-10, "Failed on Datamatrix.setUserDefinedSymbologyId:"+ex.getMessage());
                    } catch (JSONException ex) {
                        throw new SymbologyException(-11, "Failed on Datamatrix.setUserDefinedSymbologyId: "+ex.getMessage());
                    }
		}
	};
};
