/*
 * Feeds each byte into the high eight bits of the register and runs eight shift steps over it,
 * most significant bit first.
 */
package com.peltanex.xmodem;

/**
 * XMODEM's CRC-16: polynomial 0x1021, initial value 0, two bytes.
 */
public class CRC16 implements CRC {
    @Override
    public int getCRCLength() {
        return 2;
    }

    @Override
    public long calcCRC(byte[] block) {
        int crc = 0;
        for (byte b : block) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                // When bit 15 is set it is shifted out and the polynomial is XORed in; bits above
                // 16 are masked off at the end.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
