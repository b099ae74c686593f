/*
 * Registers class i with Hilt's view-model lookup through two nested modules. One binds i into the
 * ViewModel map of the view-model component. The other adds a true entry to the key set of the
 * activity-retained component. Both use the lazy class key for i, so the map entry and the key-set
 * entry share one key.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname;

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
    topLevelClass = i.class
)
public final class AddBusinessNameViewModelModule {
    /**
     * Never instantiated; the outer class only groups the two modules.
     */
    private AddBusinessNameViewModelModule() {
    }

    @Module
    @Instrumented
    @InstallIn(
        ViewModelComponent.class
    )
    abstract public static class AddBusinessNameBindingModule {
        private AddBusinessNameBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(i.class)
        @HiltViewModelMap
        abstract public ViewModel bindViewModel(i viewModel);
    }

    @Module
    @Instrumented
    @InstallIn(
        ActivityRetainedComponent.class
    )
    public static final class AddBusinessNameKeySetModule {
        private AddBusinessNameKeySetModule() {
        }

        /**
         * The key-set map only needs the key, so the value is a constant true.
         */
        @Provides
        @IntoMap
        @LazyClassKey(i.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }
}
