/*
 * Dagger factory that supplies the image downloader. On each get() it fetches an application
 * Context from its provider and passes it to the singleton module's method. A null result from the
 * module raises an exception.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.util.ImageDownloader;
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
public final class MessagingV2SingletonModule_ProvideImageDownloaderFactory implements Factory<ImageDownloader> {
  /**
   * Provides the application Context, per the qualifier in the metadata.
   */
  private final Provider<Context> appContextProvider;

  public MessagingV2SingletonModule_ProvideImageDownloaderFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ImageDownloader get() {
    // The Context is fetched at each call, not when the factory is constructed.
    return provideImageDownloader(appContextProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideImageDownloaderFactory create(
      Provider<Context> appContextProvider) {
    // Static entry point the component uses to create this factory.
    return new MessagingV2SingletonModule_ProvideImageDownloaderFactory(appContextProvider);
  }

  public static ImageDownloader provideImageDownloader(Context appContext) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideImageDownloader(appContext));
  }
}
