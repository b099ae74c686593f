/*
 * Supplies RxPermissions. get() takes a Context from its provider, passes it to SPModule through
 * the static provide method, and returns the result after a null check. Nothing is resolved until
 * get() runs.
 */
package com.pelvatia.sp;

import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SPModule_ProvideRxPermissions$app_releaseFactory implements Factory<RxPermissions> {
  private final SPModule module;

  private final Provider<Context> contextProvider;

  public SPModule_ProvideRxPermissions$app_releaseFactory(
      SPModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxPermissions get() {
    // A new provider lookup happens on every call; caching, if any, comes from the component's
    // scoping.
    return provideRxPermissions$app_release(module, contextProvider.get());
  }

  public static SPModule_ProvideRxPermissions$app_releaseFactory create(
      SPModule module, Provider<Context> contextProvider) {
    return new SPModule_ProvideRxPermissions$app_releaseFactory(module, contextProvider);
  }

  public static RxPermissions provideRxPermissions$app_release(
      SPModule instance, Context context) {
    // A null RxPermissions from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRxPermissions$app_release(context));
  }
}
