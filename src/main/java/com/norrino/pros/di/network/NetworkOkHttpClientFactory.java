/*
 * Builds the OkHttpClient for the graph by gathering six collaborators and passing them to
 * NetworkModule.provideAuthenticatedOkHttpClient. The six are an authenticator, an auth
 * interceptor, a general interceptor, a header interceptor, the test settings repository and a
 * Json instance. Each one comes from its own Provider, and none is read until get() runs, so
 * creating the factory builds nothing. The static provideOkHttpClient takes the already-resolved
 * objects in the same order, which lets callers bypass the providers.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.authenticator.AlAuthenticator;
import com.norrino.pros.network.inteceptors.AlAuthInterceptor;
import com.norrino.pros.network.inteceptors.AlInterceptor;
import com.norrino.pros.utilities.TestSettingsRepository;
import com.norrino.pros.webservice.HeaderInterceptor;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata()
@DaggerGenerated
public final class NetworkOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module does the actual client assembly; this class only collects its arguments.
   */
  private final NetworkModule module;

  private final Provider<AlAuthenticator> alAuthenticatorProvider;

  private final Provider<AlAuthInterceptor> alAuthInterceptorProvider;

  private final Provider<AlInterceptor> alInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<TestSettingsRepository> testSettingsProvider;

  private final Provider<Json> jsonProvider;

  private NetworkOkHttpClientFactory(NetworkModule module,
      Provider<AlAuthenticator> alAuthenticatorProvider,
      Provider<AlAuthInterceptor> alAuthInterceptorProvider,
      Provider<AlInterceptor> alInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TestSettingsRepository> testSettingsProvider, Provider<Json> jsonProvider) {
    this.module = module;
    this.alAuthenticatorProvider = alAuthenticatorProvider;
    this.alAuthInterceptorProvider = alAuthInterceptorProvider;
    this.alInterceptorProvider = alInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.testSettingsProvider = testSettingsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every provider is read once per call, in parameter order. Calling get() twice therefore asks
    // all six providers twice and has the module assemble a second client.
    return provideOkHttpClient(module, alAuthenticatorProvider.get(), alAuthInterceptorProvider.get(), alInterceptorProvider.get(), headerInterceptorProvider.get(), testSettingsProvider.get(), jsonProvider.get());
  }

  /**
   * If a provider given here is null, nothing fails yet; the failure shows up only in get(), when
   * that provider is dereferenced.
   */
  public static NetworkOkHttpClientFactory create(NetworkModule module,
      Provider<AlAuthenticator> alAuthenticatorProvider,
      Provider<AlAuthInterceptor> alAuthInterceptorProvider,
      Provider<AlInterceptor> alInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<TestSettingsRepository> testSettingsProvider, Provider<Json> jsonProvider) {
    return new NetworkOkHttpClientFactory(module, alAuthenticatorProvider, alAuthInterceptorProvider, alInterceptorProvider, headerInterceptorProvider, testSettingsProvider, jsonProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      AlAuthenticator alAuthenticator, AlAuthInterceptor alAuthInterceptor,
      AlInterceptor alInterceptor, HeaderInterceptor headerInterceptor,
      TestSettingsRepository testSettings, Json json) {
    // The argument order must match the module method's parameter list: authenticator, auth
    // interceptor, interceptor, header interceptor, test settings, Json.
    return Preconditions.f(instance.provideAuthenticatedOkHttpClient(alAuthenticator, alAuthInterceptor, alInterceptor, headerInterceptor, testSettings, json));
  }
}
