package com.norrino.pros.leaddetails.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its name for the lazy class key lookup.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadDetailsNewViewModelKeeperTwin {
    @KeepFieldType
    static LeadDetailsNewViewModel keepFieldType;
    /**
     * Holds the same name as LeadDetailsNewViewModelKeeper, so the two strings and the class name
     * have to change together.
     */
    public static String lazyClassKeyName = "com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModel";
}
