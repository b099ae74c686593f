/*
 * Turns taps and toggles on the business account screen into store actions and analytics events.
 * Each public method reads the current AppState from the injected Store and dispatches actions
 * built by the injected action creators, mostly navigation to another screen. It then usually
 * reports the tap through MyBusinessScreenAnalytics or UpsellProBannerAnalytics, reading
 * store.currentState() after its dispatch. A few paths go outside the store: opening URLs or other
 * apps, the camera permission request, shared preferences and the optional unified connection
 * framework. Sign-out runs a fixed sequence of resets that ends with the sign-out action.
 */
package com.pelvatia.sp.feature.mybusiness.ui

import android.Manifest
import android.content.SharedPreferences
import android.view.View
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.bottomsheet.list.BottomSheetListItem
import com.pelvatia.mobile.core.ui.bottomsheet.list.ShowListBottomSheet
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.api.ApiModule
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.angipay.domain.ResetInterchangeFeeStatus
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesScreenActionCreator
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.feature.mybusiness.domain.ToProfileLeafPageDialog
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditScreenActionCreator
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerActionCreator
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerAnalytics
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesScreenActionCreator
import com.pelvatia.sp.ui.account.dashboard.PerformanceScreenActionCreator
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator
import com.pelvatia.sp.ui.addcategories.v2.toAddCategoriesScreen
import com.pelvatia.sp.ui.busmgmttools.webview.ToBmtWebScreen
import com.pelvatia.sp.ui.changepassword.toChangePasswordScreen
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.ShowFingerprintEnrollDialog
import com.pelvatia.sp.ui.dialog.fingerprint.login.EnrolledState
import com.pelvatia.sp.ui.dialog.fingerprint.login.UpdateEnrolled
import com.pelvatia.sp.ui.editcategories.toEditCategoriesScreen
import com.pelvatia.sp.ui.editcontactinfo.toEditContactInfoScreen
import com.pelvatia.sp.ui.gallery.GalleryScreenActionCreator
import com.pelvatia.sp.ui.leads.ResetToDefaultFilters
import com.pelvatia.sp.ui.pushsettings.PushSettingsScreenActionCreator
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtScreenActionCreator
import com.pelvatia.sp.ui.showcase.list.ShowcasesScreenActionCreator
import com.pelvatia.sp.ui.showcase.update.ToShowcaseUpdateDialog
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.norrino.sharedcomponents.split.SplitManager
import com.tbruyelle.rxpermissions.RxPermissions
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

/**
 * Keeps no mutable fields of its own; everything it reads comes from the store, shared preferences
 * or constructor values, so the single application-scoped instance carries no data between taps.
 */
