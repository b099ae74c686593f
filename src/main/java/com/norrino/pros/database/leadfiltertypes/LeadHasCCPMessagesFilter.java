/*
 * Filter that reports the MESSAGES type and is labelled with the string the provider returns for
 * MESSAGES; AllMessageLeadFilterCCP extends it.
 */
package com.norrino.pros.database.leadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;

@Instrumented
public class LeadHasCCPMessagesFilter implements LeadFilter {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -5806397574779020381L;

    @Override
    public FilterType getType() {
        return FilterType.MESSAGES;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider provider) {
        return provider.getString(FilterType.MESSAGES.getNameResourceIdOnPage());
    }
}
