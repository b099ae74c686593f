/*
 * Builds NativeUserMigrationUseCase for the dependency graph from five providers: a
 * SplitRepository, a PreferenceStore, an SpInfoManager, an AlRepository and a kotlinx Json
 * instance. create stores the providers, get resolves all five in turn, and newInstance calls the
 * use case constructor with them.
 */
package com.norrino.pros.migration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * Scoped as singleton only in metadata; each call to get still constructs a new use case.
 */
@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NativeUserMigrationUseCaseFactory implements Factory<NativeUserMigrationUseCase> {
  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * Supplies the PreferenceStore that becomes the use case's second constructor argument.
   */
  private final Provider<PreferenceStore> dataStoreInterfaceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  /**
   * The Json instance is resolved like the other dependencies, so the use case receives whatever
   * configuration the graph binds for Json.
   */
  private final Provider<Json> jsonProvider;

  private NativeUserMigrationUseCaseFactory(Provider<SplitRepository> splitRepositoryProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<AlRepository> alRepositoryProvider,
      Provider<Json> jsonProvider) {
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Resolution order follows the constructor: split repository, preference store, SpInfoManager,
   * AlRepository, then Json. A failure in any provider stops the call before the use case is
   * built.
   */
  @Override
  public NativeUserMigrationUseCase get() {
    return newInstance(splitRepositoryProvider.get(), dataStoreInterfaceProvider.get(), spInfoManagerProvider.get(), alRepositoryProvider.get(), jsonProvider.get());
  }

  public static NativeUserMigrationUseCaseFactory create(
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<AlRepository> alRepositoryProvider,
      Provider<Json> jsonProvider) {
    return new NativeUserMigrationUseCaseFactory(splitRepositoryProvider, dataStoreInterfaceProvider, spInfoManagerProvider, alRepositoryProvider, jsonProvider);
  }

  public static NativeUserMigrationUseCase newInstance(SplitRepository splitRepository,
      PreferenceStore dataStoreInterface, SpInfoManager spInfoManager,
      AlRepository alRepository, Json json) {
    return new NativeUserMigrationUseCase(splitRepository, dataStoreInterface, spInfoManager, alRepository, json);
  }
}
