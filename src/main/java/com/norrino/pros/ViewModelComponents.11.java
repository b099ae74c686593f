/*
 * Supplies a lookup from each view model class to the provider that builds that view model.
 * ViewModelComponentImpl keeps one provider field per view model. getViewModelMap gathers those
 * fields into a Guava ImmutableMap keyed by each key holder's lazyClassKeyName string, then wraps
 * that map with Dagger's LazyClassKeyMap so callers can look entries up by Class. The provider
 * fields are shared state: each must be set before getViewModelMap is called, and every call
 * builds a fresh map rather than caching one. Building the map only stores providers, so no view
 * model is created until a caller invokes get() on a provider it has looked up.
 */
package com.norrino.pros;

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
import com.norrino.pros.leaddetails.viewmodel.MapDetailsViewModelKeeper;
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModelKeepHolder;
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeViewModel;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewModel;
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailViewModel;
import com.norrino.pros.leads.datefilter.CustomDateFilterViewModel;
import com.norrino.pros.leads.filterandsort.FilterAndSortViewModel;
import com.norrino.pros.leads.pipeline.LeadsViewModel;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsViewModel;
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
import com.norrino.pros.settings.team.addmember.AddTeamMemberViewModel;
import com.norrino.pros.settings.team.edit.EditTeamMemberViewModel;
import com.norrino.pros.survey.feedback.FeedbackViewModel;
import com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsViewModel;
import com.norrino.pros.tasksandgeos.view.allservices.AllServicesViewModel;
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapViewModel;
import com.norrino.pros.tasksandgeos.view.selfservice.SelfServiceViewModelKeepAlive;
import com.norrino.pros.ui.addbusiness.view.addaddress.AddBusinessAddressViewModel;
import com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameViewModel;
import com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel;

import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds no state or methods of its own and only nests ViewModelComponentImpl, which is static, so
 * that class can be created without an outer ViewModelComponents object.
 */
@Instrumented
@dagger.internal.DaggerGenerated
public final class ViewModelComponents {

