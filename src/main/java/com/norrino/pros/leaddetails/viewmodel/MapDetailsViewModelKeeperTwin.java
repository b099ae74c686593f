package com.norrino.pros.leaddetails.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its name for the lazy class key lookup.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class MapDetailsViewModelKeeperTwin {
    @KeepFieldType
    static MapDetailsViewModel keepFieldType;
    /**
     * Holds the same name as MapDetailsViewModelKeeper, so both strings must change along with the
     * class name.
     */
    public static String lazyClassKeyName = "com.norrino.pros.leaddetails.viewmodel.MapDetailsViewModel";
}
