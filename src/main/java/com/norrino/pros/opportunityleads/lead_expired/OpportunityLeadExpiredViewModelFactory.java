/*
 * Builds OpportunityLeadExpiredViewModel instances for the dependency graph from three providers
 * stored at construction. get pulls a value from each provider on every call and hands them to
 * newInstance, which calls the constructor directly. create is the static way to obtain the
 * factory.
 */
package com.norrino.pros.opportunityleads.lead_expired;

import androidx.lifecycle.SavedStateHandle;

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
@ScopeMetadata
public final class OpportunityLeadExpiredViewModelFactory implements Factory<OpportunityLeadExpiredViewModel> {
  private final Provider<SavedStateHandle> savesStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private so that instances come only from create; the providers are stored without being
   * called, so nothing is resolved until get runs.
   */
  private OpportunityLeadExpiredViewModelFactory(Provider<SavedStateHandle> savesStateHandleProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.savesStateHandleProvider = savesStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OpportunityLeadExpiredViewModel get() {
    // Arguments follow the constructor's order: saved state handle, resource provider, then
    // dispatcher provider; every call constructs a new view model rather than reusing one.
    return newInstance(savesStateHandleProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  public static OpportunityLeadExpiredViewModelFactory create(
      Provider<SavedStateHandle> savesStateHandleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OpportunityLeadExpiredViewModelFactory(savesStateHandleProvider, resourceProvider, dispatcherProvider);
  }

  public static OpportunityLeadExpiredViewModel newInstance(SavedStateHandle savesStateHandle,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
    return new OpportunityLeadExpiredViewModel(savesStateHandle, resourceProvider, dispatcherProvider);
  }
}