    /**
     * Exposes its providers through getViewModelMap, which overrides the method declared by
     * AppHiltComponents.ViewModelComponentBase. The provider fields are package-private and
     * non-final, so code in com.norrino.pros can set them after construction. Each must hold a
     * non-null provider before getViewModelMap runs, because ImmutableMap.Builder.put throws
     * NullPointerException on a null value. Reading the fields never calls get(), so no view
     * model, and none of its dependencies, is built when the map is.
     */
    @Instrumented
    public static final class ViewModelComponentImpl extends AppHiltComponents.ViewModelComponentBase {
        /**
         * Value for the entry keyed by AboutViewModelKeyHolder.lazyClassKeyName, the first put in
         * getViewModelMap; its get() runs only when a caller looks that entry up.
         */
        Provider<AboutViewModel> aboutViewModelProvider;
        /**
         * Stored under AccountInformationViewModelKeyHolder.lazyClassKeyName; building the map
         * never calls get() on it, so no AccountInformationViewModel exists until a lookup asks
         * for one.
         */
        Provider<AccountInformationViewModel> accountInformationViewModelProvider;
        /**
         * Paired in the map with the name from the addaddress package's
         * AddBusinessAddressViewModelKeyHolder; a null value here makes getViewModelMap throw
         * instead of returning a map.
         */
        Provider<AddBusinessAddressViewModel> addBusinessAddressViewModelProvider;
        /**
         * Keyed by AddBusinessCategoriesKeyHolder in the addcategories package; that key's name
         * must differ from every other holder's, or build() fails with IllegalArgumentException.
         */
        Provider<AddBusinessCategoriesViewModel> addBusinessCategoriesViewModelProvider;
        /**
         * Looked up through AddBusinessNameKeys.lazyClassKeyName; the three add-business providers
         * sit under three separate holders, one in each of their packages.
         */
        Provider<AddBusinessNameViewModel> addBusinessNameViewModelProvider;
        /**
         * Its entry key comes from AddEditReviewCommentViewModelKeys in ratingsandreviews.comment;
         * a Class lookup reaches it only when that class's name equals the stored string.
         */
        Provider<AddEditReviewCommentViewModel> addEditReviewCommentViewModelProvider;
        /**
         * Mapped from AddTeamMemberViewModelKeyHolder under settings.team.addmember, a key kept
         * apart from the one used for editTeamMemberViewModelProvider.
         */
        Provider<AddTeamMemberViewModel> addTeamMemberViewModelProvider;
        /**
         * Registered under AdjacentTaskSelectionViewModelHolder.lazyClassKeyName, one of several
         * creditreport entries that each need a distinct key.
         */
        Provider<AdjacentTaskSelectionViewModel> adjacentTaskSelectionViewModelProvider;
        /**
         * Served for the name held in AllLocationsViewModelKeyHolder; the map stores this
         * provider, not a view model instance, so each lookup decides when get() runs.
         */
        Provider<AllLocationsViewModel> allLocationsViewModelProvider;
        /**
         * Its key is AllServicesViewModelKeyHolder.lazyClassKeyName from
         * tasksandgeos.view.allservices, placed right after the all-locations entry.
         */
        Provider<AllServicesViewModel> allServicesViewModelProvider;
        /**
         * Found under AppUpdateViewModelKeyRegistry.lazyClassKeyName; every getViewModelMap call
         * puts this same field into a newly built map.
         */
        Provider<AppUpdateViewModel> appUpdateViewModelProvider;
        /**
         * Stored against BannerViewModelKeep.lazyClassKeyName in the banners package.
         */
        Provider<BannerViewModel> bannerViewModelProvider;
        /**
         * Its entry key comes from BillingAndPaymentsViewModelClassKey in the billingsummary.v2
         * package.
         */
        Provider<BillingAndPaymentsViewModel> billingAndPaymentsViewModelProvider;
        /**
         * Keyed by BillingPeriodsViewModelKeys; it shares the statementdetails.v2 package with the
         * billing-statement entry, so the two holders must carry different names.
         */
        Provider<BillingPeriodsViewModel> billingPeriodsViewModelProvider;
        /**
         * Registered through BillingStatementViewModelClassKeys.lazyClassKeyName, next to the
         * billing-periods entry from the same package.
         */
        Provider<BillingStatementViewModel> billingStatementViewModelProvider;
        /**
         * Looked up by CheckInboxForLinkMigrationViewModelKeys.lazyClassKeyName in
         * migration.checkinbox.
         */
        Provider<CheckInboxForLinkMigrationViewModel> checkInboxForLinkMigrationViewModelProvider;
        /**
         * Keyed by ChooseEmailViewModelKeyHolder in migration.chooseemail, so a search for the
         * view model's full simple name will not turn up its key holder.
         */
        Provider<ChooseEmailMigrationViewModel> chooseEmailMigrationViewModelProvider;
        /**
         * Keyed by CloseLeadViewModelLazyKeys in leaddetails.close.
         */
        Provider<CloseLeadViewModel> closeLeadViewModelProvider;
        /**
         * Registered under AddNumberViewModelKeep from the confirmcontactinfo.addnumber package;
         * contactAddNumberViewModelProvider uses a different holder in
         * settings.notifications.contact.
         */
        Provider<ConfirmContactInfoAddNumberViewModel> confirmContactInfoAddNumberViewModelProvider;
        /**
         * Its key comes from ConnectedNumbersViewModelKeyHolder in connectednumbers.add, not from
         * the list package.
         */
        Provider<ConnectedNumbersBottomSheetViewModel> connectedNumbersBottomSheetViewModelProvider;
        /**
         * Keyed by ViewModelKeepHolder in connectednumbers.list; a holder with the same simple
         * name in ratingsandreviews.requestreviewsummary keys another entry, and the two names
         * must differ for build() to succeed.
         */
        Provider<ConnectedNumbersViewModel> connectedNumbersViewModelProvider;
        /**
         * Registered through ContactAddNumberViewModelClassKey in settings.notifications.contact.
         */
        Provider<ContactAddNumberViewModel> contactAddNumberViewModelProvider;
        /**
         * Mapped from CreditReportSelectionKeyHolder in creditreport.creditselection.
         */
        Provider<CreditReportSelectionViewModel> creditReportSelectionViewModelProvider;
        /**
         * Keyed by CreditRequestViewModelHolder; the map also holds a separate
         * scopedCreditRequestViewModelProvider entry under CreditReportKeyHolder, and the two keys
         * must not collide.
         */
        Provider<CreditRequestViewModel> creditRequestViewModelProvider;
        /**
         * Stored under CreditResultViewModelKeyHolder.lazyClassKeyName in
         * creditreport.creditresult.
         */
        Provider<CreditResultViewModel> creditResultViewModelProvider;
        /**
         * Its key is the name in CustomDateFilterViewModelKeys from leads.datefilter.
         */
        Provider<CustomDateFilterViewModel> customDateFilterViewModelProvider;
        /**
         * Registered under CvrRequestReviewViewModelKeeper in the requestreviewsummary.cvr
         * package.
         */
        Provider<CvrRequestReviewViewModel> cvrRequestReviewViewModelProvider;
        /**
         * Keyed by ViewModelClassKeys from settings.deleteaccount.success; the confirmation
         * package has a holder with the same simple name for the next field, so the map uses fully
         * qualified references to keep the two apart.
         */
        Provider<DeleteAccountSuccessfulViewModel> deleteAccountSuccessfulViewModelProvider;
        /**
         * Stored under settings.deleteaccount.confirmation.ViewModelClassKeys; its
         * lazyClassKeyName must differ from the success package's, or build() fails on a duplicate
         * key.
         */
        Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;
        /**
         * Found under EditCityOnMapViewModelKeyRetainer.lazyClassKeyName in
         * tasksandgeos.view.editcityonmap.
         */
        Provider<EditCityOnMapViewModel> editCityOnMapViewModelProvider;
        /**
         * Keyed by EditConnectedNumbersKeyHolder in connectednumbers.edit, the third
         * connected-numbers entry alongside the add and list ones.
         */
        Provider<EditConnectedNumbersViewModel> editConnectedNumbersViewModelProvider;
        /**
         * Registered through EditPhotoViewModelKeepAlive in profile.projects.editphoto.
         */
        Provider<EditPhotoViewModel> editPhotoViewModelProvider;
        /**
         * Mapped from EditTeamMemberViewModelKeyHolder in settings.team.edit.
         */
        Provider<EditTeamMemberViewModel> editTeamMemberViewModelProvider;
        /**
         * Keyed by EmailComposeViewModelKeyHolder under leaddetails.views.emailcompose.
         */
        Provider<EmailComposeViewModel> emailComposeViewModelProvider;
        /**
         * Stored under EmailTemplateChooserViewModelKeepOne.lazyClassKeyName in
         * leaddetails.views.emailtemplate.
         */
        Provider<EmailTemplateChooserViewModel> emailTemplateChooserViewModelProvider;
        /**
         * Looked up by FeedbackViewModelKeys in survey.feedback.
         */
        Provider<FeedbackViewModel> feedbackViewModelProvider;
        /**
         * Keyed by FilterAndSortViewModelKeeper from leads.filterandsort.
         */
        Provider<FilterAndSortViewModel> filterAndSortViewModelProvider;
        /**
         * Registered under FindAccountConfirmationViewModelKeep in findaccount.confirmation.
         */
        Provider<FindAccountConfirmationViewModel> findAccountConfirmationViewModelProvider;
        /**
         * Mapped from FindAccountViewModelKeepOne in the findaccount package itself, separate from
         * the confirmation subpackage's holder.
         */
        Provider<FindAccountViewModel> findAccountViewModelProvider;
        /**
         * Keyed by FragmentContainerViewModelKeepAlive in messaging.inbox.view; the v2 inbox entry
         * uses a holder of its own.
         */
        Provider<FragmentContainerViewModel> fragmentContainerViewModelProvider;
        /**
         * Registered through GoogleBusinessListViewModelKeys in importreview.importbusiness.
         */
        Provider<GoogleBusinessListViewModel> googleBusinessListViewModelProvider;
        /**
         * Stored under GoogleReviewsListViewModelKeys in importreview.reviewslist.
         */
        Provider<GoogleReviewsListViewModel> googleReviewsListViewModelProvider;
        /**
         * Keyed by HelpInterviewSubViewModelKeyRegistry in settings.help.subscreens.
         */
        Provider<HelpInterviewSubViewModel> helpInterviewSubViewModelProvider;
        /**
         * Found under HelpInterviewViewModelKeyRegistry in settings.help, whose name must stay
         * distinct from the subscreens key.
         */
        Provider<HelpInterviewViewModel> helpInterviewViewModelProvider;
        /**
         * Mapped from HomeHeaderViewModelKeyHolder in home.header.views.
         */
        Provider<HomeHeaderViewModel> homeHeaderViewModelProvider;
        /**
         * Keyed by HomeHelpViewModelKeys in home.help.
         */
        Provider<HomeHelpViewModel> homeHelpViewModelProvider;
        /**
         * Registered through HomeNewLeadsViewModelKeys in home.newleads.
         */
        Provider<HomeNewLeadsViewModel> homeNewLeadsViewModelProvider;
        /**
         * Stored under HomeNewOpportunitiesViewModelKeepHolder.lazyClassKeyName in
         * home.newopportunities.
         */
        Provider<HomeNewOpportunitiesViewModel> homeNewOpportunitiesViewModelProvider;
        /**
         * Keyed by HomeRecommendationsKeepAlive in home.recommendations.
         */
        Provider<HomeRecommendationsViewModel> homeRecommendationsViewModelProvider;
        /**
         * Looked up by HomeViewModelKeyHolder in the home package, apart from the keys of the home
         * subpackages.
         */
        Provider<HomeViewModel> homeViewModelProvider;
        /**
         * Registered under HomeWelcomeViewModelClassKeyHolder in home.welcome.
         */
        Provider<HomeWelcomeViewModel> homeWelcomeViewModelProvider;
        /**
         * Keyed by IcSdsAlreadyAcceptedKeep in opportunityleads.accepted.
         */
        Provider<IcSdsAlreadyAcceptedViewModel> icSdsAlreadyAcceptedViewModelProvider;
        /**
         * Mapped from ImportGoogleReviewsSuccessKeys in importreview.importsuccess.
         */
        Provider<ImportGoogleReviewsSuccessViewModel> importGoogleReviewsSuccessViewModelProvider;
        /**
         * Stored under InboxViewModelKeyHolder in messaging.v2.inbox.viewmodel.
         */
        Provider<InboxViewModel> inboxViewModelProvider;
        /**
         * Keyed by InstantConnectViewModelLazyKeys in the instantconnect package.
         */
        Provider<InstantConnectViewModel> instantConnectViewModelProvider;
        /**
         * Registered through LeadDetailsNewViewModelKeeper, which sits in the same
         * leaddetails.viewmodel package as the next field's key holder.
         */
        Provider<LeadDetailsNewViewModel> leadDetailsNewViewModelProvider;
        /**
         * Keyed by the imported LeadDetailsViewModelKeepHolder, whose name must differ from
         * LeadDetailsNewViewModelKeeper's so both lead-details entries survive build().
         */
        Provider<LeadDetailsViewModel> leadDetailsViewModelProvider;
        /**
         * Stored under LeadMessageDetailViewModelKeepOne in leaddetails.views.leadmessage.
         */
        Provider<LeadMessageDetailViewModel> leadMessageDetailViewModelProvider;
        /**
         * Looked up by LeadsAutomationsViewModelKeepAlive in messaging.automatedmessages.
         */
        Provider<LeadsAutomationsViewModel> leadsAutomationsViewModelProvider;
        /**
         * Keyed by LeadsViewModelKeep in leads.pipeline.
         */
        Provider<LeadsViewModel> leadsViewModelProvider;

