/*
 * Supplies a MigrationApi to the dependency graph by handing a Retrofit instance to
 * NetworkModule.provideMigrationService. create only stores the module and the Retrofit provider,
 * and the Retrofit is resolved when get() runs. The static provideMigrationApi does the same work
 * for callers that already hold both objects.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;

import com.norrino.pros.migration.MigrationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkMigrationApiFactory implements Factory<MigrationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkMigrationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MigrationApi get() {
    // There is no caching here: each get() pulls a Retrofit from the provider and calls the module
    // again, so any single-instance behaviour comes from whatever wraps this factory.
    return provideMigrationApi(module, retrofitProvider.get());
  }

  public static NetworkMigrationApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkMigrationApiFactory(module, retrofitProvider);
  }

  public static MigrationApi provideMigrationApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.f(instance.provideMigrationService(retrofit));
  }
}
