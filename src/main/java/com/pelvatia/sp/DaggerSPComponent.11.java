/*
 * Fills in the dependencies of the app's screen, dialog and banner views after those views already
 * exist, rather than passing them through constructors. Each inject method takes a built view and
 * calls get() on one or more Provider fields. It hands each value to the matching static setter on
 * that view's _MembersInjector class, then returns the same instance. The Provider fields are the
 * shared state. One store provider feeds 25 of the 26 inject methods, one analytics provider feeds
 * ten, and most views draw their event handler from a provider of their own. Every value is
 * fetched at the moment of injection, so a view receives whatever its provider returns at that
 * time.
 */
package com.pelvatia.sp;

import com.pelvatia.mobile.allocation.ALLocation;
import com.pelvatia.mobile.core.activity.ActivityLifecycleOwner;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessEventHandlerV1;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessViewV1;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessViewV1_MembersInjector;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessEventHandler;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessView;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessView_MembersInjector;
import com.pelvatia.sp.feature.registration.ui.alreadyclaimed.RegistrationAlreadyClaimedView;
import com.pelvatia.sp.feature.registration.ui.alreadyclaimed.RegistrationAlreadyClaimedView_MembersInjector;
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessView;
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessViewEventHandler;
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessView_MembersInjector;
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountEventHandlerV1;
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountViewV1;
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountViewV1_MembersInjector;
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountEventHandler;
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountView;
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountView_MembersInjector;
import com.pelvatia.sp.feature.registration.ui.genericerror.RegistrationErrorEventHandler;
import com.pelvatia.sp.feature.registration.ui.genericerror.RegistrationErrorView;
import com.pelvatia.sp.feature.registration.ui.genericerror.RegistrationErrorView_MembersInjector;
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesEventHandler;
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesView;
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesView_MembersInjector;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementView;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementViewEventHandler;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementView_MembersInjector;
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarView;
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarViewEventHandler;
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarView_MembersInjector;
import com.pelvatia.sp.ui.busmgmttools.BmtScreenViewEventHandler;
import com.pelvatia.sp.ui.busmgmttools.complete.BmtFeedbackCompleteDialogView;
import com.pelvatia.sp.ui.busmgmttools.complete.BmtFeedbackCompleteDialogView_MembersInjector;
import com.pelvatia.sp.ui.busmgmttools.customer.BmtCustomerBottomSheetDialogView;
import com.pelvatia.sp.ui.busmgmttools.customer.BmtCustomerBottomSheetDialogView_MembersInjector;
import com.pelvatia.sp.ui.busmgmttools.feedback.BmtFeedbackDialogScreenView;
import com.pelvatia.sp.ui.busmgmttools.feedback.BmtFeedbackDialogScreenView_MembersInjector;
import com.pelvatia.sp.ui.busmgmttools.webview.BmtWebScreenView;
import com.pelvatia.sp.ui.busmgmttools.webview.BmtWebScreenView_MembersInjector;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewEventHandler;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView_MembersInjector;
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentView;
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentViewEventHandler;
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentView_MembersInjector;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogView;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogView_MembersInjector;
import com.pelvatia.sp.ui.dialog.deals.DealsDialogView;
import com.pelvatia.sp.ui.dialog.deals.DealsDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.deals.DealsDialogView_MembersInjector;
import com.pelvatia.sp.ui.registration.RegistrationLaunchView;
import com.pelvatia.sp.ui.registration.RegistrationLaunchView_MembersInjector;
import com.pelvatia.sp.ui.requestareview.leadselection.LeadSelectionEventHandler;
import com.pelvatia.sp.ui.requestareview.leadselection.LeadSelectionView;
import com.pelvatia.sp.ui.requestareview.leadselection.LeadSelectionView_MembersInjector;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMapView;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMapView_MembersInjector;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtView;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtViewEventHandler;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtView_MembersInjector;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListView;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListViewEventHandler;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListView_MembersInjector;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipView;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipViewEventHandler;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipView_MembersInjector;
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapView;
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapViewEventHandler;
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapView_MembersInjector;
import com.pelvatia.sp.ui.web.WebScreenView;
import com.pelvatia.sp.ui.web.WebScreenViewEventHandler;
import com.pelvatia.sp.ui.web.WebScreenView_MembersInjector;

import javax.inject.Provider;

import okhttp3.HttpUrl;

/**
 * Declared final, so it cannot be subclassed; the wiring itself lives in the nested
 * SPComponentImpl.
 */
