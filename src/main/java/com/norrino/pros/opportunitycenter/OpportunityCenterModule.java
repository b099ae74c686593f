/*
 * Registers OpportunityCenterViewModel with Hilt's view-model lookup in two halves. A key module
 * in the activity-retained component adds the class to the KeySet map, and a binds module in the
 * view-model component maps the same class key to the ViewModel instance. Both halves must use the
 * same LazyClassKey, or the key and the binding no longer meet.
 */
package com.norrino.pros.opportunitycenter;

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
@OriginatingElement(topLevelClass = OpportunityCenterViewModel.class)
public final class OpportunityCenterModule {
    /**
     * Private constructor: the outer class only groups the two modules and is never instantiated.
     */
    private OpportunityCenterModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class OpportunityCenterKeyModule {
        private OpportunityCenterKeyModule() {
        }

        /**
         * The boolean is only a marker. What matters is that the class key is in the KeySet map,
         * not the value true.
         */
        @Provides
        @IntoMap
        @LazyClassKey(OpportunityCenterViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideTrue() {
            return true;
        }
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public static abstract class OpportunityCenterBindsModule {
        private OpportunityCenterBindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(OpportunityCenterViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(OpportunityCenterViewModel viewModel);
    }
}
