/*
 * Holds two nested modules, both marked with ImportGoogleReviewsSuccessViewModel.class. One has an
 * abstract method taking the view model and returning s1, and the other has a static method
 * returning a constant true, which ImportGoogleReviewsSuccessKeySetProvider reads directly.
 */
package com.norrino.pros.ratingsandreviews.importreview.importsuccess;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;
import dagger.multibindings.d;
import dagger.multibindings.f;

@Instrumented
@dagger.hilt.codegen.a_2(
        topLevelClass = ImportGoogleReviewsSuccessViewModel.class
)
public final class ImportGoogleReviewsSuccessModule {
    /**
     * Private, so the outer class is only a namespace for the nested modules.
     */
    private ImportGoogleReviewsSuccessModule() {
    }

    @dagger.h
    @Instrumented
    @e(dagger.hilt.android.components.f.class)
    public abstract static class ImportGoogleReviewsSuccessBindingModule {
        private ImportGoogleReviewsSuccessBindingModule() {
        }

        @dagger.a_2
        @d
        @f(ImportGoogleReviewsSuccessViewModel.class)
        @dagger.hilt.android.internal.lifecycle.f
        public abstract s1 bindViewModel(ImportGoogleReviewsSuccessViewModel vm);
    }

    @dagger.h
    @Instrumented
    @e(dagger.hilt.android.components.b.class)
    public static final class ImportGoogleReviewsSuccessFlagModule {
        private ImportGoogleReviewsSuccessFlagModule() {
        }

        /**
         * Static and constant, so the key-set provider calls it without creating the module.
         */
        @dagger.i
        @d
        @f(ImportGoogleReviewsSuccessViewModel.class)
        @dagger.hilt.android.internal.lifecycle.f.a_2
        public static boolean provideEnabled() {
            return true;
        }
    }
}
