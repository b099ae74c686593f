/*
 * Keeps the string name serving as h's lazy class key, with a typed @KeepFieldType field so the
 * class that name refers to stays referenced.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@Instrumented
public final class AddBusinessAddressViewModelKeyRetainer {
    public static String lazyClassKeyName = "com.norrino.pros.ui.addbusiness.view.addaddress.h";

    @KeepFieldType
    static h keepFieldType;

}
