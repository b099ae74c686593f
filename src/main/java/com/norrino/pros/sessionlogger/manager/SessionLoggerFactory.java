/*
 * Supplies SessionLoggerManager instances. create stores four providers, and get builds a manager
 * through newInstance. Only the scheduler is resolved to a value on each get. The SessionManager,
 * SpInfoRepository and SessionDetailApi providers are passed through unresolved, so the manager
 * itself decides when, or whether, to fetch them. Each get call constructs a new manager, and any
 * singleton caching happens outside this factory.
 */
package com.norrino.pros.sessionlogger.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.sessionlogger.webservice.SessionDetailApi;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionLoggerFactory implements Factory<SessionLoggerManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  /**
   * Provides the SessionDetailApi web service, which this class never resolves itself.
   */
  private final Provider<SessionDetailApi> webserviceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private SessionLoggerFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SessionDetailApi> webserviceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SessionLoggerManager get() {
    // Only schedulerProvider is dereferenced here. The other three fields are handed over as
    // providers, which is why newInstance declares javax.inject.Provider parameters, and the
    // dagger.internal.Provider fields are accepted as those without any conversion.
    return newInstance(sessionManagerProvider, spInfoRepositoryProvider, webserviceProvider, schedulerProvider.get());
  }

  public static SessionLoggerFactory create(Provider<SessionManager> sessionManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<SessionDetailApi> webserviceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SessionLoggerFactory(sessionManagerProvider, spInfoRepositoryProvider, webserviceProvider, schedulerProvider);
  }

  /**
   * Takes the deferred dependencies as javax.inject.Provider, so any provider implementation can
   * be passed in. Only the scheduler must be a concrete instance at construction time.
   */
  public static SessionLoggerManager newInstance(
      javax.inject.Provider<SessionManager> sessionManager,
      javax.inject.Provider<SpInfoRepository> spInfoRepository,
      javax.inject.Provider<SessionDetailApi> webservice, SchedulerProvider schedulerProvider) {
    return new SessionLoggerManager(sessionManager, spInfoRepository, webservice, schedulerProvider);
  }
}