public final class DaggerSPComponent {
  /**
   * Implements SPComponent by holding one Provider per dependency type and routing each one to the
   * views that need it. Being private and static, it is reachable only through DaggerSPComponent
   * and keeps no reference to an outer instance.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * Read only by injectServiceAreaMapView, the one view in this class that receives an
     * ActivityLifecycleOwner.
     */
    private Provider<ActivityLifecycleOwner> provideActivityLifecycleOwnerProvider;

    /**
     * Read only by injectBmtWebScreenView; no other view here is given an ExternalIntentOwner.
     */
    private Provider<ExternalIntentOwner> externalIntentOwnerProvider;

    /**
     * The most widely read provider: every inject method except injectDelinquencyBannerView calls
     * get() on it, so a change to what it returns reaches nearly every view. The store is typed on
     * AppState, with Object as its second type argument.
     */
    private Provider<Store<AppState, Object>> provideStore$app_releaseProvider;

    /**
     * Feeds injectDelinquencyBannerView, whose event handler is the only dependency that view
     * receives here.
     */
    private Provider<DelinquencyBannerViewEventHandler> delinquencyBannerViewEventHandlerProvider;

    private Provider<LeadSelectionEventHandler> leadSelectionEventHandlerProvider;

    private Provider<DelinquentPaymentViewEventHandler> delinquentPaymentViewEventHandlerProvider;

    /**
     * Read only by injectLeadSelectionView, which passes the value on through injectAlLocation.
     */
    private Provider<ALLocation> provideALLocation$app_releaseProvider;

    /**
     * Read by ten inject methods: category toggle, deals, the four service-area management views,
     * web screen, registration matches, claim business and already-claimed. Views outside that set
     * get no analytics from this component.
     */
    private Provider<ALAnalytics> provideAnalyticsOwnerProvider;

    /**
     * Supplies the okhttp3 HttpUrl that reaches BmtWebScreenView through injectHttpUrl; no other
     * view here is given an endpoint.
     */
    private Provider<HttpUrl> provideEndpointProvider;

    private Provider<ServiceAreaMgmtListViewEventHandler> serviceAreaMgmtListViewEventHandlerProvider;

    private Provider<ServiceAreaMgmtViewEventHandler> serviceAreaMgmtViewEventHandlerProvider;

    private Provider<AcceptUserAgreementViewEventHandler> acceptUserAgreementViewEventHandlerProvider;

    private Provider<WebScreenViewEventHandler> webScreenViewEventHandlerProvider;

    private Provider<RegistrationMatchesEventHandler> registrationMatchesEventHandlerProvider;

    /**
     * The V1 and unversioned add-business and create-account views each draw their handler from a
     * separate provider (this field and the three that follow). Changing one variant's handler
     * binding therefore leaves the other variant's views untouched.
     */
    private Provider<AddBusinessEventHandlerV1> addBusinessEventHandlerV1Provider;

    private Provider<AddBusinessEventHandler> addBusinessEventHandlerProvider;

    private Provider<CreateAccountEventHandlerV1> createAccountEventHandlerV1Provider;

    private Provider<CreateAccountEventHandler> createAccountEventHandlerProvider;

    private Provider<ClaimBusinessViewEventHandler> claimBusinessViewEventHandlerProvider;

    private Provider<RegistrationErrorEventHandler> registrationErrorEventHandlerProvider;

    private Provider<ServiceAreaMgmtListZipViewEventHandler> serviceAreaMgmtListZipViewEventHandlerProvider;

    /**
     * Shared by three business-management-tools views: the web screen, the feedback dialog and the
     * customer bottom sheet. The feedback-complete dialog takes nothing from it.
     */
    private Provider<BmtScreenViewEventHandler> bmtScreenViewEventHandlerProvider;

    private Provider<ServiceAreaMgmtMapViewEventHandler> serviceAreaMgmtMapViewEventHandlerProvider;

    private Provider<AppReviewBarViewEventHandler> appReviewBarViewEventHandlerProvider;

    private Provider<CategoryToggleDialogViewEventHandler> categoryToggleDialogViewEventHandlerProvider;

    private Provider<DealsDialogViewEventHandler> dealsDialogViewEventHandlerProvider;

