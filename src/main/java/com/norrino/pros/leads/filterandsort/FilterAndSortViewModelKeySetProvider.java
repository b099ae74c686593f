/*
 * Answers, as a Boolean, whether FilterAndSortViewModel belongs to the set of enabled ViewModels,
 * by calling the module's isViewModelEnabled, which returns true.
 */
package com.norrino.pros.leads.filterandsort;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FilterAndSortViewModelKeySetProvider implements Factory<Boolean> {

    @Instrumented
    public static final class InstanceHolder {
        /**
         * Created on the first getInstance call through lazy initialisation of the holder class;
         * every later call returns this same object.
         */
        static final FilterAndSortViewModelKeySetProvider INSTANCE = new FilterAndSortViewModelKeySetProvider();

        private InstanceHolder() {
        }
    }

    public static FilterAndSortViewModelKeySetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean enabled() {
        return FilterAndSortViewModelModule.ViewModelEnabledModule.isViewModelEnabled();
    }

    @Override // dagger.internal.Provider
    public Boolean get() {
        return enabled();
    }
}
