/*
 * The three states a connection to a device can be in.
 */
package com.honeywell.rfidservice;

public enum ConnectionState {
    STATE_CONNECTED,
    STATE_CONNECTING,
    STATE_DISCONNECTED
}
