package com.norrelix.nurapi;

/**
 * The running state of one MD5 digest, worked on by Md5Core.
 */
class Md5Context {
    final int[] count = new int[2];
    final int[] state = new int[4];
    /**
     * One 64-byte MD5 input block; digest below holds MD5's 16-byte result.
     */
    final byte[] buffer = new byte[64];
    final byte[] digest = new byte[16];
}
