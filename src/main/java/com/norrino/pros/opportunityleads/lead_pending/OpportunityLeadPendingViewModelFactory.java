/*
 * Builds OpportunityLeadPendingViewModel instances for the dependency graph from five providers
 * stored at construction. get pulls a value from each provider on every call and hands them to
 * newInstance, which calls the constructor directly. create is the static way to obtain the
 * factory, and its parameter order matches the constructor's.
 */
package com.norrino.pros.opportunityleads.lead_pending;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.opportunityleads.manager.ZipPromptRepository;
import com.norrino.pros.utilities.OpportunityLeadHelper;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpportunityLeadPendingViewModelFactory implements Factory<OpportunityLeadPendingViewModel> {
  private final Provider<SavedStateHandle> savesStateHandleProvider;

  private final Provider<ZipPromptRepository> zipPromptRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<OpportunityLeadHelper> consumerNameRedactorProvider;

  /**
   * Private so that instances come only from create; the providers are only stored here, so none
   * of the five dependencies is resolved until get runs.
   */
  private OpportunityLeadPendingViewModelFactory(Provider<SavedStateHandle> savesStateHandleProvider,
      Provider<ZipPromptRepository> zipPromptRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<OpportunityLeadHelper> consumerNameRedactorProvider) {
    this.savesStateHandleProvider = savesStateHandleProvider;
    this.zipPromptRepositoryProvider = zipPromptRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.consumerNameRedactorProvider = consumerNameRedactorProvider;
  }

  @Override
  public OpportunityLeadPendingViewModel get() {
    // Arguments follow the constructor's order: saved state handle, zip prompt repository,
    // resource provider, dispatcher provider, then the OpportunityLeadHelper; each call constructs
    // a new view model rather than reusing one.
    return newInstance(savesStateHandleProvider.get(), zipPromptRepositoryProvider.get(), resourceProvider.get(), dispatcherProvider.get(), consumerNameRedactorProvider.get());
  }

  public static OpportunityLeadPendingViewModelFactory create(
      Provider<SavedStateHandle> savesStateHandleProvider,
      Provider<ZipPromptRepository> zipPromptRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<OpportunityLeadHelper> consumerNameRedactorProvider) {
    return new OpportunityLeadPendingViewModelFactory(savesStateHandleProvider, zipPromptRepositoryProvider, resourceProvider, dispatcherProvider, consumerNameRedactorProvider);
  }

  /**
   * Builds a view model from values that are already resolved, bypassing the providers; the
   * parameter named consumerNameRedactor is of type OpportunityLeadHelper.
   */
  public static OpportunityLeadPendingViewModel newInstance(SavedStateHandle savesStateHandle,
      ZipPromptRepository zipPromptRepository, ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider, OpportunityLeadHelper consumerNameRedactor) {
    return new OpportunityLeadPendingViewModel(savesStateHandle, zipPromptRepository, resourceProvider, dispatcherProvider, consumerNameRedactor);
  }
}
