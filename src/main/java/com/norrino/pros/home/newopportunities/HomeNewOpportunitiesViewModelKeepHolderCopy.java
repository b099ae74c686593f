/*
 * Carries the view model's fully qualified name as a lazy map key string. The annotated static
 * field keeps that class under that exact name when code is shrunk.
 */
package com.norrino.pros.home.newopportunities;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class HomeNewOpportunitiesViewModelKeepHolderCopy {
    public static String lazyClassKeyName = "com.norrino.pros.home.newopportunities.HomeNewOpportunitiesViewModel";

    @KeepFieldType
    static HomeNewOpportunitiesViewModel keepFieldType;
}
