/*
 * Filter that reports the TYPE filter type; its label is always the fixed string "Unread Only",
 * whatever provider is passed.
 */
package com.norrino.pros.database.leadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;

@Instrumented
public class UnreadLeadFilter implements LeadFilter {
    @Override
    public FilterType getType() {
      return FilterType.TYPE;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider provider) {
        return "Unread Only";
    }

}
