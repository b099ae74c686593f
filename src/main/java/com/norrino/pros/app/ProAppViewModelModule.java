/*
 * Registers ProAppViewModel with Hilt's view model lookup through two nested modules keyed by the
 * same class. The key module is installed in the activity-retained component and adds a true flag
 * to the KeySet map to mark the class as available. The binds module is installed in the view
 * model component and maps that class key to the injected ProAppViewModel, exposed as a ViewModel.
 */
package com.norrino.pros.app;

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
        topLevelClass = ProAppViewModel.class
)
public final class ProAppViewModelModule {
    /**
     * Private because this class only groups the nested modules and is never instantiated.
     */
    private ProAppViewModelModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ProAppViewModelKeyModule {
        private ProAppViewModelKeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ProAppViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideKey() {
            // Only the presence of the key matters, so the value is a constant true.
            return true;
        }
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public abstract static class ProAppViewModelBindsModule {
        private ProAppViewModelBindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ProAppViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ProAppViewModel vm);
    }
}
