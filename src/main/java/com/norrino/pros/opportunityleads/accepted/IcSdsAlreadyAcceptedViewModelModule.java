/*
 * Registers IcSdsAlreadyAcceptedViewModel for Hilt's view-model lookup. The key module, installed
 * in the activity-retained component, adds the class to the KeySet map. The binds module,
 * installed in the view-model component, maps the same class key to the ViewModel instance. Both
 * halves must share the LazyClassKey, and the KeySet factory calls provideTrue here.
 */
package com.norrino.pros.opportunityleads.accepted;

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
@OriginatingElement(topLevelClass = IcSdsAlreadyAcceptedViewModel.class)
public final class IcSdsAlreadyAcceptedViewModelModule {
    private IcSdsAlreadyAcceptedViewModelModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class IcSdsAlreadyAcceptedKeyModule {
        private IcSdsAlreadyAcceptedKeyModule() {
        }

        /**
         * The returned true is only a marker. The presence of the class key in the KeySet map is
         * what registers the view model.
         */
        @Provides
        @IntoMap
        @LazyClassKey(IcSdsAlreadyAcceptedViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideTrue() {
            return true;
        }
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public static abstract class IcSdsAlreadyAcceptedBindsModule {
        private IcSdsAlreadyAcceptedBindsModule() {
        }

        /**
         * Binds the concrete view model as ViewModel under its class key. The instance itself is
         * built by IcSdsAlreadyAcceptedViewModelFactory.
         */
        @Binds
        @IntoMap
        @LazyClassKey(IcSdsAlreadyAcceptedViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(IcSdsAlreadyAcceptedViewModel viewModel);
    }
}
