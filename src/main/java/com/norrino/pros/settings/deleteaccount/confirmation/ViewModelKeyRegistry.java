/*
 * Stores DeleteAccountViewModel's fully qualified class name as the string form of its lazy class
 * key. It pairs the name with a field of that type, marked so the type is kept.
 */
package com.norrino.pros.settings.deleteaccount.confirmation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ViewModelKeyRegistry {
    @KeepFieldType
    static DeleteAccountViewModel keepFieldType;

    public static String lazyClassKeyName = "com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountViewModel";
}
