/*
 * Supplies a ResponseTimeService by passing a Retrofit from its provider to
 * NetworkModule.provideInsightsService. create stores the module and provider. Each get call
 * resolves the Retrofit anew and goes through the static provideInsightsNetwork, with nothing
 * cached.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.insights.network.ResponseTimeService;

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
public final class InsightsNetworkFactory implements Factory<ResponseTimeService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private InsightsNetworkFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResponseTimeService get() {
    // The Retrofit used is whatever the provider given to create returns at this moment.
    return provideInsightsNetwork(module, retrofitProvider.get());
  }

  public static InsightsNetworkFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InsightsNetworkFactory(module, retrofitProvider);
  }

  public static ResponseTimeService provideInsightsNetwork(NetworkModule instance,
      Retrofit retrofit) {
    // Delegates to provideInsightsService, and the module result passes through Preconditions.f
    // before it is returned.
    return Preconditions.f(instance.provideInsightsService(retrofit));
  }
}