        // Maps each view model class, keyed lazily by its class name, to the provider that creates it.
        @Override
        public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getViewModelMap() {
            // Each put pairs a key holder's lazyClassKeyName string with a provider field. The raw
            // ImmutableMap.Builder cast turns off generic checks, so String keys can go into what
            // the return type calls a Class-keyed map. LazyClassKeyMap.of bridges the two by
            // turning a Class lookup into a lookup of that class's name. The expected size of 143
            // only presizes the builder, which still grows if more entries arrive. build() throws
            // IllegalArgumentException if two holders give the same name, and put throws
            // NullPointerException on a null provider.
            return dagger.internal.LazyClassKeyMap.of(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(143)).put(com.norrino.pros.settings.about.AboutViewModelKeyHolder.lazyClassKeyName,
                    aboutViewModelProvider).put(com.norrino.pros.settings.accountinformation.AccountInformationViewModelKeyHolder.lazyClassKeyName,
                    accountInformationViewModelProvider).put(com.norrino.pros.ui.addbusiness.view.addaddress.AddBusinessAddressViewModelKeyHolder.lazyClassKeyName,
                    addBusinessAddressViewModelProvider).put(com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesKeyHolder.lazyClassKeyName,
                    addBusinessCategoriesViewModelProvider).put(com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameKeys.lazyClassKeyName,
                    addBusinessNameViewModelProvider).put(com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentViewModelKeys.lazyClassKeyName,
                    addEditReviewCommentViewModelProvider).put(com.norrino.pros.settings.team.addmember.AddTeamMemberViewModelKeyHolder.lazyClassKeyName,
                    addTeamMemberViewModelProvider).put(com.norrino.pros.creditreport.adjacenttaskselection.AdjacentTaskSelectionViewModelHolder.lazyClassKeyName,
                    adjacentTaskSelectionViewModelProvider).put(com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsViewModelKeyHolder.lazyClassKeyName,
                    allLocationsViewModelProvider).put(com.norrino.pros.tasksandgeos.view.allservices.AllServicesViewModelKeyHolder.lazyClassKeyName,
                    allServicesViewModelProvider).put(com.norrino.pros.appupdate.AppUpdateViewModelKeyRegistry.lazyClassKeyName,
                    appUpdateViewModelProvider).put(com.norrino.pros.banners.BannerViewModelKeep.lazyClassKeyName,
                    bannerViewModelProvider).put(com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentsViewModelClassKey.lazyClassKeyName,
                    billingAndPaymentsViewModelProvider).put(com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodsViewModelKeys.lazyClassKeyName,
                    billingPeriodsViewModelProvider).put(com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingStatementViewModelClassKeys.lazyClassKeyName,
                    billingStatementViewModelProvider).put(com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationViewModelKeys.lazyClassKeyName,
                    checkInboxForLinkMigrationViewModelProvider).put(com.norrino.pros.migration.chooseemail.ChooseEmailViewModelKeyHolder.lazyClassKeyName,
                    chooseEmailMigrationViewModelProvider).put(com.norrino.pros.leaddetails.close.CloseLeadViewModelLazyKeys.lazyClassKeyName,
                    closeLeadViewModelProvider).put(com.norrino.pros.confirmcontactinfo.addnumber.AddNumberViewModelKeep.lazyClassKeyName,
                    confirmContactInfoAddNumberViewModelProvider).put(com.norrino.pros.connectednumbers.add.ConnectedNumbersViewModelKeyHolder.lazyClassKeyName,
                    connectedNumbersBottomSheetViewModelProvider).put(com.norrino.pros.connectednumbers.list.ViewModelKeepHolder.lazyClassKeyName,
                    connectedNumbersViewModelProvider).put(com.norrino.pros.settings.notifications.contact.ContactAddNumberViewModelClassKey.lazyClassKeyName,
                    contactAddNumberViewModelProvider).put(com.norrino.pros.creditreport.creditselection.CreditReportSelectionKeyHolder.lazyClassKeyName,
                    creditReportSelectionViewModelProvider).put(com.norrino.pros.creditreport.creditrequest.CreditRequestViewModelHolder.lazyClassKeyName,
                    creditRequestViewModelProvider).put(com.norrino.pros.creditreport.creditresult.CreditResultViewModelKeyHolder.lazyClassKeyName,
                    creditResultViewModelProvider).put(com.norrino.pros.leads.datefilter.CustomDateFilterViewModelKeys.lazyClassKeyName,
                    customDateFilterViewModelProvider).put(com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr.CvrRequestReviewViewModelKeeper.lazyClassKeyName,
                    cvrRequestReviewViewModelProvider).put(com.norrino.pros.settings.deleteaccount.success.ViewModelClassKeys.lazyClassKeyName,
                    deleteAccountSuccessfulViewModelProvider).put(com.norrino.pros.settings.deleteaccount.confirmation.ViewModelClassKeys.lazyClassKeyName,
                    deleteAccountViewModelProvider).put(com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapViewModelKeyRetainer.lazyClassKeyName,
                    editCityOnMapViewModelProvider).put(com.norrino.pros.connectednumbers.edit.EditConnectedNumbersKeyHolder.lazyClassKeyName,
                    editConnectedNumbersViewModelProvider).put(com.norrino.pros.profile.projects.editphoto.EditPhotoViewModelKeepAlive.lazyClassKeyName,
                    editPhotoViewModelProvider).put(com.norrino.pros.settings.team.edit.EditTeamMemberViewModelKeyHolder.lazyClassKeyName,
                    editTeamMemberViewModelProvider).put(com.norrino.pros.leaddetails.views.emailcompose.EmailComposeViewModelKeyHolder.lazyClassKeyName,
                    emailComposeViewModelProvider).put(com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewModelKeepOne.lazyClassKeyName,
                    emailTemplateChooserViewModelProvider).put(com.norrino.pros.survey.feedback.FeedbackViewModelKeys.lazyClassKeyName,
                    feedbackViewModelProvider).put(com.norrino.pros.leads.filterandsort.FilterAndSortViewModelKeeper.lazyClassKeyName,
                    filterAndSortViewModelProvider).put(com.norrino.pros.findaccount.confirmation.FindAccountConfirmationViewModelKeep.lazyClassKeyName,
                    findAccountConfirmationViewModelProvider).put(com.norrino.pros.findaccount.FindAccountViewModelKeepOne.lazyClassKeyName,
                    findAccountViewModelProvider).put(com.norrino.pros.messaging.inbox.view.FragmentContainerViewModelKeepAlive.lazyClassKeyName,
                    fragmentContainerViewModelProvider).put(com.norrino.pros.ratingsandreviews.importreview.importbusiness.GoogleBusinessListViewModelKeys.lazyClassKeyName,
                    googleBusinessListViewModelProvider).put(com.norrino.pros.ratingsandreviews.importreview.reviewslist.GoogleReviewsListViewModelKeys.lazyClassKeyName,
                    googleReviewsListViewModelProvider).put(com.norrino.pros.settings.help.subscreens.HelpInterviewSubViewModelKeyRegistry.lazyClassKeyName,
                    helpInterviewSubViewModelProvider).put(com.norrino.pros.settings.help.HelpInterviewViewModelKeyRegistry.lazyClassKeyName,
                    helpInterviewViewModelProvider).put(com.norrino.pros.home.header.views.HomeHeaderViewModelKeyHolder.lazyClassKeyName,
                    homeHeaderViewModelProvider).put(com.norrino.pros.home.help.HomeHelpViewModelKeys.lazyClassKeyName,
                    homeHelpViewModelProvider).put(com.norrino.pros.home.newleads.HomeNewLeadsViewModelKeys.lazyClassKeyName,
                    homeNewLeadsViewModelProvider).put(com.norrino.pros.home.newopportunities.HomeNewOpportunitiesViewModelKeepHolder.lazyClassKeyName,
                    homeNewOpportunitiesViewModelProvider).put(com.norrino.pros.home.recommendations.HomeRecommendationsKeepAlive.lazyClassKeyName,
                    homeRecommendationsViewModelProvider).put(com.norrino.pros.home.HomeViewModelKeyHolder.lazyClassKeyName,
                    homeViewModelProvider).put(com.norrino.pros.home.welcome.HomeWelcomeViewModelClassKeyHolder.lazyClassKeyName,
                    homeWelcomeViewModelProvider).put(com.norrino.pros.opportunityleads.accepted.IcSdsAlreadyAcceptedKeep.lazyClassKeyName,
                    icSdsAlreadyAcceptedViewModelProvider).put(com.norrino.pros.ratingsandreviews.importreview.importsuccess.ImportGoogleReviewsSuccessKeys.lazyClassKeyName,
                    importGoogleReviewsSuccessViewModelProvider).put(com.norrino.pros.messaging.v2.inbox.viewmodel.InboxViewModelKeyHolder.lazyClassKeyName,
                    inboxViewModelProvider).put(com.norrino.pros.instantconnect.InstantConnectViewModelLazyKeys.lazyClassKeyName,
                    instantConnectViewModelProvider).put(com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModelKeeper.lazyClassKeyName,
                    leadDetailsNewViewModelProvider).put(LeadDetailsViewModelKeepHolder.lazyClassKeyName,
                    leadDetailsViewModelProvider).put(com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailViewModelKeepOne.lazyClassKeyName,
                    leadMessageDetailViewModelProvider).put(com.norrino.pros.messaging.automatedmessages.LeadsAutomationsViewModelKeepAlive.lazyClassKeyName,
                    leadsAutomationsViewModelProvider).put(com.norrino.pros.leads.pipeline.LeadsViewModelKeep.lazyClassKeyName,
                    leadsViewModelProvider).put(com.norrino.pros.messaging.automatedmessages.DataStoreViewModelKeepHolder.lazyClassKeyName,
                    leadsWriteYourOwnViewModelProvider).put(com.norrino.pros.logout.mvp.LogOutViewModelKeyHolder.lazyClassKeyName,
                    logOutViewModelProvider).put(com.norrino.pros.ui.login.valueproposition.LoginValuePropositionKeepAlive.lazyClassKeyName,
                    loginValuePropositionViewModelProvider).put(com.norrino.pros.ui.login.LoginViewModelKeepAlive.lazyClassKeyName,
                    loginViewModelProvider).put(com.norrino.pros.ui.MainViewModelKeyHolder.lazyClassKeyName,
                    mainViewModelProvider).put(com.norrino.pros.settings.manageleadvolume.duration.ManageLeadFlowPauseDurationViewModelClassKey.lazyClassKeyName,
                    manageLeadFlowPauseDurationViewModelProvider).put(com.norrino.pros.settings.manageleadvolume.reasons.ManageLeadFlowPauseReasonsViewModelKeyHolder.lazyClassKeyName,
                    manageLeadFlowPauseReasonsViewModelProvider).put(com.norrino.pros.settings.manageleadvolume.ManageLeadFlowViewModelKeepFields.lazyClassKeyName,
                    manageLeadFlowViewModelProvider).put(com.norrino.pros.settings.team.faq.FaqHiltKeepFields.lazyClassKeyName,
                    manageTeamFaqViewModelProvider).put(com.norrino.pros.settings.team.manage.ManageTeamHiltKeepFields.lazyClassKeyName,
                    manageTeamViewModelProvider).put(MapDetailsViewModelKeeper.lazyClassKeyName,
                    mapDetailsViewModelProvider).put(com.norrino.pros.home.recommendations.zips.MapviewRecommendedZipcodesViewModelKeep.lazyClassKeyName,
                    mapviewRecommendedZipcodesViewModelProvider).put(com.norrino.pros.settings.monthlybudget.v2.MonthlyBudgetViewModelKeepAlive.lazyClassKeyName,
                    monthlyBudgetViewModelProvider).put(com.norrino.pros.findaccount.tips.NewMembershipTipsViewModelKeep.lazyClassKeyName,
                    newMembershipTipsViewModelProvider).put(com.norrino.pros.settings.team.noaccess.NoAccessHiltKeepFields.lazyClassKeyName,
                    noAccessViewModelProvider).put(com.norrino.pros.leaddetails.note.NoteViewModelKeyHolder.lazyClassKeyName,
                    noteViewModelProvider).put(com.norrino.pros.settings.notifications.NotificationViewModelKeepAlive.lazyClassKeyName,
                    notificationViewModelProvider).put(com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModelKeyHolder.lazyClassKeyName,
                    onBoardingReviewViewModelProvider).put(com.norrino.pros.opportunityleads.redesign.OppLeadViewModelKeyHolder.lazyClassKeyName,
                    oppLeadViewModelProvider).put(com.norrino.pros.opportunitycenter.OpportunityCenterViewModelKeyHolder.lazyClassKeyName,
                    opportunityCenterViewModelProvider).put(com.norrino.pros.opportunityleads.lead_accepted.LeadAcceptViewModelKeyHolder.lazyClassKeyName,
                    opportunityLeadAcceptViewModelProvider).put(com.norrino.pros.opportunityleads.lead_declined.LeadDeclinedViewModelKeys.lazyClassKeyName,
                    opportunityLeadDeclinedViewModelProvider).put(com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsViewModelKeys.lazyClassKeyName,
                    opportunityLeadDetailsViewModelProvider).put(com.norrino.pros.opportunityleads.lead_error.LeadErrorViewModelKeys.lazyClassKeyName,
                    opportunityLeadErrorViewModelProvider).put(com.norrino.pros.opportunityleads.lead_expired.OpportunityLeadExpiredKeyHolder.lazyClassKeyName,
                    opportunityLeadExpiredViewModelProvider).put(com.norrino.pros.opportunityleads.lead_pending.OpportunityLeadPendingKeyHolder.lazyClassKeyName,
                    opportunityLeadPendingViewModelProvider).put(com.norrino.pros.opportunityleads.too_slow.OpportunityLeadTooSlowViewModelKeyHolder.lazyClassKeyName,
                    opportunityLeadTooSlowViewModelProvider).put(com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel.OutReachViewModelKeyHolder.lazyClassKeyName,
                    outReachViewModelProvider).put(com.norrino.pros.payment.error.PaymentErrorActionViewModelKeyHolder.lazyClassKeyName,
                    paymentErrorActionViewModelProvider).put(com.norrino.pros.profile.projects.photopicker.PhotoPickerViewModelKeepAlive.lazyClassKeyName,
                    photoPickerViewModelProvider).put(com.norrino.pros.app.ProAppViewModelKeyRegistry.lazyClassKeyName,
                    proAppViewModelProvider).put(com.norrino.pros.insights.variation2.card.ViewModelClassKeyHolder.lazyClassKeyName,
                    proInsightsCardVariation2ViewModelProvider).put(com.norrino.pros.insights.variation2.details.ProInsightsVariation2ViewModel_ClassKeys.lazyClassKeyName,
                    proInsightsVariation2ViewModelProvider).put(com.norrino.pros.messaging.v2.ui.viewmodel.ProMessageThreadContainerViewModelKeys.lazyClassKeyName,
                    proMessageThreadContainerViewModelProvider).put(com.norrino.pros.profile.areasofexpertise.list.ProfileAreasOfExpertiseKeepHolder.lazyClassKeyName,
                    profileAreasOfExpertiseViewModelProvider).put(com.norrino.pros.profile.businessdetails.BusinessDetailsKeepAliveRegistry.lazyClassKeyName,
                    profileBusinessDetailsViewModelProvider).put(com.norrino.pros.profile.businesshours.BusinessHoursKeepAliveHolder.lazyClassKeyName,
                    profileBusinessHoursOverviewViewModelProvider).put(com.norrino.pros.profile.credentials.insurance.AddInsuranceKeepHolder.lazyClassKeyName,
                    profileCredentialsAddInsuranceViewModelProvider).put(com.norrino.pros.profile.credentials.license.ProfileCredentialsAddLicenseViewModelKeyHolder.lazyClassKeyName,
                    profileCredentialsAddLicenseViewModelProvider).put(com.norrino.pros.profile.credentials.insurance.InsuranceKeepHolder.lazyClassKeyName,
                    profileCredentialsInsuranceViewModelProvider).put(com.norrino.pros.profile.credentials.license.LicenseAnalyticsViewModelKeyHolder.lazyClassKeyName,
                    profileCredentialsLicenseSubmittedViewModelProvider).put(com.norrino.pros.profile.credentials.license.ProfileCredentialsLicenseViewModelKeyRegistry.lazyClassKeyName,
                    profileCredentialsLicenseViewModelProvider).put(com.norrino.pros.profile.credentials.common.ProfileCredentialsTypeSelectViewModelKeepHolder.lazyClassKeyName,
                    profileCredentialsTypeSelectViewModelProvider).put(com.norrino.pros.profile.credentials.CredentialsKeepAliveHolder.lazyClassKeyName,
                    profileCredentialsViewModelProvider).put(com.norrino.pros.profile.description.ProfileDescriptionKeys.lazyClassKeyName,
                    profileDescriptionViewModelProvider).put(com.norrino.pros.profile.areasofexpertise.edit.ProfileEditViewModelKeepHolder.lazyClassKeyName,
                    profileEditAreasOfExpertiseViewModelProvider).put(com.norrino.pros.profile.healthandsafety.ProfileHealthAndSafetyKeys.lazyClassKeyName,
                    profileHealthAndSafetyViewModelProvider).put(com.norrino.pros.profile.overview.ProfileOverviewViewModelKeepFieldHolder.lazyClassKeyName,
                    profileOverviewViewModelProvider).put(com.norrino.pros.profile.photo.ProfilePhotoViewModelKeepFieldHolder.lazyClassKeyName,
                    profilePhotoViewModelProvider).put(com.norrino.pros.profile.projects.ProfileProjectsViewModelClassKeyHolder.lazyClassKeyName,
                    profilePhotosScopedViewModelProvider).put(com.norrino.pros.profile.projects.projectlist.ProfileProjectPhotosViewModelKeepFieldHolder.lazyClassKeyName,
                    profileProjectPhotosViewModelProvider).put(com.norrino.pros.profile.websites.ProfileWebsitesViewModelKeys.lazyClassKeyName,
                    profileWebsitesViewModelProvider).put(com.norrino.pros.profile.projects.category.ProjectCategoryViewModelKeys.lazyClassKeyName,
                    projectCategoryViewModelProvider).put(com.norrino.pros.profile.projects.addeditproject.ProjectDetailsViewModelKeys.lazyClassKeyName,
                    projectDetailsViewModelProvider).put(com.norrino.pros.migration.viewmodels.PromptMigrationViewModelKeys.lazyClassKeyName,
                    promptMigrationViewModelProvider).put(com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModelKeyHolder.lazyClassKeyName,
                    quickMessageViewModelProvider).put(com.norrino.pros.ratingprompt.RatingPromptBottomSheetViewModelKeys.lazyClassKeyName,
                    ratingPromptBottomSheetViewModelProvider).put(com.norrino.pros.ratingsandreviews.openreview.OpenReviewViewModelKeyHolder.lazyClassKeyName,
                    ratingsAndReviewsOpenReviewViewModelProvider).put(com.norrino.pros.ratingsandreviews.requestreviewsummary.ViewModelKeepHolder.lazyClassKeyName,
                    ratingsAndReviewsRequestReviewSummaryViewModelProvider).put(com.norrino.pros.migration.recognize.RecognizedEmailMigrationViewModelKeys.lazyClassKeyName,
                    recognizedEmailMigrationViewModelProvider).put(com.norrino.pros.recommendations.RecommendationsViewModelKeepReference.lazyClassKeyName,
                    recommendationsViewModelProvider).put(com.norrino.pros.home.recommendations.reviews.RequestReviewsKeepAlive.lazyClassKeyName,
                    requestReviewsViewModelProvider).put(com.norrino.pros.resetpassword.ResetPasswordViewModelKeys.lazyClassKeyName,
                    resetPasswordViewModelProvider).put(com.norrino.pros.insights.feedback.ResponseTimeFeedbackClassKeyHolder.lazyClassKeyName,
                    responseTimeFeedbackViewModelProvider).put(com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel.ReviewDetailsViewModelClassKey.lazyClassKeyName,
                    reviewDetailsViewModelProvider).put(com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel.ReviewsListViewModelKeys.lazyClassKeyName,
                    reviewsListViewModelProvider).put(com.norrino.pros.deeplink.RoutingViewModelLazyKeys.lazyClassKeyName,
                    routingViewModelProvider).put(com.norrino.pros.creditreport.CreditReportKeyHolder.lazyClassKeyName,
                    scopedCreditRequestViewModelProvider).put(com.norrino.pros.leads.search.SearchLeadsViewModelKeeper.lazyClassKeyName,
                    searchLeadsViewModelProvider).put(com.norrino.pros.creditreport.searchtask.SearchTaskViewModelKeepA.lazyClassKeyName,
                    searchTaskViewModelProvider).put(SelfServiceViewModelKeepAlive.lazyClassKeyName,
                    selfServiceViewModelProvider).put(com.norrino.pros.tasksandgeos.view.editcity.ServiceLocationsEditCityViewModelKeys.lazyClassKeyName,
                    serviceLocationsEditCityViewModelProvider).put(com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsKeyHolder.lazyClassKeyName,
                    serviceLocationsViewModelProvider).put(com.norrino.pros.tasksandgeos.view.editcategory.ServicesOfferedEditCategoryViewModelKeys.lazyClassKeyName,
                    servicesOfferedEditCategoryViewModelProvider).put(com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedKeyHolder.lazyClassKeyName,
                    servicesOfferedViewModelProvider).put(com.norrino.pros.ui.setnewpassword.SetNewPasswordViewModelKeyHolder.lazyClassKeyName,
                    setNewPasswordMigrationViewModelProvider).put(com.norrino.pros.settings.mainpage.SettingsViewModelClassKeys.lazyClassKeyName,
                    settingsViewModelProvider).put(com.norrino.pros.ui.signoutprompt.SignOutPromptViewModelKeyHolder.lazyClassKeyName,
                    signOutPromptViewModelProvider).put(com.norrino.pros.subscriptionbudget.SubscriptionBudgetViewmodelKeepAlive.lazyClassKeyName,
                    subscriptionBudgetViewmodelProvider).put(com.norrino.pros.survey.SurveyViewModelKeys.lazyClassKeyName,
                    surveyViewModelProvider).put(com.norrino.pros.ui.switchbusiness.model.SwitchBusinessViewModelKeys.lazyClassKeyName,
                    switchBusinessViewModelProvider).put(com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModelKeys.lazyClassKeyName,
                    templateMessageViewModelProvider).put(com.norrino.pros.utility.webview.WebViewKeepHolder.lazyClassKeyName,
                    webViewViewModelProvider).build());
        }
    }
}
