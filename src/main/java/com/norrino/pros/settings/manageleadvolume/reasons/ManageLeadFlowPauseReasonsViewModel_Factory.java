/*
 * Builds ManageLeadFlowPauseReasonsViewModel from five providers captured at creation; unlike the
 * duration factory, it takes no resource provider. Because the constructor is private, factories
 * come only from create(). Each get() reads every provider once and passes the values to
 * newInstance, which also serves callers that already hold the dependencies.
 */
package com.norrino.pros.settings.manageleadvolume.reasons;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w
public final class ManageLeadFlowPauseReasonsViewModel_Factory implements dagger.internal.h<ManageLeadFlowPauseReasonsViewModel> {
  private final s<y0> savedStateHandleProvider;

  private final s<LeadFlowManagementRefactoredManager> leadFlowManagerProvider;

  private final s<DispatcherProvider> dispatcherProvider;

  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<SpInfoManager> spInfoManagerProvider;

  private ManageLeadFlowPauseReasonsViewModel_Factory(s<y0> savedStateHandleProvider,
      s<LeadFlowManagementRefactoredManager> leadFlowManagerProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<SpInfoManager> spInfoManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.leadFlowManagerProvider = leadFlowManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public ManageLeadFlowPauseReasonsViewModel get() {
    // Each call builds a fresh view model, reading the saved state, lead flow, dispatcher,
    // analytics and SpInfo providers in that order; a throwing provider stops the call before
    // construction.
    return newInstance(savedStateHandleProvider.get(), leadFlowManagerProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get(), spInfoManagerProvider.get());
  }

  /**
   * Stores the providers exactly as passed, with no null checks, so a null one fails with a
   * NullPointerException only when get() runs.
   */
  public static ManageLeadFlowPauseReasonsViewModel_Factory create(
      s<y0> savedStateHandleProvider,
      s<LeadFlowManagementRefactoredManager> leadFlowManagerProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<SpInfoManager> spInfoManagerProvider) {
    return new ManageLeadFlowPauseReasonsViewModel_Factory(savedStateHandleProvider, leadFlowManagerProvider, dispatcherProvider, analyticsInterfaceProvider, spInfoManagerProvider);
  }

  /**
   * Keeps the same argument order as create() and hands the values straight to the view model
   * constructor.
   */
  public static ManageLeadFlowPauseReasonsViewModel newInstance(y0 savedStateHandle,
      LeadFlowManagementRefactoredManager leadFlowManager, DispatcherProvider dispatcherProvider,
      AnalyticsInterface analyticsInterface, SpInfoManager spInfoManager) {
    return new ManageLeadFlowPauseReasonsViewModel(savedStateHandle, leadFlowManager, dispatcherProvider, analyticsInterface, spInfoManager);
  }
}
