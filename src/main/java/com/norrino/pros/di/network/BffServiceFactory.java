/*
 * Supplies an UnreadCountApi from an EnvironmentManager, a Json instance and an OkHttpClient, with
 * no Retrofit provider, by handing the three to NetworkModule.provideUnreadCountService. The graph
 * builds the factory with create. get resolves the providers in field order and calls the static
 * provideBffService, so any client built from these inputs is made inside the module method.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.environment.EnvironmentManager;
import com.norrino.pros.webservice.bff.UnreadCountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

/**
 * These annotations record Singleton and Named as metadata only. get itself keeps no instance and
 * builds a new service on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class BffServiceFactory implements Factory<UnreadCountApi> {
  private final NetworkModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private BffServiceFactory(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Json> jsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
    this.jsonProvider = jsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public UnreadCountApi get() {
    // The arguments are resolved left to right: environment manager, then Json, then the HTTP
    // client, matching the parameter order of provideBffService.
    return provideBffService(module, environmentManagerProvider.get(), jsonProvider.get(), httpClientProvider.get());
  }

  public static BffServiceFactory create(NetworkModule module,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Json> jsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new BffServiceFactory(module, environmentManagerProvider, jsonProvider, httpClientProvider);
  }

  public static UnreadCountApi provideBffService(NetworkModule instance,
      EnvironmentManager environmentManager, Json json, OkHttpClient httpClient) {
    // Delegates to provideUnreadCountService with the same argument order and passes the result
    // through Preconditions.f.
    return Preconditions.f(instance.provideUnreadCountService(environmentManager, json, httpClient));
  }
}
