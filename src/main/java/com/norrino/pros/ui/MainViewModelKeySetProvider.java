/*
 * Factory for MainViewModel's key-set marker; every get delegates to KeyModule.provide and so
 * returns true, with no state and no dependencies.
 */
package com.norrino.pros.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
public final class MainViewModelKeySetProvider implements Factory<Boolean> {

    @Instrumented
    public static final class Holder {
        /**
         * Lazy holder idiom: the single stateless instance is built on the first getInstance call,
         * and JVM class initialization makes that thread-safe.
         */
        static final MainViewModelKeySetProvider INSTANCE = new MainViewModelKeySetProvider();

        private Holder() {
        }
    }

    public static MainViewModelKeySetProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static boolean provideValue() {
        return MainViewModelHiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive from provideValue to satisfy Factory<Boolean>.
        return provideValue();
    }
}
