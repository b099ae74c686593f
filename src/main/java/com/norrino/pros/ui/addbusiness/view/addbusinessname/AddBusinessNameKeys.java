/*
 * Holds the name string of class i together with a field typed as i, so the lazy class key for i
 * can be matched to the class by name.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AddBusinessNameKeys {
    public static String lazyClassKeyName = "com.norrino.pros.ui.addbusiness.view.addbusinessname.i";
    @KeepFieldType
    static i keepFieldType;
}
