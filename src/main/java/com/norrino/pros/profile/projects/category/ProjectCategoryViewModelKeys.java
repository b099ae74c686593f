/*
 * Holds the class-name string used to key ProjectCategoryViewModel in the lazily keyed ViewModel
 * maps, alongside a field of the ViewModel type.
 */
package com.norrino.pros.profile.projects.category;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProjectCategoryViewModelKeys {
    /**
     * Never assigned; only its declared type matters, tying this holder to the ViewModel class.
     */
    @KeepFieldType
    static ProjectCategoryViewModel keepFieldType;
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "com.norrino.pros.profile.projects.category.ProjectCategoryViewModel";
}
