/*
 * Supplies the key-set flag for LeadDetailsNewViewModel as a Dagger Factory of Boolean. It reads
 * the flag from the module's static isEnabled method, which returns true, so get always yields
 * Boolean.TRUE.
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
public final class LeadDetailsNewViewModelEnabledProvider implements Factory<Boolean> {
    @Instrumented
    public static final class SingletonHolder2 {
        static final LeadDetailsNewViewModelEnabledProvider INSTANCE = new LeadDetailsNewViewModelEnabledProvider();

        private SingletonHolder2() {
        }
    }

    public static LeadDetailsNewViewModelEnabledProvider getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    public static boolean isEnabled() {
        return LeadDetailsNewViewModelModule.ViewModelKeySetModule.isEnabled();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(isEnabled());
    }
}
