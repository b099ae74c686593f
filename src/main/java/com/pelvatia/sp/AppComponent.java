/*
 * Declares the set of injection entry points for the app as one interface of overloaded inject
 * methods, one for each activity, application, holder, fragment, dialog, bottom sheet and custom
 * view type named in it. A caller hands its own instance to the overload whose parameter type
 * matches the caller's declared type, and whatever object implements this interface does the work;
 * the interface holds no state and sets no order among its calls. Java resolves the overloads at
 * compile time, so every parameter type must be distinct. Two classes with the same simple name
 * must be told apart by a fully qualified name, as is done for the second inbox fragment.
 */
package com.pelvatia.sp;

import com.pelvatia.sp.feature.angipay.ui.payment.faq.ANGIPayFAQView;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.ANGIPayActivityHubView;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails.AngiPayPaymentDetailsView;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.AngiPayPaymentsView;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails.AngiPayUnpaidRequestDetailsView;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests.AngiPayUnpaidRequestsView;
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm.ANGIPayApplyInvoiceConfirmDialogView;
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.ANGIPaySelectInvoiceView;
import com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentView;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.discard.ANGIPayDiscardPaymentConfirmDialogView;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit.ANGIPayPaymentTypeEditDialogView;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.smsrequest.ANGIPaySmsRequestPaymentDialogView;
import com.pelvatia.sp.feature.angipay.ui.payment.request.success.AngiPaymentRequestSuccessView;
import com.pelvatia.sp.feature.angipay.ui.splash.ANGIPaySplashView;
import com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ANGIPayAdminAccessDialogView;
import com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseView;
import com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialogView;
import com.pelvatia.sp.feature.businesshighlights.ui.BusinessHighlightsView;
import com.pelvatia.sp.feature.collectpayment.addcustomer.ui.AddCustomerView;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerView;
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialogView;
import com.pelvatia.sp.feature.contact.ui.ContactALView;
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialogView;
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialogView;
import com.pelvatia.sp.feature.leaddetails.options.ui.LeadDetailsOptionsMoreDialogView;
import com.pelvatia.sp.feature.leaddetails.status.ui.LeadDetailsStatusEditDialogView;
import com.pelvatia.sp.feature.leads.options.ui.LeadsOptionsDialogView;
import com.pelvatia.sp.feature.leads.quality.ui.LeadSetQualityDialogView;
import com.pelvatia.sp.feature.leads.search.ui.LeadNameSearchView;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadSortAndFilterOptionsView;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadStatusFilterView;
import com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesView;
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateView;
import com.pelvatia.sp.feature.manageassociates.ui.remove.ui.RemoveAssociateAccessView;
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessView;
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsView;
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsView;
import com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialogView;
import com.pelvatia.sp.feature.messageHaDetails.ui.AdsMessagingFragment;
import com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment;
import com.pelvatia.sp.feature.messaging.v2.thread.ui.AdsMessageThreadFragment;
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessView;
import com.pelvatia.sp.feature.mybusiness.ui.profileleafpage.ProfileLeafPageDialogView;
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsView;
import com.pelvatia.sp.feature.openreviewrequest.ui.list.OpenReviewRequestListView;
import com.pelvatia.sp.feature.openreviewrequest.ui.remindersent.OpenReviewRequestReminderDialogView;
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.businesstype.SelectBusinessTypeBottomSheetDialogView;
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui.AddBankAccountInformationView;
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui.AddBankAccountView;
import com.pelvatia.sp.feature.paymentedit.bankaccount.success.AddBankAccountSuccessView;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutView;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialogView;
import com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsView;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.SelectPaymentProcessorView;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogView;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog.PhotoEditAddPhotoDialog;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop.PhotoEditHubCropView;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubView;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate.PhotoEditHubRotateView;
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialogView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.status.LicensingStatusDialogView;
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsView;
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedView;
import com.pelvatia.sp.feature.quickmessage.QuickMessageDialogInject;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessViewV1;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessView;
import com.pelvatia.sp.feature.registration.ui.alreadyclaimed.RegistrationAlreadyClaimedView;
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessView;
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountViewV1;
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountView;
import com.pelvatia.sp.feature.registration.ui.genericerror.RegistrationErrorView;
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesView;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentView;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessSortAndFilterOptionsView;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesView;
import com.pelvatia.sp.feature.upgrade_account.UpgradeAccountView;
import com.pelvatia.sp.ui.RootUiContainer;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementView;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesView;
import com.pelvatia.sp.ui.account.dashboard.PerformanceView;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewV1;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesView;
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarView;
import com.pelvatia.sp.ui.attachmentpreview.AttachmentPreviewView;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView;
import com.pelvatia.sp.ui.busmgmttools.complete.BmtFeedbackCompleteDialogView;
import com.pelvatia.sp.ui.busmgmttools.customer.BmtCustomerBottomSheetDialogView;
import com.pelvatia.sp.ui.busmgmttools.feedback.BmtFeedbackDialogScreenView;
import com.pelvatia.sp.ui.busmgmttools.webview.BmtWebScreenView;
import com.pelvatia.sp.ui.changepassword.ChangePasswordView;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateScreenView;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheet;
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmation;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView;
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentView;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogView;
import com.pelvatia.sp.ui.dialog.contact.ContactALDialogView;
import com.pelvatia.sp.ui.dialog.csm.CSMDialogView;
import com.pelvatia.sp.ui.dialog.deals.DealsDialogView;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollDialogView;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginDialogView;
import com.pelvatia.sp.ui.dialog.time.TimeSelectorDialogView;
import com.pelvatia.sp.ui.editcategories.EditCategoriesView;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoView;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoView;
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoView;
import com.pelvatia.sp.ui.faq.FaqView;
import com.pelvatia.sp.ui.gallery.GalleryView;
import com.pelvatia.sp.ui.gallery.image.GalleryImageView;
import com.pelvatia.sp.ui.home.HomeView;
import com.pelvatia.sp.ui.home.photoUpload.HomePhotoIntroductionView;
import com.pelvatia.sp.ui.home.photoUpload.HomePhotoUploadView;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppView;
import com.pelvatia.sp.ui.hours.HoursOfOperationView;
import com.pelvatia.sp.ui.imagecrop.ImageCropView;
import com.pelvatia.sp.ui.inbox.AutomationsFragment;
import com.pelvatia.sp.ui.inbox.AutomationsIntroDialogFragment;
import com.pelvatia.sp.ui.inbox.AutomationsTemplateChooserBottomSheet;
import com.pelvatia.sp.ui.inbox.InboxView;
import com.pelvatia.sp.ui.leaddetails.LeadDetailsView;
import com.pelvatia.sp.ui.leads.LeadsView;
import com.pelvatia.sp.ui.messagedetails.MessageDetailsView;
import com.pelvatia.sp.ui.messagedetailscontactinfo.MessageDetailsContactInfoView;
import com.pelvatia.sp.ui.messages.MessagesView;
import com.pelvatia.sp.ui.misc.SSABadgeView;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView;
import com.pelvatia.sp.ui.onboarding.OnBoardingView;
import com.pelvatia.sp.ui.pushsettings.PushSettingsView;
import com.pelvatia.sp.ui.registration.RegistrationLaunchView;
import com.pelvatia.sp.ui.requestareview.complete.RaRCompleteDialogView;
import com.pelvatia.sp.ui.requestareview.complete.RarShowcaseCompleteDialogView;
import com.pelvatia.sp.ui.requestareview.deliverymethod.RaRDeliveryMethodView;
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailView;
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextView;
import com.pelvatia.sp.ui.requestareview.leadselection.LeadSelectionView;
import com.pelvatia.sp.ui.requestareview.source.RaRSourceView;
import com.pelvatia.sp.ui.resetpassword.ResetPasswordView;
import com.pelvatia.sp.ui.respondtoreview.RespondToReviewView;
import com.pelvatia.sp.ui.respondtoreviewsuccess.RespondToReviewSuccessView;
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsView;
import com.pelvatia.sp.ui.reviews.ReviewsView;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMapView;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtView;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListView;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipView;
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapView;
import com.pelvatia.sp.ui.showcase.detail.ShowcaseDetailDialogView;
import com.pelvatia.sp.ui.showcase.list.ShowcasesView;
import com.pelvatia.sp.ui.showcase.update.ShowcaseUpdateDialogView;
import com.pelvatia.sp.ui.signin.SignInView;
import com.pelvatia.sp.ui.signup.SignUpView;
import com.pelvatia.sp.ui.web.WebScreenView;
import com.pelvatia.sp.ui.web.dialog.WebDialogView;

