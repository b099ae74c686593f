/*
 * Builds the HttpClientConfig2 binding from an AlAuthenticator and an AlAuthInterceptor, passing
 * both to AuthModule.provideUnifiedAuth. get() resolves the authenticator first and the
 * interceptor second, then calls the static provideOkHttpFramework. AppPropertyManagerFactory in
 * this package takes an HttpClientConfig2 as input, so an object built here is the kind that path
 * consumes.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.authenticator.AlAuthenticator;
import com.norrino.pros.network.inteceptors.AlAuthInterceptor;
import com.norrino.sharedcomponents.HttpClientConfig2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpFrameworkFactory implements Factory<HttpClientConfig2> {
  /**
   * AuthModule, not AppModule, owns the construction, so create() must be given that module.
   */
  private final AuthModule module;

  private final Provider<AlAuthenticator> authenticatorProvider;

  private final Provider<AlAuthInterceptor> interceptorProvider;

  private OkHttpFrameworkFactory(AuthModule module,
      Provider<AlAuthenticator> authenticatorProvider,
      Provider<AlAuthInterceptor> interceptorProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public HttpClientConfig2 get() {
    return provideOkHttpFramework(module, authenticatorProvider.get(), interceptorProvider.get());
  }

  public static OkHttpFrameworkFactory create(AuthModule module,
      Provider<AlAuthenticator> authenticatorProvider,
      Provider<AlAuthInterceptor> interceptorProvider) {
    return new OkHttpFrameworkFactory(module, authenticatorProvider, interceptorProvider);
  }

  /**
   * The static method and the module method have different names. Renaming provideUnifiedAuth in
   * AuthModule requires changing this call.
   */
  public static HttpClientConfig2 provideOkHttpFramework(AuthModule instance,
      AlAuthenticator authenticator, AlAuthInterceptor interceptor) {
    return Preconditions.f(instance.provideUnifiedAuth(authenticator, interceptor));
  }
}
