package com.norrino.pros.tasksandgeos.view.editcityonmap;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the view model's class name for lazy class-key lookup and keeps its type from being stripped.
 */
@DaggerGenerated
@IdentifierNameString
public final class EditCityOnMapViewModelKeepAlive {
    /**
     * Must equal the view model's fully qualified class name, or the lazy class-key lookup finds
     * no entry.
     */
    public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapViewModel";

    @KeepFieldType
    static EditCityOnMapViewModel keepFieldType;
}
