/*
 * Maps an integer id to the construction of one of a hundred view model classes, feeding each
 * constructor with dependencies taken from a shared SingletonCImpl and, for some, from the
 * enclosing ViewModelComponentImpl. A ViewModelComponentImpl holds the SingletonCImpl it was built
 * with and an alias of itself. A SwitchingProvider is built from those two plus an id, and every
 * call to its get() runs createViewModel, whose switch picks the constructor for that id. Most
 * arguments come from calling get() on provider fields of SingletonCImpl, while a few come from
 * methods called directly at construction time. Ids 0 through 99 each have a case; any other id
 * ends in an AssertionError, so a provider's id must match both a case label and the type T it is
 * declared with.
 */
package com.norrino.pros;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.app.ProAppViewModel;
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
import com.norrino.pros.di.utility.SchedulerProviderFactory;
import com.norrino.pros.findaccount.FindAccountViewModel;
import com.norrino.pros.findaccount.confirmation.FindAccountConfirmationViewModel;
import com.norrino.pros.findaccount.tips.NewMembershipTipsViewModel;
import com.norrino.pros.home.HomeViewModel;
import com.norrino.pros.home.header.views.HomeHeaderViewModel;
import com.norrino.pros.home.help.HomeHelpViewModel;
import com.norrino.pros.home.newleads.HomeNewLeadsViewModel;
import com.norrino.pros.home.newopportunities.HomeNewOpportunitiesViewModel;
import com.norrino.pros.home.recommendations.HomeRecommendationsViewModel;
import com.norrino.pros.home.recommendations.zips.MapviewRecommendedZipcodesViewModel;
import com.norrino.pros.home.welcome.HomeWelcomeViewModel;
import com.norrino.pros.insights.variation2.card.ProInsightsCardVariation2ViewModel;
import com.norrino.pros.insights.variation2.details.ProInsightsVariation2ViewModel;
import com.norrino.pros.instantconnect.InstantConnectViewModel;
import com.norrino.pros.leaddetails.close.CloseLeadViewModel;
import com.norrino.pros.leaddetails.note.NoteViewModel;
import com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel.OutReachViewModel;
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModel;
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel;
import com.norrino.pros.leaddetails.viewmodel.MapDetailsViewModel;
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeViewModel;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewModel;
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailViewModel;
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsViewModel;
import com.norrino.pros.leads.datefilter.CustomDateFilterViewModel;
import com.norrino.pros.leads.filterandsort.FilterAndSortViewModel;
import com.norrino.pros.leads.pipeline.LeadsViewModel;
import com.norrino.pros.logout.mvp.LogOutViewModel;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsViewModel;
import com.norrino.pros.messaging.inbox.view.FragmentContainerViewModel;
import com.norrino.pros.messaging.v2.inbox.viewmodel.InboxViewModel;
import com.norrino.pros.messaging.v2.ui.viewmodel.ProMessageThreadContainerViewModel;
import com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationViewModel;
import com.norrino.pros.migration.chooseemail.ChooseEmailMigrationViewModel;
import com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModel;
import com.norrino.pros.opportunitycenter.OpportunityCenterViewModel;
import com.norrino.pros.opportunityleads.accepted.IcSdsAlreadyAcceptedViewModel;
import com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptViewModel;
import com.norrino.pros.opportunityleads.lead_declined.OpportunityLeadDeclinedViewModel;
import com.norrino.pros.opportunityleads.lead_error.OpportunityLeadErrorViewModel;
import com.norrino.pros.opportunityleads.lead_expired.OpportunityLeadExpiredViewModel;
import com.norrino.pros.opportunityleads.lead_pending.OpportunityLeadPendingViewModel;
import com.norrino.pros.opportunityleads.redesign.OppLeadViewModel;
import com.norrino.pros.opportunityleads.too_slow.OpportunityLeadTooSlowViewModel;
import com.norrino.pros.payment.error.PaymentErrorActionViewModel;
import com.norrino.pros.profile.areasofexpertise.list.ProfileAreasOfExpertiseViewModel;
import com.norrino.pros.profile.businessdetails.ProfileBusinessDetailsViewModel;
import com.norrino.pros.profile.businesshours.ProfileBusinessHoursOverviewViewModel;
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsAddInsuranceViewModel;
import com.norrino.pros.profile.credentials.license.ProfileCredentialsAddLicenseViewModel;
import com.norrino.pros.profile.projects.editphoto.EditPhotoViewModel;
import com.norrino.pros.profile.projects.photopicker.PhotoPickerViewModel;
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
import com.norrino.pros.settings.manageleadvolume.ManageLeadFlowViewModel;
import com.norrino.pros.settings.manageleadvolume.duration.ManageLeadFlowPauseDurationViewModel;
import com.norrino.pros.settings.manageleadvolume.reasons.ManageLeadFlowPauseReasonsViewModel;
import com.norrino.pros.settings.monthlybudget.v2.MonthlyBudgetViewModel;
import com.norrino.pros.settings.notifications.NotificationViewModel;
import com.norrino.pros.settings.notifications.contact.ContactAddNumberViewModel;
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentsViewModel;
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodsViewModel;
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingStatementViewModel;
import com.norrino.pros.settings.team.addmember.AddTeamMemberViewModel;
import com.norrino.pros.settings.team.edit.EditTeamMemberViewModel;
import com.norrino.pros.settings.team.manage.ManageTeamViewModel;
import com.norrino.pros.settings.team.noaccess.NoAccessViewModel;
import com.norrino.pros.survey.feedback.FeedbackViewModel;
import com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsViewModel;
import com.norrino.pros.tasksandgeos.view.allservices.AllServicesViewModel;
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapViewModel;
import com.norrino.pros.ui.MainViewModel;
import com.norrino.pros.ui.login.LoginViewModel;
import com.norrino.pros.ui.login.valueproposition.LoginValuePropositionViewModel;
import com.norrino.pros.ui.addbusiness.view.addaddress.AddBusinessAddressViewModel;
import com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameViewModel;
import com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel;
import com.norrino.pros.settings.team.faq.TeamFaqViewModel;
import com.norrino.pros.messaging.automatedmessages.LeadsWriteYourOwnViewModel;
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsInsuranceViewModel;
import dagger.internal.Provider;

