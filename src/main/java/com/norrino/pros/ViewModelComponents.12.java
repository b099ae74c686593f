/*
 * Supplies view models to Hilt through one component object that holds a Provider field for each
 * view model type and can also build two repositories on request. It is built from references to
 * the singleton and activity-retained components, and the dependencies it creates directly all
 * come from provider fields on the singleton component. The provider fields stay null until
 * initialize, initialize2 and initialize3 have all run. Between them these methods assign
 * SwitchingProvider instances with ids 0 to 74, and each instance receives the singleton
 * component, the activity-retained component and this component. The assisted factory map it
 * reports is empty.
 */
package com.norrino.pros;

import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.appupdate.AppUpdateViewModel;
import com.norrino.pros.banners.BannerViewModel;
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberViewModel;
import com.norrino.pros.connectednumbers.add.ConnectedNumbersBottomSheetViewModel;
import com.norrino.pros.connectednumbers.edit.EditConnectedNumbersViewModel;
import com.norrino.pros.connectednumbers.list.ConnectedNumbersViewModel;
import com.norrino.pros.creditreport.adjacenttaskselection.AdjacentTaskSelectionViewModel;
import com.norrino.pros.creditreport.creditrequest.CreditRequestViewModel;
import com.norrino.pros.creditreport.creditresult.CreditResultViewModel;
import com.norrino.pros.creditreport.creditselection.CreditReportSelectionViewModel;
import com.norrino.pros.findaccount.FindAccountViewModel;
import com.norrino.pros.findaccount.confirmation.FindAccountConfirmationViewModel;
import com.norrino.pros.home.HomeViewModel;
import com.norrino.pros.home.header.views.HomeHeaderViewModel;
import com.norrino.pros.home.help.HomeHelpViewModel;
import com.norrino.pros.home.newleads.HomeNewLeadsViewModel;
import com.norrino.pros.home.newopportunities.HomeNewOpportunitiesViewModel;
import com.norrino.pros.home.recommendations.HomeRecommendationsViewModel;
import com.norrino.pros.home.welcome.HomeWelcomeViewModel;
import com.norrino.pros.instantconnect.InstantConnectViewModel;
import com.norrino.pros.leaddetails.close.CloseLeadViewModel;
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModel;
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel;
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeViewModel;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewModel;
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailViewModel;
import com.norrino.pros.leads.datefilter.CustomDateFilterViewModel;
import com.norrino.pros.leads.filterandsort.FilterAndSortViewModel;
import com.norrino.pros.messaging.inbox.view.FragmentContainerViewModel;
import com.norrino.pros.messaging.v2.inbox.viewmodel.InboxViewModel;
import com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationViewModel;
import com.norrino.pros.migration.chooseemail.ChooseEmailMigrationViewModel;
import com.norrino.pros.opportunityleads.accepted.IcSdsAlreadyAcceptedViewModel;
import com.norrino.pros.profile.projects.editphoto.EditPhotoViewModel;
import com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentViewModel;
import com.norrino.pros.ratingsandreviews.importreview.importbusiness.GoogleBusinessListViewModel;
import com.norrino.pros.ratingsandreviews.importreview.importsuccess.ImportGoogleReviewsSuccessViewModel;
import com.norrino.pros.ratingsandreviews.importreview.reviewslist.GoogleReviewsListViewModel;
import com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr.CvrRequestReviewViewModel;
import com.norrino.pros.settings.about.AboutViewModel;
import com.norrino.pros.settings.accountinformation.AccountInformationViewModel;
import com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountViewModel;
import com.norrino.pros.settings.deleteaccount.success.DeleteAccountSuccessfulViewModel;
import com.norrino.pros.settings.help.HelpInterviewViewModel;
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubViewModel;
import com.norrino.pros.settings.notifications.contact.ContactAddNumberViewModel;
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentsViewModel;
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodsViewModel;
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingStatementViewModel;
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsRepository;
import com.norrino.pros.settings.team.addmember.AddTeamMemberViewModel;
import com.norrino.pros.settings.team.edit.EditTeamMemberViewModel;
import com.norrino.pros.survey.feedback.FeedbackViewModel;
import com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsViewModel;
import com.norrino.pros.tasksandgeos.view.allservices.AllServicesViewModel;
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapViewModel;
import com.norrino.pros.ui.addbusiness.view.addaddress.AddBusinessAddressViewModel;
import com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameViewModel;
import com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel;
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersRepository;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import java.util.Map;

@Instrumented
@DaggerGenerated
public final class ViewModelComponents {
  @Instrumented
  public static final class ViewModelComponentImpl extends HiltComponents.ViewModelComponentBase {
    /**
     * Parent component with application-wide scope. Every repository built in this class takes its
     * web services, dispatcher and info repository from provider fields on this object. It is also
     * passed to every SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent component for the activity-retained scope. It is stored only to be passed into each
     * SwitchingProvider, alongside the singleton component and this one.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Refers to this same object under a name that matches the other component fields. Every
     * SwitchingProvider receives it as its third constructor argument, so providers can call back
     * into this component, for example to reach the create methods below.
     */
    private final ViewModelComponentImpl viewModelCImpl = this;

