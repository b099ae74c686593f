/*
 * Dagger factory for LeadsViewModel, whose constructor takes fifteen dependencies. create stores
 * one provider per dependency, and get resolves every provider at call time and passes the values
 * to newInstance. newInstance calls the LeadsViewModel constructor with the arguments in the same
 * order. No scope is given, so each get call builds a new view model and calls every provider
 * again.
 */
package com.norrino.pros.leads.pipeline;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.apprating.RateThisAppRepository;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.leads.pipeline.datasource.PipelineLeadPagerFactory;
import com.norrino.pros.leadsmanager.LeadsManager;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.notification.NotificationRepository;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.updateleadnotification.UpdateLeadNotificationFlowManager;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeadsViewModelFactory implements Factory<LeadsViewModel> {
  /**
   * Asked for a handle on each get call, like every other provider here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LeadsManager> leadsManagerProvider;

  /**
   * Despite its name, this field is a Provider of ResourceProvider; its get returns the
   * ResourceProvider object that goes to the view model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  /**
   * The field name mentions a paging source creator, but the provider yields a
   * PipelineLeadPagerFactory.
   */
  private final Provider<PipelineLeadPagerFactory> pipelineLeadPagingSourceCreatorProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<UpdateLeadNotificationFlowManager> updateLeadNotificationFlowManagerProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RateThisAppRepository> rateThisAppRepositoryProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  /**
   * A Provider of DispatcherProvider, so its get returns the DispatcherProvider object itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * Private, so instances come only from create, which passes the providers through in the same
   * order.
   */
  private LeadsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LeadsManager> leadsManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<PipelineLeadPagerFactory> pipelineLeadPagingSourceCreatorProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<UpdateLeadNotificationFlowManager> updateLeadNotificationFlowManagerProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RateThisAppRepository> rateThisAppRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.leadsManagerProvider = leadsManagerProvider;
    this.resourceProvider = resourceProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.pipelineLeadPagingSourceCreatorProvider = pipelineLeadPagingSourceCreatorProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.updateLeadNotificationFlowManagerProvider = updateLeadNotificationFlowManagerProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.rateThisAppRepositoryProvider = rateThisAppRepositoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  @Override
  public LeadsViewModel get() {
    // Every provider is resolved here, from left to right, before the constructor runs. If any
    // provider throws, no view model is built. All fifteen parameter types differ, so putting the
    // arguments in the wrong order fails to compile instead of silently swapping values.
    return newInstance(savedStateHandleProvider.get(), leadsManagerProvider.get(), resourceProvider.get(), leadDetailsManagerProvider.get(), pushNotificationManagerProvider.get(), pipelineLeadPagingSourceCreatorProvider.get(), dateUtilityProvider.get(), analyticsInterfaceProvider.get(), updateLeadNotificationFlowManagerProvider.get(), alRepositoryProvider.get(), notificationRepositoryProvider.get(), rateThisAppRepositoryProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get(), splitRepositoryProvider.get());
  }

  public static LeadsViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LeadsManager> leadsManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<PipelineLeadPagerFactory> pipelineLeadPagingSourceCreatorProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<UpdateLeadNotificationFlowManager> updateLeadNotificationFlowManagerProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RateThisAppRepository> rateThisAppRepositoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    // A new LeadsViewModel dependency has to be added at the same position in the fields, the
    // constructor, create, get and newInstance.
    return new LeadsViewModelFactory(savedStateHandleProvider, leadsManagerProvider, resourceProvider, leadDetailsManagerProvider, pushNotificationManagerProvider, pipelineLeadPagingSourceCreatorProvider, dateUtilityProvider, analyticsInterfaceProvider, updateLeadNotificationFlowManagerProvider, alRepositoryProvider, notificationRepositoryProvider, rateThisAppRepositoryProvider, spInfoManagerProvider, dispatcherProvider, splitRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the values can build the view model without providers.
   * The parameter named alRepositoryProvider takes an AlRepository value, not a provider.
   */
  public static LeadsViewModel newInstance(SavedStateHandle savedStateHandle, LeadsManager leadsManager,
      ResourceProvider resourceProvider, LeadDetailsManager leadDetailsManager,
      PushNotificationManager pushNotificationManager,
      PipelineLeadPagerFactory pipelineLeadPagingSourceCreator, DateFormatter dateUtility,
      AnalyticsInterface analyticsInterface,
      UpdateLeadNotificationFlowManager updateLeadNotificationFlowManager,
      AlRepository alRepositoryProvider, NotificationRepository notificationRepository,
      RateThisAppRepository rateThisAppRepository, SpInfoManager spInfoManager,
      DispatcherProvider dispatcherProvider, SplitRepository splitRepository) {
    // Passes the arguments straight through; this method checks none of them for null.
    return new LeadsViewModel(savedStateHandle, leadsManager, resourceProvider, leadDetailsManager, pushNotificationManager, pipelineLeadPagingSourceCreator, dateUtility, analyticsInterface, updateLeadNotificationFlowManager, alRepositoryProvider, notificationRepository, rateThisAppRepository, spInfoManager, dispatcherProvider, splitRepository);
  }
}
