/*
 * Registers CvrRequestReviewViewModel with the view-model machinery through two modules keyed
 * lazily by the same class. ViewModelBindingModule binds the concrete view model as a ViewModel in
 * the ViewModelComponent map, and KeySetEnabledModule adds a true entry for the same key to the
 * key set in the ActivityRetainedComponent, which the default view-model factory consults to
 * decide which classes it builds.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr;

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
@OriginatingElement(topLevelClass = CvrRequestReviewViewModel.class)
public final class CvrRequestReviewHiltModules {

    @Module
    @Instrumented
    @InstallIn({ViewModelComponent.class})
    public static abstract class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(CvrRequestReviewViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(CvrRequestReviewViewModel cvrRequestReviewViewModel);
    }

    /**
     * Private so the outer class is never instantiated; it only groups the two nested modules.
     */
    private CvrRequestReviewHiltModules() {
    }

    @Module
    @Instrumented
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeySetEnabledModule {
        private KeySetEnabledModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(CvrRequestReviewViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            // Always true: the entry's presence under the view model's key is what registers it,
            // and CvrHiltViewModelKeySetProvider.isEnabled returns this same value.
            return true;
        }
    }
}
