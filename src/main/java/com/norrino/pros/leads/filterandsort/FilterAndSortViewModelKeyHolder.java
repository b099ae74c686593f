/*
 * Keeps FilterAndSortViewModel's fully qualified class name as a string, alongside a field of that
 * class type, tying the string key for lazy class lookup to the real type.
 */
package com.norrino.pros.leads.filterandsort;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class FilterAndSortViewModelKeyHolder {

    @KeepFieldType
    static FilterAndSortViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norrino.pros.leads.filterandsort.FilterAndSortViewModel";
}
