package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * <p>
 * This class provides access methods to change and query symbology settings.<br>
 * <br>
 * Define settings only for symbologies enabled in the current profile.<br>
 * <br>
 * These are the steps needed to use the class:<br>
 * 1 - Declare an object of this class.<br>
 * 2 - Initialize the object by calling getSymbology method from Barcode<br>
 * class passing an active session handle and a symbology ID.<br>
 * 3 - Make changes to the settings through the set methods<br>
 * 4 - Apply the new settings through the SymbologyManager save method.<br>
 * <br>
 * Some settings require a predefined value specified through an integer as the
 * parameter of the set method. Some classes are available as constants list for<br>
 * such integer values grouping them all together for a specific setting. The<br>
 * naming convention for these classes is Setting_roperty_NameType.For example,<br>
 * for the MinimumLength property of the Codabar symbology, the class with the<br>
 * possible values is Codabar_MinimumLengthType.<br>
 * <br>
 * </p>
 * 
 * 
 * @see com.elrono.aidc.SymbologyManager
 * @see com.elrono.aidc.SymbologyManager.SymbologyID
 * 
 */
public class Symbology {

	/**
	 * Handle of the session this Symbology was obtained for. Getters and setters in the nested
	 * classes pass their own handle to DcsProxy rather than reading this one.
	 */
	private String handle;

	/**
	 * Groups every GS1 Composite setting. Each getter and setter is a single DcsProxy call using
	 * the group byte 0x56 and a second byte that picks the setting. A getter and its setter must
	 * use the same second byte, or they will touch different settings.
	 */
	public class Gs1Composite {

		/**
		 * Handle passed to every DcsProxy call in this group. It is set once, by the constructor.
		 */
		private String handle;

		/**
		 * Package-private, so only code in com.elrono.aidc can create this group, and it must
		 * supply the handle.
		 */
		Gs1Composite(String h) {
			handle = h;
		}

		/**
		 * Allowed values for setEAN_UPCCompMsgDecode. The setter range check takes NEVER_LINKED as
		 * its lower bound and AUTO_DISCRIMINATE as its upper bound. A new value outside 0..2 would
		 * be rejected unless those bounds change too.
		 */
		public class EAN_UPCCompMsgDecodeType {
			public static final int NEVER_LINKED = 0;
			public static final int ALWAYS_LINKED = 1;
			public static final int AUTO_DISCRIMINATE = 2;
		}

