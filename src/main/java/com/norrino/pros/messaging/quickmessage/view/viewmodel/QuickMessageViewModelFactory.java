/*
 * Supplies QuickMessageViewModel to Dagger from five providers: a SavedStateHandle, the template
 * repository, an analytics interface, a ResourceProvider and a DispatcherProvider. get resolves
 * each provider anew, and newInstance calls the view model constructor with them in the same
 * order. The scope metadata is empty, so the factory is unscoped and every get yields a new view
 * model. Reuse across configuration changes comes from the ViewModel store, which reaches this
 * factory through the Hilt view model map bound in QuickMessageViewModelModule.
 */
package com.norrino.pros.messaging.quickmessage.view.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.messaging.quickmessage.data.QuickMessageTemplateRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QuickMessageViewModelFactory implements Factory<QuickMessageViewModel> {
  /**
   * The SavedStateHandle comes from the ViewModelComponent that the binding module installs into,
   * so each view model receives its own handle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuickMessageTemplateRepository> templateRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private QuickMessageViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuickMessageTemplateRepository> templateRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QuickMessageViewModel get() {
    // Resolving inside get, rather than in create, fetches the handle belonging to the view model
    // now being built and never one captured earlier.
    return newInstance(savedStateHandleProvider.get(), templateRepositoryProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  public static QuickMessageViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuickMessageTemplateRepository> templateRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new QuickMessageViewModelFactory(savedStateHandleProvider, templateRepositoryProvider, analyticsInterfaceProvider, resourceProvider, dispatcherProvider);
  }

  /**
   * This is static, so code that already holds resolved dependencies can build the view model
   * without providers. The argument order must match the constructor.
   */
  public static QuickMessageViewModel newInstance(SavedStateHandle savedStateHandle,
      QuickMessageTemplateRepository templateRepository, AnalyticsInterface analyticsInterface,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
    return new QuickMessageViewModel(savedStateHandle, templateRepository, analyticsInterface, resourceProvider, dispatcherProvider);
  }
}
