/*
 * Holds the per-ViewModel dependency container: each ViewModelComponentImpl is built from an
 * app-wide SingletonCImpl, an ActivityRetainedCImpl, and the SavedStateHandle and
 * ViewModelLifecycle of the ViewModel being created. The constructor first records the two parent
 * components and the handle, then runs six init calls in a fixed order to fill its Provider
 * fields. There is one field per listed ViewModel type, plus one for ReviewsPagingSource.Factory.
 * The Provider fields are the shared state: they have package access and are not final, so code in
 * this package reads them after construction to obtain instances. The saved-state handle stays
 * reachable afterwards through a static accessor that takes the component as an argument.
 */
package com.norrino.pros;

import androidx.lifecycle.SavedStateHandle;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.app.ProAppViewModel;
import com.norrino.pros.connectednumbers.add.ConnectedNumbersBottomSheetViewModel;
import com.norrino.pros.connectednumbers.edit.EditConnectedNumbersViewModel;
import com.norrino.pros.connectednumbers.list.ConnectedNumbersViewModel;
import com.norrino.pros.creditreport.ScopedCreditRequestViewModel;
import com.norrino.pros.creditreport.creditrequest.CreditRequestViewModel;
import com.norrino.pros.creditreport.creditresult.CreditResultViewModel;
import com.norrino.pros.creditreport.creditselection.CreditReportSelectionViewModel;
import com.norrino.pros.creditreport.searchtask.SearchTaskViewModel;
import com.norrino.pros.deeplink.RoutingViewModel;
import com.norrino.pros.findaccount.FindAccountViewModel;
import com.norrino.pros.findaccount.confirmation.FindAccountConfirmationViewModel;
import com.norrino.pros.findaccount.tips.NewMembershipTipsViewModel;
import com.norrino.pros.home.HomeViewModel;
import com.norrino.pros.home.header.views.HomeHeaderViewModel;
import com.norrino.pros.home.help.HomeHelpViewModel;
import com.norrino.pros.home.newleads.HomeNewLeadsViewModel;
import com.norrino.pros.home.newopportunities.HomeNewOpportunitiesViewModel;
import com.norrino.pros.home.recommendations.HomeRecommendationsViewModel;
import com.norrino.pros.home.recommendations.reviews.RequestReviewsViewModel;
import com.norrino.pros.home.recommendations.zips.MapviewRecommendedZipcodesViewModel;
import com.norrino.pros.home.welcome.HomeWelcomeViewModel;
import com.norrino.pros.insights.feedback.ResponseTimeFeedbackViewModel;
import com.norrino.pros.insights.variation2.card.ProInsightsCardVariation2ViewModel;
import com.norrino.pros.insights.variation2.details.ProInsightsVariation2ViewModel;
import com.norrino.pros.instantconnect.InstantConnectViewModel;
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
import com.norrino.pros.leads.search.SearchLeadsViewModel;
import com.norrino.pros.logout.mvp.LogOutViewModel;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsViewModel;
import com.norrino.pros.messaging.automatedmessages.LeadsWriteYourOwnViewModel;
import com.norrino.pros.messaging.inbox.view.FragmentContainerViewModel;
import com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel;
import com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel;
import com.norrino.pros.messaging.v2.inbox.viewmodel.InboxViewModel;
import com.norrino.pros.messaging.v2.ui.viewmodel.ProMessageThreadContainerViewModel;
import com.norrino.pros.migration.recognize.RecognizedEmailMigrationViewModel;
import com.norrino.pros.migration.viewmodels.PromptMigrationViewModel;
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
import com.norrino.pros.profile.areasofexpertise.edit.ProfileEditAreasOfExpertiseViewModel;
import com.norrino.pros.profile.areasofexpertise.list.ProfileAreasOfExpertiseViewModel;
import com.norrino.pros.profile.businessdetails.ProfileBusinessDetailsViewModel;
import com.norrino.pros.profile.businesshours.ProfileBusinessHoursOverviewViewModel;
import com.norrino.pros.profile.credentials.ProfileCredentialsViewModel;
import com.norrino.pros.profile.credentials.common.ProfileCredentialsTypeSelectViewModel;
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsAddInsuranceViewModel;
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsInsuranceViewModel;
import com.norrino.pros.profile.credentials.license.LicenseViewModel;
import com.norrino.pros.profile.credentials.license.ProfileCredentialsAddLicenseViewModel;
import com.norrino.pros.profile.credentials.license.ProfileCredentialsLicenseViewModel;
import com.norrino.pros.profile.description.ProfileDescriptionViewModel;
import com.norrino.pros.profile.healthandsafety.ProfileHealthAndSafetyViewModel;
import com.norrino.pros.profile.overview.ProfileOverviewViewModel;
import com.norrino.pros.profile.photo.ProfilePhotoViewModel;
import com.norrino.pros.profile.projects.ProfilePhotosScopedViewModel;
import com.norrino.pros.profile.projects.addeditproject.ProjectDetailsViewModel;
import com.norrino.pros.profile.projects.category.ProjectCategoryViewModel;
import com.norrino.pros.profile.projects.editphoto.EditPhotoViewModel;
import com.norrino.pros.profile.projects.photopicker.PhotoPickerViewModel;
import com.norrino.pros.profile.projects.projectlist.ProfileProjectPhotosViewModel;
import com.norrino.pros.profile.websites.ProfileWebsitesViewModel;
import com.norrino.pros.ratingprompt.RatingPromptBottomSheetViewModel;
import com.norrino.pros.ratingsandreviews.importreview.importbusiness.GoogleBusinessListViewModel;
import com.norrino.pros.ratingsandreviews.importreview.importsuccess.ImportGoogleReviewsSuccessViewModel;
import com.norrino.pros.ratingsandreviews.importreview.reviewslist.GoogleReviewsListViewModel;
import com.norrino.pros.ratingsandreviews.openreview.RatingsAndReviewsOpenReviewViewModel;
import com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryViewModel;
import com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr.CvrRequestReviewViewModel;
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel.ReviewDetailsViewModel;
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter.ReviewsPagingSource;
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel.ReviewsListViewModel;
import com.norrino.pros.recommendations.RecommendationsViewModel;
import com.norrino.pros.resetpassword.ResetPasswordViewModel;
import com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountViewModel;
import com.norrino.pros.settings.deleteaccount.success.DeleteAccountSuccessfulViewModel;
import com.norrino.pros.settings.help.HelpInterviewViewModel;
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubViewModel;
import com.norrino.pros.settings.mainpage.SettingsViewModel;
import com.norrino.pros.settings.manageleadvolume.ManageLeadFlowViewModel;
import com.norrino.pros.settings.manageleadvolume.duration.ManageLeadFlowPauseDurationViewModel;
import com.norrino.pros.settings.manageleadvolume.reasons.ManageLeadFlowPauseReasonsViewModel;
import com.norrino.pros.settings.monthlybudget.v2.MonthlyBudgetViewModel;
import com.norrino.pros.settings.notifications.NotificationViewModel;
import com.norrino.pros.settings.notifications.contact.ContactAddNumberViewModel;
import com.norrino.pros.settings.team.edit.EditTeamMemberViewModel;
import com.norrino.pros.settings.team.faq.TeamFaqViewModel;
import com.norrino.pros.settings.team.manage.ManageTeamViewModel;
import com.norrino.pros.settings.team.noaccess.NoAccessViewModel;
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetViewmodel;
import com.norrino.pros.survey.SurveyViewModel;
import com.norrino.pros.survey.feedback.FeedbackViewModel;
import com.norrino.pros.tasksandgeos.view.editcategory.ServicesOfferedEditCategoryViewModel;
import com.norrino.pros.tasksandgeos.view.editcity.ServiceLocationsEditCityViewModel;
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapViewModel;
import com.norrino.pros.tasksandgeos.view.selfservice.SelfServiceViewModel;
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsViewModel;
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedViewModel;
import com.norrino.pros.ui.MainViewModel;
import com.norrino.pros.ui.login.LoginViewModel;
import com.norrino.pros.ui.login.valueproposition.LoginValuePropositionViewModel;
import com.norrino.pros.ui.setnewpassword.SetNewPasswordMigrationViewModel;
import com.norrino.pros.ui.signoutprompt.SignOutPromptViewModel;
import com.norrino.pros.ui.switchbusiness.model.SwitchBusinessViewModel;
import com.norrino.pros.utility.webview.WebViewViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Declares no fields or methods of its own, only the nested ViewModelComponentImpl, so it acts
 * purely as a namespace. Being final, it cannot be subclassed to add behaviour.
 */
