/*
 * Builds a Retrofit for the dependency graph by passing an OkHttpClient, a Json instance and an
 * EnvironmentManager to NetworkModule.provideGoogleReviewsRetrofit. The graph creates the factory
 * through create with the module and three providers. Each get call resolves all three providers
 * and hands them to the static provideAppRetrofit, which makes the module call.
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
 * Singleton and Named are only recorded here as metadata, and nothing in this class keeps the
 * result, so each get call asks the module for a new Retrofit.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class AppRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private AppRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Json> jsonProvider, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is asked first, then Json,
    // then the environment manager.
    return provideAppRetrofit(module, okHttpClientProvider.get(), jsonProvider.get(), environmentManagerProvider.get());
  }

  public static AppRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AppRetrofitFactory(module, okHttpClientProvider, jsonProvider, environmentManagerProvider);
  }

  public static Retrofit provideAppRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Json json, EnvironmentManager environmentManager) {
    // Delegates to the module's provideGoogleReviewsRetrofit and passes its result through
    // Preconditions.f. Because the method is static, callers that already hold the three objects
    // can skip the providers.
    return Preconditions.f(instance.provideGoogleReviewsRetrofit(okHttpClient, json, environmentManager));
  }
}
