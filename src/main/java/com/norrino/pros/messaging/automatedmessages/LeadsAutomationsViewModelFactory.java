/*
 * Builds LeadsAutomationsViewModel instances for the dependency graph. The graph hands newFactory
 * one provider per constructor argument. Each get call then pulls a value from every provider and
 * passes all five, in the same order, to newInstance, which calls the constructor directly.
 * newInstance can also be called on its own with dependencies that are already built.
 */
package com.norrino.pros.messaging.automatedmessages;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageLogger;
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeadsAutomationsViewModelFactory implements Factory<LeadsAutomationsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AutomatedMessageRepository> automatedMessageRepoProvider;

  private final Provider<AutomatedMessageLogger> automatedMessageLoggerProvider;

  /**
   * Holds the PlaceholderHighlighter provider. Its name differs from its type, but it feeds the
   * fourth constructor argument.
   */
  private final Provider<PlaceholderHighlighter> automatedMessageTagStyleUtilProvider;

  /**
   * Provider of the Preferences DataStore, which is passed last to the constructor.
   */
  private final Provider<DataStore<Preferences>> automatedMessageDataStoreProvider;

  private LeadsAutomationsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<AutomatedMessageLogger> automatedMessageLoggerProvider,
      Provider<PlaceholderHighlighter> automatedMessageTagStyleUtilProvider,
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.automatedMessageRepoProvider = automatedMessageRepoProvider;
    this.automatedMessageLoggerProvider = automatedMessageLoggerProvider;
    this.automatedMessageTagStyleUtilProvider = automatedMessageTagStyleUtilProvider;
    this.automatedMessageDataStoreProvider = automatedMessageDataStoreProvider;
  }

  @Override
  public LeadsAutomationsViewModel get() {
    // Every provider is asked on each call. Whether view models share a dependency therefore
    // depends on the scopes behind the providers, not on this factory. The argument order must
    // match both newInstance and the constructor.
    return newInstance(savedStateHandleProvider.get(), automatedMessageRepoProvider.get(), automatedMessageLoggerProvider.get(), automatedMessageTagStyleUtilProvider.get(), automatedMessageDataStoreProvider.get());
  }

  public static LeadsAutomationsViewModelFactory newFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<AutomatedMessageLogger> automatedMessageLoggerProvider,
      Provider<PlaceholderHighlighter> automatedMessageTagStyleUtilProvider,
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider) {
    // Because the constructor is private, this is the only way to get a factory. It only stores
    // the providers and resolves none of them yet.
    return new LeadsAutomationsViewModelFactory(savedStateHandleProvider, automatedMessageRepoProvider, automatedMessageLoggerProvider, automatedMessageTagStyleUtilProvider, automatedMessageDataStoreProvider);
  }

  public static LeadsAutomationsViewModel newInstance(SavedStateHandle savedStateHandle,
      AutomatedMessageRepository automatedMessageRepo, AutomatedMessageLogger automatedMessageLogger,
      PlaceholderHighlighter automatedMessageTagStyleUtil,
      DataStore<Preferences> automatedMessageDataStore) {
    // Arguments go in the order saved state handle, repository, logger, highlighter, data store,
    // the same order as the fields.
    return new LeadsAutomationsViewModel(savedStateHandle, automatedMessageRepo, automatedMessageLogger, automatedMessageTagStyleUtil, automatedMessageDataStore);
  }
}
