package com.norrino.pros.tasksandgeos.view.selfservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the view model's class name for lazy class-key lookup and keeps its type from being stripped.
 */
@DaggerGenerated
@IdentifierNameString
public final class SelfServiceViewModelKeyRetainer {
    /**
     * Lookup goes by this string, so it must track the view model's fully qualified name through
     * renames.
     */
    public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.selfservice.SelfServiceViewModel";

    @KeepFieldType
    static SelfServiceViewModel keepFieldType;
}