    /**
     * Sets store, handler and analytics on a category toggle dialog and returns the argument
     * itself, so a caller can inject and use the view in one expression.
     */
    private CategoryToggleDialogView injectCategoryToggleDialogView(
        CategoryToggleDialogView instance) {
      CategoryToggleDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      CategoryToggleDialogView_MembersInjector.injectEventHandler(
          instance, categoryToggleDialogViewEventHandlerProvider.get());
      CategoryToggleDialogView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Same three dependencies, in the same order, as the category toggle dialog, but each view
     * type draws from its own handler provider.
     */
    private DealsDialogView injectDealsDialogView(DealsDialogView instance) {
      DealsDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      DealsDialogView_MembersInjector.injectEventHandler(
          instance, dealsDialogViewEventHandlerProvider.get());
      DealsDialogView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Receives the store and its handler but no analytics, unlike the two dialogs above.
     */
    private AppReviewBarView injectAppReviewBarView(AppReviewBarView instance) {
      AppReviewBarView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      AppReviewBarView_MembersInjector.injectEventHandler(
          instance, appReviewBarViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * The four service-area management views (this one and the three after it) all set the handler
     * first, then analytics, then the store. Each draws its handler from a provider of its own.
     */
    private ServiceAreaMgmtView injectServiceAreaMgmtView(ServiceAreaMgmtView instance) {
      ServiceAreaMgmtView_MembersInjector.injectEventHandler(
          instance, serviceAreaMgmtViewEventHandlerProvider.get());
      ServiceAreaMgmtView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      ServiceAreaMgmtView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    private ServiceAreaMgmtListView injectServiceAreaMgmtListView(ServiceAreaMgmtListView instance) {
      ServiceAreaMgmtListView_MembersInjector.injectEventHandler(
          instance, serviceAreaMgmtListViewEventHandlerProvider.get());
      ServiceAreaMgmtListView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      ServiceAreaMgmtListView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    private ServiceAreaMgmtListZipView injectServiceAreaMgmtListZipView(
        ServiceAreaMgmtListZipView instance) {
      ServiceAreaMgmtListZipView_MembersInjector.injectEventHandler(
          instance, serviceAreaMgmtListZipViewEventHandlerProvider.get());
      ServiceAreaMgmtListZipView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      ServiceAreaMgmtListZipView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    private ServiceAreaMgmtMapView injectServiceAreaMgmtMapView(ServiceAreaMgmtMapView instance) {
      ServiceAreaMgmtMapView_MembersInjector.injectEventHandler(
          instance, serviceAreaMgmtMapViewEventHandlerProvider.get());
      ServiceAreaMgmtMapView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      ServiceAreaMgmtMapView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Unlike the other service-area views, the map gets no handler and no analytics. It receives
     * only the store and the activity lifecycle owner.
     */
    private ServiceAreaMapView injectServiceAreaMapView(ServiceAreaMapView instance) {
      ServiceAreaMapView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      ServiceAreaMapView_MembersInjector.injectActivityLifecycleOwner(
          instance, provideActivityLifecycleOwnerProvider.get());
      return instance;
    }

    /**
     * The full-screen delinquent payment view gets the store plus its own handler. The delinquency
     * banner below has a separate handler provider and no store.
     */
    private DelinquentPaymentView injectDelinquentPaymentView(DelinquentPaymentView instance) {
      DelinquentPaymentView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      DelinquentPaymentView_MembersInjector.injectEventHandler(
          instance, delinquentPaymentViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * The only view here given an ALLocation, passed alongside its handler and the store.
     */
    private LeadSelectionView injectLeadSelectionView(LeadSelectionView instance) {
      LeadSelectionView_MembersInjector.injectEventHandler(
          instance, leadSelectionEventHandlerProvider.get());
      LeadSelectionView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      LeadSelectionView_MembersInjector.injectAlLocation(
          instance, provideALLocation$app_releaseProvider.get());
      return instance;
    }

    /**
     * The one inject method that never reads the store provider; the banner's event handler is its
     * sole dependency here.
     */
    private DelinquencyBannerView injectDelinquencyBannerView(DelinquencyBannerView instance) {
      DelinquencyBannerView_MembersInjector.injectEventHandler(
          instance, delinquencyBannerViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Store first, then handler; no analytics is injected for the user-agreement view.
     */
    private AcceptUserAgreementView injectAcceptUserAgreementView(
        AcceptUserAgreementView instance) {
      AcceptUserAgreementView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      AcceptUserAgreementView_MembersInjector.injectEventHandler(
          instance, acceptUserAgreementViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Handler, analytics and store, matching the shape of the service-area management views, from
     * the general web screen's own handler provider.
     */
    private WebScreenView injectWebScreenView(WebScreenView instance) {
      WebScreenView_MembersInjector.injectEventHandler(
          instance, webScreenViewEventHandlerProvider.get());
      WebScreenView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      WebScreenView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * The handler comes from calling registrationLaunchViewEventHandler() on this component rather
     * than from a Provider field. Each injection therefore runs that method once, at the moment it
     * injects.
     */
    private RegistrationLaunchView injectRegistrationLaunchView(RegistrationLaunchView instance) {
      RegistrationLaunchView_MembersInjector.injectEventHandler(
          instance, registrationLaunchViewEventHandler());
      RegistrationLaunchView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Registration matches takes analytics in addition to its handler and store, like claim
     * business and already-claimed below.
     */
    private RegistrationMatchesView injectRegistrationMatchesView(RegistrationMatchesView instance) {
      RegistrationMatchesView_MembersInjector.injectEventHandler(
          instance, registrationMatchesEventHandlerProvider.get());
      RegistrationMatchesView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      RegistrationMatchesView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * The unversioned add-business view; its V1 counterpart below receives the same two dependency
     * kinds but from a different handler provider.
     */
    private AddBusinessView injectAddBusinessView(AddBusinessView instance) {
      AddBusinessView_MembersInjector.injectEventHandler(
          instance, addBusinessEventHandlerProvider.get());
      AddBusinessView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    private AddBusinessViewV1 injectAddBusinessViewV1(AddBusinessViewV1 instance) {
      AddBusinessViewV1_MembersInjector.injectEventHandler(
          instance, addBusinessEventHandlerV1Provider.get());
      AddBusinessViewV1_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Mirrors injectAddBusinessView: a handler from the unversioned create-account provider, then
     * the store.
     */
    private CreateAccountView injectCreateAccountView(CreateAccountView instance) {
      CreateAccountView_MembersInjector.injectEventHandler(
          instance, createAccountEventHandlerProvider.get());
      CreateAccountView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Uses createAccountEventHandlerV1Provider, so V1 and unversioned create-account views never
     * receive a handler from the same provider.
     */
    private CreateAccountViewV1 injectCreateAccountViewV1(CreateAccountViewV1 instance) {
      CreateAccountViewV1_MembersInjector.injectEventHandler(
          instance, createAccountEventHandlerV1Provider.get());
      CreateAccountViewV1_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Handler, analytics, store, in that order, each read once per call.
     */
    private ClaimBusinessView injectClaimBusinessView(ClaimBusinessView instance) {
      ClaimBusinessView_MembersInjector.injectEventHandler(
          instance, claimBusinessViewEventHandlerProvider.get());
      ClaimBusinessView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      ClaimBusinessView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * As with the launch view, the handler comes from a method on this component,
     * registrationAlreadyClaimedViewEventHandler(), rather than from a stored provider. Analytics
     * and the store come from the shared providers.
     */
    private RegistrationAlreadyClaimedView injectRegistrationAlreadyClaimedView(
        RegistrationAlreadyClaimedView instance) {
      RegistrationAlreadyClaimedView_MembersInjector.injectEventHandler(
          instance, registrationAlreadyClaimedViewEventHandler());
      RegistrationAlreadyClaimedView_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      RegistrationAlreadyClaimedView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * The error view gets only its handler and the store, with no analytics.
     */
    private RegistrationErrorView injectRegistrationErrorView(RegistrationErrorView instance) {
      RegistrationErrorView_MembersInjector.injectEventHandler(
          instance, registrationErrorEventHandlerProvider.get());
      RegistrationErrorView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Receives four dependencies, more than any other view here: the shared tools handler, the
     * store, the endpoint URL and the external intent owner.
     */
    private BmtWebScreenView injectBmtWebScreenView(BmtWebScreenView instance) {
      BmtWebScreenView_MembersInjector.injectEventHandler(
          instance, bmtScreenViewEventHandlerProvider.get());
      BmtWebScreenView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      BmtWebScreenView_MembersInjector.injectHttpUrl(
          instance, provideEndpointProvider.get());
      BmtWebScreenView_MembersInjector.injectExternalIntentOwner(
          instance, externalIntentOwnerProvider.get());
      return instance;
    }

    /**
     * Takes its handler from bmtScreenViewEventHandlerProvider, the same provider the tools web
     * screen uses, rather than a feedback-specific one.
     */
    private BmtFeedbackDialogScreenView injectBmtFeedbackDialogScreenView(
        BmtFeedbackDialogScreenView instance) {
      BmtFeedbackDialogScreenView_MembersInjector.injectEventHandler(
          instance, bmtScreenViewEventHandlerProvider.get());
      BmtFeedbackDialogScreenView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Only the store is injected. Among the three other tools views, each also receives the tools
     * handler.
     */
    private BmtFeedbackCompleteDialogView injectBmtFeedbackCompleteDialogView(
        BmtFeedbackCompleteDialogView instance) {
      BmtFeedbackCompleteDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Reads the same tools handler provider as the web screen and feedback dialog. Whether the
     * three views end up holding one handler object depends on what that provider's get() returns.
     */
    private BmtCustomerBottomSheetDialogView injectBmtCustomerBottomSheetDialogView(
        BmtCustomerBottomSheetDialogView instance) {
      BmtCustomerBottomSheetDialogView_MembersInjector.injectEventHandler(
          instance, bmtScreenViewEventHandlerProvider.get());
      BmtCustomerBottomSheetDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }
  }
}
