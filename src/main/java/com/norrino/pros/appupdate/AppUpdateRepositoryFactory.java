/*
 * Builds AppUpdateRepository from four providers: a PreferenceStore, a SplitRepository, a
 * DateFormatter and an SpInfoManager. create captures the providers without calling them. Each get
 * resolves all four and passes them to newInstance, which calls the repository constructor, so
 * every get yields a new repository.
 */
package com.norrino.pros.appupdate;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class AppUpdateRepositoryFactory implements Factory<AppUpdateRepository> {
  /**
   * Providers are stored as given with no null check, so a null provider only fails when get calls
   * it.
   */
  private final Provider<PreferenceStore> dataStoreInterfaceProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private AppUpdateRepositoryFactory(Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    this.dataStoreInterfaceProvider = dataStoreInterfaceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public AppUpdateRepository get() {
    // Argument order is PreferenceStore, SplitRepository, DateFormatter, SpInfoManager, matching
    // newInstance; the four types are distinct, so a misordered call would not compile.
    return newInstance(dataStoreInterfaceProvider.get(), splitRepositoryProvider.get(), dateUtilityProvider.get(), spInfoManagerProvider.get());
  }

  public static AppUpdateRepositoryFactory create(
      Provider<PreferenceStore> dataStoreInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    return new AppUpdateRepositoryFactory(dataStoreInterfaceProvider, splitRepositoryProvider, dateUtilityProvider, spInfoManagerProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the four dependencies.
   */
  public static AppUpdateRepository newInstance(PreferenceStore dataStoreInterface,
      SplitRepository splitRepository, DateFormatter dateUtility, SpInfoManager spInfoManager) {
    return new AppUpdateRepository(dataStoreInterface, splitRepository, dateUtility, spInfoManager);
  }
}