/**
 * Every member is an abstract void method named inject that takes exactly one argument and
 * declares no throws clause. No result comes back to the caller, and an implementation can report
 * failure only through an unchecked exception. Because overloads are picked from the argument's
 * static type, a reference held as a supertype reaches that supertype's overload, not a subtype's.
 * A caller passing null has to cast it to one parameter type so the compiler can choose an
 * overload.
 */
public interface AppComponent {

    /**
     * MainActivity, SPApp and UnifiedAppHolder carry no import, so they resolve to classes in this
     * same package. Moving any of them to another package means adding an import here, or this
     * interface stops compiling.
     */
    void inject(MainActivity mainActivity);

    /**
     * Kept separate from the activity overload because the two parameter types are unrelated by
     * any declaration in this file, so each needs its own signature for a call with that type to
     * compile.
     */
    void inject(SPApp spApp);

    void inject(UnifiedAppHolder unifiedAppHolder);

    /**
     * The payment screens that follow, including splash, hub lists, detail pages, invoice
     * selection, request form and their dialogs, each have their own overload. A new subclass of
     * any listed type would still compile against its nearest listed supertype's overload without
     * an entry of its own, so adding a screen without a line here raises no compile error.
     */
    void inject(ANGIPayFAQView angipayFAQView);

    void inject(ANGIPayActivityHubView angipayActivityHubView);

