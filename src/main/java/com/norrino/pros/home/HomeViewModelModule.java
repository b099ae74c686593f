/*
 * Registers HomeViewModel with Hilt in two parts: a binding into the view-model map of the
 * view-model component, and a key-set entry in the activity-retained component that marks the
 * class as available.
 */
package com.norrino.pros.home;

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
@OriginatingElement(topLevelClass = HomeViewModel.class)
public final class HomeViewModelModule
{

    /**
     * Private constructor: the outer class only groups the two modules.
     */
    private HomeViewModelModule()
    {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    @Instrumented
    public abstract static class HomeViewModelBindingModule
    {

        private HomeViewModelBindingModule()
        {
        }

        /**
         * Exposes the injected HomeViewModel as a ViewModel under its lazy class key, where the
         * Hilt view-model factory looks it up.
         */
        @Binds
        @IntoMap
        @LazyClassKey(HomeViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(HomeViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    @Instrumented
    public static final class HomeViewModelEnabledModule
    {

        private HomeViewModelEnabledModule()
        {
        }

        @Provides
        @IntoMap
        @LazyClassKey(HomeViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled()
        {
            // Always true, so HomeViewModel stays in the key set; HomeViewModelEnabledProvider
            // returns this same value.
            return true;
        }
    }
}
