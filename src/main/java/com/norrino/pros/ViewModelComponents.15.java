/*
 * Supplies Hilt member injection for the app's views, activities and fragments, and the entry
 * point that builds ViewModel-scoped components. ActivityCImpl is built from the singleton and
 * activity-retained components. ViewCImpl and FragmentCImpl also take the activity component, so
 * each nested scope keeps a link to every outer one. Each inject override either leaves its target
 * unchanged or forwards to an injectX helper. The shown helpers fetch values from singletonCImpl
 * providers, pass them to the matching MembersInjector setters and return the same instance.
 * FragmentCImpl runs initialize from its constructor, so factoryProvider is set by the time
 * construction returns.
 */
package com.norrino.pros;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.activities.LeadDetailsLauncher;
import com.norrino.pros.activities.LeadDetailsLauncherMembersInjector;
import com.norrino.pros.app.ProAppActivity;
import com.norrino.pros.app.ProAppActivityMembersInjector;
import com.norrino.pros.appupdate.AppUpdateDialogFragment;
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavigationToolbar;
import com.norrino.pros.connectednumbers.add.ConnectedNumbersBottomSheet;
import com.norrino.pros.creditreport.adjacenttaskselection.AdjacentTaskSelectionFragment;
import com.norrino.pros.creditreport.creditrequest.CreditRequestFragment;
import com.norrino.pros.creditreport.creditresult.CreditResultFragment;
import com.norrino.pros.creditreport.view.CreditRequestFaq;
import com.norrino.pros.creditreport.view.CreditRequestFaq_MembersInjector;
import com.norrino.pros.deeplink.RoutingActivity;
import com.norrino.pros.deeplink.RoutingActivity_MembersInjector;
import com.norrino.pros.findaccount.confirmation.FindAccountConfirmationFragment;
import com.norrino.pros.findaccount.tips.NewMembershipTipsFragment;
import com.norrino.pros.home.HomeFragment;
import com.norrino.pros.home.header.views.HomeHeaderFragment;
import com.norrino.pros.home.help.HomeHelpFragment;
import com.norrino.pros.home.newopportunities.HomeNewOpportunitiesFragment;
import com.norrino.pros.home.recommendations.HomeRecommendationsFragment;
import com.norrino.pros.home.recommendations.reviews.RequestReviewsBottomSheetFragment;
import com.norrino.pros.home.welcome.HomeWelcomeFragment;
import com.norrino.pros.insights.variation2.details.ProInsightsVariation2Fragment;
import com.norrino.pros.instantconnect.InstantConnectFragment;
import com.norrino.pros.leaddetails.close.CloseLeadFragment;
import com.norrino.pros.leaddetails.note.NoteFragment;
import com.norrino.pros.leaddetails.views.LeadDetailsFragment;
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeFragment;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserFragment;
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailFragment;
import com.norrino.pros.leads.filterandsort.FilterAndSortFragment;
import com.norrino.pros.leads.pipeline.LeadsFragment;
import com.norrino.pros.leads.search.SearchLeadsFragment;
import com.norrino.pros.logout.LogOutFragment;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsFragment;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsIntroDialogFragment;
import com.norrino.pros.messaging.automatedmessages.LeadsAutomationsTemplateChooserBottomSheet;
import com.norrino.pros.messaging.quickmessage.view.QuickMessageBottomSheetDialog;
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment;
import com.norrino.pros.messaging.v2.ui.ProMessageThreadContainerFragment;
import com.norrino.pros.migration.checkinbox.CheckInboxForLinkMigrationFragment;
import com.norrino.pros.migration.chooseemail.ChooseEmailMigrationFragment;
import com.norrino.pros.onboarding.OnboardingActivity;
import com.norrino.pros.onboarding.OnboardingActivityMembersInjector;
import com.norrino.pros.opportunityleads.OpportunityLeadDeepLinkActivity;
import com.norrino.pros.opportunityleads.OpportunityLeadDeepLinkActivityMembersInjector;
import com.norrino.pros.opportunityleads.accepted.IcSdsAlreadyAcceptedFragment;
import com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptFragment;
import com.norrino.pros.opportunityleads.lead_error.OpportunityLeadErrorFragment;
import com.norrino.pros.opportunityleads.lead_expired.OpportunityLeadExpiredFragment;
import com.norrino.pros.opportunityleads.redesign.OppLeadFragment;
import com.norrino.pros.profile.projects.addeditproject.ProjectDetailsFragment;
import com.norrino.pros.profile.projects.editphoto.EditPhotoFragment;
import com.norrino.pros.profile.projects.photopicker.dialogs.PhotoOptionsBottomSheetDialog;
import com.norrino.pros.profile.projects.projectlist.ProfileProjectPhotosFragment;
import com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentFragment;
import com.norrino.pros.ratingsandreviews.importreview.importsuccess.ImportGoogleReviewsSuccessFragment;
import com.norrino.pros.ratingsandreviews.importreview.reviewslist.GoogleReviewsListFragment;
import com.norrino.pros.ratingsandreviews.openreview.RatingsAndReviewsOpenReviewFragment;
import com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryFragment;
import com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr.CvrRequestReviewFragment;
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.ReviewsListFragment;
import com.norrino.pros.recommendations.RecommendationsFragment;
import com.norrino.pros.resetpassword.ResetPasswordFragment;
import com.norrino.pros.settings.deleteaccount.success.DeleteAccountSuccessfulFragment;
import com.norrino.pros.settings.mainpage.SettingsFragment;
import com.norrino.pros.settings.manageleadvolume.ManageLeadFlowFragment;
import com.norrino.pros.settings.manageleadvolume.duration.ManageLeadFlowPauseDurationFragment;
import com.norrino.pros.settings.manageleadvolume.reasons.ManageLeadFlowPauseReasonsFragment;
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentsFragment;
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodsBottomSheet;
import com.norrino.pros.settings.team.noaccess.NoAccessFragment;
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetBottomSheet;
import com.norrino.pros.survey.feedback.FeedbackBottomSheet;
import com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsFragment;
import com.norrino.pros.tasksandgeos.view.editcity.ServiceLocationsEditCityFragment;
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapFragment;
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsFragment;
import com.norrino.pros.ui.MainActivity;
import com.norrino.pros.ui.addbusiness.view.addaddress.AddBusinessAddressFragment;
import com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameFragment;
import com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesFragment;
import com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesMembersInjector;
import com.norrino.pros.ui.login.valueproposition.LoginValuePropositionFragment;
import com.norrino.pros.ui.setnewpassword.SetNewPasswordMigrationFragment;
import com.norrino.pros.ui.signoutprompt.SignOutPromptFragment;
import com.norrino.pros.views.HaClickToCall;
import com.norrino.pros.views.HaClickToCallMembersInjector;
import com.norrino.pros.views.MultiphaseProgressBar;
import com.norrino.pros.views.MultiphaseProgressBarComponent;
import com.norrino.pros.views.MultiphaseProgressBarComponentMembersInjector;
import com.norrino.pros.views.MultiphaseProgressBarMembersInjector;

