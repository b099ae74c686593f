/*
 * Keeps the name string of class e next to a field typed as e, so the lazy class key for e can be
 * matched to its class by that string.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AddBusinessCategoriesKeyHolder {
    public static String lazyClassKeyName = "com.norrino.pros.ui.addbusiness.view.addcategories.e";
    @KeepFieldType
    static e keepFieldType;
}
