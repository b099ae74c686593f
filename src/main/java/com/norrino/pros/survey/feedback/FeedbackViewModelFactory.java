/*
 * Builds FeedbackViewModel from a SavedStateHandle provider and an analytics provider. Each get()
 * resolves both and goes through newInstance, yielding a new view model per call. create is the
 * public way to build the factory, and newInstance takes ready values.
 */
package com.norrino.pros.survey.feedback;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackViewModelFactory implements Factory<FeedbackViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private FeedbackViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Resolves both providers on every call; the argument order must match the FeedbackViewModel
    // constructor.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get());
  }

  public static FeedbackViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new FeedbackViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider);
  }

  /**
   * Lets a caller that already has both dependencies build the view model without providers.
   */
  public static FeedbackViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface) {
    return new FeedbackViewModel(savedStateHandle, analyticsInterface);
  }
}
