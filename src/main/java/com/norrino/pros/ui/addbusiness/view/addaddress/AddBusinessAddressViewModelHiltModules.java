/*
 * Registers class h with Hilt's ViewModel support through two maps keyed by the same lazy class
 * key. KeyModule puts a marker into the key set held by the activity-retained component.
 * BindsModule maps that key to the h instance created inside the ViewModel component, so a lookup
 * by h yields it as a ViewModel.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress;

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

@OriginatingElement(topLevelClass = h.class)
@Instrumented
public final class AddBusinessAddressViewModelHiltModules {

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    @Instrumented
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(h.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key matters to the key set; the constant true is just the entry's value.
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    @Instrumented
    public static abstract class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(h.class)
        @HiltViewModelMap
        public abstract ViewModel bind(h hiltViewModel);
    }

    private AddBusinessAddressViewModelHiltModules() {
    }
}
