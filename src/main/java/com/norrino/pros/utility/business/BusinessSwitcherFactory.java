/*
 * Builds BusinessSwitcher objects for dependency injection from twelve collaborators: repositories
 * and managers for zip prompts, SP info, leads, split, automated messages, preferences, Sprig,
 * messaging auth and user attributes. create stores one provider for each collaborator. Every get
 * call resolves all twelve in a fixed order and passes them by position to the static
 * provideBusinessSwitcher, which calls the BusinessSwitcher constructor. Nothing is cached here.
 * The twelve-item order is written out the same way in the constructor, create, get,
 * provideBusinessSwitcher and the BusinessSwitcher constructor, and all five must change together.
 */
package com.norrino.pros.utility.business;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.opportunityleads.manager.ZipPromptRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.sprig.SprigManager;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository;
import com.norrino.sharedcomponents.split.SplitManager;
import com.norrino.sharedcomponents.split.SplitRepository;
import com.belnomex.angipropreferences.permissions.UserAttributeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusinessSwitcherFactory implements Factory<BusinessSwitcher> {
  /**
   * Each of the twelve fields is set once in the constructor and never changed. The factory only
   * ever reads them inside get.
   */
  private final Provider<ZipPromptRepository> zipPromptRepositoryProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<SplitManager> splitManagerProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<AutomatedMessageRepository> automatedMessageRepoProvider;

  /**
   * Named dataStoreProvider, but it supplies a PreferenceStore, which is the type passed on to
   * BusinessSwitcher.
   */
  private final Provider<PreferenceStore> dataStoreProvider;

  /**
   * Supplies the same SprigManager type that SprigWrapperFactory produces, so this provider can be
   * backed by that factory.
   */
  private final Provider<SprigManager> sprigWrapperProvider;

  /**
   * Supplies a MessagingAuthObserver. The leads prefix in the name appears only in this field and
   * in the matching parameter.
   */
  private final Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider;

  /**
   * Named as a permissions repository, but it supplies a UserAttributeService.
   */
  private final Provider<UserAttributeService> permissionsRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to get an instance. All twelve parameter
   * types differ, so putting two arguments in the wrong order anywhere in this chain fails to
   * compile unless one of the types can be assigned to the other.
   */
  private BusinessSwitcherFactory(Provider<ZipPromptRepository> zipPromptRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SplitManager> splitManagerProvider, Provider<SplitRepository> splitRepositoryProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<PreferenceStore> dataStoreProvider, Provider<SprigManager> sprigWrapperProvider,
      Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider,
      Provider<UserAttributeService> permissionsRepositoryProvider) {
    this.zipPromptRepositoryProvider = zipPromptRepositoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.splitManagerProvider = splitManagerProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.automatedMessageRepoProvider = automatedMessageRepoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sprigWrapperProvider = sprigWrapperProvider;
    this.leadsMessagingAuthObserverProvider = leadsMessagingAuthObserverProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
  }

  @Override
  public BusinessSwitcher get() {
    // The providers are called in declaration order, from zipPromptRepositoryProvider to
    // permissionsRepositoryProvider, so any dependency they build is created in that order. If one
    // of them throws, the providers after it are not called and no BusinessSwitcher is built.
    return provideBusinessSwitcher(zipPromptRepositoryProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), alRepositoryProvider.get(), leadDetailsManagerProvider.get(), splitManagerProvider.get(), splitRepositoryProvider.get(), automatedMessageRepoProvider.get(), dataStoreProvider.get(), sprigWrapperProvider.get(), leadsMessagingAuthObserverProvider.get(), permissionsRepositoryProvider.get());
  }

  /**
   * Stores the twelve providers as given. Nothing is resolved until get is called, so a provider
   * whose value is not ready yet can still be passed here.
   */
  public static BusinessSwitcherFactory create(
      Provider<ZipPromptRepository> zipPromptRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SplitManager> splitManagerProvider, Provider<SplitRepository> splitRepositoryProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<PreferenceStore> dataStoreProvider, Provider<SprigManager> sprigWrapperProvider,
      Provider<MessagingAuthObserver> leadsMessagingAuthObserverProvider,
      Provider<UserAttributeService> permissionsRepositoryProvider) {
    return new BusinessSwitcherFactory(zipPromptRepositoryProvider, spInfoManagerProvider, spInfoRepositoryProvider, alRepositoryProvider, leadDetailsManagerProvider, splitManagerProvider, splitRepositoryProvider, automatedMessageRepoProvider, dataStoreProvider, sprigWrapperProvider, leadsMessagingAuthObserverProvider, permissionsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all twelve values build a BusinessSwitcher without going
   * through the providers. Each parameter goes to the constructor in the same position.
   */
  public static BusinessSwitcher provideBusinessSwitcher(ZipPromptRepository zipPromptRepository,
      SpInfoManager spInfoManager, SpInfoRepository spInfoRepository, AlRepository alRepository,
      LeadDetailsManager leadDetailsManager, SplitManager splitManager,
      SplitRepository splitRepository, AutomatedMessageRepository automatedMessageRepo,
      PreferenceStore dataStore, SprigManager sprigWrapper,
      MessagingAuthObserver leadsMessagingAuthObserver, UserAttributeService permissionsRepository) {
    return new BusinessSwitcher(zipPromptRepository, spInfoManager, spInfoRepository, alRepository, leadDetailsManager, splitManager, splitRepository, automatedMessageRepo, dataStore, sprigWrapper, leadsMessagingAuthObserver, permissionsRepository);
  }
}
