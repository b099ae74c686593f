/*
 * Filter with no state that reports NEW_MSG and takes its label from the provider using the same
 * constant, so the type and the shown text correspond.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.utilities.di.ResourceProvider;

@Instrumented
public class NewMessageLeadFilter implements LeadFilter {

    /**
     * A fixed serialVersionUID keeps the serialized form stable across compatible changes.
     */
    private static final long serialVersionUID = -7552891168175665338L;

    @Override
    public FilterType getType() {
        return FilterType.NEW_MSG;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider provider) {
        return provider.getString(FilterType.NEW_MSG.getNameResourceIdOnPage());
    }
}
