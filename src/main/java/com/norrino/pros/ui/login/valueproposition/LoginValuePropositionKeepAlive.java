/*
 * Pairs LoginValuePropositionViewModel's fully qualified name as a string with a static field of
 * that class type. The string must keep naming the class exactly, or lookups under its lazy key
 * miss.
 */
package com.norrino.pros.ui.login.valueproposition;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the ViewModel class name for its lazy map key.
@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class LoginValuePropositionKeepAlive {
    public static String lazyClassKeyName = "com.norrino.pros.ui.login.valueproposition.LoginValuePropositionViewModel";

    @KeepFieldType
    static LoginValuePropositionViewModel keepFieldType;
}
