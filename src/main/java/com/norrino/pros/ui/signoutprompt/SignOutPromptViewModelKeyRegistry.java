package com.norrino.pros.ui.signoutprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.m;

/** Holds the lazy class key name of the sign-out prompt view model {@link f}. */

@Instrumented
@dagger.internal.e
@dagger.internal.j
public final class SignOutPromptViewModelKeyRegistry {

    /**
     * Never assigned in this class; only its declared type matters.
     */
    @m static f keepFieldType;

    static public String lazyClassKeyName;

    static {
        // Same key as SignOutPromptViewModelKeyHolder. Both must equal the fully qualified name of
        // f.
        String keyName = "com.norrino.pros.ui.signoutprompt.f";
        lazyClassKeyName = keyName;
    }
}
