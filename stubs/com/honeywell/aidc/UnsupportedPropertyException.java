// Stand-in for the scanner SDK's checked UnsupportedPropertyException (outside SDK, stubs/).
package com.honeywell.aidc;

public class UnsupportedPropertyException extends Exception {
    public UnsupportedPropertyException(String message) {
        super(message);
    }
}
