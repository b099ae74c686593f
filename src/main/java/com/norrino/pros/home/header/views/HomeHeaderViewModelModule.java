/*
 * Registers HomeHeaderViewModel with Hilt in two parts: a binding into the view-model map of the
 * view-model component, and a key-set entry in the activity-retained component that marks the
 * class as available.
 */
package com.norrino.pros.home.header.views;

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
@OriginatingElement(topLevelClass = HomeHeaderViewModel.class)
public final class HomeHeaderViewModelModule
{

    /**
     * Private constructor: the outer class only groups the two modules.
     */
    private HomeHeaderViewModelModule()
    {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    @Instrumented
    public abstract static class HomeHeaderViewModelBindingModule
    {

        private HomeHeaderViewModelBindingModule()
        {
        }

        /**
         * Exposes the injected HomeHeaderViewModel as a ViewModel under its lazy class key, where
         * the Hilt view-model factory looks it up.
         */
        @Binds
        @IntoMap
        @LazyClassKey(HomeHeaderViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(HomeHeaderViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    @Instrumented
    public static final class HomeHeaderViewModelEnabledModule
    {

        private HomeHeaderViewModelEnabledModule()
        {
        }

        @Provides
        @IntoMap
        @LazyClassKey(HomeHeaderViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled()
        {
            // Always true, so HomeHeaderViewModel stays in the key set;
            // HomeHeaderViewModelEnabledProvider returns this same value.
            return true;
        }
    }
}
