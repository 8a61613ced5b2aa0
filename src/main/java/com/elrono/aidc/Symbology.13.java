package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

public class Symbology
{
  /**
   * Each symbology object reads and writes its settings through this handle, so every nested
   * accessor must be built with the same handle as its outer object.
   */
  private String handle;
  
  /**
   * Wraps the settings of one symbology under a single group code; every getter and setter passes
   * the same first byte, and only the second byte picks the setting. Each getter reads the current
   * value on every call, with no caching, so two calls can return different values if the setting
   * changes between them.
   */
  public class Standard2Of5
  {
    private String handle;
    
    /**
     * The constructor is package-private, so instances are made from within this package, which
     * keeps the handle tied to the owning Symbology.
     */
    Standard2Of5(String handle)
    {
      this.handle = handle;
    }
    
    public String getCodeMark()
    {
      // A remote call failure is reported with code -10 and a JSON failure with code -11; every
      // accessor in both classes keeps this mapping, so callers can tell a transport error from a
      // data error by the code alone.
      try { return DcsProxy.getCharSetting(handle, (byte)72, (byte)72); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.isTransmitCheckDigit: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.isTransmitCheckDigit: " + localJSONException.getMessage());
      }
    }
    
    
    public int getFormat()
    {
      try
      { return DcsProxy.getIntSetting(handle, (byte)72, (byte)88); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getFormat: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getFormat: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength1()
    {
      try
      { return DcsProxy.getIntSetting(handle, (byte)72, (byte)80); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getLength1: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getLength1: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength2()
    {
      try
      { return DcsProxy.getIntSetting(handle, (byte)72, (byte)81); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getLength2: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getLength2: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength3()
    {
      try
      { return DcsProxy.getIntSetting(handle, (byte)72, (byte)82); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getLength3: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getLength3: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLengthMode()
    {
      try
      { return DcsProxy.getIntSetting(handle, (byte)72, (byte)83); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getLengthMode: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getLengthMode: " + localJSONException.getMessage());
      }
    }
    
    
    public String getUserDefinedSymbologyId()
    {
      // The second byte here is negative because it is a value above 127 stored in a signed Java
      // byte; it must stay paired with the same byte in setUserDefinedSymbologyId.
      try
      { return DcsProxy.getStringSetting(handle, (byte)72, (byte)-64); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getUserDefinedSymbologyId: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getUserDefinedSymbologyId: " + localJSONException.getMessage());
      }
    }
    
    
    public int getVerifyCheckDigit()
    {
      try
      { return DcsProxy.getIntSetting(handle, (byte)72, (byte)76); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getVerifyCheckDigit: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getVerifyCheckDigit: " + localJSONException.getMessage());
      }
    }
    
    public boolean isEnabled()
    {
      try
      { return DcsProxy.getBooleanSetting(handle, (byte)72, (byte)64); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.isEnabled: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.isEnabled: " + localJSONException.getMessage());
      }
    }
    
    
    public boolean isTransmitCheckDigitEnabled()
    {
      try
      { return DcsProxy.getBooleanSetting(handle, (byte)72, (byte)84); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.isTransmitCheckDigit: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.isTransmitCheckDigit: " + localJSONException.getMessage());
      }
    }
    
    
    public void setCodeMark(String codeMark)
    {
      try {
        // Writes the code mark through the character setting path, the same setting that
        // getCodeMark reads back.
        DcsProxy.setCharSetting(handle, (byte)72, (byte)72, codeMark); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setCodeMark: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setCodeMark: " + localJSONException.getMessage());
      }
    }
    
    
    public void setEnable(boolean enable)
    {
      try {
        // The enable flag shares its setting with isEnabled, so a value written here is what the
        // next isEnabled call should see.
        DcsProxy.setBooleanSetting(handle, (byte)72, (byte)64, enable); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setEnable: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setEnable: " + localJSONException.getMessage());
      }
    }
    
    
    public void setFormat(int format)
    {
      try {
        // The range check runs inside the try and before the write, so an out-of-range value never
        // reaches the setting; only 0 and 1 are accepted, matching the two constants in Format.
        DcsProxy.checkIntRange(format, 0, 1, "Standard2Of5.Format");
        DcsProxy.setIntSetting(handle, (byte)72, (byte)88, format);
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setFormat: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setFormat: " + localJSONException.getMessage());
      }
    }
    
    
    public void setLength1(int length1)
    {
      try { 
        // Each of the three lengths accepts 0 to 255 inclusive, so any value that fits in an
        // unsigned byte is allowed and 256 or a negative number is rejected before the write.
        DcsProxy.checkIntRange(length1, 0, 255, "Standard2Of5.Length1");
        DcsProxy.setIntSetting(handle, (byte)72, (byte)80, length1); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setLength1: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setLength1: " + localJSONException.getMessage());
      }
    }
    
    
    public void setLength2(int length2)
    {
      try { 
        DcsProxy.checkIntRange(length2, 0, 255, "Standard2Of5.Length2");
        DcsProxy.setIntSetting(handle, (byte)72, (byte)81, length2); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setLength2: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setLength2: " + localJSONException.getMessage());
      }
    }
    
    
    public void setLength3(int length3)
    {
      try { 
        DcsProxy.checkIntRange(length3, 0, 255, "Standard2Of5.Length3");
        DcsProxy.setIntSetting(handle, (byte)72, (byte)82, length3); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setLength3: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setLength3: " + localJSONException.getMessage());
      }
    }
    
    
    public void setLengthMode(int lengthMode)
    {
      try { 
        // Only 0 to 2 are accepted here, the three values listed in LengthMode; reading with
        // getLengthMode should return one of these unless the value was stored through another
        // path.
        DcsProxy.checkIntRange(lengthMode, 0, 2, "Standard2Of5.LengthMode");
        DcsProxy.setIntSetting(handle, (byte)72, (byte)83, lengthMode); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setLengthMode: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setLengthMode: " + localJSONException.getMessage());
      }
    }
    
    
    public void setTransmitCheckDigitEnable(boolean enable)
    {
      try { 
        // Writes the same setting that isTransmitCheckDigitEnabled reads.
        DcsProxy.setBooleanSetting(handle, (byte)72, (byte)84, enable); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setTransmitCheckDigit: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setTransmitCheckDigit: " + localJSONException.getMessage());
      }
    }
    
    
    public void setUserDefinedSymbologyId(String userDefinedSymbologyId)
    {
      try { 
        // The length is checked before the write, so an ID longer than four characters is rejected
        // without the setting being sent; a zero-length string passes the check, so an empty ID is
        // a value that can be stored.
        DcsProxy.checkStringLength(userDefinedSymbologyId, 0, 4, "Standard2Of5.UserDefinedSymbologyId");
        DcsProxy.setStringSetting(handle, (byte)72, (byte)-64, userDefinedSymbologyId); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setUserDefinedSymbologyId: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setUserDefinedSymbologyId: " + localJSONException.getMessage());
      }
    }
    
    
    public void setVerifyCheckDigit(int verifyCheckDigit)
    {
      try { 
        // Only 0 and 1 are accepted, the two values in VerifyCheckDigit, so no other verification
        // mode can be stored through this setter.
        DcsProxy.checkIntRange(verifyCheckDigit, 0, 1, "Standard2Of5.VerifyCheckDigit");
        DcsProxy.setIntSetting(handle, (byte)72, (byte)76, verifyCheckDigit); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setVerifyCheckDigit: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setVerifyCheckDigit: " + localJSONException.getMessage());
      }
    }
    
    
    /**
     * These constants are the only values setFormat accepts.
     */
    public class Format
    {
      public static final int IDENTICON_6Ss_BARs = 0;
      
      public static final int COMPUTER_IDENTICS_4Ss_BARs = 1;
    }
    
    
    /**
     * These constants are the only values setLengthMode accepts; the name of each mode says which
     * of the three lengths it uses.
     */
    public class LengthMode
    {
      public static final int LENGTH_1_MINIMUM = 0;
      public static final int LENGTH_1_2_3_FIXED = 1;
      public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
    }
    
    
    /**
     * These constants are the only values setVerifyCheckDigit accepts.
     */
    public class VerifyCheckDigit
    {
      public static final int DISABLE = 0;
      public static final int MODULO_10 = 1;
    }
  }
  
  
  /**
   * Wraps the settings of a second symbology under its own group code; the handle is protected, so
   * subclasses can reach it, unlike in Standard2Of5. This class exposes reads only, so none of
   * these values can be changed through it.
   */
  public class Code128
  {
    protected String handle;
    
    /**
     * Package-private like the other nested constructors, so instances come from within this
     * package.
     */
    Code128(String handle)
    {
      this.handle = handle;
    }
    
    public String getCode128CodeMark()
    {
      try { 
        return DcsProxy.getCharSetting(handle, (byte)67, (byte)72); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getCode128CodeMark: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.getCode128CodeMark: " + localJSONException.getMessage());
      }
    }
    
    
    /**
     * Uses a negative second byte for a value above 127; the GS1-128 ID below uses the next value,
     * so the two IDs are separate settings and not one shared field.
     */
    public String getCode128UserDefinedSymbologyId()
    {
      try
      { return DcsProxy.getStringSetting(handle, (byte)67, (byte)-64); 
      } catch (RemoteException localRemoteException) {
        throw new SymbologyException(-10, "Failed on Code128.getCode128UserDefinedSymbologyId: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getCode128UserDefinedSymbologyId: " + localJSONException.getMessage());
      }
    }
    
    public String getFnc1Conversion()
    {
      try {
        return DcsProxy.getCharSetting(handle, (byte)67, (byte)89); 
      } catch (RemoteException localRemoteException) {
        throw new SymbologyException(-10, "Failed on Code128.getFnc1Conversion: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getFnc1Conversion: " + localJSONException.getMessage());
      }
    }
    
    
    /**
     * Reads a code mark separate from the Code128 one above; the two differ only in the second
     * byte.
     */
    public String getGS1_128CodeMark()
    {
      try { 
        return DcsProxy.getCharSetting(handle, (byte)67, (byte)73);
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getGS1_128CodeMark: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.getGS1_128CodeMark: " + localJSONException.getMessage());
      }
    }
   
    public String getGS1_128UserDefinedSymbologyId()
    {
      try { 
        return DcsProxy.getStringSetting(handle, (byte)67, (byte)-63); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getGS1_128UserDefinedSymbologyId: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getGS1_128UserDefinedSymbologyId: " + localJSONException.getMessage());
      }
    }
    
    
    public int getISBTConcatTrans()
    {
      try
      { 
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)90); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getISBTConcatTrans: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getISBTConcatTrans: " + localJSONException.getMessage());
      }
    }

    public int getLength1()
    {
      try {
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)80); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getLength1: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getLength1: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength2()
    {
      try {
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)81); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getLength2: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getLength2: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength3()
    {
      try {
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)82); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getLength3: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getLength3: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLengthMode()
    {
      try {
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)83); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getLengthMode: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getLengthMode: " + localJSONException.getMessage());
      }
    }
    
    
    public int getReaderTolerance()
    {
      try { 
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)79); 
      } catch (RemoteException localRemoteException) { 
        // The error message carries no class prefix, unlike the other accessors here, so a log
        // search on the class name will not match failures from this method.
        throw new SymbologyException(-10, "Failed on getReaderTolerance: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on getReaderTolerance: " + localJSONException.getMessage());
      }
    }
    
    
    public int getReadingRange()
    {
      try { 
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)71); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getReadingRange: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.getReadingRange: " + localJSONException.getMessage());
      }
    }
    
    
    public int getUnconventionalGS1With128()
    {
      try { 
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)67); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getUnconventionalGS1With128: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.getUnconventionalGS1With128: " + localJSONException.getMessage());
      }
    }
    
    
    public int getVerifyCheckDigit()
    {
      try { 
        return DcsProxy.getIntSetting(handle, (byte)67, (byte)76); 
      } catch (RemoteException localRemoteException) { 
        // The message names getCheckDigitVerify, so logs use that name and not the method name.
        throw new SymbologyException(-10, "Failed on Code128.getCheckDigitVerify: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.getCheckDigitVerify: " + localJSONException.getMessage());
      }
    }
    
    
    public boolean isConcatenateISBTCodesEnabled()
    {
      try { 
        return DcsProxy.getBooleanSetting(handle, (byte)67, (byte)91); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.isConcatenateISBTCodes: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.isConcatenateISBTCodes: " + localJSONException.getMessage());
      }
    }
    
    
    public boolean isEnabled()
    {
      try {
        return DcsProxy.getBooleanSetting(handle, (byte)67, (byte)64); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.isEnabled: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.isEnabled: " + localJSONException.getMessage());
      }
    }
    
    
    /**
     * GS1-128, ISBT 128 and the plain enable flag are separate boolean settings, so each can be
     * read on its own.
     */
    public boolean isGS1_128Enabled()
    {
      try {
        return DcsProxy.getBooleanSetting(handle, (byte)67, (byte)66); 
      } catch (RemoteException localRemoteException) {
        throw new SymbologyException(-10, "Failed on Code128.isGS1_128: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.isGS1_128: " + localJSONException.getMessage());
      }
    }
    
    public boolean isGS1_128IdentifierEnabled()
    {
      try {
        return DcsProxy.getBooleanSetting(handle, (byte)67, (byte)88); 
      } catch (RemoteException localRemoteException) {
        throw new SymbologyException(-10, "Failed on Code128.isGS1_128Identifier: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.isGS1_128Identifier: " + localJSONException.getMessage());
      }
    }
    
    public boolean isGTINcompliantEnabled()
    {
      try {
        return DcsProxy.getBooleanSetting(handle, (byte)67, (byte)96); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.isGTINcompliant: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.isGTINcompliant: " + localJSONException.getMessage());
      }
    }
    
    
    public boolean isISBT128Enabled()
    {
      try {
        return DcsProxy.getBooleanSetting(handle, (byte)67, (byte)65); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.isISBT128: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.isISBT128: " + localJSONException.getMessage());
      }
    }
  }
}
