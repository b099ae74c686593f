/*
 * Produces SplitTreatmentTracker objects wired to an AnalyticsInterface, a SpInfoRepository and a
 * SnowplowAnalyticsReporter. create() captures the three s holders once. Every get() then reads
 * one value from each holder, in that fixed order, and hands them to newInstance(), which builds a
 * new tracker. No tracker is kept, so repeated get() calls yield distinct trackers.
 */
package com.norrino.pros.utility.split;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.analytics.snowplow.SnowplowAnalyticsReporter;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@w("javax.inject.Singleton")
@v
@e
public final class SplitTrackingHelperFactory implements h<SplitTreatmentTracker> {
  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<SpInfoRepository> spInfoRepositoryProvider;

  private final s<SnowplowAnalyticsReporter> snowplowAnalyticsReporterProvider;

  private SplitTrackingHelperFactory(s<AnalyticsInterface> analyticsInterfaceProvider,
      s<SpInfoRepository> spInfoRepositoryProvider,
      s<SnowplowAnalyticsReporter> snowplowAnalyticsReporterProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.snowplowAnalyticsReporterProvider = snowplowAnalyticsReporterProvider;
  }

  @Override
  public SplitTreatmentTracker get() {
    // The three get() calls are evaluated left to right, analytics first, so any work done while
    // fetching those values happens in that order on each call.
    return newInstance(analyticsInterfaceProvider.get(), spInfoRepositoryProvider.get(), snowplowAnalyticsReporterProvider.get());
  }

  public static SplitTrackingHelperFactory create(
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<SpInfoRepository> spInfoRepositoryProvider,
      s<SnowplowAnalyticsReporter> snowplowAnalyticsReporterProvider) {
    return new SplitTrackingHelperFactory(analyticsInterfaceProvider, spInfoRepositoryProvider, snowplowAnalyticsReporterProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the s holders; it only forwards its three
   * arguments to the tracker constructor in the same order.
   */
  public static SplitTreatmentTracker newInstance(AnalyticsInterface analyticsInterface,
      SpInfoRepository spInfoRepository, SnowplowAnalyticsReporter snowplowAnalyticsReporter) {
    return new SplitTreatmentTracker(analyticsInterface, spInfoRepository, snowplowAnalyticsReporter);
  }
}
