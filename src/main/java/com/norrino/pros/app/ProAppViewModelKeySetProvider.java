/*
 * Supplies the Boolean value stored for ProAppViewModel in Hilt's view model key set. It gets that
 * value from ProAppViewModelKeyModule.provideKey, which always returns true. The factory holds no
 * state, so create returns one shared instance kept in InstanceHolder, built when that holder
 * class is first loaded.
 */
package com.norrino.pros.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProAppViewModelKeySetProvider implements Factory<Boolean> {
    public static ProAppViewModelKeySetProvider create() {
        return ProAppViewModelKeySetProvider.InstanceHolder.INSTANCE;
    }

    public static boolean provideKey() {
        return ProAppViewModelModule.ProAppViewModelKeyModule.provideKey();
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive true into a Boolean to satisfy Factory<Boolean>.
        return provideKey();
    }

    @Instrumented
    public static final class InstanceHolder {
        static final ProAppViewModelKeySetProvider INSTANCE = new ProAppViewModelKeySetProvider();

        private InstanceHolder() {
        }
    }
}
