package com.norrino.pros.findaccount.tips;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Keeps the view model class and its name for the lazy class key. */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class NewMembershipTipsViewModelKeepAlt {
    /**
     * Holds the same string as the other keep class, and both must track the view model's fully
     * qualified name.
     */
    public static String lazyClassKeyName = "com.norrino.pros.findaccount.tips.NewMembershipTipsViewModel";
    @KeepFieldType
    static NewMembershipTipsViewModel keepFieldType;
}
