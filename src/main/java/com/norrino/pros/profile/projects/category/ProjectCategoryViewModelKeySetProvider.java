/*
 * Supplies the Boolean key-set entry that marks ProjectCategoryViewModel as a Hilt ViewModel,
 * reading the value from the key module. One shared instance comes from a lazily loaded holder
 * class.
 */
package com.norrino.pros.profile.projects.category;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProjectCategoryViewModelKeySetProvider implements Factory<Boolean> {

    @Instrumented
    public static final class InstanceHolder {
        /**
         * Class initialisation runs once, on the first create call, so every caller gets this same
         * object.
         */
        static final ProjectCategoryViewModelKeySetProvider INSTANCE = new ProjectCategoryViewModelKeySetProvider();

        private InstanceHolder() {
        }
    }

    public static ProjectCategoryViewModelKeySetProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean isKeyEnabled() {
        return ProjectCategoryViewModelModule.ProjectCategoryViewModelKeyModule.provideIsEnabled();
    }

    @Override
    public Boolean get() {
        // Boxes the module's value, which is always true.
        return isKeyEnabled();
    }
}
