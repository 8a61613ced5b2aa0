package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * <p>Identifies and configures a particular bar code symbology.</p>
 */
public class Symbology {

  /**
   * For internal use only.
   */
  private String handle;

  /**
   * <p>Sets and gets Maxicode symbology-specific attributes.</p>
   */
  public class Maxicode {

    /**
     * Every Maxicode accessor addresses the service through this handle, which is fixed at
     * construction and never reassigned.
     */
    private String maxicodeHandle;

    /**
     * Package-private, so only code in this package creates a Maxicode for a given handle.
     */
    Maxicode(String maxicodeHandle) {
      this.maxicodeHandle = maxicodeHandle;
    }

    /**
     * <p>Retrieves the current settings for Code Format Control character.</p>
     *
     * @return  String of Code Mark.
     *
     * @throws SymbologyException if operation fail
     *
     */
    public String getCodeMark() {
      String returnValue = null;
      try {
        // Every Maxicode attribute uses first byte 82 with a per-attribute second byte. Here 72 is
        // the code mark, the same second byte Matrix2Of5 uses with its own 69. Getter and setter
        // of one attribute must share the same pair.
        returnValue = DcsProxy.getStringAttribute(maxicodeHandle,
            (byte) 82,
            (byte) 72);
      } catch (RemoteException e) {
        // Failures are mapped to two fixed codes. -10 is a RemoteException from the service call,
        // and -11 is a JSONException. Callers can tell the two apart only by this code, so every
        // accessor keeps the same mapping.
        throw new SymbologyException(-10,
            "Failed on getCodeMark:" + e.getMessage());
      } catch (JSONException e) {
        throw new SymbologyException(-11,
            "Failed on getCodeMark: " + e.getMessage());
      }
      return returnValue;
    }

    /**
      * <p>Retrieves the current user defined symbology ID.</p>
      *
      * @return  String of user defined symbology ID
      *
      * @throws SymbologyException if operation fail
      *
      */
     public String getUserDefinedSymbologyId() {
       String returnValue = null;
       try {
         // Symbology IDs go through getSymbologyIdAttribute rather than getStringAttribute, though
         // both use the same (82, tag) pair shape. Keep the read and the write on the matching
         // SymbologyId pair.
         returnValue = DcsProxy.getSymbologyIdAttribute(maxicodeHandle,
             (byte) 82,
             (byte) -64);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Maxicode.getUserDefinedSymbologyId:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Maxicode.getUserDefinedSymbologyId: " + e.getMessage());
       }
       return returnValue;
     }

    /**
     * <p>Retrieves the current settings for the enabled/disabled state of Maxicode.</p>
     *
     * @return  true if symbology is enabled, false if disabled.
     *
     * @throws SymbologyException if operation fail
     *
     */
    public boolean isEnabled() {
      // The false default is never returned on failure, because both catch blocks throw. It only
      // satisfies definite assignment.
      boolean returnValue = false;
      try {
        // Second byte 64 is the enable flag, and 65 is Mode 0. Both setEnable and isEnabled must
        // use 64, or a written state will not read back.
        returnValue = DcsProxy.getBooleanAttribute(maxicodeHandle,
            (byte) 82,
            (byte) 64);
      } catch (RemoteException e) {
        throw new SymbologyException(-10,
            "Failed on Maxicode.isEnabled:" + e.getMessage());
      } catch (JSONException e) {
        throw new SymbologyException(-11,
            "Failed on Maxicode.isEnabled: " + e.getMessage());
      }
      return returnValue;
    }

    /**
     * <p>Retrieves the current settings for the enabled/disabled state of Maxicode
     * Mode 0.</p>
     *
     * @return  true if Mode 0 is enabled, false if disabled.
     *
     * @throws SymbologyException if operation fail
     *
     */
    public boolean isMode0Enabled() {
      boolean returnValue = false;
      try {
        returnValue = DcsProxy.getBooleanAttribute(maxicodeHandle,
            (byte) 82,
            (byte) 65);
      } catch (RemoteException e) {
        throw new SymbologyException(-10,
            "Failed on Maxicode.isMode0Enabled:" + e.getMessage());
      } catch (JSONException e) {
        throw new SymbologyException(-11,
            "Failed on Maxicode.isMode0Enabled: " + e.getMessage());
      }
      return returnValue;
    }

