/*
 * Defines the app's whole state tree and the screen that navigation starts on. AppState gathers
 * session data, root navigation, core app state, unread counts, and one state object for each
 * screen, dialog or bottom sheet. Every property has a default, so AppState() with no arguments is
 * a complete starting state. initialNavigationState picks the first screen from two flags and
 * supplies the default for rootNavigation. All properties are vals, so a change means building a
 * new AppState, for example with copy. Only the properties named in the copy differ, and every
 * other slice keeps the same object.
 */
package com.pelvatia.sp.data.redux

import com.pelvatia.mobile.core.CoreAppState
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.Direction
import com.pelvatia.mobile.core.navigation.Navigation
import com.pelvatia.mobile.core.navigation.TopState
import com.pelvatia.sp.data.redux.session.SessionState
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsState
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenState
import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseScreenState
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenState
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.AddCustomerScreenState
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenState
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialogState
import com.pelvatia.sp.feature.contact.domain.ContactALScreenState
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeadDetailsFeedbackDialogState
import com.pelvatia.sp.feature.leaddetails.notes.domain.LeadDetailsNotesEditDialogState
import com.pelvatia.sp.feature.leaddetails.status.domain.LeadDetailsStatusEditDialogState
import com.pelvatia.sp.feature.leads.options.domain.LeadsOptionsDialogState
import com.pelvatia.sp.feature.leads.quality.domain.LeadSetQualityDialogState
import com.pelvatia.sp.feature.leads.search.domain.LeadNameSearchState
import com.pelvatia.sp.feature.leads.sortandfilter.domain.LeadSortAndFilterState
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesState
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.AddAssociateState
import com.pelvatia.sp.feature.manageassociates.ui.remove.domain.RemoveAssociateAccessState
import com.pelvatia.sp.feature.messageAlDetails.domain.MessageAlDetailsScreenState
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenState
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenState
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestState
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain.AddBankAccountInformationScreenState
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.AddBankAccountScreenState
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditScreenState
import com.pelvatia.sp.feature.photoedit.domain.PhotoEditHubState
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenState
import com.pelvatia.sp.feature.registration.domain.RegistrationState
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentScreenState
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenState
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementScreenState
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesScreenState
import com.pelvatia.sp.ui.account.dashboard.PerformanceScreenState
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenStateV1
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenState
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarState
import com.pelvatia.sp.ui.attachmentpreview.AttachmentPreviewScreenState
import com.pelvatia.sp.ui.busmgmttools.customer.BmtCustomerBottomSheetDialogState
import com.pelvatia.sp.ui.busmgmttools.feedback.BmtFeedBackDialogScreenState
import com.pelvatia.sp.ui.busmgmttools.webview.BusMgmtToolsWebScreenState
import com.pelvatia.sp.ui.changepassword.ChangePasswordScreenState
import com.pelvatia.sp.ui.covidupdates.CovidUpdateScreenState
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountScreenState
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogState
import com.pelvatia.sp.ui.dialog.csm.CSMDialogState
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollDialogState
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginState
import com.pelvatia.sp.ui.dialog.time.TimeSelectorState
import com.pelvatia.sp.ui.editcategories.EditCategoriesScreenState
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoScreenState
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoScreenState
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoScreenState
import com.pelvatia.sp.ui.faq.FaqScreenState
import com.pelvatia.sp.ui.featureflags.FeatureFlagsState
import com.pelvatia.sp.ui.gallery.GalleryScreenState
import com.pelvatia.sp.ui.gallery.image.ImageScreenState
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.ui.home.HomeScreenState
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppState
import com.pelvatia.sp.ui.hours.HoursOfOperationScreenState
import com.pelvatia.sp.ui.imagecrop.ImageCropScreenState
import com.pelvatia.sp.ui.inbox.InboxScreenState
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenState
import com.pelvatia.sp.ui.leads.LeadsScreenState
import com.pelvatia.sp.ui.messagedetails.MessageDetailsScreenState
import com.pelvatia.sp.ui.messagedetailscontactinfo.MessageDetailsContactInfoScreenState
import com.pelvatia.sp.ui.messages.MessagesScreenState
import com.pelvatia.sp.ui.onboarding.OnBoardingScreen
import com.pelvatia.sp.ui.onboarding.OnBoardingScreenState
import com.pelvatia.sp.ui.pushsettings.PushSettingsScreenState
import com.pelvatia.sp.ui.registration.RegistrationLaunchScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.RaRDeliveryMethodScreenState
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenState
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextScreenState
import com.pelvatia.sp.ui.requestareview.leadselection.LeadSelectionScreenState
import com.pelvatia.sp.ui.requestareview.source.RaRSourceScreenState
import com.pelvatia.sp.ui.resetpassword.ResetPasswordScreenState
import com.pelvatia.sp.ui.respondtoreview.RespondToReviewScreenState
import com.pelvatia.sp.ui.respondtoreviewsuccess.RespondToReviewSuccessScreenState
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsScreenState
import com.pelvatia.sp.ui.reviews.ReviewsScreenState
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtScreenState
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListScreenState
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipScreenState
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapScreenState
import com.pelvatia.sp.ui.showcase.detail.ShowcaseDetailDialogState
import com.pelvatia.sp.ui.showcase.list.ShowcasesScreenState
import com.pelvatia.sp.ui.showcase.update.ShowcaseUpdateDialogState
import com.pelvatia.sp.ui.signin.SignInScreenState
import com.pelvatia.sp.ui.web.WebScreenState
import com.pelvatia.sp.ui.web.dialog.WebDialogState

