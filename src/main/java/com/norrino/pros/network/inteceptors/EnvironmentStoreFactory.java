/*
 * Produces EnvironmentInterceptor objects, despite the factory's name. get() resolves the
 * DataStore<AlEnvironment> provider and passes that store to newInstance, which calls the
 * interceptor's constructor.
 */
package com.norrino.pros.network.inteceptors;

import androidx.datastore.core.DataStore;

import com.belnomex.datastore.AlEnvironment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentStoreFactory implements Factory<EnvironmentInterceptor> {
  private final Provider<DataStore<AlEnvironment>> datastoreProvider;

  private EnvironmentStoreFactory(Provider<DataStore<AlEnvironment>> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public EnvironmentInterceptor get() {
    // The datastore is resolved on each call, so every interceptor built here receives whatever
    // instance the provider returns at that moment. Nothing is cached by this factory.
    return newInstance(datastoreProvider.get());
  }

  public static EnvironmentStoreFactory create(
      Provider<DataStore<AlEnvironment>> datastoreProvider) {
    return new EnvironmentStoreFactory(datastoreProvider);
  }

  public static EnvironmentInterceptor newInstance(DataStore<AlEnvironment> datastore) {
    return new EnvironmentInterceptor(datastore);
  }
}
