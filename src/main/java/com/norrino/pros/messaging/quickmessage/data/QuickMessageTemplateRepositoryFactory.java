/*
 * Supplies QuickMessageTemplateRepository to Dagger from four providers: an editable template
 * source, a plain template source, a DispatcherProvider and a CoroutineScope. create only stores
 * the providers. get resolves all four in that order, and newInstance passes them straight to the
 * repository constructor. The qualifier metadata shows that at least one of these bindings is
 * requested under javax.inject.Named, so the graph supplies it by name rather than by type alone.
 * The factory keeps no repository itself.
 */
package com.norrino.pros.messaging.quickmessage.data;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@Instrumented
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class QuickMessageTemplateRepositoryFactory implements Factory<QuickMessageTemplateRepository> {
  /**
   * EditableTemplateSource is nested in TemplateSource. Keeping this provider apart from
   * defaultTemplateDataSourceProvider lets the repository receive two distinct sources from the
   * same type family.
   */
  private final Provider<TemplateSource.EditableTemplateSource> customTemplateDataSourceProvider;

  private final Provider<TemplateSource> defaultTemplateDataSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private QuickMessageTemplateRepositoryFactory(
      Provider<TemplateSource.EditableTemplateSource> customTemplateDataSourceProvider,
      Provider<TemplateSource> defaultTemplateDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<CoroutineScope> externalScopeProvider) {
    this.customTemplateDataSourceProvider = customTemplateDataSourceProvider;
    this.defaultTemplateDataSourceProvider = defaultTemplateDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public QuickMessageTemplateRepository get() {
    // The order is the custom source, then the default source, then the dispatcher and the scope,
    // matching the constructor. Swapping the two sources would fail to compile, because the first
    // parameter requires the editable subtype and the default provider only yields a
    // TemplateSource.
    return newInstance(customTemplateDataSourceProvider.get(), defaultTemplateDataSourceProvider.get(), dispatcherProvider.get(), externalScopeProvider.get());
  }

  public static QuickMessageTemplateRepositoryFactory create(
      Provider<TemplateSource.EditableTemplateSource> customTemplateDataSourceProvider,
      Provider<TemplateSource> defaultTemplateDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<CoroutineScope> externalScopeProvider) {
    return new QuickMessageTemplateRepositoryFactory(customTemplateDataSourceProvider, defaultTemplateDataSourceProvider, dispatcherProvider, externalScopeProvider);
  }

  public static QuickMessageTemplateRepository newInstance(
      TemplateSource.EditableTemplateSource customTemplateDataSource, TemplateSource defaultTemplateDataSource,
      DispatcherProvider dispatcherProvider, CoroutineScope externalScope) {
    return new QuickMessageTemplateRepository(customTemplateDataSource, defaultTemplateDataSource, dispatcherProvider, externalScope);
  }
}
