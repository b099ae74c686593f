/*
 * Keeps a static field typed as RequestReviewsViewModel next to that class's qualified name as a
 * string, the same class RequestReviewsViewModelModule uses as its LazyClassKey.
 */
package com.norrino.pros.home.recommendations.reviews;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class RequestReviewsKeepAlive {
    @KeepFieldType
    static RequestReviewsViewModel keepFieldType;

    /**
     * Must match RequestReviewsViewModel's actual package and name, or this string and the class
     * key diverge.
     */
    public static String lazyClassKeyName = "com.norrino.pros.home.recommendations.reviews.RequestReviewsViewModel";
}