    /**
     * The provider fields run in alphabetical order by view model name, and the initialize methods
     * give out ids in that same order. This field gets id 0, accountInformationViewModelProvider
     * gets 1, and so on. None of these fields is final, and each stays null until its initialize
     * method has run.
     */
    Provider<AboutViewModel> aboutViewModelProvider;

    Provider<AccountInformationViewModel> accountInformationViewModelProvider;

    Provider<AddBusinessAddressViewModel> addBusinessAddressViewModelProvider;

    Provider<AddBusinessCategoriesViewModel> addBusinessCategoriesViewModelProvider;

    Provider<AddBusinessNameViewModel> addBusinessNameViewModelProvider;

    Provider<AddEditReviewCommentViewModel> addEditReviewCommentViewModelProvider;

    Provider<AddTeamMemberViewModel> addTeamMemberViewModelProvider;

    Provider<AdjacentTaskSelectionViewModel> adjacentTaskSelectionViewModelProvider;

    Provider<AllLocationsViewModel> allLocationsViewModelProvider;

    Provider<AllServicesViewModel> allServicesViewModelProvider;

    Provider<AppUpdateViewModel> appUpdateViewModelProvider;

    Provider<BannerViewModel> bannerViewModelProvider;

    /**
     * Gets id 12 in initialize. This view model sits in the same billing area as the repository
     * built by createBillingAndPaymentsRepository, which is public so code holding this component
     * can request a new repository instance.
     */
    Provider<BillingAndPaymentsViewModel> billingAndPaymentsViewModelProvider;

    Provider<BillingPeriodsViewModel> billingPeriodsViewModelProvider;

    Provider<BillingStatementViewModel> billingStatementViewModelProvider;

    Provider<CheckInboxForLinkMigrationViewModel> checkInboxForLinkMigrationViewModelProvider;

    Provider<ChooseEmailMigrationViewModel> chooseEmailMigrationViewModelProvider;

    Provider<CloseLeadViewModel> closeLeadViewModelProvider;

    Provider<ConfirmContactInfoAddNumberViewModel> confirmContactInfoAddNumberViewModelProvider;

    Provider<ConnectedNumbersBottomSheetViewModel> connectedNumbersBottomSheetViewModelProvider;

    /**
     * Gets id 20 in initialize. The connected-numbers view models in this group sit in the same
     * area as the repository built by createConnectedNumbersRepository.
     */
    Provider<ConnectedNumbersViewModel> connectedNumbersViewModelProvider;

    Provider<ContactAddNumberViewModel> contactAddNumberViewModelProvider;

    Provider<CreditReportSelectionViewModel> creditReportSelectionViewModelProvider;

    Provider<CreditRequestViewModel> creditRequestViewModelProvider;

    Provider<CreditResultViewModel> creditResultViewModelProvider;

    Provider<CustomDateFilterViewModel> customDateFilterViewModelProvider;

    Provider<CvrRequestReviewViewModel> cvrRequestReviewViewModelProvider;

    Provider<DeleteAccountSuccessfulViewModel> deleteAccountSuccessfulViewModelProvider;

    Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    Provider<EditCityOnMapViewModel> editCityOnMapViewModelProvider;

    Provider<EditConnectedNumbersViewModel> editConnectedNumbersViewModelProvider;

    Provider<EditPhotoViewModel> editPhotoViewModelProvider;

    Provider<EditTeamMemberViewModel> editTeamMemberViewModelProvider;

    Provider<EmailComposeViewModel> emailComposeViewModelProvider;

    Provider<EmailTemplateChooserViewModel> emailTemplateChooserViewModelProvider;

    Provider<FeedbackViewModel> feedbackViewModelProvider;

    Provider<FilterAndSortViewModel> filterAndSortViewModelProvider;

    Provider<FindAccountConfirmationViewModel> findAccountConfirmationViewModelProvider;

    Provider<FindAccountViewModel> findAccountViewModelProvider;

    Provider<FragmentContainerViewModel> fragmentContainerViewModelProvider;

    Provider<GoogleBusinessListViewModel> googleBusinessListViewModelProvider;

    Provider<GoogleReviewsListViewModel> googleReviewsListViewModelProvider;

    Provider<HelpInterviewSubViewModel> helpInterviewSubViewModelProvider;

    Provider<HelpInterviewViewModel> helpInterviewViewModelProvider;

    Provider<HomeHeaderViewModel> homeHeaderViewModelProvider;

    Provider<HomeHelpViewModel> homeHelpViewModelProvider;

    Provider<HomeNewLeadsViewModel> homeNewLeadsViewModelProvider;

    Provider<HomeNewOpportunitiesViewModel> homeNewOpportunitiesViewModelProvider;

    Provider<HomeRecommendationsViewModel> homeRecommendationsViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<HomeWelcomeViewModel> homeWelcomeViewModelProvider;

    Provider<IcSdsAlreadyAcceptedViewModel> icSdsAlreadyAcceptedViewModelProvider;

    Provider<ImportGoogleReviewsSuccessViewModel> importGoogleReviewsSuccessViewModelProvider;

