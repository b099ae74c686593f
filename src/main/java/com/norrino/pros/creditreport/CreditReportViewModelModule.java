/*
 * Registers b with Hilt's view-model map in two matching parts. The ViewModelComponent module
 * binds the injected b into the map as a ViewModel, keyed lazily by b's class. The
 * ActivityRetainedComponent module contributes true under the same key to the key set. Both
 * entries must use the same class key to refer to one view model.
 */
package com.norrino.pros.creditreport;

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
        topLevelClass = b.class
)
public final class CreditReportViewModelModule {
    /**
     * The outer class only holds the two nested modules and is never instantiated.
     */
    private CreditReportViewModelModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(b.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(b viewModel);
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeySetModule {
        private KeySetModule() {
        }

        @HiltViewModelMap.KeySet
        @Provides
        @IntoMap
        @LazyClassKey(b.class)
        public static boolean provideEnabled() {
            // Constant flag. KeySetValueFactory reads this value through newInstance.
            return true;
        }
    }
}
