/*
 * Builds LeadDetailsNewViewModel instances for Dagger from seventeen providers. create wraps the
 * providers in a factory. Each get call resolves sixteen of them in argument order and hands the
 * results to newInstance, together with the unresolved user permission provider. newInstance then
 * calls the view model constructor, and it can also be called directly with ready instances,
 * skipping the providers. The only state is the final provider fields, so one factory can serve
 * any number of get calls, and each call returns a new view model.
 */
package com.norrino.pros.leaddetails.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.mapbox.api.staticmap.v1.b;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.calendar.CalendarEventCreator;
import com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo;
import com.norrino.pros.contactsmanager.LeadContactExporter;
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.opportunityleads.OpportunityLeadManager;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;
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
public final class LeadDetailsNewViewModelFactory implements Factory<LeadDetailsNewViewModel> {
    /**
     * Fields are declared in a different order from the constructor parameters, and only the
     * parameter order matters, because it must line up with create and with the view model
     * constructor that newInstance calls. Each field is assigned once, in the constructor.
     */
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;
    private final Provider<AutoDismissNotificationUseCase> autoDismissNotificationUseCaseProvider;
    private final Provider<b.a_2> staticMapBuilderProvider;
    private final Provider<CalendarEventCreator> eventCreatorProvider;
    private final Provider<LeadsConnectedNumbersRepo> connectedNumbersRepoProvider;
    private final Provider<DateFormatter> dateUtilityProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<GeoLocatorHelper> geoLocatorHelperProvider;
    private final Provider<LeadDetailsManager> leadDetailsManagerProvider;
    private final Provider<OpportunityLeadManager> oppLeadManagerProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<LeadContactExporter> contactsManagerProvider;
    private final Provider<ReviewsManager> reviewsManagerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<SpInfoManager> spInfoManagerProvider;
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;
    private final Provider<UserPermissionManager> userPermissionManagerProvider;

