/*
 * Holds QuickMessageViewModel's fully qualified name for Dagger's LazyClassKey lookup. The
 * keepFieldType field references the type so that code shrinking keeps the class and this string
 * still names it.
 */
package com.norrino.pros.messaging.quickmessage.view.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class QuickMessageViewModelKeyHolder {
    @KeepFieldType
    static QuickMessageViewModel keepFieldType;

    // Class name used as the lazy map key for QuickMessageViewModel.
    public static String lazyClassKeyName =
            "com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel";
}
