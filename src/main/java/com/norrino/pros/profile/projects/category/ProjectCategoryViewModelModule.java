/*
 * Groups the two Hilt modules for ProjectCategoryViewModel. The key module puts a true entry under
 * the class key into the key set of the activity-retained component. The binding module puts the
 * ViewModel into the Hilt ViewModel map of the ViewModel component under the same lazy class key,
 * so the two line up by class name.
 */
package com.norrino.pros.profile.projects.category;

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
@OriginatingElement(topLevelClass = ProjectCategoryViewModel.class)
public final class ProjectCategoryViewModelModule {

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ProjectCategoryViewModelKeyModule {
        /**
         * The value is constant; what registers the class is that an entry exists under this key.
         */
        @Provides
        @IntoMap
        @LazyClassKey(ProjectCategoryViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideIsEnabled() {
            return true;
        }

        private ProjectCategoryViewModelKeyModule() {
        }
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public abstract static class ProjectCategoryViewModelBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(ProjectCategoryViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ProjectCategoryViewModel projectCategoryViewModel);

        private ProjectCategoryViewModelBindingModule() {
        }
    }

    /**
     * Private because the outer class only groups the nested modules.
     */
    private ProjectCategoryViewModelModule() {
    }
}