import com.norrino.pros.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Provider;

// Generated Hilt component implementations for the activity, view and fragment scopes
// together with their member injection helpers.
@Instrumented
@dagger.internal.e
public final class ViewModelComponents {

  /**
   * View-level component that keeps the singleton, retained and activity components it was built
   * with, and routes inject calls for view types to helpers that set their fields from singleton
   * providers.
   */
  @Instrumented
  public static final class ViewCImpl extends HiltComponents.ViewC {
    /**
     * Source of every dependency the helpers in this class fetch; they call get() on its providers
     * at injection time, not at construction.
     */
    private final ViewModelComponents.SingletonCImpl singletonCImpl;

    private final ViewModelComponents.ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelComponents.ActivityCImpl activityCImpl;

    /**
     * Self-reference set by a field initializer, which runs before the constructor body;
     * FragmentCImpl uses the same pattern to hand itself to a nested provider.
     */
    private final ViewModelComponents.ViewCImpl viewCImpl = this;

    /**
     * Only stores the three outer components, so construction resolves no dependency and every
     * provider lookup waits until an inject call.
     */
    public ViewCImpl(ViewModelComponents.SingletonCImpl singletonCImpl,
              ViewModelComponents.ActivityRetainedCImpl activityRetainedCImpl,
              ViewModelComponents.ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void inject(HaClickToCall haClickToCall) {
      injectHaClickToCall(haClickToCall);
    }

    @Override
    public void inject(MultiphaseProgressBarComponent multiphaseProgressBarComponent) {
      injectMultiphaseProgressBarComponent(multiphaseProgressBarComponent);
    }

    /**
     * Empty body, so injecting a BottomNavigationToolbar through this component leaves it
     * unchanged.
     */
    @Override
    public void inject(BottomNavigationToolbar bottomNavigationToolbar) {
    }

    @Override
    public void inject(MultiphaseProgressBar multiphaseProgressBar) {
      injectMultiphaseProgressBar(multiphaseProgressBar);
    }

    @Override
    public void inject(CreditRequestFaq creditRequestFaq) {
      // Goes through injectCreditRequestFaq2, which is also public, so a caller can use that
      // helper directly and get the instance back.
      injectCreditRequestFaq2(creditRequestFaq);
    }

    /**
     * Sets the resource provider on the FAQ view from the singleton scope and returns the same
     * object, so injecting and using it can happen in one expression.
     */
    @CanIgnoreReturnValue
    public final CreditRequestFaq injectCreditRequestFaq2(CreditRequestFaq instance) {
      CreditRequestFaq_MembersInjector.injectResourceProvider(instance, singletonCImpl.resourceProvider.get());
      return instance;
    }

    /**
     * Sets the analytics interface through HaClickToCallMembersInjector, reading the singleton
     * analytics provider at call time; injecting the same view twice fetches from that provider
     * again.
     */
    @CanIgnoreReturnValue
    public final HaClickToCall injectHaClickToCall(HaClickToCall instance2) {
      HaClickToCallMembersInjector.setAnalyticsInterface(instance2, singletonCImpl.provideAnalyticsProvider.get());
      return instance2;
    }

    /**
     * MultiphaseProgressBar and MultiphaseProgressBarComponent each get a coroutine scope from the
     * same singleton provider, but through their own MembersInjector classes.
     */
    @CanIgnoreReturnValue
    public final MultiphaseProgressBar injectMultiphaseProgressBar(MultiphaseProgressBar instance4) {
      MultiphaseProgressBarMembersInjector.setCoroutineScope(instance4, singletonCImpl.provideCoroutineScopeProvider.get());
      return instance4;
    }

    @CanIgnoreReturnValue
    public final MultiphaseProgressBarComponent injectMultiphaseProgressBarComponent(
        MultiphaseProgressBarComponent instance3) {
      // Calls get() again rather than reusing a scope from the other helper, so whether the bar
      // and the component share one scope depends on how the singleton provider is scoped.
      MultiphaseProgressBarComponentMembersInjector.setCoroutineScope(instance3, singletonCImpl.provideCoroutineScopeProvider.get());
      return instance3;
    }
  }

