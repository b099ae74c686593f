/*
 * Enumerates three choices: decline, accept, or neither, carrying no data.
 */
package com.norrino.pros.opportunityleads;

public enum OppLeadActions {
    DECLINE,
    ACCEPT,
    NEITHER
}
