/*
 * Carries the same string key and typed field for CreditResultViewModel as
 * CreditResultViewModelKeyHolder, so the lazy class key and the class it names stay linked under
 * code shrinking.
 */
package com.norrino.pros.creditreport.creditresult;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class CreditResultViewModelKeyHolderLegacy {
    @KeepFieldType
    static CreditResultViewModel keepFieldType;
    public static String lazyClassKeyName = "com.norrino.pros.creditreport.creditresult.CreditResultViewModel";

    public CreditResultViewModelKeyHolderLegacy() {
    }
}
