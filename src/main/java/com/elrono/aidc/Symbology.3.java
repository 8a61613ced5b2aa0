package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * Each nested class wraps one symbology and reads or writes its settings through DcsProxy as a
 * pair of bytes: a symbology code that is fixed per class, then a setting code. Each class keeps
 * its own copy of the handle it was given, and every call passes that copy on.
 */
public class Symbology
{
	private String handle;

	// ///////////////////////////////////////////////////////////////////////////
	// Class Name: Bpo
	// Purpose: Bpo symbology specific class.
	// ///////////////////////////////////////////////////////////////////////////
	public class Bpo
	{
		private String bpoHandle;


		Bpo(String handle)
		{
			bpoHandle = handle;
		}

		public String getCodeMark()
		{
			try
			{
				// Code-mark settings use setting byte 72 for Bpo, Aztec, AustralianPost and the
				// UPC-A accessors of EanUpc. Only the first byte, the symbology code, tells them
				// apart, so getters and setters must pass the same pair or they reach different
				// settings.
				return DcsProxy.getCodeMarkSetting(bpoHandle, (byte) 50,
						(byte) 72);
			}
			catch (RemoteException e) {
				// A RemoteException is rethrown as SymbologyException with code -10 and a
				// JSONException with code -11, in every method of every class. Callers can branch
				// on the code, so any new accessor should keep the same pair.
				throw new SymbologyException(-10,
						"Failed on Bpo.getCodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Bpo.getCodeMark: " + e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId()
		{
			try
			{
				// Symbology-id settings use setting byte -64 here and in the other classes.
				// Because bytes are signed, -64 is the same bit pattern as 0xC0 (192). Writing the
				// literal 192 without the cast would not compile as a byte, so the negative form
				// stays.
				return DcsProxy.getSymbologyIdSetting(bpoHandle, (byte) 50,
						(byte) -64);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Bpo.getUserDefinedSymbologyId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Bpo.getUserDefinedSymbologyId: " + e.getMessage());
			}
		}

		public boolean isEnabled()
		{
			try
			{
				// Setting byte 64 is the enable flag for each symbology. setEnable must use the
				// same byte so that a value it writes is what isEnabled reads back.
				return DcsProxy.getBooleanSetting(bpoHandle, (byte) 50,
						(byte) 64);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Bpo.isEnabled:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Bpo.isEnabled: " + e.getMessage());
			}
		}

		public boolean isTransmitCheckDigitEnabled()
		{
			try
			{
				return DcsProxy.getBooleanSetting(bpoHandle, (byte) 50,
						(byte) 84);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Bpo.isTransmitCheckDigit:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Bpo.isTransmitCheckDigit: " + e.getMessage());
			}
		}

		public void setCodeMark(String codemarkSetting)
		{
			try
			{
				DcsProxy.setCodeMarkSetting(bpoHandle, (byte) 50,
						(byte) 72, codemarkSetting);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Bpo.setCodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Bpo.setCodeMark: " + e.getMessage());
			}
		}

		public void setEnable(boolean enable)
		{
			try
			{
				// Setting byte 64 matches isEnabled. The value goes through unchanged, and this
				// method does no local check.
				DcsProxy.setBooleanSetting(bpoHandle, (byte) 50,
						(byte) 64, enable);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Bpo.setEnable:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Bpo.setEnable: " + e.getMessage());
			}
		}

		public void setTransmitCheckDigitEnable(boolean transmitCheckDigit)
		{
			try
			{
				DcsProxy.setBooleanSetting(bpoHandle, (byte) 50,
						(byte) 84,
						transmitCheckDigit);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Bpo.setTransmitCheckDigit:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Bpo.setTransmitCheckDigit: " + e.getMessage());
			}
		}

		public void setUserDefinedSymbologyId(String userDefinedSymbologyId)
		{
			try
			{
				// The length check runs before the remote write, so an id longer than 4 characters
				// never reaches the service. An empty string passes, because the minimum is 0. The
				// label passed in is used in the check's failure report. A failure thrown from
				// this check is not a RemoteException or a JSONException, so it is not wrapped
				// with code -10 or -11 here.
				DcsProxy.checkStringLength(userDefinedSymbologyId, 0, 4, "Bpo.UserDefinedSymbologyId");
				DcsProxy.setSymbologyIdSetting(bpoHandle, (byte) 50,
						(byte) -64,
						userDefinedSymbologyId);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Bpo.setUserDefinedSymbologyId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Bpo.setUserDefinedSymbologyId: " + e.getMessage());
			}
		}
	}

	public class Aztec
	{
		private String aztecHandle;


		Aztec(String handle)
		{
			aztecHandle = handle;
		}

		public String getCodeMark()
		{
			try
			{
				return DcsProxy.getCodeMarkSetting(aztecHandle, (byte) 83,
						(byte) 72);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.getCodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.getCodeMark: " + e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId()
		{
			try
			{
				return DcsProxy.getSymbologyIdSetting(aztecHandle, (byte) 83,
						(byte) -64);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.getUserDefinedSymbologyId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.getUserDefinedSymbologyId: " + e.getMessage());
			}
		}

		public boolean isEnabled()
		{
			try
			{
				return DcsProxy.getBooleanSetting(aztecHandle, (byte) 83,
						(byte) 64);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.isEnabled:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.isEnabled: " + e.getMessage());
			}
		}

		public boolean isGS1_128EmulationEnabled()
		{
			try
			{
				// Aztec booleans share symbology byte 83 and use setting bytes 65, 66, 67 and 70.
				// Each is-method and its set-method must use the same setting byte.
				return DcsProxy.getBooleanSetting(aztecHandle, (byte) 83,
						(byte) 67);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.isGS1_128Emulation:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.isGS1_128Emulation: " + e.getMessage());
			}
		}

		public boolean isRunesEnabled()
		{
			try
			{
				return DcsProxy.getBooleanSetting(aztecHandle, (byte) 83,
						(byte) 66);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.isRunesEnabled:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.isRunesEnabled: " + e.getMessage());
			}
		}

		public boolean isStructuredAppendHeaderTransmissionEnabled()
		{
			try
			{
				return DcsProxy.getBooleanSetting(aztecHandle, (byte) 83,
						(byte) 70);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.isStructuredAppendHeaderTransmission:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.isStructuredAppendHeaderTransmission: " + e.getMessage());
			}
		}

		public boolean isStructuredAppendModeEnabled()
		{
			try
			{
				return DcsProxy.getBooleanSetting(aztecHandle, (byte) 83,
						(byte) 65);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.isStructuredAppendModeEnabled:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.isStructuredAppendModeEnabled: " + e.getMessage());
			}
		}

		public void setCodeMark(String codemarkSetting)
		{
			try
			{
				DcsProxy.setCodeMarkSetting(aztecHandle, (byte) 83,
						(byte) 72, codemarkSetting);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.setCodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.setCodeMark: " + e.getMessage());
			}
		}

		public void setEnable(boolean enable)
		{
			try
			{
				DcsProxy.setBooleanSetting(aztecHandle, (byte) 83,
						(byte) 64, enable);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.setEnable:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.setEnable: " + e.getMessage());
			}
		}

		public void setGS1_128EmulationEnable(boolean GS1_128Emulation)
		{
			try
			{
				DcsProxy.setBooleanSetting(aztecHandle, (byte) 83,
						(byte) 67,
						GS1_128Emulation);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.setGS1_128Emulation:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.setGS1_128Emulation: " + e.getMessage());
			}
		}

		public void setRunesEnable(boolean runes)
		{
			try
			{
				DcsProxy.setBooleanSetting(aztecHandle, (byte) 83,
						(byte) 66, runes);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.setRunesEnabled:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.setRunesEnabled: " + e.getMessage());
			}
		}

		public void setStructuredAppendHeaderTransmissionEnable(boolean structuredAppendHeaderTransmission)
		{
			try
			{
				DcsProxy.setBooleanSetting(aztecHandle, (byte) 83,
						(byte) 70,
						structuredAppendHeaderTransmission);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.setStructuredAppendHeaderTransmission:"
								+ e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.setStructuredAppendHeaderTransmission: " + e.getMessage());
			}
		}

		public void setStructuredAppendModeEnable(boolean structuredAppendMode)
		{
			try
			{
				DcsProxy.setBooleanSetting(aztecHandle, (byte) 83,
						(byte) 65, structuredAppendMode);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.setStructuredAppendModeEnabled:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.setStructuredAppendModeEnabled: " + e.getMessage());
			}
		}

		public void setUserDefinedSymbologyId(String userDefinedSymbologyId)
		{
			try
			{
				// The same 0 to 4 length limit applies as for Bpo, and the check runs before the
				// remote write.
				DcsProxy.checkStringLength(userDefinedSymbologyId, 0, 4, "Aztec.UserDefinedSymbologyId");
				DcsProxy.setSymbologyIdSetting(aztecHandle, (byte) 83,
						(byte) -64, userDefinedSymbologyId);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on Aztec.setUserDefinedSymbologyId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Aztec.setUserDefinedSymbologyId: " + e.getMessage());
			}
		}
	}

	public class AustralianPost
	{
		private String australianPostHandle;


		AustralianPost(String handle)
		{
			australianPostHandle = handle;
		}

		public String getCodeMark()
		{
			try
			{
				return DcsProxy.getCodeMarkSetting(australianPostHandle, (byte) 52,
						(byte) 72);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on AustralianPost.getCodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on AustralianPost.getCodeMark: " + e.getMessage());
			}
		}

		public String getUserDefinedSymbologyId()
		{
			try
			{
				return DcsProxy.getSymbologyIdSetting(australianPostHandle, (byte) 52,
						(byte) -64);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on AustralianPost.getUserDefinedSymbologyId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on AustralianPost.getUserDefinedSymbologyId: " + e.getMessage());
			}
		}

		public boolean isEnabled()
		{
			try
			{
				return DcsProxy.getBooleanSetting(australianPostHandle, (byte) 52,
						(byte) 64);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on AustralianPost.isEnabled:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on AustralianPost.isEnabled: " + e.getMessage());
			}
		}

		public void setCodeMark(String codemarkSetting)
		{
			try
			{
				DcsProxy.setCodeMarkSetting(australianPostHandle, (byte) 52,
						(byte) 72, codemarkSetting);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on AustralianPost.setCodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on AustralianPost.setCodeMark: " + e.getMessage());
			}
		}

		public void setEnable(boolean enable)
		{
			try
			{
				DcsProxy.setBooleanSetting(australianPostHandle, (byte) 52,
						(byte) 64, enable);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on AustralianPost.setEnable:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on AustralianPost.setEnable: " + e.getMessage());
			}
		}

		public void setUserDefinedSymbologyId(String userDefinedSymbologyId)
		{
			try
			{
				// The label passed here names the setter,
				// "AustralianPost.setUserDefinedSymbologyId", while Bpo and Aztec pass the setting
				// name. Messages from this check therefore read differently for this class.
				DcsProxy.checkStringLength(userDefinedSymbologyId, 0, 4,
						"AustralianPost.setUserDefinedSymbologyId");
				DcsProxy.setSymbologyIdSetting(australianPostHandle, (byte) 52,
						(byte) -64, userDefinedSymbologyId);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on AustralianPost.setUserDefinedSymbologyId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on AustralianPost.setUserDefinedSymbologyId: " + e.getMessage());
			}
		}
	}

	public class EanUpc
	{
		private String eanUpcHandle;


		EanUpc(String handle)
		{
			eanUpcHandle = handle;

		}

		public int getAddOnDigits()
		{
			try
			{
				// Setting 93 is read as an int and passed back unchanged; no range is checked on
				// this side. This class shows getters only, so all EanUpc settings are read-only
				// from here.
				return DcsProxy.getIntSetting(eanUpcHandle, (byte) 75,
						(byte) 93);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getAddOnDigits:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getAddOnDigits: " + e.getMessage());
			}
		}

		public int getAddOnSecurity()
		{
			try
			{
				return DcsProxy.getIntSetting(eanUpcHandle, (byte) 75,
						(byte) 71);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getAddOnSecurity:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getAddOnSecurity: " + e.getMessage());
			}
		}

		public String getEan13CodeMark()
		{
			try
			{
				// Within EanUpc, each code-mark setting byte is paired with a symbology-id byte.
				// UPC-A uses 72 and -64, UPC-E uses 73 and -63, EAN-8 uses 74 and -62, and EAN-13
				// uses 75 and -61. Both numbers in each pair go up by one per variant. If a
				// variant is added, it should follow the same pattern only if the service defines
				// those bytes.
				return DcsProxy.getCodeMarkSetting(eanUpcHandle, (byte) 75,
						(byte) 75);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getEan13CodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getEan13CodeMark: " + e.getMessage());
			}
		}

		public String getEan13UserDefinedSymId()
		{
			try
			{
				// The byte -61 is 0xC3 (195), the EAN-13 partner of code-mark byte 75.
				return DcsProxy.getSymbologyIdSetting(eanUpcHandle, (byte) 75,
						(byte) -61);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getEan13UserDefinedSymId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getEan13UserDefinedSymId: " + e.getMessage());
			}
		}

		public String getEan8CodeMark()
		{
			try
			{
				return DcsProxy.getCodeMarkSetting(eanUpcHandle, (byte) 75,
						(byte) 74);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getEan8CodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getEan8CodeMark: " + e.getMessage());
			}
		}

		public String getEan8UserDefinedSymId()
		{
			try
			{
				return DcsProxy.getSymbologyIdSetting(eanUpcHandle, (byte) 75,
						(byte) -62);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getEan8UserDefinedSymId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getEan8UserDefinedSymId: " + e.getMessage());
			}
		}

		public String getUPCACodeMark()
		{
			try
			{
				return DcsProxy.getCodeMarkSetting(eanUpcHandle, (byte) 75,
						(byte) 72);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getUPCACodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getUPCACodeMark: " + e.getMessage());
			}
		}

		public String getUPCAUserDefinedSymId()
		{
			try
			{
				return DcsProxy.getSymbologyIdSetting(eanUpcHandle, (byte) 75,
						(byte) -64);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getUPCAUserDefinedSymId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getUPCAUserDefinedSymId: " + e.getMessage());
			}
		}

		public String getUPCECodeMark()
		{
			try
			{
				return DcsProxy.getCodeMarkSetting(eanUpcHandle, (byte) 75,
						(byte) 73);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getUPCECodeMark:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getUPCECodeMark: " + e.getMessage());
			}
		}

		public String getUPCEUserDefinedSymId()
		{
			try
			{
				return DcsProxy.getSymbologyIdSetting(eanUpcHandle, (byte) 75,
						(byte) -63);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.getUPCEUserDefinedSymId:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.getUPCEUserDefinedSymId: " + e.getMessage());
			}
		}

		public boolean isAddOn2DigitsEnabled()
		{
			try
			{
				// Add-on flags are 69 for 2 digits and 70 for 5 digits. These are separate from
				// the integer setting 93 read by getAddOnDigits. The error text says
				// "AddOn2DigitsActive" while the method is named ...Enabled, so a search of the
				// logs should use the text as it is written.
				return DcsProxy.getBooleanSetting(eanUpcHandle, (byte) 75,
						(byte) 69);

			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.isAddOn2DigitsActive:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.isAddOn2DigitsActive: " + e.getMessage());
			}
		}

		public boolean isAddOn5DigitsEnabled()
		{
			try
			{
				return DcsProxy.getBooleanSetting(eanUpcHandle, (byte) 75,
						(byte) 70);
			}
			catch (RemoteException e) {
				throw new SymbologyException(-10,
						"Failed on EanUpc.isAddOn5DigitsActive:" + e.getMessage());
			}
			catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on EanUpc.isAddOn5DigitsActive: " + e.getMessage());
			}
		}
	}
}
