/*
 * Dagger factory that builds a LeadDetailsViewModel from two providers. The constructor and create
 * only store the providers. Each call to get resolves both providers and passes the results to
 * newInstance, so every get builds a new view model, while the providers decide whether the
 * dependencies are shared. newInstance can also be called directly with dependencies that are
 * already built, which bypasses the providers.
 */
package com.norrino.pros.leaddetails.viewmodel;

import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadDetailsViewModel_Factory implements Factory<LeadDetailsViewModel> {
  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  public LeadDetailsViewModel_Factory(
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public LeadDetailsViewModel get() {
    // The providers are resolved in argument order, with the analytics logger first.
    return newInstance(segmentAnalyticsLoggerProvider.get(), spInfoManagerProvider.get());
  }

  public static LeadDetailsViewModel_Factory create(
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    return new LeadDetailsViewModel_Factory(segmentAnalyticsLoggerProvider, spInfoManagerProvider);
  }

  public static LeadDetailsViewModel newInstance(SegmentAnalyticsLogger segmentAnalyticsLogger,
      SpInfoManager spInfoManager) {
    return new LeadDetailsViewModel(segmentAnalyticsLogger, spInfoManager);
  }
}
