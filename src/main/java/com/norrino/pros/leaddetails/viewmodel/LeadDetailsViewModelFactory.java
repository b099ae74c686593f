/*
 * Builds LeadDetailsViewModel objects from 22 dependency providers. create wraps the providers in
 * a factory without resolving any of them. Each get() then resolves 21 of them, passes the
 * UserPermissionManager provider through unresolved, and hands everything to newInstance, which
 * calls the view model's constructor. newInstance can also be called directly with objects already
 * in hand. The parameter order is the same in the constructor, create, get and newInstance, so a
 * new dependency has to be added to all four and to the field list in the same position.
 */
package com.norrino.pros.leaddetails.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.calendar.EventCreator;
import com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo;
import com.norrino.pros.contactsmanager.LeadContactExporter;
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase;
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyManager;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.notification.localpush.LocalPushNotificationManager;
import com.norrino.pros.opportunityleads.OpportunityLeadManager;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;
import com.norrino.pros.utilities.LeadCaller;
import com.norrino.sharedcomponents.QuickMessageUseCase;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LeadDetailsViewModelFactory implements Factory<LeadDetailsViewModel> {
  /**
   * Providers are stored here, not resolved. Whether a get() call receives a new object or a
   * shared one depends on how each binding is scoped elsewhere, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<ReviewsManager> reviewsManagerProvider;

  private final Provider<OpportunityLeadManager> oppLeadManagerProvider;

  /**
   * Field names follow newInstance's parameter names rather than the types, so
   * contactsManagerProvider yields a LeadContactExporter and dateUtilityProvider yields a
   * DateFormatter.
   */
  private final Provider<LeadContactExporter> contactsManagerProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<GeoLocatorHelper> geoLocatorHelperProvider;

  /**
   * Carries the a_2 type under the name staticMapBuilderProvider, and get() passes its object as
   * the thirteenth argument.
   */
  private final Provider<com.mapbox.api.staticmap.v1.b.a_2> staticMapBuilderProvider;

  private final Provider<EventCreator> eventCreatorProvider;

  private final Provider<LeadCaller> leadCallerProvider;

  private final Provider<LocalPushNotificationManager> localPushNotificationManagerProvider;

  /**
   * In the same way, this provider yields a QuickMessageUseCase despite its name.
   */
  private final Provider<QuickMessageUseCase> shouldShowSendQuickMessageViewProvider;

  private final Provider<LeadsConnectedNumbersRepo> connectedNumbersRepoProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ProLeadQualitySurveyManager> proLeadQualitySurveyManagerProvider;

  /**
   * This is the only provider that get() does not call. It is passed on as is, so the view model
   * decides when, and how often, to obtain a UserPermissionManager.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  /**
   * Last in every parameter list, so appending a new dependency after it leaves all existing
   * positions unchanged in all four places.
   */
  private final Provider<AutoDismissNotificationUseCase> autoDismissNotificationUseCaseProvider;

  /**
   * Private, so instances come only from create. It only copies references: no dependency is
   * resolved here, and no provider is checked for null.
   */
  private LeadDetailsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ReviewsManager> reviewsManagerProvider,
      Provider<OpportunityLeadManager> oppLeadManagerProvider,
      Provider<LeadContactExporter> contactsManagerProvider,
      Provider<DateFormatter> dateUtilityProvider, Provider<GeoLocatorHelper> geoLocatorHelperProvider,
      Provider<com.mapbox.api.staticmap.v1.b.a_2> staticMapBuilderProvider,
      Provider<EventCreator> eventCreatorProvider,
      Provider<LeadCaller> leadCallerProvider,
      Provider<LocalPushNotificationManager> localPushNotificationManagerProvider,
      Provider<QuickMessageUseCase> shouldShowSendQuickMessageViewProvider,
      Provider<LeadsConnectedNumbersRepo> connectedNumbersRepoProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ProLeadQualitySurveyManager> proLeadQualitySurveyManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AutoDismissNotificationUseCase> autoDismissNotificationUseCaseProvider) {
    // The fields are final, so a factory keeps these providers for its whole life, and every view
    // model it builds draws from the same set.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.reviewsManagerProvider = reviewsManagerProvider;
    this.oppLeadManagerProvider = oppLeadManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.geoLocatorHelperProvider = geoLocatorHelperProvider;
    this.staticMapBuilderProvider = staticMapBuilderProvider;
    this.eventCreatorProvider = eventCreatorProvider;
    this.leadCallerProvider = leadCallerProvider;
    this.localPushNotificationManagerProvider = localPushNotificationManagerProvider;
    this.shouldShowSendQuickMessageViewProvider = shouldShowSendQuickMessageViewProvider;
    this.connectedNumbersRepoProvider = connectedNumbersRepoProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.proLeadQualitySurveyManagerProvider = proLeadQualitySurveyManagerProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.autoDismissNotificationUseCaseProvider = autoDismissNotificationUseCaseProvider;
  }

  @Override
  public LeadDetailsViewModel get() {
    // Creates a new view model on each call. Java evaluates arguments left to right, so the
    // providers are resolved in parameter order, starting with savedStateHandleProvider. If one of
    // them throws, the later ones are not resolved and no view model is built. The
    // permission-manager argument is the provider itself, which fits newInstance's
    // javax.inject.Provider parameter only because dagger.internal.Provider is a
    // javax.inject.Provider.
    return newInstance(savedStateHandleProvider.get(), schedulerProvider.get(), resourceProvider.get(), dispatcherProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), leadDetailsManagerProvider.get(), reviewsManagerProvider.get(), oppLeadManagerProvider.get(), contactsManagerProvider.get(), dateUtilityProvider.get(), geoLocatorHelperProvider.get(), staticMapBuilderProvider.get(), eventCreatorProvider.get(), leadCallerProvider.get(), localPushNotificationManagerProvider.get(), shouldShowSendQuickMessageViewProvider.get(), connectedNumbersRepoProvider.get(), analyticsInterfaceProvider.get(), proLeadQualitySurveyManagerProvider.get(), userPermissionManagerProvider, autoDismissNotificationUseCaseProvider.get());
  }

  /**
   * Static entry point for the component wiring. It neither resolves nor validates the providers,
   * so a failing binding shows up only at the first get().
   */
  public static LeadDetailsViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ReviewsManager> reviewsManagerProvider,
      Provider<OpportunityLeadManager> oppLeadManagerProvider,
      Provider<LeadContactExporter> contactsManagerProvider,
      Provider<DateFormatter> dateUtilityProvider, Provider<GeoLocatorHelper> geoLocatorHelperProvider,
      Provider<com.mapbox.api.staticmap.v1.b.a_2> staticMapBuilderProvider,
      Provider<EventCreator> eventCreatorProvider,
      Provider<LeadCaller> leadCallerProvider,
      Provider<LocalPushNotificationManager> localPushNotificationManagerProvider,
      Provider<QuickMessageUseCase> shouldShowSendQuickMessageViewProvider,
      Provider<LeadsConnectedNumbersRepo> connectedNumbersRepoProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ProLeadQualitySurveyManager> proLeadQualitySurveyManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AutoDismissNotificationUseCase> autoDismissNotificationUseCaseProvider) {
    return new LeadDetailsViewModelFactory(savedStateHandleProvider, schedulerProvider, resourceProvider, dispatcherProvider, spInfoManagerProvider, spInfoRepositoryProvider, leadDetailsManagerProvider, reviewsManagerProvider, oppLeadManagerProvider, contactsManagerProvider, dateUtilityProvider, geoLocatorHelperProvider, staticMapBuilderProvider, eventCreatorProvider, leadCallerProvider, localPushNotificationManagerProvider, shouldShowSendQuickMessageViewProvider, connectedNumbersRepoProvider, analyticsInterfaceProvider, proLeadQualitySurveyManagerProvider, userPermissionManagerProvider, autoDismissNotificationUseCaseProvider);
  }

  /**
   * Skips the providers and constructs the view model from concrete objects, except the permission
   * manager, which stays a provider. A caller can use it to build a view model without any Dagger
   * component.
   */
  public static LeadDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      SchedulerProvider schedulerProvider, ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider, SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, LeadDetailsManager leadDetailsManager,
      ReviewsManager reviewsManager, OpportunityLeadManager oppLeadManager,
      LeadContactExporter contactsManager, DateFormatter dateUtility,
      GeoLocatorHelper geoLocatorHelper, com.mapbox.api.staticmap.v1.b.a_2 staticMapBuilder,
      EventCreator eventCreator, LeadCaller leadCaller,
      LocalPushNotificationManager localPushNotificationManager,
      QuickMessageUseCase shouldShowSendQuickMessageView,
      LeadsConnectedNumbersRepo connectedNumbersRepo, AnalyticsInterface analyticsInterface,
      ProLeadQualitySurveyManager proLeadQualitySurveyManager,
      javax.inject.Provider<UserPermissionManager> userPermissionManager,
      AutoDismissNotificationUseCase autoDismissNotificationUseCase) {
    // Arguments go by position, so this list has to follow the order of LeadDetailsViewModel's
    // constructor.
    return new LeadDetailsViewModel(savedStateHandle, schedulerProvider, resourceProvider, dispatcherProvider, spInfoManager, spInfoRepository, leadDetailsManager, reviewsManager, oppLeadManager, contactsManager, dateUtility, geoLocatorHelper, staticMapBuilder, eventCreator, leadCaller, localPushNotificationManager, shouldShowSendQuickMessageView, connectedNumbersRepo, analyticsInterface, proLeadQualitySurveyManager, userPermissionManager, autoDismissNotificationUseCase);
  }
}
