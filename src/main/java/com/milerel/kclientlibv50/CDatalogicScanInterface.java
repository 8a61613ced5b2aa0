/*
 * Drives a hardware barcode scanner on Android through a decoding library and passes decoded
 * labels to the application, either to a thread blocked in waitForScan or as pushed events.
 * InitAPI builds the manager on the UI thread through the given Handler, snapshots the scanner
 * configuration, turns off notifications, keyboard output and label prefix and suffix, and leaves
 * reading disabled. UninitAPI writes the snapshot back and releases the manager. onRead is the
 * single entry point for decoded labels. Pause and Resume swap between the original and the
 * session configuration and detach or reattach the listener, and errors return negative codes with
 * text in m_lastErrorMsg.
 */
package com.milerel.kclientlibv50;

import android.content.Context;
import android.os.Handler;

import com.belnozo.decode.BarcodeID;
import com.belnozo.decode.BarcodeManager;
import com.belnozo.decode.DecodeResult;
import com.belnozo.decode.ReadListener;
import com.belnozo.decode.Symbology;
import com.belnozo.decode.configuration.ScannerProperties;
import com.belnozo.device.configuration.ConfigException;
import com.belnozo.device.input.KeyboardManager;
import com.belnozo.softspot.SoftSpot;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class CDatalogicScanInterface implements ReadListener {

    BarcodeManager scanManager = null;
    Handler handler = null;

    /**
     * Configuration read before InitAPI changes anything; Pause and UninitAPI write it back to the
     * scanner.
     */
    ScannerProperties savedProperties = null;

    KeyboardManager keyboardManager = null;

    SoftSpot softSpot = null;

    /**
     * Set in waitForScan and read in onRead; while true, decoded labels go to the waiting thread
     * instead of the top form.
     */
    private volatile boolean waitingForScan = false; // indicates whether we are waiting
    // for a scan
    private Object scanLock = null; // used for locking/unlock scan thread
    /**
     * Records that a result arrived, so a notify sent before the waiting thread reaches wait is
     * not lost.
     */
    private AtomicBoolean scanResultReady = null;// true if scan has been
    // completed
    DecodeResult lastResult = null; // the result of the current or last
    // scanning

    public String m_scanTargetData = "";
    public String m_scanTargetType = "";

    public String m_lastErrorMsg = "";

    //Only when enabled (and ReadListener added), onRead will be called
    private boolean enabled = false;

    /**
     * Selects how raw label bytes become text; a value matching none of UTF8, ANSI or RAW falls
     * back to the library's own text.
     */
    private String barcodeCharset = BarcodeParameters.BarcodeCharset_Default;

    private boolean paused = false;
    /**
     * Enabled state captured by Pause and applied again by Resume.
     */
    private boolean enabledBeforePause = false;

    /**
     * Session configuration captured by Pause and stored again by Resume.
     */
    private ScannerProperties pausedProperties = null;

    /**
     * Tracks whether this object is registered, so SetEnabled neither adds the listener twice nor
     * removes it when it is absent.
     */
    private boolean readListenerAttached = false;

    /**
     * Returns 0 on success, -912 without a manager, and -6 for an unknown name or a read failure.
     * The pick-list mode is only ever reported as enabled or disabled, even though SetParameter
     * accepts hardware and software values.
     */
    public int GetParameter(String sName, StringP sValue, String extra) {
        if (scanManager == null) {
            m_lastErrorMsg = "Not connected to scanner!";
            return -912;
        }
        try {
            if (sName.equalsIgnoreCase(BarcodeParameters.BarcodeCharset)) {
                sValue.m_str = this.barcodeCharset;
            } else if (sName.equalsIgnoreCase(BarcodeParameters.PickListMode)) {
                ScannerProperties props = ScannerProperties.edit(scanManager);

                if (props == null) {
                    throw new Exception("Unable to read scanner configuration");
                }

                if (props.scannerOptions.picklistEnable.get()) {
                    sValue.m_str = BarcodeParameters.PickListMode_Enabled;
                } else {
                    sValue.m_str = BarcodeParameters.PickListMode_Disabled;
                }
            } else {
                m_lastErrorMsg = "Invalid or unsupported parameter!";
                return -6;
            }
            return 0;
        } catch (Exception e) {
            m_lastErrorMsg = "Error reading scanner configuration!\r\n"
                    + CUtil.ExceptionMessage(e);
            return -6;
        }
    }

    /**
     * UninitAPI runs first, so a repeated call restores and releases the earlier manager before a
     * new one is created. result.m_int is read after RunInUIThread returns and stays 0 unless
     * creation failed with -908.
     */
    public int InitAPI(Context context, Handler handler) {

        this.handler = handler;

        UninitAPI();
        final IntP result = new IntP(0);

        CUtil.RunInUIThread(true, this.handler, new MyRunnable() {
            public void MyRun()
            {
                try {
                    scanManager = new BarcodeManager();
                    scanManager.addReadListener(CDatalogicScanInterface.this);
                    readListenerAttached = true;

                    // Two separate edit calls are made: this copy is kept unchanged as the restore
                    // point, and the second is modified and stored.
                    savedProperties = ScannerProperties.edit(scanManager);//Saves configuration

                    ScannerProperties properties = ScannerProperties.edit(scanManager);
                    //Disable notifications and popup messages to the users
                    properties.displayNotification.enable.set(false);

                    //Disable wedge for output the labels
                    properties.keyboardWedge.enable.set(Boolean.FALSE);

                    //Disable prefix, suffix
                    properties.format.labelPrefix.set("");
                    properties.format.labelSuffix.set("");
                    properties.format.removeNonPrintableChars.set(Boolean.FALSE);

                    properties.store(scanManager,false);

                    keyboardManager = new KeyboardManager();

                    // Reading stays off, with the listener detached, until the caller enables it.
                    SetEnabled(false);

                } catch (Exception e) {
                    m_lastErrorMsg = "Error creating/initializing scanner manager!\r\n" + CUtil.ExceptionMessage(e);
                    result.m_int = -908;
                    scanManager = null;
                    keyboardManager = null;
                } catch (Error e) {
                    m_lastErrorMsg = "Error creating/initializing scanner manager!\r\n" + CUtil.ExceptionMessage(e);
                    result.m_int = -908;
                    scanManager = null;
                    keyboardManager = null;
                }

                // The soft-spot object is kept only if it reports being enabled; any exception
                // just leaves it null and does not change the result code.
                try {
                    softSpot = new SoftSpot(context);
                    if (!softSpot.isEnabled()) {
                        softSpot = null;
                    }
                } catch (Exception ex) {
                    softSpot = null;
                }

            }
        });

        barcodeCharset = BarcodeParameters.BarcodeCharset_Default;

        waitingForScan = false;

        return result.m_int;
    }

    /**
     * Captures the live session configuration, detaches this listener and writes back the original
     * configuration, ignoring store errors. Because paused is already true, the final
     * SetEnabled(true) enables the trigger and soft spot without reattaching the listener, so
     * labels do not reach this object while paused. A second Pause returns at once without
     * overwriting the saved state.
     */
    public int Pause() {
        if (paused) return 0;

        paused = true;

        this.enabledBeforePause = enabled; //save value
        this.pausedProperties = ScannerProperties.edit(scanManager);//Save configuration

        this.scanManager.removeReadListener(this);
        readListenerAttached = false;

        if (this.savedProperties != null) {
            try {//Restore original configuration
                this.savedProperties.store(scanManager, false);
            } catch (Exception e) {
            }
        }

        this.SetEnabled(true);
        return 0;
    }

    /**
     * paused is cleared first so that a later SetEnabled(true) is not blocked. The listener is
     * attached directly, so SetEnabled(true) then skips adding it again, while SetEnabled(false)
     * detaches it again when the pre-pause state was disabled.
     */
    public int Resume() {
        paused = false;

        try {//Restore temporary configuration made in Pause
            if (this.pausedProperties != null) {
                this.pausedProperties.store(scanManager, false);
            }
            this.pausedProperties = null;
        } catch (Exception e) {
        }

        this.scanManager.addReadListener(this);
        readListenerAttached = true;


        this.SetEnabled(this.enabledBeforePause);
        return 0;
    }

    public int SetEnabled(final boolean on) {
        if (scanManager == null) {
            m_lastErrorMsg = "Not connected to scanner!";
            return -912;
        }

        enabled = on;

        // Disabling releases the trigger first, so a read in progress is stopped before the
        // listener goes away.
        if (!on) {
            scanManager.releaseTrigger();
        }

        CUtil.RunInUIThread(true, handler, new MyRunnable() {
            public void MyRun()
            {
                if (on) {
                    // While paused the listener stays detached; Resume attaches it again.
                    if (!readListenerAttached && !paused) {
                        scanManager.addReadListener(CDatalogicScanInterface.this);
                        readListenerAttached = true;
                    }
                } else {
                    if (readListenerAttached) {
                        scanManager.removeReadListener(CDatalogicScanInterface.this);
                        readListenerAttached = false;
                    }
                }
            }
        });

        if (softSpot != null) {
            softSpot.setEnabled(on);
        }

        return 0;
    }

    /**
     * For the pick-list mode, the Enabled, Hardware and Software values all turn pick-list on, and
     * any other value turns it off. A non-zero store result becomes a ConfigException and returns
     * -6, like other failures. The charset is stored without checks, and an unrecognised value
     * makes decoding fall back to the library text.
     */
    public int SetParameter(String sName, String sValue, String extra) {
        if (scanManager == null) {
            m_lastErrorMsg = "Not connected to scanner!";
            return -912;
        }

        try {
            if (sName.equalsIgnoreCase(BarcodeParameters.BarcodeCharset)) {
                barcodeCharset = sValue;
            } else if (sName.equalsIgnoreCase(BarcodeParameters.PickListMode)) {
                ScannerProperties props = ScannerProperties.edit(scanManager);
                if (props == null) {
                    throw new Exception("Unable to read scanner configuration");
                }
                if (sValue.equalsIgnoreCase(BarcodeParameters.PickListMode_Enabled)) {
                    props.scannerOptions.picklistEnable.set(true);
                } else if (sValue.equalsIgnoreCase(BarcodeParameters.PickListMode_Hardware)) {
                    props.scannerOptions.picklistEnable.set(true);
                } else if (sValue.equalsIgnoreCase(BarcodeParameters.PickListMode_Software)) {
                    props.scannerOptions.picklistEnable.set(true);
                } else {
                    props.scannerOptions.picklistEnable.set(false);
                }

                int ret = props.store(scanManager, false);
                if (ret != 0) {
                    throw new ConfigException(ret);
                }
            } else {
                m_lastErrorMsg = "Invalid or unsupported parameter!";
                return -6;
            }
            return 0;
        } catch (Exception e) {
            m_lastErrorMsg= "Error configuring scanner!\r\n" + CUtil.ExceptionMessage(e);
            return -6;
        }
    }

    /**
     * Does nothing and returns 0 when no manager exists. The steps run in a fixed order: enable,
     * restore the original configuration, detach, then release. A failed restore, including a null
     * snapshot, is ignored, but any other exception skips the remaining steps, keeps scanManager
     * set and returns -911.
     */
    public int UninitAPI() {
        final IntP result = new IntP(0);

        if (scanManager != null) {
            CUtil.RunInUIThread(true, handler, new MyRunnable() {
                public void MyRun()
                {
                    try {
                        SetEnabled(true);

                        try {
                            savedProperties.store(scanManager, false);//Restore original configuration
                        } catch (Exception e) {
                        }

                        savedProperties = null;

                        scanManager.removeReadListener(CDatalogicScanInterface.this);
                        readListenerAttached = false;

                        scanManager.release();
                        scanManager = null;
                        keyboardManager = null;

                        softSpot = null;
                    } catch (Exception e) {
                        m_lastErrorMsg = "Error releasing scanner manager API!\r\n" + CUtil.ExceptionMessage(e);
                        result.m_int = -911;
                    }
                }
            });
        }

        return result.m_int;
    }

    //Maps the Datalogic BarcodeID barcode types to the application's barcode type codes
    //Unmapped types return the negated ordinal
    int barcodeIdToCode(BarcodeID id) {

        switch (id) {
            case NOT_DEFINED:		return 0;
            case CODE39:			return 13;
            case DISCRETE25:	return 16;//2 of 5 std. aka Industrial 2 of 5
            case MATRIX25:		return 17;
            case INTERLEAVED25:	return 15;//2 of 5 interleaved
            case CODABAR:		return 19;
            case CODE93:		return 25;
            case CODE128:		return 23;
            case UPCA:			return 3;
            case UPCA_ADDON2:	return 7;
            case UPCA_ADDON5:	return 11;
            case UPCE:			return 4;
            case UPCE_ADDON2:	return 8;
            case UPCE_ADDON5:	return 12;
            case EAN13://aka EAN_UCC
                return 1;
            case EAN13_ADDON2:
                return 5;
            case EAN13_ADDON5:
                return 9;
            case EAN8:
                return 2;
            case EAN8_ADDON2:
                return 6;
            case EAN8_ADDON5:
                return 10;
            case MSI:
                return 21;
            case GS1_14:
                return 37;//GS1_DataBar
            case GS1_LIMIT:
                return 38;//GS1_DataBar Limited
            case GS1_EXP:
                return 39;//GS1_DataBar Expanded

            case PDF417:
                return 33;
            case DATAMATRIX:
                return 40;
            case MAXICODE:
                return 42;
            case TRIOPTIC:
                return 71;
            case CODE32:
                return 103;
            case MICROPDF417:
                return 36;
            case QRCODE:
                return 41;
            case AZTEC:
                return 74;
            case POSTAL_PLANET:
                return 62;
            case POSTAL_POSTNET:
                return 61;
            case POSTAL_4STATE:
                return -BarcodeID.POSTAL_4STATE.ordinal();
            case POSTAL_ROYALMAIL:
                return 106;//aka RM4SCC
            case POSTAL_AUSTRALIAN:
                return 65;
            case POSTAL_KIX:
                return -BarcodeID.POSTAL_KIX.ordinal();
            case POSTAL_JAPAN:
                return 66;

            case GS1_128:
                return 34;
            case CODE39_FULLASCII:
                return 13;
            case EAN13_ISBN:
                return 60;
            case EAN13_ISSN:
                return 73;

            case MICRO_QR:
                return 107;
            case DOTCODE:
                return 111;
            case GS1_DATAMATRIX:
                return 112;
            case GS1_QRCODE:
                return 113;

            default:
                return -id.ordinal();
        }
    }

    //Maps the Datalogic Symbology barcode types to the application's barcode type codes
    //Unmapped types return the negated ordinal
    int symbologyToCode(Symbology symbology) {
        switch (symbology) {
            case CODE39:			return 13;
            case DISCRETE25:	return 16;//2 of 5 std. aka Industrial 2 of 5
            case MATRIX25:		return 17;
            case INTERLEAVED25:	return 15;//2 of 5 interleaved
            case CODABAR:		return 19;
            case CODE93:		return 25;
            case CODE128:		return 23;
            case UPCA:			return 3;
            case UPCE:			return 4;
            case EAN13://aka EAN_UCC
                return 1;
            case EAN8:
                return 2;
            case MSI:
                return 21;
            case GS1_14:
                return 37;//GS1_DataBar
            case GS1_LIMIT:
                return 38;//GS1_DataBar Limited
            case GS1_EXP:
                return 39;//GS1_DataBar Expanded

            case PDF417:
                return 33;
            case DATAMATRIX:
                return 40;
            case MAXICODE:
                return 42;
            case MICROPDF417:
                return 36;
            case QRCODE:
                return 41;
            case AZTEC:
                return 74;
            case POSTAL_PLANET:
                return 62;
            case POSTAL_POSTNET:
                return 61;
            case POSTAL_4STATE:
                return -Symbology.POSTAL_4STATE.ordinal();
            case POSTAL_ROYALMAIL:
                return 106;//aka RM4SCC
            case POSTAL_AUSTRALIAN:
                return 65;
            case POSTAL_KIX:
                return -Symbology.POSTAL_KIX.ordinal();
            case POSTAL_JAPAN:
                return 66;

            case CODE32:
                return 103;
            case TRIOPTIC:
                return 71;
            case GS1_128:
                return 34;

            case MICRO_QR:
                return 107;
            case EAN_EXT_2_DIGIT:
                return 5;
            case EAN_EXT_5_DIGIT:
                return 9;
            case DOTCODE:
                return 111;
            case GS1_DATAMATRIX:
                return 112;
            case GS1_QRCODE:
                return 113;

            default:
                return -symbology.ordinal();
        }
    }

    //gets list of enabled symbologies.
    int getEnabledSymbologies(IntAP symbologyCodes, IntP howMany) {
        if (scanManager == null) {
            m_lastErrorMsg = "Not connected to scanner!";
            return -912;
        }

        int[] codes = new int[128];
        int count = 0;
        int code;

        //In enum type order
        for (Symbology s : Symbology.values()) {
            //ignore Symbologies not supported by the application (returned code is not positive)
            code = symbologyToCode(s);

            if (code > 0 && scanManager.isSymbologyEnabled(s)) {
                codes[count] = code;
                count++;
            }
        }

        symbologyCodes.m_intArray = codes;
        howMany.m_int = count;

        return 0;
    }

    //try to read a barcode. Return 0, if good (read a barcode), or an error code, if timeout
    int waitForScan(int timeOutValue, boolean startReadMode, StringP code, IntP type) {
        if (scanManager == null) {
            m_lastErrorMsg = "Not connected to scanner!";
            return -912;
        }

        // set up the locking mechanism
        scanLock = new Object();
        scanResultReady = new AtomicBoolean(false);

        // we're now waiting for a scan. When it is done we can collect the
        // result.
        waitingForScan = true;

        if (startReadMode) {
            scanManager.pressTrigger();
        }

        // lock and wait for the scanner to be done/event to occur.
        synchronized (scanLock) {
            try {
                // wait(0) waits without limit. A result that came first is not waited for, and
                // the flag is checked afterwards because wait can return on timeout or spurious
                // wakeup without a result.
                if (!scanResultReady.get()) {
                    scanLock.wait(timeOutValue);
                }
            } catch (Exception e) {
            }

            if (!scanResultReady.get()) {
                if (startReadMode) {
                    scanManager.releaseTrigger();
                }
                waitingForScan = false;
                m_lastErrorMsg = "Timeout waiting for scan!";
                return -903;
            }
        }

        // Uses the same charset choice as onRead, applied to the stored result; type comes from
        // the result's barcode ID, not its symbology.
        code.m_str = barcodeCharset.equalsIgnoreCase(BarcodeParameters.BarcodeCharset_UTF8)? CUtil.Utf8BytesToString(lastResult.getRawData()) :
                barcodeCharset.equalsIgnoreCase(BarcodeParameters.BarcodeCharset_ANSI)? CUtil.AnsiBytesToString(lastResult.getRawData()) :
                        barcodeCharset.equalsIgnoreCase(BarcodeParameters.BarcodeCharset_RAW)? CUtil.BytesToString(lastResult.getRawData()) :
                                lastResult.getText();

        type.m_int = barcodeIdToCode(lastResult.getBarcodeID());

        if (startReadMode) {
            scanManager.releaseTrigger();
        }

        waitingForScan = false;

        return 0;
    }

    int setEnabledSymbologies(int[] symbologyCodes, int timeout) {
        if (scanManager == null) {
            m_lastErrorMsg = "Not connected to scanner!";
            return -912;
        }

        // Sorts the caller's array in place, which binarySearch needs. Each supported symbology is
        // then enabled only if its code is present, so all others are disabled. E.g. {13, 1}
        // becomes {1, 13}, which enables CODE39 and EAN13 and disables every other symbology with
        // a positive code.
        Arrays.sort(symbologyCodes);

        for (Symbology s : Symbology.values()) {
            int code = symbologyToCode(s);

            if (code > 0)//ignore Symbologies not supported by the application
            {
                scanManager.enableSymbology(s, Arrays.binarySearch(symbologyCodes, code) >= 0);
            }
        }

        return 0;
    }

    /**
     * lastResult is written before the flag is set, and the flag before notify, so the waiting
     * thread finds the result whether it checks before waiting or after waking.
     */
    @Override
    public void onRead(DecodeResult result) {
        if (waitingForScan) {
            // we're waiting for this result in the waitForScan function.
            // this must be what we are looking for. Wake up the thread
            // and let it handle the processing.
            lastResult = result;
            scanResultReady.set(true);

            synchronized (scanLock) {
                scanLock.notify();
            }
        } else {
            String data = barcodeCharset.equalsIgnoreCase(BarcodeParameters.BarcodeCharset_UTF8)? CUtil.Utf8BytesToString(result.getRawData()) :
                    barcodeCharset.equalsIgnoreCase(BarcodeParameters.BarcodeCharset_ANSI)? CUtil.AnsiBytesToString(result.getRawData()) :
                            barcodeCharset.equalsIgnoreCase(BarcodeParameters.BarcodeCharset_RAW)? CUtil.BytesToString(result.getRawData()) :
                                    result.getText();

            // Outside waitForScan, the label goes to the top form together with the current scan
            // target fields and the barcode type code as a string.
            CDadosCarregados.m_topForm.SetScannedData(m_scanTargetData, data, m_scanTargetType, CUtil.IntToString(barcodeIdToCode(result.getBarcodeID())), false, "", "");
        }
    }

}