    void inject(AngiPayPaymentDetailsView angiPayPaymentDetailsView);

    void inject(AngiPayPaymentsView angiPayPaymentsView);

    void inject(AngiPayUnpaidRequestDetailsView angiPayUnpaidRequestDetailsView);

    void inject(AngiPayUnpaidRequestsView angiPayUnpaidRequestsView);

    void inject(ANGIPayApplyInvoiceConfirmDialogView angipayApplyInvoiceConfirmDialogView);

    void inject(ANGIPaySelectInvoiceView angipaySelectInvoiceView);

    /**
     * The request form and the three dialogs after it, for discarding, editing the payment type
     * and sending an SMS request, are distinct parameter types. None of them is reached through
     * this overload unless its class extends the request view.
     */
    void inject(ANGIPayRequestPaymentView angipayRequestPaymentView);

    void inject(ANGIPayDiscardPaymentConfirmDialogView angipayDiscardPaymentConfirmDialogView);

    void inject(ANGIPayPaymentTypeEditDialogView angipayPaymentTypeEditDialogView);

    void inject(ANGIPaySmsRequestPaymentDialogView angipaySmsRequestPaymentDialogView);

    void inject(AngiPaymentRequestSuccessView angiPaymentRequestSuccessView);

    void inject(ANGIPaySplashView angipaySplashView);

    void inject(ANGIPayAdminAccessDialogView angipayAdminAccessDialogView);

    /**
     * The advertise screen and its success dialog get separate overloads. The dialog binds to its
     * own entry, not to the screen's, whatever screen opened it.
     */
    void inject(BmtAdvertiseView bmtAdvertiseView);

    void inject(BmtAdvertiseSuccessDialogView bmtAdvertiseSuccessDialogView);

    void inject(BusinessHighlightsView businessHighlightsView);

    /**
     * The collect-payment flow's add-customer view, select-customer view and select-recipient
     * bottom sheet each have their own overload. They come from three sibling packages, and each
     * needs its own import above.
     */
    void inject(AddCustomerView addCustomerView);

    void inject(SelectCustomerView selectCustomerView);

    void inject(SelectRecipientBottomSheetDialogView selectRecipientBottomSheetDialogView);

    void inject(ContactALView contactALView);

    /**
     * The lead-details and leads dialogs from the feature packages are separate types from the
     * LeadDetailsView and LeadsView under the ui package further down. A call binds here or there
     * only by its declared class.
     */
    void inject(LeadDetailsFeedbackDialogView leadDetailsFeedbackDialogView);

