/*
 * Turns taps on the home screen into actions dispatched to the shared Store, mostly navigation
 * actions built by the injected action creators, and pairs most of them with an analytics event
 * that reads store.currentState(). Some handlers first look at session or home-screen state, such
 * as messaging nav state, admin role, advertiser status, bank account or payment processor, to
 * choose where to go. The photo-upload handlers form one flow: camera permission and a
 * SharedPreferences flag decide whether a permission dialog, an introduction dialog or the
 * gallery/camera bottom sheet is shown. The remaining handlers only write SharedPreferences flags,
 * change a View directly, or hand off to the optional UnifiedConnectionFramework.
 */
package com.pelvatia.sp.ui.home

import android.Manifest
import android.content.SharedPreferences
import android.view.View

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.list.BottomSheetListItem
import com.pelvatia.mobile.core.ui.bottomsheet.list.ShowListBottomSheet
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.api.ApiModule
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.bmt.advertise.domain.ToBmtAdvertiseScreen
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenActionCreator
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingTask
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestActionCreator
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.ToAddBankAccountScreen
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerActionCreator
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerAnalytics
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.account.dashboard.PerformanceScreenActionCreator
import com.pelvatia.sp.ui.busmgmttools.customer.ShowBmtCustomerBottomSheetDialog
import com.pelvatia.sp.ui.delinquency.ToDelinquentPaymentScreen
import com.pelvatia.sp.ui.dialog.deals.ShowDealsDialog
import com.pelvatia.sp.ui.estimatedcallsinfo.toEstimatedCallsInfoScreen
import com.pelvatia.sp.ui.faq.toFaqScreen
import com.pelvatia.sp.ui.home.photoUpload.ShowHomePhotoIntroductionDialog
import com.pelvatia.sp.ui.home.photoUpload.ShowHomePhotoUploadDialog
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppScreenActionCreator
import com.pelvatia.sp.ui.inbox.InboxScreenActionCreator
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import com.pelvatia.sp.ui.requestareview.source.RaRSourceScreenActionCreator
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator
import com.pelvatia.sp.ui.showcase.list.ShowcasesScreenActionCreator
import com.pelvatia.sp.ui.showcase.update.ToShowcaseListWebView
import com.pelvatia.sp.util.toMessagesNavBarState
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.tbruyelle.rxpermissions.RxPermissions

import javax.inject.Inject
import javax.inject.Provider

/**
 * Holds no mutable state of its own: every decision reads the store's current state,
 * SharedPreferences or camera permission at call time. screenActionCreator and
 * homeScreenActionCreator are both HomeScreenActionCreator. The first builds the consent,
 * advertise and reload actions, and the second builds the home-screen return target and the
 * photo-upload actions. RxPermissions comes through a Provider, so each use calls get() at that
 * moment instead of holding one instance. unifiedConnectionFramework is nullable, and only
 * showSwitchBusinessToast checks it.
 */
