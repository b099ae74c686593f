/*
 * Filter with no state that reports STATUS_ALL_STATUSES and labels itself with the string the
 * provider resolves from that type's name resource.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.utilities.di.ResourceProvider;

@Instrumented
public class AllStatusesFilter implements LeadFilter {

    @Override
    public FilterType getType() {
      return FilterType.STATUS_ALL_STATUSES;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider provider) {
        // The label comes from the same enum constant that getType returns, so the type and the
        // text stay paired.
        return provider.getString(FilterType.STATUS_ALL_STATUSES.getNameResourceIdOnPage());
    }
}
