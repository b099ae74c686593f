/*
 * Carries the same class name and keep field as QuickMessageViewModelKeyHolder. If the view model
 * is renamed or moved, both strings must be changed together or the lazy key lookup stops
 * matching.
 */
package com.norrino.pros.messaging.quickmessage.view.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class QuickMessageViewModelKeyHolderAlt {
    @KeepFieldType
    static QuickMessageViewModel keepFieldType;

    // Class name used as the lazy map key for QuickMessageViewModel.
    public static String lazyClassKeyName =
            "com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel";
}
