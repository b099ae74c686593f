/*
 * Same name string for e as AddBusinessCategoriesKeyHolder, paired with a field of type e so the
 * type stays tied to the string used by the lazy class key.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class AddBusinessCategoriesLazyKeys {
    public static String lazyClassKeyName = "com.norrino.pros.ui.addbusiness.view.addcategories.e";
    @KeepFieldType
    static e keepFieldType;
}
