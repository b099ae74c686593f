/*
 * Supplies CustomOutReachMessageTemplateCache objects to dependency injection, built from a
 * PreferenceStore and a DispatcherProvider. create() keeps the two providers, and each get() pulls
 * one value from each provider and hands both to newInstance, which calls the cache constructor.
 */
package com.norrino.pros.leaddetails.outreach.data;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.datastore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CustomOutReachMessageTemplateCacheFactory implements Factory<CustomOutReachMessageTemplateCache> {
  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private CustomOutReachMessageTemplateCacheFactory(Provider<PreferenceStore> dataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The providers are resolved here, on every call, and the result is never stored, so each call
   * returns a new cache.
   */
  @Override
  public CustomOutReachMessageTemplateCache get() {
    return newInstance(dataStoreProvider.get(), dispatcherProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; the providers are
   * only stored, and nothing is resolved until get().
   */
  public static CustomOutReachMessageTemplateCacheFactory create(
      Provider<PreferenceStore> dataStoreProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new CustomOutReachMessageTemplateCacheFactory(dataStoreProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a cache without any providers.
   */
  public static CustomOutReachMessageTemplateCache newInstance(PreferenceStore dataStore,
      DispatcherProvider dispatcherProvider) {
    return new CustomOutReachMessageTemplateCache(dataStore, dispatcherProvider);
  }
}