@ApplicationScope
class HomeViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val openReviewRequestActionCreator: OpenReviewRequestActionCreator,
        private val screenActionCreator: HomeScreenActionCreator,
        private val leadsScreenActionCreator: LeadsScreenActionCreator,
        private val inboxScreenActionCreator: InboxScreenActionCreator,
        private val reviewsScreenActionCreator: ReviewsScreenActionCreator,
        private val raRSourceScreenActionCreator: RaRSourceScreenActionCreator,
        private val homeScreenActionCreator: HomeScreenActionCreator,
        private val showcasesScreenActionCreator: ShowcasesScreenActionCreator,
        private val performanceScreenActionCreator: PerformanceScreenActionCreator,
        private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
        private val businessHighlightsScreenActionCreator: BusinessHighlightsScreenActionCreator,
        private val contactALScreenActionCreator: ContactALScreenActionCreator,
        private val selectCustomerScreenActionsCreator: SelectCustomerScreenActionsCreator,
        private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
        private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator,
        private val switchBusinessesScreenActionCreator: SwitchBusinessesScreenActionCreator,
        private val transitionToUnifiedAppScreenActionCreator: TransitionToUnifiedAppScreenActionCreator,
        private val upsellProBannerActionCreator: UpsellProBannerActionCreator,
        private val externalIntentOwner: ExternalIntentOwner,
        private val rxPermissions: Provider<RxPermissions>,
        private val sharedPreferences: SharedPreferences,
        private val analytics: ALAnalytics,
        @ApiModule.OfficeURL private val officeEnvUrl: String,
        private val unifiedConnectionFramework: UnifiedConnectionFramework?) {

    fun viewLeadsTapped() {
        store.dispatch(leadsScreenActionCreator.toLeadsScreen())
        // Analytics runs after dispatch here, so the state it records is whatever the store holds
        // once dispatch returns, not the state from before the tap.
        HomeScreenAnalytics.metricClicked(analytics, store.currentState(), "View New Leads")
    }

    fun viewMessagesTapped() {
        // Picks the target from messaging nav state: true opens the inbox and false opens the
        // leads screen. Either way the same "View New Messages" metric is logged.
        val navBarState = toMessagesNavBarState(store.currentState())
        val screen = when (navBarState) {
            true -> inboxScreenActionCreator.toInboxScreen()
            false -> leadsScreenActionCreator.toLeadsScreen()
        }
        store.dispatch(screen)
        HomeScreenAnalytics.metricClicked(analytics, store.currentState(), "View New Messages")
    }

    fun viewReviewsTapped() {
        store.dispatch(reviewsScreenActionCreator.toReviewsScreen())
        HomeScreenAnalytics.metricClicked(analytics, store.currentState(), "View New Reviews")
    }

    fun requestReviewTapped() {
        // Here analytics is logged before dispatch, so it records the state as it was before
        // navigation, the reverse of most handlers in this class.
        HomeScreenAnalytics.requestReviewClicked(analytics, store.currentState())
        // The home-screen action is passed as the place the review-request flow returns to.
        // onRaRCardClicked and the "RequestReviews" onboarding task build the same action.
        store.dispatch(raRSourceScreenActionCreator.toRaRSourceScreen(homeScreenActionCreator.toHomeScreen()))
    }

    fun openReviewRequestsTapped() {
        store.dispatch(openReviewRequestActionCreator.toOpenReviewRequestList())
        HomeScreenAnalytics.openReviewRequestsClicked(analytics, store.currentState())
    }

    fun viewQuoteRequestsTapped() {
        // Quote requests and claimed deals both open the leads screen. Only the metric label tells
        // them apart in analytics.
        store.dispatch(leadsScreenActionCreator.toLeadsScreen())
        HomeScreenAnalytics.metricClicked(analytics, store.currentState(), "View New Quote Requests")
    }

    fun viewDealsTapped() {
        store.dispatch(leadsScreenActionCreator.toLeadsScreen())
        HomeScreenAnalytics.metricClicked(analytics, store.currentState(), "View New Claimed Deals")
    }

    fun viewInterchangeFeeConsentClicked() {
        store.dispatch(screenActionCreator.onInterchangeFeeConsentClick())
    }

    fun onAdvertiseWithUsClicked() {
        store.dispatch(screenActionCreator.sendAdvertiseWithUs())
        HomeScreenAnalytics.advertiseWithUsButtonTapped(analytics, store.currentState())
    }

    fun onProfileCompletenessCardClicked() {
        // Dispatches only; this card sends no analytics event.
        store.dispatch(myBusinessScreenActionCreator.toMyBusinessScreen())
    }

    fun dealsCardTapped() {
        store.dispatch(ShowDealsDialog())
        HomeScreenAnalytics.dealsClicked(analytics, store.currentState())
    }

    fun onContactALClicked() {
        store.dispatch(contactALScreenActionCreator.toContactALScreen())
        HomeScreenAnalytics.contactALTapped(analytics, store.currentState())
    }

    fun onRetryClicked() {
        store.dispatch(screenActionCreator.loadScreenData())
    }

    fun onFaqClicked() {
        // A null callMetrics falls back to CallMetrics(0, 0), so the FAQ screen is opened with
        // zeros instead of failing on null.
        val callMetrics = store.currentState().homeScreenState.callMetrics ?: CallMetrics(0, 0)
        store.dispatch(toFaqScreen(callMetrics.totalCalls, callMetrics.estimatedCalls))
        HomeScreenAnalytics.faqClicked(analytics, store.currentState())
    }

    fun onCallsInfoClicked() {
        // Uses the same zero fallback as onFaqClicked, so both screens get the same call numbers
        // for the same state.
        val callMetrics = store.currentState().homeScreenState.callMetrics ?: CallMetrics(0, 0)
        store.dispatch(toEstimatedCallsInfoScreen(callMetrics.totalCalls, callMetrics.estimatedCalls))
        HomeScreenAnalytics.estimatedCallsToolTipClicked(analytics, store.currentState())
    }

    fun viewMetricsTapped() {
        store.dispatch(performanceScreenActionCreator.toPerformanceScreen())
        HomeScreenAnalytics.viewMetricsTapped(analytics, store.currentState())
    }

    fun onRaRCardClicked() {
        store.dispatch(raRSourceScreenActionCreator.toRaRSourceScreen(homeScreenActionCreator.toHomeScreen()))
        HomeScreenAnalytics.raRClicked(analytics, store.currentState())
    }

    fun sendQuoteClicked() {
        // The string argument picks which business tool the customer bottom sheet serves.
        // sendInvoiceClicked passes "invoices" for the same dialog.
        store.dispatch(ShowBmtCustomerBottomSheetDialog("quotes"))
        HomeScreenAnalytics.bmtItemClicked(analytics, store.currentState(), "Send Quote Tapped")
    }

    fun sendInvoiceClicked() {
        store.dispatch(ShowBmtCustomerBottomSheetDialog("invoices"))
        HomeScreenAnalytics.bmtItemClicked(analytics, store.currentState(), "Send Invoice Tapped")
    }

    fun viewAngiPayActivityHubClicked() {
        store.dispatch(angiPayScreenActionCreator.toANGIPayActivityHubScreen())
        HomeScreenAnalytics.onItemTapped(analytics, store.currentState(), "view angi pay activity hub")
    }

    fun sendCollectPaymentClicked() {
        // Navigation happens only when the session has the payment processor; otherwise the tap
        // does nothing visible.
        if (store.currentState().session.hasAngiPaymentProcessor()) {
            store.dispatch(selectCustomerScreenActionsCreator.toSelectCustomerScreen())
        }
        // Logged whether or not navigation happened, so analytics counts taps, not screens opened.
        HomeScreenAnalytics.bmtItemClicked(analytics, store.currentState(), "Collect Payment Tapped")
    }

    fun delinquencyNotificationTapped() {
        store.dispatch(ToDelinquentPaymentScreen)
        HomeScreenAnalytics.delinquencyNotificationTapped(analytics, store.currentState())
    }

    fun cardTapped() {
        HomeScreenAnalytics.covidInformation(analytics, store.currentState())
        // Sends analytics first, then opens the fixed URL outside the app through
        // ExternalIntentOwner; no store action is dispatched.
        externalIntentOwner.viewURL("https://www.kabbage.com/paycheck-protection-program-loans/?refid=pelvatia&utm_medium=partners&utm_source=pelvatia&utm_campaign=funding-sba-ppp_20200403_email")
    }

    fun onPhotoUploadDialogShown() {
        HomeScreenAnalytics.photoUploadScreenDisplayed(analytics, store.currentState())
        // Sets the same flag as onPhotoUploadIntroShown. Once either dialog has been shown,
        // photoUploadClicked skips the introduction on later taps that have camera permission.
        // apply() writes to disk in the background, but the in-memory value can be read at once.
        sharedPreferences.edit().putBoolean("homePhotoUploadDialogViewed", true).apply();
    }

    fun onPhotoUploadIntroShown() {
        HomeScreenAnalytics.photoUploadIntroScreenDisplayed(analytics, store.currentState())
        sharedPreferences.edit().putBoolean("homePhotoUploadDialogViewed", true).apply();
    }

    fun hidePhotoUploadDialog() {
        HomeScreenAnalytics.photoUploadRemindLater(analytics, store.currentState())
        // GoBack closes the photo-upload dialog; the flag set when the dialog was shown stays
        // true.
        store.dispatch(GoBack())
    }

    fun photoUploadIntroCancelClicked() {
        HomeScreenAnalytics.photoUploadIntroCancel(analytics, store.currentState())
        store.dispatch(GoBack())
    }

    fun photoUploadIntroOkClicked() {
        HomeScreenAnalytics.photoUploadIntroOkClicked(analytics, store.currentState())
        // GoBack must come before the bottom sheet dispatch so the introduction dialog is closed
        // first and the sheet is not shown beneath it or removed by it.
        store.dispatch(GoBack())
        // The gallery and camera options are the same three times in this class, here and in
        // photoUploadClicked and onAllowCameraAccessClicked. A change to the sheet's items has to
        // be made in all three places.
        val options = listOf(BottomSheetListItem(R.drawable.ic_photo_library_black_24px,
                                                 R.string.gallery_photo_library_label,
                                                 homeScreenActionCreator.photoUploadFromGallery()),
                             BottomSheetListItem(R.drawable.ic_add_a_photo_black_24px,
                                                 R.string.gallery_take_photo_label,
                                                 homeScreenActionCreator.photoUploadFromCamera()))
        store.dispatch(ShowListBottomSheet(R.string.gallery_bottom_sheet_title, options))
        HomeScreenAnalytics.photoUploadBottomSheetDisplayed(analytics, store.currentState())
    }

    fun photoUploadClicked() {
        HomeScreenAnalytics.photoUploadFabClicked(analytics, store.currentState())
        // Decision tree: with camera permission and the viewed flag set, the sheet opens at once.
        // With permission but no flag, the introduction dialog opens. Without permission, the
        // permission dialog opens. For example, a first tap with permission granted shows the
        // introduction, and the next tap goes straight to the sheet.
        if (rxPermissions.get().isGranted(Manifest.permission.CAMERA)) {
            // A missing key reads as false, so a fresh install always sees the introduction first.
            if (sharedPreferences.getBoolean("homePhotoUploadDialogViewed", false)) {
                val options = listOf(BottomSheetListItem(R.drawable.ic_photo_library_black_24px,
                                                         R.string.gallery_photo_library_label,
                                                         homeScreenActionCreator.photoUploadFromGallery()),
                                     BottomSheetListItem(R.drawable.ic_add_a_photo_black_24px,
                                                         R.string.gallery_take_photo_label,
                                                         homeScreenActionCreator.photoUploadFromCamera()))
                store.dispatch(ShowListBottomSheet(R.string.gallery_bottom_sheet_title, options))
                HomeScreenAnalytics.photoUploadBottomSheetDisplayed(analytics, store.currentState())
            }
            else {
                store.dispatch(ShowHomePhotoIntroductionDialog)
            }
        }
        else {
            store.dispatch(ShowHomePhotoUploadDialog)
        }
    }

    fun onAllowCameraAccessClicked() {
        HomeScreenAnalytics.photoUploadAllowAccess(analytics, store.currentState())
        // The request result arrives later through subscribe, one boolean telling whether CAMERA
        // was granted.
        rxPermissions.get().request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                store.dispatch(GoBack()) // dismiss permission request dialog
                // A denial only closes the dialog, with no sheet and no further analytics. A later
                // photoUploadClicked then shows the permission dialog again.
                if(granted) {
                    val options = listOf(BottomSheetListItem(R.drawable.ic_photo_library_black_24px,
                                                             R.string.gallery_photo_library_label,
                                                             homeScreenActionCreator.photoUploadFromGallery()),
                                         BottomSheetListItem(R.drawable.ic_add_a_photo_black_24px,
                                                             R.string.gallery_take_photo_label,
                                                             homeScreenActionCreator.photoUploadFromCamera()))
                    store.dispatch(ShowListBottomSheet(R.string.gallery_bottom_sheet_title, options))
                    HomeScreenAnalytics.photoUploadBottomSheetDisplayed(analytics, store.currentState())
                }
            }
    }

    fun onProjectShowcaseCardTapped() {
        // Advertisers get the native showcases screen plus analytics. Everyone else gets a web
        // view of the showcase list built from the injected office URL, with no analytics event.
        if (store.currentState().homeScreenState.isAdvertiser) {
            store.dispatch(showcasesScreenActionCreator.toShowcasesScreen())
            HomeScreenAnalytics.projectShowcaseTapped(analytics, store.currentState())
        } else {
            store.dispatch(ToShowcaseListWebView(officeEnvUrl))
        }
    }

    fun onBusinessHighlightsCardLearnMoreBtnTapped() {
        store.dispatch(businessHighlightsScreenActionCreator.toBusinessHighlightsScreen())
        HomeScreenAnalytics.onBusinessHighlightsCardLearnMoreBtnTapped(analytics, store.currentState())
    }

    fun onIntroducingAngiPayCardTapHereBtnTapped() {
        // Admins are sent to add a bank account, and other users go straight to choosing a
        // customer. The analytics label is the same for both paths.
        if (store.currentState().session.isAdmin) {
            store.dispatch(ToAddBankAccountScreen("Home Screen"))
        } else {
            store.dispatch(selectCustomerScreenActionsCreator.toSelectCustomerScreen())
        }
        val action = "introducing angi pay advertisement"
        HomeScreenAnalytics.onItemTapped(analytics, store.currentState(), action)
    }

    fun onIntroducingAngiPayCardCloseBtnTapped() {
        // Stores false under this key; this class never sets it back to true.
        sharedPreferences.edit().putBoolean("homeShowIntroducingAngiPayCard", false).apply()
    }

    fun onBmtAdvertiseLearnMoreBtnTapped() {
        store.dispatch(ToBmtAdvertiseScreen)
        HomeScreenAnalytics.onBmtAdvertiseLearnMoreBtnTapped(analytics, store.currentState())
    }

    fun onOnBoardingTaskTapped(task: OnBoardingTask) {
        // Matches on the exact task name strings. A task whose name is not one of the three does
        // nothing and logs nothing.
        when (task.name) {
            "CompleteYourProfile" -> {
                store.dispatch(profileDetailsScreenActionCreator.toProfileDetailScreen())
                val action = "user taps complete your profile on onboarding card"
                HomeScreenAnalytics.onItemTapped(analytics, store.currentState(), action)
            }
            "CreateShowcases" -> {
                store.dispatch(showcasesScreenActionCreator.toShowcasesScreen())
                val action = "user taps showcase with review on onboarding card"
                HomeScreenAnalytics.onItemTapped(analytics, store.currentState(), action)
            }
            "RequestReviews" -> {
                store.dispatch(raRSourceScreenActionCreator.toRaRSourceScreen(homeScreenActionCreator.toHomeScreen()))
                val action = "user taps request reviews on onboarding card"
                HomeScreenAnalytics.onItemTapped(analytics, store.currentState(), action)
            }
        }
    }

    fun requestPaymentsBtnTapped() {
        val sessionState = store.currentState().session
        val bankAccountNumber = store.currentState().paymentEditScreenState.bankAccountLast4Digits
        // Null and empty both count as having no account. For example, null gives false, "" gives
        // false and "1234" gives true.
        val hasBankAccountNumber = null != bankAccountNumber && bankAccountNumber.isNotEmpty()

        val screen =
            when {
                sessionState.isBmtEnabled -> selectCustomerScreenActionsCreator.toSelectCustomerScreen()
                hasBankAccountNumber -> selectCustomerScreenActionsCreator.toSelectCustomerScreen()
                sessionState.isAdmin -> ToAddBankAccountScreen("Home Screen")
                else -> selectCustomerScreenActionsCreator.toSelectCustomerScreen()
            }
        // No analytics is sent for this button, unlike the other payment taps.
        store.dispatch(screen)
    }

    fun connectYourBankBtnTapped() {
        store.dispatch(ToAddBankAccountScreen("Home Screen"))
    }

    fun seePaymentHistoryTapped() {
        store.dispatch(angiPayScreenActionCreator.toANGIPayActivityHubScreen())
    }

    fun onSwitchBusinessesTapped() {
        store.dispatch(switchBusinessesScreenActionCreator
                               .toSwitchBusinessesScreen("intent.action.home"))
    }

    fun onSwitchBusinessToastDismissTapped(view: View) {
        // The View is passed into the action so the action creator can act on the toast shown in
        // it.
        store.dispatch(switchBusinessesScreenActionCreator.dismissSwitchBusinessToast(view))
    }

    fun showSwitchBusinessToast(view: View) {
        // When the framework is present it handles business selection itself and the store sees no
        // action. Only when it is null does the store-driven toast get dispatched.
        if (unifiedConnectionFramework != null) {
            unifiedConnectionFramework.showBusinessSelection(view)
        } else {
            store.dispatch(switchBusinessesScreenActionCreator.showSwitchBusinessToast(view))
        }
    }

    fun showUnifiedAppModal() {
        // Dispatches the transition modal with the home intent action; no analytics is sent.
        store.dispatch(transitionToUnifiedAppScreenActionCreator.toTransitionToUnifiedAppScreen("intent.action.go.to.home"))
    }

    fun onUpsellProBannerCloseBtnTapped(view: View) {
        // Hides the banner right away by changing the View, not through store state, then stores
        // false so the banner flag stays off.
        view.visibility = View.GONE
        sharedPreferences.edit().putBoolean("v1showUpsellOnFreshLaunchKey", false).apply()
        UpsellProBannerAnalytics.itemTapped(analytics,
                                            store.currentState(),
                                            "ads upgrade banner dismiss",
                                            "home")
    }

    fun onUpsellProBannerLetsTalkBtnTapped(view: View) {
        // The action creator is given the View so it can dismiss the banner later instead of now.
        // Analytics is logged right after dispatch.
        store.dispatch(upsellProBannerActionCreator.dismissBannerAfter10Seconds(view))
        UpsellProBannerAnalytics.itemTapped(analytics,
                                            store.currentState(),
                                            "ads upgrade banner lets talk",
                                            "home")
    }
}
