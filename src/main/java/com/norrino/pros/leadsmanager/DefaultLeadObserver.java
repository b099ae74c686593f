/*
 * Supplies empty bodies for the three LeadsManagerObserver callbacks, so each notification is
 * ignored unless a subclass overrides it.
 */
package com.norrino.pros.leadsmanager;

import com.norrino.pros.data.SpLead;

public class DefaultLeadObserver implements LeadsManagerObserver {

    @Override
    public void notifyCancelPauseLeadsSuccess() {}

    @Override
    public void notifyCancelPauseLeadsFailed() {}

    @Override
    public void notifyNewestLeadLoaded(SpLead spLead) {
    }
}
