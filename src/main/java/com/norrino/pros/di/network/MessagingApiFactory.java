/*
 * Supplies a ConversationApi by handing an OkHttpClient, an EnvironmentManager and a Json instance
 * directly to NetworkModule.provideConversationService, without a Retrofit provider. The graph
 * builds the factory with create. get resolves the providers in the order client, environment
 * manager, Json, and calls the static provideMessagingApi, so a new API object is built per call.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.messaging.v2.data.api.ConversationApi;
import com.norrino.pros.settings.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class MessagingApiFactory implements Factory<ConversationApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * The parameter order here (client, environment manager, Json) differs from the Retrofit
   * factories in this package. Since the types differ, a mismatched order fails to compile rather
   * than mixing up values.
   */
  private MessagingApiFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Json> jsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ConversationApi get() {
    // The three providers are resolved left to right before the module is called.
    return provideMessagingApi(module, httpClientProvider.get(), environmentManagerProvider.get(), jsonProvider.get());
  }

  public static MessagingApiFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Json> jsonProvider) {
    return new MessagingApiFactory(module, httpClientProvider, environmentManagerProvider, jsonProvider);
  }

  public static ConversationApi provideMessagingApi(NetworkModule instance,
      OkHttpClient httpClient, EnvironmentManager environmentManager, Json json) {
    // Delegates to provideConversationService in the same argument order, and the result goes
    // through Preconditions.f.
    return Preconditions.f(instance.provideConversationService(httpClient, environmentManager, json));
  }
}
