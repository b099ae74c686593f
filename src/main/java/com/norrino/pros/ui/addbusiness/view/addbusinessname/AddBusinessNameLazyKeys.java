/*
 * Pairs the same name string for i as AddBusinessNameKeys with a field of type i, keeping the type
 * tied to the string that the lazy class key uses.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AddBusinessNameLazyKeys {
    public static String lazyClassKeyName = "com.norrino.pros.ui.addbusiness.view.addbusinessname.i";
    @KeepFieldType
    static i keepFieldType;
}
