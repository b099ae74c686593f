/*
 * Groups two Dagger modules that register the confirmation view model. One puts a true flag into
 * the view model key set in the activity-retained component; the other binds the view model into
 * the view model map in the view model component. Both use a lazy class key, so each entry is
 * keyed by the view model class's name rather than the Class object.
 */
package com.norrino.pros.findaccount.confirmation;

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
    topLevelClass = FindAccountConfirmationViewModel.class
)
public final class FindAccountConfirmationModule {
    /**
     * The outer class only hosts the nested modules, so it cannot be instantiated.
     */
    private FindAccountConfirmationModule() {
    }

    /** Registers the view model's key in the Hilt view model key set. */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    @Instrumented
    public static final class FindAccountConfirmationEnabledModule {
        private FindAccountConfirmationEnabledModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(FindAccountConfirmationViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            // Constant true, so the entry does no more than mark the view model class as present
            // in the key set.
            return true;
        }
    }

    /** Binds the view model into the Hilt view model map. */
    @Module
    @InstallIn(ViewModelComponent.class)
    @Instrumented
    public abstract static class FindAccountConfirmationBindingModule {
        private FindAccountConfirmationBindingModule() {
        }

        /**
         * Abstract binding: Dagger supplies the injected view model and stores it as a ViewModel
         * under the class key, with no body of its own.
         */
        @Binds
        @IntoMap
        @LazyClassKey(FindAccountConfirmationViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(FindAccountConfirmationViewModel viewModel);
    }
}
