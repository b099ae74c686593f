package com.pelvatia.sp.data.redux

import com.pelvatia.mobile.core.navigation.reduceNavigationState
import com.pelvatia.mobile.core.reduceCoreAppState
import com.pelvatia.sp.data.redux.session.reduceSessionState
import com.pelvatia.sp.data.redux.unreadcount.reduceUnreadCountsState
import com.pelvatia.sp.feature.angipay.domain.reduceANGIPayScreenState
import com.pelvatia.sp.feature.bmt.advertise.domain.reduceBmtAdvertiseScreenState
import com.pelvatia.sp.feature.businesshighlights.domain.reduceBusinessHighlightsScreenState
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.reduceAddCustomerScreenState
import com.pelvatia.sp.feature.collectpayment.selectcustomer.reduceSelectCustomerScreen
import com.pelvatia.sp.feature.collectpayment.selectrecipient.reduceSelectRecipientBottomSheetDialogState
import com.pelvatia.sp.feature.contact.domain.reduceContactALScreenState
import com.pelvatia.sp.feature.leaddetails.feedback.domain.reduceLeadDetailsFeedbackDialogState
import com.pelvatia.sp.feature.leaddetails.notes.domain.reduceLeadDetailsNotesEditDialogState
import com.pelvatia.sp.feature.leaddetails.status.domain.reduceLeadDetailsStatusEditDialogState
import com.pelvatia.sp.feature.leads.options.domain.reduceLeadsOptionsDialogState
import com.pelvatia.sp.feature.leads.quality.domain.reduceLeadSetQualityDialogState
import com.pelvatia.sp.feature.leads.search.domain.reduceLeadNameSearchState
import com.pelvatia.sp.feature.leads.sortandfilter.domain.reduceLeadsSortAndFilterState
import com.pelvatia.sp.feature.manageassociates.domain.reduceManageAssociatesScreenState
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.reduceAddAssociateState
import com.pelvatia.sp.feature.manageassociates.ui.remove.domain.reduceRemoveAssociateAccessScreenState
import com.pelvatia.sp.feature.messageAlDetails.domain.reduceMessageAlDetailsScreenState
import com.pelvatia.sp.feature.messageHaDetails.domain.reduceMessageHaDetailsScreenState
import com.pelvatia.sp.feature.mybusiness.domain.reduceMyBusinessScreenState
import com.pelvatia.sp.feature.openreviewrequest.domain.reduceOpenReviewRequestState
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain.reduceAddBankAccountInformationScreenState
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.reduceAddBankAccountScreenState
import com.pelvatia.sp.feature.paymentedit.domain.reducePaymentEditScreenState
import com.pelvatia.sp.feature.photoedit.domain.reducePhotoEditHubState
import com.pelvatia.sp.feature.profileediting.domain.reduceProfileDetailsScreenState
import com.pelvatia.sp.feature.registration.domain.reduceRegistrationState
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.reduceSmsEnrollmentScreenState
import com.pelvatia.sp.feature.switchbusinesses.domain.reduceSwitchBusinessesState
import com.pelvatia.sp.ui.acceptuseragreement.reduceAcceptUserAgreementScreenState
import com.pelvatia.sp.ui.account.contactpreferences.reduceContactPreferencesScreenState
import com.pelvatia.sp.ui.account.dashboard.reducePerformanceScreenState
import com.pelvatia.sp.ui.addcategories.v1.reduceAddCategoriesScreenStateV1
import com.pelvatia.sp.ui.addcategories.v2.reduceAddCategoriesScreenState
import com.pelvatia.sp.ui.appreviewbar.reduceAppReviewBarState
import com.pelvatia.sp.ui.attachmentpreview.reduceAttachmentPreviewScreenState
import com.pelvatia.sp.ui.busmgmttools.customer.reduceBmtCustomerBottomSheetDialogState
import com.pelvatia.sp.ui.busmgmttools.feedback.reduceBmtFeedbackDialogScreen
import com.pelvatia.sp.ui.busmgmttools.webview.reduceBusMgmtToolsWebScreenState
import com.pelvatia.sp.ui.changepassword.reduceChangePasswordScreenState
import com.pelvatia.sp.ui.covidupdates.reduceCovidUpdateScreenState
import com.pelvatia.sp.ui.deleteaccount.reduceDeleteAccountScreenState
import com.pelvatia.sp.ui.dialog.categorytoggle.reduceCategoryToggleDialogState
import com.pelvatia.sp.ui.dialog.csm.reduceCSMDialogState
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.reduceFingerprintEnrollDialogState
import com.pelvatia.sp.ui.dialog.fingerprint.login.reduceFingerprintLoginState
import com.pelvatia.sp.ui.dialog.time.reduceTimeSelectorDialogState
import com.pelvatia.sp.ui.editcategories.reduceEditCategoriesScreenState
import com.pelvatia.sp.ui.editcontactinfo.reduceEditContactInfoScreenState
import com.pelvatia.sp.ui.editprofilecontactinfo.reduceEditProfileContactInfoScreenState
import com.pelvatia.sp.ui.estimatedcallsinfo.reduceEstimatedCallsInfoScreenState
import com.pelvatia.sp.ui.faq.reduceFaqScreenState
import com.pelvatia.sp.ui.featureflags.reduceFeatureFlagsState
import com.pelvatia.sp.ui.gallery.image.reduceImageScreenState
import com.pelvatia.sp.ui.gallery.reduceGalleryScreenState
import com.pelvatia.sp.ui.home.reduceHomeScreenState
import com.pelvatia.sp.ui.home.transitiontounifiedapp.reduceTransitionToUnifiedAppState
import com.pelvatia.sp.ui.hours.reduceHoursOfOperationScreenState
import com.pelvatia.sp.ui.imagecrop.reduceImageCropScreenState
import com.pelvatia.sp.ui.inbox.reduceInboxScreenState
import com.pelvatia.sp.ui.leaddetails.reduceLeadDetailsScreenState
import com.pelvatia.sp.ui.leads.reduceLeadsScreenState
import com.pelvatia.sp.ui.messagedetails.reduceMessageDetailsScreenState
import com.pelvatia.sp.ui.messagedetailscontactinfo.reduceMessageDetailsContactInfoScreenState
import com.pelvatia.sp.ui.messages.reduceMessagesScreenState
import com.pelvatia.sp.ui.onboarding.reduceOnBoardingScreenState
import com.pelvatia.sp.ui.pushsettings.reducePushSettingsScreenState
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.reduceRaREmailScreenState
import com.pelvatia.sp.ui.requestareview.deliverymethod.reduceRaRDeliveryMethodScreenState
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.reduceRaRTextScreenState
import com.pelvatia.sp.ui.requestareview.leadselection.reduceLeadSelectionScreenState
import com.pelvatia.sp.ui.requestareview.source.reduceRaRSourceScreenState
import com.pelvatia.sp.ui.resetpassword.reduceResetPasswordScreenState
import com.pelvatia.sp.ui.respondtoreview.reduceRespondToReviewScreenState
import com.pelvatia.sp.ui.respondtoreviewsuccess.reduceRespondToReviewSuccessScreenState
import com.pelvatia.sp.ui.reviewdetails.reduceReviewDetailsScreenState
import com.pelvatia.sp.ui.reviews.reduceReviewsScreenState
import com.pelvatia.sp.ui.serviceareamgmt.reduceServiceAreaMgmtScreenState
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.reduceServiceAreaMgmtListScreenState
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.reduceServiceAreaMgmtListZipScreenState
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.reduceServiceAreaMgmtMapScreenState
import com.pelvatia.sp.ui.showcase.detail.reduceShowcaseDetailDialogState
import com.pelvatia.sp.ui.showcase.list.reduceShowcasesScreenState
import com.pelvatia.sp.ui.showcase.update.reduceShowcaseUpdateDialogState
import com.pelvatia.sp.ui.signin.reduceSignInScreenState
import com.pelvatia.sp.ui.web.dialog.reduceWebDialogState
import com.pelvatia.sp.ui.web.reduceWebScreenState

