/*
 * Creates a Retrofit from an EnvironmentManager, a Json and an OkHttpClient by calling
 * NetworkModule.provideLegacyRetrofit. get() resolves the three providers and passes them to the
 * static provideRetrofit, which makes the module call and the null check.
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

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Json> jsonProvider;

  // Resolved only inside get(), so building this factory does not build a client.
  private final Provider<OkHttpClient> httpClientProvider;

  private RetrofitFactory(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Json> jsonProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
    this.jsonProvider = jsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the environment manager, the Json and the client in that order, then delegates.
    // This class keeps no Retrofit of its own, so each call asks the module to build one again.
    return provideRetrofit(module, environmentManagerProvider.get(), jsonProvider.get(), httpClientProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<Json> jsonProvider, Provider<OkHttpClient> httpClientProvider) {
    // Stores the providers as given, in the same positional order the constructor expects.
    return new RetrofitFactory(module, environmentManagerProvider, jsonProvider, httpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance,
      EnvironmentManager environmentManager, Json json, OkHttpClient httpClient) {
    // The module method called is provideLegacyRetrofit; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyRetrofit(environmentManager, json, httpClient));
  }
}
