/*
 * Exposes the concrete RealALInterceptor under the ALInterceptor type. get() resolves the concrete
 * instance and passes it through ApiModule's provide method, which returns it as the interface
 * type after a null check.
 */
package com.pelvatia.sp.api;

import com.pelvatia.mobile.api.interceptor.ALInterceptor;
import com.pelvatia.sp.api.mobile.RealALInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideALInterceptor$app_releaseFactory implements Factory<ALInterceptor> {
  private final ApiModule module;

  /**
   * Asks for the concrete class, so RealALInterceptor itself must be obtainable from the graph.
   */
  private final Provider<RealALInterceptor> alInterceptorProvider;

  public ApiModule_ProvideALInterceptor$app_releaseFactory(
      ApiModule module, Provider<RealALInterceptor> alInterceptorProvider) {
    this.module = module;
    this.alInterceptorProvider = alInterceptorProvider;
  }

  @Override
  public ALInterceptor get() {
    // Whether each call returns the same interceptor depends on how the RealALInterceptor provider
    // is scoped.
    return provideALInterceptor$app_release(module, alInterceptorProvider.get());
  }

  public static ApiModule_ProvideALInterceptor$app_releaseFactory create(
      ApiModule module, Provider<RealALInterceptor> alInterceptorProvider) {
    return new ApiModule_ProvideALInterceptor$app_releaseFactory(module, alInterceptorProvider);
  }

  public static ALInterceptor provideALInterceptor$app_release(
      ApiModule instance, RealALInterceptor alInterceptor) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideALInterceptor$app_release(alInterceptor));
  }
}
