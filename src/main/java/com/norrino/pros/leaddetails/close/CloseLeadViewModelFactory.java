/*
 * Supplies CloseLeadViewModel instances from four providers. create stores them, get reads each
 * once in constructor order, and newInstance passes the values to the view model constructor. The
 * factory keeps no other state and caches nothing, so every get returns a new view model.
 */
package com.norrino.pros.leaddetails.close;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class CloseLeadViewModelFactory implements Factory<CloseLeadViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  /**
   * Yields a DispatcherProvider object, which the view model receives as its fourth argument.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private CloseLeadViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CloseLeadViewModel get() {
    // If any provider throws, the call fails before the view model constructor runs.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), leadDetailsManagerProvider.get(), dispatcherProvider.get());
  }

  public static CloseLeadViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CloseLeadViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, leadDetailsManagerProvider, dispatcherProvider);
  }

  /**
   * All four parameters have distinct types, so an order mismatch between get and this method
   * fails to compile instead of passing the wrong object.
   */
  public static CloseLeadViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, LeadDetailsManager leadDetailsManager,
      DispatcherProvider dispatcherProvider) {
    return new CloseLeadViewModel(savedStateHandle, analyticsInterface, leadDetailsManager, dispatcherProvider);
  }
}
