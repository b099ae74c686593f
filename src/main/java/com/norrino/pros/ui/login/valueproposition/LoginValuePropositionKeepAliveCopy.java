/*
 * Holds the same name string and typed field as LoginValuePropositionKeepAlive, in a separate
 * class. Both strings must keep naming LoginValuePropositionViewModel exactly.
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
public final class LoginValuePropositionKeepAliveCopy {
    public static String lazyClassKeyName = "com.norrino.pros.ui.login.valueproposition.LoginValuePropositionViewModel";

    @KeepFieldType
    static LoginValuePropositionViewModel keepFieldType;
}
