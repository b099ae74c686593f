/*
 * Holds two modules that register ReviewDetailsViewModel with Hilt, using the lazy class key. One
 * module binds the instance into the view-model map of the view-model component. The other adds a
 * true entry under the same key to the key set of the activity-retained component, and that entry
 * is what makes the fragment's factory route this class through Hilt.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel;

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
@OriginatingElement(topLevelClass = ReviewDetailsViewModel.class)
public final class ReviewDetailsViewModel_HiltModules {
    private ReviewDetailsViewModel_HiltModules() {
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public static abstract class ReviewDetailsViewModelBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(ReviewDetailsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ReviewDetailsViewModel reviewDetailsViewModel);

        private ReviewDetailsViewModelBindingModule() {
        }
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ReviewDetailsViewModelKeySetModule {
        @Provides
        @HiltViewModelMap.KeySet
        @IntoMap
        @LazyClassKey(ReviewDetailsViewModel.class)
        public static boolean isKeySetEnabled() {
            // Always true: the entry only marks the class as present in the key set.
            return true;
        }

        private ReviewDetailsViewModelKeySetModule() {
        }
    }
}
