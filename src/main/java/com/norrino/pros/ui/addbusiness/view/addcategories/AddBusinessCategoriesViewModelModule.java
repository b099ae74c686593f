/*
 * Registers class e with Hilt's view-model lookup using two nested modules. The binding module
 * places e into the ViewModel map of the view-model component. The key-set module adds a true
 * entry in the activity-retained component. Both key their entry by the lazy class key of e, so
 * they refer to the same class.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories;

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
    topLevelClass = e.class
)
public final class AddBusinessCategoriesViewModelModule {
    /**
     * Not meant to be instantiated; the class only groups the modules.
     */
    private AddBusinessCategoriesViewModelModule() {
    }

    @Module
    @Instrumented
    @InstallIn(
        ViewModelComponent.class
    )
    abstract public static class AddBusinessCategoriesBindingModule {
        private AddBusinessCategoriesBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(e.class)
        @HiltViewModelMap
        abstract public ViewModel bindViewModel(e viewModel);
    }

    @Module
    @Instrumented
    @InstallIn(
        ActivityRetainedComponent.class
    )
    public static final class AddBusinessCategoriesKeySetModule {
        private AddBusinessCategoriesKeySetModule() {
        }

        /**
         * Only the key matters in the key set, so the provided value is the constant true.
         */
        @Provides
        @IntoMap
        @LazyClassKey(e.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }
}