    /**
     * <p>Sets Code Format Control character.</p>
     *
     * @param code
     *          The code mark.
     *
     * @throws SymbologyException if operation fail
     */
    public void setCodeMark(String code) {
      try {
        // The code is passed through with no length or null check here. Any validation is left to
        // setStringAttribute.
        DcsProxy.setStringAttribute(maxicodeHandle,
            (byte) 82,
            (byte) 72, code);
      } catch (RemoteException e) {
        throw new SymbologyException(-10,
            "Failed on Maxicode.setCodeMark:" + e.getMessage());
      } catch (JSONException e) {
        throw new SymbologyException(-11,
            "Failed on Maxicode.setCodeMark: " + e.getMessage());
      }
    }

    /**
     * <p>Enables or disable Maxicode symbology.</p>
     *
     * @param enable
     *          The state of symbology.
     *          <li> true, enable symbology
     *          <li> false, disable symbology.
     *
     * @throws SymbologyException if operation fail
     */
    public void setEnable(boolean enable) {
      try {
        DcsProxy.setBooleanAttribute(maxicodeHandle,
            (byte) 82,
            (byte) 64, enable);
      } catch (RemoteException e) {
        throw new SymbologyException(-10,
            "Failed on Maxicode.setEnable:" + e.getMessage());
      } catch (JSONException e) {
        throw new SymbologyException(-11,
            "Failed on Maxicode.setEnable: " + e.getMessage());
      }
    }

    /**
     * <p>Enables or disable Maxicode Mode 0.</p>
     *
     * @param enable
     *          The state of Mode 0.
     *          <li> true, enable Mode 0
     *          <li> false, disable Mode 0.
     *
     * @throws SymbologyException if operation fail
     */
    public void setMode0Enable(boolean enable) {
      try {
        DcsProxy.setBooleanAttribute(maxicodeHandle,
            (byte) 82,
            (byte) 65, enable);
      } catch (RemoteException e) {
        throw new SymbologyException(-10,
            "Failed on Maxicode.setMode0Enabled:" + e.getMessage());
      } catch (JSONException e) {
        throw new SymbologyException(-11,
            "Failed on Maxicode.setMode0Enabled: " + e.getMessage());
      }
    }

    /**
      * <p>Sets user defined symbology ID.</p>
      *
      * @param id
      *          user defined symbology ID, validated to a length of 0 to 4.
      *
      * @throws SymbologyException if operation fail
      */
     public void setUserDefinedSymbologyId(String id) {
       try {
         // The length check runs before the write. An id longer than 4 characters (e.g. "ABCDE")
         // is rejected, and the stored id stays as it was. The lower bound of 0 means an empty id
         // is accepted.
         DcsProxy.checkStringLength(id, 0, 4, "Maxicode.UserDefinedSymbologyId");
         DcsProxy.setSymbologyIdAttribute(maxicodeHandle,
             (byte) 82,
             (byte) -64, id);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Maxicode.setUserDefinedSymbologyId:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Maxicode.setUserDefinedSymbologyId: " + e.getMessage());
       }
     }
   }


  /**
   * <p>Sets and configures Matrix 2 of 5 symbology-specific attributes.</p>
   */
  public class Matrix2Of5 {

    /**
     * Every Matrix2Of5 accessor addresses the service through this handle, which is set once by
     * the constructor.
     */
    private String matrix2Of5Handle;

    Matrix2Of5(String matrix2Of5Handle) {
      this.matrix2Of5Handle = matrix2Of5Handle;
    }

    /**
      * <p>Retrieves the current code length 1 attribute. </p>
      *
      * @return The code length 1.
      *
      * @throws SymbologyException if operation fail
      *
      */
     public int getLength1() {
       // The -1 default is never returned, because every failure path throws. A caller therefore
       // never sees -1 as an error marker from this method.
       int returnValue = -1;
       try {
         // Every Matrix2Of5 attribute uses first byte 69. Lengths 1, 2 and 3 sit on consecutive
         // second bytes 80, 81 and 82, and the length mode is 83.
         returnValue = DcsProxy.getIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 80);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.getLength1:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.getLength1: " + e.getMessage());
       }
       return returnValue;
     }

