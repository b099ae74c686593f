/*
 * Keeps the fully qualified name of EmailComposeViewModel as a string key, next to a field of that
 * type marked so the class is kept along with the key.
 */
package com.norrino.pros.leaddetails.views.emailcompose;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class EmailComposeViewModelKeepHolder {
    public static String lazyClassKeyName = "com.norrino.pros.leaddetails.views.emailcompose.EmailComposeViewModel";
    @KeepFieldType
    static EmailComposeViewModel keepFieldType;
}
