package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * The use of the Symbology API enables you to configure the behavior of any
 * symbology. Each symbology has different options that you can apply. However,
 * not all options are available for each symbology.
 */
public class Symbology {

    private String handle;

    /**
     * <code>EanUpc</code> class provides from a single place to configure EAN-13,
     * UPC-A, UPC-E and EAN-8 symbologies property values.
     * Every setting of this class lives in the symbology group 75; the second
     * byte passed to the proxy selects the single setting.
     */
    public class EanUpc {
        /**
         * Every proxy call in this class passes this handle as its first argument, so all reads
         * and writes here go through the same handle.
         */
        private String eanUpcHandle;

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
    }
}
