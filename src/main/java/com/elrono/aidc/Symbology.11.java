package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

// Code93 settings of Symbology: getters and setters for Code 93 barcode options, with errors
// from the device service reported as SymbologyException.
public class Symbology {
    private String handle;

    /**
     * Every accessor here addresses a setting by the fixed group byte 65 plus a per-setting byte,
     * so each getter and setter pair must use the same two bytes.
     */
    public class Code93 {
        private String deviceId;

        /**
         * Package-private so instances come only from inside the package, bound to one device for
         * their lifetime.
         */
        Code93(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getCodeMark() {
            try {
                return DcsProxy.getCharacterValue(deviceId, (byte) 65, (byte) 72);
            } catch (android.os.RemoteException re) {
                // Code -10 marks a failed remote call to the device service and -11 a JSON error
                // in the reply or request; callers see only the unchecked SymbologyException.
                throw new SymbologyException(-10, "Failed on Code93.getCodeMark:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.getCodeMark: " + je.getMessage());
            }
        }

        public void setCodeMark(String s) {
            try {
                // No length or null check is made before sending, unlike the string setter below;
                // any constraint on the mark is left to the service.
                DcsProxy.setOneCharacter(deviceId, (byte) 65, (byte) 72, s);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.setCodeMark:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.setCodeMark: " + je.getMessage());
            }
        }

        public int getLength1() {
            try {
                return DcsProxy.getIntegerValue(deviceId, (byte) 65, (byte) 80);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.getLength1:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.getLength1: " + je.getMessage());
            }
        }

        public void setLength1(int i) {
            try {
                // Length1 is limited to 0..255, the range checked here; the value is rejected
                // locally rather than sent and refused by the service.
                DcsProxy.validateIntAttribute(i, 0, 255, "Code93.Length1");
                DcsProxy.setIntegerValue(deviceId, (byte) 65, (byte) 80, i);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.setLength1:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.setLength1: " + je.getMessage());
            }
        }

        public int getLength2() {
            try {
                return DcsProxy.getIntegerValue(deviceId, (byte) 65, (byte) 81);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.getLength2:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.getLength2: " + je.getMessage());
            }
        }

        public void setLength2(int i) {
            try {
                // Same 0..255 range as Length1; how Length2 is used depends on the current length
                // mode, which this setter does not check.
                DcsProxy.validateIntAttribute(i, 0, 255, "Code93.Length2");
                DcsProxy.setIntegerValue(deviceId, (byte) 65, (byte) 81, i);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.setLength2:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.setLength2: " + je.getMessage());
            }
        }

        public int getLength3() {
            try {
                return DcsProxy.getIntegerValue(deviceId, (byte) 65, (byte) 82);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.getLength3:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.getLength3: " + je.getMessage());
            }
        }

        public void setLength3(int i) {
            try {
                // Same 0..255 range; Length3 only joins Length1 and Length2 as a fixed length
                // under LENGTH_1_2_3_FIXED, but it is stored regardless of mode.
                DcsProxy.validateIntAttribute(i, 0, 255, "Code93.Length3");
                DcsProxy.setIntegerValue(deviceId, (byte) 65, (byte) 82, i);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.setLength3:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.setLength3: " + je.getMessage());
            }
        }

        public int getLengthMode() {
            try {
                return DcsProxy.getIntegerValue(deviceId, (byte) 65, (byte) 83);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.getLengthMode:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.getLengthMode: " + je.getMessage());
            }
        }

        public void setLengthMode(int i) {
            try {
                // Only 0, 1 and 2 pass, matching the LengthMode constants; an out-of-range value
                // is rejected here before anything reaches the device service.
                DcsProxy.validateIntAttribute(i, 0, 2, "Code93.LengthMode");
                DcsProxy.setIntegerValue(deviceId, (byte) 65, (byte) 83, i);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.setLengthMode:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.setLengthMode: " + je.getMessage());
            }
        }

        public String getUserDefinedSymbologyId() {
            try {
                // The second byte is -64 as a Java signed byte, which is 0xC0 when read as
                // unsigned; it must stay identical in the getter and setter.
                return DcsProxy.getStringValue(deviceId, (byte) 65, (byte) -64);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.getUserDefinedSymbologyId:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.getUserDefinedSymbologyId: " + je.getMessage());
            }
        }

        public void setUserDefinedSymbologyId(String value) {
            try {
                // Allows 0 to 4 characters, so an empty string passes this check; whether null
                // passes depends on validateStringLength.
                DcsProxy.validateStringLength(value, 0, 4, "Code93.UserDefinedSymbologyId");
                DcsProxy.setStringValue(deviceId, (byte) 65, (byte) -64, value);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.setUserDefinedSymbologyId:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.setUserDefinedSymbologyId: " + je.getMessage());
            }
        }

        public boolean isEnabled() {
            try {
                return DcsProxy.getBooleanValue(deviceId, (byte) 65, (byte) 64);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.isEnabled:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.isEnabled: " + je.getMessage());
            }
        }

        public void setEnable(boolean b) {
            try {
                // Enable and disable use the same byte 64 as isEnabled; a change here must be made
                // in both.
                DcsProxy.setBooleanValue(deviceId, (byte) 65, (byte) 64, b);
            } catch (android.os.RemoteException re) {
                throw new SymbologyException(-10, "Failed on Code93.setEnable:" + re.getMessage());
            } catch(JSONException je) {
                throw new SymbologyException(-11, "Failed on Code93.setEnable: " + je.getMessage());
            }
        }

        /**
         * Names for the values accepted by setLengthMode, whose range check (0 to 2) matches these
         * three constants; a new mode needs both updated together.
         */
        public class LengthMode {
            public static final int LENGTH_1_MINIMUM = 0;
            public static final int LENGTH_1_2_3_FIXED = 1;
            public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
        }
    }
}
