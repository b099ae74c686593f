/*
 * Creates AutoDismissNotificationUseCase objects from a SplitRepository and a PreferenceStore.
 * create stores the two providers, get reads each once, and newInstance passes the pair to the use
 * case constructor. Nothing is cached here, so each get builds a fresh use case.
 */
package com.norrino.pros.leaddetails;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v
@w("javax.inject.Singleton")
public final class AutoDismissNotificationUseCaseFactory implements Factory<AutoDismissNotificationUseCase> {
  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * The name refers to a data store interface, but the type is PreferenceStore. newInstance passes
   * this value as the constructor's second argument.
   */
  private final Provider<PreferenceStore> dataStoreInterfaceProvider;

  private AutoDismissNotificationUseCaseFactory(
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider) {
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
  }

  @Override
  public AutoDismissNotificationUseCase get() {
    return newInstance(splitRepositoryProvider.get(), dataStoreInterfaceProvider.get());
  }

  public static AutoDismissNotificationUseCaseFactory create(
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<PreferenceStore> dataStoreInterfaceProvider) {
    return new AutoDismissNotificationUseCaseFactory(splitRepositoryProvider, dataStoreInterfaceProvider);
  }

  public static AutoDismissNotificationUseCase newInstance(SplitRepository splitRepository,
      PreferenceStore dataStoreInterface) {
    return new AutoDismissNotificationUseCase(splitRepository, dataStoreInterface);
  }
}
