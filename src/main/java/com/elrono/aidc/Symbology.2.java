package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * <p> Specifies the special methods for each symbology.
 * 
 */
public class Symbology {
	/**
	 * Device handle that the nested symbology classes are built around; each inner class keeps its
	 * own copy, which is passed as the first argument of every DcsProxy call.
	 */
	private String handle;

	/**
	 * Settings for the Planet symbology. All of its getters and setters address symbology byte 49
	 * on the handle given at construction.
	 */
	public class Planet {
		private String handle;

		/**
		 * Package-private constructor, so instances are created only from within this package,
		 * with the handle they should operate on.
		 */
		Planet(String handle) {
			this.handle = handle;
		}

		public String getCodeMark() {
			try {
				// The (symbology, setting) byte pair selects the value. 72 is the code mark in
				// every symbology class here, so keep this pair in step with setCodeMark.
				return DcsProxy.getCharacterValue(handle, (byte) 49, (byte) 72);
			} catch (RemoteException e) {
				// A RemoteException maps to error code -10 and a JSONException to -11 in every
				// method of this file. Callers can tell a failed remote call from a malformed
				// reply by that code alone.
				throw new SymbologyException(-10, "Failed on Planet.getCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Planet.getCodeMark: "
						+ e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId() {
			try {
				// The setting byte -64 is written as a negative literal because it does not fit in
				// a signed byte otherwise. It must match the byte used by
				// setUserDefinedSymbologyId.
				return DcsProxy.getStringValue(handle, (byte) 49, (byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Planet.getUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Planet.getUserDefinedSymbologyId: "
						+ e.getMessage());
			}
		}

		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 49, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Planet.isEnabled:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Planet.isEnabled: " + e.getMessage());
			}
		}

		/**
		 * Only Planet and JapanPost expose the transmit-check-digit setting (byte 84). The other
		 * symbology classes here do not.
		 */
		public boolean isTransmitCheckDigitEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 49, (byte) 84);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Planet.isTransmitCheckDigit:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Planet.isTransmitCheckDigit: "
						+ e.getMessage());
			}
		}
		
		/**
		 * Writes the code mark through setOneCharacter, which takes a one-character value. The
		 * getter reads it back as a character value with the same byte pair.
		 */
		public void setCodeMark(String value) {
			try {
				DcsProxy.setOneCharacter(handle, (byte) 49, (byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Planet.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Planet.setCodeMark: "
						+ e.getMessage());
			}			
		}

		/**
		 * Byte 64 is the enable flag for every symbology in this file. isEnabled reads the same
		 * pair that this method writes.
		 */
		public void setEnable(boolean value) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 49, (byte) 64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Planet.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Planet.setEnable: " + e.getMessage());
			}			
		}

		/**
		 * Writes the same byte pair that isTransmitCheckDigitEnabled reads. The error text uses
		 * the shorter name "setTransmitCheckDigit".
		 */
		public void setTransmitCheckDigitEnable(boolean value) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 49, (byte) 84, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Planet.setTransmitCheckDigit:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Planet.setTransmitCheckDigit: "
						+ e.getMessage());
			}			
		}

		/**
		 * Writes a user-defined symbology ID of zero to four characters.
		 */
		public void setUserDefinedSymbologyId(String value) {
			try {
				// The length is checked before the remote write, so an oversized value is rejected
				// without sending anything. The same 0..4 bound is repeated in each symbology
				// class and should change in all of them together.
				DcsProxy.validateStringLength(value, 0, 4, "Planet.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 49, (byte) -64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Planet.setUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Planet.setUserDefinedSymbologyId: "
						+ e.getMessage());
			}			
		}		
	}

	/**
	 * Settings for the JapanPost symbology. All of its methods address symbology byte 53 and use
	 * the same setting bytes as Planet.
	 */
	public class JapanPost {
		private String handle;

		JapanPost(String handle) {
			this.handle = handle;
		}

		public String getCodeMark() {
			try {
				return DcsProxy.getCharacterValue(handle, (byte) 53, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on JapanPost.getCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on JapanPost.getCodeMark: "
						+ e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId() {
			try {
				return DcsProxy.getStringValue(handle, (byte) 53, (byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on JapanPost.getUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on JapanPost.getUserDefinedSymbologyId: "
						+ e.getMessage());
			}
		}	
		
		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 53, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on JapanPost.isEnabled:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on JapanPost.isEnabled: " + e.getMessage());
			}
		}

		public boolean isTransmitCheckDigitEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 53, (byte) 84);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on JapanPost.isTransmitCheckDigit:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on JapanPost.isTransmitCheckDigit: "
						+ e.getMessage());
			}
		}
		
		public void setCodeMark(String value) {
			try {
				DcsProxy.setOneCharacter(handle, (byte) 53, (byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on JapanPost.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on JapanPost.setCodeMark: "
						+ e.getMessage());
			}			
		}
		
		public void setEnable(boolean value) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 53, (byte) 64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on JapanPost.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on JapanPost.setEnable: " + e.getMessage());
			}			
		}

		public void setTransmitCheckDigitEnable(boolean value) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 53, (byte) 84, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on JapanPost.setTransmitCheckDigit:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on JapanPost.setTransmitCheckDigit: "
						+ e.getMessage());
			}			
		}

		/**
		 * Same 0..4 length rule as the other classes, checked before the write with the JapanPost
		 * name in the label.
		 */
		public void setUserDefinedSymbologyId(String value) {
			try {
				DcsProxy.validateStringLength(value, 0, 4, "JapanPost.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 53, (byte) -64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on JapanPost.setUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on JapanPost.setUserDefinedSymbologyId: "
						+ e.getMessage());
			}			
		}		

	}

	/**
	 * Settings for the IntelligentMail symbology, symbology byte 58. It has no check-digit
	 * transmission setting.
	 */
	public class IntelligentMail {
		private String handle;

		IntelligentMail(String handle) {
			this.handle = handle;
		}

		public String getCodeMark() {
			try {
				return DcsProxy.getCharacterValue(handle, (byte) 58, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on IntelligentMail.getCodeMark:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on IntelligentMail.getCodeMark: "
						+ e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId() {
			try {
				return DcsProxy.getStringValue(handle, (byte) 58,
						(byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on IntelligentMail.getUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on IntelligentMail.getUserDefinedSymbologyId: " + e.getMessage());
			}
		}
		
		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 58, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on IntelligentMail.isEnabled:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on IntelligentMail.isEnabled: " + e.getMessage());
			}
		}
		
		public void setCodeMark(String value) {
			try {
				DcsProxy.setOneCharacter(handle, (byte) 58, (byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on IntelligentMail.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on IntelligentMail.setCodeMark: "
						+ e.getMessage());
			}			
		}

		public void setEnable(boolean value) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 58, (byte) 64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on IntelligentMail.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on IntelligentMail.setEnable: " + e.getMessage());
			}			
		}

		public void setUserDefinedSymbologyId(String value) {
			try {
				// Length is validated to 0..4 before the write, as in the other classes.
				DcsProxy.validateStringLength(value, 0, 4, "IntelligentMail.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 58,
						(byte) -64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on IntelligentMail.setUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on IntelligentMail.setUserDefinedSymbologyId: " + e.getMessage());
			}			
		}

	}

	/**
	 * Settings for the Infomail symbology, symbology byte 57. It offers the code mark, enable flag
	 * and user-defined ID only.
	 */
	public class Infomail {
		private String handle;

		Infomail(String handle) {
			this.handle = handle;
		}

		public String getCodeMark() {
			try {
				return DcsProxy.getCharacterValue(handle, (byte) 57, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Infomail.getCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Infomail.getCodeMark: "
						+ e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId() {
			try {
				return DcsProxy.getStringValue(handle, (byte) 57, (byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Infomail.getUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Infomail.getUserDefinedSymbologyId: "
						+ e.getMessage());
			}
		}
		
		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 57, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Infomail.isEnabled:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Infomail.isEnabled: " + e.getMessage());
			}
		}
		
		public void setCodeMark(String value) {
			try {
				DcsProxy.setOneCharacter(handle, (byte) 57, (byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Infomail.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Infomail.setCodeMark: "
						+ e.getMessage());
			}			
		}
		
		public void setEnable(boolean value) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 57, (byte) 64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Infomail.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Infomail.setEnable: " + e.getMessage());
			}			
		}
		
		public void setUserDefinedSymbologyId(String value) {
			try {
				// The 0..4 length check runs first, so a value that is too long never reaches the
				// remote call.
				DcsProxy.validateStringLength(value, 0, 4, "Infomail.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 57, (byte) -64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on Infomail.setUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on Infomail.setUserDefinedSymbologyId: "
						+ e.getMessage());
			}			
		}

	}

	/**
	 * Settings for the DutchPost symbology, symbology byte 54. It offers the code mark, enable
	 * flag and user-defined ID only.
	 */
	public class DutchPost {
		private String handle;

		DutchPost(String handle) {
			this.handle = handle;
		}

		public String getCodeMark() {
			try {
				return DcsProxy.getCharacterValue(handle, (byte) 54, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on DutchPost.getCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on DutchPost.getCodeMark: "
						+ e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId() {
			try {
				return DcsProxy.getStringValue(handle, (byte) 54, (byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on DutchPost.getUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on DutchPost.getUserDefinedSymbologyId: "
						+ e.getMessage());
			}
		}
		
		
		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 54, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on DutchPost.isEnabled:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on DutchPost.isEnabled: "
						+ e.getMessage());
			}
		}
		
		public void setCodeMark(String value) {
			try {
				DcsProxy.setOneCharacter(handle, (byte) 54, (byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on DutchPost.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on DutchPost.setCodeMark: "
						+ e.getMessage());
			}			
		}

		public void setEnable(boolean value) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 54, (byte) 64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on DutchPost.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on DutchPost.setEnable: " + e.getMessage());
			}			
		}
		
		public void setUserDefinedSymbologyId(String value) {
			try {
				// The 0..4 length check comes before the write, matching the other classes.
				DcsProxy.validateStringLength(value, 0, 4, "DutchPost.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 54, (byte) -64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on DutchPost.setUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on DutchPost.setUserDefinedSymbologyId: "
						+ e.getMessage());
			}			
		}		
	}

	/**
	 * Settings for the CanadaPost symbology, symbology byte 51. It offers the code mark, enable
	 * flag and user-defined ID only.
	 */
	public class CanadaPost {
		private String handle;

		CanadaPost(String handle) {
			this.handle = handle;
		}

		public String getCodeMark() {
			try {
				return DcsProxy.getCharacterValue(handle, (byte) 51, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CanadaPost.getCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CanadaPost.getCodeMark: "
						+ e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId() {
			try {
				return DcsProxy.getStringValue(handle, (byte) 51, (byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CanadaPost.getUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CanadaPost.getUserDefinedSymbologyId: "
						+ e.getMessage());
			}
		}
		
		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(handle, (byte) 51, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CanadaPost.isEnabled:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CanadaPost.isEnabled: " + e.getMessage());
			}
		}
		
		public void setCodeMark(String value) {
			try {
				DcsProxy.setOneCharacter(handle, (byte) 51, (byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CanadaPost.setCodeMark:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CanadaPost.setCodeMark: "
						+ e.getMessage());
			}			
		}
		
		public void setEnable(boolean value) {
			try {
				DcsProxy.setBooleanValue(handle, (byte) 51, (byte) 64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CanadaPost.setEnable:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CanadaPost.setEnable: " + e.getMessage());
			}			
		}

		public void setUserDefinedSymbologyId(String value) {
			try {
				// The 0..4 length check comes before the write, matching the other classes.
				DcsProxy.validateStringLength(value, 0, 4, "CanadaPost.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 51, (byte) -64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(-10, "Failed on CanadaPost.setUserDefinedSymbologyId:"
						+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11, "Failed on CanadaPost.setUserDefinedSymbologyId: "
						+ e.getMessage());
			}			
		}
	}
}