    /**
      * <p>Retrieves the current code length 2 attribute. </p>
      *
      * @return The code length 2.
      *
      * @throws SymbologyException if operation fail
      *
      */
     public int getLength2() {
       int returnValue = -1;
       try {
         returnValue = DcsProxy.getIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 81);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.getLength2:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.getLength2: " + e.getMessage());
       }
       return returnValue;
     }

    /**
      * <p>Retrieves the current code length 3 attribute. </p>
      *
      * @return The code length 3.
      *
      * @throws SymbologyException if operation fail
      *
      */
     public int getLength3() {
       int returnValue = -1;
       try {
         returnValue = DcsProxy.getIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 82);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.getLength3:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.getLength3: " + e.getMessage());
       }
       return returnValue;
     }

    /**
      * <p>Retrieves the current lengthmode attribute. </p>
      *
      * @return Length Mode Value.
      *
      * @throws SymbologyException if operation fail
      *
      */
     public int getLengthMode() {
       int returnValue = -1;
       try {
         returnValue = DcsProxy.getIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 83);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.getLengthMode:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.getLengthMode: " + e.getMessage());
       }
       return returnValue;
     }

    /**
      * <p>Retrieves the current start/stop transmit value. </p>
      *
      * @return The start stop transmit value.
      *
      * @throws SymbologyException if operation fail
      *
      */
     public int getStartStopTransmit() {
       int returnValue = -1;
       try {
         // Second byte 67 holds the start/stop transmit mode. Its values are the StartStopTransmit
         // constants.
         returnValue = DcsProxy.getIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 67);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.getStartStopTransmit:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.getStartStopTransmit: " + e.getMessage());
       }
       return returnValue;
     }

    /**
      * <p>Sets code length 1 attribute. </p>
      *
      * @param lengthValue The code length, 0 to 255.
      *
      * @throws SymbologyException if an operation fails
      */
     public void setLength1(int lengthValue) {
       try {
         // Lengths are bounded to 0..0xFF (0..255), the range of one unsigned byte. For example,
         // 256 or -1 is rejected here before any attribute is written.
         DcsProxy.checkIntRange(lengthValue, 0, 0xFF, "Matrix2Of5.Length1");
         DcsProxy.setIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 80, lengthValue);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.setLength1:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.setLength1: " + e.getMessage());
       }
     }

    /**
      * <p>Sets code length 2 attribute. </p>
      *
      * @param lengthValue The code length, 0 to 255.
      *
      * @throws SymbologyException if an operation fails
      */
     public void setLength2(int lengthValue) {
       try {
         DcsProxy.checkIntRange(lengthValue, 0, 0xFF, "Matrix2Of5.Length2");
         DcsProxy.setIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 81, lengthValue);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.setLength2:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.setLength2: " + e.getMessage());
       }
     }

    /**
      * <p>Sets code length 3 attribute. </p>
      *
      * @param lengthValue The code length, 0 to 255.
      *
      * @throws SymbologyException if an operation fails
      */
     public void setLength3(int lengthValue) {
       try {
         DcsProxy.checkIntRange(lengthValue, 0, 0xFF, "Matrix2Of5.Length3");
         DcsProxy.setIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 82, lengthValue);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.setLength3:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.setLength3: " + e.getMessage());
       }
     }

    /**
      * <p>Sets Length Mode value. </p>
      *
      * @param lengthModeValue Length Mode Value.
      *             lengthModeValue = 0, Length 1 Minimum.
      *             lengthModeValue = 1, Length 1/2/3 fixed.
      *             lengthModeValue = 2, Length 1 Minimum, Length 2 Maximum.
      *
      * @see LengthMode
      *
      * @throws SymbologyException if an operation fails
      */
     public void setLengthMode(int lengthModeValue) {
       try {
         // Range 0..2 matches the three LengthMode constants. LENGTH_1_MINIMUM is 0,
         // LENGTH_1_2_3_FIXED is 1 and LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM is 2. Adding a mode means
         // widening this bound and adding a constant together.
         DcsProxy.checkIntRange(lengthModeValue, 0, 2, "Matrix2Of5.LengthMode");
         DcsProxy.setIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 83, lengthModeValue);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.setLengthMode:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.setLengthMode: " + e.getMessage());
       }
     }

    /**
      * <p>Sets transmit start/stop characters. </p>
      *
      * @param startStop The Start & Stop Value.
      *             startStop = 0, regular value.
      *             startStop = 1, China post.
      *
      * @see StartStopTransmit
      *
      * @throws SymbologyException if an operation fails
      */
     public void setStartStopTransmit(int startStop) {
       try {
         DcsProxy.checkIntRange(startStop, 0, 1, "Matrix2Of5.StartStop");
         DcsProxy.setIntAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 67, startStop);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.setStartStopTransmit:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.setStartStopTransmit: " + e.getMessage());
       }
     }

    /**
      * <p>Retrieves the current settings for Code Format Control character.</p>
      *
      * @return Code Mark.
      *
      * @throws SymbologyException if operation fail
      *
      */
     public String getCodeMark() {
       String returnValue = null;
       try {
         returnValue = DcsProxy.getStringAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 72);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.getCodeMark:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.getCodeMark: " + e.getMessage());
       }
       return returnValue;
     }

    /**
      * <p>Sets Code Format Control character.</p>
      *
      * @param code
      *          The code mark.
      *
      * @throws SymbologyException if operation fail
      */
     public void setCodeMark(String code) {
       try {
         DcsProxy.setStringAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 72, code);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.setCodeMark:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.setCodeMark: " + e.getMessage());
       }
     }

    /**
      * <p>Retrieves the current user defined symbology ID.</p>
      *
      * @return  String of user defined symbology ID
      *
      * @throws SymbologyException if operation fail
      *
      */
     public String getUserDefinedSymbologyId() {
       String returnValue = null;
       try {
         // Same (first byte, -64) pair as the setter below. First byte 69 selects Matrix 2 of 5
         // here, where Maxicode uses 82.
         returnValue = DcsProxy.getSymbologyIdAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) -64);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.getUserDefinedSymbologyId:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.getUserDefinedSymbologyId: " + e.getMessage());
       }
       return returnValue;
     }

    /**
      * <p>Sets user defined symbology ID.</p>
      *
      * @param id
      *          user defined symbology ID, validated to a length of 0 to 4.
      *
      * @throws SymbologyException if operation fail
      */
     public void setUserDefinedSymbologyId(String id) {
       try {
         // Same 0..4 length rule as Maxicode; the check comes first, so a rejected id leaves the
         // stored value unchanged.
         DcsProxy.checkStringLength(id, 0, 4, "Matrix2Of5.UserDefinedSymbologyId");
         DcsProxy.setSymbologyIdAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) -64, id);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.setUserDefinedSymbologyId:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.setUserDefinedSymbologyId: " + e.getMessage());
       }
     }

    /**
     * <p>Enables or disable Matrix 2 of 5 symbology.
     * </p>
      *
      * @param enable
      *          The state of symbology.
      *          <li> true, enable symbology
      *          <li> false, disable symbology.
      *
      * @throws SymbologyException if operation fail
      */
     public void setEnable(boolean enable) {
       try {
         DcsProxy.setBooleanAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 64, enable);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.setEnable:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.setEnable: " + e.getMessage());
       }
     }

    /**
     * <p>Retrieves the current settings for the enabled/disabled state of Matrix 2 of 5
     * symbology.</p>
     *
     * @return  <code>true</code> if symbology is enabled and <code>false</code> if disabled.
     *
     * @throws SymbologyException if operation fail
     *
     */
     public boolean isEnabled() {
       boolean returnValue = false;
       try {
         returnValue = DcsProxy.getBooleanAttribute(matrix2Of5Handle,
             (byte) 69,
             (byte) 64);
       } catch (RemoteException e) {
         throw new SymbologyException(-10,
             "Failed on Matrix2Of5.isEnabled:" + e.getMessage());
       } catch (JSONException e) {
         throw new SymbologyException(-11,
             "Failed on Matrix2Of5.isEnabled: " + e.getMessage());
       }
       return returnValue;
     }

    /**
     * <p>Length Mode
     * </p>
     */
    public class LengthMode {

      /**
       * Length 1 is the minimum length.
       */
      public static final int LENGTH_1_MINIMUM = 0;

      /**
       * Lengths 1, 2 and 3 are fixed lengths.
       */
      public static final int LENGTH_1_2_3_FIXED = 1;

      /**
       * Length 1 is the minimum and length 2 the maximum length.
       */
      public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;

    }

    /**
     * <p>Start Stop Transmit.
     * </p>
     */
    public class StartStopTransmit {

      /**
       * Regular type.
       */
      public static final int REGULAR = 0;

      /**
       * China Post type.
       */
      public static final int CHINA_POST = 1;
    }
  }

}