    /**
     * Private, so create is the only way to get a factory. Each provider is stored as given, so a
     * null provider is noticed only when get calls it, except the user permission one, which get
     * passes on without calling.
     */
    private LeadDetailsNewViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<LeadDetailsManager> leadDetailsManagerProvider, Provider<OpportunityLeadManager> oppLeadManagerProvider, Provider<DateFormatter> dateUtilityProvider, Provider<GeoLocatorHelper> geoLocatorHelperProvider, Provider<b.a_2> staticMapBuilderProvider, Provider<LeadsConnectedNumbersRepo> connectedNumbersRepoProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<UserPermissionManager> userPermissionManagerProvider, Provider<AutoDismissNotificationUseCase> autoDismissNotificationUseCaseProvider, Provider<SpInfoManager> spInfoManagerProvider, Provider<LeadContactExporter> contactsManagerProvider, Provider<CalendarEventCreator> eventCreatorProvider, Provider<ReviewsManager> reviewsManagerProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.resourceProvider = resourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
        this.leadDetailsManagerProvider = leadDetailsManagerProvider;
        this.oppLeadManagerProvider = oppLeadManagerProvider;
        this.dateUtilityProvider = dateUtilityProvider;
        this.geoLocatorHelperProvider = geoLocatorHelperProvider;
        this.staticMapBuilderProvider = staticMapBuilderProvider;
        this.connectedNumbersRepoProvider = connectedNumbersRepoProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.userPermissionManagerProvider = userPermissionManagerProvider;
        this.autoDismissNotificationUseCaseProvider = autoDismissNotificationUseCaseProvider;
        this.spInfoManagerProvider = spInfoManagerProvider;
        this.contactsManagerProvider = contactsManagerProvider;
        this.eventCreatorProvider = eventCreatorProvider;
        this.reviewsManagerProvider = reviewsManagerProvider;
    }

    /**
     * Parameters follow the view model constructor's order. Every parameter has a distinct type,
     * including the Provider type arguments, so putting two of them in the wrong order fails to
     * compile instead of silently swapping dependencies.
     */
    public static LeadDetailsNewViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<LeadDetailsManager> leadDetailsManagerProvider, Provider<OpportunityLeadManager> oppLeadManagerProvider, Provider<DateFormatter> dateUtilityProvider, Provider<GeoLocatorHelper> geoLocatorHelperProvider, Provider<b.a_2> staticMapBuilderProvider, Provider<LeadsConnectedNumbersRepo> connectedNumbersRepoProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<UserPermissionManager> userPermissionManagerProvider, Provider<AutoDismissNotificationUseCase> autoDismissNotificationUseCaseProvider, Provider<SpInfoManager> spInfoManagerProvider, Provider<LeadContactExporter> contactsManagerProvider, Provider<CalendarEventCreator> eventCreatorProvider, Provider<ReviewsManager> reviewsManagerProvider) {
        return new LeadDetailsNewViewModelFactory(savedStateHandleProvider, resourceProvider, dispatcherProvider, spInfoRepositoryProvider, leadDetailsManagerProvider, oppLeadManagerProvider, dateUtilityProvider, geoLocatorHelperProvider, staticMapBuilderProvider, connectedNumbersRepoProvider, analyticsInterfaceProvider, userPermissionManagerProvider, autoDismissNotificationUseCaseProvider, spInfoManagerProvider, contactsManagerProvider, eventCreatorProvider, reviewsManagerProvider);
    }

    /**
     * Takes resolved instances for every dependency except the user permission manager. That one
     * arrives as a javax.inject.Provider, so the view model receives the provider itself and
     * decides when, or whether, to call get on it. The b.a_2 argument is passed through unchanged
     * like the rest.
     */
    public static LeadDetailsNewViewModel newInstance(SavedStateHandle savedStateHandle, ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider, SpInfoRepository spInfoRepository, LeadDetailsManager leadDetailsManager, OpportunityLeadManager oppLeadManager, DateFormatter dateUtility, GeoLocatorHelper geoLocatorHelper, b.a_2 staticMapBuilder, LeadsConnectedNumbersRepo connectedNumbersRepo, AnalyticsInterface analyticsInterface, javax.inject.Provider<UserPermissionManager> userPermissionManager, AutoDismissNotificationUseCase autoDismissNotificationUseCase, SpInfoManager spInfoManager, LeadContactExporter contactsManager, CalendarEventCreator eventCreator, ReviewsManager reviewsManager) {
        return new LeadDetailsNewViewModel(savedStateHandle, resourceProvider, dispatcherProvider, spInfoRepository, leadDetailsManager, oppLeadManager, dateUtility, geoLocatorHelper, staticMapBuilder, connectedNumbersRepo, analyticsInterface, userPermissionManager, autoDismissNotificationUseCase, spInfoManager, contactsManager, eventCreator, reviewsManager);
    }

    /**
     * Java evaluates the arguments left to right, so if one provider throws, the providers after
     * it are never called and no view model is built. Whether two view models share a resolved
     * dependency depends on how each provider given to create is scoped. The field is accepted
     * where javax.inject.Provider is expected, which compiles only because the dagger.internal
     * Provider type is a javax.inject.Provider.
     */
    @Override // javax.inject.Provider
    public LeadDetailsNewViewModel get() {
        // The user permission manager is handed over as a provider, not as an instance.
        return newInstance(this.savedStateHandleProvider.get(), this.resourceProvider.get(), this.dispatcherProvider.get(), this.spInfoRepositoryProvider.get(), this.leadDetailsManagerProvider.get(), this.oppLeadManagerProvider.get(), this.dateUtilityProvider.get(), this.geoLocatorHelperProvider.get(), this.staticMapBuilderProvider.get(), this.connectedNumbersRepoProvider.get(), this.analyticsInterfaceProvider.get(), this.userPermissionManagerProvider, this.autoDismissNotificationUseCaseProvider.get(), this.spInfoManagerProvider.get(), this.contactsManagerProvider.get(), this.eventCreatorProvider.get(), this.reviewsManagerProvider.get());
    }
}