@ApplicationScope
class MyBusinessViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val unreadCountsActionCreator: UnreadCountsActionCreator,
        private val signInScreenActionCreator: SignInScreenActionCreator,
        private val performanceScreenActionCreator: PerformanceScreenActionCreator,
        private val addCategoriesScreenActionCreator: AddCategoriesScreenActionCreator,
        private val addCategoriesScreenActionCreatorV1: AddCategoriesScreenActionCreatorV1,
        private val serviceAreaMgmtScreenActionCreator: ServiceAreaMgmtScreenActionCreator,
        private val pushSettingsScreenActionCreator: PushSettingsScreenActionCreator,
        private val contactPreferencesScreenActionCreator: ContactPreferencesScreenActionCreator,
        private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator,
        private val showcasesScreenActionCreator: ShowcasesScreenActionCreator,
        private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
        private val manageAssociatesScreenActionCreator: ManageAssociatesScreenActionCreator,
        private val contactALScreenActionCreator: ContactALScreenActionCreator,
        private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
        private val paymentEditScreenActionCreator: PaymentEditScreenActionCreator,
        private val galleryScreenActionCreator: GalleryScreenActionCreator,
        private val switchBusinessesScreenActionCreator: SwitchBusinessesScreenActionCreator,
        private val sharedPreferences: SharedPreferences,
        private val upsellProBannerActionCreator: UpsellProBannerActionCreator,
        private val externalIntentOwner: ExternalIntentOwner,
        private val rxPermissions: RxPermissions,
        private val analytics: ALAnalytics,
        @ApiModule.OfficeURL private val officeEnvUrl: String,
        private val unifiedConnectionFramework: UnifiedConnectionFramework?,
        private val splitManager: SplitManager
) {
    // After a switch to another service provider, both the unread counts and the provider details
    // are reloaded so the screen matches the newly selected business.
    fun spSwitched() {
        store.dispatch(unreadCountsActionCreator.loadUnreadCounts())
        store.dispatch(myBusinessScreenActionCreator.loadSpDetails())
    }

    fun covidCardTapped() {
        // Opens a fixed external page through ExternalIntentOwner; the analytics label names the
        // banner that was tapped.
        externalIntentOwner.viewURL("https://www.kabbage.com/paycheck-protection-program-loans/?refid=pelvatia&utm_medium=partners&utm_source=pelvatia&utm_campaign=funding-sba-ppp_20200403_email")
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "federal emergency funding banner")
    }

    fun logoClicked() {
        // The bottom sheet appears only if camera permission is granted, and on denial nothing is
        // shown. The analytics call below sits outside the subscribe callback, so it is logged
        // without waiting for the permission result and whether or not permission is granted.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe { permissionsGranted ->
            if (permissionsGranted) {
                // Each option pairs a pre-built action, for picking from the library or taking a
                // photo, with its icon and label resources.
                val listItems = listOf(
                        BottomSheetListItem(
                                action = myBusinessScreenActionCreator.toPhotoLibrary(),
                                icon = R.drawable.ic_photo_library_black_24px,
                                label = R.string.edit_profile_photo_library
                        ),
                        BottomSheetListItem(
                                action = myBusinessScreenActionCreator.toTakePhoto(),
                                icon = R.drawable.ic_add_a_photo_black_24px,
                                label = R.string.edit_profile_take_photo
                        )
                )
                store.dispatch(
                        ShowListBottomSheet(
                                titleRes = R.string.gallery_bottom_sheet_title,
                                listItems = listItems
                        )
                )
            }
        }

        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view company logo upload screen")
    }

    fun editCategoriesTapped() {
        // True only when the feature flag set contains "unifiedProLogin"; that decides which
        // add-categories creator supplies the save action below.
        val unifiedFlags = store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")
        val categories = store.currentState()
            .myBusinessScreenState.response?.overallCategories

        val categoryMetrics = store.currentState()
            .myBusinessScreenState.categoryMetrics

        // A null or empty category list sends the user to the add flow with an empty preselection;
        // otherwise the edit screen gets the existing categories and their metrics. For example,
        // overallCategories null or [] opens the add screen, and a two-item list opens the edit
        // screen with both items.
        if (categories.isNullOrEmpty()) {
            store.dispatch(
                toAddCategoriesScreen(
                    emptyList(),
                    true,
                    if (unifiedFlags) {
                        addCategoriesScreenActionCreator.profileSaveCategoriesAction()
                    } else {
                        addCategoriesScreenActionCreatorV1.profileSaveCategoriesAction()
                    }
                )
            )
        } else {
            store.dispatch(toEditCategoriesScreen(categories, categoryMetrics))
        }

        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view categories screen")
    }

    fun viewPerformanceMetricsTapped() {
        store.dispatch(performanceScreenActionCreator.toPerformanceScreen())
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view performance metrics")
    }

    fun profileDetailsTapped() {
        store.dispatch(profileDetailsScreenActionCreator.toProfileDetailScreen())
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view profile details screen")
    }

    fun serviceAreasTapped() {
        // Reads the screen state once and passes its primary address, which is null when no
        // response is loaded, and both postal code lists to the service area screen.
        store.currentState().myBusinessScreenState.let {
            store.dispatch(
                    serviceAreaMgmtScreenActionCreator.toServiceAreaMgmtScreen(
                            spPrimaryAddress = it.response?.primaryAddress,
                            advertisingPostalCodes = it.advertisingPostalCodes,
                            serviceAreaPostalCodes = it.serviceAreaPostalCodes
                    )
            )
        }
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view service areas screen")
    }

    fun mngAssociatesTapped() {
        store.dispatch(manageAssociatesScreenActionCreator.toManageAssociatesScreen())
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view manage associates screen")
    }

    fun bmtCustomerListTapped() {
        // The "my-customers" argument selects the page the business tools web screen loads.
        store.dispatch(ToBmtWebScreen("my-customers"))
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view customer list screen")
    }

    fun angiPayActivityTapped() {
        store.dispatch(angiPayScreenActionCreator.toANGIPayActivityHubScreen())
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view angi pay activity hub")
    }

    fun paymentSettingsTapped() {
        store.dispatch(paymentEditScreenActionCreator.toPaymentSettingsScreen())
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view payment settings screen")
    }

    fun pushNotificationsSettingsTapped() {
        store.dispatch(pushSettingsScreenActionCreator.toPushSettingsScreen())
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view push notifications screen")
    }

    fun contactPreferencesTapped() {
        store.dispatch(contactPreferencesScreenActionCreator.toContactPreferencesScreen())
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view contact preferences screen")
    }

    // Turning the toggle on only opens the enroll dialog and does not change the enrolled state
    // here. Turning it off sets EnrolledState.NO directly, with no dialog in between.
    fun fingerprintLoginToggled(enabled: Boolean) {
        if (enabled) {
            store.dispatch(ShowFingerprintEnrollDialog())
            MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "started enable biometric login - Fingerprint Login")
        } else {
            store.dispatch(UpdateEnrolled(EnrolledState.NO))
            MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "disabled biometric login - Fingerprint Login")
        }
    }

    fun switchToMemberAppTapped() {
        // Hands a fixed package name to ExternalIntentOwner to open that app or its store listing.
        externalIntentOwner.openExternalAppOrPlayStore("com.norrino.consumer")
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view member app")
    }

    fun changePasswordTapped() {
        // The session password must be non-null here, because the !! throws a NullPointerException
        // otherwise; the current password is passed into the change password screen.
        store.dispatch(toChangePasswordScreen(store.currentState().session.password!!))
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view change password screen")
    }

    fun contactALTapped() {
        store.dispatch(contactALScreenActionCreator.toContactALScreen())
        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view contact angie\u2019s list screen")
    }

    fun editContactInputTapped() {
        // A missing user, or any missing field on it, becomes an empty string, so the edit screen
        // never receives null. For example, a user whose email is null yields email "".
        val user = store.currentState().session.user

        store.dispatch(toEditContactInfoScreen(
                firstName = user?.firstName ?: "",
                lastName = user?.lastName ?: "",
                primaryPhone = user?.primaryContactInformation?.primaryPhoneNumber ?: "",
                cellPhone = user?.primaryContactInformation?.mobilePhoneNumber ?: "",
                email = user?.email ?: ""
        ))

        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view account details screen")
    }

    fun goToGallery() {
        store.dispatch(galleryScreenActionCreator.goToGallery())

        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view image gallery screen")
    }

    fun viewShowcaseTapped(isAdvertiser: Boolean) {
        // Advertisers go to the full showcases list and the tap is logged. Everyone else gets the
        // update dialog with no showcase and the office URL, and no analytics event is recorded
        // for them.
        when {
            isAdvertiser -> {
                store.dispatch(showcasesScreenActionCreator.toShowcasesScreen())
                MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view all projects in showcase screen")
            }
            else -> store.dispatch(ToShowcaseUpdateDialog(null, officeEnvUrl))
        }
    }

    fun signOutTapped() {
        // The split client is destroyed before the shared sign-out steps run.
        splitManager.destroyClient()
        doSignOut()
    }

    fun onRetryTapped() {
        // Retry repeats only the provider details load, not the unread counts load that spSwitched
        // also dispatches.
        store.dispatch(myBusinessScreenActionCreator.loadSpDetails())
    }

    // Logs the Intercom user out, resets lead filters and the interchange fee status, then
    // dispatches the sign-out action. The sign-out analytics event comes last and reads the state
    // as it stands after those dispatches.
    private fun doSignOut() {
        Intercom.client().logout()
        store.dispatch(ResetToDefaultFilters)
        store.dispatch(ResetInterchangeFeeStatus)
        store.dispatch(signInScreenActionCreator.signOut())
        MyBusinessScreenAnalytics.signOutTapped(analytics, store.currentState())
    }

    fun viewProfileTapped() {
        store.dispatch(ToProfileLeafPageDialog)

        MyBusinessScreenAnalytics.itemTapped(analytics, store.currentState(), "view profile - visitor profile")
    }

    // The view is passed unchanged into the action creator's dismiss action.
    fun onSwitchBusinessToastDismissTapped(view: View) {
        store.dispatch(switchBusinessesScreenActionCreator.dismissSwitchBusinessToast(view))
    }

    fun showSwitchBusinessToast(view: View) {
        // When the optional framework is injected, it shows its own business selection for the
        // view. Only when it is null does the store's switch-business toast action run.
        if (unifiedConnectionFramework != null) {
            unifiedConnectionFramework.showBusinessSelection(view)
        } else {
            store.dispatch(switchBusinessesScreenActionCreator.showSwitchBusinessToast(view))
        }
    }

    fun onUpsellProBannerCloseBtnTapped(view: View) {
        // The banner is hidden at once, before the preference write and the analytics call.
        view.visibility = View.GONE

        // Stores false under "v1showUpsellOnFreshLaunchKey". apply() writes asynchronously without
        // blocking the UI thread, and later reads of the same SharedPreferences instance see the
        // new value.
        sharedPreferences.edit()
                .putBoolean("v1showUpsellOnFreshLaunchKey", false)
                .apply()

        UpsellProBannerAnalytics.itemTapped(
                analytics = analytics,
                state = store.currentState(),
                description = "ads upgrade banner dismiss",
                activityLocation = "my business"
        )
    }

    fun onUpsellProBannerLetsTalkBtnTapped(view: View) {
        // Unlike the close button, this leaves the view visible and the preference untouched;
        // hiding is left to the delayed-dismiss action built from the view.
        store.dispatch(upsellProBannerActionCreator.dismissBannerAfter10Seconds(view))

        UpsellProBannerAnalytics.itemTapped(
                analytics = analytics,
                state = store.currentState(),
                description = "ads upgrade banner lets talk",
                activityLocation = "my business"
        )
    }
}
