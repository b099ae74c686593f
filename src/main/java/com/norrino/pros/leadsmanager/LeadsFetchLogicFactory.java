/*
 * Dagger factory that builds LeadsFetchLogic from a LeadsManager, a
 * LeadFlowManagementRefactoredManager and an SpInfoManager. create stores the three providers; get
 * resolves each one at call time, in that order, and hands the results to newInstance, which
 * passes them to the constructor in the same order. Because LeadsManager is resolved eagerly here,
 * LeadsManagerFactory receives its LeadsBackgroundOperationImpl only as a provider, which keeps
 * the chain LeadsManager, LeadsBackgroundOperationImpl, LeadsFetchLogic from looping during
 * construction.
 */
package com.norrino.pros.leadsmanager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LeadsFetchLogicFactory implements Factory<LeadsFetchLogic> {
  private final Provider<LeadsManager> leadsManagerProvider;

  private final Provider<LeadFlowManagementRefactoredManager> leadFlowManagerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private LeadsFetchLogicFactory(Provider<LeadsManager> leadsManagerProvider,
      Provider<LeadFlowManagementRefactoredManager> leadFlowManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    this.leadsManagerProvider = leadsManagerProvider;
    this.leadFlowManagerProvider = leadFlowManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  /**
   * Builds a new LeadsFetchLogic on each call, with all three dependencies fetched fresh from
   * their providers every time.
   */
  @Override
  public LeadsFetchLogic get() {
    return newInstance(leadsManagerProvider.get(), leadFlowManagerProvider.get(), spInfoManagerProvider.get());
  }

  public static LeadsFetchLogicFactory create(Provider<LeadsManager> leadsManagerProvider,
      Provider<LeadFlowManagementRefactoredManager> leadFlowManagerProvider,Provider<SpInfoManager> spInfoManagerProvider) {
    return new LeadsFetchLogicFactory(leadsManagerProvider,leadFlowManagerProvider,spInfoManagerProvider);
  }

  public static LeadsFetchLogic newInstance(LeadsManager leadsManager,
      LeadFlowManagementRefactoredManager leadFlowManager,SpInfoManager spInfoManager) {
    return new LeadsFetchLogic(leadsManager,leadFlowManager,spInfoManager);
  }
}