    void inject(LeadDetailsNotesEditDialogView leadDetailsNotesEditDialogView);

    void inject(LeadDetailsOptionsMoreDialogView leadDetailsOptionsMoreDialogView);

    void inject(LeadDetailsStatusEditDialogView leadDetailsStatusEditDialogView);

    void inject(LeadsOptionsDialogView leadsOptionsDialogView);

    void inject(LeadSetQualityDialogView leadSetQualityDialogView);

    void inject(LeadNameSearchView leadNameSearchView);

    void inject(LeadSortAndFilterOptionsView leadSortAndFilterOptionsView);

    void inject(LeadStatusFilterView leadStatusFilterView);

    /**
     * Manage-associates screen plus its add, remove and success views. Each sits in its own nested
     * package and needs its own import above.
     */
    void inject(ManageAssociatesView manageAssociatesView);

    void inject(AddAssociateView addAssociateView);

    void inject(RemoveAssociateAccessView removeAssociateAccessView);

    void inject(AddAssociateSuccessView addAssociateSuccessView);

    void inject(MessageAlDetailsView messageAlDetailsView);

    void inject(MessageHaDetailsView messageHaDetailsView);

    void inject(MessageHaQuickReplyDialogView messageHaQuickReplyDialogView);

    /**
     * This AdsInboxFragment is the class from the messaging v2 inbox package.
     */
    void inject(AdsInboxFragment adsInboxFragment);

    /**
     * This fragment is imported from the messageHaDetails package, not from either inbox package,
     * so it does not collide with the two AdsInboxFragment overloads.
     */
    void inject(AdsMessagingFragment adsMessagingFragment);

    /**
     * The thread fragment comes from the same v2 messaging package as the AdsInboxFragment
     * documented just above.
     */
    void inject(AdsMessageThreadFragment adsMessageThreadFragment);

    void inject(MyBusinessView myBusinessView);

    void inject(ProfileLeafPageDialogView profileLeafPageDialogView);

    void inject(OpenReviewRequestDetailsView openReviewRequestDetailsView);

    void inject(OpenReviewRequestListView openReviewRequestListView);

    void inject(OpenReviewRequestReminderDialogView openReviewRequestReminderDialogView);

    /**
     * The bank-account flow declares four overloads: business-type bottom sheet, account
     * information, account number and success view. Each is an unrelated parameter type unless its
     * class says otherwise.
     */
    void inject(SelectBusinessTypeBottomSheetDialogView selectBusinessTypeBottomSheetDialogView);

    void inject(AddBankAccountInformationView addBankAccountInformationView);

    void inject(AddBankAccountView addBankAccountView);

    void inject(AddBankAccountSuccessView addBankAccountSuccessView);

    void inject(AngiPayOptOutView angiPayOptOutView);

    void inject(AngiPayOptOutConfirmDialogView angiPayOptOutConfirmDialogView);

    void inject(PaymentSettingsView paymentSettingsView);

    void inject(SelectPaymentProcessorView selectPaymentProcessorView);

    void inject(SelectProcessorConfirmDialogView selectProcessorConfirmDialogView);

    /**
     * The photo edit hub, its add-photo dialog and its crop and rotate views come from packages
     * whose segments start with capitals. The imports must match that case exactly for these
     * overloads to resolve.
     */
    void inject(PhotoEditAddPhotoDialog photoEditAddPhotoDialog);

    void inject(PhotoEditHubCropView photoEditHubCropView);

    void inject(PhotoEditHubView photoEditHubView);

    void inject(PhotoEditHubRotateView photoEditHubRotateView);

    void inject(GeneralInfoView generalInfoView);

    void inject(LicensingView licensingView);

    void inject(AddLicenseView addLicenseView);

    void inject(RemoveLicenseDialogView removeLicenseDialogView);

    void inject(LicensingStatusDialogView licensingStatusDialogView);

    void inject(ProfileDetailsView profileDetailsView);

    void inject(ServicesOfferedView servicesOfferedView);

    /**
     * Takes a QuickMessageDialogInject. Like every other entry, it is matched only by that
     * declared type.
     */
    void inject(QuickMessageDialogInject quickMessageDialogInject);

