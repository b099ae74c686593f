/*
 * Keeps MainViewModel's lazy class key name as a string, with a typed @KeepFieldType field so the
 * named class stays referenced.
 */
package com.norrino.pros.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@Instrumented
public final class MainViewModelKeyRetainer {
    public static String lazyClassKeyName = "com.norrino.pros.ui.MainViewModel";

    @KeepFieldType
    static MainViewModel keepFieldType;

}
