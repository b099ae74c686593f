/*
 * Supplies the Hilt view model KeySet flag for HomeRecommendationsViewModel as a Factory<Boolean>.
 * get boxes isEnabled, which delegates to HomeRecommendationsFlagModule.provide, so every call
 * yields true. getInstance hands out one shared instance.
 */
package com.norrino.pros.home.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HomeRecommendationsKeySetProvider implements Factory<Boolean> {
    public static HomeRecommendationsKeySetProvider getInstance() {
        return HomeRecommendationsInstanceHolder.INSTANCE;
    }

    /**
     * Reads the value straight from the flag module's static provide method, so this provider and
     * the module can never disagree.
     */
    public static boolean isEnabled() {
        return HomeRecommendationsModule.HomeRecommendationsFlagModule.provide();
    }

    @Instrumented
    public static final class HomeRecommendationsInstanceHolder {
        /**
         * The JVM initializes this field when the holder class is first used, so the single
         * instance is created lazily and without explicit locking.
         */
        static final HomeRecommendationsKeySetProvider INSTANCE = new HomeRecommendationsKeySetProvider();

        private HomeRecommendationsInstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isEnabled());
    }
}
