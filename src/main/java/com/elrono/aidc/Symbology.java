package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * Symbology settings for 1D, 2D and postal symbologies.
 */
public class Symbology {
    /** Key passed to every DcsProxy call. */
    private String handle;
    
    /** Config options for Codabar symbology. */
    public final Codabar codabar;
    /** Config options for CodablockA symbology. */
    public final CodablockA codablockA;
    /** Config options for CodablockF symbology. */
    public final CodablockF codablockF;
    /** Config options for Code11 symbology. */
    public final Code11 code11;
    /** Config options for Code128 symbology. */
    public final Code128 code128;
    /** Config options for Standard2of5 symbology. */
    public final Standard2Of5 standard2Of5;
    /** Config options for Code39 symbology. */
    public final Code39 code39;
    /** Config options for Code93 symbology. */
    public final Code93 code93;
    /** Config options for Datamatrix symbology. */
    public final Datamatrix datamatrix;
    /** Config options for Interleaved2Of5 symbology. */
    public final Interleaved2Of5 interleaved2Of5;
    /** Config options for Matrix2Of5 symbology. */
    public final Matrix2Of5 matrix2Of5;
    /** Config options for Maxicode symbology. */
    public final Maxicode maxicode;
    /** Config options for MicroPDF417 symbology. */
    public final MicroPdf417 microPdf417;
    /** Config options for MSI symbology. */
    public final Msi msi;
    /** Config options for PDF417 symbology. */
    public final Pdf417 pdf417;
    /** Config options for Plessey symbology. */
    public final Plessey plessey;
    /** Config options for QRCode symbology. */
    public final QrCode qrCode;
    /** Config options for GS1 DataBar OmniDirectional symbology. */
    public final Gs1DataBarOmniDirectional gs1DataBarOmniDirectional;
    /** Config options for GS1 DataBar Expanded symbology. */
    public final Gs1DataBarExpanded gs1DataBarExpanded;
    /** Config options for GS1 DataBar Limited symbology. */
    public final Gs1DataBarLimited gs1DataBarLimited;
    /** Config options for Telepen symbology. */
    public final Telepen telepen;
    /** Config options for GS1 Composite symbology. */
    public final Gs1Composite gs1Composite;
    /** Config options for EAN UPC symbology. */
    public final EanUpc eanUpc;
    /** Config options for Australian Postal symbology. */
    public final AustralianPost australianPost;
    /** Config options for AZTEC symbology. */
    public final Aztec aztec;
    /** Config options for BPO symbology. */
    public final Bpo bpo;
    /** Config options for Canadian Postal symbology. */
    public final CanadaPost canadaPost;
    /** Config options for Dutch Postal symbology. */
    public final DutchPost dutchPost;
    /** Config options for Infomail symbology. */
    public final Infomail infomail;
    /** Config options for Intelligent Mail Barcode symbology. */
    public final IntelligentMail intelligentMail;
    /** Config options for Japanese Postal symbology. */
    public final JapanPost japanPost;
    /** Config options for Planet Postal symbology. */
    public final Planet planet;
    /** Config options for Postnet Postal symbology. */
    public final Postnet postnet;
    /** Config options for Sweden Postal symbology. */
    public final SwedenPost swedenPost;
    /** Config options for Tlc39 symbology. */
    public final Tlc39 tlc39;
    /** Config options for Han Xin symbology. */
    public final HanXin hanXin;
    
    /**
     * Every nested settings object gets the same handle, so all of them address the same device
     * session as this Symbology.
     */
    Symbology(String handle) {
        // The handle is stored before the nested objects are built because each constructor below
        // reads this.handle.
        this.handle = handle;
        
        // The nested classes are inner (non-static) classes, so each instance is tied to this
        // Symbology; they keep their own copy of the key rather than reading the outer field.
        codabar = new Codabar(this.handle);
        codablockA = new CodablockA(this.handle);
        codablockF = new CodablockF(this.handle);
        code11 = new Code11(this.handle);
        code128 = new Code128(this.handle);
        standard2Of5 = new Standard2Of5(this.handle);
        code39 = new Code39(this.handle);
        code93 = new Code93(this.handle);
        datamatrix = new Datamatrix(this.handle);
        interleaved2Of5 = new Interleaved2Of5(this.handle);
        matrix2Of5 = new Matrix2Of5(this.handle);
        maxicode = new Maxicode(this.handle);
        microPdf417 = new MicroPdf417(this.handle);
        msi = new Msi(this.handle);
        pdf417 = new Pdf417(this.handle);
        plessey = new Plessey(this.handle);
        qrCode = new QrCode(this.handle);
        gs1DataBarOmniDirectional = new Gs1DataBarOmniDirectional(this.handle);
        gs1DataBarExpanded = new Gs1DataBarExpanded(this.handle);
        gs1DataBarLimited = new Gs1DataBarLimited(this.handle);
        telepen = new Telepen(this.handle);
        gs1Composite = new Gs1Composite(this.handle);
        eanUpc = new EanUpc(this.handle);
        australianPost = new AustralianPost(this.handle);
        aztec = new Aztec(this.handle);
        bpo = new Bpo(this.handle);
        canadaPost = new CanadaPost(this.handle);
        dutchPost = new DutchPost(this.handle);
        infomail = new Infomail(this.handle);
        intelligentMail = new IntelligentMail(this.handle);
        japanPost = new JapanPost(this.handle);
        planet = new Planet(this.handle);
        postnet = new Postnet(this.handle);
        swedenPost = new SwedenPost(this.handle);
        tlc39 = new Tlc39(this.handle);
        hanXin = new HanXin(this.handle);
    }

    /**
     * Resets the Symbology properties to the factory defaults.
     * 
     * @throws SymbologyException if failed to reset to factory default. 
     */
    public void ResetFactoryDefault() {
        try {
            // The first byte selects the target and the second the command; unlike the setters in
            // the nested classes, this sends a bare command with no value.
            DcsProxy.setControlCommand(handle, (byte) 0x40, (byte) 0x06);
        } catch (SymbologyException exp) {
            // A SymbologyException raised inside the call is rewrapped with code -10 and the
            // original message appended, so callers see one exception type with this method's name
            // in the message.
            throw new SymbologyException(-10, "Failed on ResetFactoryDefault: "+ exp.getMessage());
        } catch (Exception exp) {
            // Any other failure, including runtime exceptions, becomes code -11. This catch must
            // stay after the SymbologyException catch, or Java rejects the earlier catch as
            // unreachable.
            throw new SymbologyException(-11, "Failed on ResetFactoryDefault: "+ exp.getMessage());
        }
    }
    
    /**
     * Settings for the Han Xin symbology.
     */
    public class HanXin {
        /**
         * Key passed to every DcsProxy call for Han Xin; it is set once in the constructor.
         */
        private String deviceKey;

        HanXin(String key) {
            deviceKey = key;
        }
        
