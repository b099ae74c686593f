/*
 * Records ProAppViewModel's fully qualified name in lazyClassKeyName, alongside a null field of
 * that type that ties the string to the real class.
 */
package com.norrino.pros.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProAppViewModelKeyRegistryAlt {
    @KeepFieldType
    static ProAppViewModel keepFieldType = null;

    public static String lazyClassKeyName = "com.norrino.pros.app.ProAppViewModel";
}
