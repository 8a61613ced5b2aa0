package com.peltanex.xmodem;

/**
 * A block check of getCRCLength bytes.
 */
public interface CRC {
    int getCRCLength();

    /**
     * The result fits in getCRCLength bytes; a long leaves room for checks wider than 16 bits.
     */
    long calcCRC(byte[] block);
}
