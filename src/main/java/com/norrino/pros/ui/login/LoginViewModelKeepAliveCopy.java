package com.norrino.pros.ui.login;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the ViewModel class name for its lazy map key.
@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class LoginViewModelKeepAliveCopy {
    /**
     * Same string as LoginViewModelKeepAlive; both must follow any rename or move of
     * LoginViewModel.
     */
    public static String lazyClassKeyName = "com.norrino.pros.ui.login.LoginViewModel";

    /**
     * Holds a typed reference so shrinking keeps the class this string points at.
     */
    @KeepFieldType
    static LoginViewModel keepFieldType;
}
