/*
 * Builds a Retrofit by passing an OkHttpClient, a Json instance and an EnvironmentManager to
 * NetworkModule.provideInsightsRetrofit. It takes the same three inputs as the other Retrofit
 * factories in this package that use an EnvironmentManager, and differs only in the module method
 * it calls. Which Retrofit a consumer receives therefore depends on how the graph binds each
 * factory, with Named recorded as qualifier metadata. get resolves the providers and calls the
 * static provideRetrofitWithEnvironment each time.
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
 * The Singleton scope is metadata only. This class stores no Retrofit, so each get call yields a
 * new one from the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class EnvironmentRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private EnvironmentRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are asked left to right: client, Json, then environment manager.
    return provideRetrofitWithEnvironment(module, okHttpClientProvider.get(), jsonProvider.get(), environmentManagerProvider.get());
  }

  public static EnvironmentRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new EnvironmentRetrofitFactory(module, okHttpClientProvider, jsonProvider, environmentManagerProvider);
  }

  public static Retrofit provideRetrofitWithEnvironment(NetworkModule instance,
      OkHttpClient okHttpClient, Json json, EnvironmentManager environmentManager) {
    // Delegates to provideInsightsRetrofit, and Preconditions.f receives the result before return.
    return Preconditions.f(instance.provideInsightsRetrofit(okHttpClient, json, environmentManager));
  }
}