		/**
		 * <p>
		 * Returns the code mark used for GS1 Composite codes.
		 * </p>
		 * 
		 * @return String value
		 * 
		 * @see #setCodeMark
		 */
		public String getCodeMark() {
			// Each DcsProxy failure becomes a SymbologyException: -10 for a RemoteException, -11
			// for a JSONException. The method declares no throws clause, so SymbologyException
			// must be unchecked, and callers are not forced to handle it.
			try {
				return DcsProxy.getString(this.handle, (byte) 0x56,
						(byte) 0x48);
			} catch (RemoteException rExc) {
				// The -10 code marks a remote-call failure. Every method in this file uses -10 for
				// that case and -11 for JSON failures, so callers can branch on the code whatever
				// the setting.
				throw new SymbologyException(-10,"Failed on Gs1Composite.getCodeMark:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.getCodeMark: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * Sets the code mark used for GS1 Composite codes.
		 * </p>
		 * 
		 * @param codeMark
		 *            The new setting for the CodeMark
		 * 
		 * @see #getCodeMark
		 */
		public void setCodeMark(String codeMark) {
			try {
				DcsProxy.setString(this.handle,
						(byte) 0x56, (byte) 0x48, codeMark);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setCodeMark:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setCodeMark: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * Disable following a symbology barcode with a GS1 Composite CC-C
		 * component. When enabled (the default), the linear components of the
		 * EAN and UPC families can be used alone, or with or without a GS1
		 * composite CC-C component. When disabled, the linear components of
		 * EAN-128, EAN-13, EAN-8, UPC-A, UPC-E0, UPC-E1, and GS1 DataBar are
		 * decoed but transmitted only with their contents as linear symbols. It
		 * they are followed by CC-C, only the linear data is transmitted,
		 * ignoring the CC-C data. IF they are not followed by GS1 composite
		 * codes, they are decoded as normal linear symbols.
		 * </p>
		 * 
		 * @return true if enabled, false if disabled
		 * 
		 * @see #setLinearOnlyXmitModeEnable
		 */
		public boolean isLinearOnlyXmitModeEnabled() {
			try {
				// Shares group byte 0x56 with the other composite settings. 0x44 is the byte that
				// setLinearOnlyXmitModeEnable writes.
				return DcsProxy.getBoolean(
						this.handle, (byte) 0x56, (byte) 0x44);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.isLinearOnlyXmitMode:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.isLinearOnlyXmitMode: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * Disable following a symbology barcode with a GS1 Composite CC-C
		 * component. When enabled (the default), the linear components of the
		 * EAN and UPC families can be used alone, or with or without a GS1
		 * composite CC-C component. When disabled, the linear components of
		 * EAN-128, EAN-13, EAN-8, UPC-A, UPC-E0, UPC-E1, and GS1 DataBar are
		 * decoed but transmitted only with their contents as linear symbols. It
		 * they are followed by CC-C, only the linear data is transmitted,
		 * ignoring the CC-C data. IF they are not followed by GS1 composite
		 * codes, they are decoded as normal linear symbols.
		 * </p>
		 * 
		 * @param enable
		 *            boolean value
		 * 
		 * @see #isLinearOnlyXmitModeEnabled
		 */
		public void setLinearOnlyXmitModeEnable(boolean enable) {
			try {
				DcsProxy.setBoolean(this.handle,
						(byte) 0x56, (byte) 0x44, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setLinearOnlyXmitMode:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setLinearOnlyXmitMode: " + jExc.getMessage());
			}

		}

		/**
		 * <p>
		 * Determines if UPC/EAN with composite messages are decoded as normal
		 * UPC/EAN messages or linked to a 2D part of the composite message.
		 * Note that the GS1 DataBar always links to a 2D part of the CC-C or
		 * CC-B. Select one of the following values.
		 * 
		 * <li>NEVER_LINKED - Neither the UPC/EAN or the 2D components will be
		 * transmitted. (Default)
		 * 
		 * <li>ALWAYS_LINKED - UPC/EAN symbols with a GS1 Composite CC-C or CC-B
		 * component always transmit the 2D data following the linear data as
		 * part of the CC-C or CC-B.
		 * 
		 * <li>AUTO_DISCRIMINATE - UPC/EAN symbols with a GS1 Composite CC-C or
		 * CC-B component transmits the 2D data only of the decoding library
		 * discriminates the symbol and 2D components are a logical pair.
		 * </p>
		 * 
		 * <p>
		 * @return int
		 * </p>
		 * @see #setEAN_UPCCompMsgDecode
		 * 
		 * @see com.elrono.aidc.Symbology.Gs1Composite.EAN_UPCCompMsgDecodeType#NEVER_LINKED
		 * @see com.elrono.aidc.Symbology.Gs1Composite.EAN_UPCCompMsgDecodeType#ALWAYS_LINKED
		 * @see com.elrono.aidc.Symbology.Gs1Composite.EAN_UPCCompMsgDecodeType#AUTO_DISCRIMINATE
		 */
		public int getEAN_UPCCompMsgDecode() {
			try {
				// The value comes back as a plain int. It is not checked against
				// EAN_UPCCompMsgDecodeType here, so the caller sees whatever the stored setting
				// holds.
				return DcsProxy.getInt(this.handle,
						(byte) 0x56, (byte) 0x5e);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.getEAN_UPCCompMsgDecode:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.getEAN_UPCCompMsgDecode: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * Determines if UPC/EAN with composite messages are decoded as normal
		 * UPC/EAN messages or linked to a 2D part of the composite message.
		 * Note that the GS1 DataBar always links to a 2D part of the CC-C or
		 * CC-B. Select one of the following values.
		 * 
		 * <li>NEVER_LINKED - Neither the UPC/EAN or the 2D components will be
		 * transmitted. (Default)
		 * 
		 * <li>ALWAYS_LINKED - UPC/EAN symbols with a GS1 Composite CC-C or CC-B
		 * component always transmit the 2D data following the linear data as
		 * part of the CC-C or CC-B.
		 * 
		 * <li>AUTO_DISCRIMINATE - UPC/EAN symbols with a GS1 Composite CC-C or
		 * CC-B component transmits the 2D data only of the decoding library
		 * discriminates the symbol and 2D components are a logical pair.
		 * </p>
		 * <p>
		 * @param dataCarrierIdType
		 *            Synchs upc/ean decode with 2D decode
		 * </p>
		 * @see #getEAN_UPCCompMsgDecode
		 * 
		 * @see com.elrono.aidc.Symbology.Gs1Composite.EAN_UPCCompMsgDecodeType#NEVER_LINKED
		 * @see com.elrono.aidc.Symbology.Gs1Composite.EAN_UPCCompMsgDecodeType#ALWAYS_LINKED
		 * @see com.elrono.aidc.Symbology.Gs1Composite.EAN_UPCCompMsgDecodeType#AUTO_DISCRIMINATE
		 */
		public void setEAN_UPCCompMsgDecode(int dataCarrierIdType) {
			try {
				// The range check runs before the write. A value outside
				// NEVER_LINKED..AUTO_DISCRIMINATE (0..2) is therefore checked before anything
				// reaches setInt. The string names the setting in any resulting message.
				DcsProxy.checkRange(
						dataCarrierIdType, Gs1Composite.EAN_UPCCompMsgDecodeType.NEVER_LINKED,
						Gs1Composite.EAN_UPCCompMsgDecodeType.AUTO_DISCRIMINATE,
						"Gs1Composite.UPC_EANCompMsgDecode");
				// Same setting bytes (0x56, 0x5e) as getEAN_UPCCompMsgDecode, so a value written
				// here is the one read back there.
				DcsProxy.setInt(this.handle,
						(byte) 0x56, (byte) 0x5e,
						dataCarrierIdType);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setEAN_UPCCompMsgDecode:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setEAN_UPCCompMsgDecode: " + jExc.getMessage());
			}
		}

		/*******************************
		 * These are used only with AIM protocol(]d2)
		 * *****************************
		 */

		/**
		 * <p>
		 * (AIM Only) Returns 2-digit AIM symbol character for UPC/EAN.
		 * </p>
		 * 
		 * @return String value
		 * 
		 * @see #setUserDefinedSymbologyId
		 */
		public String getUserDefinedSymbologyId() {
			try {
				// Symbology IDs go through getSymbologyId and setSymbologyId instead of getString
				// and setString. Keep the pair matched when changing either side.
				return DcsProxy.getSymbologyId(this.handle,
						(byte) 0x56, (byte) 0xc0);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.getUserDefinedSymbologyId:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.getUserDefinedSymbologyId: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * (AIM Only) Sets 2-digit AIM symbol character for UPC/EAN.
		 * </p>
		 * 
		 * @param symbId
		 *            The new setting for the symbologyID
		 * 
		 * @see #getUserDefinedSymbologyId
		 */
		public void setUserDefinedSymbologyId(String symbId) {
			try {
				// Length bounds passed are 0 and 4, so an empty ID passes this check. The check
				// runs before setSymbologyId, so its outcome decides whether the write is
				// attempted.
				DcsProxy.checkLength(symbId, 0x0, 0x4,
						"Gs1Composite.setUserDefinedSymbologyId");
				// Second byte 0xc0 is this setting. The CC-C variant below uses 0xc1 in the same
				// 0x56 group.
				DcsProxy.setSymbologyId(this.handle,
						(byte) 0x56, (byte) 0xc0, symbId);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setUserDefinedSymbologyId:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setUserDefinedSymbologyId: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * (AIM Only) Determines if CC-c 2D component is decoded.
		 * </p>
		 * 
		 * @return true if enabled, false if disabled
		 * 
		 * @see #setGS1CompositeCEnable
		 */
		public boolean isGS1CompositeCEnabled() {
			try {
				return DcsProxy.getBoolean(
						this.handle, (byte) 0x56, (byte) 0x41);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.isEnableGS1CompositeC:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.isEnableGS1CompositeC: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * (AIM Only) Determines if CC-c 2D component is decoded.
		 * </p>
		 * 
		 * @param enable
		 *            boolean value
		 * 
		 * @see #isGS1CompositeCEnabled
		 */
		public void setGS1CompositeCEnable(boolean enable) {
			try {
				DcsProxy.setBoolean(this.handle,
						(byte) 0x56, (byte) 0x41, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setEnableGS1CompositeC:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setEnableGS1CompositeC: " + jExc.getMessage());
			}

		}

		/**
		 * <p>
		 * Toggles the decoding of GS1 composite symbols. When enabled (the
		 * default) GS1 composite components are decoded; when disabled, GS1
		 * composite components are not decoded and accessed a unknown
		 * characters.
		 * </p>
		 * 
		 * @return true if enabled, false if disabled
		 * 
		 * @see #setEnable
		 */
		public boolean isEnabled() {
			try {
				// Second byte 0x40 is the group-wide enable. The other composite flags use 0x41,
				// 0x44 and 0x45.
				return DcsProxy.getBoolean(
						this.handle, (byte) 0x56, (byte) 0x40);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.isEnabled:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.isEnabled: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * Toggles the decoding of GS1 composite symbols. When enabled (the
		 * default) GS1 composite components are decoded; when disabled, GS1
		 * composite components are not decoded and accessed a unknown
		 * characters.
		 * </p>
		 * 
		 * @param enable
		 *            boolean value
		 * 
		 * @see #isEnabled
		 */
		public void setEnable(boolean enable) {
			try {
				DcsProxy.setBoolean(this.handle,
						(byte) 0x56, (byte) 0x40, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setEnable:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setEnable: " + jExc.getMessage());
			}

		}

		/*******************************
		 * These are used only with DCS protocol(]C1) and AIM protocol(]d2)
		 * *****************************
		 */

		/**
		 * <p>
		 * (AIM Only) Determines if GS1 DataBar Emulation is on or Off. If true
		 * (the default), enables GS1 DataBar as GS1-128. If false,
		 * the unique AIM symbology characters decode the GS1 DataBar as GS1
		 * DataBar or Expanded (]e0). This setting does not prevent notation
		 * standards from allowing an application indicator interpreted to
		 * indicate GS1.
		 * </p>
		 * 
		 * @return true if enabled, false if disabled
		 * 
		 * @see #setUnconventionalGS1CompositeEnable
		 */
		public boolean isUnconventionalGS1CompositeEnabled() {
			try {
				return DcsProxy.getBoolean(
						this.handle, (byte) 0x56, (byte) 0x45);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.isUnconventionalGS1Composite:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.isUnconventionalGS1Composite: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * (AIM Only) Determines if GS1 DataBar Emulation is on or Off. If true
		 * (the default), enables GS1 DataBar as GS1-128. If false,
		 * the unique AIM symbology characters decode the GS1 DataBar as GS1
		 * DataBar or Expanded (]e0). This setting does not prevent notation
		 * standards from allowing an application indicator interpreted to
		 * indicate GS1.
		 * </p>
		 * 
		 * @param enable
		 *            boolean value
		 * 
		 * @see #isUnconventionalGS1CompositeEnabled
		 */
		public void setUnconventionalGS1CompositeEnable(boolean enable) {
			try {
				DcsProxy.setBoolean(this.handle,
						(byte) 0x56, (byte) 0x45, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setUnconventionalGS1Composite:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setUnconventionalGS1Composite: " + jExc.getMessage());
			}

		}

		/**
		 * <p>
		 * (AIM Only) Returns 1- to 3-digit code mark of the barcode. Codemark
		 * is a ]dn or ]d2 preamble.
		 * </p>
		 * 
		 * @return String value
		 * 
		 * @see #setC_CodeMark
		 */
		public String getC_CodeMark() {
			try {
				// Second byte 0x49 is this CC-C code mark. getCodeMark uses 0x48, so the two code
				// marks are stored separately.
				return DcsProxy.getString(this.handle, (byte) 0x56,
						(byte) 0x49);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.getC_CodeMark:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.getC_CodeMark: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * (AIM Only) Sets 1- to 3-digit code mark of the barcode. Codemark
		 * is a ]dn or ]d2 preamble.
		 * </p>
		 * 
		 * @param codeMark
		 *            The new setting for the code mark
		 * 
		 * @see #getC_CodeMark
		 */
		public void setC_CodeMark(String codeMark) {
			try {
				DcsProxy.setString(this.handle,
						(byte) 0x56, (byte) 0x49, codeMark);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setC_CodeMark:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setC_CodeMark: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * (AIM Only) Returns 2-digit AIM symbol character for UPC/EAN.
		 * </p>
		 * 
		 * @return String value
		 * 
		 * @see #setC_UserDefinedSymbologyId
		 */
		public String getC_UserDefinedSymbologyId() {
			try {
				// Second byte 0xc1 keeps this ID separate from getUserDefinedSymbologyId (0xc0)
				// within the 0x56 group.
				return DcsProxy.getSymbologyId(this.handle,
						(byte) 0x56, (byte) 0xc1);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.getC_UserDefinedSymbologyId:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.getC_UserDefinedSymbologyId: " + jExc.getMessage());
			}
		}

		/**
		 * <p>
		 * (AIM Only) Sets 2-digit AIM symbol character for UPC/EAN.
		 * </p>
		 * 
		 * @param symbId
		 *            The new setting for the symbologyID
		 * 
		 * @see #getC_UserDefinedSymbologyId
		 */
		public void setC_UserDefinedSymbologyId(String symbId) {
			try {
				// Same 0..4 length bounds as setUserDefinedSymbologyId, checked before the write.
				DcsProxy.checkLength(symbId, 0x0, 0x4,
						"Gs1Composite.setC_UserDefinedSymbologyId");
				DcsProxy.setSymbologyId(this.handle,
						(byte) 0x56, (byte) 0xc1, symbId);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setC_UserDefinedSymbologyId:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setC_UserDefinedSymbologyId: " + jExc.getMessage());
			}
		}
	}

	/**
	 * EAN/UPC settings. These all use group byte 0x4b, with a second byte per setting. The class
	 * only exposes setters.
	 */
	public class EanUpc {

		/**
		 * Handle given to every DcsProxy call in this class. No code in this class assigns it.
		 */
		private String eanUpcHandle;

		/**
		 * Constants for add-on digit handling. The comments on each value say they apply to
		 * UPC-E/UPC-A.
		 */
		public class AddOnDigits {

			/**
			 * UPC-E/UPC-A
			 */
			public static final int TRANSMIT_IF_FOUND = 0;

			/**
			 * UPC-E/UPC-A
			 */
			public static final int CONTROLLED_BY_ADD_ON_DIGITS = 1;

		}

		/**
		 * UPC-A. Enables transmitting UPC-A as EAN-13.
		 */
		public void setUPCAXmitAsEan13Enable(boolean enable) {
			// Second byte 0x5a is this setting. setUPCEXmitAsUPCAEnable uses 0x5b, so the two
			// transmit-as options are distinct settings.
			try {
				DcsProxy.setBoolean(this.eanUpcHandle,
						(byte) 0x4b, (byte) 0x5a, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.setUPCAXmitAsEan13:"
								+ rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.setUPCAXmitAsEan13: "
								+ jExc.getMessage());
			}
		}

		/**
		 * UPC-E1. Enables decoding of UPC-E1.
		 */
		public void setUPCE1Enable(boolean enable) {
			try {
				DcsProxy
				.setBoolean(this.eanUpcHandle, (byte) 0x4b,
						(byte) 0x4c, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.setEnableUPCE1:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.setEnableUPCE1: " + jExc.getMessage());
			}
		}

		/**
		 * UPC-E. Enables the check digit.
		 */
		public void setUPCECheckDigitEnable(boolean enable) {
			try {
				DcsProxy
				.setBoolean(this.eanUpcHandle, (byte) 0x4b,
						(byte) 0x55, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.setUPCECheckDigit:"
								+ rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.setUPCECheckDigit: "
								+ jExc.getMessage());
			}
		}

		/**
		 * UPC-E. Sets the code mark.
		 */
		public void setUPCECodeMark(String codeMark) {
			try {
				DcsProxy.setString(this.eanUpcHandle,
						(byte) 0x4b, (byte) 0x49, codeMark);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.setUPCECodeMark:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.setUPCECodeMark: " + jExc.getMessage());
			}
		}

		/**
		 * UPC-E. Enables decoding of UPC-E.
		 */
		public void setUPCEEnable(boolean enable) {
			try {
				DcsProxy
				.setBoolean(this.eanUpcHandle, (byte) 0x4b,
						(byte) 0x41, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.setEnableUPCE:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.setEnableUPCE: " + jExc.getMessage());
			}
		}

		/**
		 * UPC-E. Enables transmission of the number system.
		 */
		public void setUPCENumberSystemTransmissionEnable(boolean enable) {
			try {
				DcsProxy
				.setBoolean(this.eanUpcHandle, (byte) 0x4b,
						(byte) 0x59, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.setUPCENumberSystemTransmission:"
								+ rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.setUPCENumberSystemTransmission: "
								+ jExc.getMessage());
			}
		}

		/**
		 * UPC-E. Sets the user defined symbology ID.
		 */
		public void setUPCEUserDefinedSymId(String symId) {
			try {
				// Same 0..4 length bounds as the GS1 Composite ID setters. The check runs before
				// the write.
				DcsProxy
				.checkLength(symId, 0x0, 0x4, "EanUpc.UPCEUserDefinedSymId");
				// (byte) -0x3f is the same byte as (byte) 0xc1, since -63 and 193 share the bit
				// pattern 0xC1 in 8 bits. Because the group byte is 0x4b, this does not collide
				// with the 0x56/0xc1 composite setting.
				DcsProxy.setSymbologyId(this.eanUpcHandle,
						(byte) 0x4b, (byte) -0x3f, symId);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.setUPCEUserDefinedSymId:"
								+ rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.setUPCEUserDefinedSymId: "
								+ jExc.getMessage());
			}
		}

		/**
		 * UPC-E. Enables transmitting UPC-E as UPC-A.
		 */
		public void setUPCEXmitAsUPCAEnable(boolean enable) {
			try {
				DcsProxy
				.setBoolean(this.eanUpcHandle, (byte) 0x4b,
						(byte) 0x5b, enable);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.setUPCEXmitAsUPCA:"
								+ rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.setUPCEXmitAsUPCA: "
								+ jExc.getMessage());
			}
		}

	}

}