/**
 * Acts as the enclosing type for ViewModelComponentImpl, through which every view model below is
 * built; being final, it cannot be extended.
 */
@Instrumented
@dagger.internal.DaggerGenerated
public final class ViewModelComponents {

    /**
     * Component whose instance a SwitchingProvider receives as viewModelCImpl, and which is used
     * for saved state handles and the two per-construction repositories. It extends
     * AppHiltComponents.ViewModelComponentBase and is final, so the wiring cannot be changed by
     * subclassing. Its constructor is package-private, so instances can only be made from inside
     * com.norrino.pros.
     */
    @Instrumented
    public static final class ViewModelComponentImpl extends AppHiltComponents.ViewModelComponentBase {
        /**
         * Set once in the constructor and final, so the component stays bound to a single
         * SingletonCImpl for its whole life.
         */
        private final SingletonCImpl singletonCImpl;
        /**
         * Initialised to this during construction, ahead of the constructor body, so it never
         * refers to any other component.
         */
        private final ViewModelComponentImpl viewModelCImpl = this;

        /**
         * Stores the argument without a null check, so a null passed here is kept as is rather
         * than rejected.
         */
        ViewModelComponentImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * One class serves every view model type: behaviour is chosen by id, and T is only a
         * compile-time label that nothing here checks against the class the id builds. Because of
         * erasure the (T) casts in createViewModel check nothing at run time; a mismatch surfaces
         * as a ClassCastException where the caller first uses the result as T. Example: a
         * SwitchingProvider<HomeViewModel> built with id 0 returns an AboutViewModel, which fails
         * only when assigned to a HomeViewModel variable.
         */
        @Instrumented
        public static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Source of singleton-level dependencies for nearly every case; if it were null, the
             * first get() would fail for any id except 2, 3, 4 and 86, whose constructors take no
             * arguments.
             */
            private final SingletonCImpl singletonCImpl;

            /**
             * Component passed to getSavedStateHandle and used for
             * createBillingAndPaymentsRepository and createConnectedNumbersRepository; cases that
             * need neither, such as ids 0, 1 and 11, never read it.
             */
            private final ViewModelComponentImpl viewModelCImpl;

            /**
             * Selects the branch of createViewModel; it is final, so a given provider always
             * builds the same class. Valid values are 0 through 99.
             */
            private final int id;

