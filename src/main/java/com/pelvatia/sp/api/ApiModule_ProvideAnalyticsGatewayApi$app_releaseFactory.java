/*
 * Builds the RxAnalyticsGatewayApi. get() resolves four inputs (an endpoint HttpUrl, an
 * OkHttpClient.Builder, the analytics gateway authenticator and the analytics gateway interceptor)
 * and passes them with the kept ApiModule to the static provide method, which calls the module and
 * rejects null. The constructor and create() only keep references, so no network objects exist
 * until get() runs.
 */
package com.pelvatia.sp.api;

import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi;
import com.pelvatia.sp.api.gateway.analytics.AnalyticsGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.analytics.RealAnalyticsGatewayInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideAnalyticsGatewayApi$app_releaseFactory implements Factory<RxAnalyticsGatewayApi> {
  private final ApiModule module;

  private final Provider<HttpUrl> endpointProvider;

  /**
   * The module receives a builder, not a finished client, so how the client is configured and
   * built is decided inside the module method.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<AnalyticsGatewayAuthenticator> authenticatorProvider;

  private final Provider<RealAnalyticsGatewayInterceptor> interceptorProvider;

  public ApiModule_ProvideAnalyticsGatewayApi$app_releaseFactory(
      ApiModule module,
      Provider<HttpUrl> endpointProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AnalyticsGatewayAuthenticator> authenticatorProvider,
      Provider<RealAnalyticsGatewayInterceptor> interceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.builderProvider = builderProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public RxAnalyticsGatewayApi get() {
    // The providers are resolved in parameter order: endpoint, builder, authenticator,
    // interceptor. A failure in an earlier provider stops the later ones from being asked.
    return provideAnalyticsGatewayApi$app_release(
        module,
        endpointProvider.get(),
        builderProvider.get(),
        authenticatorProvider.get(),
        interceptorProvider.get());
  }

  public static ApiModule_ProvideAnalyticsGatewayApi$app_releaseFactory create(
      ApiModule module,
      Provider<HttpUrl> endpointProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AnalyticsGatewayAuthenticator> authenticatorProvider,
      Provider<RealAnalyticsGatewayInterceptor> interceptorProvider) {
    return new ApiModule_ProvideAnalyticsGatewayApi$app_releaseFactory(
        module, endpointProvider, builderProvider, authenticatorProvider, interceptorProvider);
  }

  public static RxAnalyticsGatewayApi provideAnalyticsGatewayApi$app_release(
      ApiModule instance,
      HttpUrl endpoint,
      OkHttpClient.Builder builder,
      AnalyticsGatewayAuthenticator authenticator,
      RealAnalyticsGatewayInterceptor interceptor) {
    // Every input has already been resolved, so a failure here can only come from the module call
    // or its null result.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAnalyticsGatewayApi$app_release(
            endpoint, builder, authenticator, interceptor));
  }
}
