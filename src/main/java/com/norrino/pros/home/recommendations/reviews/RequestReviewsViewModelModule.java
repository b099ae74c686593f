/*
 * Registers RequestReviewsViewModel with Hilt's view model lookup using two modules keyed by the
 * same LazyClassKey. The binding module, installed in ViewModelComponent, maps the class to the
 * injected view model. The flag module, installed in ActivityRetainedComponent, adds a true KeySet
 * entry for that class.
 */
package com.norrino.pros.home.recommendations.reviews;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = RequestReviewsViewModel.class
)
@Instrumented
public final class RequestReviewsViewModelModule {
    /**
     * The outer class only groups the two nested modules and is never instantiated.
     */
    private RequestReviewsViewModelModule() {}

    @dagger.Module
    @dagger.hilt.InstallIn(ViewModelComponent.class)
    @Instrumented
    public abstract static class RequestReviewsBindingModule {
        private RequestReviewsBindingModule() {}

        /**
         * No body is needed; the RequestReviewsViewModel Hilt injects is what gets stored in the
         * map under its class key.
         */
        @dagger.Binds
        @IntoMap
        @LazyClassKey(value = com.norrino.pros.home.recommendations.reviews.RequestReviewsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(RequestReviewsViewModel vm);
    }

    @dagger.Module
    @Instrumented
    @dagger.hilt.InstallIn(ActivityRetainedComponent.class)
    public static final class RequestReviewsFlagModule {
        private RequestReviewsFlagModule() {}

        /**
         * RequestReviewsKeySetProvider calls this method directly, so its get result changes
         * together with this return value.
         */
        @dagger.Provides
        @HiltViewModelMap.KeySet
        @IntoMap
        @LazyClassKey(value = com.norrino.pros.home.recommendations.reviews.RequestReviewsViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
