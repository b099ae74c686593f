/*
 * Builds an InstantConnectService from a Retrofit. get() resolves retrofitProvider, then the
 * static provideInstantConnectService forwards it to the module method of the same name and checks
 * the result for null.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.instantconnect.webservice.InstantConnectService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class InstantConnectServiceFactory implements Factory<InstantConnectService> {
  private final NetworkModule module;

  // This is resolved inside get() and not at construction, so a Retrofit is requested only when an
  // InstantConnectService is actually wanted.
  private final Provider<Retrofit> retrofitProvider;

  private InstantConnectServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstantConnectService get() {
    // Each call builds a fresh result, because this class holds no cached service.
    return provideInstantConnectService(module, retrofitProvider.get());
  }

  public static InstantConnectServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InstantConnectServiceFactory(module, retrofitProvider);
  }

  public static InstantConnectService provideInstantConnectService(NetworkModule instance,
      Retrofit retrofit) {
    // Static, so code that already holds a module and a Retrofit can get the service without a
    // factory; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInstantConnectService(retrofit));
  }
}