        /**
         * Gets the Code mark specification of Han Xin symbology.
         * 
         * @return the code mark of Han Xin symbology.
         * 
         * @throws SymbologyException if failed to get the code mark.
         */
        public String getCodeMark(){
            try {
                // 0x5a is the symbology byte shared by every Han Xin accessor; 0x48 is the code
                // mark setting, the same byte used by the other symbology classes.
                return DcsProxy.getCharacterValue(deviceKey, (byte) 0x5a, (byte) 0x48);
            } catch (RemoteException exp) {
                // Remote call failures map to code -10 and JSON failures to -11, the same split
                // every accessor in this file uses.
                throw new SymbologyException(-10, "Failed on HanXin.getCodeMark:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on HanXin.getCodeMark: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets the User Defined ID Name specified for HanXin symbology.
         * 
         * @return the User Defined ID Name specified for HanXin symbology.
         * 
         * @throws SymbologyException if failed to get the user defined symbology id.
         */
        public String getUserDefinedSymbologyId(){
            try {
                // A getter and its setter must use the same byte pair; here 0x5a with 0xc0 matches
                // setUserDefinedSymbologyId.
                return DcsProxy.getStringValue(deviceKey, (byte) 0x5a, (byte) 0xc0);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on HanXin.getUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on HanXin.getUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets whether the HanXin symbology is enabled.
         * 
         * @return true if the symbology is enabled, otherwise false.
         * 
         * @throws SymbologyException if failed to check the HanXin symbology enabled or not.
         */
        public boolean isEnabled() {
            try {
                // 0x40 is the enable setting for every symbology class here; isEnabled and
                // setEnable must keep the same pair.
                return DcsProxy.getBooleanValue(deviceKey, (byte) 0x5a, (byte) 0x40);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on HanXin.isEnabled:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on HanXin.isEnabled: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the code mark specification of HanXin symbology. 
         * 
         * @param value Specifies the code mark specification of HanXin symbology.
         * 
         * @throws SymbologyException if failed to set the value of code mark.
         */
        public void setCodeMark(String value) {
            try {
                // No length or format check is made here; the value goes to DcsProxy as given.
                DcsProxy.setOneCharacter(deviceKey, (byte) 0x5a, (byte) 0x48, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on HanXin.setCodeMark:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on HanXin.setCodeMark: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to enable/disable acceptance for HanXin symbology.
         * 
         * @param value true to enable the HanXin symbology, false to disable it.
         * 
         * @throws SymbologyException if failed to set enable or disable value.
         */
        public void setEnable(boolean value){
            try {
                // Writes the same pair that isEnabled reads, so the two stay consistent.
                DcsProxy.setBooleanValue(deviceKey, (byte) 0x5a, (byte) 0x40, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on HanXin.setEnable:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on HanXin.setEnable: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the user defined id of Hanxin symbology.
         * 
         * @param value Specifies the user defined id of HanXin symbology.
         * 
         * @throws SymbologyException if failed to set the user defined symbology id.
         */
        public void setUserDefinedSymbologyId(String value) {
            try {
                // The length check runs before the write, so if it throws, nothing is sent to the
                // device. Lengths from 0 to 4 are the bounds passed here, which allows an empty
                // string.
                DcsProxy.validateStringLength(value, 0, 0x4, "HanXin.UserDefinedSymbologyId");
                // 0xc0 is the setting byte used for the user defined id in every symbology class
                // here; only the first byte differs between classes.
                DcsProxy.setStringValue(deviceKey, (byte) 0x5a, (byte) 0xc0, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on HanXin.setUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on HanXin.setUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
    }
    
    /**
     * Settings for the TLC39 symbology.
     */
    public class Tlc39 {
        /**
         * Key passed to every DcsProxy call for Tlc39; it is set once in the constructor.
         */
        private String deviceKey;

        Tlc39(String key) {
            deviceKey = key;
        }
        
        /**
         * Gets the Code mark specification of Tlc39 symbology.
         * 
         * @return the code mark of Tlc39 symbology.
         * 
         * @throws SymbologyException if failed to get the code mark.
         */
        public String getCodeMark(){
            try {
                // 0x4e is the symbology byte shared by every Tlc39 accessor; changing it in one
                // method alone would send that setting to another symbology.
                return DcsProxy.getCharacterValue(deviceKey, (byte) 0x4e, (byte) 0x48);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Tlc39.getCodeMark:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.getCodeMark: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets the ECI security value of Tlc39 symbology.
         * 
         * @return the ECI security value of Tlc39 symbology.
         * 
         * @throws SymbologyException if failed to get ECI security value of Tlc39 symbology.
         */
        public int getECISecurity(){
            try {
                // The value comes back as an int and is not range checked on read; only
                // setECISecurity checks the 0 to 100 bounds.
                return DcsProxy.getIntegerValue(deviceKey, (byte) 0x4e, (byte) 0x47);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Tlc39.getECISecurity:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.getECISecurity: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets the User Defined ID Name specified for Tlc39 symbology.
         * 
         * @return the User Defined ID Name specified for Tlc39 symbology.
         * 
         * @throws SymbologyException if failed to get the user defined symbology id.
         */
        public String getUserDefinedSymbologyId(){
            try {
                return DcsProxy.getStringValue(deviceKey, (byte) 0x4e, (byte) 0xc0);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Tlc39.getUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.getUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets whether the Tlc39 symbology is enabled.
         * 
         * @return true if the symbology is enabled, otherwise false.
         * 
         * @throws SymbologyException if failed to check the Tlc39 symbology enabled or not.
         */
        public boolean isEnabled() {
            try {
                return DcsProxy.getBooleanValue(deviceKey, (byte) 0x4e, (byte) 0x40);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Tlc39.isEnabled:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.isEnabled: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets whether the Tlc39 symbology transmits in Linear only transmission mode.
         * 
         * @return true if linear only transmission mode is enabled, otherwise false.
         * 
         * @throws SymbologyException if failed to check the Tlc39 symbology enabled to transmit or not.
         */
        public boolean isLinearOnlyXmitModeEnabled() {
            try {
                // 0x44 is the linear only transmission setting; setLinearOnlyXmitModeEnable writes
                // the same pair.
                return DcsProxy.getBooleanValue(deviceKey, (byte) 0x4e, (byte) 0x44);
            } catch (RemoteException exp) {
                // The message names isLinearOnlyXmitMode rather than the method name, so search
                // logs for that text.
                throw new SymbologyException(-10, "Failed on Tlc39.isLinearOnlyXmitMode:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.isLinearOnlyXmitMode: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the code mark specification of Tlc39 symbology. 
         * 
         * @param value Specifies the code mark specification of Tlc39 symbology.
         * 
         * @throws SymbologyException if failed to set the value of code mark.
         */
        public void setCodeMark(String value) {
            try {
                // No check is made on the code mark before it is sent.
                DcsProxy.setOneCharacter(deviceKey, (byte) 0x4e, (byte) 0x48, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Tlc39.setCodeMark:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.setCodeMark: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the ECI security value of Tlc39 symbology; the value is
         * checked against the range 0 to 100.
         * 
         * @param value Specifies the ECI security value of Tlc39 symbology.
         * 
         * @throws SymbologyException if failed to set the ECI security value.
         */
        public void setECISecurity(int value) {
            try {
                // The range check comes before the write, so if it throws, nothing is sent. Both
                // bounds, 0 and 100, are the inclusive limits passed here.
                DcsProxy.validateIntAttribute(value, 0, 100, "Tlc39.ECISecurity");
                // Reads and writes of ECI security use the same pair 0x4e and 0x47, so a value set
                // here is what getECISecurity returns.
                DcsProxy.setIntegerValue(deviceKey, (byte) 0x4e, (byte) 0x47, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Tlc39.setECISecurity:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.setECISecurity: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to enable/disable acceptance for Tlc39 symbology.
         * 
         * @param value true to enable the Tlc39 symbology, false to disable it.
         * 
         * @throws SymbologyException if failed to set enable or disable value.
         */
        public void setEnable(boolean value){
            try {
                // Same pair that isEnabled reads.
                DcsProxy.setBooleanValue(deviceKey, (byte) 0x4e, (byte) 0x40, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Tlc39.setEnable:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.setEnable: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to enable/disable Linear only transmission mode for Tlc39 symbology.
         * 
         * @param value true to enable linear only transmission mode for Tlc39 symbology, false to disable it.
         * 
         * @throws SymbologyException if failed to set enable or disable value.
         */
        public void setLinearOnlyXmitModeEnable(boolean value) {
            try {
                // Same pair that isLinearOnlyXmitModeEnabled reads.
                DcsProxy.setBooleanValue(deviceKey, (byte) 0x4e, (byte) 0x44, value);
            } catch (RemoteException exp) {
                // The message names setLinearOnlyXmitMode, not the full method name.
                throw new SymbologyException(-10, "Failed on Tlc39.setLinearOnlyXmitMode:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.setLinearOnlyXmitMode: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the user defined id of Tlc39 symbology.
         * 
         * @param value Specifies the user defined id of Tlc39 symbology.
         * 
         * @throws SymbologyException if failed to set the user defined symbology id.
         */
        public void setUserDefinedSymbologyId(String value) {
            try {
                // Same 0 to 4 length check as the other symbologies; it must stay ahead of the
                // write so that a rejected value never reaches the device.
                DcsProxy.validateStringLength(value, 0, 0x4, "Tlc39.UserDefinedSymbologyId");
                DcsProxy.setStringValue(deviceKey, (byte) 0x4e, (byte) 0xc0, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Tlc39.setUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Tlc39.setUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
    }
    
    /**
     * Settings for the Swedish Post symbology.
     */
    public class SwedenPost {
        /**
         * Key passed to every DcsProxy call for SwedenPost; it is set once in the constructor.
         */
        private String deviceKey;

        SwedenPost(String key) {
            deviceKey = key;
        }
        
        /**
         * Gets the Code mark specification of SwedenPost symbology.
         * 
         * @return the code mark of SwedenPost symbology.
         * 
         * @throws SymbologyException if failed to get the code mark.
         */
        public String getCodeMark(){
            try {
                // 0x37 is the symbology byte shared by every SwedenPost accessor.
                return DcsProxy.getCharacterValue(deviceKey, (byte) 0x37, (byte) 0x48);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on SwedenPost.getCodeMark:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on SwedenPost.getCodeMark: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets the User Defined ID Name specified for SwedenPost symbology.
         * 
         * @return the User Defined ID Name specified for SwedenPost symbology.
         * 
         * @throws SymbologyException if failed to get the user defined symbology id.
         */
        public String getUserDefinedSymbologyId(){
            try {
                // Reads the same pair that setUserDefinedSymbologyId writes.
                return DcsProxy.getStringValue(deviceKey, (byte) 0x37, (byte) 0xc0);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on SwedenPost.getUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on SwedenPost.getUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets whether the SwedenPost symbology is enabled.
         * 
         * @return true if the symbology is enabled, otherwise false.
         * 
         * @throws SymbologyException if failed to check the SwedenPost symbology enabled or not.
         */
        public boolean isEnabled() {
            try {
                // Same enable setting byte 0x40 as the other classes, under the SwedenPost byte.
                return DcsProxy.getBooleanValue(deviceKey, (byte) 0x37, (byte) 0x40);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on SwedenPost.isEnabled:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on SwedenPost.isEnabled: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the code mark specification of SwedenPost symbology. 
         * 
         * @param value Specifies the code mark specification of SwedenPost symbology.
         * 
         * @throws SymbologyException if failed to set the value of code mark.
         */
        public void setCodeMark(String value) {
            try {
                // No check is made on the code mark before it is sent.
                DcsProxy.setOneCharacter(deviceKey, (byte) 0x37, (byte) 0x48, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on SwedenPost.setCodeMark:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on SwedenPost.setCodeMark: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to enable/disable acceptance for SwedenPost symbology.
         * 
         * @param value true to enable the SwedenPost symbology, false to disable it.
         * 
         * @throws SymbologyException if failed to set enable or disable value.
         */
        public void setEnable(boolean value){
            try {
                // Same pair that isEnabled reads.
                DcsProxy.setBooleanValue(deviceKey, (byte) 0x37, (byte) 0x40, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on SwedenPost.setEnable:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on SwedenPost.setEnable: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the user defined id of Swedenpost symbology.
         * 
         * @param value Specifies the user defined id of SwedenPost symbology.
         * 
         * @throws SymbologyException if failed to set the user defined symbology id.
         */
        public void setUserDefinedSymbologyId(String value) {
            try {
                // Checked before the write, like the other user defined id setters; the bounds are
                // 0 and 4.
                DcsProxy.validateStringLength(value, 0, 0x4, "SwedenPost.UserDefinedSymbologyId");
                DcsProxy.setStringValue(deviceKey, (byte) 0x37, (byte) 0xc0, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on SwedenPost.setUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on SwedenPost.setUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
    }
    
    /**
     * Settings for the POSTNET symbology.
     */
    public class Postnet {
        /**
         * Key passed to every DcsProxy call for Postnet; it is set once in the constructor.
         */
        private String deviceKey;

        Postnet(String key) {
            deviceKey = key;
        }
        
        /**
         * Gets the Code mark specification of POSTNET symbology.
         * 
         * @return the code mark of POSTNET symbology.
         * 
         * @throws SymbologyException if failed to get the code mark.
         */
        public String getCodeMark(){
            try {
                // 0x30 is the symbology byte shared by every Postnet accessor.
                return DcsProxy.getCharacterValue(deviceKey, (byte) 0x30, (byte) 0x48);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Postnet.getCodeMark:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.getCodeMark: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets the User Defined ID Name specified for POSTNET symbology.
         * 
         * @return the User Defined ID Name specified for POSTNET symbology.
         * 
         * @throws SymbologyException if failed to get the user defined symbology id.
         */
        public String getUserDefinedSymbologyId(){
            try {
                // Reads the same pair that setUserDefinedSymbologyId writes.
                return DcsProxy.getStringValue(deviceKey, (byte) 0x30, (byte) 0xc0);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Postnet.getUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.getUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets whether the POSTNET symbology is enabled.
         * 
         * @return true if the symbology is enabled, otherwise false.
         * 
         * @throws SymbologyException if failed to check the POSTNET symbology enabled or not.
         */
        public boolean isEnabled() {
            try {
                // Same enable setting byte 0x40 as the other classes, under the Postnet byte.
                return DcsProxy.getBooleanValue(deviceKey, (byte) 0x30, (byte) 0x40);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Postnet.isEnabled:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.isEnabled: "+ exp.getMessage());
            }
        }
        
        /**
         * Gets whether the check digit of the POSTNET symbology is transmitted.
         * 
         * @return true if the transmision of check digit is enabled, otherwise false.
         * 
         * @throws SymbologyException if failed to get the transmission of check digit enable or not.
         */
        public boolean isTransmitCheckDigitEnabled() {
            try {
                // 0x54 is the transmit check digit setting; setTransmitCheckDigitEnable writes the
                // same pair.
                return DcsProxy.getBooleanValue(deviceKey, (byte) 0x30, (byte) 0x54);
            } catch (RemoteException exp) {
                // The message names isTransmitCheckDigit rather than the method name.
                throw new SymbologyException(-10, "Failed on Postnet.isTransmitCheckDigit:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.isTransmitCheckDigit: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the code mark specification of POSTNET symbology. 
         * 
         * @param value Specifies the code mark specification of POSTNET symbology.
         * 
         * @throws SymbologyException if failed to set the value of code mark.
         */
        public void setCodeMark(String value) {
            try {
                // No check is made on the code mark before it is sent.
                DcsProxy.setOneCharacter(deviceKey, (byte) 0x30, (byte) 0x48, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Postnet.setCodeMark:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.setCodeMark: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to enable/disable acceptance for POSTNET symbology.
         * 
         * @param value true to enable the POSTNET symbology, false to disable it.
         * 
         * @throws SymbologyException if failed to set enable or disable value.
         */
        public void setEnable(boolean value){
            try {
                // Same pair that isEnabled reads.
                DcsProxy.setBooleanValue(deviceKey, (byte) 0x30, (byte) 0x40, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Postnet.setEnable:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.setEnable: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to enable/disable transmission of the check digit for POSTNET symbology.
         * 
         * @param value true to transmit the check digit in POSTNET symbology, false otherwise.
         * 
         * @throws SymbologyException if failed to set enable or disable value.
         */
        public void setTransmitCheckDigitEnable(boolean value){
            try {
                // Same pair that isTransmitCheckDigitEnabled reads.
                DcsProxy.setBooleanValue(deviceKey, (byte) 0x30, (byte) 0x54, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Postnet.setTransmitCheckDigit:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.setTransmitCheckDigit: "+ exp.getMessage());
            }
        }
        
        /**
         * Allows to specify the user defined id of POSTNET symbology.
         * 
         * @param value Specifies the user defined id of POSTNET symbology.
         * 
         * @throws SymbologyException if failed to set the user defined symbology id.
         */
        public void setUserDefinedSymbologyId(String value) {
            try {
                // Checked before the write, like the other user defined id setters; the bounds are
                // 0 and 4.
                DcsProxy.validateStringLength(value, 0, 0x4, "Postnet.UserDefinedSymbologyId");
                DcsProxy.setStringValue(deviceKey, (byte) 0x30, (byte) 0xc0, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Postnet.setUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.setUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
    }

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
				return DcsProxy.getCharacterValue(bpoHandle, (byte) 50,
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
				return DcsProxy.getStringValue(bpoHandle, (byte) 50,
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
				return DcsProxy.getBooleanValue(bpoHandle, (byte) 50,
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
				return DcsProxy.getBooleanValue(bpoHandle, (byte) 50,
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
				DcsProxy.setOneCharacter(bpoHandle, (byte) 50,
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
				DcsProxy.setBooleanValue(bpoHandle, (byte) 50,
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
				DcsProxy.setBooleanValue(bpoHandle, (byte) 50,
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
				DcsProxy.validateStringLength(userDefinedSymbologyId, 0, 4, "Bpo.UserDefinedSymbologyId");
				DcsProxy.setStringValue(bpoHandle, (byte) 50,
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
				return DcsProxy.getCharacterValue(aztecHandle, (byte) 83,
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
				return DcsProxy.getStringValue(aztecHandle, (byte) 83,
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
				return DcsProxy.getBooleanValue(aztecHandle, (byte) 83,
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
				return DcsProxy.getBooleanValue(aztecHandle, (byte) 83,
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
				return DcsProxy.getBooleanValue(aztecHandle, (byte) 83,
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
				return DcsProxy.getBooleanValue(aztecHandle, (byte) 83,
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
				return DcsProxy.getBooleanValue(aztecHandle, (byte) 83,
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
				DcsProxy.setOneCharacter(aztecHandle, (byte) 83,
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
				DcsProxy.setBooleanValue(aztecHandle, (byte) 83,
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
				DcsProxy.setBooleanValue(aztecHandle, (byte) 83,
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
				DcsProxy.setBooleanValue(aztecHandle, (byte) 83,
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
				DcsProxy.setBooleanValue(aztecHandle, (byte) 83,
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
				DcsProxy.setBooleanValue(aztecHandle, (byte) 83,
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
				DcsProxy.validateStringLength(userDefinedSymbologyId, 0, 4, "Aztec.UserDefinedSymbologyId");
				DcsProxy.setStringValue(aztecHandle, (byte) 83,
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
				return DcsProxy.getCharacterValue(australianPostHandle, (byte) 52,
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
				return DcsProxy.getStringValue(australianPostHandle, (byte) 52,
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
				return DcsProxy.getBooleanValue(australianPostHandle, (byte) 52,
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
				DcsProxy.setOneCharacter(australianPostHandle, (byte) 52,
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
				DcsProxy.setBooleanValue(australianPostHandle, (byte) 52,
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
				DcsProxy.validateStringLength(userDefinedSymbologyId, 0, 4,
						"AustralianPost.setUserDefinedSymbologyId");
				DcsProxy.setStringValue(australianPostHandle, (byte) 52,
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
				return DcsProxy.getIntegerValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getIntegerValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getCharacterValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getStringValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getCharacterValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getStringValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getCharacterValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getStringValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getCharacterValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getStringValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75,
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
				return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75,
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

        /**
         * Verify if check digit for EAN-13 is enabled. When this option is enabled,
         * the EAN-13 check digit is included in the transmitted message.
         * 
         * @return True, if the check digit for EAN-13 option is enabled, otherwise false.
         */
        public boolean isEan13CheckDigitEnabled() {
            try {
                // Setting 87 is shared with setEan13CheckDigitEnable. A getter and its setter must
                // use the same second byte, or reads will report a different option than was
                // written.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 87);
            } catch (RemoteException e) {
                // Error code -10 always marks a RemoteException from the proxy, and -11 always
                // marks a JSONException. Every method in this class keeps this split, so callers
                // can branch on the code rather than on the message text.
                throw new SymbologyException(-10, "Failed on EanUpc.isEan13CheckDigit:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isEan13CheckDigit: " + e.getMessage());
            }
        }

        /**
         * Verify if EAN-13 is enabled. When this option is enabled, the scanner reads an
         * EAN-13 bar code. Otherwise, it does not read any EAN-13 bar code.
         * 
         * @return True, if the EAN-13 option is enabled, otherwise false.
         */
        public boolean isEan13Enabled() {
            try {
                // Setting 67 pairs with setEan13Enable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 67);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isEnableEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isEnableEan13: " + e.getMessage());
            }
        }

        /**
         * Verify if check digit for EAN-8 is enabled. When this option is enabled, the
         * EAN-8 check digit is included in the transmitted message.
         * 
         * @return True, if the check digit for EAN-8 option is enabled, otherwise false.
         */
        public boolean isEan8CheckDigitEnabled() {
            try {
                // Setting 86 pairs with setEan8CheckDigitEnable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 86);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isEan8CheckDigit:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isEan8CheckDigit: " + e.getMessage());
            }
        }

        /**
         * Verify if EAN-8 is enabled. When this option is enabled, the scanner reads an
         * EAN-8 bar code. Otherwise, the scanner does not read any EAN-8 bar code.
         * 
         * @return True, if the EAN-8 option is enabled, otherwise false.
         */
        public boolean isEan8Enabled() {
            try {
                // Setting 66 pairs with setEan8Enable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 66);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isEnableEan8:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isEnableEan8: " + e.getMessage());
            }
        }

        /**
         * Verify if EAN-8 transmission as EAN-13 is enabled. When this option is enabled,
         * EAN-8 bar codes are transmitted as EAN-13 bar codes by adding five
         * leading zeros.
         * 
         * @return True, if the EAN-8 transmission as EAN-13 option is enabled, otherwise false.
         */
        public boolean isEan8XmitAsEan13Enabled() {
            try {
                // Setting 92 pairs with setEan8XmitAsEan13Enable. For example, the 8-digit
                // 12345670 would come out as 0000012345670.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 92);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isEan8XmitAsEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isEan8XmitAsEan13: " + e.getMessage());
            }
        }

        /**
         * Verify if transmitting UPC-A and EAN-13 bar codes as GTIN is enabled. When this
         * option is enabled, you receive these bar codes as 14 digit bar code identifiers;
         * otherwise, you see these bar codes as 13 digit bar codes.
         * 
         * @return True, if the GTIN transmission for UPC-A and EAN-13 bar codes option is enabled, otherwise false.
         */
        public boolean isGtinCompliantEnabled() {
            try {
                // Setting 96 pairs with setGtinCompliantEnable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 96);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isGtinCompliant:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isGtinCompliant: " + e.getMessage());
            }
        }

        /**
         * Verify if ISBN conversion for EAN-13 is enabled. When this option is enabled,
         * EAN-13 bar codes beginning with 978 (bookland EAN) are converted to
         * ISBN-10 or ISBN-13, depending on the Transmit ISBN-13 for ISB* option.
         * 
         * @return True, if the ISBN conversion for EAN-13 option is enabled, otherwise false.
         */
        public boolean isIsbnConversionForEan13Enabled() {
            try {
                // Setting 68 pairs with setIsbnConversionForEan13Enable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 68);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isIsbnConversionForEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isIsbnConversionForEan13: " + e.getMessage());
            }
        }

        /**
         * Verify if ISMN conversion for EAN-13 is enabled. When this option is enabled,
         * EAN-13 bar codes beginning with 9790 are converted to ISMN.
         * 
         * @return True, if the ISMN conversion for EAN-13 option is enabled, otherwise false.
         */
        public boolean isIsmnConversionForEan13Enabled() {
            try {
                // Setting 97 pairs with setIsmnConversionForEan13Enable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 97);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isIsmnConversionForEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isIsmnConversionForEan13: " + e.getMessage());
            }
        }

        /**
         * Verify if ISSN conversion for EAN-13 is enabled. When this option is enabled,
         * EAN-13 bar codes beginning with 977 are converted to ISSN.
         *
         * @return True, if the ISSN conversion for EAN-13 option is enabled, otherwise false.
         */
        public boolean isIssnConversionForEan13Enabled() {
            try {
                // Setting 98 pairs with setIssnConversionForEan13Enable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 98);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isIssnConversionForEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isIssnConversionForEan13: " + e.getMessage());
            }
        }

        /**
         * Verify if check digit for UPC-A is enabled. When this option is enabled, the
         * UPC-A check digit is included in the transmitted message.
         * 
         * @return True, if the check digit for UPC-A option is enabled, otherwise false.
         */
        public boolean isUPCACheckDigitEnabled() {
            try {
                // Setting 84 pairs with setUPCACheckDigitEnable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 84);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isUPCACheckDigit:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isUPCACheckDigit: " + e.getMessage());
            }
        }

        /**
         * Verify if UPC-A is enabled. When this option is enabled, the scanner reads a
         * UPC-A bar code. Otherwise, the scanner does not read any UPC-A bar code.
         * 
         * @return True, if the UPC-A option is enabled, otherwise false.
         */
        public boolean isUPCAEnabled() {
            try {
                // Setting 64 pairs with setUPCAEnable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 64);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isEnableUPCA:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isEnableUPCA: " + e.getMessage());
            }
        }

        /**
         * Verify if UPC-A number system transmission is enabled. When this option is
         * enabled, the transmitted message includes the number system digit at the
         * start of the message.
         * 
         * @return True, if the UPC-A number system transmission option is enabled, otherwise false.
         */
        public boolean isUPCANumberSystemTransmissionEnabled() {
            try {
                // Setting 88 pairs with setUPCANumberSystemTransmissionEnable.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 88);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isUPCANumberSystemTansmission:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isUPCANumberSystemTansmission: " + e.getMessage());
            }
        }

        /**
         * Verify if UPC-A transmission as EAN-13 is enabled. When this option is enabled,
         * UPC-A bar codes are transmitted as EAN-13 bar codes by adding one
         * leading zero.
         * 
         * @return True, if the UPC-A transmission as EAN-13 option is enabled, otherwise false.
         */
        public boolean isUPCAXmitAsEan13Enabled() {
            try {
                // Setting 90 has no setter in this class, so it can only be read here. Per the
                // doc, the 12-digit UPC-A gains one leading zero to reach 13 digits.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 90);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isUPCAXmitAsEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isUPCAXmitAsEan13: " + e.getMessage());
            }
        }

        /**
         * Verify if UPC-E1 is enabled. When this option is enabled, the scanner reads a
         * UPC-E1 bar code. Otherwise, the scanner does not read any UPC-E1 bar code.
         * 
         * @return True, if the UPC-E1 option is enabled, otherwise false.
         */
        public boolean isUPCE1Enabled() {
            try {
                // Setting 76 is read only in this class; no setter writes it.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 76);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isEnableUPCE1:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isEnableUPCE1: " + e.getMessage());
            }
        }

        /**
         * Verify if check digit for UPC-E is enabled. When this option is enabled, the
         * UPC-E check digit is included in the transmitted message.
         * 
         * @return True, if the check digit for UPC-E option is enabled, otherwise false.
         */
        public boolean isUPCECheckDigitEnabled() {
            try {
                // Setting 85 is read only in this class; no setter writes it.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 85);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isUPCECheckDigit:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isUPCECheckDigit: " + e.getMessage());
            }
        }

        /**
         * Verify if UPC-E is enabled. When this option is enabled, the scanner reads
         * a UPC-E bar code. Otherwise, the scanner does not read any UPC-E bar code.
         * 
         * @return True, if the UPC-E option is enabled, otherwise false.
         */
        public boolean isUPCEEnabled() {
            try {
                // Setting 65 is read only in this class; no setter writes it.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 65);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isEnableUPCE:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isEnableUPCE: " + e.getMessage());
            }
        }

        /**
         * Verify if UPC-E number system transmission is enabled. When this option is
         * enabled, the transmitted message includes the number system digit at the
         * start of the message.
         * 
         * @return True, if the UPC-E number system transmission option is enabled, otherwise false.
         */
        public boolean isUPCENumberSystemTransmissionEnabled() {
            try {
                // Setting 89 is read only in this class; no setter writes it.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 89);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isUPCENumberSystemTransmission:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isUPCENumberSystemTransmission: " + e.getMessage());
            }
        }

        /**
         * Verify if UPC-E transmission as UPC-A is enabled. When this option is enabled,
         * UPC-E bar codes are transmitted as 12-digit UPC-A bar codes, while
         * disabling this property transmits the UPC-E bar codes as 8-digit bar codes.
         * 
         * @return True, if the UPC-E transmission as UPC-A option is enabled, otherwise false.
         */
        public boolean isUPCEXmitAsUPCAEnabled() {
            try {
                // Setting 91 is read only in this class; no setter writes it.
                return DcsProxy.getBooleanValue(eanUpcHandle, (byte) 75, (byte) 91);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.isUPCEXmitAsUPCA:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.isUPCEXmitAsUPCA: " + e.getMessage());
            }
        }

        /**
         * Enable or disable 2-digit add-on. When this option is enabled, the scanner
         * reads a 2-digit add-on bar code.
         * 
         * @param activeFlag
         *            Enable or disable 2-digit add-on.
         */
        public void setAddOn2DigitsEnable(boolean activeFlag) {
            try {
                // Setting 69 has a setter but no matching getter in this class.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 69, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setAddOn2DigitsActive:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setAddOn2DigitsActive: " + e.getMessage());
            }
        }

        /**
         * Set the EAN and UPC add-on digits mode.
         *  
         * @param addOnDigit The add-on digits mode, from 0 to 1.
         */
        public void setAddOnDigits(int addOnDigit) {
            try {
                // Only 0 and 1 pass this check. Any other value stops the method before setting 93
                // is written.
                DcsProxy.validateIntAttribute(addOnDigit, 0, 1, "EanUpc.AddOnDigits");
                DcsProxy.setIntegerValue(eanUpcHandle, (byte) 75, (byte) 93, addOnDigit);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setAddOnDigits:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setAddOnDigits: " + e.getMessage());
            }
        }

        /**
         * Enable or disable 5-digit add-on. When this option is enabled,
         * the scanner reads a 5-digit add-on bar code.
         * 
         * @param activeFlag
         *            Enable or disable the 5-digit add-on.
         */
        public void setAddOn5DigitsEnable(boolean activeFlag) {
            try {
                // Setting 70 is the 5-digit counterpart of the 2-digit add-on setting 69.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 70, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setAddOn5DigitsActive:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setAddOn5DigitsActive: " + e.getMessage());
            }
        }

        /**
         * Set add-on security. When add-on security is set to auto-discriminate, the
         * scanner ignores add-ons; when this option is set to a higher level, false
         * decodes are suppressed, but a valid add-on bar code might not be read.
         * 
         * @param addOnSecurity
         *            The required value for add-on security, from 0 to 100.
         */
        public void setAddOnSecurity(int addOnSecurity) {
            try {
                // The range check runs first, so values such as -1 or 101 never reach the proxy.
                // Both 0 and 100 are accepted.
                DcsProxy.validateIntAttribute(addOnSecurity, 0, 100, "EanUpc.AddOnSecurity");
                DcsProxy.setIntegerValue(eanUpcHandle, (byte) 75, (byte) 71, addOnSecurity);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setAddOnSecurity:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setAddOnSecurity: " + e.getMessage());
            }
        }

        /**
         * Enable or disable check digit for EAN-13. When this option is enabled, the EAN-13
         * check digit is included in the transmitted message.
         * 
         * @param activeFlag
         *            Enable or disable the check digit for EAN-13.
         */
        public void setEan13CheckDigitEnable(boolean activeFlag) {
            try {
                // This must stay 87 to match isEan13CheckDigitEnabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 87, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEan13CheckDigit:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEan13CheckDigit: " + e.getMessage());
            }
        }

        /**
         * Set code mark for EAN-13. Prepend the barcode data with a given value.
         * 
         * @param codeMark One character to use like code mark.
         */
        public void setEan13CodeMark(String codeMark) {
            try {
                // Code marks use settings 72, 74 and 75 for UPC-A, EAN-8 and EAN-13. The proxy's
                // one-character setter receives the string, and no length check is made here.
                DcsProxy.setOneCharacter(eanUpcHandle, (byte) 75, (byte) 75, codeMark);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEan13CodeMark:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEan13CodeMark: " + e.getMessage());
            }
        }

        /**
         * Enable or disable EAN-13. When this option is enabled, the scanner reads an EAN-13
         * bar code. Otherwise, the scanner does not read any EAN-13 bar code.
         * 
         * @param activeFlag
         *            Enable or disable EAN-13.
         */
        public void setEan13Enable(boolean activeFlag) {
            try {
                // This must stay 67 to match isEan13Enabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 67, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEnableEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEnableEan13: " + e.getMessage());
            }
        }

        /**
         * Set user-defined symbology ID for EAN-13 symbology.
         * 
         * @param symId The AIM (Automatic Identification Manager) user-defined ID.
         */
        public void setEan13UserDefinedSymId(String symId) {
            try {
                // Length is checked before any remote call, so an over-long ID (more than 4
                // characters) never reaches the proxy. Length 0 is allowed by this range.
                DcsProxy.validateStringLength(symId, 0, 4, "EanUpc.Ean13UserDefinedSymId");
                // Negative literals here are ordinary Java bytes: -61 carries the same bit pattern
                // as unsigned 195, so the user-defined symbology ID settings sit above 127 in the
                // setting range. Keep the cast form if this is renumbered.
                DcsProxy.setStringValue(eanUpcHandle, (byte) 75, (byte) -61, symId);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEan13UserDefinedSymId:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEan13UserDefinedSymId: " + e.getMessage());
            }
        }

        /**
         * Enable or disable check digit for EAN-8. When this option is enabled, the EAN-8
         * check digit is included in the transmitted message.
         * 
         * @param activeFlag
         *            Enable or disable check digit for EAN-8.
         */
        public void setEan8CheckDigitEnable(boolean activeFlag) {
            try {
                // This must stay 86 to match isEan8CheckDigitEnabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 86, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEan8CheckDigit:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEan8CheckDigit: " + e.getMessage());
            }
        }

        /**
         * Set code mark for EAN-8. Prepend the barcode data with a given value.
         * 
         * @param codeMark One character to use like code mark.
         */
        public void setEan8CodeMark(String codeMark) {
            try {
                // Setting 74 sits between the UPC-A code mark (72) and the EAN-13 code mark (75).
                DcsProxy.setOneCharacter(eanUpcHandle, (byte) 75, (byte) 74, codeMark);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEan8CodeMark:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEan8CodeMark: " + e.getMessage());
            }
        }

        /**
         * Enable or disable EAN-8. When this option is enabled, the scanner reads an EAN-8
         * bar code. Otherwise, the scanner does not read any EAN-8 bar code.
         * 
         * @param activeFlag
         *            Enable or disable EAN-8.
         */
        public void setEan8Enable(boolean activeFlag) {
            try {
                // This must stay 66 to match isEan8Enabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 66, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEnableEan8:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEnableEan8: " + e.getMessage());
            }
        }

        /**
         * Set user-defined symbology ID for EAN-8 symbology.
         * 
         * @param symId The AIM (Automatic Identification Manager) user-defined ID.
         */
        public void setEan8UserDefinedSymId(String symId) {
            try {
                // Same 0 to 4 length rule as the EAN-13 ID, and it is checked before the write.
                DcsProxy.validateStringLength(symId, 0, 4, "EanUpc.Ean8UserDefinedSymId");
                // -62 is unsigned 194 as a byte. It stays one below the EAN-13 ID slot (-61) and
                // two above the UPC-A slot (-64); these three string settings must not collide.
                DcsProxy.setStringValue(eanUpcHandle, (byte) 75, (byte) -62, symId);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEan8UserDefinedSymId:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEan8UserDefinedSymId: " + e.getMessage());
            }
        }

        /**
         * Enable or disable EAN-8 transmission as EAN-13. When this option is enabled,
         * EAN-8 bar codes are transmitted as EAN-13 bar codes by adding five
         * leading zeros.
         * 
         * @param activeFlag
         *            Enable or disable EAN-8 transmission as EAN-13.
         */
        public void setEan8XmitAsEan13Enable(boolean activeFlag) {
            try {
                // This must stay 92 to match isEan8XmitAsEan13Enabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 92, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEan8XmitAsEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEan8XmitAsEan13: " + e.getMessage());
            }
        }

        /**
         * Enable or disable transmitting UPC-A and EAN-13 bar codes as GTIN. When this
         * option is enabled, you receive these bar codes as 14-digit bar code
         * identifiers; otherwise, you see these bar codes as 13-digit bar codes.
         * 
         * @param activeFlag
         *            Enable or disable transmitting UPC-A and EAN-13 bar codes as GTIN.
         */
        public void setGtinCompliantEnable(boolean activeFlag) {
            try {
                // This must stay 96 to match isGtinCompliantEnabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 96, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setGtinCompliant:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setGtinCompliant: " + e.getMessage());
            }
        }

        /**
         * Enable or disable ISBN conversion for EAN-13. When this option is enabled, EAN-13
         * bar codes beginning with 978 (bookland EAN) are converted to ISBN-10
         * or ISBN-13, depending on the Transmit ISBN-13 for ISB* option.
         * 
         * @param activeFlag
         *            Enable or disable ISBN conversion for EAN-13.
         */
        public void setIsbnConversionForEan13Enable(boolean activeFlag) {
            try {
                // This must stay 68 to match isIsbnConversionForEan13Enabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 68, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setIsbnConversionForEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setIsbnConversionForEan13: " + e.getMessage());
            }
        }

        /**
         * Enable or disable ISMN conversion for EAN-13. When this option is enabled, EAN-13
         * bar codes beginning with 9790 are converted to ISMN.
         * 
         * @param activeFlag
         *            Enable or disable ISMN conversion for EAN-13.
         */
        public void setIsmnConversionForEan13Enable(boolean activeFlag) {
            try {
                // This must stay 97 to match isIsmnConversionForEan13Enabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 97, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setIsmnConversionForEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setIsmnConversionForEan13: " + e.getMessage());
            }
        }

        /**
         * Enable or disable ISSN conversion for EAN-13. When this option is enabled, EAN-13
         * bar codes beginning with 977 are converted to ISSN.
         * 
         * @param activeFlag
         *            Enable or disable ISSN conversion for EAN-13.
         */
        public void setIssnConversionForEan13Enable(boolean activeFlag) {
            try {
                // This must stay 98 to match isIssnConversionForEan13Enabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 98, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setIssnConversionForEan13:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setIssnConversionForEan13: " + e.getMessage());
            }
        }

        /**
         * Transmit UPC-A check digit.
         * 
         * @param activeFlag
         *            Enable or disable check digit for UPC-A.
         */
        public void setUPCACheckDigitEnable(boolean activeFlag) {
            try {
                // This must stay 84 to match isUPCACheckDigitEnabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 84, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setUPCACheckDigit:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setUPCACheckDigit: " + e.getMessage());
            }
        }

        /**
         * Set code mark for UPC-A. Prepend the barcode data with a given value.
         * 
         * @param codeMark One character to use like code mark.
         */
        public void setUPCACodeMark(String codeMark) {
            try {
                // Setting 72 is the UPC-A code mark; the string is passed on unchecked.
                DcsProxy.setOneCharacter(eanUpcHandle, (byte) 75, (byte) 72, codeMark);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setUPCACodeMark:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setUPCACodeMark: " + e.getMessage());
            }
        }

        /**
         * Enable or disable UPC-A. When this option is enabled, the scanner reads a UPC-A
         * bar code. Otherwise, the scanner does not read any UPC-A bar code.
         * 
         * @param activeFlag
         *            Enable or disable UPC-A.
         */
        public void setUPCAEnable(boolean activeFlag) {
            try {
                // This must stay 64 to match isUPCAEnabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 64, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setEnableUPCA:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setEnableUPCA: " + e.getMessage());
            }
        }

        /**
         * Enable or disable UPC-A number system transmission. When this option is enabled,
         * the transmitted message includes the number system digit at the
         * start of the message.
         * 
         * @param activeFlag
         *            Enable or disable UPC-A number system transmission.
         */
        public void setUPCANumberSystemTransmissionEnable(boolean activeFlag) {
            try {
                // This must stay 88 to match isUPCANumberSystemTransmissionEnabled.
                DcsProxy.setBooleanValue(eanUpcHandle, (byte) 75, (byte) 88, activeFlag);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setUPCANumberSystemTransmission:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setUPCANumberSystemTransmission: " + e.getMessage());
            }
        }

        /**
         * Set user-defined symbology ID for UPC-A symbology.
         * 
         * @param symId The AIM (Automatic Identification Manager) user-defined ID.
         */
        public void setUPCAUserDefinedSymId(String symId) {
            try {
                // Same 0 to 4 length rule as the other user-defined IDs, and it is checked before
                // the write.
                DcsProxy.validateStringLength(symId, 0, 4, "EanUpc.UPCAUserDefinedSymId");
                // -64 is unsigned 192 as a byte, the lowest of the user-defined symbology ID slots
                // used in this class.
                DcsProxy.setStringValue(eanUpcHandle, (byte) 75, (byte) -64, symId);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on EanUpc.setUPCAUserDefinedSymId:" + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on EanUpc.setUPCAUserDefinedSymId: " + e.getMessage());
            }
        }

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
				DcsProxy.setBooleanValue(this.eanUpcHandle,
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
				.setBooleanValue(this.eanUpcHandle, (byte) 0x4b,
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
				.setBooleanValue(this.eanUpcHandle, (byte) 0x4b,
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
				DcsProxy.setOneCharacter(this.eanUpcHandle,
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
				.setBooleanValue(this.eanUpcHandle, (byte) 0x4b,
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
				.setBooleanValue(this.eanUpcHandle, (byte) 0x4b,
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
				.validateStringLength(symId, 0x0, 0x4, "EanUpc.UPCEUserDefinedSymId");
				// (byte) -0x3f is the same byte as (byte) 0xc1, since -63 and 193 share the bit
				// pattern 0xC1 in 8 bits. Because the group byte is 0x4b, this does not collide
				// with the 0x56/0xc1 composite setting.
				DcsProxy.setStringValue(this.eanUpcHandle,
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
				.setBooleanValue(this.eanUpcHandle, (byte) 0x4b,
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
				return DcsProxy.getCharacterValue(this.handle, (byte) 0x56,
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
				DcsProxy.setOneCharacter(this.handle,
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
				return DcsProxy.getBooleanValue(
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
				DcsProxy.setBooleanValue(this.handle,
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
				return DcsProxy.getIntegerValue(this.handle,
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
				DcsProxy.validateIntAttribute(
						dataCarrierIdType, Gs1Composite.EAN_UPCCompMsgDecodeType.NEVER_LINKED,
						Gs1Composite.EAN_UPCCompMsgDecodeType.AUTO_DISCRIMINATE,
						"Gs1Composite.UPC_EANCompMsgDecode");
				// Same setting bytes (0x56, 0x5e) as getEAN_UPCCompMsgDecode, so a value written
				// here is the one read back there.
				DcsProxy.setIntegerValue(this.handle,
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
				return DcsProxy.getStringValue(this.handle,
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
				DcsProxy.validateStringLength(symbId, 0x0, 0x4,
						"Gs1Composite.setUserDefinedSymbologyId");
				// Second byte 0xc0 is this setting. The CC-C variant below uses 0xc1 in the same
				// 0x56 group.
				DcsProxy.setStringValue(this.handle,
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
				return DcsProxy.getBooleanValue(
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
				DcsProxy.setBooleanValue(this.handle,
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
				return DcsProxy.getBooleanValue(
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
				DcsProxy.setBooleanValue(this.handle,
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
				return DcsProxy.getBooleanValue(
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
				DcsProxy.setBooleanValue(this.handle,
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
				return DcsProxy.getCharacterValue(this.handle, (byte) 0x56,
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
				DcsProxy.setOneCharacter(this.handle,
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
				return DcsProxy.getStringValue(this.handle,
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
				DcsProxy.validateStringLength(symbId, 0x0, 0x4,
						"Gs1Composite.setC_UserDefinedSymbologyId");
				DcsProxy.setStringValue(this.handle,
						(byte) 0x56, (byte) 0xc1, symbId);
			} catch (RemoteException rExc) {
				throw new SymbologyException(-10,"Failed on Gs1Composite.setC_UserDefinedSymbologyId:" + rExc.getMessage());
			} catch (JSONException jExc) {
				throw new SymbologyException(-11,"Failed on Gs1Composite.setC_UserDefinedSymbologyId: " + jExc.getMessage());
			}
		}
	}

	/**
	 * Settings for GS1 DataBar Omnidirectional. Every call here passes the same first byte, 79,
	 * which it shares with the Limited and Expanded classes. The second byte selects the setting.
	 */
	public class Gs1DataBarOmniDirectional
    {
		private String handle = null;    	
    	
    	/**
    	 * The handle is stored as given, with no null check. It is passed unchanged on every proxy
    	 * call.
    	 */
    	Gs1DataBarOmniDirectional(String aHandle)
    	{
	        handle = aHandle;
    	}

        /**
         * Reads the enable flag at pair (79, 64). setEnable writes the same pair, so a change to
         * one pair must be made to both.
         */
        public boolean isEnabled()
        {
            try
            {
            	// A RemoteException is rethrown with code -10 and a JSONException with code -11.
            	// All methods in this file keep that mapping. SymbologyException is thrown without
            	// a throws clause, so callers get an unchecked exception rather than a checked
            	// one.
            	return DcsProxy.getBooleanValue(handle, (byte) 79, (byte) 64);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.isEnabled:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.isEnabled: " + e.getMessage());
            }
	    }
        
        public void setEnable(boolean aState)
        {
            try
            {
            	// Writes to the same pair that isEnabled reads.
            	DcsProxy.setBooleanValue(handle, (byte) 79, (byte) 64, aState);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.setEnable:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.setEnable: " + e.getMessage());
            }
        }

        /**
         * Code mark setting at second byte 72. The Limited and Expanded classes use 73 and 74
         * under the same first byte, so these must stay distinct.
         */
        public void setCodeMark(String aCodeMark) 
        {
            try
            {
            	// The code mark string is passed on unchanged, with no local length check, unlike
            	// the user-defined symbology id.
            	DcsProxy.setOneCharacter(handle, (byte) 79, (byte) 72, aCodeMark);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.setCodeMark:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.setCodeMark: " + e.getMessage());
            }  
        }

        public String getCodeMark()
        {
            try
            {
            	return DcsProxy.getCharacterValue(handle, (byte) 79, (byte) 72);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.getCodeMark:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.getCodeMark: " + e.getMessage());
            }  
        }   
        
        /**
         * The id length is checked against the bounds 0 and 4 before anything is sent. The check
         * comes before the write so that, if it rejects the value, no remote call is made.
         */
        public void setUserDefinedSymbologyId(String aUserDefinedSymbologyId)
        {
            try
            {
                // The last argument is a label that identifies this setting if the check fails.
                DcsProxy.validateStringLength(aUserDefinedSymbologyId, 0, 4, "Gs1DataBarOmniDirectional.setUserDefinedSymbologyId");
                
                // (byte) -64 is a negative byte literal. The three DataBar classes use -64, -63
                // and -62 under first byte 79, and the getter below must use the same value.
                DcsProxy.setStringValue(handle, (byte) 79, (byte) -64, aUserDefinedSymbologyId);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.setUserDefinedSymbologyId:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.setUserDefinedSymbologyId: " + e.getMessage());
            }  
	    }
        
        public String getUserDefinedSymbologyId()
	    {
            try
            {
                return DcsProxy.getStringValue(handle, (byte) 79, (byte) -64);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.getUserDefinedSymbologyId:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.getUserDefinedSymbologyId: " + e.getMessage());
            }  
        }
    }

      /**
       * Settings for GS1 DataBar Limited. It has the same shape as the Omnidirectional class, but
       * its second bytes are offset by one: 65, 73 and -63.
       */
      public class Gs1DataBarLimited
	  {
          private String handle = null;
          
          /**
           * The handle is stored as given and is not checked.
           */
          Gs1DataBarLimited(String aHandle)
          {
              handle = aHandle;
          }

          /**
           * Reads the pair (79, 65) that setEnable writes.
           */
          public boolean isEnabled()
          {
              try
              {
            	  return DcsProxy.getBooleanValue(handle, (byte) 79, (byte) 65);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.isEnabled:" + e.getMessage());
              }
              catch (JSONException e)
              {
              	throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.isEnabled: " + e.getMessage());
              }
	      }
          
          public void setEnable(boolean aState)
          {
              try
              {
            	  DcsProxy.setBooleanValue(handle, (byte) 79, (byte) 65, aState);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.setEnable:" + e.getMessage());
              }
              catch (JSONException e)
              {
              	throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.setEnable: " + e.getMessage());
              }
          }

          public void setCodeMark(String aCodeMark) 
          {
              try
              {
            	  // Second byte 73 keeps this code mark separate from Omnidirectional (72) and
            	  // Expanded (74).
            	  DcsProxy.setOneCharacter(handle, (byte) 79, (byte) 73, aCodeMark);
              }
              catch (RemoteException e)
              {
          		 throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.setCodeMark:" + e.getMessage());
              }
              catch (JSONException e)
		   	  {
                 throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.setCodeMark: " + e.getMessage());
		   	  }   
          }

          public String getCodeMark()
          {
              try
              {
            	  return DcsProxy.getCharacterValue(handle, (byte) 79, (byte) 73);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.getCodeMark:" + e.getMessage());
              }
              catch (JSONException e)
		   	  {
                 throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.getCodeMark: " + e.getMessage());
		   	  }   
          }   
          
          /**
           * The id is limited by the same 0 to 4 bounds as the other classes. The length is
           * checked before the remote write.
           */
          public void setUserDefinedSymbologyId(String aUserDefinedSymbologyId)
          {
              try
              {
                  DcsProxy.validateStringLength(aUserDefinedSymbologyId, 0, 4, "Gs1DataBarLimited.UserDefinedSymbologyId");
                  
                  // Must match the getter's (79, -63).
                  DcsProxy.setStringValue(handle, (byte) 79, (byte) -63, aUserDefinedSymbologyId);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.setUserDefinedSymbologyId:" + e.getMessage());
              }
              catch (JSONException e)
              {
              	throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.setUserDefinedSymbologyId: " + e.getMessage());
              }  
		  }
          
          public String getUserDefinedSymbologyId()
		  {
              try
              {
                  return DcsProxy.getStringValue(handle, (byte) 79, (byte) -63);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.getUserDefinedSymbologyId:" + e.getMessage());
              }
              catch (JSONException e)
              {
              	throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.getUserDefinedSymbologyId: " + e.getMessage());
              }  
          }
      }

        /**
         * Settings for GS1 DataBar Expanded. Its second bytes are 66, 74 and -62 under the shared
         * first byte 79.
         */
        public class Gs1DataBarExpanded
		{
        	private String handle = null;
        	        	    	
        	/**
        	 * The handle is stored as given and is not checked.
        	 */
        	Gs1DataBarExpanded(String aHandle)
        	{
                handle = aHandle;
        	}

            public boolean isEnabled()
            {
                try
                {
                    // Reads the pair (79, 66) that setEnable writes.
                    return DcsProxy.getBooleanValue(handle, (byte) 79, (byte) 66);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.isEnabled:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.isEnabled: " + e.getMessage());
                }
	        }
            
            public void setEnable(boolean aState)
            {
                try
                {
                    DcsProxy.setBooleanValue(handle, (byte) 79, (byte) 66, aState);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.setEnable:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.setEnable: " + e.getMessage());
                }
            }

            public void setCodeMark(String aCodeMark) 
            {
                try
                {
                    // Second byte 74 is unique among the three DataBar code marks.
                    DcsProxy.setOneCharacter(handle, (byte) 79, (byte) 74, aCodeMark);
                }
                catch (RemoteException e)
                {
            		 throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.setCodeMark:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.setCodeMark: " + e.getMessage());
			   	 } 
            }

            public String getCodeMark()
            {
                try
                {
                    return DcsProxy.getCharacterValue(handle, (byte) 79, (byte) 74);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.getCodeMark:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.getCodeMark: " + e.getMessage());
			   	 } 
            }   
            
            public void setUserDefinedSymbologyId(String aUserDefinedSymbologyId)
            {
                try
                {
                    // The length is checked before the remote write, so a rejected id is never
                    // sent.
                    DcsProxy.validateStringLength(aUserDefinedSymbologyId, 0, 4, "Gs1DataBarExpanded.UserDefinedSymbologyId");

                    // Must match the getter's (79, -62).
                    DcsProxy.setStringValue(handle, (byte) 79, (byte) -62, aUserDefinedSymbologyId);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.setUserDefinedSymbologyId:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.setUserDefinedSymbologyId: " + e.getMessage());
                }  
	        }
            
            public String getUserDefinedSymbologyId()
	        {
                try
                {
                    return DcsProxy.getStringValue(handle, (byte) 79, (byte) -62);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.getUserDefinedSymbologyId:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.getUserDefinedSymbologyId: " + e.getMessage());
                }  
            }
        }

        /**
         * Telepen settings use first byte 73. The second bytes 64, 72 and -64 repeat the
         * Omnidirectional ones, so the first byte is what keeps these settings apart.
         */
        public class Telepen
		{
                        
            /**
             * The constructor appears before the handle declaration. The field's "= null"
             * initializer runs before this body, so the assigned handle is not overwritten.
             */
            Telepen(String aHandle)
        	{
                handle = aHandle;
        	}
            
            private String handle = null;
            
            /**
             * Allowed values for setFormat. They match the 0 to 1 range checked there, so adding a
             * constant means widening that check too.
             */
            public class Format 
            {
                public final static int ASCII = 0;
                public final static int NUMERIC = 1;
            }
            

            /**
             * Allowed values for setLengthMode. They match the 0 to 2 range checked there. The
             * names suggest how the Length1 to Length3 settings are used, but the code itself does
             * not tie them together.
             */
            public class LengthMode
            {
                public final static int LENGTH_1_MINIMUM = 0;
                public final static int LENGTH_1_2_3_FIXED = 1;
                public final static int LENGTH_1_MUNIMUM_LENGTH_2_MAXIMUM = 2;
            }
        

	        /**
	         * Reads the pair (73, 64) that setEnable writes.
	         */
	        public boolean isEnabled()
	        {
                try
                {
                    return DcsProxy.getBooleanValue(handle, (byte) 73, (byte) 64);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.isEnabled:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.isEnabled: " + e.getMessage());
			   	 } 
	        }
        
	        
	        public void setEnable(boolean aState)
	        {
                try
                {
                	DcsProxy.setBooleanValue(handle, (byte) 73, (byte) 64, aState);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setEnable:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.setEnable: " + e.getMessage());
			   	 } 
            }
        
	        /**
	         * Format is stored at (73, 88). The value is checked against 0 and 1, matching the
	         * Format constants, before it is sent.
	         */
	        public void setFormat(int aFormat)
	        {
                try
                {
                    // The label "Telepen.Format" identifies this check if it fails.
                    DcsProxy.validateIntAttribute(aFormat, 0, 1, "Telepen.Format");
                    
                    DcsProxy.setIntegerValue(handle, (byte) 73, (byte) 88, aFormat);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setFormat:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.setFormat: " + e.getMessage());
			   	 } 
            }
        
	        /**
	         * Returns whatever integer is stored. It is not checked against the Format constants.
	         */
	        public int getFormat()
	        {
                try
                {
                    return DcsProxy.getIntegerValue(handle, (byte) 73, (byte) 88);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getFormat:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.getFormat: " + e.getMessage());
			   	 } 
            }

	        /**
	         * Length mode is stored at (73, 83). The value is checked against 0 and 2, matching
	         * the LengthMode constants.
	         */
	        public void setLengthMode(int aLengthMode)
	        {
                try
                {
                    DcsProxy.validateIntAttribute(aLengthMode, 0, 2, "Telepen.LengthMode");

                    DcsProxy.setIntegerValue(handle, (byte) 73, (byte) 83, aLengthMode);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setLengthMode:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.setLengthMode: " + e.getMessage());
			   	 } 
            }
    
	        /**
	         * Returns the stored value without checking it against the LengthMode constants.
	         */
	        public int getLengthMode()
	        {
                try
                {
                    return DcsProxy.getIntegerValue(handle, (byte) 73, (byte) 83);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getLengthMode:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.getLengthMode: " + e.getMessage());
			   	 } 
            }

	        /**
	         * Length1, Length2 and Length3 use consecutive second bytes 80, 81 and 82, and each is
	         * checked against 0 to 255, the range of one unsigned byte. Each value is checked on
	         * its own; nothing here compares one length with another or with the length mode.
	         */
	        public void setLength1(int aLength1)
	        {
                try
                {
                    DcsProxy.validateIntAttribute(aLength1, 0, 255, "Telepen.Length1");

                    DcsProxy.setIntegerValue(handle, (byte) 73, (byte) 80, aLength1);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setLength1:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.setLength1: " + e.getMessage());
                }
          }
          
	        /**
	         * Reads the same pair (73, 80) that setLength1 writes.
	         */
	        public int getLength1()
	        {
                try
                {
                    return DcsProxy.getIntegerValue(handle, (byte) 73, (byte) 80);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getLength1:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.getLength1: " + e.getMessage());
                }
            }

	        /**
	         * Checked against the same 0 to 255 bounds as Length1, at second byte 81.
	         */
	        public void setLength2(int aLength2)
	        {
                try
                {
                    DcsProxy.validateIntAttribute(aLength2, 0, 255, "Telepen.Length2");

                    DcsProxy.setIntegerValue(handle, (byte) 73, (byte) 81, aLength2);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setLength2:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.setLength2: " + e.getMessage());
                }
            }
     
	        public int getLength2()
	        {
                try
                {
                    return DcsProxy.getIntegerValue(handle, (byte) 73, (byte) 81);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getLength2:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.getLength2: " + e.getMessage());
                }
            }

	        /**
	         * Checked against the same 0 to 255 bounds, at second byte 82.
	         */
	        public void setLength3(int aLength3)
	        {
                try
                {
                    DcsProxy.validateIntAttribute(aLength3, 0, 255, "Telepen.Length3");
                    
                    DcsProxy.setIntegerValue(handle, (byte) 73, (byte) 82, aLength3);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setLength3:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.setLength3: " + e.getMessage());
                }
            } 
            
	        public int getLength3()
	        {
                try
                {
                    return DcsProxy.getIntegerValue(handle, (byte) 73, (byte) 82);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getLength3:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.getLength3: " + e.getMessage());
                }
            }

	        /**
	         * The code mark string is sent as is, with no local length check.
	         */
	        public void setCodeMark(String aCodeMark) 
	        {
                try
                {
                    DcsProxy.setOneCharacter(handle, (byte) 73, (byte) 72, aCodeMark);
                }
                catch (RemoteException e)
                {
            		throw new SymbologyException(-10, "Failed on Telepen.setCodeMark:" + e.getMessage());
                }
                catch (JSONException e)
		   	 	{
                throw new SymbologyException(-11, "Failed on Telepen.setCodeMark: " + e.getMessage());
		   	 	} 
	        }
	            
	        public String getCodeMark()
	        {
                try
                {
                    return DcsProxy.getCharacterValue(handle, (byte) 73, (byte) 72);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getCodeMark:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.getCodeMark: " + e.getMessage());
			   	 } 
            }
	        
	        /**
	         * The id is held to the same 0 to 4 bounds as the DataBar ids and is checked before
	         * the write.
	         */
	        public void setUserDefinedSymbologyId(String aUserDefinedSymbologyId)
	        {
                try
                {
                    DcsProxy.validateStringLength(aUserDefinedSymbologyId, 0, 4, "Telepen.UserDefinedSymbologyId");

                    DcsProxy.setStringValue(handle, (byte) 73, (byte) -64, aUserDefinedSymbologyId);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setUserDefinedSymbologyId:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.setUserDefinedSymbologyId: " + e.getMessage());
			   	 } 
	        }
	            
	        /**
	         * Reads the pair (73, -64) that setUserDefinedSymbologyId writes.
	         */
	        public String getUserDefinedSymbologyId()
	        {
                try
                {
                    return DcsProxy.getStringValue(handle, (byte) 73, (byte) -64);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getUserDefinedSymbologyId:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.getUserDefinedSymbologyId: " + e.getMessage());
			   	 } 
            }
            
        }

	// SPECIFIC SYMBOLOGY
    public class QrCode
    {
    	/**
    	 * Handle given at construction and never changed; every call on this object goes to the
    	 * symbology it names.
    	 */
    	private String qrHandle;
    	
    	/**
    	 * Creates a new QrCode object instance. Note: this class is internal.
    	 * @param tHandle handle of the symbology
    	 */
    	QrCode(String tHandle)
    	{
    		// The constructor is package-private, so instances come only from code in
    		// com.elrono.aidc.
    		qrHandle = tHandle;
    	}
    	    	
    	/**
		 * Gets the current value for CodeMark parameter
		 * @return Current CodeMark parameter value
		 * @throws SymbologyException
		 */        	
        public String getCodeMark()
        {
    		try {
    			// Every QrCode parameter is addressed by the symbology byte 85 plus a
    			// per-parameter byte; getter and setter of one parameter must use the same pair,
    			// here 85 and 72.
    			return  DcsProxy.getCharacterValue(qrHandle,(byte) 85, (byte) 72);
    		} catch (RemoteException e) {
    			// Remote call failures map to code -10 and JSON failures to -11 throughout this
    			// class, so callers can tell transport errors from parse errors by the code alone.
    			throw new SymbologyException(-10,"Failed on QrCode.getCodeMark:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.getCodeMark: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for ReverseVideo parameter
		 * @return Current ReverseVideo parameter value
		 * @throws SymbologyException
		 */        
        public int getReverseVideo()
        {
    		try {
    			// Expected to hold one of the ReverseVideoType values, since setReverseVideo only
    			// writes 0 to 2.
    			return  DcsProxy.getIntegerValue(qrHandle,(byte) 85, (byte) 66);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.getReverseVideo:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.getReverseVideo: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for UserDefinedSymbologyId parameter
		 * @return Current UserDefinedSymbologyId parameter value
		 * @throws SymbologyException
		 */ 
        public String getUserDefinedSymbologyId()
        {
    		try {
    			// The parameter byte -64 is shared with Plessey's UserDefinedSymbologyId; only the
    			// symbology byte (85 here, 71 there) tells them apart.
    			return  DcsProxy.getStringValue(qrHandle,(byte) 85, (byte) -64);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.getUserDefinedSymbologyId:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.getUserDefinedSymbologyId: "+e.getMessage());
    		}
        }
    	
        /**
		 * Gets the current value for Enable parameter
		 * @return Current Enable parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isEnabled()
        {
    		try {
    			return  DcsProxy.getBooleanValue(qrHandle,(byte) 85, (byte) 64);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.isEnabled:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.isEnabled: "+e.getMessage());
    		}
        }
                
        /**
		 * Gets the current value for StructuredAppendEnable parameter
		 * @return Current StructuredAppendEnable parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isStructuredAppendEnabled()
        {
    		try {
    			// Parameter bytes 69 and 70 are separate settings: 69 turns structured append on,
    			// 70 controls header transmission.
    			return  DcsProxy.getBooleanValue(qrHandle,(byte) 85, (byte) 69);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.isStructuredAppend:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.isStructuredAppend: "+e.getMessage());
    		}
        }
    	
        /**
		 * Gets the current value for StructuredAppendHeaderTransmissionEnable parameter
		 * @return Current StructuredAppendHeaderTransmission parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isStructuredAppendHeaderTransmissionEnabled()
        {
    		try {
    			return  DcsProxy.getBooleanValue(qrHandle,(byte) 85, (byte) 70);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.isStructuredAppendHeaderTransmission:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.isStructuredAppendHeaderTransmission: "+e.getMessage());
    		}
        }
            	
        /**
		 * Sets new value for CodeMark parameter
		 * @param codeMark new value
		 * @throws SymbologyException
		 */ 
      public void setCodeMark(String codeMark)
        {
    		try {
    			// CodeMark is written with no length or content check here, unlike
    			// UserDefinedSymbologyId.
    			DcsProxy.setOneCharacter(qrHandle,(byte) 85, (byte) 72,codeMark);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setCodeMark:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setCodeMark: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for Enable parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanValue(qrHandle,(byte) 85, (byte) 64,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setEnable:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setEnable: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for ReverseVideo parameter
		 * @param reverseVideo new value
		 * @throws SymbologyException
		 */ 
        public void setReverseVideo(int reverseVideo)
        {
        	try {
        		// The value must lie between NORMAL (0) and AUTOMATIC (2); checkIntRange runs
        		// before the remote write so an out-of-range value such as 3 is rejected without
        		// touching the stored setting.
        		DcsProxy.validateIntAttribute(reverseVideo,ReverseVideoType.NORMAL,ReverseVideoType.AUTOMATIC,"QrCode.ReverseVideo");
    			DcsProxy.setIntegerValue(qrHandle,(byte) 85, (byte) 66,reverseVideo);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setReverseVideo:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setReverseVideo: "+e.getMessage());
    		}
        }
                
        /**
		 * Sets new value for StructuredAppendEnable parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setStructuredAppendEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanValue(qrHandle,(byte) 85, (byte) 69,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setStructuredAppend:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setStructuredAppend: "+e.getMessage());
    		}
        }
    	
        /**
		 * Sets new value for StructuredAppendHeaderTransmissionEnable parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setStructuredAppendHeaderTransmissionEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanValue(qrHandle,(byte) 85, (byte) 70,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setStructuredAppendHeaderTransmission:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setStructuredAppendHeaderTransmission: "+e.getMessage());
    		}
        }
    	
        /**
		 * Sets new value for UserDefinedSymbologyId parameter
		 * @param userDefinedSymbologyId new value
		 * @throws SymbologyException
		 */ 
        public void setUserDefinedSymbologyId(String userDefinedSymbologyId)
        {
        	try {
        		// The symbology ID must be from 0 to 4 characters long; the length check runs
        		// first so a too-long string never reaches setSymbologyIdParam.
        		DcsProxy.validateStringLength(userDefinedSymbologyId,0,4,"QrCode.UserDefinedSymbologyId");
    			DcsProxy.setStringValue(qrHandle,(byte) 85, (byte) -64,userDefinedSymbologyId);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setUserDefinedSymbologyId:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setUserDefinedSymbologyId: "+e.getMessage());
    		}
        }
                
        /**
         * Reverse Video type enumerator: normal, inverse or automatic
         */
        public class ReverseVideoType {
        	/**
        	 * No reverse video
             */
        	public static final int NORMAL = 0;
        	/**
        	 * Inverse reverse video
        	 */
            public static final int INVERSE = 1;
            /**
             * Automatic reverse video determination 
             */
            public static final int AUTOMATIC = 2;              
        }
    }

    /**
     * <p>Plessey symbology implementation</p>
     */
    public class Plessey
    {
    	/**
    	 * Handle given at construction and never changed; every call on this object targets it.
    	 */
    	private String plesseyHandle;
    	
    	/**
    	 * Creates a new Plessey object instance. Note: this class is internal.
    	 * @param tHandle handle of the symbology
    	 */
    	Plessey(String tHandle)
    	{
    		plesseyHandle = tHandle;
    	}
        
        /**
		 * Gets the current value for CodeMark parameter
		 * @return Current CodeMark parameter value
		 * @throws SymbologyException
		 */        	
        public String getCodeMark()
        {
    		try {
    			// Every Plessey parameter uses symbology byte 71; getters and setters of the same
    			// parameter share the second byte, here 72.
    			return  DcsProxy.getCharacterValue(plesseyHandle,(byte) 71, (byte) 72);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getCodeMark:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getCodeMark: "+e.getMessage());
    		}
        }
                
        /**
		 * Gets the current value for Length1 parameter
		 * @return Current Length1 parameter value
		 * @throws SymbologyException
		 */ 
        public int getLength1()
        {
    		try {
    			// Length1, Length2 and Length3 use consecutive parameter bytes 80, 81 and 82, with
    			// LengthMode at 83.
    			return  DcsProxy.getIntegerValue(plesseyHandle,(byte) 71, (byte) 80);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getLength1:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getLength1: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for Length2 parameter
		 * @return Current Length2 parameter value
		 * @throws SymbologyException
		 */ 
        public int getLength2()
        {
    		try {
    			return  DcsProxy.getIntegerValue(plesseyHandle,(byte) 71, (byte) 81);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getLength2:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getLength2: "+e.getMessage());
    		}
        }
                
        /**
		 * Gets the current value for Length3 parameter
		 * @return Current Length3 parameter value
		 * @throws SymbologyException
		 */ 
        public int getLength3()
        {
    		try {
    			return  DcsProxy.getIntegerValue(plesseyHandle,(byte) 71, (byte) 82);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getLength3:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getLength3: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for LengthMode parameter
		 * @return Current LengthMode parameter value
		 * @throws SymbologyException
		 */ 
        public int getLengthMode()
        {
    		try {
    			// Expected to hold a LengthMode value from 0 to 2, since setLengthMode only writes
    			// that range.
    			return  DcsProxy.getIntegerValue(plesseyHandle,(byte) 71, (byte) 83);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getLengthMode:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getLengthMode: "+e.getMessage());
    		}
        }
                    	
        /**
		 * Gets the current value for UserDefinedSymbologyId parameter
		 * @return Current UserDefinedSymbologyId parameter value
		 * @throws SymbologyException
		 */ 
        public String getUserDefinedSymbologyId()
        {
        	try {
    			return  DcsProxy.getStringValue(plesseyHandle,(byte) 71, (byte) -64);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getUserDefinedSymbologyId:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getUserDefinedSymbologyId: "+e.getMessage());
    		}
        }   	
    	
        /**
		 * Gets the current value for Enable parameter
		 * @return Current Enable parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isEnabled()
        {
        	try {
    			return  DcsProxy.getBooleanValue(plesseyHandle,(byte) 71, (byte) 64);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.isEnabled:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.isEnabled: "+e.getMessage());
    		}
        }   	
        /**
		 * Gets current state of TransmitCheckDigitEnabled
		 * @return Current TransmitCheckDigitEnabled parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isTransmitCheckDigitEnabled()
        {
        	try {
    			return  DcsProxy.getBooleanValue(plesseyHandle,(byte) 71, (byte) 84);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.isTransmitCheckDigit:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.isTransmitCheckDigit: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for UnconventionalStopEnabled parameter
		 * @return Current UnconventionalStopEnabled parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isUnconventionalStopEnabled()
        {
        	try {
    			return  DcsProxy.getBooleanValue(plesseyHandle,(byte) 71, (byte) 67);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.isUnconventionalStop:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.isUnconventionalStop: "+e.getMessage());
    		}
        }
    	    	
        /**
		 * Sets new value for CodeMark parameter
		 * @param codeMark new value
		 * @throws SymbologyException
		 */ 
      public void setCodeMark(String codeMark)
        {
        	try {
    			DcsProxy.setOneCharacter(plesseyHandle,(byte) 71, (byte) 72,codeMark);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setCodeMark:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setCodeMark: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for Enable parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanValue(plesseyHandle,(byte) 71, (byte) 64,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setEnable:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setEnable: "+e.getMessage());
    		}
        }
                
        /**
		 * Sets new value for Length1 parameter
		 * @param length1 new value
		 * @throws SymbologyException
		 */ 
      public void setLength1(int length1)
        {
    		try {
    			// Each length must fit in 0 to 255; the check comes before the write so a value
    			// such as 256 leaves the stored Length1 unchanged.
    			DcsProxy.validateIntAttribute(length1,0, 255,"Plessey.Length1");
    			DcsProxy.setIntegerValue(plesseyHandle,(byte) 71, (byte) 80,length1);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setLength1:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setLength1: "+e.getMessage());
    		}
        }
      
        /**
		 * Sets new value for Length2 parameter
		 * @param length2 new value
		 * @throws SymbologyException
		 */ 
      public void setLength2(int length2)
        {
    		try {
    			// Same 0 to 255 bound as Length1, checked before the write.
    			DcsProxy.validateIntAttribute(length2,0, 255,"Plessey.Length2");
    			DcsProxy.setIntegerValue(plesseyHandle,(byte) 71, (byte) 81,length2);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setLength2:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setLength2: "+e.getMessage());
    		}
        }      
        
        /**
		 * Sets new value for Length3 parameter
		 * @param length3 new value
		 * @throws SymbologyException
		 */ 
      public void setLength3(int length3)
        {
    		try {
    			// Same 0 to 255 bound as Length1 and Length2, checked before the write.
    			DcsProxy.validateIntAttribute(length3,0, 255,"Plessey.Length3");
    			DcsProxy.setIntegerValue(plesseyHandle,(byte) 71, (byte) 82,length3);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setLength3:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setLength3: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for LengthMode parameter
		 * @param lengthMode new value
		 * @throws SymbologyException
		 */ 
        public void setLengthMode(int lengthMode)
        {
    		try {
    			// Valid modes run from LENGTH_1_MINIMUM (0) to LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM
    			// (2), so adding a new LengthMode constant beyond 2 also needs this upper bound
    			// moved.
    			DcsProxy.validateIntAttribute(lengthMode,LengthMode.LENGTH_1_MINIMUM,LengthMode.LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM,"Plessey.LengthMode");
    			DcsProxy.setIntegerValue(plesseyHandle,(byte) 71, (byte) 83,lengthMode);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setLengthMode:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setLengthMode: "+e.getMessage());
    		}
        }
                
        /**
		 * Sets new value for TransmitCheckDigitEnabled
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setTransmitCheckDigitEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanValue(plesseyHandle,(byte) 71, (byte) 84,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setTransmitCheckDigit:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setTransmitCheckDigit: "+e.getMessage());
    		}
        }
                
        /**
		 * Sets new value for UserDefinedSymbologyId parameter
		 * @param userDefinedSymbologyId new value
		 * @throws SymbologyException
		 */ 
        public void setUserDefinedSymbologyId(String userDefinedSymbologyId)
        {
        	try {
        		// Same 0 to 4 character limit as for QrCode; the label passed here is
        		// "Plessey.setUserDefinedSymbologyId", not the bare parameter name used by the
        		// other range checks.
        		DcsProxy.validateStringLength(userDefinedSymbologyId,0,4,"Plessey.setUserDefinedSymbologyId");
    			DcsProxy.setStringValue(plesseyHandle,(byte) 71, (byte) -64,userDefinedSymbologyId);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setUserDefinedSymbologyId:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setUserDefinedSymbologyId: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for UnconventionalStopEnabled parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setUnconventionalStopEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanValue(plesseyHandle,(byte) 71, (byte) 67,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setUnconventionalStop:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setUnconventionalStop: "+e.getMessage());
    		}
        }
                        
        /**
         * Length mode type enumerator
         */
        public class LengthMode {
        	/**
        	 * Length 1 is the minimum allowed
             */
        	public static final int LENGTH_1_MINIMUM = 0;
        	/**
        	 * Length must equal one of the fixed lengths 1, 2 or 3
        	 */
            public static final int LENGTH_1_2_3_FIXED = 1;
            /**
             * Length 1 is the minimum and length 2 is the maximum allowed
             */
            public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;              
        }
    }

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
				isEnabled = DcsProxy.getBooleanValue(handle, (byte) 70,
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
				DcsProxy.setBooleanValue(handle, (byte) 70,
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
				isEnabled = DcsProxy.getBooleanValue(handle, (byte) 70,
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
				DcsProxy.setBooleanValue(handle, (byte) 70,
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
				digitValue = DcsProxy.getIntegerValue(handle, (byte) 70,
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
				DcsProxy.validateIntAttribute(checkDigit, 1, 2,
						"Msi.VerifyCheckDigit");

				DcsProxy.setIntegerValue(handle, (byte) 70,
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
				lengthMode = DcsProxy.getIntegerValue(handle, (byte) 70,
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
				DcsProxy.validateIntAttribute(lengthMode, 0, 2,
						"Msi.LengthMode");

				DcsProxy.setIntegerValue(handle, (byte) 70,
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
				lengthValue = DcsProxy.getIntegerValue(handle, (byte) 70,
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
				DcsProxy.validateIntAttribute(length, 0, 255, "Msi.Length1");
				
				DcsProxy.setIntegerValue(handle, (byte) 70,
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
				lengthValue = DcsProxy.getIntegerValue(handle, (byte) 70,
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
				DcsProxy.validateIntAttribute(length, 0, 255, "Msi.Length2");
				
				DcsProxy.setIntegerValue(handle, (byte) 70,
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
				lengthValue = DcsProxy.getIntegerValue(handle, (byte) 70,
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
				DcsProxy.validateIntAttribute(length, 0, 255, "Msi.Length3");
				
				DcsProxy.setIntegerValue(handle, (byte) 70,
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
				symbologyId = DcsProxy.getStringValue(handle, (byte) 70,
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
				DcsProxy.validateIntAttribute(strId.length(), 0, 4, "Msi.setUserDefinedSymbologyId");
				
				// Reached only after the length check; the same (70, -64) pair is read by
				// getUserDefinedSymbologyId.
				DcsProxy.setStringValue(handle, (byte) 70,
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
				value = DcsProxy.getCharacterValue(handle, (byte) 70,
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
				DcsProxy.setOneCharacter(handle, (byte) 70,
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
				isEnabled = DcsProxy.getBooleanValue(handle, (byte) 76,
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
				DcsProxy.setBooleanValue(handle, (byte) 76,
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
				isEnabled = DcsProxy.getBooleanValue(handle, (byte) 76,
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
				DcsProxy.setBooleanValue(handle, (byte) 76,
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
				symbologyId = DcsProxy.getStringValue(handle, (byte) 76,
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
				DcsProxy.validateStringLength(strId, 0, 4, "MicroPDF417.UserDefinedSymbologyId");
				
				DcsProxy.setStringValue(handle, (byte) 76,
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
				value = DcsProxy.getCharacterValue(handle, (byte) 76,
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
				DcsProxy.setOneCharacter(handle, (byte) 76,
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
				isEnabled = DcsProxy.getBooleanValue(handle, (byte) 76,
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
				DcsProxy.setBooleanValue(handle, (byte) 76,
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
				isEnabled = DcsProxy.getBooleanValue(handle, (byte) 76,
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
				DcsProxy.setBooleanValue(handle, (byte) 76,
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
				isEnabled = DcsProxy.getBooleanValue(handle, (byte) 76,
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
				DcsProxy.setBooleanValue(handle, (byte) 76,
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
				isEnabled = DcsProxy.getBooleanValue(handle, (byte) 76,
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
				DcsProxy.setBooleanValue(handle, (byte) 76,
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
				symbologyId = DcsProxy.getStringValue(handle, (byte) 76,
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
				DcsProxy.validateStringLength(strId, 0, 4, "Pdf417.UserDefinedSymbologyId");
				
				DcsProxy.setStringValue(handle, (byte) 76,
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
				value = DcsProxy.getCharacterValue(handle, (byte) 76,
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
				DcsProxy.setOneCharacter(handle, (byte) 76,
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
        returnValue = DcsProxy.getCharacterValue(maxicodeHandle,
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
         returnValue = DcsProxy.getStringValue(maxicodeHandle,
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
        returnValue = DcsProxy.getBooleanValue(maxicodeHandle,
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
        returnValue = DcsProxy.getBooleanValue(maxicodeHandle,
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
        DcsProxy.setOneCharacter(maxicodeHandle,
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
        DcsProxy.setBooleanValue(maxicodeHandle,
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
        DcsProxy.setBooleanValue(maxicodeHandle,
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
         DcsProxy.validateStringLength(id, 0, 4, "Maxicode.UserDefinedSymbologyId");
         DcsProxy.setStringValue(maxicodeHandle,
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
         returnValue = DcsProxy.getIntegerValue(matrix2Of5Handle,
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
         returnValue = DcsProxy.getIntegerValue(matrix2Of5Handle,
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
         returnValue = DcsProxy.getIntegerValue(matrix2Of5Handle,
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
         returnValue = DcsProxy.getIntegerValue(matrix2Of5Handle,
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
         returnValue = DcsProxy.getIntegerValue(matrix2Of5Handle,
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
         DcsProxy.validateIntAttribute(lengthValue, 0, 0xFF, "Matrix2Of5.Length1");
         DcsProxy.setIntegerValue(matrix2Of5Handle,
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
         DcsProxy.validateIntAttribute(lengthValue, 0, 0xFF, "Matrix2Of5.Length2");
         DcsProxy.setIntegerValue(matrix2Of5Handle,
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
         DcsProxy.validateIntAttribute(lengthValue, 0, 0xFF, "Matrix2Of5.Length3");
         DcsProxy.setIntegerValue(matrix2Of5Handle,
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
         DcsProxy.validateIntAttribute(lengthModeValue, 0, 2, "Matrix2Of5.LengthMode");
         DcsProxy.setIntegerValue(matrix2Of5Handle,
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
         DcsProxy.validateIntAttribute(startStop, 0, 1, "Matrix2Of5.StartStop");
         DcsProxy.setIntegerValue(matrix2Of5Handle,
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
         returnValue = DcsProxy.getCharacterValue(matrix2Of5Handle,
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
         DcsProxy.setOneCharacter(matrix2Of5Handle,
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
         returnValue = DcsProxy.getStringValue(matrix2Of5Handle,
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
         DcsProxy.validateStringLength(id, 0, 4, "Matrix2Of5.UserDefinedSymbologyId");
         DcsProxy.setStringValue(matrix2Of5Handle,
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
         DcsProxy.setBooleanValue(matrix2Of5Handle,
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
         returnValue = DcsProxy.getBooleanValue(matrix2Of5Handle,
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
			// Header transmission is setting code 70; 69 is structured append itself.
			return DcsProxy.getBooleanValue(deviceId, (byte) 84, (byte) 70);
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
			DcsProxy.setBooleanValue(deviceId, (byte) 84, (byte) 70, state);			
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

	/**
	 * Indicates Code39 specific data collection settings.
	 * <p>
	 * In the proxy calls below, the first byte (66) selects the Code39
	 * symbology and the second byte selects the setting.
	 */
	public class Code39 {
		
		/**
		 * Opaque handle that identifies this Code39 settings target to DcsProxy; all reads and
		 * writes in this class go through it.
		 */
		private String codeHandle;

		/**
		 * The handle is kept as given and passed unchanged to every proxy call below; this class
		 * never changes it after construction.
		 */
		Code39(String codeHandle) {
			this.codeHandle = codeHandle;
		}

		/**
		 * Length Mode options for the Code39 barcode type.
		 */
		 public class LengthMode {
			/**
			 * Reports all lengths >= Length1. This is used for variable length
			 * barcodes.
			 */
			public static final int LENGTH_1_MINIMUM = 0;
			/**
			 * Reports only values with the lengths defined in Length1, Length2 or
			 * Length3.
			 */
			public static final int LENGTH_1_2_3_FIXED = 1;
			/**
			 * Reports lengths >= length1 or lengths between Length1 and Length2,
			 * inclusive. If Length1>Length2, then any length >= Length1 is reported
			 * and lengths between Length 2 and Length 1, exclusive, are not reported.
			 * If Length1 = Length2, only Length1 is reported.
			 */
			public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;
		}

		/**
		 * Supported Reader Tolerance levels for the Code39 barcode type.
		 */
		public class ReaderTolerance {
			/**
			 * Low read tolerance for the Code39 barcode type.
			 */
			public static final int LOW = 2;
			/**
			 * Medium read tolerance for the Code39 barcode type.
			 */
			public static final int MEDIUM = 1;
			/**
			 * High read tolerance for the Code39 barcode type.
			 */
			public static final int HIGH = 0;
		}

		/**
		 * Supported Reading Range levels for the Code39 barcode type.
		 */
		public class ReadingRange {

			/**
			 * Normal supported range for the Code39 barcode type.
			 */
			public static final int NORMAL = 0;
			/**
			 * Extended supported range for the Code39 barcode type.
			 */
			public static final int EXTENDED = 1;

		}

		/**
		 * Supported Verify Check Digit levels for the Code39 barcode type.
		 */
		public class VerifyCheckDigit {

			/**
			 * Disabled value for the Code39 barcode type.
			 */
			public static final int DISABLE = 0;
			/**
			 * Modulo43 value for the Code39 barcode type.
			 */
			public static final int MODULO_43 = 1;
			/**
			 * French CIP value for the Code39 barcode type.
			 */
			public static final int FRENCH_CIP = 2;
			/**
			 * Italian CPI value for the Code39 barcode type.
			 */
			public static final int ITALIAN_CPI = 3;

		}

		/**
		 * Start Character levels for the Code39 barcode type.
		 */
		public class StartCharacter {

			/**
			 * Asterisk only value for the Code39 barcode type.
			 */
			public static final int ASTERISK_ONLY = 2;
			/**
			 * Dollar only value for the Code39 barcode type.
			 */
			public static final int DOLLAR_ONLY = 1;
			/**
			 * Dollar and asterisk value for the Code39 barcode type.
			 */
			public static final int DOLLAR_AND_ASTERISK = 3;

		}

		/**
		 * Full ASCII Conversion levels for the Code39 barcode type.
		 */
		public class FullAsciiConversion {

			/**
			 * Disabled setting.
			 */
			public static final int DISABLE = 0;
			/**
			 * Enabled setting.
			 */
			public static final int ENABLE = 1;

		}

		

		/**
		 * Gets Code39 Verify Check Digit value.
		 * 
		 * @return Returns one of the value from the inner class:
		 *         {@link VerifyCheckDigit}
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getVerifyCheckDigit() {
			try {
				// Every call in this class passes 66 as the first byte, and each getter and setter
				// pair shares a second byte, here 76 for Verify Check Digit. If a second byte
				// changes, it must change in both methods of the pair.
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 76);
			} catch (RemoteException e) {
				// A RemoteException always becomes error code -10 and a JSONException always
				// becomes -11 throughout this class, so callers can tell a failed remote call from
				// a bad reply by the code alone. If getMessage() returns null, string
				// concatenation puts the text "null" into the message.
				throw new SymbologyException(
						-10,
						"Failed on Code39.getVerifyCheckDigit: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getVerifyCheckDigit: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets a Code39 Verify Check Digit value.
		 * 
		 * @param value
		 *            One of the value from the inner class:
		 *            {@link VerifyCheckDigit}
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setVerifyCheckDigit(int value) {
			try {
				// The range check runs first, so the proxy write is reached only if validation
				// returns normally; keep this order so an out-of-range value is never passed to
				// setIntegerValue. The 0 to 3 bounds match DISABLE through ITALIAN_CPI in
				// VerifyCheckDigit.
				DcsProxy.validateIntAttribute(value, 0, 3,
						"Code39.VerifyCheckDigit");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 76, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setVerifyCheckDigit:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setVerifyCheckDigit: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 Length1.
		 * 
		 * @return Returns interger specifying Length1 in the range of 0 to 255.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getLength1() {
			try {
				// The getters do not validate the value read back; the 0 to 255 range in the
				// documentation holds only for values written through setLength1.
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 80);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getLength1: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getLength1: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Length1.
		 * 
		 * @param value
		 *            Integer in the range of 0 to 255 to specify Length1
		 *            setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setLength1(int value) {
			try {
				// Length1 is bounded to 0 to 255, the same range as Length2 and Length3. No check
				// relates Length1 to Length2 here; in LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM mode a
				// Length1 above Length2 is allowed and changes which lengths are reported, as the
				// LengthMode comment describes.
				DcsProxy.validateIntAttribute(value, 0, 255,
						"Code39.Length1");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 80, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setLength1:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setLength1: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Length2.
		 * 
		 * @return Returns interger specifying Length2 setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getLength2() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 81);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getLength2: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getLength2: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Length2.
		 * 
		 * @param value
		 *            Integer in the range of 0 to 255 to specify Length2
		 *            setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setLength2(int value) {
			try {
				// The range is 0 to 255, the same as Length1, and both are checked before the
				// write under the same rule.
				DcsProxy.validateIntAttribute(value, 0,255,
						"Code39.Length2");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 81, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setLength2:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setLength2: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Length3.
		 * 
		 * @return Returns integer specifying Length3 value.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getLength3() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 82);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getLength3: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getLength3: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Length3.
		 * 
		 * @param value
		 *            Length3 value in the range of 0 to 255.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setLength3(int value) {
			try {
				// Same 0 to 255 range as Length1 and Length2, checked before the setting byte 82
				// is written.
				DcsProxy.validateIntAttribute(value, 0, 255, "Code39.Length3");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 82, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setLength3:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setLength3: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Length Mode from an inner class:
		 * {@link LengthMode}.
		 * 
		 * @return Returns integer specifying Code39 length mode.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getLengthMode() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 83);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getLengthMode: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getLengthMode: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Length Mode from an inner class:
		 * {@link LengthMode}.
		 * 
		 * @param value
		 *            Integer specifying the Code39 length mode setting. Valid
		 *            range is from 0 to 2.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setLengthMode(int value) {
			try {
				// The 0 to 2 bounds cover the three LengthMode constants. The mode decides how
				// Length1, Length2 and Length3 are read, so the length values keep their stored
				// numbers when only the mode changes.
				DcsProxy.validateIntAttribute(value, 0, 2, "Code39.LengthMode");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 83, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setLengthMode:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setLengthMode: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Reading Tolerance from an inner class:
		 * {@link ReaderTolerance}.
		 * 
		 * @return Returns interger specifying Code39 reading tolerance.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getReaderTolerance() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 79);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getReadingTolerance: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getReadingTolerance: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Reading Tolerance from an inner class:
		 * {@link ReaderTolerance}.
		 * 
		 * @param value
		 *            Integer specifying the Code39 reading tolerance setting.
		 *            Valid range is from 0 to 2.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setReaderTolerance(int value) {
			try {
				// The 0 to 2 bounds cover HIGH = 0, MEDIUM = 1 and LOW = 2, so a larger number
				// means a lower tolerance. Keep the range in step with the ReaderTolerance
				// constants if either changes.
				DcsProxy.validateIntAttribute(value, 0, 2,
						"Code39.ReaderTolerance");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 79, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setReaderTolerance:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setReaderTolerance: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 Transmit Check Digit status.
		 * 
		 * @return <b>true</b> if Transmit Check Digit is enabled, otherwise,
		 *         <b>false</b>.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public boolean isTransmitCheckDigitEnabled() {
			try {
				// The second byte 84 pairs with setTransmitCheckDigitEnable. This is separate from
				// the Verify Check Digit setting, which uses byte 76.
				return DcsProxy.getBooleanValue(codeHandle,
						(byte) 66,
						(byte) 84);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.isTransmitCheckDigit: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.isTransmitCheckDigit: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Transmit Check Digit status.
		 * 
		 * @param enable
		 *            <b>true</b> to enable Transmit Check Digit.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setTransmitCheckDigitEnable(boolean enable) {
			try {
				// Boolean settings have no range check, since a boolean can only be true or false.
				// They use setBooleanValue, so the stored type differs from the integer settings
				// even where the values look like an on or off choice.
				DcsProxy.setBooleanValue(codeHandle, (byte) 66,
						(byte) 84, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setTransmitCheckDigit:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setTransmitCheckDigit: "
								+ e.getMessage());
			}
		}

		/**
		 * Indicates if Code39 Start-Stop Transmission status.
		 * 
		 * @return <b>true</b> if Start-Stop Transmission is enabled, otherwise,
		 *         <b>false</b>.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public boolean isStartStopTransmissionEnabled() {
			try {
				// The second byte 88 pairs with setStartStopTransmissionEnable.
				return DcsProxy.getBooleanValue(codeHandle,
						(byte) 66,
						(byte) 88);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.isStartStopTransmission: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.isStartStopTransmission: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Start-Stop Transmission status.
		 * 
		 * @param enable
		 *            <b>true</b> to enable Start-Stop Transmission.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setStartStopTransmissionEnable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(codeHandle, (byte) 66,
						(byte) 88, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setStartStopTransmission:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setStartStopTransmission: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 Code Mark setting.
		 * 
		 * @return Returns character specifying Code39 code mark setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public String getCodeMark() {
			try {
				return DcsProxy.getCharacterValue(codeHandle,
						(byte) 66, (byte) 72);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getCodeMark: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Code Mark setting.
		 * 
		 * @param value
		 *            Character specifying Code39 code mark setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setCodeMark(String value) {
			try {
				// The value goes to setOneCharacter rather than setStringValue, so this attribute
				// is written as a single character, while getCodeMark reads it back as a String
				// through getCharacterValue.
				DcsProxy.setOneCharacter(codeHandle, (byte) 66,
						(byte) 72, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setCodeMark: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setCodeMark: " + e.getMessage());
			}
		}

		/**
		 * Indicates if Code39 Unconventional Code39 status.
		 * 
		 * @return <b>true</b> if Code39 Unconventional Code39 is enabled,
		 *         otherwise, <b>false</b>.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public boolean isUnconventionalCode39Enabled() {
			try {
				// The second byte 67 pairs with setUnconventionalCode39Enable; both must use the
				// same code.
				return DcsProxy.getBooleanValue(codeHandle,
						(byte) 66, (byte) 67);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.isUnconventionalCode39: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.isUnconventionalCode39: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Unconventional Code39 status.
		 * 
		 * @param enable
		 *            <b>true</b> to enable Code39 Unconventional Code39.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setUnconventionalCode39Enable(boolean enable) {
			try {
				DcsProxy.setBooleanValue(codeHandle, (byte) 66,
						(byte) 67, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setUnconventionalCode39:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setUnconventionalCode39: "
								+ e.getMessage());
			}
		}

		/**
		 * Indicates if Code39 status.
		 * 
		 * @return <b>true</b> if Code39 is enabled, otherwise, <b>false</b>.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public boolean isEnabled() {
			try {
				return DcsProxy.getBooleanValue(codeHandle,
						(byte) 66, (byte) 64);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.isEnabled: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.isEnabled: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 status.
		 * 
		 * @param enable
		 *            <b>true</b> to enable Code39.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setEnable(boolean enable) {
			try {
				// The second byte 64 controls whether Code39 is enabled at all. The other settings
				// in this class are stored whatever its state, so they can be set while Code39 is
				// disabled.
				DcsProxy.setBooleanValue(codeHandle, (byte) 66,
						(byte) 64, enable);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setEnable: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setEnable: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Reading Range from an inner class:
		 * {@link ReadingRange}.
		 * 
		 * @return Returns interger specifying Code39 reading Range.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getReadingRange() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 71);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getReadingRange: " + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getReadingRange: " + e.getMessage());
			}
		}

		/**
		 * Sets Code39 Reading Range from an inner class:
		 * {@link ReadingRange}.
		 * 
		 * @param value
		 *            Integer specifying the Code39 reading Range setting. Valid
		 *            range is from 0 to 1.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setReadingRange(int value) {
			try {
				// Only 0 (NORMAL) and 1 (EXTENDED) pass, matching the two ReadingRange constants.
				DcsProxy.validateIntAttribute(value, 0, 1,
						"Code39.ReadingRange");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 71, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setReadingRange:" + e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setReadingRange: " + e.getMessage());
			}
		}

		/**
		 * Returns Code39 Start Code Character setting.
		 * 
		 * @return Returns integer specifying Code39 Start Code Character
		 *         setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getStartCharacter() {
			try {
				// The proxy value is returned as is. It can hold a value outside 1 to 3 if it was
				// written by some route other than setStartCharacter.
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 89);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getStartCharacter: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getStartCharacter: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Start Code Character setting.
		 * 
		 * @param value
		 *            Integer specifying Code39 Start Code Character setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setStartCharacter(int value) {
			try {
				// The lower bound is 1, not 0, because StartCharacter defines only 1
				// (DOLLAR_ONLY), 2 (ASTERISK_ONLY) and 3 (DOLLAR_AND_ASTERISK); a 0 is handed to
				// validateIntAttribute as out of range. The getter does no such check and returns
				// whatever the proxy holds.
				DcsProxy.validateIntAttribute(value, 1, 3,
						"Code39.StartCharacter");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 89, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setStartCharacter:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setStartCharacter: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 Full ASCII Conversion setting.
		 * 
		 * @return Returns integer specifying Code39 Full ASCII Conversion
		 *         setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public int getFullAsciiConversion() {
			try {
				return DcsProxy.getIntegerValue(codeHandle,
						(byte) 66, (byte) 90);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getFullAsciiConversion: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getFullAsciiConversion: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 Full ASCII Conversion setting.
		 * 
		 * @param value
		 *            Integer specifying Code39 Full ASCII Conversion setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setFullAsciiConversion(int value) {
			try {
				// Only 0 (DISABLE) and 1 (ENABLE) pass, matching FullAsciiConversion. The setting
				// is an integer rather than a boolean, so the boolean setters in this class cannot
				// be used for it.
				DcsProxy.validateIntAttribute(value, 0, 1,
						"Code39.FullAsciiConversion");
				DcsProxy.setIntegerValue(codeHandle, (byte) 66,
						(byte) 90, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setFullAsciiConversion:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setFullAsciiConversion: "
								+ e.getMessage());
			}
		}

		/**
		 * Returns Code39 User Defined Symbology ID setting.
		 * 
		 * @return Returns string specifying Code39 User Defined Symbology ID
		 *         setting.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public String getUserDefinedSymbologyId() {
			try {
				// The setting byte here is negative because the cast to byte of this attribute's
				// code falls outside 0 to 127; the setter must use the same (byte) -64 so that
				// both refer to the same attribute.
				return DcsProxy.getStringValue(codeHandle,
						(byte) 66,
						(byte) -64);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.getUserDefinedSymbologyId: "
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(
						-11,
						"Failed on Code39.getUserDefinedSymbologyId: "
								+ e.getMessage());
			}
		}

		/**
		 * Sets Code39 User Defined Symbology ID setting.
		 * 
		 * @param value
		 *            String specifying Code39 User Defined Symbology ID setting,
		 *            with a length in the range of 0 to 4.
		 * @throws <class>
		 *             SymbologyException</class> if exception is thrown in the
		 *             proxy.
		 */
		public void setUserDefinedSymbologyId(String value) {
			try {
				// The length check, 0 to 4 characters, runs before the write, so an empty string
				// passes it and is sent to the proxy. Null handling is left to
				// validateStringLength.
				DcsProxy.validateStringLength(value, 0, 4,
						"Code39.UserDefinedSymbologyId");
				DcsProxy.setStringValue(codeHandle, (byte) 66,
						(byte) -64, value);
			} catch (RemoteException e) {
				throw new SymbologyException(
						-10,
						"Failed on Code39.setUserDefinedSymbologyId:"
								+ e.getMessage());
			} catch (JSONException e) {
				throw new SymbologyException(-11,
						"Failed on Code39.setUserDefinedSymbologyId: "
								+ e.getMessage());
			}
		}

	}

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
      try { return DcsProxy.getCharacterValue(handle, (byte)72, (byte)72); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.isTransmitCheckDigit: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.isTransmitCheckDigit: " + localJSONException.getMessage());
      }
    }
    
    
    public int getFormat()
    {
      try
      { return DcsProxy.getIntegerValue(handle, (byte)72, (byte)88); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getFormat: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getFormat: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength1()
    {
      try
      { return DcsProxy.getIntegerValue(handle, (byte)72, (byte)80); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getLength1: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getLength1: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength2()
    {
      try
      { return DcsProxy.getIntegerValue(handle, (byte)72, (byte)81); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getLength2: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getLength2: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength3()
    {
      try
      { return DcsProxy.getIntegerValue(handle, (byte)72, (byte)82); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getLength3: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getLength3: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLengthMode()
    {
      try
      { return DcsProxy.getIntegerValue(handle, (byte)72, (byte)83); } 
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
      { return DcsProxy.getStringValue(handle, (byte)72, (byte)-64); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getUserDefinedSymbologyId: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getUserDefinedSymbologyId: " + localJSONException.getMessage());
      }
    }
    
    
    public int getVerifyCheckDigit()
    {
      try
      { return DcsProxy.getIntegerValue(handle, (byte)72, (byte)76); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.getVerifyCheckDigit: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.getVerifyCheckDigit: " + localJSONException.getMessage());
      }
    }
    
    public boolean isEnabled()
    {
      try
      { return DcsProxy.getBooleanValue(handle, (byte)72, (byte)64); } 
      catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.isEnabled: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.isEnabled: " + localJSONException.getMessage());
      }
    }
    
    
    public boolean isTransmitCheckDigitEnabled()
    {
      try
      { return DcsProxy.getBooleanValue(handle, (byte)72, (byte)84); } 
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
        DcsProxy.setOneCharacter(handle, (byte)72, (byte)72, codeMark); 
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
        DcsProxy.setBooleanValue(handle, (byte)72, (byte)64, enable); 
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
        DcsProxy.validateIntAttribute(format, 0, 1, "Standard2Of5.Format");
        DcsProxy.setIntegerValue(handle, (byte)72, (byte)88, format);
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
        DcsProxy.validateIntAttribute(length1, 0, 255, "Standard2Of5.Length1");
        DcsProxy.setIntegerValue(handle, (byte)72, (byte)80, length1); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setLength1: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setLength1: " + localJSONException.getMessage());
      }
    }
    
    
    public void setLength2(int length2)
    {
      try { 
        DcsProxy.validateIntAttribute(length2, 0, 255, "Standard2Of5.Length2");
        DcsProxy.setIntegerValue(handle, (byte)72, (byte)81, length2); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Standard2Of5.setLength2: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Standard2Of5.setLength2: " + localJSONException.getMessage());
      }
    }
    
    
    public void setLength3(int length3)
    {
      try { 
        DcsProxy.validateIntAttribute(length3, 0, 255, "Standard2Of5.Length3");
        DcsProxy.setIntegerValue(handle, (byte)72, (byte)82, length3); 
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
        DcsProxy.validateIntAttribute(lengthMode, 0, 2, "Standard2Of5.LengthMode");
        DcsProxy.setIntegerValue(handle, (byte)72, (byte)83, lengthMode); 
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
        DcsProxy.setBooleanValue(handle, (byte)72, (byte)84, enable); 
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
        DcsProxy.validateStringLength(userDefinedSymbologyId, 0, 4, "Standard2Of5.UserDefinedSymbologyId");
        DcsProxy.setStringValue(handle, (byte)72, (byte)-64, userDefinedSymbologyId); 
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
        DcsProxy.validateIntAttribute(verifyCheckDigit, 0, 1, "Standard2Of5.VerifyCheckDigit");
        DcsProxy.setIntegerValue(handle, (byte)72, (byte)76, verifyCheckDigit); 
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
        return DcsProxy.getCharacterValue(handle, (byte)67, (byte)72); 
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
      { return DcsProxy.getStringValue(handle, (byte)67, (byte)-64); 
      } catch (RemoteException localRemoteException) {
        throw new SymbologyException(-10, "Failed on Code128.getCode128UserDefinedSymbologyId: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getCode128UserDefinedSymbologyId: " + localJSONException.getMessage());
      }
    }
    
    public String getFnc1Conversion()
    {
      try {
        return DcsProxy.getCharacterValue(handle, (byte)67, (byte)89); 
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
        return DcsProxy.getCharacterValue(handle, (byte)67, (byte)73);
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getGS1_128CodeMark: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.getGS1_128CodeMark: " + localJSONException.getMessage());
      }
    }
   
    public String getGS1_128UserDefinedSymbologyId()
    {
      try { 
        return DcsProxy.getStringValue(handle, (byte)67, (byte)-63); 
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
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)90); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getISBTConcatTrans: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getISBTConcatTrans: " + localJSONException.getMessage());
      }
    }

    public int getLength1()
    {
      try {
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)80); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getLength1: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getLength1: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength2()
    {
      try {
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)81); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getLength2: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getLength2: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLength3()
    {
      try {
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)82); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getLength3: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getLength3: " + localJSONException.getMessage());
      }
    }
    
    
    public int getLengthMode()
    {
      try {
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)83); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getLengthMode: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.getLengthMode: " + localJSONException.getMessage());
      }
    }
    
    
    public int getReaderTolerance()
    {
      try { 
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)79); 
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
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)71); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getReadingRange: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.getReadingRange: " + localJSONException.getMessage());
      }
    }
    
    
    public int getUnconventionalGS1With128()
    {
      try { 
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)67); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.getUnconventionalGS1With128: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.getUnconventionalGS1With128: " + localJSONException.getMessage());
      }
    }
    
    
    public int getVerifyCheckDigit()
    {
      try { 
        return DcsProxy.getIntegerValue(handle, (byte)67, (byte)76); 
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
        return DcsProxy.getBooleanValue(handle, (byte)67, (byte)91); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.isConcatenateISBTCodes: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.isConcatenateISBTCodes: " + localJSONException.getMessage());
      }
    }
    
    
    public boolean isEnabled()
    {
      try {
        return DcsProxy.getBooleanValue(handle, (byte)67, (byte)64); 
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
        return DcsProxy.getBooleanValue(handle, (byte)67, (byte)66); 
      } catch (RemoteException localRemoteException) {
        throw new SymbologyException(-10, "Failed on Code128.isGS1_128: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.isGS1_128: " + localJSONException.getMessage());
      }
    }
    
    public boolean isGS1_128IdentifierEnabled()
    {
      try {
        return DcsProxy.getBooleanValue(handle, (byte)67, (byte)88); 
      } catch (RemoteException localRemoteException) {
        throw new SymbologyException(-10, "Failed on Code128.isGS1_128Identifier: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.isGS1_128Identifier: " + localJSONException.getMessage());
      }
    }
    
    public boolean isGTINcompliantEnabled()
    {
      try {
        return DcsProxy.getBooleanValue(handle, (byte)67, (byte)96); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.isGTINcompliant: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) {
        throw new SymbologyException(-11, "Failed on Code128.isGTINcompliant: " + localJSONException.getMessage());
      }
    }
    
    
    public boolean isISBT128Enabled()
    {
      try {
        return DcsProxy.getBooleanValue(handle, (byte)67, (byte)65); 
      } catch (RemoteException localRemoteException) { 
        throw new SymbologyException(-10, "Failed on Code128.isISBT128: " + localRemoteException.getMessage());
      } catch (JSONException localJSONException) { 
        throw new SymbologyException(-11, "Failed on Code128.isISBT128: " + localJSONException.getMessage());
      }
    }

        public void setCode128CodeMark(String mark) {
            try {
                DcsProxy.setOneCharacter(this.handle, (byte) 67, (byte) 72, mark);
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
                DcsProxy.validateStringLength(id2, 0, 4, "Code128.Code128UserDefSymId");
                DcsProxy.setStringValue(this.handle, (byte) 67, (byte) -64, id2);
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
                DcsProxy.setBooleanValue(this.handle, (byte) 67, (byte) 91, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setConcatenateISBTCodes: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code128.setConcatenateISBTCodes: " + e.getMessage());
            }
        }

        public void setEnable(boolean e) {
            try {
                DcsProxy.setBooleanValue(this.handle, (byte) 67, (byte) 64, e);
            } catch (RemoteException e1) {
                throw new SymbologyException(-10, "Failed on Code128.setEnable: " + e1.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setEnable: " + e2.getMessage());
            }
        }

        public void setFnc1Conversion(String s) {
            try {
                DcsProxy.setOneCharacter(this.handle, (byte) 67, (byte) 89, s);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setFnc1Conversion: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setFnc1Conversion: " + e2.getMessage());
            }
        }

        public void setGS1_128CodeMark(String mark) {
            try {
                DcsProxy.setOneCharacter(this.handle, (byte) 67, (byte) 73, mark);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGS1_128CodeMark: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setGS1_128CodeMark: " + e2.getMessage());
            }
        }

        public void setGS1_128Enable(boolean enable) {
            try {
                DcsProxy.setBooleanValue(this.handle, (byte) 67, (byte) 66, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGS1_128: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setGS1_128: " + e2.getMessage());
            }
        }

        public void setGS1_128IdentifierEnable(boolean enable) {
            try {
                DcsProxy.setBooleanValue(this.handle, (byte) 67, (byte) 88, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGS1_128Identifier: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setGS1_128Identifier: " + e2.getMessage());
            }
        }

        public void setGS1_128UserDefinedSymbologyId(String id2) {
            try {
                DcsProxy.validateStringLength(id2, 0, 4, "Code128.GS1_128UserDefinedSymbologyId");
                DcsProxy.setStringValue(this.handle, (byte) 67, (byte) -63, id2);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGS1_128UserDefinedSymbologyId: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code128.setGS1_128UserDefinedSymbologyId: " + e.getMessage());
            }
        }

        public void setGTINcompliantEnable(boolean enable) {
            try {
                DcsProxy.setBooleanValue(this.handle, (byte) 67, (byte) 96, enable);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setGTINcompliant: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setGTINcompliant: " + e2.getMessage());
            }
        }

        public void setISBT128Enable(boolean enable) {
            try {
                DcsProxy.setBooleanValue(this.handle, (byte) 67, (byte) 65, enable);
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
                DcsProxy.validateIntAttribute(r, 0, 2, "Code128.IsbtConcat_Trans_");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 90, r);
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
                DcsProxy.validateIntAttribute(l, 0, 255, "Code128.Length1");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 80, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setLength1: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setLength1: " + e2.getMessage());
            }
        }

        public void setLength2(int l) {
            try {
                DcsProxy.validateIntAttribute(l, 0, 255, "Code128.Length2");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 81, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setLength2: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setLength2: " + e2.getMessage());
            }
        }

        public void setLength3(int l) {
            try {
                DcsProxy.validateIntAttribute(l, 0, 255, "Code128.Length3");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 82, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code128.setLength3: " + e.getMessage());
            } catch (JSONException e2) {
                throw new SymbologyException(-11, "Failed on Code128.setLength3: " + e2.getMessage());
            }
        }

        public void setLengthMode(int r) {
            try {
                DcsProxy.validateIntAttribute(r, 0, 2, "Code128.LengthMode");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 83, r);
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
                DcsProxy.validateIntAttribute(r, 0, 2, "Code128.ReaderTolerance");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 79, r);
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
                DcsProxy.validateIntAttribute(r, 0, 1, "Code128.ReadingRange");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 71, r);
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
                DcsProxy.validateIntAttribute(e, 0, 1, "Code128.UnconventionalGS1With128");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 67, e);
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
                DcsProxy.validateIntAttribute(r, 0, 1, "Code128.VerifyCheckDigit");
                DcsProxy.setIntegerValue(this.handle, (byte) 67, (byte) 76, r);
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
                return DcsProxy.getCharacterValue(symbologyHandle, (byte) 74, (byte) 72);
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
                return DcsProxy.getIntegerValue(symbologyHandle, (byte) 74, (byte) 80);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getLength1: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getLength1: " + e.getMessage());
            }
        }

        public int getLength2() {
            try {
                return DcsProxy.getIntegerValue(symbologyHandle, (byte) 74, (byte) 81);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getLength2: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getLength2: " + e.getMessage());
            }
        }

        public int getLength3() {
            try {
                return DcsProxy.getIntegerValue(symbologyHandle, (byte) 74, (byte) 82);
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
                return DcsProxy.getIntegerValue(symbologyHandle, (byte) 74, (byte) 83);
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
                return DcsProxy.getStringValue(symbologyHandle, (byte) 74, (byte) -64);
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
                return DcsProxy.getIntegerValue(symbologyHandle, (byte) 74, (byte) 76);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.getVerifyCheckDigit: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.getVerifyCheckDigit: " + e.getMessage());
            }
        }

        public boolean isEnabled() {
            try {
                return DcsProxy.getBooleanValue(symbologyHandle, (byte) 74, (byte) 64);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.isEnabled: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.isEnabled: " + e.getMessage());
            }
        }

        public boolean isTransmitCheckDigitEnabled() {
            try {
                return DcsProxy.getBooleanValue(symbologyHandle, (byte) 74, (byte) 84);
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
                DcsProxy.setOneCharacter(symbologyHandle, (byte) 74, (byte) 72, c);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on setCodeMark: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on setCodeMark: " + e.getMessage());
            }
        }

        public void setEnable(boolean e) {
            try {
                DcsProxy.setBooleanValue(symbologyHandle, (byte) 74, (byte) 64, e);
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
                DcsProxy.validateIntAttribute(l, 0, 255, "Code11.Length1");
                DcsProxy.setIntegerValue(symbologyHandle, (byte) 74, (byte) 80, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setLength1: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setLength1: " + e.getMessage());
            }
        }

        public void setLength2(int l) {
            try {
                DcsProxy.validateIntAttribute(l, 0, 255, "Code11.Length2");
                DcsProxy.setIntegerValue(symbologyHandle, (byte) 74, (byte) 81, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setLength2: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setLength2: " + e.getMessage());
            }
        }

        public void setLength3(int l) {
            try {
                DcsProxy.validateIntAttribute(l, 0, 255, "Code11.Length3");
                DcsProxy.setIntegerValue(symbologyHandle, (byte) 74, (byte) 82, l);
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
                DcsProxy.validateIntAttribute(l, 0, 2, "Code11.LengthMode");
                DcsProxy.setIntegerValue(symbologyHandle, (byte) 74, (byte) 83, l);
            } catch (RemoteException e) {
                throw new SymbologyException(-10, "Failed on Code11.setLengthMode: " + e.getMessage());
            } catch (JSONException e) {
                throw new SymbologyException(-11, "Failed on Code11.setLengthMode: " + e.getMessage());
            }
        }

        public void setTransmitCheckDigitEnable(boolean td) {
            try {
                DcsProxy.setBooleanValue(symbologyHandle, (byte) 74, (byte) 84, td);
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
                DcsProxy.validateStringLength(symbpology, 0, 4, "Code11.UserDefinedSymbologyId");
                DcsProxy.setStringValue(symbologyHandle, (byte) 74, (byte) -64, symbpology);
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
                DcsProxy.validateIntAttribute(length, 1, 2, "Code11.VerifyCheckDigit");
                DcsProxy.setIntegerValue(symbologyHandle, (byte) 74, (byte) 76, length);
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
				return DcsProxy.getCharacterValue(handle, (byte) 77, (byte) 73);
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
				return DcsProxy.getStringValue(handle, (byte) 77, (byte) -63);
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
				DcsProxy.setOneCharacter(handle, (byte) 77, (byte) 73, codeMark);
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
				DcsProxy.validateStringLength(id, 0, 4, "CodablockF.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 77, (byte) -63, id);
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
				return DcsProxy.getCharacterValue(handle, (byte) 77, (byte) 72);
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
				return DcsProxy.getStringValue(handle, (byte) 77, (byte) -64);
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
				DcsProxy.setOneCharacter(handle, (byte) 77, (byte) 72, codeMark);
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
				DcsProxy.validateStringLength(id, 0, 4, "CodablockA.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 77, (byte) -64, id);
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
				return DcsProxy.getIntegerValue(handle, (byte) 64, (byte) 88);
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
				return DcsProxy.getIntegerValue(handle, (byte) 64, (byte) 80);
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
				return DcsProxy.getIntegerValue(handle, (byte) 64, (byte) 81);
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
				return DcsProxy.getIntegerValue(handle, (byte) 64, (byte) 82);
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
				return DcsProxy.getIntegerValue(handle, (byte) 64, (byte) 83);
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
				return DcsProxy.getIntegerValue(handle, (byte) 64, (byte) 91);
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
				return DcsProxy.getIntegerValue(handle, (byte) 64, (byte) 90);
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
				return DcsProxy.getStringValue(handle, (byte) 64, (byte) -64);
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
				return DcsProxy.getCharacterValue(handle, (byte) 64, (byte) 72);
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
				DcsProxy.setOneCharacter(handle, (byte) 64, (byte) 72, codeMark);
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
				DcsProxy.validateIntAttribute(startStopTransmit, 0, 4, "Codabar.StartStopTransmit");
				DcsProxy.setIntegerValue(handle, (byte) 64, (byte) 88, startStopTransmit);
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
				DcsProxy.validateIntAttribute(length1, 0, 255, "Codabar.Length1");
				DcsProxy.setIntegerValue(handle, (byte) 64, (byte) 80, length1);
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
				DcsProxy.validateIntAttribute(length2, 0, 255, "Codabar.Length1");
				DcsProxy.setIntegerValue(handle, (byte) 64, (byte) 81, length2);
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
				DcsProxy.validateIntAttribute(length3, 0, 255, "Codabar.Length1");
				DcsProxy.setIntegerValue(handle, (byte) 64, (byte) 82, length3);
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
				DcsProxy.validateIntAttribute(lengthMode, 0, 2, "Codabar.LengthMode");
				DcsProxy.setIntegerValue(handle, (byte) 64, (byte) 83, lengthMode);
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
				DcsProxy.validateIntAttribute(concatenationMode, 0, 2, "Codabar.ConcatenationMode");
				DcsProxy.setIntegerValue(handle, (byte) 64, (byte) 91, concatenationMode);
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
				DcsProxy.validateIntAttribute(concatenation, 0, 2, "Codabar.Concatenation");
				DcsProxy.setIntegerValue(handle, (byte) 64, (byte) 90, concatenation);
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
				DcsProxy.validateStringLength(id, 0, 4, "Codabar.UserDefinedSymbologyId");
				DcsProxy.setStringValue(handle, (byte) 64, (byte) -64, id);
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
