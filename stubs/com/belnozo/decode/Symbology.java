// Stand-in for the scanner SDK's symbologies, the decoders the scanner can turn on and off
// (com.belnozo decode API): those the app maps to its barcode-type codes, in that order.
package com.belnozo.decode;

public enum Symbology {
    CODE39, DISCRETE25, MATRIX25, INTERLEAVED25, CODABAR, CODE93, CODE128, UPCA, UPCE, EAN13, EAN8,
    MSI, GS1_14, GS1_LIMIT, GS1_EXP, PDF417, DATAMATRIX, MAXICODE, MICROPDF417, QRCODE, AZTEC,
    POSTAL_PLANET, POSTAL_POSTNET, POSTAL_4STATE, POSTAL_ROYALMAIL, POSTAL_AUSTRALIAN, POSTAL_KIX,
    POSTAL_JAPAN, CODE32, TRIOPTIC, GS1_128, MICRO_QR, EAN_EXT_2_DIGIT, EAN_EXT_5_DIGIT, DOTCODE,
    GS1_DATAMATRIX, GS1_QRCODE
}
