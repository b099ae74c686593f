/*
 * Dagger factory that builds a ProEventLogger from a SessionLoggerManager, a FirebaseAnalytics
 * instance and a SessionManager provider. get resolves the logger manager and the analytics object
 * at call time but hands over the SessionManager provider itself, so ProEventLogger can obtain the
 * SessionManager later instead of at construction.
 */
package com.norrino.pros.logging;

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
public final class SessionLoggerFactory implements Factory<ProEventLogger> {
  private final Provider<SessionLoggerManager> sessionLoggerManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private SessionLoggerFactory(Provider<SessionLoggerManager> sessionLoggerManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionLoggerManagerProvider = sessionLoggerManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Each call constructs a new ProEventLogger; the Singleton scope in the metadata is not applied
   * inside this method.
   */
  @Override
  public ProEventLogger get() {
    return newInstance(sessionLoggerManagerProvider.get(), firebaseAnalyticsProvider.get(), sessionManagerProvider);
  }

  public static SessionLoggerFactory create(
      Provider<SessionLoggerManager> sessionLoggerManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SessionLoggerFactory(sessionLoggerManagerProvider, firebaseAnalyticsProvider, sessionManagerProvider);
  }

  /**
   * Arguments reach the ProEventLogger constructor in the order given; the third stays a provider,
   * so any SessionManager lookup happens when the logger asks for it.
   */
  public static ProEventLogger newInstance(SessionLoggerManager sessionLoggerManager,
      FirebaseAnalytics firebaseAnalytics, javax.inject.Provider<SessionManager> sessionManagerProvider) {
    return new ProEventLogger(sessionLoggerManager, firebaseAnalytics, sessionManagerProvider);
  }
}
