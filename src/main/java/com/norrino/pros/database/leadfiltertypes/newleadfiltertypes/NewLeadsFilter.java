/*
 * Subclass of UnreadLeadFilter that reports NEW and replaces the parent's fixed label with the
 * string the provider resolves for NEW. It still counts as an UnreadLeadFilter in type checks.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.UnreadLeadFilter;
import com.norrino.pros.utilities.di.ResourceProvider;

@Instrumented
public class NewLeadsFilter extends UnreadLeadFilter {

    @Override
    public FilterType getType() {
        return FilterType.NEW;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider provider) {
        return provider.getString(FilterType.NEW.getNameResourceIdOnPage());
    }

}
