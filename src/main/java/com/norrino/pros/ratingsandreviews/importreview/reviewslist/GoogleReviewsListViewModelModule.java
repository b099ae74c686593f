/*
 * Groups two nested modules, both marked with GoogleReviewsListViewModel.class. One has an
 * abstract method taking the view model and returning s1, and the other has a static method
 * returning a constant true, which GoogleReviewsListKeySetProvider reads.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;
import dagger.multibindings.d;
import dagger.multibindings.f;

@Instrumented
@dagger.hilt.codegen.a_2(
        topLevelClass = GoogleReviewsListViewModel.class
)
public final class GoogleReviewsListViewModelModule {
    /**
     * Private, so the outer class serves only to hold the nested modules.
     */
    private GoogleReviewsListViewModelModule() {
    }

    @dagger.h
    @Instrumented
    @e(dagger.hilt.android.components.f.class)
    public abstract static class GoogleReviewsListBindingModule {
        private GoogleReviewsListBindingModule() {
        }

        @dagger.a_2
        @d
        @f(GoogleReviewsListViewModel.class)
        @dagger.hilt.android.internal.lifecycle.f
        public abstract s1 bindViewModel(GoogleReviewsListViewModel vm);
    }

    @dagger.h
    @Instrumented
    @e(dagger.hilt.android.components.b.class)
    public static final class GoogleReviewsListFlagModule {
        private GoogleReviewsListFlagModule() {
        }

        /**
         * Static, so the key-set provider calls it directly with no module instance.
         */
        @dagger.i
        @d
        @f(GoogleReviewsListViewModel.class)
        @dagger.hilt.android.internal.lifecycle.f.a_2
        public static boolean provideEnabled() {
            return true;
        }
    }
}
