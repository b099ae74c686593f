/*
 * Holds the same class-name string and typed field as ViewModelClassKeyHolder. This ties the lazy
 * class key for ProInsightsCardVariation2ViewModel to that class, so code shrinking keeps them
 * matched.
 */
package com.norrino.pros.insights.variation2.card;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ViewModelClassKeyHolderCopy {
    @KeepFieldType
    static ProInsightsCardVariation2ViewModel
            keepFieldType;

    public static String lazyClassKeyName =
            "com.norrino.pros.insights.variation2.card.ProInsightsCardVariation2ViewModel";
}
