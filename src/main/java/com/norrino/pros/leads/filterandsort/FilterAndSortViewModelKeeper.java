/*
 * Holds FilterAndSortViewModel's fully qualified name as a string, next to a field typed as that
 * class, so the lazy class key can refer to the ViewModel by name.
 */
package com.norrino.pros.leads.filterandsort;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class FilterAndSortViewModelKeeper {

    @KeepFieldType
    static FilterAndSortViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norrino.pros.leads.filterandsort.FilterAndSortViewModel";
}
