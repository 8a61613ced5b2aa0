// Stand-in for the scanner SDK's read result (com.belnozo decode API): the label's bytes, its text
// and its barcode type, as BarcodeManager read them.
package com.belnozo.decode;

import java.nio.charset.StandardCharsets;

public class DecodeResult {
    private final BarcodeID barcodeID;
    private final String text;

    DecodeResult(BarcodeID barcodeID, String text) {
        this.barcodeID = barcodeID;
        this.text = text;
    }

    public byte[] getRawData() {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public String getText() {
        return text;
    }

    public BarcodeID getBarcodeID() {
        return barcodeID;
    }
}