    /**
     * Both registration versions are declared, the V1 class and the unsuffixed one. As distinct
     * classes, each needs its own overload, and deleting either class also means deleting its
     * import and method here, or compilation fails.
     */
    void inject(AddBusinessViewV1 addBusinessViewV1);

    void inject(AddBusinessView addBusinessView);

    void inject(RegistrationAlreadyClaimedView registrationAlreadyClaimedView);

    void inject(ClaimBusinessView claimBusinessView);

    /**
     * Same pairing as the add-business entries: the V1 and unsuffixed create-account views are
     * different types, so a caller gets the overload matching whichever version it is.
     */
    void inject(CreateAccountViewV1 createAccountViewV1);

    void inject(CreateAccountView createAccountView);

    void inject(RegistrationErrorView registrationErrorView);

    void inject(RegistrationMatchesView registrationMatchesView);

    void inject(SmsEnrollmentView smsEnrollmentView);

    void inject(SwitchBusinessSortAndFilterOptionsView switchBusinessSortAndFilterOptionsView);

    void inject(SwitchBusinessesView switchBusinessesView);

    void inject(UpgradeAccountView upgradeAccountView);

    /**
     * RootUiContainer is imported from the ui package root. It is listed alongside the screens but
     * is bound the same way, by its declared type.
     */
    void inject(RootUiContainer rootUiContainer);

    void inject(AcceptUserAgreementView acceptUserAgreementView);

    void inject(ContactPreferencesView contactPreferencesView);

    void inject(PerformanceView performanceView);

    /**
     * The V1 and unsuffixed add-categories views follow the same two-version pattern as
     * registration. Both overloads stay as long as both classes exist.
     */
    void inject(AddCategoriesViewV1 addCategoriesViewV1);

    void inject(AddCategoriesView addCategoriesView);

    void inject(AppReviewBarView appReviewBarView);

    void inject(AttachmentPreviewView attachmentPreviewView);

    void inject(BottomNavBarView bottomNavBarView);

    /**
     * The business-management-tools feedback, customer, feedback-screen and web overloads come
     * from sibling packages under busmgmttools. They are separate from the BmtAdvertise types
     * declared earlier.
     */
    void inject(BmtFeedbackCompleteDialogView bmtFeedbackCompleteDialogView);

    void inject(BmtCustomerBottomSheetDialogView bmtCustomerBottomSheetDialogView);

    void inject(BmtFeedbackDialogScreenView bmtFeedbackDialogScreenView);

    void inject(BmtWebScreenView bmtWebScreenView);

    void inject(ChangePasswordView changePasswordView);

    void inject(CovidUpdateScreenView covidUpdateScreenView);

    /**
     * The delete-account bottom sheet and its confirmation are separate types, each with its own
     * overload.
     */
    void inject(DeleteAccountBottomSheet deleteAccountBottomSheet);

    void inject(DeleteAccountConfirmation deleteAccountConfirmation);

    void inject(DelinquencyBannerView delinquencyBannerView);

    void inject(DelinquentPaymentView delinquentPaymentView);

    /**
     * The dialog views from ui.dialog, covering category toggle, contact, CSM, deals, both
     * fingerprint dialogs and time selector, each bind only to their own entry. The fingerprint
     * enroll and login dialogs live in different packages and are unrelated by anything declared
     * here.
     */
    void inject(CategoryToggleDialogView categoryToggleDialogView);

    void inject(ContactALDialogView contactALDialogView);

    /**
     * The parameter name csmView differs from the type. Parameter names play no part in overload
     * selection, so renaming one changes no call site.
     */
    void inject(CSMDialogView csmView);

    void inject(DealsDialogView dealsDialogView);

    void inject(FingerprintEnrollDialogView fingerprintEnrollDialogView);

    void inject(FingerprintLoginDialogView fingerprintLoginDialogView);

    void inject(TimeSelectorDialogView timeSelectorDialogView);

    void inject(EditCategoriesView editCategoriesView);

    void inject(EditContactInfoView editContactInfoView);

    void inject(EditProfileContactInfoView editProfileContactInfoView);

    void inject(EstimatedCallsInfoView estimatedCallsInfoView);

    void inject(FaqView faqView);

    void inject(GalleryView galleryView);

    /**
     * The parameter is named galleryImagePagerView, but only its type, GalleryImageView, decides
     * which calls bind here.
     */
    void inject(GalleryImageView galleryImagePagerView);