/**
 * Combines all feature/common reducers and returns a new global app state.
 */
fun appReducer(state: AppState, action: Any) = AppState(
    session = reduceSessionState(state.session, action),
    rootNavigation = reduceNavigationState(state.rootNavigation, action),
    coreAppState = reduceCoreAppState(state.coreAppState, action),
    unreadCounts = reduceUnreadCountsState(state.unreadCounts, action),
    appReviewBar = reduceAppReviewBarState(state.appReviewBar, action),
    fingerprintLogin = reduceFingerprintLoginState(state.fingerprintLogin, action),
    fingerprintEnrollDialogState = reduceFingerprintEnrollDialogState(state.fingerprintEnrollDialogState, action),
    signInScreen = reduceSignInScreenState(state.signInScreen, action),
    resetPasswordScreen = reduceResetPasswordScreenState(state.resetPasswordScreen, action),
    homeScreenState = reduceHomeScreenState(state.homeScreenState, action, state.session.sp?.id),
    accountScreenPerformanceTab = reducePerformanceScreenState(state.accountScreenPerformanceTab, action, state.session.sp?.id),
    editCategoriesScreenState = reduceEditCategoriesScreenState(state.editCategoriesScreenState, action),
    addCategoriesScreenState = reduceAddCategoriesScreenState(state.addCategoriesScreenState, action),
    addCategoriesScreenStateV1 = reduceAddCategoriesScreenStateV1(state.addCategoriesScreenStateV1, action),
    editContactInfoScreen = reduceEditContactInfoScreenState(state.editContactInfoScreen, action),
    changePasswordScreenState = reduceChangePasswordScreenState(state.changePasswordScreenState, action),
    galleryScreenState = reduceGalleryScreenState(state.galleryScreenState, action),
    imageScreenState = reduceImageScreenState(state.imageScreenState, action),
    editProfileContactInfoScreen = reduceEditProfileContactInfoScreenState(state.editProfileContactInfoScreen, action),
    contactPreferenceScreenState = reduceContactPreferencesScreenState(state.contactPreferenceScreenState, action),
    leadsScreenState = reduceLeadsScreenState(state.leadsScreenState, action),
    imageCropScreenState = reduceImageCropScreenState(state.imageCropScreenState, action),
    messagesScreenState = reduceMessagesScreenState(state.messagesScreenState, action),
    messageDetailsScreenState = reduceMessageDetailsScreenState(state.messageDetailsScreenState, action),
    hoursOfOperationScreenState = reduceHoursOfOperationScreenState(state.hoursOfOperationScreenState, action),
    timeSelectorState = reduceTimeSelectorDialogState(state.timeSelectorState, action),
    attachmentPreviewScreenState = reduceAttachmentPreviewScreenState(state.attachmentPreviewScreenState, action),
    reviewsScreenState = reduceReviewsScreenState(state.reviewsScreenState, action),
    raRSourceScreenState = reduceRaRSourceScreenState(state.raRSourceScreenState, action),
    leadSelectionScreenState = reduceLeadSelectionScreenState(state.leadSelectionScreenState, action),
    raRDeliveryMethodScreenState = reduceRaRDeliveryMethodScreenState(state.raRDeliveryMethodScreenState, action),
    raRTextScreenState = reduceRaRTextScreenState(state.raRTextScreenState, action),
    raREmailScreenState = reduceRaREmailScreenState(state.raREmailScreenState, action),
    reviewDetailsState = reduceReviewDetailsScreenState(state.reviewDetailsState, action),
    respondToReviewsScreenState = reduceRespondToReviewScreenState(state.respondToReviewsScreenState, action),
    leadDetailsScreenState = reduceLeadDetailsScreenState(state.leadDetailsScreenState, action),
    leadDetailsStatusEditDialogState = reduceLeadDetailsStatusEditDialogState(state.leadDetailsStatusEditDialogState, action),
    leadDetailsNotesEditDialogState = reduceLeadDetailsNotesEditDialogState(state.leadDetailsNotesEditDialogState, action),
    leadDetailsFeedbackDialogState = reduceLeadDetailsFeedbackDialogState(state.leadDetailsFeedbackDialogState, action),
    respondToReviewSuccessScreenState = reduceRespondToReviewSuccessScreenState(state.respondToReviewSuccessScreenState, action),
    messageDetailsContactInfoScreenState = reduceMessageDetailsContactInfoScreenState(state.messageDetailsContactInfoScreenState, action),
    pushSettingsScreenState = reducePushSettingsScreenState(state.pushSettingsScreenState, action),
    csmDialogState = reduceCSMDialogState(state.csmDialogState,action),
    categoryToggleDialogState = reduceCategoryToggleDialogState(state.categoryToggleDialogState,action),
    serviceAreaMgmtState = reduceServiceAreaMgmtScreenState(state.serviceAreaMgmtState,action),
    serviceAreaMgmtMapScreenState = reduceServiceAreaMgmtMapScreenState(state.serviceAreaMgmtMapScreenState, action),
    serviceAreaMgmtListScreenState = reduceServiceAreaMgmtListScreenState(state.serviceAreaMgmtListScreenState, action),
    serviceAreaMgmtListZipScreenState = reduceServiceAreaMgmtListZipScreenState(state.serviceAreaMgmtListZipScreenState, action),
    faqScreenState = reduceFaqScreenState(state.faqScreenState, action),
    estimatedCallsInfoScreenState = reduceEstimatedCallsInfoScreenState(state.estimatedCallsInfoScreenState,action),
    acceptUserAgreementScreenState = reduceAcceptUserAgreementScreenState(state.acceptUserAgreementScreenState,action),
    webScreenState = reduceWebScreenState(state.webScreenState,action),
    webDialogState = reduceWebDialogState(state.webDialogState,action),
    busMgmtToolsWebScreenState = reduceBusMgmtToolsWebScreenState(state.busMgmtToolsWebScreenState,action),
    featureFlagsState = reduceFeatureFlagsState(state.featureFlagsState, action),
            registrationState = reduceRegistrationState(
                state.registrationState,
                action, state.featureFlagsState),
    bmtCustomerBottomSheetDialogState = reduceBmtCustomerBottomSheetDialogState(state.bmtCustomerBottomSheetDialogState, action),
    covidUpdateScreenState = reduceCovidUpdateScreenState(state.covidUpdateScreenState, action),
    bmtFeedBackDialogScreenState = reduceBmtFeedbackDialogScreen(state.bmtFeedBackDialogScreenState, action),
    showcasesScreenState = reduceShowcasesScreenState(state.showcasesScreenState, action),
    showcaseDetailDialogState = reduceShowcaseDetailDialogState(state.showcaseDetailDialogState, action),
    myBusinessScreenState = reduceMyBusinessScreenState(state.myBusinessScreenState, action),
    showcaseUpdateDialogState = reduceShowcaseUpdateDialogState(state.showcaseUpdateDialogState, action),
    openReviewRequestState = reduceOpenReviewRequestState(state.openReviewRequestState, action),
    photoEditHubState = reducePhotoEditHubState(state.photoEditHubState, action),
    leadsOptionsDialogState = reduceLeadsOptionsDialogState(state.leadsOptionsDialogState, action),
    leadSortAndFilterState = reduceLeadsSortAndFilterState(state.leadSortAndFilterState, action),
    leadSetQualityDialogState = reduceLeadSetQualityDialogState(state.leadSetQualityDialogState, action),
    smsEnrollmentScreenState = reduceSmsEnrollmentScreenState(state.smsEnrollmentScreenState, action),
    businessHighlightsScreenState = reduceBusinessHighlightsScreenState(state.businessHighlightsScreenState, action),
    contactALScreenState = reduceContactALScreenState(state.contactALScreenState, action),
    profileDetailsScreenState = reduceProfileDetailsScreenState(state.profileDetailsScreenState, action),
    paymentEditScreenState = reducePaymentEditScreenState(state.paymentEditScreenState, action),
    manageAssociatesState = reduceManageAssociatesScreenState(state.manageAssociatesState, action),
    removeAssociateAccessState = reduceRemoveAssociateAccessScreenState(state.removeAssociateAccessState, action),
    addAssociateState = reduceAddAssociateState(state.addAssociateState, action),
    selectCustomerScreenState = reduceSelectCustomerScreen(state.selectCustomerScreenState, action),
    selectRecipientBottomSheetDialogState = reduceSelectRecipientBottomSheetDialogState(state.selectRecipientBottomSheetDialogState, action),
    angiPayScreenState = reduceANGIPayScreenState(state.angiPayScreenState, action),
    addCustomerScreenState = reduceAddCustomerScreenState(state.addCustomerScreenState, action),
    addBankAccountScreenState = reduceAddBankAccountScreenState(state.addBankAccountScreenState, action),
    addBankAccountInformationScreenState = reduceAddBankAccountInformationScreenState(state.addBankAccountInformationScreenState, action),
    leadNameSearchState = reduceLeadNameSearchState(state.leadNameSearchState, action),
    bmtAdvertiseScreenState = reduceBmtAdvertiseScreenState(state.bmtAdvertiseScreenState, action),
    messageAlDetailsScreenState = reduceMessageAlDetailsScreenState(state.messageAlDetailsScreenState, action),
    messageHaDetailsScreenState = reduceMessageHaDetailsScreenState(state.messageHaDetailsScreenState, action),
    onBoardingScreenState = reduceOnBoardingScreenState(state.onBoardingScreenState, action),
    switchBusinessesScreenState = reduceSwitchBusinessesState(state.switchBusinessesScreenState, action),
    transitionToUnifiedAppState = reduceTransitionToUnifiedAppState(state.transitionToUnifiedAppState, action),
    deleteAccountScreenState = reduceDeleteAccountScreenState(state.deleteAccountScreenState, action),
    inboxScreenState = reduceInboxScreenState(state.inboxScreenState, action)
)
