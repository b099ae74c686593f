/*
 * Holds the wiring point for the app's object graph: a static builder() entry point on a class
 * that cannot be instantiated, and a private nested SPComponentImpl that implements SPComponent.
 * The implementation's state is 107 javax.inject.Provider fields, one per dependency type. The
 * field types come from the imports: the app's screen action creators, view event handlers,
 * gateway authenticators, owners and messaging data sources, plus several types from an external
 * messaging library's util, cache and message packages. Outside code reaches the graph only
 * through builder() and the SPComponent interface, because both the outer constructor and the
 * implementation class are private. Each dependency is obtained through its Provider's get() when
 * needed.
 */
package com.pelvatia.sp;
import com.pelvatia.sp.api.gateway.GatewayAuthenticator;
import com.pelvatia.sp.api.gateway.analytics.AnalyticsGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.bmt.BmtGatewayAuthenticator;
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator;
import com.pelvatia.sp.feature.angipay.ui.payment.faq.ANGIPayFAQEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.ANGIPayActivityHubViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails.AngiPayPaymentDetailsViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.AngiPayPaymentsViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails.AngiPayUnpaidRequestDetailsViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests.AngiPayUnpaidRequestsViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm.ANGIPayApplyInvoiceConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.ANGIPaySelectInvoiceViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.discard.ANGIPayDiscardPaymentConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit.ANGIPayPaymentTypeEditDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.smsrequest.ANGIPaySmsRequestPaymentDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.splash.ANGISplashViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ANGIPayAdminAccessDialogViewEventHandler;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageRepo;
import com.pelvatia.sp.feature.automatedmessage.api.AutomatedMessageInterceptor;
import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseScreenActionCreator;
import com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseViewEventHandler;
import com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialogViewEventHandler;
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenActionCreator;
import com.pelvatia.sp.feature.businesshighlights.ui.BusinessHighlightsViewEventHandler;
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.AddCustomerScreenActionCreator;
import com.pelvatia.sp.feature.collectpayment.addcustomer.ui.AddCustomerViewEventHandler;
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator;
import com.pelvatia.sp.feature.contact.ui.ContactALViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.AddAssociateActionScreenCreator;
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.success.domain.AddAssociateSuccessScreenActionCreator;
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessViewEventHandler;
import com.pelvatia.sp.feature.messaging.v2.data.AdsClientConversationDataSource;
import com.pelvatia.sp.feature.messaging.v2.data.session.AdsConversationsClientTokenUpdateObserver;
import com.pelvatia.sp.feature.messaging.v2.data.session.AdsMessagingSessionObserver;
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.AddBankAccountActionCreator;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseEventHandler;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessEventHandlerV1;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessEventHandler;
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessViewEventHandler;
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountEventHandlerV1;
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountEventHandler;
import com.pelvatia.sp.owner.ContactInfoOwner;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.pelvatia.sp.owner.FabricOwner;
import com.pelvatia.sp.owner.HaMessagingOwner;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementMiddlewareDelegate;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementScreenActionCreator;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementViewEventHandler;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesScreenActionCreator;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesViewEventHandler;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewEventHandlerV1;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesViewEventHandler;
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarViewEventHandler;
import com.pelvatia.sp.ui.attachmentpreview.AttachmentPreviewViewEventHandler;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarActionCreator;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarViewEventHandler;
import com.pelvatia.sp.ui.busmgmttools.BmtScreenViewEventHandler;
import com.pelvatia.sp.ui.busmgmttools.feedback.BmtFeedbackDialogScreenActionCreator;
import com.pelvatia.sp.ui.changepassword.ChangePasswordScreenActionCreator;
import com.pelvatia.sp.ui.changepassword.ChangePasswordViewEventHandler;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateScreenActions;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateViewEventHandler;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountActionCreator;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheetEventHandler;
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmationEventHandler;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewEventHandler;
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentViewEventHandler;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogActionCreator;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.contact.ContactALDialogEventHandler;
import com.pelvatia.sp.ui.dialog.csm.CSMDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.deals.DealsDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollActionCreator;
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.FingerprintEnrollDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginActionCreator;
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginDialogViewEventHandler;
import com.pelvatia.sp.ui.dynamicLinks.DynamicLinksActionCreator;
import com.pelvatia.sp.ui.dynamicLinks.DynamicLinksEventHandler;
import com.pelvatia.sp.ui.editcategories.EditCategoriesScreenActionCreator;
import com.pelvatia.sp.ui.editcategories.EditCategoriesViewEventHandler;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoScreenActionCreator;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoViewEventHandler;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoScreenActionCreator;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoViewEventHandler;
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoViewEventHandler;
import com.pelvatia.sp.ui.faq.FaqViewEventHandler;
import com.pelvatia.sp.ui.featureflags.FeatureFlagsActionCreator;
import com.pelvatia.sp.ui.gallery.GalleryScreenActionCreator;
import com.pelvatia.sp.ui.gallery.GalleryViewEventHandler;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator;
import com.pelvatia.sp.ui.home.HomeViewEventHandler;
import com.pelvatia.sp.ui.hours.HoursOfOperationScreenActionCreator;
import com.pelvatia.sp.ui.hours.HoursOfOperationViewEventHandler;
import com.pelvatia.sp.ui.imagecrop.ImageCropScreenActionCreator;
import com.pelvatia.sp.ui.imagecrop.ImageCropViewEventHandler;
import com.obridex.androidmessaging.util.ClipBoard;
import com.obridex.androidmessaging.util.ImageCompressor;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory;

