/*
 * Groups the two Hilt modules for ProjectDetailsViewModel. One binds the ViewModel into the Hilt
 * ViewModel map in the ViewModel component. The other adds a true entry under the same class key
 * to the key set in the activity-retained component. Both key by class lazily, so the two maps
 * line up by class name.
 */
package com.norrino.pros.profile.projects.addeditproject;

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
@OriginatingElement(topLevelClass = ProjectDetailsViewModel.class)
public final class ProjectDetailsViewModelModule {

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public abstract static class ProjectDetailsViewModelBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(ProjectDetailsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ProjectDetailsViewModel projectDetailsViewModel);

        private ProjectDetailsViewModelBindingModule() {
        }
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ProjectDetailsViewModelKeyModule {
        /**
         * The value is constant; what registers the class is that an entry exists under this key.
         */
        @Provides
        @IntoMap
        @LazyClassKey(ProjectDetailsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideIsEnabled() {
            return true;
        }

        private ProjectDetailsViewModelKeyModule() {
        }
    }

    /**
     * Private because the outer class only groups the nested modules.
     */
    private ProjectDetailsViewModelModule() {
    }
}
