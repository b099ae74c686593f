package com.norrino.pros.opportunityleads.lead_accepted;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that put {@link OpportunityLeadAcceptViewModel} into the Hilt ViewModel map and its
 * key set.
 */
@Instrumented
@OriginatingElement(topLevelClass = com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel.class)
public final class LeadAcceptViewModelModule {

    /**
     * Only a container for the two nested modules and never instantiated.
     */
    private LeadAcceptViewModelModule() {
    }

    /**
     * Installed in ViewModelComponent, so the ViewModel's dependencies, including
     * SavedStateHandle, are resolved from that component.
     */
    @Instrumented
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        /**
         * Binds the ViewModel into the Hilt ViewModel map under its class key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel firstKeyViewModel);

    }

    /**
     * Installed in ActivityRetainedComponent. Hilt reads the key set there to decide which
     * ViewModel classes its factory handles, before any ViewModelComponent exists.
     */
    @Instrumented
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class FeatureFlagModule {
        private FeatureFlagModule() {
        }

        /**
         * Adds the ViewModel's class key to the Hilt ViewModel key set.
         */
        @Provides
        @IntoMap
        @LazyClassKey(com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            // The entry's value is always true. ViewModelKeySetProvider returns this same value.
            return true;
        }

    }

}
