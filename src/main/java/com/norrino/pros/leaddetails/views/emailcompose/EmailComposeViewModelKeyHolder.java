/*
 * Holds EmailComposeViewModel's fully qualified name as the lazy class key, with a field of that
 * type whose annotation ties the key to the class.
 */
package com.norrino.pros.leaddetails.views.emailcompose;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class EmailComposeViewModelKeyHolder {
    public static String lazyClassKeyName = "com.norrino.pros.leaddetails.views.emailcompose.EmailComposeViewModel";
    @KeepFieldType
    static EmailComposeViewModel keepFieldType;
}
