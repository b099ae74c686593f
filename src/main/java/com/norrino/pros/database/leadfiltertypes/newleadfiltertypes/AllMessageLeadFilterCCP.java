/*
 * Subclass of LeadHasCCPMessagesFilter that overrides both methods to report ALL_MSG and its
 * label. It still passes any type check for the parent class while identifying itself differently.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadHasCCPMessagesFilter;
import com.norrino.pros.utilities.di.ResourceProvider;

@Instrumented
public class AllMessageLeadFilterCCP extends LeadHasCCPMessagesFilter {

    /**
     * Its own serialVersionUID, distinct from the parent's.
     */
    private static final long serialVersionUID = 861187416985113569L;

    @Override
    public FilterType getType() {
        return FilterType.ALL_MSG;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider provider) {
        return provider.getString(FilterType.ALL_MSG.getNameResourceIdOnPage());
    }
}
