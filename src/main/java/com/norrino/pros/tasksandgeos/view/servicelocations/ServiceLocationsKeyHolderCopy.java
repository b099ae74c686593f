package com.norrino.pros.tasksandgeos.view.servicelocations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name for its lazy class map key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class ServiceLocationsKeyHolderCopy {
    @KeepFieldType
    static ServiceLocationsViewModel keepFieldType = null;

    /**
     * Must stay equal to the view model's fully qualified class name, the key its lazy map entries
     * use.
     */
    public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsViewModel";
}
