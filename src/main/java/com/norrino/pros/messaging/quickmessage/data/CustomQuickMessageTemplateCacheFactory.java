/*
 * Builds CustomQuickMessageTemplateCache objects for Dagger by reading a PreferenceStore and a
 * DispatcherProvider from their providers and passing both to the cache's constructor. The
 * singleton scope exists only as annotation metadata. The factory holds no instance, so each get
 * call builds a new cache, and reuse is left to whatever component wraps this factory.
 */
package com.norrino.pros.messaging.quickmessage.data;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CustomQuickMessageTemplateCacheFactory implements Factory<CustomQuickMessageTemplateCache> {
  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private CustomQuickMessageTemplateCacheFactory(Provider<PreferenceStore> dataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CustomQuickMessageTemplateCache get() {
    // Both providers are read on each call, in the constructor's argument order. A change to the
    // cache constructor must be made here and in newInstance together.
    return newInstance(dataStoreProvider.get(), dispatcherProvider.get());
  }

  public static CustomQuickMessageTemplateCacheFactory create(
      Provider<PreferenceStore> dataStoreProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new CustomQuickMessageTemplateCacheFactory(dataStoreProvider, dispatcherProvider);
  }

  public static CustomQuickMessageTemplateCache newInstance(PreferenceStore dataStore,
      DispatcherProvider dispatcherProvider) {
    return new CustomQuickMessageTemplateCache(dataStore, dispatcherProvider);
  }
}
