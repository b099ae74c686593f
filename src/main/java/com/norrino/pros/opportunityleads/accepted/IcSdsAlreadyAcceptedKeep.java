/*
 * Keeps a typed field and the fully qualified name of IcSdsAlreadyAcceptedViewModel together, so
 * code shrinking keeps the class and rewrites the name string consistently with the lazy class
 * key.
 */
package com.norrino.pros.opportunityleads.accepted;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class IcSdsAlreadyAcceptedKeep {
    @KeepFieldType
    static IcSdsAlreadyAcceptedViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.accepted.IcSdsAlreadyAcceptedViewModel";
}
