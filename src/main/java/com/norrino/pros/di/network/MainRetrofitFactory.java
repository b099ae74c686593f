/*
 * Builds a Retrofit by passing an OkHttpClient, a Json instance and an EnvironmentManager to
 * NetworkModule.provideConnectedNumbersRetrofit. The graph constructs it with create. Each get
 * call resolves the three providers and calls the static provideRetrofit. Several factories here
 * return Retrofit from the same inputs, so swapping the module method called below changes which
 * Retrofit every consumer bound to this factory receives.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Scope and qualifier appear only as metadata. get keeps no instance and asks the module on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class MainRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private MainRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Json> jsonProvider, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are resolved left to right: client, Json, then environment manager.
    return provideRetrofit(module, okHttpClientProvider.get(), jsonProvider.get(), environmentManagerProvider.get());
  }

  public static MainRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new MainRetrofitFactory(module, okHttpClientProvider, jsonProvider, environmentManagerProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Json json, EnvironmentManager environmentManager) {
    // Delegates to provideConnectedNumbersRetrofit and passes the result through Preconditions.f.
    return Preconditions.f(instance.provideConnectedNumbersRetrofit(okHttpClient, json, environmentManager));
  }
}
