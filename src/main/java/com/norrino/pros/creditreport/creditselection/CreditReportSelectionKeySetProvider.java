/*
 * Exposes the key-set flag for CreditReportSelectionViewModel as a Dagger Factory of Boolean. The
 * get method, isKeySetEnabled and the shared instance all lead back to the key module in
 * CreditReportSelectionModule, so the flag is defined in one place, and there it is always true.
 */
package com.norrino.pros.creditreport.creditselection;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CreditReportSelectionKeySetProvider implements Factory<Boolean> {
    public CreditReportSelectionKeySetProvider() {
    }

    /**
     * Returns a single shared instance, created when the nested holder class is first loaded,
     * through JVM class initialization.
     */
    public static CreditReportSelectionKeySetProvider getInstance() {
        return CreditReportSelectionKeySetProvider.CreditReportSelectionKeySetSingleton.INSTANCE;
    }

    public static boolean isKeySetEnabled() {
        return CreditReportSelectionModule.CreditReportSelectionViewModelKeyModule.isViewModelEnabled();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result into a Boolean for the Factory contract.
        return isKeySetEnabled();
    }

    @Instrumented
    public static final class CreditReportSelectionKeySetSingleton {
        static final CreditReportSelectionKeySetProvider INSTANCE = new CreditReportSelectionKeySetProvider();

        private CreditReportSelectionKeySetSingleton() {
        }
    }
}
