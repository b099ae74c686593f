/*
 * Builds PhotoProjectUseCase for Dagger from a SpInfoRepository provider and a PreferenceStore
 * provider. The private constructor only stores them, create is the entry point, and get resolves
 * both providers and forwards them to newInstance. The scope metadata names
 * javax.inject.Singleton, but get itself keeps no cache.
 */
package com.norrino.pros.profile.projects;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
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
public final class PhotoProjectUseCaseFactory implements Factory<PhotoProjectUseCase> {
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<PreferenceStore> dataStoreInterfaceProvider;

  private PhotoProjectUseCaseFactory(Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
  }

  /**
   * Every call resolves both providers and constructs a new use case. Any single-instance
   * behaviour implied by the Singleton scope must come from whatever holds this factory.
   */
  @Override
  public PhotoProjectUseCase get() {
    return newInstance(spInfoRepositoryProvider.get(), dataStoreInterfaceProvider.get());
  }

  public static PhotoProjectUseCaseFactory create(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider) {
    return new PhotoProjectUseCaseFactory(spInfoRepositoryProvider, dataStoreInterfaceProvider);
  }

  /**
   * The arguments go straight to the constructor in the same order: repository first, then
   * preference store.
   */
  public static PhotoProjectUseCase newInstance(SpInfoRepository spInfoRepository,
      PreferenceStore dataStoreInterface) {
    return new PhotoProjectUseCase(spInfoRepository, dataStoreInterface);
  }
}
