package com.norrino.pros.opportunityleads.lead_accepted;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Holds the lazy class key name of {@link OpportunityLeadAcceptViewModel}. */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadAcceptViewModelKeyHolder {
    /**
     * Field whose type keeps the ViewModel class referenced.
     */
    @KeepFieldType
    static OpportunityLeadAcceptViewModel keepFieldType;

    /**
     * The class name of the ViewModel used as its map key.
     */
    public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel";

}
