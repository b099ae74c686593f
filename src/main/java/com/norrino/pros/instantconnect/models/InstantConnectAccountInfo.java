/*
 * Serializable holder for a single opt-in flag for the account, which reads false until it is set.
 */
package com.norrino.pros.instantconnect.models;

import java.io.Serializable;

public class InstantConnectAccountInfo implements Serializable {
    private boolean optedIntoInstantConnect;

    public boolean isOptedIntoInstantConnect() {
        return optedIntoInstantConnect;
    }

    public void setOptedIntoInstantConnect(boolean optedIntoInstantConnect) {
        this.optedIntoInstantConnect = optedIntoInstantConnect;
    }
}
