/*
 * Creates ProjectCategoryViewModel for Dagger. The ViewModel takes no dependencies, so one shared
 * factory from a lazily loaded holder serves every request, while each get still builds a new
 * ViewModel through newInstance.
 */
package com.norrino.pros.profile.projects.category;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProjectCategoryViewModelFactory implements Factory<ProjectCategoryViewModel> {

    @Instrumented
    public static final class InstanceHolder {
        /**
         * Class initialisation runs once, so create always returns this same object.
         */
        static final ProjectCategoryViewModelFactory INSTANCE = new ProjectCategoryViewModelFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public ProjectCategoryViewModel get() {
        return newInstance();
    }

    public static ProjectCategoryViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProjectCategoryViewModel newInstance() {
        return new ProjectCategoryViewModel();
    }
}
