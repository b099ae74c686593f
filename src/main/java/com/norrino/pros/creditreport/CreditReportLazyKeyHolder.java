/*
 * Carries the same contents as CreditReportKeyHolder: the string names b as the lazy class key,
 * and the annotated field keeps a reference of type b.
 */
package com.norrino.pros.creditreport;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CreditReportLazyKeyHolder {
    public static String lazyClassKeyName = "com.norrino.pros.creditreport.b";
    @KeepFieldType
    static b keepFieldType;
}