            /**
             * Stores all three arguments without validation, so an out-of-range id is accepted
             * here and fails only on get(). Example: id 100 constructs fine, then get() reaches
             * the default branch and throws AssertionError with message 100.
             */
            SwitchingProvider(SingletonCImpl singletonCImpl, ViewModelComponentImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * Meets the Provider contract by building on each call; nothing is cached, so two
             * calls to get() on the same provider return two distinct objects, each made by the
             * new in its case.
             */
            @Override
            public T get() {
                return createViewModel();
            }

            // Builds the view model that belongs to this provider's id.
            private T createViewModel() {
                // Labels run from 0 to 99 without gaps, and every branch returns or throws, so no
                // case falls through. Arguments are evaluated left to right, so each provider's
                // get() runs in the order the constructor lists its parameters.
                switch (id) {
                    // Two arguments, analytics then resources, both resolved through get() on
                    // SingletonCImpl fields; getSavedStateHandle is not called for this id.
                    case 0:
                        return (T) new AboutViewModel(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.resourceProvider.get());

                    // Resolves four held providers in order: sp info manager, analytics, user
                    // permission manager and resources. The permission manager arrives as a
                    // resolved instance here, whereas ids 55, 56, 72 and 80 pass the provider
                    // object itself.
                    case 1:
                        return (T) new AccountInformationViewModel(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.resourceProvider.get());

                    // Ids 2, 3, 4 and 86 call no-argument constructors, so they touch neither
                    // singletonCImpl nor viewModelCImpl and would still succeed if either field
                    // were null.
                    case 2:
                        return (T) new AddBusinessAddressViewModel();

                    case 3:
                        return (T) new AddBusinessCategoriesViewModel();

                    case 4:
                        return (T) new AddBusinessNameViewModel();

                    // The saved state handle is the second argument here, not the first as in most
                    // cases. When editing a case, follow the constructor's parameter order rather
                    // than the pattern of neighbouring cases: swapping arguments of distinct types
                    // fails to compile, but swapping ones of the same type would not.
                    case 5:
                        return (T) new AddEditReviewCommentViewModel(singletonCImpl.provideAnalyticsProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.reviewsRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // Five arguments and no saved state handle; userAssociationRepositoryProvider
                    // is read here and again by ids 32 and 69.
                    case 6:
                        return (T) new AddTeamMemberViewModel(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.userAssociationRepositoryProvider.get(), singletonCImpl.resourceProvider.get());

                    // Seven arguments, starting with the saved state handle and ending with the
                    // JSON provider; creditRequestRepositoryImplProvider is the same field read by
                    // ids 22 and 23.
                    case 7:
                        return (T) new AdjacentTaskSelectionViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.creditRequestRepositoryImplProvider.get(), singletonCImpl.provideJsonProvider.get());

                    // Ids 8 and 9 both read tasksAndGeosManagerProvider, but in different
                    // positions: second here and third in id 9, because the two constructors order
                    // their parameters differently.
                    case 8:
                        return (T) new AllLocationsViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.tasksAndGeosManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    case 9:
                        return (T) new AllServicesViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.tasksAndGeosManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get());

                    // appUpdateRepositoryProvider is read here and by ids 49, 82 and 90; whether
                    // they receive one shared object depends on that provider, not on this switch.
                    case 10:
                        return (T) new AppUpdateViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.appUpdateRepositoryProvider.get());

                    case 11:
                        return (T) new BannerViewModel(singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // The billing repository comes from createBillingAndPaymentsRepository() on
                    // the component rather than from a SingletonCImpl field, and the method is
                    // called again for each construction. Ids 12, 13, 14 and 72 all obtain it this
                    // way; here it is the third of seven arguments.
                    case 12:
                        return (T) new BillingAndPaymentsViewModel(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), viewModelCImpl.createBillingAndPaymentsRepository(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.userPermissionManagerProvider.get());

                    // Repository first, saved state handle second, then resources and analytics;
                    // the order differs from id 12 even though both rely on the same component
                    // method.
                    case 13:
                        return (T) new BillingPeriodsViewModel(viewModelCImpl.createBillingAndPaymentsRepository(), ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // Only three arguments and no saved state handle, unlike its sibling id 13, so
                    // this view model gets nothing from getSavedStateHandle.
                    case 14:
                        return (T) new BillingStatementViewModel(viewModelCImpl.createBillingAndPaymentsRepository(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    case 15:
                        return (T) new CheckInboxForLinkMigrationViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // alRepositoryProvider, read last here, is also read by ids 38, 59, 61, 63,
                    // 64, 76, 77 and 90.
                    case 16:
                        return (T) new ChooseEmailMigrationViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.migrationRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.alRepositoryProvider.get());

                    case 17:
                        return (T) new CloseLeadViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // The saved state handle is the fourth of five arguments here;
                    // connectivityProvider, passed last, is read only by this case and ids 19 and
                    // 90.
                    case 18:
                        return (T) new ConfirmContactInfoAddNumberViewModel(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideDispatcherProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.connectivityProvider.get());

                    // Eight arguments, with the connected-numbers repository sixth and built by
                    // the component's createConnectedNumbersRepository(); ids 19, 20 and 30 are
                    // the only cases that call that method.
                    case 19:
                        return (T) new ConnectedNumbersBottomSheetViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.connectivityProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), viewModelCImpl.createConnectedNumbersRepository(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get());

                    // Uses the same component method as id 19, but its result is the first
                    // argument here; the call is made per construction, so ids 19 and 20 each
                    // trigger their own call.
                    case 20:
                        return (T) new ConnectedNumbersViewModel(viewModelCImpl.createConnectedNumbersRepository(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.resourceProvider.get());

                    case 21:
                        return (T) new ContactAddNumberViewModel(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // Nine arguments ending with the JSON provider, like id 7; it also reads
                    // splitRepositoryProvider and tasksAndGeosManagerProvider.
                    case 22:
                        return (T) new CreditReportSelectionViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.creditRequestRepositoryImplProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.tasksAndGeosManagerProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.provideJsonProvider.get());

                    case 23:
                        return (T) new CreditRequestViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.creditRequestRepositoryImplProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // Eight arguments; spLeadDAOProvider is read only here and in id 82.
                    case 24:
                        return (T) new CreditResultViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.spLeadDAOProvider.get(), singletonCImpl.spInfoRepositoryProvider.get());

                    // Two arguments, date utility then resources; neither a dispatcher nor
                    // analytics is passed.
                    case 25:
                        return (T) new CustomDateFilterViewModel(singletonCImpl.dateUtilityProvider.get(), singletonCImpl.resourceProvider.get());

                    // reviewsManagerProvider, read first here, is shared with ids 55, 56 and 77.
                    case 26:
                        return (T) new CvrRequestReviewViewModel(singletonCImpl.reviewsManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoManagerProvider.get());

                    case 27:
                        return (T) new DeleteAccountSuccessfulViewModel(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoManagerProvider.get());

                    // The saved state handle comes last of four arguments here, after the
                    // dispatcher.
                    case 28:
                        return (T) new DeleteAccountViewModel(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.deleteAccountRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl));

                    // Seven arguments; rateThisAppTriggersRepositoryProvider is read only by this
                    // case, while ids 59 and 78 read the separate rateThisAppRepositoryProvider,
                    // so the two fields must not be swapped.
                    case 29:
                        return (T) new EditCityOnMapViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.tasksAndGeosManagerProvider.get(), singletonCImpl.rateThisAppTriggersRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // Last of the three cases that call createConnectedNumbersRepository(); its
                    // result is passed second, right after the saved state handle.
                    case 30:
                        return (T) new EditConnectedNumbersViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), viewModelCImpl.createConnectedNumbersRepository(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.resourceProvider.get());

                    // profileProjectPhotosRepositoryProvider is read only here and by id 89.
                    case 31:
                        return (T) new EditPhotoViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.profileProjectPhotosRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // Seven arguments ending with the JSON provider, as in id 69, which also reads
                    // userAssociationRepositoryProvider and spInfoRepositoryProvider.
                    case 32:
                        return (T) new EditTeamMemberViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.userAssociationRepositoryProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideJsonProvider.get());

