/*
 * Supplies the KeySet entry for IcSdsAlreadyAcceptedViewModel by calling the key module's
 * provideTrue. A single shared factory object is held lazily in a nested class.
 */
package com.norrino.pros.opportunityleads.accepted;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class IcSdsAlreadyAcceptedKeySetFactory implements Factory<Boolean> {

    /**
     * Initialized on first access to INSTANCE through create, which makes creation lazy and
     * thread-safe.
     */
    @Instrumented
    public static final class InstanceHolder {
        static final IcSdsAlreadyAcceptedKeySetFactory INSTANCE = new IcSdsAlreadyAcceptedKeySetFactory();

        private InstanceHolder() {
        }
    }

    public static IcSdsAlreadyAcceptedKeySetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideKeySetValue() {
        return IcSdsAlreadyAcceptedViewModelModule.IcSdsAlreadyAcceptedKeyModule.provideTrue();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf of true returns the cached Boolean.TRUE, so every call yields the same
        // boxed object.
        return Boolean.valueOf(provideKeySetValue());
    }
}
