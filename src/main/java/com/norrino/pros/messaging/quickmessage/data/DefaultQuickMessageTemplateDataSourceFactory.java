/*
 * Supplies DefaultQuickMessageTemplateDataSource objects to Dagger. get resolves a
 * ResourceProvider and a DispatcherProvider from the stored providers and hands them to
 * newInstance, which calls the constructor. The singleton scope appears only as metadata, so this
 * factory makes a fresh data source on every get and relies on the surrounding component to keep
 * one.
 */
package com.norrino.pros.messaging.quickmessage.data;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultQuickMessageTemplateDataSourceFactory implements Factory<DefaultQuickMessageTemplateDataSource> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private DefaultQuickMessageTemplateDataSourceFactory(Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultQuickMessageTemplateDataSource get() {
    // Nothing is resolved when create runs; both dependencies are fetched here on each call, in
    // the order the data source constructor expects.
    return newInstance(resourceProvider.get(), dispatcherProvider.get());
  }

  public static DefaultQuickMessageTemplateDataSourceFactory create(
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new DefaultQuickMessageTemplateDataSourceFactory(resourceProvider, dispatcherProvider);
  }

  public static DefaultQuickMessageTemplateDataSource newInstance(ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider) {
    return new DefaultQuickMessageTemplateDataSource(resourceProvider, dispatcherProvider);
  }
}