                    // provideDataStoreProvider, read here and by ids 61, 79 and 90, is a different
                    // field from providePreferencesDataStoreProvider, which ids 53 and 58 read;
                    // keep the two apart when editing.
                    case 33:
                        return (T) new EmailComposeViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    case 34:
                        return (T) new EmailTemplateChooserViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.spInfoManagerProvider.get());

                    // Only the saved state handle and analytics are passed; ids 74, 81, 94 and 99
                    // take the same pair in the same order.
                    case 35:
                        return (T) new FeedbackViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get());

                    case 36:
                        return (T) new FilterAndSortViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.resourceProvider.get());

                    // provideHtmlParserProvider is read by no other case.
                    case 37:
                        return (T) new FindAccountConfirmationViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideHtmlParserProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    case 38:
                        return (T) new FindAccountViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    case 39:
                        return (T) new FragmentContainerViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    case 40:
                        return (T) new GoogleBusinessListViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.importGoogleReviewsRepositoryImplProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // The saved state handle is the third of four arguments here, while id 40,
                    // which reads the same repository, takes it first.
                    case 41:
                        return (T) new GoogleReviewsListViewModel(singletonCImpl.importGoogleReviewsRepositoryImplProvider.get(), singletonCImpl.provideDispatcherProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get());

                    // Eight arguments; envUtilsProvider and buildInfoProvider are read by no other
                    // case.
                    case 42:
                        return (T) new HelpInterviewSubViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.envUtilsProvider.get(), singletonCImpl.buildInfoProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    case 43:
                        return (T) new HelpInterviewViewModel(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.intercomInterfaceProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    case 44:
                        return (T) new HomeHeaderViewModel(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.reviewsRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    case 45:
                        return (T) new HomeHelpViewModel(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.intercomInterfaceProvider.get());

                    // onlineEnrollManagerProvider, third here, is also read by ids 49 and 79.
                    case 46:
                        return (T) new HomeNewLeadsViewModel(singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.onlineEnrollManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.splitRepositoryProvider.get());

                    // Seven arguments; oppLeadDisplayManagerProvider, passed last, is shared only
                    // with id 90.
                    case 47:
                        return (T) new HomeNewOpportunitiesViewModel(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.oppCenterManagerProvider.get(), singletonCImpl.opportunityLeadManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.oppLeadDisplayManagerProvider.get());

                    // Nine arguments. The eighth comes from
                    // singletonCImpl.createSubscriptionBudgetManager(), a direct method call made
                    // on every construction rather than a provider get(), and this is the only
                    // case calling that method. recommendedZipsUseCaseProvider is also read by id
                    // 71.
                    case 48:
                        return (T) new HomeRecommendationsViewModel(singletonCImpl.recommendationsRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.homeRecommendationsCardsEvaluatorProvider.get(), singletonCImpl.recommendedZipsRepositoryProvider.get(), singletonCImpl.recommendedZipsUseCaseProvider.get(), singletonCImpl.createSubscriptionBudgetManager(), singletonCImpl.provideDispatcherProvider.get());

                    // Eight arguments with the saved state handle first;
                    // enrollmentBannerRepositoryProvider is read by no other case.
                    case 49:
                        return (T) new HomeViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.appUpdateRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.enrollmentBannerRepositoryProvider.get(), singletonCImpl.intercomInterfaceProvider.get(), singletonCImpl.onlineEnrollManagerProvider.get());

                    // representativeManagerProvider is shared with id 91.
                    case 50:
                        return (T) new HomeWelcomeViewModel(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.representativeManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    case 51:
                        return (T) new IcSdsAlreadyAcceptedViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.splitRepositoryProvider.get());

                    case 52:
                        return (T) new ImportGoogleReviewsSuccessViewModel(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // Three arguments and no saved state handle; the data store here comes from
                    // providePreferencesDataStoreProvider, shared with id 58.
                    case 53:
                        return (T) new InboxViewModel(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providePreferencesDataStoreProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // Ten arguments. The ninth is built by
                    // singletonCImpl.provideGeocodingBuilder(), called directly on each
                    // construction, and this is the only case that uses it;
                    // periodicSyncManagerProvider is also read by id 78.
                    case 54:
                        return (T) new InstantConnectViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.instantConnectManagerProvider.get(), singletonCImpl.oppCenterManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.periodicSyncManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideGeocodingBuilder(), singletonCImpl.splitRepositoryProvider.get());

                    // Seventeen arguments. The twelfth is
                    // singletonCImpl.userPermissionManagerProvider itself, not its get() result,
                    // so the view model receives the provider object rather than an instance; ids
                    // 56, 72 and 80 do the same. The ninth comes from provideStaticMapBuilder(),
                    // called afresh here, as in ids 56 and 78.
                    case 55:
                        return (T) new LeadDetailsNewViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.opportunityLeadManagerProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.geoLocatorHelperProvider.get(), singletonCImpl.provideStaticMapBuilder(), singletonCImpl.leadsConnectedNumbersRepoProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.userPermissionManagerProvider, singletonCImpl.autoDismissNotificationUseCaseProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.contactsManagerProvider.get(), singletonCImpl.calendarEventCreatorProvider.get(), singletonCImpl.reviewsManagerProvider.get());

                    // Twenty-two arguments, the most of any case here. The second is built on
                    // every construction by passing
                    // SingletonCImpl.getUtilityModule(singletonCImpl) to
                    // SchedulerProviderFactory.provideSchedulerProvider, a static route also taken
                    // by id 80. The twenty-first is the unresolved userPermissionManagerProvider,
                    // as in id 55.
                    case 56:
                        return (T) new LeadDetailsViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), SchedulerProviderFactory.provideSchedulerProvider(SingletonCImpl.getUtilityModule(singletonCImpl)), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.reviewsManagerProvider.get(), singletonCImpl.opportunityLeadManagerProvider.get(), singletonCImpl.contactsManagerProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.geoLocatorHelperProvider.get(), singletonCImpl.provideStaticMapBuilder(), singletonCImpl.calendarEventCreatorProvider.get(), singletonCImpl.leadCallerProvider.get(), singletonCImpl.localPushNotificationManagerProvider.get(), singletonCImpl.provideQuickMessageUseCaseProvider.get(), singletonCImpl.leadsConnectedNumbersRepoProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.proLeadQualitySurveyManagerProvider.get(), singletonCImpl.userPermissionManagerProvider, singletonCImpl.autoDismissNotificationUseCaseProvider.get());

                    case 57:
                        return (T) new LeadMessageDetailViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // Reads the automated message repository, logger and tag style util in that
                    // order; id 60 reads the same three as logger, tag style util, repository,
                    // because the two constructors order their parameters differently.
                    case 58:
                        return (T) new LeadsAutomationsViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAutomatedMessageRepoProvider.get(), singletonCImpl.provideAutomatedMessagesLoggerProvider.get(), singletonCImpl.provideAutomatedMessageTagStyleUtilProvider.get(), singletonCImpl.providePreferencesDataStoreProvider.get());

                    // Fifteen arguments; leadsManagerProvider,
                    // pipelineLeadPagingSourceCreatorProvider and
                    // updateLeadNotificationFlowManagerProvider are read by no other case.
                    case 59:
                        return (T) new LeadsViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.leadsManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.pushNotificationManagerProvider.get(), singletonCImpl.pipelineLeadPagingSourceCreatorProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.updateLeadNotificationFlowManagerProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.notificationRepositoryProvider.get(), singletonCImpl.rateThisAppRepositoryProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.splitRepositoryProvider.get());

                    case 60:
                        return (T) new LeadsWriteYourOwnViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAutomatedMessagesLoggerProvider.get(), singletonCImpl.provideAutomatedMessageTagStyleUtilProvider.get(), singletonCImpl.provideAutomatedMessageRepoProvider.get());

                    // Sixteen arguments, with the saved state handle first and
                    // messagingAuthObserverProvider last; provideSplitManagerProvider is read only
                    // here, next to splitRepositoryProvider, which many other cases also read.
                    case 61:
                        return (T) new LogOutViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.pushNotificationManagerProvider.get(), singletonCImpl.provideAutomatedMessageRepoProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideSplitManagerProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.intercomInterfaceProvider.get(), singletonCImpl.sprigWrapperProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.providePermissionsRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.messagingAuthObserverProvider.get());

                    case 62:
                        return (T) new LoginValuePropositionViewModel(singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // Eight arguments; coroutineProvider is read only here,
                    // provideSessionManagerProvider is shared with id 61, and
                    // adsSharedServiceProvider with id 90.
                    case 63:
                        return (T) new LoginViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.coroutineProvider.get(), singletonCImpl.adsSharedServiceProvider.get());

                    // The saved state handle is the seventh of eight arguments here;
                    // rootDetectorProvider and provideAppPropertyManagerProvider are read by no
                    // other case.
                    case 64:
                        return (T) new MainViewModel(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.rootDetectorProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.alRepositoryProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideDispatcherProvider.get());

                    // createLeadFlowManagementRefactoredManager() is called on singletonCImpl for
                    // each construction; ids 65, 66 and 67 are the cases that call it, and here
                    // its result is the fourth argument.
                    case 65:
                        return (T) new ManageLeadFlowPauseDurationViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.createLeadFlowManagementRefactoredManager(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.spInfoManagerProvider.get());

                    case 66:
                        return (T) new ManageLeadFlowPauseReasonsViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.createLeadFlowManagementRefactoredManager(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoManagerProvider.get());

                    // Thirteen arguments; the direct createLeadFlowManagementRefactoredManager()
                    // call supplies the ninth, and this is the only case that reads
                    // leadsFeedbackNudgeUseCaseProvider.
                    case 67:
                        return (T) new ManageLeadFlowViewModel(singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.tasksAndGeosManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.createLeadFlowManagementRefactoredManager(), singletonCImpl.leadsFeedbackNudgeUseCaseProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.splitRepositoryProvider.get());

                    // Single-argument case. Ids mostly follow the alphabetical order of class
                    // names, but this one sits between ManageLeadFlowViewModel and
                    // ManageTeamViewModel, so an id must be read from its case label rather than
                    // inferred from an alphabetical position.
                    case 68:
                        return (T) new TeamFaqViewModel(singletonCImpl.intercomInterfaceProvider.get());

                    case 69:
                        return (T) new ManageTeamViewModel(singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.userAssociationRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideJsonProvider.get());

                    // Takes only the saved state handle and geoLocatorHelperProvider, which ids
                    // 55, 56 and 78 also read.
                    case 70:
                        return (T) new MapDetailsViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.geoLocatorHelperProvider.get());

                    // The saved state handle comes second here, after resources.
                    case 71:
                        return (T) new MapviewRecommendedZipcodesViewModel(singletonCImpl.resourceProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.recommendedZipsUseCaseProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

                    // Seven arguments. The fifth is the unresolved userPermissionManagerProvider
                    // and the last comes from the component's
                    // createBillingAndPaymentsRepository(), making this the only case that uses
                    // both.
                    case 72:
                        return (T) new MonthlyBudgetViewModel(singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.userPermissionManagerProvider, singletonCImpl.resourceProvider.get(), viewModelCImpl.createBillingAndPaymentsRepository());

                    // Analytics is the only argument; no saved state handle is requested.
                    case 73:
                        return (T) new NewMembershipTipsViewModel(singletonCImpl.provideAnalyticsProvider.get());

                    case 74:
                        return (T) new NoAccessViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get());

                    case 75:
                        return (T) new NoteViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // Nine arguments; notificationRepositoryProvider is shared with ids 59, 91 and
                    // 92, and pushNotificationManagerProvider with ids 59 and 61.
                    case 76:
                        return (T) new NotificationViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.notificationRepositoryProvider.get(), singletonCImpl.pushNotificationManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.resourceProvider.get());

                    case 77:
                        return (T) new OnBoardingReviewViewModel(singletonCImpl.importGoogleReviewsRepositoryImplProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.reviewsManagerProvider.get());

                    // Sixteen arguments; provideStaticMapBuilder() is called directly for the
                    // eleventh, and consumerNameRedactorProvider, the fifteenth, is shared with
                    // ids 79 and 85.
                    case 78:
                        return (T) new OppLeadViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.opportunityLeadManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.oppCenterManagerProvider.get(), singletonCImpl.periodicSyncManagerProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.geoLocatorHelperProvider.get(), singletonCImpl.provideStaticMapBuilder(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.rateThisAppRepositoryProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.consumerNameRedactorProvider.get(), singletonCImpl.provideJsonProvider.get());

                    // Eleven arguments with no saved state handle; oppLeadMetadataDaoProvider and
                    // oppLeadLauncherProvider are read by no other case.
                    case 79:
                        return (T) new OpportunityCenterViewModel(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.oppCenterManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.oppLeadMetadataDaoProvider.get(), singletonCImpl.oppLeadLauncherProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.onlineEnrollManagerProvider.get(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.consumerNameRedactorProvider.get());

                    // Twelve arguments. The ninth is a scheduler provider built by the same static
                    // route as in id 56, the tenth reads zipPromptRepositoryProvider (shared with
                    // id 85), and the last is the unresolved userPermissionManagerProvider.
                    case 80:
                        return (T) new OpportunityLeadAcceptViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.leadsConnectedNumbersRepoProvider.get(), singletonCImpl.leadCallerProvider.get(), SchedulerProviderFactory.provideSchedulerProvider(SingletonCImpl.getUtilityModule(singletonCImpl)), singletonCImpl.zipPromptRepositoryProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.userPermissionManagerProvider);

                    case 81:
                        return (T) new OpportunityLeadDeclinedViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get());

                    case 82:
                        return (T) new OpportunityLeadDetailsViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.dateUtilityProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.appUpdateRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.splitRepositoryProvider.get(), singletonCImpl.spLeadDAOProvider.get());

                    // Saved state handle and resources only; unlike id 84, no dispatcher is
                    // passed.
                    case 83:
                        return (T) new OpportunityLeadErrorViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get());

                    case 84:
                        return (T) new OpportunityLeadExpiredViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    case 85:
                        return (T) new OpportunityLeadPendingViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.zipPromptRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.consumerNameRedactorProvider.get());

                    case 86:
                        return (T) new OpportunityLeadTooSlowViewModel();

                    // outReachMessageTemplateRepositoryProvider is read by no other case.
                    case 87:
                        return (T) new OutReachViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.outReachMessageTemplateRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    case 88:
                        return (T) new PaymentErrorActionViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.spInfoRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider.get());

                    // Five arguments with no saved state handle; imageProvider is read only by
                    // this case.
                    case 89:
                        return (T) new PhotoPickerViewModel(singletonCImpl.resourceProvider.get(), singletonCImpl.profileProjectPhotosRepositoryProvider.get(), singletonCImpl.imageProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // Fifteen arguments, none of them a saved state handle.
                    // userPermissionManagerProvider is resolved with get() here, and
                    // unreadMessagesRepositoryProvider, businessSelectorStateProvider and
                    // nativeUserMigrationUseCaseProvider are read by no other case.
                    case 90:
                        return (T) new ProAppViewModel(singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.appUpdateRepositoryProvider.get(), singletonCImpl.nativeUserMigrationUseCaseProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.connectivityProvider.get(), singletonCImpl.intercomInterfaceProvider.get(), singletonCImpl.businessSelectorStateProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.unreadMessagesRepositoryProvider.get(), singletonCImpl.userPermissionManagerProvider.get(), singletonCImpl.adsSharedServiceProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.oppLeadDisplayManagerProvider.get());

                    // Eight arguments; insightDisplayRuleProvider is read only here, while
                    // responseTimeRepositoryProvider is shared with id 92.
                    case 91:
                        return (T) new ProInsightsCardVariation2ViewModel(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.responseTimeRepositoryProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.notificationRepositoryProvider.get(), singletonCImpl.insightDisplayRuleProvider.get(), singletonCImpl.representativeManagerProvider.get());

                    // The saved state handle is second, after the dispatcher; the
                    // leadDetailsManager, notificationRepository and responseTimeRepository
                    // providers are the same as in id 91 but arrive in a different order.
                    case 92:
                        return (T) new ProInsightsVariation2ViewModel(singletonCImpl.provideDispatcherProvider.get(), ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.resourceProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.notificationRepositoryProvider.get(), singletonCImpl.responseTimeRepositoryProvider.get());

                    // provideConversationsRepositoryProvider is read by no other case.
                    case 93:
                        return (T) new ProMessageThreadContainerViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.leadDetailsManagerProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideConversationsRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.splitRepositoryProvider.get());

                    case 94:
                        return (T) new ProfileAreasOfExpertiseViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get());

                    case 95:
                        return (T) new ProfileBusinessDetailsViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // profileManagerProvider is read here and by ids 67, 95, 97 and 98.
                    case 96:
                        return (T) new ProfileBusinessHoursOverviewViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.resourceProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // Four arguments and no saved state handle; id 98 takes the same first three,
                    // then adds the sp info manager before the dispatcher.
                    case 97:
                        return (T) new ProfileCredentialsAddInsuranceViewModel(singletonCImpl.resourceProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    case 98:
                        return (T) new ProfileCredentialsAddLicenseViewModel(singletonCImpl.resourceProvider.get(), singletonCImpl.profileManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.spInfoManagerProvider.get(), singletonCImpl.provideDispatcherProvider.get());

                    // Highest valid id. A new view model needs its own case label before default,
                    // and any provider meant to build it must be given that same id.
                    case 99:
                        return (T) new ProfileCredentialsInsuranceViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelCImpl), singletonCImpl.provideAnalyticsProvider.get());

                    // Reached for any id outside 0 to 99, negatives included. AssertionError is an
                    // Error, not an Exception, so a caller catching Exception will not intercept
                    // it. Example: id -1 throws AssertionError with message -1.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
