/*
 * Dagger factory that builds LeadsWriteYourOwnViewModel from four providers: saved state, an
 * automated message logger, a placeholder highlighter and the automated message repository. create
 * wraps the providers. Each get() resolves all four and hands them to newInstance, which calls the
 * constructor, so every call returns a new view model.
 */
package com.norrino.pros.messaging.automatedmessages;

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
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutomatedMessagesViewModelFactory implements Factory<LeadsWriteYourOwnViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AutomatedMessageLogger> automatedMessageLoggerProvider;

  /**
   * Named styleUtilProvider but typed PlaceholderHighlighter; it supplies the constructor's third
   * argument.
   */
  private final Provider<PlaceholderHighlighter> styleUtilProvider;

  private final Provider<AutomatedMessageRepository> automatedMessageRepoProvider;

  /**
   * Private and only assigns, so a null provider fails with a NullPointerException on the first
   * get() rather than here.
   */
  private AutomatedMessagesViewModelFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AutomatedMessageLogger> automatedMessageLoggerProvider,
      Provider<PlaceholderHighlighter> styleUtilProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.automatedMessageLoggerProvider = automatedMessageLoggerProvider;
    this.styleUtilProvider = styleUtilProvider;
    this.automatedMessageRepoProvider = automatedMessageRepoProvider;
  }

  @Override
  public LeadsWriteYourOwnViewModel get() {
    // Resolves the four providers in parameter order on every call; no result is cached.
    return newInstance(savedStateHandleProvider.get(), automatedMessageLoggerProvider.get(), styleUtilProvider.get(), automatedMessageRepoProvider.get());
  }

  public static AutomatedMessagesViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AutomatedMessageLogger> automatedMessageLoggerProvider,
      Provider<PlaceholderHighlighter> styleUtilProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider) {
    return new AutomatedMessagesViewModelFactory(savedStateHandleProvider, automatedMessageLoggerProvider, styleUtilProvider, automatedMessageRepoProvider);
  }

  /**
   * Builds the view model from ready instances without providers. The argument order must match
   * the LeadsWriteYourOwnViewModel constructor.
   */
  public static LeadsWriteYourOwnViewModel newInstance(SavedStateHandle savedStateHandle,
      AutomatedMessageLogger automatedMessageLogger, PlaceholderHighlighter styleUtil,
      AutomatedMessageRepository automatedMessageRepo) {
    return new LeadsWriteYourOwnViewModel(savedStateHandle, automatedMessageLogger, styleUtil, automatedMessageRepo);
  }
}
