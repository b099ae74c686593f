/*
 * Dagger factory that builds a ProEventReporter. get() resolves the session logger manager and
 * Firebase analytics instances at build time but forwards the session manager as a provider, so
 * the reporter looks that one up itself whenever it needs it. Each get() call creates a new
 * reporter.
 */
package com.norrino.pros.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.sessionlogger.manager.SessionLoggerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SessionAnalyticsFactory implements Factory<ProEventReporter> {
  private final Provider<SessionLoggerManager> sessionLoggerManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private SessionAnalyticsFactory(
      Provider<SessionLoggerManager> sessionLoggerManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionLoggerManagerProvider = sessionLoggerManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ProEventReporter get() {
    // Only the first two providers are resolved here; newInstance takes the third as a Provider,
    // so passing a resolved SessionManager would not compile.
    return newInstance(sessionLoggerManagerProvider.get(), firebaseAnalyticsProvider.get(), sessionManagerProvider);
  }

  public static SessionAnalyticsFactory create(Provider<SessionLoggerManager> sessionLoggerManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SessionAnalyticsFactory(sessionLoggerManagerProvider, firebaseAnalyticsProvider, sessionManagerProvider);
  }

  /**
   * Static entry point that builds a reporter without the factory; argument order matches the
   * ProEventReporter constructor.
   */
  public static ProEventReporter newInstance(SessionLoggerManager sessionLoggerManager,
      FirebaseAnalytics firebaseAnalytics, javax.inject.Provider<SessionManager> sessionManager) {
    return new ProEventReporter(sessionLoggerManager, firebaseAnalytics, sessionManager);
  }
}
