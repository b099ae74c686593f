/*
 * Builds TemplateMessageViewModel instances from four providers. get pulls one value from each
 * provider on every call and passes them to newInstance, so each call returns a new view model.
 * create is the only way to get a factory, and newInstance can also be called directly with ready
 * values.
 */
package com.norrino.pros.messaging.template.view.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class TemplateMessageViewModelFactory implements Factory<TemplateMessageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create.
   */
  private TemplateMessageViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TemplateMessageViewModel get() {
    // Providers are queried in constructor-parameter order on every call; nothing is cached here,
    // so whether dependencies are shared depends on each provider.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  public static TemplateMessageViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TemplateMessageViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, resourceProvider, dispatcherProvider);
  }

  public static TemplateMessageViewModel newInstance(
      SavedStateHandle savedStateHandle, AnalyticsInterface analyticsInterface,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
    // Argument order must match the view model constructor's parameters exactly.
    return new TemplateMessageViewModel(savedStateHandle, analyticsInterface, resourceProvider, dispatcherProvider);
  }
}
