/*
 * Supplies the key-set flag for RecommendationsViewModel as a Factory<Boolean> by calling
 * ViewModelKeySetModule.isEnabled, which returns true. A single instance is created lazily through
 * the holder class, and both get and the static provideEnabled return the same value.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@Instrumented
public final class ViewModelKeySetEnabledProvider implements Factory<Boolean> {
    /**
     * The holder class is loaded only on first use, so INSTANCE is created then, once, without
     * explicit locking.
     */
    public static ViewModelKeySetEnabledProvider getInstance() {
        return ViewModelKeySetEnabledProvider.InstanceHolder.INSTANCE;
    }

    public static boolean provideEnabled() {
        return RecommendationsViewModelHiltModule.ViewModelKeySetModule.isEnabled();
    }

    @Override
    public Boolean get() {
    // The boolean from provideEnabled is boxed into a Boolean here.
    return provideEnabled();
    }

    @Instrumented
    public static final class InstanceHolder {
        static final ViewModelKeySetEnabledProvider INSTANCE = new ViewModelKeySetEnabledProvider();

        private InstanceHolder() {
        }
    }
}
