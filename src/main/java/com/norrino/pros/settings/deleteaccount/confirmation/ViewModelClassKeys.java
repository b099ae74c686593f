/*
 * Keeps the fully qualified name of DeleteAccountViewModel as a string for the lazy class key.
 * Beside it sits a field of that type, annotated so the class itself is retained.
 */
package com.norrino.pros.settings.deleteaccount.confirmation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ViewModelClassKeys {
    @KeepFieldType
    static DeleteAccountViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountViewModel";
}
