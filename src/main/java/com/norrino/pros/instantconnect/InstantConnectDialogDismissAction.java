/*
 * Names the three possible responses to an instant-connect dialog being dismissed.
 */
package com.norrino.pros.instantconnect;

public enum InstantConnectDialogDismissAction {
    FINISH_ACTIVITY,
    NO_ACTION,
    RETRY
}
