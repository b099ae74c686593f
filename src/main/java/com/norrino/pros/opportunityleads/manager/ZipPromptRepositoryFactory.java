/*
 * Builds ZipPromptRepository instances for Dagger. create() keeps three providers, and get()
 * resolves each once per call and passes the results through newInstance() to the constructor. No
 * instance is cached here, so each get() yields a new repository.
 */
package com.norrino.pros.opportunityleads.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ZipPromptRepositoryFactory implements Factory<ZipPromptRepository> {
  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private ZipPromptRepositoryFactory(Provider<PreferenceStore> dataStoreProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ZipPromptRepository get() {
    // Resolves the data store, the tasks-and-geos manager and the analytics provider in that order
    // on every call; a throwing provider stops the rest.
    return newInstance(dataStoreProvider.get(), tasksAndGeosManagerProvider.get(), analyticsInterfaceProvider.get());
  }

  public static ZipPromptRepositoryFactory create(Provider<PreferenceStore> dataStoreProvider,
      Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ZipPromptRepositoryFactory(dataStoreProvider, tasksAndGeosManagerProvider, analyticsInterfaceProvider);
  }

  public static ZipPromptRepository newInstance(@Nullable PreferenceStore dataStore,
      TasksAndGeosManager tasksAndGeosManager, AnalyticsInterface analyticsInterface) {
    return new ZipPromptRepository(dataStore, tasksAndGeosManager, analyticsInterface);
  }
}
