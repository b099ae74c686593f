/*
 * Builds a RatingsApi from an EnvironmentManager, a Json and an OkHttpClient rather than from a
 * Retrofit, by calling NetworkModule.provideRatingsReviewsV3Service. get() resolves the three
 * providers, and the static provideRatingsAndReviewsDataSource makes the module call and applies
 * the null check.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.ratingsandreviews.v3.data.RatingsApi;
import com.norrino.pros.settings.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class RatingsAndReviewsDataSourceFactory implements Factory<RatingsApi> {
  // The module instance whose provideRatingsReviewsV3Service is called on each get().
  private final NetworkModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private RatingsAndReviewsDataSourceFactory(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Json> jsonProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
    this.jsonProvider = jsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RatingsApi get() {
    // Arguments are resolved from left to right: the environment manager, then the Json, then the
    // HTTP client. A failure in an earlier provider means the later ones are not called, and the
    // module is not reached.
    return provideRatingsAndReviewsDataSource(module, environmentManagerProvider.get(), jsonProvider.get(), httpClientProvider.get());
  }

  public static RatingsAndReviewsDataSourceFactory create(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Json> jsonProvider, Provider<OkHttpClient> httpClientProvider) {
    // Stores the three providers without resolving them, so no EnvironmentManager, Json or client
    // is built yet.
    return new RatingsAndReviewsDataSourceFactory(module, environmentManagerProvider, jsonProvider, httpClientProvider);
  }

  public static RatingsApi provideRatingsAndReviewsDataSource(NetworkModule instance,
      EnvironmentManager environmentManager, Json json, OkHttpClient httpClient) {
    // Throws NullPointerException if the module returns null for the service.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingsReviewsV3Service(environmentManager, json, httpClient));
  }
}