/**
 * Picks the first screen of the root navigation from two flags. Both flags default to false, so a
 * call with no arguments gives RegistrationLaunchScreen, and that is the call AppState's
 * rootNavigation default makes. Worked cases: (authenticated = true, showOnboarding = true) gives
 * OnBoardingScreen, (true, false) gives HomeScreen, and (false, true) or (false, false) gives
 * RegistrationLaunchScreen.
 */
fun initialNavigationState(authenticated: Boolean = false, showOnboarding: Boolean = false): Navigation {
    // authenticated is tested first, and showOnboarding is read only inside that branch. This
    // order means an unauthenticated start can never reach onboarding, whatever showOnboarding
    // says.
    val initialAppScreen: Screen = if (authenticated) {
        // For a signed-in user, onboarding wins over home whenever showOnboarding is true. Home is
        // the start screen only when that flag is false.
        if (showOnboarding) OnBoardingScreen else HomeScreen
    } else {
        // This is the one result for any unauthenticated start, so it is also the default start
        // screen of a fresh AppState().
        RegistrationLaunchScreen
    }
    // Builds a Navigation from a single TopState that holds the chosen screen with
    // Direction.REPLACE. Every caller gets a Navigation with one top entry and never a longer
    // history.
    return Navigation(TopState(initialAppScreen, Direction.REPLACE))
}

/**
 * Each property has a default value. A new screen's state can be added as another val with a
 * default, and existing AppState() calls, copy calls and named-argument constructions still
 * compile unchanged. Defaults are evaluated on every construction, so two AppState() calls get
 * separate nested objects. fingerprintLogin is the one slice built with an argument,
 * fingerprintSupported = false. version defaults to a fixed integer literal. As a data class,
 * AppState has equals over every property, delegating to each nested state's own equals. This is
 * what lets distinctUntilChanged in mapDistinct drop a state that equals the one before it.
 */
