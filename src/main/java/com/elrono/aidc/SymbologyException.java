/*
 * Unchecked exception pairing an integer code with a message. The message is kept only in its own
 * field and is not passed to RuntimeException.
 */
package com.elrono.aidc;

public class SymbologyException extends RuntimeException {
    private int errorCode;
    private String errorMessage;
    
    public SymbologyException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
