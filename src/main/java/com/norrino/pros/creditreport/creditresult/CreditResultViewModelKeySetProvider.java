/*
 * Exposes the key-set flag for CreditResultViewModel as a Dagger Factory of Boolean. The get
 * method, isKeySetEnabled and the shared instance all lead back to the key module in
 * CreditResultModule, so the flag is defined in one place, where it is always true.
 */
package com.norrino.pros.creditreport.creditresult;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CreditResultViewModelKeySetProvider implements Factory<Boolean> {
    public CreditResultViewModelKeySetProvider() {
    }

    /**
     * Returns a single shared instance, created when the nested holder class is first loaded,
     * through JVM class initialization.
     */
    public static CreditResultViewModelKeySetProvider getInstance() {
        return CreditResultViewModelKeySetProvider.CreditResultViewModelKeySetSingleton.INSTANCE;
    }

    public static boolean isKeySetEnabled() {
        return CreditResultModule.CreditResultViewModelKeyModule.isViewModelEnabled();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result into a Boolean for the Factory contract.
        return isKeySetEnabled();
    }

    @Instrumented
    public static final class CreditResultViewModelKeySetSingleton {
        static final CreditResultViewModelKeySetProvider INSTANCE = new CreditResultViewModelKeySetProvider();

        private CreditResultViewModelKeySetSingleton() {
        }
    }
}
