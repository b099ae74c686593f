/*
 * Registers ConnectedNumbersViewModel with Hilt's view-model support through two nested modules
 * that work as a pair. ViewModelEnabledModule, installed in the activity-retained component, adds
 * an entry keyed by the view model's class to the key set. ViewModelBindingModule, installed in
 * the view-model component, binds the concrete view model into the map Hilt builds view models
 * from. The outer class only groups them and cannot be instantiated.
 */
package com.norrino.pros.connectednumbers.list;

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
@OriginatingElement(
        topLevelClass = ConnectedNumbersViewModel.class
)
public final class ConnectedNumbersViewModelModule {
    private ConnectedNumbersViewModelModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelEnabledModule {
        private ViewModelEnabledModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ConnectedNumbersViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean enable() {
            // The true value is only a marker; the map key is what lets Hilt recognise the class
            // as injectable.
            return true;
        }
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ConnectedNumbersViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ConnectedNumbersViewModel viewModel);

    }
}
