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
            DcsProxy.sendCommand(handle, (byte) 0x40, (byte) 0x06);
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
                return DcsProxy.getCodeMarkSetting(deviceKey, (byte) 0x5a, (byte) 0x48);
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
                return DcsProxy.getStringSetting(deviceKey, (byte) 0x5a, (byte) 0xc0);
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
                return DcsProxy.getBoolSetting(deviceKey, (byte) 0x5a, (byte) 0x40);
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
                DcsProxy.setCodeMarkSetting(deviceKey, (byte) 0x5a, (byte) 0x48, value);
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
                DcsProxy.setBoolSetting(deviceKey, (byte) 0x5a, (byte) 0x40, value);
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
                DcsProxy.checkLength(value, 0, 0x4, "HanXin.UserDefinedSymbologyId");
                // 0xc0 is the setting byte used for the user defined id in every symbology class
                // here; only the first byte differs between classes.
                DcsProxy.setStringSetting(deviceKey, (byte) 0x5a, (byte) 0xc0, value);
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
                return DcsProxy.getCodeMarkSetting(deviceKey, (byte) 0x4e, (byte) 0x48);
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
                return DcsProxy.getIntSetting(deviceKey, (byte) 0x4e, (byte) 0x47);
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
                return DcsProxy.getStringSetting(deviceKey, (byte) 0x4e, (byte) 0xc0);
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
                return DcsProxy.getBoolSetting(deviceKey, (byte) 0x4e, (byte) 0x40);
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
                return DcsProxy.getBoolSetting(deviceKey, (byte) 0x4e, (byte) 0x44);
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
                DcsProxy.setCodeMarkSetting(deviceKey, (byte) 0x4e, (byte) 0x48, value);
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
                DcsProxy.checkRange(value, 0, 100, "Tlc39.ECISecurity");
                // Reads and writes of ECI security use the same pair 0x4e and 0x47, so a value set
                // here is what getECISecurity returns.
                DcsProxy.setIntSetting(deviceKey, (byte) 0x4e, (byte) 0x47, value);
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
                DcsProxy.setBoolSetting(deviceKey, (byte) 0x4e, (byte) 0x40, value);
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
                DcsProxy.setBoolSetting(deviceKey, (byte) 0x4e, (byte) 0x44, value);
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
                DcsProxy.checkLength(value, 0, 0x4, "Tlc39.UserDefinedSymbologyId");
                DcsProxy.setStringSetting(deviceKey, (byte) 0x4e, (byte) 0xc0, value);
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
                return DcsProxy.getCodeMarkSetting(deviceKey, (byte) 0x37, (byte) 0x48);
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
                return DcsProxy.getStringSetting(deviceKey, (byte) 0x37, (byte) 0xc0);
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
                return DcsProxy.getBoolSetting(deviceKey, (byte) 0x37, (byte) 0x40);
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
                DcsProxy.setCodeMarkSetting(deviceKey, (byte) 0x37, (byte) 0x48, value);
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
                DcsProxy.setBoolSetting(deviceKey, (byte) 0x37, (byte) 0x40, value);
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
                DcsProxy.checkLength(value, 0, 0x4, "SwedenPost.UserDefinedSymbologyId");
                DcsProxy.setStringSetting(deviceKey, (byte) 0x37, (byte) 0xc0, value);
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
                return DcsProxy.getCodeMarkSetting(deviceKey, (byte) 0x30, (byte) 0x48);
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
                return DcsProxy.getStringSetting(deviceKey, (byte) 0x30, (byte) 0xc0);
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
                return DcsProxy.getBoolSetting(deviceKey, (byte) 0x30, (byte) 0x40);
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
                return DcsProxy.getBoolSetting(deviceKey, (byte) 0x30, (byte) 0x54);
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
                DcsProxy.setCodeMarkSetting(deviceKey, (byte) 0x30, (byte) 0x48, value);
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
                DcsProxy.setBoolSetting(deviceKey, (byte) 0x30, (byte) 0x40, value);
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
                DcsProxy.setBoolSetting(deviceKey, (byte) 0x30, (byte) 0x54, value);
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
                DcsProxy.checkLength(value, 0, 0x4, "Postnet.UserDefinedSymbologyId");
                DcsProxy.setStringSetting(deviceKey, (byte) 0x30, (byte) 0xc0, value);
            } catch (RemoteException exp) {
                throw new SymbologyException(-10, "Failed on Postnet.setUserDefinedSymbologyId:" + exp.getMessage());
            } catch (JSONException exp) {
                throw new SymbologyException(-11, "Failed on Postnet.setUserDefinedSymbologyId: "+ exp.getMessage());
            }
        }
    }
}
