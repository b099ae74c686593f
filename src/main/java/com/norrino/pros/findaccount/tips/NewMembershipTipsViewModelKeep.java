package com.norrino.pros.findaccount.tips;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/** Keeps the view model class and its name for the lazy class key. */
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class NewMembershipTipsViewModelKeep {
    /**
     * Must equal the view model's fully qualified name. Renaming or moving the class means
     * updating this string.
     */
    public static String lazyClassKeyName = "com.norrino.pros.findaccount.tips.NewMembershipTipsViewModel";
    @KeepFieldType
    static NewMembershipTipsViewModel keepFieldType;
}
