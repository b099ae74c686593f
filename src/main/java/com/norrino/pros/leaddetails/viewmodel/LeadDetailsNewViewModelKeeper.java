package com.norrino.pros.leaddetails.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its name for the lazy class key lookup.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadDetailsNewViewModelKeeper {
    @KeepFieldType
    static LeadDetailsNewViewModel keepFieldType;
    /**
     * Must equal LeadDetailsNewViewModel's fully qualified name exactly, so renaming or moving the
     * class means updating this string.
     */
    public static String lazyClassKeyName = "com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModel";
}
