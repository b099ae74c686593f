/*
 * Supplies LeadCaller objects built from four dependencies: a LeadDetailsManager, an
 * SpInfoManager, an SpInfoRepository and an AnalyticsInterface. create stores one provider for
 * each. get resolves all four on every call and passes them to newInstance, which calls the
 * LeadCaller constructor in the same order. No state is shared between calls beyond the stored
 * providers.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class LeadAnalyticsManagerFactory implements Factory<LeadCaller> {
  /**
   * These four providers are fixed at construction and never replaced. get reads each one exactly
   * once per call.
   */
  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private LeadAnalyticsManagerFactory(Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public LeadCaller get() {
    // The resolution order is details manager, info manager, repository, then analytics. Each call
    // yields a new LeadCaller.
    return newInstance(leadDetailsManagerProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), analyticsInterfaceProvider.get());
  }

  public static LeadAnalyticsManagerFactory create(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new LeadAnalyticsManagerFactory(leadDetailsManagerProvider, spInfoManagerProvider, spInfoRepositoryProvider, analyticsInterfaceProvider);
  }

  /**
   * The parameters follow the constructor's order, so code outside Dagger can build a LeadCaller
   * directly from the same four values.
   */
  public static LeadCaller newInstance(LeadDetailsManager leadDetailsManager,
      SpInfoManager spInfoManager, SpInfoRepository spInfoRepository,
      AnalyticsInterface analyticsInterface) {
    return new LeadCaller(leadDetailsManager, spInfoManager, spInfoRepository, analyticsInterface);
  }
}
