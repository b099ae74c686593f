/*
 * Builds the coroutine-style BmtGatewayApi. get() resolves six inputs and passes them, with the
 * kept ApiModule, to a static provide method that calls the module and rejects null. The inputs
 * are the endpoint, an OkHttpClient.Builder, both the BMT-specific and the general gateway
 * authenticators, the BMT interceptor and a gateway error handler. It differs from the Rx BMT
 * factory only in asking for the extra general authenticator and error handler.
 */
package com.pelvatia.sp.api;

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi;
import com.pelvatia.sp.api.gateway.GatewayAuthenticator;
import com.pelvatia.sp.api.gateway.RealGatewayErrorHandler;
import com.pelvatia.sp.api.gateway.bmt.BmtGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.bmt.RealBmtGatewayInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideCoroutineBmtGatewayApi$app_releaseFactory implements Factory<BmtGatewayApi> {
  private final ApiModule module;

  private final Provider<HttpUrl> endpointProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Two authenticators are injected: BmtGatewayAuthenticator here and GatewayAuthenticator below.
   * They are distinct types, so each needs its own binding in the graph.
   */
  private final Provider<BmtGatewayAuthenticator> authenticatorProvider;

  private final Provider<GatewayAuthenticator> gatewayAuthenticatorProvider;

  private final Provider<RealBmtGatewayInterceptor> interceptorProvider;

  /**
   * Only this factory asks for a RealGatewayErrorHandler, so the error handler matters only when
   * this API is requested.
   */
  private final Provider<RealGatewayErrorHandler> gatewayErrorHandlerProvider;

  public ApiModule_ProvideCoroutineBmtGatewayApi$app_releaseFactory(
      ApiModule module,
      Provider<HttpUrl> endpointProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<BmtGatewayAuthenticator> authenticatorProvider,
      Provider<GatewayAuthenticator> gatewayAuthenticatorProvider,
      Provider<RealBmtGatewayInterceptor> interceptorProvider,
      Provider<RealGatewayErrorHandler> gatewayErrorHandlerProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.builderProvider = builderProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.gatewayAuthenticatorProvider = gatewayAuthenticatorProvider;
    this.interceptorProvider = interceptorProvider;
    this.gatewayErrorHandlerProvider = gatewayErrorHandlerProvider;
  }

  @Override
  public BmtGatewayApi get() {
    // Arguments are evaluated left to right, so the error handler is resolved last. An exception
    // from any earlier provider means the later ones are never asked.
    return provideCoroutineBmtGatewayApi$app_release(
        module,
        endpointProvider.get(),
        builderProvider.get(),
        authenticatorProvider.get(),
        gatewayAuthenticatorProvider.get(),
        interceptorProvider.get(),
        gatewayErrorHandlerProvider.get());
  }

  public static ApiModule_ProvideCoroutineBmtGatewayApi$app_releaseFactory create(
      ApiModule module,
      Provider<HttpUrl> endpointProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<BmtGatewayAuthenticator> authenticatorProvider,
      Provider<GatewayAuthenticator> gatewayAuthenticatorProvider,
      Provider<RealBmtGatewayInterceptor> interceptorProvider,
      Provider<RealGatewayErrorHandler> gatewayErrorHandlerProvider) {
    // The order here must match the constructor parameters, because several share the Provider
    // type and are told apart only by position.
    return new ApiModule_ProvideCoroutineBmtGatewayApi$app_releaseFactory(
        module,
        endpointProvider,
        builderProvider,
        authenticatorProvider,
        gatewayAuthenticatorProvider,
        interceptorProvider,
        gatewayErrorHandlerProvider);
  }

  public static BmtGatewayApi provideCoroutineBmtGatewayApi$app_release(
      ApiModule instance,
      HttpUrl endpoint,
      OkHttpClient.Builder builder,
      BmtGatewayAuthenticator authenticator,
      GatewayAuthenticator gatewayAuthenticator,
      RealBmtGatewayInterceptor interceptor,
      RealGatewayErrorHandler gatewayErrorHandler) {
    // A null result from the module is turned into a NullPointerException instead of being handed
    // to callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCoroutineBmtGatewayApi$app_release(
            endpoint,
            builder,
            authenticator,
            gatewayAuthenticator,
            interceptor,
            gatewayErrorHandler));
  }
}
