package com.milerel.external.kclientv50;

/**
 * An error of an RFID reader interface, for its callers.
 */
public class KExternalRfidAPIException extends Exception {
}
