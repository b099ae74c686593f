/*
 * Registers HomeRecommendationsViewModel with Hilt's view model lookup in two halves that share
 * the same LazyClassKey. The binding module, installed in ViewModelComponent, puts the view model
 * into the HiltViewModelMap. The flag module, installed in ActivityRetainedComponent, adds a true
 * entry to the KeySet map under the same key.
 */
package com.norrino.pros.home.recommendations;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = com.norrino.pros.home.recommendations.HomeRecommendationsViewModel.class
)
@Instrumented
public final class HomeRecommendationsModule {
    /**
     * The outer class only groups the two nested modules and is never instantiated.
     */
    private HomeRecommendationsModule() {
    }

    @dagger.Module
    @Instrumented
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class HomeRecommendationsBindingModule {
        private HomeRecommendationsBindingModule() {
        }

        /**
         * The method has no body because the injected HomeRecommendationsViewModel itself is bound
         * as the ViewModel for this class key.
         */
        @dagger.Binds
        @IntoMap
        @LazyClassKey(value = com.norrino.pros.home.recommendations.HomeRecommendationsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(
                HomeRecommendationsViewModel vm);
    }

    @dagger.Module
    @Instrumented
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class HomeRecommendationsFlagModule {
        private HomeRecommendationsFlagModule() {
        }

        /**
         * HomeRecommendationsKeySetProvider reads this method directly, so changing the returned
         * value changes both paths.
         */
        @dagger.Provides
        @HiltViewModelMap.KeySet
        @IntoMap
        @LazyClassKey(value = com.norrino.pros.home.recommendations.HomeRecommendationsViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
