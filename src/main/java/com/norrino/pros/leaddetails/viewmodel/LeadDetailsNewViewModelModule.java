/*
 * Registers LeadDetailsNewViewModel with Hilt in two parts. ViewModelBindingModule binds the view
 * model into the view-model map in ViewModelComponent, and ViewModelKeySetModule puts a boolean
 * under the same lazy class key into the ActivityRetainedComponent key set. The outer class only
 * groups the two.
 */
package com.norrino.pros.leaddetails.viewmodel;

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

@Instrumented
@OriginatingElement(topLevelClass = LeadDetailsNewViewModel.class)
public final class LeadDetailsNewViewModelModule {

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public static abstract class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        /**
         * Has no body; Dagger supplies the view model from its own binding and keys the entry by
         * class name.
         */
        @Binds
        @IntoMap
        @LazyClassKey(LeadDetailsNewViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(LeadDetailsNewViewModel leadDetailsNewViewModel);
    }

    private LeadDetailsNewViewModelModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKeySetModule {
        private ViewModelKeySetModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(LeadDetailsNewViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // LeadDetailsNewViewModelEnabledProvider calls this directly, so its result is what
            // that provider returns.
            return true;
        }
    }
}
