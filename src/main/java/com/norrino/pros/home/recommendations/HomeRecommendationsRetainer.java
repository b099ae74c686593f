/*
 * Pairs a static HomeRecommendationsViewModel field with that class's qualified name as a string,
 * the same name used as the LazyClassKey in HomeRecommendationsModule.
 */
package com.norrino.pros.home.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class HomeRecommendationsRetainer {
    @KeepFieldType
    static HomeRecommendationsViewModel keepFieldType;

    /**
     * Must stay equal to HomeRecommendationsViewModel's real package and class name, or the string
     * and the class key diverge.
     */
    public static String lazyClassKeyName = "com.norrino.pros.home.recommendations.HomeRecommendationsViewModel";
}
