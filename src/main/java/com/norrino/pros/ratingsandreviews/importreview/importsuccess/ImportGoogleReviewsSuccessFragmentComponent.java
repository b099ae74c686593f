/*
 * Declares the call that injects an ImportGoogleReviewsSuccessFragment; the base fragment's
 * injectOnce casts its component object to this type and calls it once.
 */
package com.norrino.pros.ratingsandreviews.importreview.importsuccess;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(
        topLevelClass = ImportGoogleReviewsSuccessFragment.class
)
@e(c.class)
@dagger.hilt.internal.e
public interface ImportGoogleReviewsSuccessFragmentComponent {
    void injectFragment(ImportGoogleReviewsSuccessFragment fragment);

}
