/*
 * Supplies an AuthService by passing a Retrofit from its provider to
 * NetworkModule.provideNetworkService. create stores the module and provider. get resolves the
 * Retrofit on every call and goes through the static provideNetworkClient, keeping no instance
 * itself.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.AuthService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class NetworkClientFactory implements Factory<AuthService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkClientFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    // Which Retrofit backs the service depends on the provider the graph passed to create.
    return provideNetworkClient(module, retrofitProvider.get());
  }

  public static NetworkClientFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkClientFactory(module, retrofitProvider);
  }

  public static AuthService provideNetworkClient(NetworkModule instance, Retrofit retrofit) {
    // Delegates to provideNetworkService, and the module result passes through Preconditions.f
    // before return.
    return Preconditions.f(instance.provideNetworkService(retrofit));
  }
}
