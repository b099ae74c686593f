/*
 * Builds ManageLeadFlowPauseDurationViewModel from six providers captured when the factory is
 * made. Because the constructor is private, create() is the only way to get a factory. Each get()
 * asks every provider for a value in turn and hands the values to newInstance, which calls the
 * view model constructor directly. newInstance can also be called on its own with ready-made
 * values.
 */
package com.norrino.pros.settings.manageleadvolume.duration;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class ManageLeadFlowPauseDurationViewModel_Factory implements dagger.internal.h<ManageLeadFlowPauseDurationViewModel> {
  private final s<y0> savedStateHandleProvider;

  private final s<ResourceProvider> resourceProvider;

  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<LeadFlowManagementRefactoredManager> leadFlowManagerProvider;

  private final s<DispatcherProvider> dispatcherProvider;

  private final s<SpInfoManager> spInfoManagerProvider;

  private ManageLeadFlowPauseDurationViewModel_Factory(s<y0> savedStateHandleProvider,
      s<ResourceProvider> resourceProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<LeadFlowManagementRefactoredManager> leadFlowManagerProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<SpInfoManager> spInfoManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.leadFlowManagerProvider = leadFlowManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public ManageLeadFlowPauseDurationViewModel get() {
    // Every call builds a new view model, reading the saved state, resource, analytics, lead flow,
    // dispatcher and SpInfo providers in that order; an exception from any provider ends the call
    // before construction.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), leadFlowManagerProvider.get(), dispatcherProvider.get(), spInfoManagerProvider.get());
  }

  /**
   * The providers are stored as given, with no null checks, so a null provider only surfaces as a
   * NullPointerException when get() runs.
   */
  public static ManageLeadFlowPauseDurationViewModel_Factory create(
      s<y0> savedStateHandleProvider,
      s<ResourceProvider> resourceProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<LeadFlowManagementRefactoredManager> leadFlowManagerProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<SpInfoManager> spInfoManagerProvider) {
    return new ManageLeadFlowPauseDurationViewModel_Factory(savedStateHandleProvider, resourceProvider, analyticsInterfaceProvider, leadFlowManagerProvider, dispatcherProvider, spInfoManagerProvider);
  }

  /**
   * Takes arguments in the same order as create() and the fields, and passes them unchanged to the
   * view model constructor.
   */
  public static ManageLeadFlowPauseDurationViewModel newInstance(y0 savedStateHandle,
      ResourceProvider resourceProvider, AnalyticsInterface analyticsInterface,
      LeadFlowManagementRefactoredManager leadFlowManager, DispatcherProvider dispatcherProvider,
      SpInfoManager spInfoManager) {
    return new ManageLeadFlowPauseDurationViewModel(savedStateHandle, resourceProvider, analyticsInterface, leadFlowManager, dispatcherProvider, spInfoManager);
  }
}