data class AppState(
    val version: Int = 40400238,
    val session: SessionState = SessionState(),
    val rootNavigation: Navigation = initialNavigationState(),
    val coreAppState: CoreAppState = CoreAppState(),
    val appReviewBar: AppReviewBarState = AppReviewBarState(),
    val unreadCounts: UnreadCountsState = UnreadCountsState(),
    val fingerprintEnrollDialogState: FingerprintEnrollDialogState = FingerprintEnrollDialogState(),
    val fingerprintLogin: FingerprintLoginState = FingerprintLoginState(fingerprintSupported = false),
    val signInScreen: SignInScreenState = SignInScreenState(),
    val resetPasswordScreen: ResetPasswordScreenState = ResetPasswordScreenState(),
    val homeScreenState: HomeScreenState = HomeScreenState(),
    val accountScreenPerformanceTab: PerformanceScreenState = PerformanceScreenState(),
    val editCategoriesScreenState: EditCategoriesScreenState = EditCategoriesScreenState(),
    val addCategoriesScreenState: AddCategoriesScreenState = AddCategoriesScreenState(),
    val addCategoriesScreenStateV1: AddCategoriesScreenStateV1 = AddCategoriesScreenStateV1(),
    val editContactInfoScreen: EditContactInfoScreenState = EditContactInfoScreenState(),
    val changePasswordScreenState: ChangePasswordScreenState = ChangePasswordScreenState(),
    val galleryScreenState: GalleryScreenState = GalleryScreenState(),
    val imageScreenState: ImageScreenState = ImageScreenState(),
    val editProfileContactInfoScreen: EditProfileContactInfoScreenState = EditProfileContactInfoScreenState(),
    val contactPreferenceScreenState: ContactPreferencesScreenState = ContactPreferencesScreenState(),
    val leadsScreenState: LeadsScreenState = LeadsScreenState(),
    val imageCropScreenState: ImageCropScreenState = ImageCropScreenState(),
    val messagesScreenState: MessagesScreenState = MessagesScreenState(),
    val messageDetailsScreenState: MessageDetailsScreenState = MessageDetailsScreenState(),
    val hoursOfOperationScreenState: HoursOfOperationScreenState = HoursOfOperationScreenState(),
    val timeSelectorState: TimeSelectorState = TimeSelectorState(),
    val attachmentPreviewScreenState: AttachmentPreviewScreenState = AttachmentPreviewScreenState(),
    val reviewsScreenState: ReviewsScreenState = ReviewsScreenState(),
    val raRSourceScreenState: RaRSourceScreenState = RaRSourceScreenState(),
    val leadSelectionScreenState: LeadSelectionScreenState = LeadSelectionScreenState(),
    val raRDeliveryMethodScreenState: RaRDeliveryMethodScreenState = RaRDeliveryMethodScreenState(),
    val raRTextScreenState: RaRTextScreenState = RaRTextScreenState(),
    val raREmailScreenState: RaREmailScreenState = RaREmailScreenState(),
    val reviewDetailsState: ReviewDetailsScreenState = ReviewDetailsScreenState(),
    val respondToReviewsScreenState: RespondToReviewScreenState = RespondToReviewScreenState(),
    val leadDetailsScreenState: LeadDetailsScreenState = LeadDetailsScreenState(),
    val leadDetailsStatusEditDialogState: LeadDetailsStatusEditDialogState = LeadDetailsStatusEditDialogState(),
    val leadDetailsNotesEditDialogState: LeadDetailsNotesEditDialogState = LeadDetailsNotesEditDialogState(),
    val leadDetailsFeedbackDialogState: LeadDetailsFeedbackDialogState = LeadDetailsFeedbackDialogState(),
    val respondToReviewSuccessScreenState: RespondToReviewSuccessScreenState = RespondToReviewSuccessScreenState(),
    val messageDetailsContactInfoScreenState: MessageDetailsContactInfoScreenState = MessageDetailsContactInfoScreenState(),
    val pushSettingsScreenState: PushSettingsScreenState = PushSettingsScreenState(),
    val csmDialogState: CSMDialogState = CSMDialogState(),
    val categoryToggleDialogState: CategoryToggleDialogState = CategoryToggleDialogState(),
    val serviceAreaMgmtState: ServiceAreaMgmtScreenState = ServiceAreaMgmtScreenState(),
    val serviceAreaMgmtMapScreenState: ServiceAreaMgmtMapScreenState = ServiceAreaMgmtMapScreenState(),
    val serviceAreaMgmtListScreenState: ServiceAreaMgmtListScreenState = ServiceAreaMgmtListScreenState(),
    val serviceAreaMgmtListZipScreenState: ServiceAreaMgmtListZipScreenState = ServiceAreaMgmtListZipScreenState(),
    val faqScreenState: FaqScreenState = FaqScreenState(),
    val estimatedCallsInfoScreenState: EstimatedCallsInfoScreenState = EstimatedCallsInfoScreenState(),
    val acceptUserAgreementScreenState: AcceptUserAgreementScreenState = AcceptUserAgreementScreenState(),
    val webScreenState: WebScreenState = WebScreenState(),
    val webDialogState: WebDialogState = WebDialogState(),
    val busMgmtToolsWebScreenState: BusMgmtToolsWebScreenState = BusMgmtToolsWebScreenState(),
    val featureFlagsState: FeatureFlagsState = FeatureFlagsState(),
    val bmtFeedBackDialogScreenState: BmtFeedBackDialogScreenState = BmtFeedBackDialogScreenState(),
    val registrationState: RegistrationState = RegistrationState(),
    val bmtCustomerBottomSheetDialogState: BmtCustomerBottomSheetDialogState = BmtCustomerBottomSheetDialogState(),
    val covidUpdateScreenState: CovidUpdateScreenState = CovidUpdateScreenState(),
    val openReviewRequestState: OpenReviewRequestState = OpenReviewRequestState(),
    val showcasesScreenState: ShowcasesScreenState = ShowcasesScreenState(),
    val showcaseDetailDialogState: ShowcaseDetailDialogState = ShowcaseDetailDialogState(),
    val showcaseUpdateDialogState: ShowcaseUpdateDialogState = ShowcaseUpdateDialogState(),
    val myBusinessScreenState: MyBusinessScreenState = MyBusinessScreenState(),
    val photoEditHubState: PhotoEditHubState = PhotoEditHubState(),
    val leadsOptionsDialogState: LeadsOptionsDialogState = LeadsOptionsDialogState(),
    val leadSetQualityDialogState: LeadSetQualityDialogState = LeadSetQualityDialogState(),
    val leadSortAndFilterState: LeadSortAndFilterState = LeadSortAndFilterState(),
    val smsEnrollmentScreenState: SmsEnrollmentScreenState = SmsEnrollmentScreenState(),
    val businessHighlightsScreenState: BusinessHighlightsScreenState = BusinessHighlightsScreenState(),
    val contactALScreenState: ContactALScreenState = ContactALScreenState(),
    val profileDetailsScreenState: ProfileDetailsScreenState = ProfileDetailsScreenState(),
    val paymentEditScreenState: PaymentEditScreenState = PaymentEditScreenState(),
    val manageAssociatesState: ManageAssociatesState = ManageAssociatesState(),
    val removeAssociateAccessState: RemoveAssociateAccessState = RemoveAssociateAccessState(),
    val addAssociateState: AddAssociateState = AddAssociateState(),
    val selectCustomerScreenState: SelectCustomerScreenState = SelectCustomerScreenState(),
    val selectRecipientBottomSheetDialogState: SelectRecipientBottomSheetDialogState = SelectRecipientBottomSheetDialogState(),
    val angiPayScreenState: ANGIPayScreenState = ANGIPayScreenState(),
    val addCustomerScreenState: AddCustomerScreenState = AddCustomerScreenState(),
    val addBankAccountScreenState: AddBankAccountScreenState = AddBankAccountScreenState(),
    val addBankAccountInformationScreenState: AddBankAccountInformationScreenState = AddBankAccountInformationScreenState(),
    val leadNameSearchState: LeadNameSearchState = LeadNameSearchState(),
    val bmtAdvertiseScreenState: BmtAdvertiseScreenState = BmtAdvertiseScreenState(),
    val messageAlDetailsScreenState: MessageAlDetailsScreenState = MessageAlDetailsScreenState(),
    val messageHaDetailsScreenState: MessageHaDetailsScreenState = MessageHaDetailsScreenState(),
    val inboxScreenState: InboxScreenState = InboxScreenState(),
    val onBoardingScreenState: OnBoardingScreenState = OnBoardingScreenState(),
    val switchBusinessesScreenState: SwitchBusinessesScreenState = SwitchBusinessesScreenState(),
    val transitionToUnifiedAppState: TransitionToUnifiedAppState = TransitionToUnifiedAppState(),
    val deleteAccountScreenState: DeleteAccountScreenState = DeleteAccountScreenState(),
)
