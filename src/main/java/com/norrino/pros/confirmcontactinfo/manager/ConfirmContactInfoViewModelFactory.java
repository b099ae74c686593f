/*
 * Builds ContactInfoPromptManager instances for Dagger. create wraps three providers, and each
 * get() call reads a value from each provider and passes them to newInstance, which calls the
 * manager's constructor. The scope is recorded only as singleton metadata: get() itself caches
 * nothing and builds a new manager on every call.
 */
package com.norrino.pros.confirmcontactinfo.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.NotNull;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfirmContactInfoViewModelFactory implements Factory<ContactInfoPromptManager> {
  private final Provider<PreferenceStore> dataStoreProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private ConfirmContactInfoViewModelFactory(Provider<PreferenceStore> dataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public ContactInfoPromptManager get() {
    // Providers are read in constructor-argument order: preference store, scheduler provider, then
    // SpInfoManager. If one of them throws, no manager is built.
    return newInstance(dataStoreProvider.get(), schedulerProvider.get(), spInfoManagerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory. It stores the
   * providers and does not call them until get().
   */
  public static ConfirmContactInfoViewModelFactory create(Provider<PreferenceStore> dataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SpInfoManager> spInfoManagerProvider) {
    return new ConfirmContactInfoViewModelFactory(dataStoreProvider, schedulerProvider, spInfoManagerProvider);
  }

  public static ContactInfoPromptManager newInstance(@NotNull PreferenceStore dataStore,
      SchedulerProvider schedulerProvider, SpInfoManager spInfoManager) {
    return new ContactInfoPromptManager(dataStore, schedulerProvider, spInfoManager);
  }
}
