/*
 * Assembles an OkHttpClient from six collaborators: an AlAuthenticator, an AlAuthInterceptor, an
 * AuthParametersInterceptorOkHttp3, a RequestParamsInterceptor, a TestSettingsRepository and a
 * Json. Each is held as a Provider and resolved only inside get(), which hands all of them to
 * NetworkModule.provideAuthOkHttpClient through the static provideOkHttpClient. The constructor,
 * create and both provide calls take these arguments by position in the same order, so adding or
 * reordering a dependency means changing all of those lists together.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.authenticator.AlAuthenticator;
import com.norrino.pros.network.inteceptors.AlAuthInterceptor;
import com.norrino.pros.network.inteceptors.RequestParamsInterceptor;
import com.norrino.pros.utilities.TestSettingsRepository;
import com.norrino.pros.webservice.AuthParametersInterceptorOkHttp3;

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
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  // The module's provideAuthOkHttpClient is invoked on this instance each time get() runs.
  private final NetworkModule module;

  private final Provider<AlAuthenticator> alAuthenticatorProvider;

  private final Provider<AlAuthInterceptor> alAuthInterceptorProvider;

  private final Provider<AuthParametersInterceptorOkHttp3> authParametersInterceptorOkHttp3Provider;

  private final Provider<RequestParamsInterceptor> haParamsInterceptorProvider;

  private final Provider<TestSettingsRepository> testSettingsProvider;

  private final Provider<Json> jsonProvider;

  private OkHttpClientFactory(NetworkModule module,
      Provider<AlAuthenticator> alAuthenticatorProvider,
      Provider<AlAuthInterceptor> alAuthInterceptorProvider,
      Provider<AuthParametersInterceptorOkHttp3> authParametersInterceptorOkHttp3Provider,
      Provider<RequestParamsInterceptor> haParamsInterceptorProvider,
      Provider<TestSettingsRepository> testSettingsProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.alAuthenticatorProvider = alAuthenticatorProvider;
    this.alAuthInterceptorProvider = alAuthInterceptorProvider;
    this.authParametersInterceptorOkHttp3Provider = authParametersInterceptorOkHttp3Provider;
    this.haParamsInterceptorProvider = haParamsInterceptorProvider;
    this.testSettingsProvider = testSettingsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these provider calls from left to right, so alAuthenticatorProvider is asked
    // first and jsonProvider last. If the third provider throws, for example, the remaining three
    // are never called and no client is built.
    return provideOkHttpClient(module, alAuthenticatorProvider.get(), alAuthInterceptorProvider.get(), authParametersInterceptorOkHttp3Provider.get(), haParamsInterceptorProvider.get(), testSettingsProvider.get(), jsonProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<AlAuthenticator> alAuthenticatorProvider,
      Provider<AlAuthInterceptor> alAuthInterceptorProvider,
      Provider<AuthParametersInterceptorOkHttp3> authParametersInterceptorOkHttp3Provider,
      Provider<RequestParamsInterceptor> haParamsInterceptorProvider,
      Provider<TestSettingsRepository> testSettingsProvider,
      Provider<Json> jsonProvider) {
    // Only stores the six providers; none is asked for a value until get(), so creating this
    // factory builds no interceptor or authenticator.
    return new OkHttpClientFactory(module, alAuthenticatorProvider, alAuthInterceptorProvider, authParametersInterceptorOkHttp3Provider, haParamsInterceptorProvider, testSettingsProvider, jsonProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      AlAuthenticator alAuthenticator, AlAuthInterceptor alAuthInterceptor,
      AuthParametersInterceptorOkHttp3 authParametersInterceptorOkHttp3,
      RequestParamsInterceptor haParamsInterceptor, TestSettingsRepository testSettings,
      Json json) {
    // Static, so callers that already hold the collaborators can build the client directly; a null
    // from provideAuthOkHttpClient becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(alAuthenticator, alAuthInterceptor, authParametersInterceptorOkHttp3, haParamsInterceptor, testSettings, json));
  }
}
