/*
 * Builds the Rx-based RxBmtGatewayApi. It resolves an endpoint, an OkHttpClient.Builder, the BMT
 * gateway authenticator and the BMT gateway interceptor, then passes them with the kept ApiModule
 * to a static provide method that calls the module and rejects null. It mirrors the analytics
 * gateway factory, but uses the BMT authenticator and interceptor types.
 */
package com.pelvatia.sp.api;

import com.pelvatia.mobile.api.gateway.businessmanagement.RxBmtGatewayApi;
import com.pelvatia.sp.api.gateway.bmt.BmtGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.bmt.RealBmtGatewayInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideBmtGatewayApi$app_releaseFactory implements Factory<RxBmtGatewayApi> {
  private final ApiModule module;

  /**
   * The endpoint comes from whatever HttpUrl binding the component supplies, not from this class.
   */
  private final Provider<HttpUrl> endpointProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<BmtGatewayAuthenticator> authenticatorProvider;

  private final Provider<RealBmtGatewayInterceptor> interceptorProvider;

  public ApiModule_ProvideBmtGatewayApi$app_releaseFactory(
      ApiModule module,
      Provider<HttpUrl> endpointProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<BmtGatewayAuthenticator> authenticatorProvider,
      Provider<RealBmtGatewayInterceptor> interceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.builderProvider = builderProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public RxBmtGatewayApi get() {
    // Each call resolves all four providers again, so a new gateway object is built per call
    // unless the binding is scoped.
    return provideBmtGatewayApi$app_release(
        module,
        endpointProvider.get(),
        builderProvider.get(),
        authenticatorProvider.get(),
        interceptorProvider.get());
  }

  public static ApiModule_ProvideBmtGatewayApi$app_releaseFactory create(
      ApiModule module,
      Provider<HttpUrl> endpointProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<BmtGatewayAuthenticator> authenticatorProvider,
      Provider<RealBmtGatewayInterceptor> interceptorProvider) {
    return new ApiModule_ProvideBmtGatewayApi$app_releaseFactory(
        module, endpointProvider, builderProvider, authenticatorProvider, interceptorProvider);
  }

  public static RxBmtGatewayApi provideBmtGatewayApi$app_release(
      ApiModule instance,
      HttpUrl endpoint,
      OkHttpClient.Builder builder,
      BmtGatewayAuthenticator authenticator,
      RealBmtGatewayInterceptor interceptor) {
    // Throws NullPointerException if the module yields null, so dependents never receive a null
    // gateway.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBmtGatewayApi$app_release(endpoint, builder, authenticator, interceptor));
  }
}
