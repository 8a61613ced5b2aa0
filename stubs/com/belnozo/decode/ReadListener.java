// Stand-in for the scanner SDK's read callback (com.belnozo decode API): BarcodeManager calls it
// with each label it reads.
package com.belnozo.decode;

public interface ReadListener {
    void onRead(DecodeResult result);
}