  /**
   * Activity-level component built from the singleton and retained components; it injects
   * activities and also starts ViewModel component builders for them.
   */
  @Instrumented
  public static final class ActivityCImpl extends HiltComponents.ActivityC {
    private final ViewModelComponents.SingletonCImpl singletonCImpl;

    private final ViewModelComponents.ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both outer components are passed on unchanged to the ViewModelCBuilder that
     * getViewModelComponentBuilder creates.
     */
    public ActivityCImpl(ViewModelComponents.SingletonCImpl singletonCImpl,
              ViewModelComponents.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    /**
     * Empty body: the MainActivity passed in is left unchanged by this component.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Creates a new builder on each call, carrying only the singleton and retained components;
      // the activity component itself is not handed over.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Makes two setter calls with values from two separate singleton providers; each get() runs
     * here, so a provider that throws stops injection before the activity is returned.
     */
    @CanIgnoreReturnValue
    public final OnboardingActivity injectOnboardingActivity(OnboardingActivity instance4) {
      OnboardingActivityMembersInjector.injectPresenterFactory(instance4, singletonCImpl.assistFactoryProvider.get());
      OnboardingActivityMembersInjector.injectCrashlytics(instance4, singletonCImpl.provideCrashlyticsProvider.get());
      return instance4;
    }

    /**
     * Sets analytics, crash reporting and the lead details manager on a LeadDetailsLauncher; this
     * class has no inject override for that type, so callers reach it through this helper.
     */
    @CanIgnoreReturnValue
    public final LeadDetailsLauncher injectLeadDetailsLauncher(LeadDetailsLauncher instance) {
      LeadDetailsLauncherMembersInjector.injectAnalyticsInterface(instance, singletonCImpl.provideAnalyticsProvider.get());
      LeadDetailsLauncherMembersInjector.injectCrashlytics(instance, singletonCImpl.provideCrashlyticsProvider.get());
      LeadDetailsLauncherMembersInjector.injectLeadDetailsManager(instance, singletonCImpl.leadDetailsManagerProvider.get());
      return instance;
    }

    /**
     * Gives the deep link activity its opp lead launcher from the singleton scope and returns the
     * instance it was given, like the other helpers.
     */
    @CanIgnoreReturnValue
    public final OpportunityLeadDeepLinkActivity injectOpportunityLeadDeepLinkActivity2(
        OpportunityLeadDeepLinkActivity instance5) {
      OpportunityLeadDeepLinkActivityMembersInjector.injectOppLeadLauncher(instance5, singletonCImpl.oppLeadLauncherProvider.get());
      return instance5;
    }

    /**
     * Sets four fields in a fixed order: call observer emitter, permission manager, SP info
     * repository, then split manager. If one provider throws, the sequence stops and later fields
     * stay unset.
     */
    @CanIgnoreReturnValue
    public final ProAppActivity injectProAppActivity(ProAppActivity instance2) {
      ProAppActivityMembersInjector.injectPhoneCallObserverEventEmitter(instance2, singletonCImpl.phoneCallObserverEventEmitterProvider.get());
      // The permission manager is handed over as a provider, not as an instance.
      ProAppActivityMembersInjector.injectUserPermissionManager(instance2, singletonCImpl.userPermissionManagerProvider);
      // These last two calls resolve their values with get() at injection time, unlike the
      // permission manager just above.
      ProAppActivityMembersInjector.injectSpInfoRepository(instance2, singletonCImpl.spInfoRepositoryProvider.get());
      ProAppActivityMembersInjector.injectSplitManager(instance2, singletonCImpl.provideSplitManagerProvider.get());
      return instance2;
    }

    /**
     * Sets two fields on the routing activity through RoutingActivity_MembersInjector, each from
     * its own singleton provider.
     */
    @CanIgnoreReturnValue
    public final RoutingActivity injectRoutingActivity(RoutingActivity instance3) {
      RoutingActivity_MembersInjector.injectSprigWrapper(instance3, singletonCImpl.sprigWrapperProvider.get());
      RoutingActivity_MembersInjector.injectEnvironmentManager(instance3, singletonCImpl.environmentManagerProvider.get());
      return instance3;
    }
  }