    Provider<InboxViewModel> inboxViewModelProvider;

    Provider<InstantConnectViewModel> instantConnectViewModelProvider;

    Provider<LeadDetailsNewViewModel> leadDetailsNewViewModelProvider;

    Provider<LeadDetailsViewModel> leadDetailsViewModelProvider;

    /**
     * Last declared field, with id 57, assigned in initialize3.
     */
    Provider<LeadMessageDetailViewModel> leadMessageDetailViewModelProvider;

    /**
     * Only stores the two parent components. No provider is created here, so a newly constructed
     * instance has null provider fields until all three initialize methods have been called.
     */
    ViewModelComponentImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Reports no assisted factories. Callers looking up a view model's assisted factory by class
     * will find no entry for any key.
     */
    @Override
    public Map<Class<?>, Object> getAssistedFactoryMap() {
      // Each call asks Guava for an empty immutable map. That map cannot be modified, so adding
      // entries to it throws UnsupportedOperationException.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Builds a new BillingAndPaymentsRepository on every call, since the object is created with
     * new and not cached in a field. Two calls therefore return two distinct repository objects,
     * even if the dependencies they receive are shared.
     */
    public BillingAndPaymentsRepository createBillingAndPaymentsRepository() {
      // Arguments are passed in constructor order: info repository, billing web service, then
      // dispatcher, each read from the singleton component's provider at call time. Calling this
      // before the singleton component has set those providers would throw a NullPointerException
      // on get().
      return new BillingAndPaymentsRepository(singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideBillingAndPaymentsWebserviceProvider.get(), singletonCImpl.provideDispatcherProvider.get())
      ;
    }

    /**
     * Like createBillingAndPaymentsRepository, returns a freshly constructed repository on each
     * call and keeps no reference to it.
     */
    public ConnectedNumbersRepository createConnectedNumbersRepository() {
      // Takes two dependencies from the singleton component: the connected-numbers web service,
      // then the shared dispatcher that the billing repository also receives.
      return new ConnectedNumbersRepository(singletonCImpl.provideConnectedNumbersWebServiceProvider.get(), singletonCImpl.provideDispatcherProvider.get())
      ;
    }

    /**
     * First of three initialization steps. It assigns ids 0 through 24, one for each provider
     * field from about to credit result. Every SwitchingProvider gets the same three component
     * references, so the integer id is the only argument that tells these providers apart.
     */
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0. Example: a caller reading aboutViewModelProvider gets this SwitchingProvider, built
      // with the three components and 0. Reading the field before this line runs yields null.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addBusinessAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addBusinessCategoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addBusinessNameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.addEditReviewCommentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.addTeamMemberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.adjacentTaskSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.allLocationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.allServicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.appUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.bannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.billingAndPaymentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.billingPeriodsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.billingStatementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.checkInboxForLinkMigrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.chooseEmailMigrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.closeLeadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.confirmContactInfoAddNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.connectedNumbersBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.connectedNumbersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.contactAddNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.creditReportSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.creditRequestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      // Id 24 ends the first batch. Since initialize2 starts at 25, each id from 0 to 74 is used
      // exactly once across the three methods, and a new provider must get an id that no other
      // field already uses.
      this.creditResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Second step, assigning ids 25 through 49 for the custom date filter through home view
     * models. It writes different fields than initialize and initialize3, so no step overwrites
     * another's assignments.
     */
    public final void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 25 continues exactly where initialize stopped, following the same alphabetical field
      // order.
      this.customDateFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.cvrRequestReviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.deleteAccountSuccessfulViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.editCityOnMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.editConnectedNumbersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.editPhotoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.editTeamMemberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.emailComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.emailTemplateChooserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.filterAndSortViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.findAccountConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.findAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.fragmentContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.googleBusinessListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.googleReviewsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.helpInterviewSubViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.helpInterviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.homeHeaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.homeHelpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.homeNewLeadsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.homeNewOpportunitiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.homeRecommendationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      // Id 49 ends the second batch of 25 assignments (49 - 25 + 1 = 25), the same batch size as
      // the first step.
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    /**
     * Third step, assigning ids 50 through 74. Fields from home welcome onward, including lead
     * details and login, get their providers only here, so reading them before this method runs
     * yields null.
     */
    public final void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 50 starts the third batch, one past the last id set in initialize2.
      this.homeWelcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.icSdsAlreadyAcceptedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.importGoogleReviewsSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.inboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.instantConnectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.leadDetailsNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.leadDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.leadMessageDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      // Ids 58 onward continue the same alphabetical sequence past the lead message detail
      // provider (id 57).
      this.leadsAutomationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.leadsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.leadsWriteYourOwnViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.logOutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.loginValuePropositionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.manageLeadFlowPauseDurationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.manageLeadFlowPauseReasonsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.manageLeadFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.manageTeamFaqViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.manageTeamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      this.mapDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.mapviewRecommendedZipcodesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
      this.monthlyBudgetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.newMembershipTipsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
      // Id 74 is the highest assigned. The three steps together set 75 providers, ids 0 to 74,
      // each built with the same three component references.
      this.noAccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
    }
  }
}
