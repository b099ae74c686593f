/*
 * Supplies OpportunityIntentReader through one shared factory object held in a nested holder
 * class. get delegates to newInstance, which builds a new reader on every call. Any singleton
 * behaviour comes from the component caching the result, not from this class.
 */
package com.norrino.pros.opportunityleads;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OpportunityLeadLauncherFactory implements Factory<OpportunityIntentReader> {

    /**
     * The holder is loaded only when create first reads INSTANCE, which gives lazy creation that
     * is thread-safe under class-initialization rules.
     */
    @Instrumented
    public static final class InstanceHolder {
        static final OpportunityLeadLauncherFactory INSTANCE = new OpportunityLeadLauncherFactory();

        private InstanceHolder() {
        }
    }

    public static OpportunityLeadLauncherFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OpportunityIntentReader newInstance() {
        return new OpportunityIntentReader();
    }

    @Override
    public OpportunityIntentReader get() {
        return newInstance();
    }
}
