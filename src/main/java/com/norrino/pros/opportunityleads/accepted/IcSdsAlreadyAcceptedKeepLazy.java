/*
 * Pairs a typed field with the qualified name of IcSdsAlreadyAcceptedViewModel, so shrinking keeps
 * the class and updates the string used as its lazy class key.
 */
package com.norrino.pros.opportunityleads.accepted;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class IcSdsAlreadyAcceptedKeepLazy {
    @KeepFieldType
    static IcSdsAlreadyAcceptedViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.pros.opportunityleads.accepted.IcSdsAlreadyAcceptedViewModel";
}