  /**
   * Fragment-level component; unlike the view and activity components it builds a provider of its
   * own at construction, and it passes ViewModel factory lookup on to its activity component.
   */
  @Instrumented
  public static final class FragmentCImpl extends HiltComponents.FragmentC {
    private final ViewModelComponents.SingletonCImpl singletonCImpl;

    private final ViewModelComponents.ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelComponents.ActivityCImpl activityCImpl;

    /**
     * Set by its initializer before the constructor body runs, so initialize can already pass this
     * component to the nested provider.
     */
    private final ViewModelComponents.FragmentCImpl fragmentCImpl = this;

    /**
     * Not final because initialize assigns it after the outer fields are set; it stays null until
     * the constructor's call to initialize finishes.
     */
    Provider<com.norrino.pros.messaging.v2.data.analytics.ProMessageThreadEventLogger.Factory> factoryProvider;

    public FragmentCImpl(ViewModelComponents.SingletonCImpl singletonCImpl,
                  ViewModelComponents.ActivityRetainedCImpl activityRetainedCImpl,
                  ViewModelComponents.ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      // Runs last, so the nested provider is created only after all three outer component fields
      // hold their values.
      initialize(fragmentParam);
    }

    /**
     * Calling this again after construction replaces factoryProvider with a new provider; a
     * reference taken earlier keeps pointing at the old one.
     */
    public final void initialize(final Fragment fragmentParam) {
      // The nested AnalyticsFactoryProvider receives all four component references plus an integer
      // argument, and the value returned by dagger.internal.z.a for it becomes the stored
      // provider.
      this.factoryProvider = dagger.internal.z.a(new FragmentCImpl.AnalyticsFactoryProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
    }

    /**
     * Returns exactly what the owning activity component returns, so a fragment and its activity
     * resolve Hilt's default ViewModel factories from the same place.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Many overrides in this class have empty bodies; for those fragment types this component sets
     * nothing and the call returns at once.
     */
    @Override
    public void inject(FindAccountConfirmationFragment findAccountConfirmationFragment) {
    }

    /**
     * Overrides with a body forward to the matching injectX helper and discard its result, as in
     * the view and activity components.
     */
    @Override
    public void inject(ProInboxFragment proInboxFragment) {
      injectProInboxFragment(proInboxFragment);
    }

    @Override
    public void inject(ReviewsListFragment reviewsListFragment) {
    }

    @Override
    public void inject(BillingPeriodsBottomSheet billingPeriodsBottomSheet) {
    }

    @Override
    public void inject(HomeWelcomeFragment homeWelcomeFragment) {
    }

    @Override
    public void inject(LeadsAutomationsIntroDialogFragment leadsAutomationsIntroDialogFragment) {
      injectLeadsAutomationsIntroDialogFragment(leadsAutomationsIntroDialogFragment);
    }

    @Override
    public void inject(BillingAndPaymentsFragment billingAndPaymentsFragment) {
    }

    @Override
    public void inject(PhotoOptionsBottomSheetDialog photoOptionsBottomSheetDialog) {
    }

    @Override
    public void inject(ManageLeadFlowPauseDurationFragment manageLeadFlowPauseDurationFragment) {
    }

    @Override
    public void inject(GoogleReviewsListFragment googleReviewsListFragment) {
    }

    @Override
    public void inject(CheckInboxForLinkMigrationFragment checkInboxForLinkMigrationFragment) {
    }

    @Override
    public void inject(InstantConnectFragment instantConnectFragment) {
      injectInstantConnectFragment(instantConnectFragment);
    }

    /**
     * Routed to injectEmailPreviewBottomSheet; the parameter type is named as it stands in the
     * openreview package.
     */
    @Override
    public void inject(com.norrino.pros.ratingsandreviews.openreview.c emailPreviewBottomSheet) {
      injectEmailPreviewBottomSheet(emailPreviewBottomSheet);
    }

    @Override
    public void inject(ServiceLocationsFragment serviceLocationsFragment) {
    }

    @Override
    public void inject(QuickMessageBottomSheetDialog quickMessageBottomSheetDialog) {
    }

    @Override
    public void inject(CloseLeadFragment closeLeadFragment) {
    }

    @Override
    public void inject(RatingsAndReviewsOpenReviewFragment ratingsAndReviewsOpenReviewFragment) {
    }

    @Override
    public void inject(LeadsAutomationsTemplateChooserBottomSheet leadsAutomationsTemplateChooserBottomSheet) {
      injectLeadsAutomationsTemplateChooserBottomSheet(leadsAutomationsTemplateChooserBottomSheet);
    }

    @Override
    public void inject(ProMessageThreadContainerFragment proMessageThreadContainerFragment) {
      // The message thread container fragment goes to its own helper; factoryProvider, the one
      // provider this component builds itself, supplies a message thread event logger factory.
      injectProMessageThreadContainerFragment(proMessageThreadContainerFragment);
    }

    @Override
    public void inject(CreditRequestFragment creditRequestFragment) {
    }

    @Override
    public void inject(AddEditReviewCommentFragment addEditReviewCommentFragment) {
    }

    @Override
    public void inject(RequestReviewsBottomSheetFragment requestReviewsBottomSheetFragment) {
    }

    @Override
    public void inject(ServiceLocationsEditCityFragment serviceLocationsEditCityFragment) {
    }

    @Override
    public void inject(NewMembershipTipsFragment newMembershipTipsFragment) {
    }

    @Override
    public void inject(HomeFragment homeFragment) {
    }

    @Override
    public void inject(SignOutPromptFragment signOutPromptFragment) {
    }

    @Override
    public void inject(AppUpdateDialogFragment appUpdateDialogFragment) {
    }

    @Override
    public void inject(HomeHelpFragment homeHelpFragment) {
    }

    @Override
    public void inject(NoteFragment noteFragment) {
    }

    @Override
    public void inject(SetNewPasswordMigrationFragment setNewPasswordMigrationFragment) {
    }

    @Override
    public void inject(OpportunityLeadExpiredFragment opportunityLeadExpiredFragment) {
    }

    @Override
    public void inject(LoginValuePropositionFragment loginValuePropositionFragment) {
    }

    @Override
    public void inject(ProInsightsVariation2Fragment proInsightsVariation2Fragment) {
    }

    @Override
    public void inject(RatingsAndReviewsRequestReviewSummaryFragment ratingsAndReviewsRequestReviewSummaryFragment) {
    }

    @Override
    public void inject(ManageLeadFlowPauseReasonsFragment manageLeadFlowPauseReasonsFragment) {
    }

    @Override
    public void inject(SubscriptionBudgetBottomSheet subscriptionBudgetBottomSheet) {
    }

    @Override
    public void inject(OpportunityLeadAcceptFragment opportunityLeadAcceptFragment) {
    }

    @Override
    public void inject(ProfileProjectPhotosFragment profileProjectPhotosFragment) {
    }

    @Override
    public void inject(EmailTemplateChooserFragment emailTemplateChooserFragment) {
    }

    @Override
    public void inject(EmailComposeFragment emailComposeFragment) {
    }

    @Override
    public void inject(DeleteAccountSuccessfulFragment deleteAccountSuccessfulFragment) {
      injectDeleteAccountSuccessfulFragment(deleteAccountSuccessfulFragment);
    }

    @Override
    public void inject(SearchLeadsFragment searchLeadsFragment) {
      injectSearchLeadsFragment(searchLeadsFragment);
    }

    @Override
    public void inject(ChooseEmailMigrationFragment chooseEmailMigrationFragment) {
    }

    @Override
    public void inject(ConnectedNumbersBottomSheet connectedNumbersBottomSheet) {
    }

    @Override
    public void inject(ManageLeadFlowFragment manageLeadFlowFragment) {
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
    }

    @Override
    public void inject(CvrRequestReviewFragment cvrRequestReviewFragment) {
    }

    @Override
    public void inject(ProjectDetailsFragment projectDetailsFragment) {
    }

    @Override
    public void inject(AddBusinessNameFragment addBusinessNameFragment) {
      injectAddBusinessNameFragment(addBusinessNameFragment);
    }

    @Override
    public void inject(ImportGoogleReviewsSuccessFragment importGoogleReviewsSuccessFragment) {
    }

    @Override
    public void inject(IcSdsAlreadyAcceptedFragment icSdsAlreadyAcceptedFragment) {
    }

    @Override
    public void inject(EditPhotoFragment editPhotoFragment) {
    }

    @Override
    public void inject(LeadDetailsFragment leadDetailsFragment) {
      injectLeadDetailsFragment(leadDetailsFragment);
    }

    @Override
    public void inject(HomeRecommendationsFragment homeRecommendationsFragment) {
      injectHomeRecommendationsFragment(homeRecommendationsFragment);
    }

    @Override
    public void inject(FeedbackBottomSheet feedbackBottomSheet) {
    }

    @Override
    public void inject(EditCityOnMapFragment editCityOnMapFragment) {
    }

    @Override
    public void inject(AllLocationsFragment allLocationsFragment) {
    }

    /**
     * Sets the data store on an AddBusinessCategoriesFragment from the singleton provider and
     * returns it; this class has no inject override for that type, so callers use this helper
     * directly.
     */
    @CanIgnoreReturnValue
    public final AddBusinessCategoriesFragment injectAddBusinessCategoriesFragment2(
        AddBusinessCategoriesFragment instance16) {
      AddBusinessCategoriesMembersInjector.injectDataStore(instance16, singletonCImpl.provideDataStoreProvider.get());
      return instance16;
    }

    /**
     * Empty body: an AddBusinessAddressFragment is left unchanged, even though the categories
     * fragment of the same flow gets a data store from the helper just above.
     */
    @Override
    public void inject(AddBusinessAddressFragment addBusinessAddressFragment) {
    }

    @Override
    public void inject(OpportunityLeadErrorFragment opportunityLeadErrorFragment) {
    }

    @Override
    public void inject(OppLeadFragment oppLeadFragment) {
    }

    @Override
    public void inject(RecommendationsFragment recommendationsFragment) {
      injectRecommendationsFragment(recommendationsFragment);
    }

    @Override
    public void inject(ResetPasswordFragment resetPasswordFragment) {
    }

    @Override
    public void inject(LeadsFragment leadsFragment) {
      injectLeadsFragment(leadsFragment);
    }

    @Override
    public void inject(HomeNewOpportunitiesFragment homeNewOpportunitiesFragment) {
    }

    @Override
    public void inject(HomeHeaderFragment homeHeaderFragment) {
    }

    @Override
    public void inject(FilterAndSortFragment filterAndSortFragment) {
    }

    @Override
    public void inject(LeadsAutomationsFragment leadsAutomationsFragment) {
    }

    @Override
    public void inject(LeadMessageDetailFragment leadMessageDetailFragment) {
    }

    @Override
    public void inject(AdjacentTaskSelectionFragment adjacentTaskSelectionFragment) {
    }

    @Override
    public void inject(NoAccessFragment noAccessFragment) {
      injectNoAccessFragment(noAccessFragment);
    }

    @Override
    public void inject(LogOutFragment logOutFragment) {
    }

    @Override
    public void inject(CreditResultFragment creditResultFragment) {
    }
  }
}
