/*
 * Checked exception for the library. The four constructors pass message and cause straight to
 * Exception.
 */
package com.norrino.library.exception;

public class NorriNoException extends Exception {

    public NorriNoException() {
    }

    public NorriNoException(String message) {
        super(message);
    }

    public NorriNoException(String message, Throwable cause) {
        super(message, cause);
    }

    public NorriNoException(Throwable cause) {
        super(cause);
    }

}
