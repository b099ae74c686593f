/*
 * Supplies AddBusinessRepositoryImpl, which takes no dependencies, through one shared factory
 * instance. The scope metadata records Singleton, so any reuse of a single repository is up to the
 * component: get itself builds a new object on each call.
 */
package com.norrino.pros.ui.addbusiness.repository;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@Instrumented
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AddBusinessRepository_Factory implements Factory<AddBusinessRepositoryImpl> {

    @Instrumented
    public static final class Holder {
        /**
         * Lazy holder: created on first getInstance call, thread-safe through class
         * initialization.
         */
        static final AddBusinessRepository_Factory INSTANCE = new AddBusinessRepository_Factory();

        private Holder() {
        }
    }

    public static AddBusinessRepository_Factory getInstance() {
        return Holder.INSTANCE;
    }

    public static AddBusinessRepositoryImpl newInstance() {
        // No caching at this level; two calls yield two distinct repositories.
        return new AddBusinessRepositoryImpl();
    }

    @Override
    public AddBusinessRepositoryImpl get() {
        return newInstance();
    }
}
