/*
 * Registers CreditReportSelectionViewModel with Hilt's view-model lookup in two halves: a binding
 * into the view-model map in the ViewModelComponent, and a key-set entry in the
 * ActivityRetainedComponent that marks the class as present. Both halves key on the class through
 * a lazy class key, which is the class name as a string, so both must name the same class.
 */
package com.norrino.pros.creditreport.creditselection;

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
        topLevelClass = CreditReportSelectionViewModel.class
)
public final class CreditReportSelectionModule {
    /**
     * A container for the nested modules only; it has no instances.
     */
    private CreditReportSelectionModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public abstract static class CreditReportSelectionViewModelBinds {
        private CreditReportSelectionViewModelBinds() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(CreditReportSelectionViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(CreditReportSelectionViewModel viewModel);
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class CreditReportSelectionViewModelKeyModule {
        private CreditReportSelectionViewModelKeyModule() {
        }

        /**
         * Contributes true under this class key; CreditReportSelectionKeySetProvider calls this
         * same method for its value.
         */
        @Provides
        @IntoMap
        @LazyClassKey(CreditReportSelectionViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isViewModelEnabled() {
            return true;
        }
    }
}
