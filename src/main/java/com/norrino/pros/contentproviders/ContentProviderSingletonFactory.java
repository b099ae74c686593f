/*
 * Supplies new SpLeadUriBuilder objects to Dagger through one shared, stateless factory.
 * getInstance returns the holder's instance, while get and the static newInstance build a fresh
 * object on every call, so any caching for the singleton scope named in the metadata happens
 * outside this class.
 */
package com.norrino.pros.contentproviders;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that creates 'SpLeadUriBuilder' instances.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContentProviderSingletonFactory implements Factory<SpLeadUriBuilder> {

    /**
     * The JVM initialises INSTANCE once, on first access through getInstance, with no explicit
     * locking.
     */
    @Instrumented
    public static final class SingletonHolder2 {
        static final ContentProviderSingletonFactory INSTANCE = new ContentProviderSingletonFactory();

        private SingletonHolder2() {
        }
    }

    public static ContentProviderSingletonFactory getInstance() { return SingletonHolder2.INSTANCE; }

    @Override
    public SpLeadUriBuilder get() {
        return newInstance();
    }

    public static SpLeadUriBuilder newInstance() {
        // The class takes no dependencies, so a plain constructor call is enough.
        return new SpLeadUriBuilder();
    }
}