    void inject(HomeView homeView);

    void inject(HomePhotoIntroductionView homePhotoIntroductionView);

    void inject(HomePhotoUploadView homePhotoUploadView);

    void inject(TransitionToUnifiedAppView transitionToUnifiedAppView);

    void inject(HoursOfOperationView hoursOfOperationView);

    void inject(ImageCropView imageCropView);

    /**
     * Fully qualified because importing this simple name would clash with the AdsInboxFragment
     * already imported from the messaging v2 package. A caller whose variable is typed as this
     * ui.inbox class binds here, while one typed as the v2 class binds to the earlier overload.
     */
    void inject(com.pelvatia.sp.ui.inbox.AdsInboxFragment adsInboxFragment);

    /**
     * The automations fragment, intro dialog fragment and template chooser bottom sheet share the
     * ui.inbox package with the fragment above. The chooser and the intro dialog are still
     * separate overload types.
     */
    void inject(AutomationsFragment automationsFragment);

    void inject(AutomationsIntroDialogFragment automationsIntroDialogFragment);

    void inject(AutomationsTemplateChooserBottomSheet automationsTemplateChooserBottomSheet);

    void inject(InboxView inboxView);

    void inject(LeadDetailsView leadDetailsView);

    void inject(LeadsView leadsView);

    void inject(MessageDetailsView messageDetailsView);

    void inject(MessageDetailsContactInfoView messageDetailsContactInfoView);

    void inject(MessagesView messagesView);

    /**
     * The small shared views, the badge and the toolbar, are injected through the same interface
     * as full screens. Each embedding place calls the overload for that view's type.
     */
    void inject(SSABadgeView ssaBadgeView);

    void inject(SpToolbarView spToolbarView);

    void inject(OnBoardingView onBoardingView);

    void inject(PushSettingsView pushSettingsView);

    void inject(RegistrationLaunchView registrationLaunchView);

    /**
     * The request-a-review flow's complete dialogs, delivery-method screen, email and text
     * screens, lead selection and source screen each have one overload. The two complete dialogs
     * share a package but are separate types.
     */
    void inject(RaRCompleteDialogView raRCompleteDialogView);

    void inject(RarShowcaseCompleteDialogView rarShowcaseCompleteDialogView);

    void inject(RaRDeliveryMethodView raRDeliveryMethodView);

    void inject(RaREmailView raREmailView);

    void inject(RaRTextView raRTextView);

    void inject(LeadSelectionView leadSelectionView);

    void inject(RaRSourceView raRSourceView);

    void inject(ResetPasswordView resetPasswordView);

    void inject(RespondToReviewView respondToReviewView);

    void inject(RespondToReviewSuccessView respondToReviewSuccessView);

    void inject(ReviewDetailsView reviewDetailsView);

    void inject(ReviewsView reviewsView);

    /**
     * ServiceAreaMapView and ServiceAreaMgmtMapView are different classes from different packages.
     * Each binds only to its own overload despite the similar names.
     */
    void inject(ServiceAreaMapView serviceAreaMapView);

    void inject(ServiceAreaMgmtView serviceAreaMgmtView);

    void inject(ServiceAreaMgmtListView serviceAreaMgmtListView);

    /**
     * The parameter is named servicesAreaMgmtListFragment, but the type ServiceAreaMgmtListZipView
     * is what selects this overload.
     */
    void inject(ServiceAreaMgmtListZipView servicesAreaMgmtListFragment);

    void inject(ServiceAreaMgmtMapView serviceAreaMgmtMapView);

    /**
     * The showcase detail and update dialogs use short parameter names; their types alone decide
     * dispatch.
     */
    void inject(ShowcaseDetailDialogView showcaseView);

    void inject(ShowcasesView showcasesView);

    void inject(ShowcaseUpdateDialogView showcaseUpdateView);

    void inject(SignInView signInView);

    void inject(SignUpView signUpView);

    void inject(WebScreenView webScreenView);

    /**
     * The last overload. A new type added to this interface needs both an import or fully
     * qualified name and a parameter type not already declared here, or it clashes with an
     * existing signature.
     */
    void inject(WebDialogView webDialogView);
}
