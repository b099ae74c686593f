/*
 * Dagger factory for the key-set flag, qualified with HiltViewModelMap.KeySet. get delegates to
 * newInstance, which returns KeySetModule.provideEnabled, always true. getInstance returns one
 * shared factory from a lazily initialised holder.
 */
package com.norrino.pros.creditreport;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class KeySetValueFactory implements Factory<Boolean> {
    @Instrumented
    public static final class SingletonHolder2 {
        static final KeySetValueFactory INSTANCE = new KeySetValueFactory();

        private SingletonHolder2() {
        }
    }

    public static KeySetValueFactory getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive boolean from newInstance to satisfy Factory<Boolean>.
        return newInstance();
    }

    public static boolean newInstance() {
        return CreditReportViewModelModule.KeySetModule.provideEnabled();
    }
}
