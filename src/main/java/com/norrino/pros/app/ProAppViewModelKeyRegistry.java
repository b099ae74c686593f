/*
 * Holds ProAppViewModel's fully qualified name as a string key, next to a null field typed as that
 * class, so the name and the class stay linked.
 */
package com.norrino.pros.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProAppViewModelKeyRegistry {
    @KeepFieldType
    static ProAppViewModel keepFieldType = null;

    public static String lazyClassKeyName = "com.norrino.pros.app.ProAppViewModel";
}
