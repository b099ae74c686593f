/*
 * Holds the same ProjectCategoryViewModel class-name key and typed field as
 * ProjectCategoryViewModelKeys, under a separate class name.
 */
package com.norrino.pros.profile.projects.category;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProjectCategoryViewModelKeysCopy {
    /**
     * Left unassigned; its declared type links the key string to the ViewModel class.
     */
    @KeepFieldType
    static ProjectCategoryViewModel keepFieldType;
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "com.norrino.pros.profile.projects.category.ProjectCategoryViewModel";
}
