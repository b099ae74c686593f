/*
 * Supplies PipelineLeadPagerFactory instances to a Dagger graph. create() wraps a
 * LeadDetailsManager provider and an AnalyticsInterface provider. Each get() call resolves both
 * and hands them to newLeadDataSource, which calls the pager factory's constructor.
 */
package com.norrino.pros.leads.pipeline.datasource;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LeadDataSourceFactory implements Factory<PipelineLeadPagerFactory> {
  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private LeadDataSourceFactory(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public PipelineLeadPagerFactory get() {
    // Builds a new pager factory on every call. Nothing in this class caches it, so the Singleton
    // scope metadata is only a marker here, and any reuse of one instance has to come from whoever
    // holds this factory.
    return newLeadDataSource(leadDetailsManagerProvider.get(), analyticsInterfaceProvider.get());
  }

  public static LeadDataSourceFactory create(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new LeadDataSourceFactory(leadDetailsManagerProvider, analyticsInterfaceProvider);
  }

  /**
   * Needs no factory instance, so dependencies resolved elsewhere can be passed straight in.
   */
  public static PipelineLeadPagerFactory newLeadDataSource(
      LeadDetailsManager leadDetailsManager, AnalyticsInterface analyticsInterface) {
    return new PipelineLeadPagerFactory(leadDetailsManager, analyticsInterface);
  }
}
