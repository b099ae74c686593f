/*
 * Supplies EmptyLeadsDefaults through one shared factory object held in a nested holder class. get
 * delegates to newInstance, which constructs a fresh instance each time. Sharing under the
 * singleton scope depends on the component caching the result.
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
public final class OpportunityLeadsTestDataFactory implements Factory<EmptyLeadsDefaults> {

    /**
     * The holder defers creating INSTANCE until create is first called, relying on
     * class-initialization rules for thread safety.
     */
    @Instrumented
    public static final class InstanceHolder {
        static final OpportunityLeadsTestDataFactory INSTANCE = new OpportunityLeadsTestDataFactory();

        private InstanceHolder() {
        }
    }

    public static OpportunityLeadsTestDataFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmptyLeadsDefaults newInstance() {
        return new EmptyLeadsDefaults();
    }

    @Override
    public EmptyLeadsDefaults get() {
        return newInstance();
    }
}
