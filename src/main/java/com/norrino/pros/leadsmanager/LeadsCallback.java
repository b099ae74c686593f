/*
 * Deprecated listener built on LeadMessageNavigation that is told when leads are fetched, when
 * they are cleared and when a single SpLead changes.
 */
package com.norrino.pros.leadsmanager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.basemanager.LeadMessageNavigation;
import com.norrino.pros.data.SpLead;

@Instrumented
@Deprecated
public interface LeadsCallback extends LeadMessageNavigation {
    void onLeadsFetched();

    void onLeadsCleared();

    void onLeadUpdated(SpLead lead);
}
