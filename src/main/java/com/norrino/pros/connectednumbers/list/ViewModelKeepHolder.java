package com.norrino.pros.connectednumbers.list;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The name string below must equal the view model's fully qualified class name. Moving or renaming
 * the class means updating it.
 */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ViewModelKeepHolder {
    @KeepFieldType
    static ConnectedNumbersViewModel keepFieldType;
    
    // Class name used as the lazy map key of the view model
    public static String lazyClassKeyName = "com.norrino.pros.connectednumbers.list.ConnectedNumbersViewModel";
}
