/*
 * Builds the single AnalyticsInterface binding from three reporters, Segment, the pro event
 * reporter and Snowplow, by handing all three to AppModule.provideAnalyticsInterface. create
 * stores the module and three providers, get() resolves every provider on each call and passes the
 * results to the static provideAnalyticsReporter, which forwards them in the same order. How the
 * three reporters are combined into one interface is decided in the module, not in this class.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.analytics.ProEventReporter;
import com.norrino.pros.analytics.SegmentAnalyticsReporter;
import com.norrino.pros.analytics.snowplow.SnowplowAnalyticsReporter;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsReporterFactory implements Factory<AnalyticsInterface> {
  private final AppModule module;

  private final Provider<SegmentAnalyticsReporter> segmentAnalyticsReporterProvider;

  private final Provider<ProEventReporter> proEventReporterProvider;

  private final Provider<SnowplowAnalyticsReporter> snowplowAnalyticsReporterProvider;

  /**
   * Private; it only stores references and resolves nothing, so constructing the factory has no
   * effect on any of the three reporters.
   */
  private AnalyticsReporterFactory(AppModule module,
      Provider<SegmentAnalyticsReporter> segmentAnalyticsReporterProvider,
      Provider<ProEventReporter> proEventReporterProvider,
      Provider<SnowplowAnalyticsReporter> snowplowAnalyticsReporterProvider) {
    this.module = module;
    this.segmentAnalyticsReporterProvider = segmentAnalyticsReporterProvider;
    this.proEventReporterProvider = proEventReporterProvider;
    this.snowplowAnalyticsReporterProvider = snowplowAnalyticsReporterProvider;
  }

  @Override
  public AnalyticsInterface get() {
    // All three providers are resolved on every call, in Segment, event reporter, Snowplow order,
    // and a new call to the module follows; the Singleton scope metadata is not applied in this
    // class.
    return provideAnalyticsReporter(module, segmentAnalyticsReporterProvider.get(), proEventReporterProvider.get(), snowplowAnalyticsReporterProvider.get());
  }

  public static AnalyticsReporterFactory create(AppModule module,
      Provider<SegmentAnalyticsReporter> segmentAnalyticsReporterProvider,
      Provider<ProEventReporter> proEventReporterProvider,
      Provider<SnowplowAnalyticsReporter> snowplowAnalyticsReporterProvider) {
    return new AnalyticsReporterFactory(module, segmentAnalyticsReporterProvider, proEventReporterProvider, snowplowAnalyticsReporterProvider);
  }

  public static AnalyticsInterface provideAnalyticsReporter(AppModule instance,
      SegmentAnalyticsReporter segmentAnalyticsReporter, ProEventReporter proEventReporter,
      SnowplowAnalyticsReporter snowplowAnalyticsReporter) {
    // The module's return value passes through Preconditions.f before reaching the caller.
    return Preconditions.f(instance.provideAnalyticsInterface(segmentAnalyticsReporter, proEventReporter, snowplowAnalyticsReporter));
  }
}
