package com.norrino.pros.tasksandgeos.view.selfservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the view model's class name for lazy class-key lookup and keeps its type from being stripped.
 */
@DaggerGenerated
@IdentifierNameString
public final class SelfServiceViewModelKeepAlive {
    /**
     * Must equal the view model's fully qualified class name, or the lazy class-key lookup misses.
     */
    public static String lazyClassKeyName = "com.norrino.pros.tasksandgeos.view.selfservice.SelfServiceViewModel";

    @KeepFieldType
    static SelfServiceViewModel keepFieldType;
}
