package com.norrino.pros.ui.signoutprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.m;

/** Holds the lazy class key name of the sign-out prompt view model {@link f}. */

@Instrumented
@dagger.internal.e
@dagger.internal.j
public final class SignOutPromptViewModelKeyHolder   {

    /**
     * Never assigned in this class; only its declared type matters.
     */
    @m static f keepFieldType;

    static public String lazyClassKeyName;

    static {
        // Must equal the fully qualified name of f. Moving or renaming f means updating this
        // string.
        String keyName = "com.norrino.pros.ui.signoutprompt.f";
        lazyClassKeyName = keyName;
    }
}
