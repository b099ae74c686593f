/*
 * Holds the class-name string used to key ProjectDetailsViewModel in the lazily keyed ViewModel
 * maps, alongside a field of the ViewModel type.
 */
package com.norrino.pros.profile.projects.addeditproject;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ProjectDetailsViewModelKeys {
    /**
     * Never assigned; only its declared type matters, tying this holder to the ViewModel class.
     */
    @KeepFieldType
    static ProjectDetailsViewModel keepFieldType;
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "com.norrino.pros.profile.projects.addeditproject.ProjectDetailsViewModel";
}
