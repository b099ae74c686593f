/*
 * Supplies a DefaultMessagingManagerFactory. get() takes a Context from its provider and passes it
 * with the kept SPModule to the static provide method, which asks the module for the factory and
 * rejects null.
 */
package com.pelvatia.sp;

import android.content.Context;

import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SPModule_ProvideMessagingManagerFactory$app_releaseFactory implements Factory<DefaultMessagingManagerFactory> {
  private final SPModule module;

  private final Provider<Context> contextProvider;

  public SPModule_ProvideMessagingManagerFactory$app_releaseFactory(SPModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultMessagingManagerFactory get() {
    // The Context is fetched on each call rather than captured at construction.
    return provideMessagingManagerFactory$app_release(module, contextProvider.get());
  }

  public static SPModule_ProvideMessagingManagerFactory$app_releaseFactory create(SPModule module,
      Provider<Context> contextProvider) {
    return new SPModule_ProvideMessagingManagerFactory$app_releaseFactory(module, contextProvider);
  }

  public static DefaultMessagingManagerFactory provideMessagingManagerFactory$app_release(
      SPModule instance, Context context) {
    // A null return from the module becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagingManagerFactory$app_release(context));
  }
}
