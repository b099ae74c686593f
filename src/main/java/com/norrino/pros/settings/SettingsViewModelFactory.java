/*
 * Builds SettingsManager objects from four providers. create stores them, get resolves each one,
 * and newInstance passes the values to the SettingsManager constructor. All four dependencies are
 * fetched on every get, in the order SpInfoManager, ReviewsManager, PreferenceStore, scheduler.
 * Each call therefore yields a new manager over whatever instances the providers return at that
 * moment.
 */
package com.norrino.pros.settings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.l;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModelFactory implements Factory<SettingsManager> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<ReviewsManager> reviewsManagerProvider;

  /**
   * Source of the PreferenceStore that newInstance receives as its dataStore argument.
   */
  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private SettingsViewModelFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ReviewsManager> reviewsManagerProvider,
      Provider<PreferenceStore> dataStoreProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.reviewsManagerProvider = reviewsManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettingsManager get() {
    // Resolution order matches the constructor's parameter order. If a provider throws, the later
    // ones are not called and no manager is built.
    return newInstance(spInfoManagerProvider.get(), reviewsManagerProvider.get(), dataStoreProvider.get(), schedulerProvider.get());
  }

  public static SettingsViewModelFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ReviewsManager> reviewsManagerProvider, Provider<PreferenceStore> dataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SettingsViewModelFactory(spInfoManagerProvider, reviewsManagerProvider, dataStoreProvider, schedulerProvider);
  }

  /**
   * Lets callers that hold ready instances build a manager without any providers.
   */
  public static SettingsManager newInstance(SpInfoManager spInfoManager,
      ReviewsManager reviewsManager, @l PreferenceStore dataStore,
      SchedulerProvider schedulerProvider) {
    return new SettingsManager(spInfoManager, reviewsManager, dataStore, schedulerProvider);
  }
}
