/*
 * Builds a TasksAndGeosManager for Dagger from two providers, one for the SpInfoRepository and one
 * for the ProAccountService. create() captures the providers, and each get() resolves both and
 * passes them to provideInstance, which calls the manager's constructor.
 */
package com.norrino.pros.tasksandgeos.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.tasksandgeos.webservice.ProAccountService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TasksAndGeosManagerFactory implements Factory<TasksAndGeosManager> {
  /**
   * Providers are held rather than values, so each get() resolves its dependencies at call time.
   */
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<ProAccountService> webserviceProvider;

  private TasksAndGeosManagerFactory(Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<ProAccountService> webserviceProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public TasksAndGeosManager get() {
    // The repository is fetched before the web service, and the pair must reach provideInstance in
    // the same order as the constructor's parameters.
    return provideInstance(spInfoRepositoryProvider.get(), webserviceProvider.get());
  }

  public static TasksAndGeosManagerFactory create(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<ProAccountService> webserviceProvider) {
    return new TasksAndGeosManagerFactory(spInfoRepositoryProvider, webserviceProvider);
  }

  public static TasksAndGeosManager provideInstance(SpInfoRepository spInfoRepository,
      ProAccountService webservice) {
    return new TasksAndGeosManager(spInfoRepository, webservice);
  }
}
