/*
 * Supplies the key-set flag for MapDetailsViewModel as a Dagger Factory of Boolean, calling
 * MapDetailsViewModelEnabledModule.provideEnabled again on every get.
 */
package com.norrino.pros.leaddetails.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MapDetailsViewModelEnabledProvider implements Factory<Boolean> {
    @Instrumented
    public static final class SingletonHolder2 {
        static final MapDetailsViewModelEnabledProvider INSTANCE = new MapDetailsViewModelEnabledProvider();

        private SingletonHolder2() {
        }
    }

    public static MapDetailsViewModelEnabledProvider getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    public static boolean isEnabled() {
        return MapDetailsViewModelHiltModule.MapDetailsViewModelEnabledModule.provideEnabled();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        // Boolean.valueOf returns the shared cached Boolean objects instead of allocating new
        // ones.
        return Boolean.valueOf(isEnabled());
    }
}