import javax.inject.Provider;

/**
 * Declared final and given only static members. It serves purely as a holder for builder() and the
 * nested implementation, and no subclass can change how the graph is reached.
 */
public final class DaggerSPComponent {

    /**
     * Private and empty, so no DaggerSPComponent object can ever be created. Every route into the
     * graph goes through the static builder() below, which keeps setup in one place.
     */
    private DaggerSPComponent() {
    }

    /**
     * Returns a new Builder on every call with nothing cached. Builders from separate calls are
     * therefore distinct objects, and setting up one does not touch another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so only code inside DaggerSPComponent can name or construct it; everything else
     * sees it only as an SPComponent. Because it is static, it carries no reference to an
     * enclosing DaggerSPComponent, and none could exist anyway. All of its state is the Provider
     * fields below.
     */
    private static final class SPComponentImpl implements SPComponent {
        /**
         * Each field is a javax.inject.Provider whose get() hands out an instance of its type
         * parameter. Under Java rules, a field with no initializer starts as null, so a field must
         * be assigned before anything calls get() on it. Names follow one rule: take the type's
         * simple name, lowercase only its first character, and append Provider. For example,
         * AcceptUserAgreementScreenActionCreator becomes
         * acceptUserAgreementScreenActionCreatorProvider.
         */
        private Provider<AcceptUserAgreementScreenActionCreator> acceptUserAgreementScreenActionCreatorProvider;
        private Provider<ChangePasswordScreenActionCreator> changePasswordScreenActionCreatorProvider;
        private Provider<DeleteAccountActionCreator> deleteAccountActionCreatorProvider;
        private Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider;
        private Provider<CategoryToggleDialogActionCreator> categoryToggleDialogActionCreatorProvider;
        private Provider<FingerprintEnrollActionCreator> fingerprintEnrollActionCreatorProvider;
        private Provider<FingerprintLoginActionCreator> fingerprintLoginActionCreatorProvider;
        private Provider<ImageCropScreenActionCreator> imageCropScreenActionCreatorProvider;
        /**
         * The V1 field pairs with the type from the addcategories.v1 package. The unsuffixed field
         * on the next line holds the type from addcategories.v2, whose class name carries no
         * version. A maintainer picking one of the two must go by the package, not by a V2 suffix
         * that does not exist.
         */
        private Provider<AddCategoriesScreenActionCreatorV1> addCategoriesScreenActionCreatorV1Provider;
        private Provider<AddCategoriesScreenActionCreator> addCategoriesScreenActionCreatorProvider;
        private Provider<FeatureFlagsActionCreator> featureFlagsActionCreatorProvider;
        /**
         * The type name ends in ScreenActions rather than ActionCreator, and the field mirrors it
         * exactly. A search for every action creator by name suffix would miss this provider.
         */
        private Provider<CovidUpdateScreenActions> covidUpdateScreenActionsProvider;
        private Provider<ContactALScreenActionCreator> contactALScreenActionCreatorProvider;
        /**
         * This unsuffixed field holds the type from registration.ui.createaccount.v2. The V1 field
         * on the next line holds the type from createaccount.v1. Both providers exist side by
         * side, so either version can be obtained separately.
         */
        private Provider<CreateAccountEventHandler> createAccountEventHandlerProvider;
        private Provider<CreateAccountEventHandlerV1> createAccountEventHandlerV1Provider;
        private Provider<DeleteAccountConfirmationEventHandler> deleteAccountConfirmationEventHandlerProvider;
        private Provider<GalleryScreenActionCreator> galleryScreenActionCreatorProvider;
        private Provider<DynamicLinksActionCreator> dynamicLinksActionCreatorProvider;
        private Provider<BottomNavBarActionCreator> bottomNavBarActionCreatorProvider;
        private Provider<EditCategoriesScreenActionCreator> editCategoriesScreenActionCreatorProvider;
        private Provider<EditContactInfoScreenActionCreator> editContactInfoScreenActionCreatorProvider;
        private Provider<EditProfileContactInfoScreenActionCreator> editProfileContactInfoScreenActionCreatorProvider;
        private Provider<BusinessHighlightsScreenActionCreator> businessHighlightsScreenActionCreatorProvider;
        private Provider<BmtAdvertiseScreenActionCreator> bmtAdvertiseScreenActionCreatorProvider;
        private Provider<BmtFeedbackDialogScreenActionCreator> bmtFeedbackDialogScreenActionCreatorProvider;
        private Provider<AcceptUserAgreementViewEventHandler> acceptUserAgreementViewEventHandlerProvider;
        private Provider<AppReviewBarViewEventHandler> appReviewBarViewEventHandlerProvider;
        private Provider<HomeViewEventHandler> homeViewEventHandlerProvider;
        /**
         * Only the first character is lowercased, so ANGISplashViewEventHandler yields
         * aNGISplashViewEventHandlerProvider. The rest of the capital run is kept, and searching
         * for this field under a fully lowercased prefix will not find it.
         */
        private Provider<ANGISplashViewEventHandler> aNGISplashViewEventHandlerProvider;
        private Provider<FaqViewEventHandler> faqViewEventHandlerProvider;
        private Provider<ContactPreferencesScreenActionCreator> contactPreferencesScreenActionCreatorProvider;
        private Provider<ChangePasswordViewEventHandler> changePasswordViewEventHandlerProvider;
        private Provider<DeleteAccountBottomSheetEventHandler> deleteAccountBottomSheetEventHandlerProvider;
        private Provider<BottomNavBarViewEventHandler> bottomNavBarViewEventHandlerProvider;
        private Provider<AddCategoriesViewEventHandlerV1> addCategoriesViewEventHandlerV1Provider;
        private Provider<AddCategoriesViewEventHandler> addCategoriesViewEventHandlerProvider;
        private Provider<HoursOfOperationScreenActionCreator> hoursOfOperationScreenActionCreatorProvider;
        private Provider<BusinessHighlightsViewEventHandler> businessHighlightsViewEventHandlerProvider;
        private Provider<ImageCropViewEventHandler> imageCropViewEventHandlerProvider;
        private Provider<AddAssociateSuccessViewEventHandler> addAssociateSuccessViewEventHandlerProvider;
        private Provider<AddAssociateViewEventHandler> addAssociateViewEventHandlerProvider;
        private Provider<AngiPayOptOutViewEventHandler> angiPayOptOutViewEventHandlerProvider;
        /**
         * Types spelled ANGIPay produce fields starting aNGIPay, while types spelled AngiPay, such
         * as those at the unpaid-request and payment hub handlers further down, produce fields
         * starting angiPay. Both spellings coexist here, and each follows its own type name.
         */
        private Provider<ANGIPayScreenActionCreator> aNGIPayScreenActionCreatorProvider;
        private Provider<ANGIPayFAQEventHandler> aNGIPayFAQEventHandlerProvider;
        private Provider<ContactPreferencesViewEventHandler> contactPreferencesViewEventHandlerProvider;
        private Provider<GalleryViewEventHandler> galleryViewEventHandlerProvider;
        private Provider<BmtScreenViewEventHandler> bmtScreenViewEventHandlerProvider;
        private Provider<EditCategoriesViewEventHandler> editCategoriesViewEventHandlerProvider;
        private Provider<GeneralInfoViewEventHandler> generalInfoViewEventHandlerProvider;
        private Provider<AddLicenseEventHandler> addLicenseEventHandlerProvider;
        private Provider<AttachmentPreviewViewEventHandler> attachmentPreviewViewEventHandlerProvider;
        private Provider<DynamicLinksEventHandler> dynamicLinksEventHandlerProvider;
        /**
         * These four AngiPay handler providers each come from their own subpackage under
         * angipay.ui.payment.hub. The hub-level ANGIPayActivityHubViewEventHandler has its own
         * separate provider further down.
         */
        private Provider<AngiPayUnpaidRequestsViewEventHandler> angiPayUnpaidRequestsViewEventHandlerProvider;
        private Provider<AngiPayUnpaidRequestDetailsViewEventHandler> angiPayUnpaidRequestDetailsViewEventHandlerProvider;
        private Provider<AngiPayPaymentsViewEventHandler> angiPayPaymentsViewEventHandlerProvider;
        private Provider<AngiPayPaymentDetailsViewEventHandler> angiPayPaymentDetailsViewEventHandlerProvider;
        private Provider<AngiPayOptOutConfirmDialogViewEventHandler> angiPayOptOutConfirmDialogViewEventHandlerProvider;
        private Provider<HoursOfOperationViewEventHandler> hoursOfOperationViewEventHandlerProvider;
        private Provider<AddAssociateSuccessScreenActionCreator> addAssociateSuccessScreenActionCreatorProvider;
        /**
         * The type's words run ActionScreenCreator, unlike the ScreenActionCreator order used by
         * its success-screen neighbour on the line above. The field copies the type's order
         * exactly, which matters when locating it by name.
         */
        private Provider<AddAssociateActionScreenCreator> addAssociateActionScreenCreatorProvider;
        private Provider<CategoryToggleDialogViewEventHandler> categoryToggleDialogViewEventHandlerProvider;
        private Provider<FingerprintEnrollDialogViewEventHandler> fingerprintEnrollDialogViewEventHandlerProvider;
        private Provider<FingerprintLoginDialogViewEventHandler> fingerprintLoginDialogViewEventHandlerProvider;
        private Provider<ContactALDialogEventHandler> contactALDialogEventHandlerProvider;
        private Provider<DealsDialogViewEventHandler> dealsDialogViewEventHandlerProvider;
        /**
         * This is a second case of the first-character rule: CSMDialogViewEventHandler yields
         * cSMDialogViewEventHandlerProvider.
         */
        private Provider<CSMDialogViewEventHandler> cSMDialogViewEventHandlerProvider;
        /**
         * As with create-account, the V1 type comes from the addbusiness.v1 package and the
         * unsuffixed type on the next line comes from addbusiness.v2. Each is reachable through
         * its own provider.
         */
        private Provider<AddBusinessEventHandlerV1> addBusinessEventHandlerV1Provider;
        private Provider<AddBusinessEventHandler> addBusinessEventHandlerProvider;
        private Provider<ClaimBusinessViewEventHandler> claimBusinessViewEventHandlerProvider;
        private Provider<ANGIPayAdminAccessDialogViewEventHandler> aNGIPayAdminAccessDialogViewEventHandlerProvider;
        private Provider<ANGIPayPaymentTypeEditDialogViewEventHandler> aNGIPayPaymentTypeEditDialogViewEventHandlerProvider;
        private Provider<ANGIPayDiscardPaymentConfirmDialogViewEventHandler> aNGIPayDiscardPaymentConfirmDialogViewEventHandlerProvider;
        private Provider<ANGIPaySmsRequestPaymentDialogViewEventHandler> aNGIPaySmsRequestPaymentDialogViewEventHandlerProvider;
        private Provider<ANGIPayApplyInvoiceConfirmDialogViewEventHandler> aNGIPayApplyInvoiceConfirmDialogViewEventHandlerProvider;
        private Provider<ANGIPaySelectInvoiceViewEventHandler> aNGIPaySelectInvoiceViewEventHandlerProvider;
        /**
         * This action creator is imported from the paymentedit.bankaccount.number.domain package,
         * not from the angipay packages around it. Its position among the ANGIPay dialog providers
         * does not tie it to them.
         */
        private Provider<AddBankAccountActionCreator> addBankAccountActionCreatorProvider;
        private Provider<ANGIPayRequestPaymentViewEventHandler> aNGIPayRequestPaymentViewEventHandlerProvider;
        private Provider<DelinquentPaymentViewEventHandler> delinquentPaymentViewEventHandlerProvider;
        private Provider<EstimatedCallsInfoViewEventHandler> estimatedCallsInfoViewEventHandlerProvider;
        private Provider<CovidUpdateViewEventHandler> covidUpdateViewEventHandlerProvider;
        private Provider<BmtAdvertiseViewEventHandler> bmtAdvertiseViewEventHandlerProvider;
        private Provider<DelinquencyBannerViewEventHandler> delinquencyBannerViewEventHandlerProvider;
        private Provider<BmtAdvertiseSuccessDialogViewEventHandler> bmtAdvertiseSuccessDialogViewEventHandlerProvider;
        /**
         * This is one of three authenticator providers, each keyed by its exact type:
         * AnalyticsGatewayAuthenticator here, and GatewayAuthenticator and BmtGatewayAuthenticator
         * below. Each type is imported from its own package under api.gateway. A request for one
         * type is served only by its own provider.
         */
        private Provider<AnalyticsGatewayAuthenticator> analyticsGatewayAuthenticatorProvider;
        /**
         * The interceptor and the repository on the next line both come from the automatedmessage
         * feature, the interceptor from its api subpackage. They are held as two independent
         * providers.
         */
        private Provider<AutomatedMessageInterceptor> automatedMessageInterceptorProvider;
        private Provider<AutomatedMessageRepo> automatedMessageRepoProvider;
        private Provider<AddCustomerScreenActionCreator> addCustomerScreenActionCreatorProvider;
        private Provider<AddCustomerViewEventHandler> addCustomerViewEventHandlerProvider;
        private Provider<GatewayAuthenticator> gatewayAuthenticatorProvider;
        private Provider<BmtGatewayAuthenticator> bmtGatewayAuthenticatorProvider;
        private Provider<ANGIPayActivityHubViewEventHandler> aNGIPayActivityHubViewEventHandlerProvider;
        /**
         * This is the third provider tied to the acceptuseragreement package, alongside the screen
         * action creator and the view event handler declared earlier. It holds a middleware
         * delegate type rather than either of those.
         */
        private Provider<AcceptUserAgreementMiddlewareDelegate> acceptUserAgreementMiddlewareDelegateProvider;
        /**
         * This is the first of several fields whose types come from the external messaging
         * library's packages rather than the app's own, here its v2 core data cache package.
         */
        private Provider<ActiveConversationCache> activeConversationCacheProvider;
        /**
         * The data source and the two session observers on the next lines come from the
         * messaging.v2.data package and its session subpackage. Each has its own provider.
         */
        private Provider<AdsClientConversationDataSource> adsClientConversationDataSourceProvider;
        private Provider<AdsConversationsClientTokenUpdateObserver> adsConversationsClientTokenUpdateObserverProvider;
        private Provider<AdsMessagingSessionObserver> adsMessagingSessionObserverProvider;
        /**
         * ClipBoard is imported from the external messaging library's util package, together with
         * ImageCompressor, the last field below.
         */
        private Provider<ClipBoard> clipBoardProvider;
        private Provider<ContactALViewEventHandler> contactALViewEventHandlerProvider;
        /**
         * This is one of four types imported from the app's owner package. The others are
         * ExternalIntentOwner, FabricOwner and HaMessagingOwner, declared a few lines below, each
         * behind its own provider.
         */
        private Provider<ContactInfoOwner> contactInfoOwnerProvider;
        private Provider<EditContactInfoViewEventHandler> editContactInfoViewEventHandlerProvider;
        private Provider<EditProfileContactInfoViewEventHandler> editProfileContactInfoViewEventHandlerProvider;
        private Provider<ExternalIntentOwner> externalIntentOwnerProvider;
        private Provider<FabricOwner> fabricOwnerProvider;
        /**
         * Both this field and the next hold a nested type simply named Factory, which would give
         * both the same name under the usual rule. The trailing 2 on the next field keeps them
         * apart. This field holds MessageThreadManager.Factory, so its type parameter, not its
         * name, tells which factory it is.
         */
        private Provider<MessageThreadManager.Factory> factoryProvider;
        /**
         * This field holds MessageThreadViewModelFactory.Factory. Swapping it with factoryProvider
         * would not compile, because the type parameters differ even though the names differ only
         * by the suffix.
         */
        private Provider<MessageThreadViewModelFactory.Factory> factoryProvider2;
        private Provider<HaMessagingOwner> haMessagingOwnerProvider;
        /**
         * ImageCompressor comes from the external messaging library's util package, like ClipBoard
         * above.
         */
        private Provider<ImageCompressor> imageCompressorProvider;
    }
}
