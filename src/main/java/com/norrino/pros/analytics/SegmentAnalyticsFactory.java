/*
 * Dagger factory that builds a SegmentAnalyticsReporter from three providers. Unlike its sibling
 * factories, get() passes all three providers through unresolved, so the reporter itself decides
 * when to look up the Segment client, the repository and the session manager. get() caches
 * nothing: every call builds a new reporter.
 */
package com.norrino.pros.analytics;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.segment.analytics.kotlin.core.Analytics;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SegmentAnalyticsFactory implements Factory<SegmentAnalyticsReporter> {
  private final Provider<Analytics> segmentAnalyticsProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private SegmentAnalyticsFactory(Provider<Analytics> segmentAnalyticsProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.segmentAnalyticsProvider = segmentAnalyticsProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SegmentAnalyticsReporter get() {
    // No provider.get() here: the reporter receives the providers themselves, so no dependency is
    // resolved while the reporter is built.
    return newInstance(segmentAnalyticsProvider, spInfoRepositoryProvider, sessionManagerProvider);
  }

  public static SegmentAnalyticsFactory create(Provider<Analytics> segmentAnalyticsProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SegmentAnalyticsFactory(segmentAnalyticsProvider, spInfoRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Accepts javax.inject.Provider parameters; get() passes the stored Dagger providers here as
   * those.
   */
  public static SegmentAnalyticsReporter newInstance(javax.inject.Provider<Analytics> segmentAnalytics,
      javax.inject.Provider<SpInfoRepository> spInfoRepository,
      javax.inject.Provider<SessionManager> sessionManager) {
    return new SegmentAnalyticsReporter(segmentAnalytics, spInfoRepository, sessionManager);
  }
}
