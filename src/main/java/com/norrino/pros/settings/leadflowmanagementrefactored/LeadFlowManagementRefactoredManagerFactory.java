/*
 * Builds LeadFlowManagementRefactoredManager instances for Dagger. The factory holds one provider
 * per constructor dependency. Each get() takes the current value from every provider and passes
 * the values to newInstance in constructor order. create is the only way to build the factory
 * because the constructor is private, and newInstance lets callers construct the manager directly
 * from dependencies they already have.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.LeadFlowWebService;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LeadFlowManagementRefactoredManagerFactory implements Factory<LeadFlowManagementRefactoredManager> {
  /**
   * Providers are stored instead of their values, so no dependency is resolved until get() runs.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<LeadFlowWebService> webServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private LeadFlowManagementRefactoredManagerFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<LeadFlowWebService> webServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.webServiceProvider = webServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LeadFlowManagementRefactoredManager get() {
    // Dependencies are fetched left to right in the order the manager's constructor takes them. If
    // a provider throws, the exception propagates and no manager is built.
    return newInstance(spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), webServiceProvider.get(), schedulerProvider.get());
  }

  public static LeadFlowManagementRefactoredManagerFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<LeadFlowWebService> webServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LeadFlowManagementRefactoredManagerFactory(spInfoManagerProvider, spInfoRepositoryProvider, webServiceProvider, schedulerProvider);
  }

  public static LeadFlowManagementRefactoredManager newInstance(SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, LeadFlowWebService webService,
      SchedulerProvider schedulerProvider) {
    return new LeadFlowManagementRefactoredManager(spInfoManager, spInfoRepository, webService, schedulerProvider);
  }
}
