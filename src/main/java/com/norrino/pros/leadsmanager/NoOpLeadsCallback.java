/*
 * LeadsCallback whose fetched, cleared and updated handlers have empty bodies, so passing it in
 * place of a real listener makes those three events have no effect.
 */
package com.norrino.pros.leadsmanager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.data.SpLead;

@Instrumented
public class NoOpLeadsCallback implements LeadsCallback {
    @Override
    public void onLeadsFetched() {

    }

    @Override
    public void onLeadsCleared() {

    }

    @Override
    public void onLeadUpdated(SpLead spLead) {

    }
}
