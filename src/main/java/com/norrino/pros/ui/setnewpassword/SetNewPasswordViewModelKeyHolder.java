/*
 * Sets the static field lazyClassKeyName, in the static initializer when the class loads, to the
 * fully qualified name of SetNewPasswordMigrationViewModel. keepFieldType is never assigned here
 * and stays null.
 */
package com.norrino.pros.ui.setnewpassword;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;

/** Holds the lazy class key name of {@link SetNewPasswordMigrationViewModel}. */

@Instrumented
@e
@dagger.internal.j
public final class SetNewPasswordViewModelKeyHolder   {

    @dagger.internal.m static SetNewPasswordMigrationViewModel keepFieldType;

    static public String lazyClassKeyName;

    static {
        // The literal must match the view model's real class name, or the key goes stale.
        String keyName = "com.norrino.pros.ui.setnewpassword.SetNewPasswordMigrationViewModel";
        lazyClassKeyName = keyName;
    }
}
