package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * Outer holder for per-symbology settings classes. Each inner class reads and writes settings
 * through DcsProxy, with a fixed first byte per symbology (74 for every Code11 call, 67 for every
 * Code128 call) and a second byte that picks the setting within it. A getter and its setter must
 * use the same pair, or the value written will not be the one read back.
 */
public class Symbology {

    private String handle;

    /**
     * Code11 settings, all addressed with first byte 74. A RemoteException always becomes
     * SymbologyException code -10 and a JSONException code -11. Callers telling the two failure
     * kinds apart depend on that mapping, so new methods should keep it.
     */
    public class Code11 {
        private String symbologyHandle;

        /**
         * Package-private, so only code in this package can create one; the handle is stored as
         * given and passed unchanged to every DcsProxy call.
         */
        Code11(String h) {
            this.symbologyHandle = h;
        }

        public String getCodeMark() {
            try {
                // Item 72 is shared with setCodeMark; changing one without the other breaks the
                // round trip.
                return DcsProxy.getString(symbologyHandle, (byte) 74, (byte) 72);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getCodeMark: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getCodeMark: " + e.getMessage());
            }
        }

        /**
         * Length1 to Length3 (items 80, 81, 82) work together with the length mode in item 83. The
         * mode decides whether they are fixed lengths or a minimum and maximum, so read the mode
         * before reading the lengths.
         */
        public int getLength1() {
            try {
                return DcsProxy.getInt(symbologyHandle, (byte) 74, (byte) 80);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getLength1: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getLength1: " + e.getMessage());
            }
        }

        public int getLength2() {
            try {
                return DcsProxy.getInt(symbologyHandle, (byte) 74, (byte) 81);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getLength2: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getLength2: " + e.getMessage());
            }
        }

        public int getLength3() {
            try {
                return DcsProxy.getInt(symbologyHandle, (byte) 74, (byte) 82);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getLength3: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getLength3: " + e.getMessage());
            }
        }

        /**
         * The returned value corresponds to the LengthMode constants below (0, 1 or 2), since
         * setLengthMode accepts only that range.
         */
        public int getLengthMode() {
            try {
                return DcsProxy.getInt(symbologyHandle, (byte) 74, (byte) 83);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getLengthMode: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getLengthMode: " + e.getMessage());
            }
        }

        /**
         * The ID settings go through getIdString/setIdString rather than getString/setString. Item
         * -64 is the signed byte form of 0xC0, so a new ID item needs the same cast from a
         * negative literal.
         */
        public String getUserDefinedSymbologyId() {
            try {
                return DcsProxy.getIdString(symbologyHandle, (byte) 74, (byte) -64);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getUserDefinedSymbologyId: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getUserDefinedSymbologyId: " + e.getMessage());
            }
        }

        /**
         * The return value matches the VerifyCheckDigit constants (1 or 2), because
         * setVerifyCheckDigit rejects anything outside that range.
         */
        public int getVerifyCheckDigit() {
            try {
                return DcsProxy.getInt(symbologyHandle, (byte) 74, (byte) 76);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getVerifyCheckDigit: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getVerifyCheckDigit: " + e.getMessage());
            }
        }

        public boolean isEnabled() {
            try {
                return DcsProxy.getBoolean(symbologyHandle, (byte) 74, (byte) 64);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.isEnabled: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.isEnabled: " + e.getMessage());
            }
        }

        public boolean isTransmitCheckDigitEnabled() {
            try {
                return DcsProxy.getBoolean(symbologyHandle, (byte) 74, (byte) 84);
            } catch (RemoteException e) {
                // The message text uses "isTransmitCheckDigit" rather than the method name, so log
                // searches should use that string.
                throw new SymbologyException(-10, "Failed on Code11.isTransmitCheckDigit: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.isTransmitCheckDigit: " + e.getMessage());
            }
        }

