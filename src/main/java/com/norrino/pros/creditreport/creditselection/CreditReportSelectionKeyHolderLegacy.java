/*
 * Repeats the string key and typed field of CreditReportSelectionKeyHolder for
 * CreditReportSelectionViewModel, so the lazy class key and the class it names stay linked under
 * code shrinking.
 */
package com.norrino.pros.creditreport.creditselection;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CreditReportSelectionKeyHolderLegacy {
    @KeepFieldType
    static CreditReportSelectionViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norrino.pros.creditreport.creditselection.CreditReportSelectionViewModel";

    public CreditReportSelectionKeyHolderLegacy() {
    }
}
