/*
 * Creates TemplateMessageViewModel objects as a Dagger Factory by resolving five providers, the
 * SavedStateHandle among them, and passing the results to the view model constructor. create wraps
 * the providers in a new factory, get resolves them, and newInstance performs the construction
 * from resolved values.
 */
package com.norrino.pros.messaging.template.view.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ContextResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateMessageViewModel_Factory implements Factory<TemplateMessageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SegmentAnalyticsLogger> loggerProvider;

  private final Provider<ContextResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TemplateMessageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SegmentAnalyticsLogger> loggerProvider,
      Provider<ContextResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only stores the providers; none is resolved until get is called.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.loggerProvider = loggerProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves all five providers anew and constructs a new view model, so two calls give
   * two distinct view models. The provider order here matches the constructor's parameter order,
   * and an exception from any provider stops construction.
   */
  @Override
  public TemplateMessageViewModel get() {
    return newInstance(savedStateHandleProvider.get(), spInfoManagerProvider.get(), loggerProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  public static TemplateMessageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SegmentAnalyticsLogger> loggerProvider,
      Provider<ContextResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TemplateMessageViewModel_Factory(savedStateHandleProvider, spInfoManagerProvider, loggerProvider, resourceProvider, dispatcherProvider);
  }

  /**
   * Direct construction path that skips providers; its argument order must stay aligned with the
   * TemplateMessageViewModel constructor.
   */
  public static TemplateMessageViewModel newInstance(SavedStateHandle savedStateHandle,
      SpInfoManager spInfoManager, SegmentAnalyticsLogger logger,
      ContextResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
    return new TemplateMessageViewModel(savedStateHandle, spInfoManager, logger, resourceProvider, dispatcherProvider);
  }
}
