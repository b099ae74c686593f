/*
 * Builds OpportunityCenterViewModel from eleven dependency suppliers. create() stores them in a
 * new factory. get() reads each supplier once, in constructor order, and passes the eleven results
 * to newInstance(), which calls the view model constructor directly. No instance is cached, so
 * each get() yields a new view model with freshly requested dependencies.
 */
package com.norrino.pros.opportunitycenter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.database.LeadMetadataDao;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.enrollment.online.EnrollmentEligibility;
import com.norrino.pros.opportunityleads.OpportunityIntentReader;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.OpportunityLeadHelper;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.w;

@Instrumented
@e
@dagger.internal.v
@w
public final class OpportunityCenterViewModelFactory implements h<OpportunityCenterViewModel> {
  /**
   * Each field supplies the type in its angle brackets. For example, oppLeadLauncherProvider
   * yields an OpportunityIntentReader and consumerNameRedactorProvider an OpportunityLeadHelper.
   */
  private final s<DispatcherProvider> dispatcherProvider;

  private final s<OppCenterManager> oppCenterManagerProvider;

  private final s<ResourceProvider> resourceProvider;

  private final s<LeadMetadataDao> oppLeadMetadataDaoProvider;

  private final s<OpportunityIntentReader> oppLeadLauncherProvider;

  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<SpInfoManager> spInfoManagerProvider;

  private final s<SpInfoRepository> spInfoRepositoryProvider;

  private final s<EnrollmentEligibility> onlineEnrollManagerProvider;

  /**
   * dataStoreProvider yields a PreferenceStore, the tenth constructor argument.
   */
  private final s<PreferenceStore> dataStoreProvider;

  private final s<OpportunityLeadHelper> consumerNameRedactorProvider;

  /**
   * Private; create() is the only entry. All eleven suppliers are stored as given, without null
   * checks.
   */
  private OpportunityCenterViewModelFactory(s<DispatcherProvider> dispatcherProvider,
      s<OppCenterManager> oppCenterManagerProvider,
      s<ResourceProvider> resourceProvider,
      s<LeadMetadataDao> oppLeadMetadataDaoProvider,
      s<OpportunityIntentReader> oppLeadLauncherProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<SpInfoManager> spInfoManagerProvider,
      s<SpInfoRepository> spInfoRepositoryProvider,
      s<EnrollmentEligibility> onlineEnrollManagerProvider,
      s<PreferenceStore> dataStoreProvider,
      s<OpportunityLeadHelper> consumerNameRedactorProvider) {
    // Assignments only; no supplier is read until get().
    this.dispatcherProvider = dispatcherProvider;
    this.oppCenterManagerProvider = oppCenterManagerProvider;
    this.resourceProvider = resourceProvider;
    this.oppLeadMetadataDaoProvider = oppLeadMetadataDaoProvider;
    this.oppLeadLauncherProvider = oppLeadLauncherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.onlineEnrollManagerProvider = onlineEnrollManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.consumerNameRedactorProvider = consumerNameRedactorProvider;
  }

  @Override
  public OpportunityCenterViewModel get() {
    // Eleven supplier reads per view model, left to right: dispatcher, manager, resources, dao,
    // intent reader, analytics, SpInfoManager, SpInfoRepository, EnrollmentEligibility,
    // PreferenceStore, OpportunityLeadHelper. A throwing supplier aborts before the constructor
    // runs.
    return newInstance(dispatcherProvider.get(), oppCenterManagerProvider.get(), resourceProvider.get(), oppLeadMetadataDaoProvider.get(), oppLeadLauncherProvider.get(), analyticsInterfaceProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), onlineEnrollManagerProvider.get(), dataStoreProvider.get(), consumerNameRedactorProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the key-set provider's shared instance; the
   * parameter order is the same as the constructor's.
   */
  public static OpportunityCenterViewModelFactory create(
      s<DispatcherProvider> dispatcherProvider,
      s<OppCenterManager> oppCenterManagerProvider,
      s<ResourceProvider> resourceProvider,
      s<LeadMetadataDao> oppLeadMetadataDaoProvider,
      s<OpportunityIntentReader> oppLeadLauncherProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<SpInfoManager> spInfoManagerProvider,
      s<SpInfoRepository> spInfoRepositoryProvider,
      s<EnrollmentEligibility> onlineEnrollManagerProvider,
      s<PreferenceStore> dataStoreProvider,
      s<OpportunityLeadHelper> consumerNameRedactorProvider) {
    return new OpportunityCenterViewModelFactory(dispatcherProvider, oppCenterManagerProvider, resourceProvider, oppLeadMetadataDaoProvider, oppLeadLauncherProvider, analyticsInterfaceProvider, spInfoManagerProvider, spInfoRepositoryProvider, onlineEnrollManagerProvider, dataStoreProvider, consumerNameRedactorProvider);
  }

  /**
   * Usable without suppliers, by callers that already hold all eleven objects. Argument positions
   * must match OpportunityCenterViewModel's constructor, since they are passed straight through.
   */
  public static OpportunityCenterViewModel newInstance(DispatcherProvider dispatcherProvider,
      OppCenterManager oppCenterManager, ResourceProvider resourceProvider,
      LeadMetadataDao oppLeadMetadataDao, OpportunityIntentReader oppLeadLauncher,
      AnalyticsInterface analyticsInterface, SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, EnrollmentEligibility onlineEnrollManager,
      PreferenceStore dataStore, OpportunityLeadHelper consumerNameRedactor) {
    return new OpportunityCenterViewModel(dispatcherProvider, oppCenterManager, resourceProvider, oppLeadMetadataDao, oppLeadLauncher, analyticsInterface, spInfoManager, spInfoRepository, onlineEnrollManager, dataStore, consumerNameRedactor);
  }
}
