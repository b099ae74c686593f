/*
 * Supplies DefaultOutReachMessageTemplateDataSource objects to dependency injection, built from a
 * ResourceProvider and a DispatcherProvider. create() stores the two providers, and get() resolves
 * them and passes the values to newInstance, which calls the data source constructor.
 */
package com.norrino.pros.leaddetails.outreach.data;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultOutReachMessageTemplateDataSourceFactory implements Factory<DefaultOutReachMessageTemplateDataSource> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private DefaultOutReachMessageTemplateDataSourceFactory(Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks both providers again and builds a new data source, since the factory keeps no
   * instance of its own.
   */
  @Override
  public DefaultOutReachMessageTemplateDataSource get() {
    return newInstance(resourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * The constructor is private, so every factory comes from here; neither provider is called yet,
   * so failures in resolving them show up only at get().
   */
  public static DefaultOutReachMessageTemplateDataSourceFactory create(
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new DefaultOutReachMessageTemplateDataSourceFactory(resourceProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the constructor: resource provider first, then dispatcher provider.
   */
  public static DefaultOutReachMessageTemplateDataSource newInstance(
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
    return new DefaultOutReachMessageTemplateDataSource(resourceProvider, dispatcherProvider);
  }
}
