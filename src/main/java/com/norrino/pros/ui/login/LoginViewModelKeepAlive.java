package com.norrino.pros.ui.login;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the ViewModel class name for its lazy map key.
@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class LoginViewModelKeepAlive {
    /**
     * Must equal LoginViewModel's fully qualified name, because the lazy class key is resolved by
     * this string; renaming the class means changing it here.
     */
    public static String lazyClassKeyName = "com.norrino.pros.ui.login.LoginViewModel";

    /**
     * Typed field keeps LoginViewModel referenced, so shrinking does not remove the class the
     * string names.
     */
    @KeepFieldType
    static LoginViewModel keepFieldType;
}