        /**
         * Unlike the other setters, this one does no length or range check before the write, and
         * its message does not carry the "Code11." prefix.
         */
        public void setCodeMark(String c) {
            try {
                DcsProxy.setString(symbologyHandle, (byte) 74, (byte) 72, c);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on setCodeMark: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on setCodeMark: " + e.getMessage());
            }
        }

        public void setEnable(boolean e) {
            try {
                DcsProxy.setBoolean(symbologyHandle, (byte) 74, (byte) 64, e);
            } catch (RemoteException ex) {
                throw new SymbologyException(-10, "Failed on Code11.setEnable: " + ex.getMessage());
            } catch (JSONException ex) {
                throw new SymbologyException(-11, "Failed on Code11.setEnable: " + ex.getMessage());
            }
        }

        public void setLength1(int l) {
            try {
                // The range check runs before setInt, so an out-of-range value never reaches the
                // proxy. 0 and 255 are both accepted; 256 or -1 are rejected.
                DcsProxy.checkRange(l, 0, 255, "Code11.Length1");
                DcsProxy.setInt(symbologyHandle, (byte) 74, (byte) 80, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setLength1: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setLength1: " + e.getMessage());
            }
        }

        public void setLength2(int l) {
            try {
                DcsProxy.checkRange(l, 0, 255, "Code11.Length2");
                DcsProxy.setInt(symbologyHandle, (byte) 74, (byte) 81, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setLength2: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setLength2: " + e.getMessage());
            }
        }

        public void setLength3(int l) {
            try {
                DcsProxy.checkRange(l, 0, 255, "Code11.Length3");
                DcsProxy.setInt(symbologyHandle, (byte) 74, (byte) 82, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setLength3: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setLength3: " + e.getMessage());
            }
        }

        /**
         * Accepts 0 to 2, the same span as the LengthMode constants. A new mode needs both a
         * constant and a wider bound here.
         */
        public void setLengthMode(int l) {
            try {
                DcsProxy.checkRange(l, 0, 2, "Code11.LengthMode");
                DcsProxy.setInt(symbologyHandle, (byte) 74, (byte) 83, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setLengthMode: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setLengthMode: " + e.getMessage());
            }
        }

        public void setTransmitCheckDigitEnable(boolean td) {
            try {
                DcsProxy.setBoolean(symbologyHandle, (byte) 74, (byte) 84, td);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setTransmitCheckDigit: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setTransmitCheckDigit: " + e.getMessage());
            }
        }

        public void setUserDefinedSymbologyId(String symbpology) {
            try {
                // Allows 0 to 4 characters, so an empty ID passes the check. The check is done
                // before the write, so a five-character ID is rejected without changing the stored
                // value.
                DcsProxy.checkLength(symbpology, 0, 4, "Code11.UserDefinedSymbologyId");
                DcsProxy.setIdString(symbologyHandle, (byte) 74, (byte) -64, symbpology);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setUserDefinedSymbologyId: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setUserDefinedSymbologyId: " + e.getMessage());
            }
        }

        /**
         * The range here is 1 to 2, so there is no zero value. This setter cannot switch
         * verification off, unlike Code128.setVerifyCheckDigit, which takes 0.
         */
        public void setVerifyCheckDigit(int length) {
            try {
                DcsProxy.checkRange(length, 1, 2, "Code11.VerifyCheckDigit");
                DcsProxy.setInt(symbologyHandle, (byte) 74, (byte) 76, length);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setVerifyCheckDigit: " + e.getMessage());
            } catch (JSONException ex) {
                throw new SymbologyException(-11, "Failed on Code11.setVerifyCheckDigit: " + ex.getMessage());
            }
        }

        /**
         * Values for setVerifyCheckDigit; they must stay within its checked range of 1 to 2.
         */
        public class VerifyCheckDigit {
            public static final int ONE_DIGIT = 1;
            public static final int TOW_DIGITS = 2;
        }

        /**
         * Values for setLengthMode. The numeric order differs from the declaration order: fixed is
         * 1, minimum is 0 and minimum/maximum is 2.
         */
        public class LengthMode {
            public static final int LENGTH_1_2_3_FIXED = 1;
            public static final int LENGTH_1_MINIMUM = 0;
            public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
        }
    }

    /**
     * Code128 settings, all addressed with first byte 67, with the same -10 and -11 exception
     * mapping as Code11. The class offers setters only, so there is no read-back here.
     */
    public class Code128 {
        protected String handle;

        public void setCode128CodeMark(String mark) {
            try {
                DcsProxy.setString(this.handle, (byte) 67, (byte) 72, mark);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setCode128CodeMark: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code128.setCode128CodeMark: " + e.getMessage());
            }
        }

        /**
         * Two separate ID slots exist: item -64 for Code128 and item -63 for GS1-128. Both are
         * limited to 0 to 4 characters.
         */
        public void setCode128UserDefinedSymbologyId(String id2) {
            try {
                DcsProxy.checkLength(id2, 0, 4, "Code128.Code128UserDefSymId");
                DcsProxy.setIdString(this.handle, (byte) 67, (byte) -64, id2);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setCode128UserDefinedSymbologyId: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code128.setCode128UserDefinedSymbologyId: " + e.getMessage());
            }
        }

        /**
         * This boolean (item 91) and the int set by setISBTConcatTrans (item 90) are distinct
         * items, so setting one does not change the other.
         */
        public void setConcatenateISBTCodesEnable(boolean enable) {
            try {
                DcsProxy.setBoolean(this.handle, (byte) 67, (byte) 91, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setConcatenateISBTCodes: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code128.setConcatenateISBTCodes: " + e.getMessage());
            }
        }

        public void setEnable(boolean e) {
            try {
                DcsProxy.setBoolean(this.handle, (byte) 67, (byte) 64, e);
            } catch (RemoteException e1) {
                throw new SymbologyException(-10, "Failed on Code128.setEnable: " + e1.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setEnable: " + e2.getMessage());
            }
        }

        public void setFnc1Conversion(String s) {
            try {
                DcsProxy.setString(this.handle, (byte) 67, (byte) 89, s);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setFnc1Conversion: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setFnc1Conversion: " + e2.getMessage());
            }
        }

        public void setGS1_128CodeMark(String mark) {
            try {
                DcsProxy.setString(this.handle, (byte) 67, (byte) 73, mark);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGS1_128CodeMark: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setGS1_128CodeMark: " + e2.getMessage());
            }
        }

        public void setGS1_128Enable(boolean enable) {
            try {
                DcsProxy.setBoolean(this.handle, (byte) 67, (byte) 66, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGS1_128: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setGS1_128: " + e2.getMessage());
            }
        }

        public void setGS1_128IdentifierEnable(boolean enable) {
            try {
                DcsProxy.setBoolean(this.handle, (byte) 67, (byte) 88, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGS1_128Identifier: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setGS1_128Identifier: " + e2.getMessage());
            }
        }

        public void setGS1_128UserDefinedSymbologyId(String id2) {
            try {
                DcsProxy.checkLength(id2, 0, 4, "Code128.GS1_128UserDefinedSymbologyId");
                DcsProxy.setIdString(this.handle, (byte) 67, (byte) -63, id2);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGS1_128UserDefinedSymbologyId: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code128.setGS1_128UserDefinedSymbologyId: " + e.getMessage());
            }
        }

        public void setGTINcompliantEnable(boolean enable) {
            try {
                DcsProxy.setBoolean(this.handle, (byte) 67, (byte) 96, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGTINcompliant: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setGTINcompliant: " + e2.getMessage());
            }
        }

        public void setISBT128Enable(boolean enable) {
            try {
                DcsProxy.setBoolean(this.handle, (byte) 67, (byte) 65, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setISBT128: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setISBT128: " + e2.getMessage());
            }
        }

        /**
         * Accepts 0 to 2, matching the ISBTConcatTrans constants, where 0 means disabled.
         */
        public void setISBTConcatTrans(int r) {
            try {
                DcsProxy.checkRange(r, 0, 2, "Code128.IsbtConcat_Trans_");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 90, r);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setISBTConcatTrans: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setISBTConcatTrans: " + e2.getMessage());
            }
        }

        /**
         * Same 0 to 255 bounds as Code11, but with first byte 67, so Code11 and Code128 lengths
         * are stored separately.
         */
        public void setLength1(int l) {
            try {
                DcsProxy.checkRange(l, 0, 255, "Code128.Length1");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 80, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setLength1: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setLength1: " + e2.getMessage());
            }
        }

        public void setLength2(int l) {
            try {
                DcsProxy.checkRange(l, 0, 255, "Code128.Length2");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 81, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setLength2: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setLength2: " + e2.getMessage());
            }
        }

        public void setLength3(int l) {
            try {
                DcsProxy.checkRange(l, 0, 255, "Code128.Length3");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 82, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setLength3: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setLength3: " + e2.getMessage());
            }
        }

        public void setLengthMode(int r) {
            try {
                DcsProxy.checkRange(r, 0, 2, "Code128.LengthMode");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 83, r);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setLengthMode: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setLengthMode: " + e2.getMessage());
            }
        }

        /**
         * Accepts 0 to 2. In ReaderTolerance, 0 is HIGH and 2 is LOW, so a larger number means
         * lower tolerance.
         */
        public void setReaderTolerance(int r) {
            try {
                DcsProxy.checkRange(r, 0, 2, "Code128.ReaderTolerance");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 79, r);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setReaderTolerance: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setReaderTolerance: " + e2.getMessage());
            }
        }

        /**
         * Accepts only 0 or 1, matching ReadingRange NORMAL and EXTENDED.
         */
        public void setReadingRange(int r) {
            try {
                DcsProxy.checkRange(r, 0, 1, "Code128.ReadingRange");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 71, r);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setReadingRange: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setReadingRange: " + e2.getMessage());
            }
        }

        /**
         * Uses an int item (67, 67) limited to 0 or 1, not a boolean, so it must be passed the
         * UnconventionalGS1With128 constants rather than true or false.
         */
        public void setUnconventionalGS1With128(int e) {
            try {
                DcsProxy.checkRange(e, 0, 1, "Code128.UnconventionalGS1With128");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 67, e);
            } catch (RemoteException e1) {
                throw new SymbologyException(-10, "Failed on Code128.setUnconventionalGS1With128: " + e1.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setUnconventionalGS1With128: " + e2.getMessage());
            }
        }

        /**
         * Accepts 0 or 1; 0 turns verification off. This differs from Code11, whose check-digit
         * setting starts at 1.
         */
        public void setVerifyCheckDigit(int r) {
            try {
                DcsProxy.checkRange(r, 0, 1, "Code128.VerifyCheckDigit");
                DcsProxy.setInt(this.handle, (byte) 67, (byte) 76, r);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setVerifyCheckDigit: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setVerifyCheckDigit: " + e2.getMessage());
            }
        }

        public class UnconventionalGS1With128 {
            public static final int DISABLE = 0;
            public static final int ENABLE = 1;
        }

        public class VerifyCheckDigit {
            public static final int DISABLE = 0;
            public static final int FRENCH_CIP = 1;
        }

        public class ReadingRange {
            public static final int EXTENDED = 1;
            public static final int NORMAL = 0;
        }

        public class ISBTConcatTrans {
            public static final int CONCATENATED_CODES = 1;
            public static final int CONCAT_OR_SINGLE_CODES = 2;
            public static final int DISABLE = 0;
        }

        /**
         * The values run against the naming order: HIGH is 0 and LOW is 2.
         */
        public class ReaderTolerance {
            public static final int HIGH = 0;
            public static final int LOW = 2;
            public static final int MEDIUM = 1;
        }

        public class LengthMode {
            public static final int LENGTH_1_2_3_FIXED = 1;
            public static final int LENGTH_1_MINIMUM = 0;
            public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
        }
    }


}
