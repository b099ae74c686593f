/*
 * Supplies OutReachMessageTemplateRepository objects to dependency injection from four
 * dependencies: an editable custom template source, a default template source, a
 * DispatcherProvider and a p0 value. create() stores one provider per dependency, get() resolves
 * all four, and newInstance passes them to the repository constructor in that order. The qualifier
 * metadata lists javax.inject.Named, so at least one of these dependencies is requested under a
 * name.
 */
package com.norrino.pros.leaddetails.outreach.data;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.messaging.quickmessage.data.TemplateSource;
import com.norrino.pros.messaging.quickmessage.data.TemplateSource.EditableTemplateSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.p0;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OutReachMessageTemplateRepositoryFactory implements Factory<OutReachMessageTemplateRepository> {
  /**
   * Typed as EditableTemplateSource, unlike the default source below, which only needs to be a
   * TemplateSource.
   */
  private final Provider<EditableTemplateSource> customTemplateDataSourceProvider;

  private final Provider<TemplateSource> defaultTemplateDataSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<p0> externalScopeProvider;

  private OutReachMessageTemplateRepositoryFactory(
      Provider<EditableTemplateSource> customTemplateDataSourceProvider,
      Provider<TemplateSource> defaultTemplateDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<p0> externalScopeProvider) {
    this.customTemplateDataSourceProvider = customTemplateDataSourceProvider;
    this.defaultTemplateDataSourceProvider = defaultTemplateDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Resolves every provider on each call, in field order, and returns a new repository; nothing is
   * cached here.
   */
  @Override
  public OutReachMessageTemplateRepository get() {
    return newInstance(customTemplateDataSourceProvider.get(), defaultTemplateDataSourceProvider.get(), dispatcherProvider.get(), externalScopeProvider.get());
  }

  /**
   * The constructor is private, so this is how the factory is obtained; providers are stored, not
   * called, so none are resolved until get().
   */
  public static OutReachMessageTemplateRepositoryFactory create(
      Provider<EditableTemplateSource> customTemplateDataSourceProvider,
      Provider<TemplateSource> defaultTemplateDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<p0> externalScopeProvider) {
    return new OutReachMessageTemplateRepositoryFactory(customTemplateDataSourceProvider, defaultTemplateDataSourceProvider, dispatcherProvider, externalScopeProvider);
  }

  /**
   * Arguments keep the constructor's order: custom source, default source, dispatcher provider,
   * then the p0 value.
   */
  public static OutReachMessageTemplateRepository newInstance(
      EditableTemplateSource customTemplateDataSource,
      TemplateSource defaultTemplateDataSource, DispatcherProvider dispatcherProvider,
      p0 externalScope) {
    return new OutReachMessageTemplateRepository(customTemplateDataSource, defaultTemplateDataSource, dispatcherProvider, externalScope);
  }
}
