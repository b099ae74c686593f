/*
 * Builds HeaderInterceptor objects for Dagger. create stores a provider of the preferences
 * DataStore. Each get call pulls a DataStore from that provider and passes it to newInstance,
 * which calls the interceptor's constructor. Nothing is cached here, so every get returns a new
 * interceptor.
 */
package com.norrino.pros.webservice;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
    /**
     * Asked for a DataStore on every get call rather than resolved once.
     */
    private final Provider<DataStore<Preferences>> dataStorePrefProvider;

    private HeaderInterceptorFactory(Provider<DataStore<Preferences>> provider) {
        this.dataStorePrefProvider = provider;
    }

    public static HeaderInterceptorFactory create(Provider<DataStore<Preferences>> provider) {
        return new HeaderInterceptorFactory(provider);
    }

    /**
     * Static so a caller that already holds a DataStore can build the interceptor without a
     * provider.
     */
    public static HeaderInterceptor newInstance(DataStore<Preferences> dataStore) {
        return new HeaderInterceptor(dataStore);
    }

    @Override
    public HeaderInterceptor get() {
        return newInstance(this.dataStorePrefProvider.get());
    }
}
