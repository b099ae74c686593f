/*
 * Dagger factory that supplies the image compressor. At each get() it fetches an application
 * Context and an ImageUtils instance from their providers and passes them to the singleton
 * module's method in that order. A null result from the module raises an exception.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.util.ImageCompressor;
import com.obridex.androidmessaging.util.ImageUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class MessagingV2SingletonModule_ProvideImageCompressorFactory implements Factory<ImageCompressor> {
  /**
   * Provides the application Context, per the qualifier in the metadata.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Provides the ImageUtils helper given to the compressor.
   */
  private final Provider<ImageUtils> imageUtilsProvider;

  public MessagingV2SingletonModule_ProvideImageCompressorFactory(Provider<Context> appContextProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public ImageCompressor get() {
    // Both providers are called on every get(), Context first and then ImageUtils.
    return provideImageCompressor(appContextProvider.get(), imageUtilsProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideImageCompressorFactory create(
      Provider<Context> appContextProvider, Provider<ImageUtils> imageUtilsProvider) {
    // Static entry point the component uses to wire both providers.
    return new MessagingV2SingletonModule_ProvideImageCompressorFactory(appContextProvider, imageUtilsProvider);
  }

  public static ImageCompressor provideImageCompressor(Context appContext, ImageUtils imageUtils) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideImageCompressor(appContext, imageUtils));
  }
}
