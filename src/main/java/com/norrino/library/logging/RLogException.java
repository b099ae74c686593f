package com.norrino.library.logging;

/**
 * Custom Exception for the RLog which extends RuntimeException.
 */

public class RLogException extends RuntimeException {
    /**
     * A fixed serialVersionUID keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 1L;

    public RLogException(String message) {
        super(message);
    }
}
