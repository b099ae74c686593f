/*
 * Registers DeleteAccountViewModel with Hilt's view-model lookup through two nested modules that
 * share one class key. ViewModelEnabledModule, installed in the activity-retained component, adds
 * a true entry to the key set that lists the view models Hilt may create. ViewModelBindingModule,
 * installed in the view-model component, maps the same key to the injected instance typed as
 * ViewModel. If the two keys differ, the view model is either unlisted or unbound.
 */
package com.norrino.pros.settings.deleteaccount.confirmation;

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
@OriginatingElement(topLevelClass = DeleteAccountViewModel.class)
public final class DeleteAccountViewModelModule {
    private DeleteAccountViewModelModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelEnabledModule {
        private ViewModelEnabledModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(DeleteAccountViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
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
        @LazyClassKey(DeleteAccountViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(DeleteAccountViewModel viewModel);
    }
}