@Instrumented
@DaggerGenerated
public final class ViewModelComponents {

  /**
   * Static nested, so an instance holds no hidden reference to an enclosing ViewModelComponents
   * object; everything it needs comes in through the constructor. Because it extends
   * HiltComponents.ViewModelC, it can be handed to any code that expects that type. Each instance
   * is tied to the single SavedStateHandle it was constructed with.
   */
  @Instrumented
  public static final class ViewModelComponentImpl extends HiltComponents.ViewModelC {
    /**
     * The Provider fields from here down have default (package) access and no final modifier. Java
     * starts them as null when the object is allocated, and they only gain values during the init
     * calls in the constructor. A field that no init call assigns stays null, and calling get on
     * it throws NullPointerException. They are sorted case-sensitively by field name, not by type
     * name, so place a new field by its name to keep that order.
     */
    Provider<ConnectedNumbersBottomSheetViewModel> connectedNumbersBottomSheetViewModelProvider;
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
    /**
     * This is the one Provider here whose type is not a ViewModel: it supplies
     * ReviewsPagingSource.Factory. Unlike the other fields, its name carries no type prefix, so
     * search for factoryProvider when tracing where the factory comes from.
     */
    Provider<ReviewsPagingSource.Factory> factoryProvider;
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
    Provider<LeadMessageDetailViewModel> leadMessageDetailViewModelProvider;
    Provider<LeadsAutomationsViewModel> leadsAutomationsViewModelProvider;
    Provider<LeadsViewModel> leadsViewModelProvider;
    Provider<LeadsWriteYourOwnViewModel> leadsWriteYourOwnViewModelProvider;
    Provider<LogOutViewModel> logOutViewModelProvider;
    Provider<LoginValuePropositionViewModel> loginValuePropositionViewModelProvider;
    Provider<LoginViewModel> loginViewModelProvider;
    Provider<MainViewModel> mainViewModelProvider;
    Provider<ManageLeadFlowPauseDurationViewModel> manageLeadFlowPauseDurationViewModelProvider;
    Provider<ManageLeadFlowPauseReasonsViewModel> manageLeadFlowPauseReasonsViewModelProvider;
    Provider<ManageLeadFlowViewModel> manageLeadFlowViewModelProvider;
    /**
     * The field name and its type name differ here, manageTeamFaq versus TeamFaqViewModel. Look
     * this provider up by its field name; searching for the type name alone will not find it.
     */
    Provider<TeamFaqViewModel> manageTeamFaqViewModelProvider;
    Provider<ManageTeamViewModel> manageTeamViewModelProvider;
    Provider<MapDetailsViewModel> mapDetailsViewModelProvider;
    Provider<MapviewRecommendedZipcodesViewModel> mapviewRecommendedZipcodesViewModelProvider;
    Provider<MonthlyBudgetViewModel> monthlyBudgetViewModelProvider;
    Provider<NewMembershipTipsViewModel> newMembershipTipsViewModelProvider;
    Provider<NoAccessViewModel> noAccessViewModelProvider;
    Provider<NoteViewModel> noteViewModelProvider;
    Provider<NotificationViewModel> notificationViewModelProvider;
    Provider<OnBoardingReviewViewModel> onBoardingReviewViewModelProvider;
    Provider<OppLeadViewModel> oppLeadViewModelProvider;
    Provider<OpportunityCenterViewModel> opportunityCenterViewModelProvider;
    Provider<OpportunityLeadAcceptViewModel> opportunityLeadAcceptViewModelProvider;
    Provider<OpportunityLeadDeclinedViewModel> opportunityLeadDeclinedViewModelProvider;
    Provider<OpportunityLeadDetailsViewModel> opportunityLeadDetailsViewModelProvider;
    Provider<OpportunityLeadErrorViewModel> opportunityLeadErrorViewModelProvider;
    Provider<OpportunityLeadExpiredViewModel> opportunityLeadExpiredViewModelProvider;
    Provider<OpportunityLeadPendingViewModel> opportunityLeadPendingViewModelProvider;
    Provider<OpportunityLeadTooSlowViewModel> opportunityLeadTooSlowViewModelProvider;
    Provider<OutReachViewModel> outReachViewModelProvider;
    Provider<PaymentErrorActionViewModel> paymentErrorActionViewModelProvider;
    Provider<PhotoPickerViewModel> photoPickerViewModelProvider;
    Provider<ProAppViewModel> proAppViewModelProvider;
    Provider<ProInsightsCardVariation2ViewModel> proInsightsCardVariation2ViewModelProvider;
    Provider<ProInsightsVariation2ViewModel> proInsightsVariation2ViewModelProvider;
    Provider<ProMessageThreadContainerViewModel> proMessageThreadContainerViewModelProvider;
    Provider<ProfileAreasOfExpertiseViewModel> profileAreasOfExpertiseViewModelProvider;
    Provider<ProfileBusinessDetailsViewModel> profileBusinessDetailsViewModelProvider;
    Provider<ProfileBusinessHoursOverviewViewModel> profileBusinessHoursOverviewViewModelProvider;
    Provider<ProfileCredentialsAddInsuranceViewModel> profileCredentialsAddInsuranceViewModelProvider;
    Provider<ProfileCredentialsAddLicenseViewModel> profileCredentialsAddLicenseViewModelProvider;
    Provider<ProfileCredentialsInsuranceViewModel> profileCredentialsInsuranceViewModelProvider;
    /**
     * This holds a LicenseViewModel provider, but the field is named
     * profileCredentialsLicenseSubmittedViewModelProvider. Do not confuse it with
     * profileCredentialsLicenseViewModelProvider on the next line, which serves a different type,
     * ProfileCredentialsLicenseViewModel.
     */
    Provider<LicenseViewModel> profileCredentialsLicenseSubmittedViewModelProvider;
    Provider<ProfileCredentialsLicenseViewModel> profileCredentialsLicenseViewModelProvider;
    Provider<ProfileCredentialsTypeSelectViewModel> profileCredentialsTypeSelectViewModelProvider;
    Provider<ProfileCredentialsViewModel> profileCredentialsViewModelProvider;
    Provider<ProfileDescriptionViewModel> profileDescriptionViewModelProvider;
    Provider<ProfileEditAreasOfExpertiseViewModel> profileEditAreasOfExpertiseViewModelProvider;
    Provider<ProfileHealthAndSafetyViewModel> profileHealthAndSafetyViewModelProvider;
    Provider<ProfileOverviewViewModel> profileOverviewViewModelProvider;
    Provider<ProfilePhotoViewModel> profilePhotoViewModelProvider;
    Provider<ProfilePhotosScopedViewModel> profilePhotosScopedViewModelProvider;
    Provider<ProfileProjectPhotosViewModel> profileProjectPhotosViewModelProvider;
    Provider<ProfileWebsitesViewModel> profileWebsitesViewModelProvider;
    Provider<ProjectCategoryViewModel> projectCategoryViewModelProvider;
    Provider<ProjectDetailsViewModel> projectDetailsViewModelProvider;
    Provider<PromptMigrationViewModel> promptMigrationViewModelProvider;
    Provider<QuickMessageViewModel> quickMessageViewModelProvider;
    Provider<RatingPromptBottomSheetViewModel> ratingPromptBottomSheetViewModelProvider;
    Provider<RatingsAndReviewsOpenReviewViewModel> ratingsAndReviewsOpenReviewViewModelProvider;
    Provider<RatingsAndReviewsRequestReviewSummaryViewModel> ratingsAndReviewsRequestReviewSummaryViewModelProvider;
    Provider<RecognizedEmailMigrationViewModel> recognizedEmailMigrationViewModelProvider;
    Provider<RecommendationsViewModel> recommendationsViewModelProvider;
    Provider<RequestReviewsViewModel> requestReviewsViewModelProvider;
    Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
    Provider<ResponseTimeFeedbackViewModel> responseTimeFeedbackViewModelProvider;
    Provider<ReviewDetailsViewModel> reviewDetailsViewModelProvider;
    Provider<ReviewsListViewModel> reviewsListViewModelProvider;
    Provider<RoutingViewModel> routingViewModelProvider;
    Provider<ScopedCreditRequestViewModel> scopedCreditRequestViewModelProvider;
    Provider<SearchLeadsViewModel> searchLeadsViewModelProvider;
    Provider<SearchTaskViewModel> searchTaskViewModelProvider;
    Provider<SelfServiceViewModel> selfServiceViewModelProvider;
    Provider<ServiceLocationsEditCityViewModel> serviceLocationsEditCityViewModelProvider;
    Provider<ServiceLocationsViewModel> serviceLocationsViewModelProvider;
    Provider<ServicesOfferedEditCategoryViewModel> servicesOfferedEditCategoryViewModelProvider;
    Provider<ServicesOfferedViewModel> servicesOfferedViewModelProvider;
    Provider<SetNewPasswordMigrationViewModel> setNewPasswordMigrationViewModelProvider;
    Provider<SettingsViewModel> settingsViewModelProvider;
    Provider<SignOutPromptViewModel> signOutPromptViewModelProvider;
    /**
     * Both the type and the field spell Viewmodel with a lowercase m. Any reference to this
     * provider has to match that spelling exactly or it will not compile.
     */
    Provider<SubscriptionBudgetViewmodel> subscriptionBudgetViewmodelProvider;
    Provider<SurveyViewModel> surveyViewModelProvider;
    Provider<SwitchBusinessViewModel> switchBusinessViewModelProvider;
    Provider<TemplateMessageViewModel> templateMessageViewModelProvider;
    Provider<WebViewViewModel> webViewViewModelProvider;
    /**
     * Points at this same object. It is assigned in a field initializer, which Java runs before
     * the constructor body, so any init call that reads viewModelCImpl already sees the instance
     * rather than null.
     */
    private final ViewModelComponentImpl viewModelCImpl = this;
    /**
     * Parent component for app-wide objects. It is final and set once in the constructor before
     * any init call runs, so providers wired in those calls can read it.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * Activity-retained parent component. Like singletonCImpl, it is final and assigned ahead of
     * the init calls, so it is never null by the time they run unless the caller passed null.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Saved state of the single ViewModel this component serves. Because the field is final,
     * accessSavedStateHandle returns the same object the constructor received for the whole life
     * of the component.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Takes the two parent components plus the per-ViewModel SavedStateHandle and
     * ViewModelLifecycle. The lifecycle is not kept in a field; it only reaches the six init
     * calls. No argument is checked for null here, so a null value is stored or passed along
     * unchanged until some provider uses it. The instance becomes usable only after the last init
     * call returns.
     */
    public ViewModelComponentImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      // These three assignments come before every init call. Any provider those calls set up that
      // reads singletonCImpl, activityRetainedCImpl or savedStateHandle therefore finds the field
      // already set. Moving an init call above them would expose nulls, because final fields read
      // before assignment hold their default value.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The field and the savedStateHandleParam argument passed to each init call are the same
      // reference. Code that reads through the field and code that received the argument therefore
      // share one handle.
      savedStateHandle = savedStateHandleParam;
      // Providers are set up in several batches
      initializeViewModelProvidersPart1(savedStateHandleParam, viewModelLifecycleParam);
      // The six calls run one after another in this fixed sequence. A later batch may wire
      // providers that refer to fields an earlier batch has already filled. When adding a batch,
      // or moving a provider between batches, keep it after anything it depends on, or it will
      // read a null field.
      initializeViewModelProvidersPart2(savedStateHandleParam, viewModelLifecycleParam);
      initializeViewModelProvidersPart3(savedStateHandleParam, viewModelLifecycleParam);
      // The three calls from here on take the same two arguments as the first three. Only the
      // order of the calls matters to the result, not which method a provider lives in.
      initNoteToInsuranceProviders(savedStateHandleParam, viewModelLifecycleParam);
      initLicenseToReviewDetailsProviders(savedStateHandleParam, viewModelLifecycleParam);
      // Once this last call returns, the constructor ends. From then on, every Provider field that
      // any of the six calls assigned can be read by code in this package.
      initFactoryToWebViewProviders(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Static accessor that reads the private final field of the given component and returns that
     * reference without copying it, so changes made through the handle are seen by every holder.
     * Passing null throws NullPointerException at the field read. For any one component, repeated
     * calls always return the same object it was constructed with.
     */
    public static SavedStateHandle accessSavedStateHandle(ViewModelComponentImpl viewModelComponent) {
      return viewModelComponent.savedStateHandle;
    }
  }
}
