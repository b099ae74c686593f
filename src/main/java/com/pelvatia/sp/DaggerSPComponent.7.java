/*
 * Builds and holds the dependency graph for the app's screens. SPComponentImpl keeps one Provider
 * field per injectable type, and initialize4 fills a batch of those fields by passing providers
 * that are already assigned into each type's factory create method. Most fields wrap their factory
 * in DoubleCheck.provider, so each handler, action creator or gateway API is built on the first
 * get() and then reused for as long as the component instance lives. Repositories and a few
 * helpers are stored as plain factories, with no caching added here. Data moves from gateway APIs
 * and clients into repositories, then into action creators, then into view event handlers, which
 * also receive shared providers such as the store, analytics owner, resources and Gson.
 */
package com.pelvatia.sp;

import com.pelvatia.sp.analytics.RealAnalytics;
import com.pelvatia.sp.api.ApiModule;
import com.pelvatia.sp.api.ApiModule_ProvideCoroutineSPGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ReleaseApiModule;
import com.pelvatia.sp.data.DataModule;
import com.pelvatia.sp.data.DataModule_ProvideStripeApiClient$app_releaseFactory;
import com.pelvatia.sp.data.ReleaseDataModule;
import com.pelvatia.sp.di.EnvironmentModule;
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule;
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator;
import com.pelvatia.sp.feature.angipay.ui.payment.faq.ANGIPayFAQEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.faq.ANGIPayFAQEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.ANGIPayActivityHubViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.ANGIPayActivityHubViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails.AngiPayPaymentDetailsViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails.AngiPayPaymentDetailsViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.AngiPayPaymentsViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.AngiPayPaymentsViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails.AngiPayUnpaidRequestDetailsViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails.AngiPayUnpaidRequestDetailsViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests.AngiPayUnpaidRequestsViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests.AngiPayUnpaidRequestsViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm.ANGIPayApplyInvoiceConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm.ANGIPayApplyInvoiceConfirmDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.ANGIPaySelectInvoiceViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.ANGIPaySelectInvoiceViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.discard.ANGIPayDiscardPaymentConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.discard.ANGIPayDiscardPaymentConfirmDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit.ANGIPayPaymentTypeEditDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit.ANGIPayPaymentTypeEditDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.smsrequest.ANGIPaySmsRequestPaymentDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.smsrequest.ANGIPaySmsRequestPaymentDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.splash.ANGISplashViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.splash.ANGISplashViewEventHandler_Factory;
import com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ANGIPayAdminAccessDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ANGIPayAdminAccessDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule;
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule;
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.bmt.advertise.data.RealBmtAdvertiseRepository_Factory;
import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseScreenActionCreator;
import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseScreenActionCreator_Factory;
import com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseViewEventHandler;
import com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseViewEventHandler_Factory;
import com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialogViewEventHandler;
import com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule;
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenActionCreator;
import com.pelvatia.sp.feature.businesshighlights.ui.BusinessHighlightsViewEventHandler;
import com.pelvatia.sp.feature.businesshighlights.ui.BusinessHighlightsViewEventHandler_Factory;
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.AddCustomerScreenActionCreator;
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.AddCustomerScreenActionCreator_Factory;
import com.pelvatia.sp.feature.collectpayment.addcustomer.ui.AddCustomerViewEventHandler;
import com.pelvatia.sp.feature.collectpayment.addcustomer.ui.AddCustomerViewEventHandler_Factory;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerViewEventHandler_Factory;
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialogActionsCreator_Factory;
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.contact.data.ContactALDataModule;
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator;
import com.pelvatia.sp.feature.contact.ui.ContactALViewEventHandler;
import com.pelvatia.sp.feature.contact.ui.ContactALViewEventHandler_Factory;
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule;
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeadDetailsFeedbackDialogActionCreator_Factory;
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.leaddetails.notes.domain.LeadDetailsNotesEditDialogActionCreator_Factory;
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.leaddetails.options.domain.LeadDetailsOptionsMoreDialogActionCreator_Factory;
import com.pelvatia.sp.feature.leaddetails.options.ui.LeadDetailsOptionsMoreDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.leaddetails.status.domain.LeadDetailsStatusEditDialogActionCreator_Factory;
import com.pelvatia.sp.feature.leaddetails.status.ui.LeadDetailsStatusEditDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.leads.data.LeadsDataModule;
import com.pelvatia.sp.feature.leads.options.domain.LeadOptionsDialogActionCreator_Factory;
import com.pelvatia.sp.feature.leads.options.ui.LeadsOptionsDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.leads.quality.ui.LeadSetQualityDialogEventHandler_Factory;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadSortAndFilterOptionsEventHandler_Factory;
import com.pelvatia.sp.feature.leads.sortandfilter.ui.LeadStatusFilterEventHandler_Factory;
import com.pelvatia.sp.feature.manageassociates.data.ManageAssociatesDataModule;
import com.pelvatia.sp.feature.manageassociates.data.ManageAssociatesDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.manageassociates.data.RealManageAssociatesRepository_Factory;
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesScreenActionCreator_Factory;
import com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesViewEventHandler_Factory;
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.AddAssociateActionScreenCreator;
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.AddAssociateActionScreenCreator_Factory;
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateViewEventHandler_Factory;
import com.pelvatia.sp.feature.manageassociates.ui.remove.domain.RemoveAssociateAccessScreenActionCreator_Factory;
import com.pelvatia.sp.feature.manageassociates.ui.remove.ui.RemoveAssociateAccessViewEventHandler_Factory;
import com.pelvatia.sp.feature.manageassociates.ui.success.domain.AddAssociateSuccessScreenActionCreator;
import com.pelvatia.sp.feature.manageassociates.ui.success.domain.AddAssociateSuccessScreenActionCreator_Factory;
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessViewEventHandler_Factory;
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsViewEventHandler_Factory;
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsViewEventHandler_Factory;
import com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideMessagingEventLoggerFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideParticipantsRepositoryFactory;
import com.pelvatia.sp.feature.mybusiness.data.MyBusinessDataModule;
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessViewEventHandler_Factory;
import com.pelvatia.sp.feature.mybusiness.ui.profileleafpage.ProfileLeafPageDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.onboarding.data.OnBoardingDataModule;
import com.pelvatia.sp.feature.openreviewrequest.data.OpenReviewRequestDataModule;
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsEventHandler_Factory;
import com.pelvatia.sp.feature.openreviewrequest.ui.list.OpenReviewRequestListEventHandler_Factory;
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.AddBankAccountActionCreator;
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.AddBankAccountActionCreator_Factory;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.RealStripeRepository_Factory;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.StripeDataModule;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.StripeDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.paymentedit.data.PaymentEditDataModule;
import com.pelvatia.sp.feature.paymentedit.data.PaymentEditDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.paymentedit.data.RealPaymentEditRepository_Factory;
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditScreenActionCreator_Factory;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutViewEventHandler_Factory;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsViewEventHandler_Factory;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.SelectPaymentProcessorViewEventHandler_Factory;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.photoedit.domain.PhotoEditActions_Factory;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog.PhotoEditAddPhotoEventHandler_Factory;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop.PhotoEditHubCropEventHandler_Factory;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.PhotoEditHubEventHandler_Factory;
import com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate.PhotoEditHubRotateEventHandler_Factory;
import com.pelvatia.sp.feature.profileediting.data.ProfileEditDataModule;
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoViewEventHandler_Factory;
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingViewEventHandler_Factory;
import com.pelvatia.sp.feature.profileediting.ui.licensing.status.LicensingStatusDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsViewEventHandler_Factory;
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedViewEventHandler_Factory;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule;
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessEventHandlerV1;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessEventHandlerV1_Factory;
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessViewEventHandler;
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessViewEventHandler_Factory;
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountEventHandlerV1_Factory;
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountEventHandler;
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountEventHandler_Factory;
import com.pelvatia.sp.feature.registration.ui.genericerror.RegistrationErrorEventHandler_Factory;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.SmsEnrollmentDataModule;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentViewEventHandler_Factory;
import com.pelvatia.sp.interactor.media.ReleaseMediaInteractorModule;
import com.pelvatia.sp.owner.OwnerModule;
import com.pelvatia.sp.owner.WebChromeClientOwner_Factory;
import com.pelvatia.sp.split.SplitModule;
import com.pelvatia.sp.store.appreview.AppReviewStoreModule;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule;
import com.pelvatia.sp.store.session.SessionStoreModule;
import com.pelvatia.sp.ui.ReleaseUiModule;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesScreenActionCreator;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator;
import com.pelvatia.sp.ui.busmgmttools.BmtScreenViewEventHandler;
import com.pelvatia.sp.ui.busmgmttools.BmtScreenViewEventHandler_Factory;
import com.pelvatia.sp.ui.busmgmttools.feedback.BmtFeedbackDialogScreenActionCreator;
import com.pelvatia.sp.ui.busmgmttools.feedback.BmtFeedbackDialogScreenActionCreator_Factory;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateScreenActions;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateScreenActions_Factory;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateViewEventHandler;
import com.pelvatia.sp.ui.covidupdates.CovidUpdateViewEventHandler_Factory;
import com.pelvatia.sp.ui.dialog.contact.ContactALDialogEventHandler;
import com.pelvatia.sp.ui.dialog.contact.ContactALDialogEventHandler_Factory;
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule;
import com.pelvatia.sp.ui.showcase.detail.ShowcaseDetailDialogViewEventHandler_Factory;
import com.pelvatia.sp.ui.showcase.list.ShowcasesViewEventHandler_Factory;
import com.pelvatia.sp.ui.showcase.update.ShowcaseUpdateDialogViewEventHandler_Factory;
import com.pelvatia.sp.ui.web.dialog.WebDialogViewEventHandler_Factory;
import com.obridex.androidmessaging.util.ClipBoard;
import com.obridex.androidmessaging.util.ClipBoard_Factory;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager_Factory;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager_Factory_Impl;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the nested SPComponentImpl, which does the actual wiring; callers reach the graph through
 * the SPComponent interface that the nested class implements.
 */
public final class DaggerSPComponent {

  /**
   * Serves every injected type through a Provider field, so whether callers share one object or
   * get a new one on each get() depends only on how that field was wrapped when it was assigned.
   * The fields start out null and are filled by the initialize methods, so no field may be read
   * through get() until its initialize step has run.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * Cached handler for the activity hub; it combines the select-customer, aNGIPay and
     * payment-edit action creators, so those three providers must already hold values when this
     * one is assigned.
     */
    private Provider<ANGIPayActivityHubViewEventHandler>
      aNGIPayActivityHubViewEventHandlerProvider;

    /**
     * Cached handler for the admin access dialog; its factory receives only the store provider,
     * with no analytics or action creator.
     */
    private Provider<ANGIPayAdminAccessDialogViewEventHandler>
      aNGIPayAdminAccessDialogViewEventHandlerProvider;

    /**
     * Cached handler for the apply-invoice confirm dialog; it reaches payment logic only through
     * aNGIPayScreenActionCreatorProvider.
     */
    private Provider<ANGIPayApplyInvoiceConfirmDialogViewEventHandler>
      aNGIPayApplyInvoiceConfirmDialogViewEventHandlerProvider;

    /**
     * Cached handler for the discard-payment confirm dialog; it gets only the store and analytics
     * owner, so any work beyond state and logging has to go through the store.
     */
    private Provider<ANGIPayDiscardPaymentConfirmDialogViewEventHandler>
      aNGIPayDiscardPaymentConfirmDialogViewEventHandlerProvider;

    /**
     * Cached FAQ handler, wired with the store and analytics owner only.
     */
    private Provider<ANGIPayFAQEventHandler> aNGIPayFAQEventHandlerProvider;

    /**
     * Cached handler for the payment-type edit dialog, also limited to the store and analytics
     * owner.
     */
    private Provider<ANGIPayPaymentTypeEditDialogViewEventHandler>
      aNGIPayPaymentTypeEditDialogViewEventHandlerProvider;

    /**
     * Cached request-payment handler; its factory takes eight providers, among them both
     * add-categories action creators (v2, then V1) and the select-customer creator, so all of them
     * must be assigned first.
     */
    private Provider<ANGIPayRequestPaymentViewEventHandler>
      aNGIPayRequestPaymentViewEventHandlerProvider;

    /**
     * Read by many handlers in initialize4 (hub, splash, select customer, invoices, request
     * payment, opt-out confirm, payment settings and others) but never assigned there, so it must
     * hold a value before initialize4 runs; each consumer keeps the Provider reference it
     * receives, so a null here would reach every one of them.
     */
    private Provider<ANGIPayScreenActionCreator> aNGIPayScreenActionCreatorProvider;

    /**
     * Cached select-invoice handler, wired to the store, aNGIPayScreenActionCreatorProvider and
     * the analytics owner.
     */
    private Provider<ANGIPaySelectInvoiceViewEventHandler>
      aNGIPaySelectInvoiceViewEventHandlerProvider;

    /**
     * Cached handler for the SMS payment request dialog; besides the shared payment creator it
     * receives the external intent owner and resources.
     */
    private Provider<ANGIPaySmsRequestPaymentDialogViewEventHandler>
      aNGIPaySmsRequestPaymentDialogViewEventHandlerProvider;

    /**
     * Cached splash handler; it reads both aNGIPayScreenActionCreatorProvider and the
     * select-customer action creator.
     */
    private Provider<ANGISplashViewEventHandler> aNGISplashViewEventHandlerProvider;

    /**
     * Cached creator behind the add-associate screen, built on the manage-associates repository
     * provider, resources and the coroutine scope.
     */
    private Provider<AddAssociateActionScreenCreator>
      addAssociateActionScreenCreatorProvider;

    /**
     * Cached creator for the add-associate success screen; it depends on
     * manageAssociatesScreenActionCreatorProvider, so it is assigned after that field.
     */
    private Provider<AddAssociateSuccessScreenActionCreator>
      addAssociateSuccessScreenActionCreatorProvider;

    /**
     * Cached success-screen handler; its factory takes the action creator before the store, unlike
     * most handlers here, so keep that argument order when editing the call.
     */
    private Provider<AddAssociateSuccessViewEventHandler>
      addAssociateSuccessViewEventHandlerProvider;

    /**
     * Cached add-associate handler, wired with the store and its action creator only, with no
     * analytics owner.
     */
    private Provider<AddAssociateViewEventHandler>
      addAssociateViewEventHandlerProvider;

    /**
     * Cached bank-account creator with eight inputs: the repository built over the DataModule API
     * client, the coroutine BMT gateway, the non-coroutine SP gateway, resources, analytics,
     * coroutine scope, provideRepositoryProvider3 and the session action creator.
     */
    private Provider<AddBankAccountActionCreator>
      addBankAccountActionCreatorProvider;

    /**
     * Cached V1 add-business handler; it shares registrationActionCreatorProvider with the other
     * registration handlers, so they all act through the same creator provider.
     */
    private Provider<AddBusinessEventHandlerV1> addBusinessEventHandlerV1Provider;

    /**
     * The v2 add-categories creator; every consumer in initialize4 receives it together with the
     * V1 creator, v2 first.
     */
    private Provider<AddCategoriesScreenActionCreator>
      addCategoriesScreenActionCreatorProvider;

    /**
     * The V1 add-categories creator, always passed right after the v2 one (MyBusiness, lead
     * feedback and request-payment wiring).
     */
    private Provider<AddCategoriesScreenActionCreatorV1>
      addCategoriesScreenActionCreatorV1Provider;

    /**
     * Cached add-customer creator, built on resources, the coroutine BMT gateway API and the
     * coroutine scope.
     */
    private Provider<AddCustomerScreenActionCreator>
      addCustomerScreenActionCreatorProvider;

    /**
     * Cached add-customer handler; it needs addCustomerScreenActionCreatorProvider assigned before
     * it and also receives aNGIPayScreenActionCreatorProvider.
     */
    private Provider<AddCustomerViewEventHandler>
      addCustomerViewEventHandlerProvider;

    /**
     * Cached opt-out confirm dialog handler; it goes through aNGIPayScreenActionCreatorProvider
     * for its work.
     */
    private Provider<AngiPayOptOutConfirmDialogViewEventHandler>
      angiPayOptOutConfirmDialogViewEventHandlerProvider;

    /**
     * Cached opt-out screen handler, wired with the store and analytics owner only.
     */
    private Provider<AngiPayOptOutViewEventHandler>
      angiPayOptOutViewEventHandlerProvider;

    /**
     * Cached payment details handler; store and analytics owner only.
     */
    private Provider<AngiPayPaymentDetailsViewEventHandler>
      angiPayPaymentDetailsViewEventHandlerProvider;

    /**
     * Cached payments list handler; unlike the details handler it also gets
     * aNGIPayScreenActionCreatorProvider.
     */
    private Provider<AngiPayPaymentsViewEventHandler>
      angiPayPaymentsViewEventHandlerProvider;

    /**
     * Cached unpaid request details handler; store and analytics owner only.
     */
    private Provider<AngiPayUnpaidRequestDetailsViewEventHandler>
      angiPayUnpaidRequestDetailsViewEventHandlerProvider;

    /**
     * Cached unpaid requests list handler; like the payments list it also gets the shared payment
     * creator.
     */
    private Provider<AngiPayUnpaidRequestsViewEventHandler>
      angiPayUnpaidRequestsViewEventHandlerProvider;

    /**
     * Cached advertise creator, built on the unwrapped advertise repository provider, analytics,
     * resources and the coroutine scope.
     */
    private Provider<BmtAdvertiseScreenActionCreator>
      bmtAdvertiseScreenActionCreatorProvider;

    /**
     * Cached advertise success dialog handler; store and analytics owner only.
     */
    private Provider<BmtAdvertiseSuccessDialogViewEventHandler>
      bmtAdvertiseSuccessDialogViewEventHandlerProvider;

    /**
     * Cached advertise screen handler; it must be assigned after
     * bmtAdvertiseScreenActionCreatorProvider.
     */
    private Provider<BmtAdvertiseViewEventHandler>
      bmtAdvertiseViewEventHandlerProvider;

    /**
     * Cached feedback dialog creator, built from the external intent owner, resources and
     * analytics owner.
     */
    private Provider<BmtFeedbackDialogScreenActionCreator>
      bmtFeedbackDialogScreenActionCreatorProvider;

    /**
     * Cached business tools screen handler; it reads the feedback creator, so that creator is
     * assigned first.
     */
    private Provider<BmtScreenViewEventHandler> bmtScreenViewEventHandlerProvider;

    /**
     * Business highlights creator; two handlers in initialize4 read it, the highlights handler and
     * the profile details handler.
     */
    private Provider<BusinessHighlightsScreenActionCreator>
      businessHighlightsScreenActionCreatorProvider;

    /**
     * Cached business highlights handler, wired to the store, its creator and the analytics owner.
     */
    private Provider<BusinessHighlightsViewEventHandler>
      businessHighlightsViewEventHandlerProvider;

    /**
     * Cached claim-business handler, one of several handlers sharing
     * registrationActionCreatorProvider.
     */
    private Provider<ClaimBusinessViewEventHandler>
      claimBusinessViewEventHandlerProvider;

    /**
     * Plain ClipBoard factory over the context provider; it is not wrapped in DoubleCheck, so this
     * wiring adds no caching and each get() goes through the factory again.
     */
    private Provider<ClipBoard> clipBoardProvider;

    /**
     * Cached contact dialog handler, wired with store, external intent owner, resources and
     * analytics owner.
     */
    private Provider<ContactALDialogEventHandler> contactALDialogEventHandlerProvider;

    /**
     * Contact screen creator; in initialize4 both the MyBusiness handler and the contact screen
     * handler read it.
     */
    private Provider<ContactALScreenActionCreator>
      contactALScreenActionCreatorProvider;

    /**
     * Cached contact screen handler; it uses the external intent owner alongside its creator.
     */
    private Provider<ContactALViewEventHandler> contactALViewEventHandlerProvider;

    /**
     * Contact preferences creator; the only consumer wired in initialize4 is the MyBusiness
     * handler.
     */
    private Provider<ContactPreferencesScreenActionCreator>
      contactPreferencesScreenActionCreatorProvider;

    /**
     * Cached covid actions built from the non-coroutine SP profile and office home gateway APIs;
     * the covid update handler and the profile details handler both receive this provider, so they
     * share one instance.
     */
    private Provider<CovidUpdateScreenActions> covidUpdateScreenActionsProvider;

    /**
     * Cached covid update handler; it is assigned after covidUpdateScreenActionsProvider so the
     * factory never captures a null provider.
     */
    private Provider<CovidUpdateViewEventHandler>
      covidUpdateViewEventHandlerProvider;

    /**
     * Cached v2 create-account handler; compared with the V1 handler it also receives the external
     * intent owner, between the analytics owner and resources.
     */
    private Provider<CreateAccountEventHandler>
      createAccountEventHandlerProvider;

    /**
     * Assigns one batch of provider fields. Each factory's create call only stores the providers
     * it is given, and DoubleCheck.provider defers construction, so no handler, creator or API is
     * built while this runs. Order inside the method matters: every field passed to a later create
     * call must already be assigned, because the later factory keeps the reference it receives at
     * that moment. Of the module parameters, only the API, data, manage-associates, payment-edit,
     * advertise, DataModule-client and ads-messaging modules feed provide-method factories here;
     * the others are passed along with the rest of the batch.
     */
    private void initialize4(final SPModule sPModuleParam,
        final DataModule dataModuleParam,
        final RegistrationDataModule registrationDataModuleParam,
        final OpenReviewRequestDataModule openReviewRequestDataModuleParam,
        final MyBusinessDataModule myBusinessDataModuleParam,
        final LeadDetailsDataModule leadDetailsDataModuleParam,
        final LeadsDataModule leadsDataModuleParam,
        final SmsEnrollmentDataModule smsEnrollmentDataModuleParam,
        final BusinessHighlightsDataModule businessHighlightsDataModuleParam,
        final ManageAssociatesDataModule manageAssociatesDataModuleParam,
        final ContactALDataModule contactALDataModuleParam,
        final ProfileEditDataModule profileEditDataModuleParam,
        final BmtAdvertiseDataModule bmtAdvertiseDataModuleParam,
        final PaymentEditDataModule paymentEditDataModuleParam,
        final ANGIPayDataModule aNGIPayDataModuleParam,
        final StripeDataModule stripeDataModuleParam,
        final ISpotDataModule iSpotDataModuleParam,
        final GalleryDataModule galleryDataModuleParam,
        final OnBoardingDataModule onBoardingDataModuleParam,
        final ApiModule apiModuleParam,
        final SessionStoreModule sessionStoreModuleParam,
        final FingerprintLoginStoreModule fingerprintLoginStoreModuleParam,
        final AppReviewStoreModule appReviewStoreModuleParam,
        final OwnerModule ownerModuleParam,
        final RealAnalytics.AnalyticsModule analyticsModuleParam, final SplitModule splitModuleParam,
        final QuickMessageModule quickMessageModuleParam,
        final AutomatedMessageModule automatedMessageModuleParam,
        final AdsMessagingModule adsMessagingModuleParam,
        final EnvironmentModule environmentModuleParam,
        final ReleaseMediaInteractorModule releaseMediaInteractorModuleParam,
        final ReleaseApiModule releaseApiModuleParam,
        final ReleaseUiModule releaseUiModuleParam,
        final ReleaseDataModule releaseDataModuleParam) {
      // Registration handlers share provideStore, registrationActionCreatorProvider and the
      // analytics owner; this V1 add-business handler also gets resources and Gson.
      this.addBusinessEventHandlerV1Provider = DoubleCheck.provider(AddBusinessEventHandlerV1_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, registrationActionCreatorProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider));
      // The v2 create-account handler adds externalIntentOwnerProvider to the inputs the V1
      // handler below uses.
      this.createAccountEventHandlerProvider = DoubleCheck.provider(CreateAccountEventHandler_Factory.create(provideStore$app_releaseProvider, registrationActionCreatorProvider, provideAnalyticsOwnerProvider, externalIntentOwnerProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider));

      // V1 create-account handler, stored in its own field so both versions can be requested
      // independently.
      this.createAccountEventHandlerV1Provider = DoubleCheck.provider(CreateAccountEventHandlerV1_Factory.create(provideStore$app_releaseProvider, registrationActionCreatorProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider));

      // Claim-business handler, using only the store, registration creator and analytics owner.
      this.claimBusinessViewEventHandlerProvider = DoubleCheck.provider(ClaimBusinessViewEventHandler_Factory.create(provideStore$app_releaseProvider, registrationActionCreatorProvider, provideAnalyticsOwnerProvider));
      // The registration error handler also reads signInScreenActionCreatorProvider, so it can
      // reach the sign-in flow as well as registration.
      this.registrationErrorEventHandlerProvider = DoubleCheck.provider(RegistrationErrorEventHandler_Factory.create(provideStore$app_releaseProvider, registrationActionCreatorProvider, signInScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Assigned before the business tools screen handler, which captures this field's Provider on
      // the next statement.
      this.bmtFeedbackDialogScreenActionCreatorProvider = DoubleCheck.provider(BmtFeedbackDialogScreenActionCreator_Factory.create(externalIntentOwnerProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Reads bmtFeedbackDialogScreenActionCreatorProvider, set just above, plus the shared
      // payment creator.
      this.bmtScreenViewEventHandlerProvider = DoubleCheck.provider(BmtScreenViewEventHandler_Factory.create(provideStore$app_releaseProvider, bmtFeedbackDialogScreenActionCreatorProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Covid actions must precede both the covid handler below and the profile details handler
      // later, which capture this provider.
      this.covidUpdateScreenActionsProvider = DoubleCheck.provider(CovidUpdateScreenActions_Factory.create(provideSPProfileGatewayApi$app_releaseProvider, provideOfficeHomeGatewayApi$app_releaseProvider));
      // Receives the cached covid actions provider, so it shares one instance with the profile
      // details handler.
      this.covidUpdateViewEventHandlerProvider = DoubleCheck.provider(CovidUpdateViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, covidUpdateScreenActionsProvider));
      // Showcase list handler; the only showcase wiring here that also gets
      // provideOfficeURLProvider and resources.
      this.showcasesViewEventHandlerProvider = DoubleCheck.provider(ShowcasesViewEventHandler_Factory.create(provideStore$app_releaseProvider, showcasesScreenActionCreatorProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideOfficeURLProvider));
      // Showcase detail dialog handler, wired with the store, external intent owner and analytics
      // owner.
      this.showcaseDetailDialogViewEventHandlerProvider = DoubleCheck.provider(ShowcaseDetailDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider));
      // Showcase update dialog handler shares showcasesScreenActionCreatorProvider with the list
      // handler, so both act through one creator provider.
      this.showcaseUpdateDialogViewEventHandlerProvider = DoubleCheck.provider(ShowcaseUpdateDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, showcasesScreenActionCreatorProvider));
      // Cached WebChromeClient owner built from the store and activity result owner; caching means
      // every consumer works with a single owner per component.
      this.webChromeClientOwnerProvider = DoubleCheck.provider(WebChromeClientOwner_Factory.create(provideStore$app_releaseProvider, provideActivityResultOwnerProvider));
      // Cached coroutine SP gateway API built through apiModuleParam from the endpoint, OkHttp
      // client builder, authenticator, interceptor and error handler; it must be assigned before
      // the manage-associates repository on the next statement captures it.
      this.provideCoroutineSPGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideCoroutineSPGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideSPGatewayOkHttpClientBuilder$app_releaseProvider, serviceProviderGatewayAuthenticatorProvider, realServiceProviderGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      // Repository factory is left unwrapped; it combines the coroutine SP gateway just built with
      // the coroutine office home gateway.
      this.realManageAssociatesRepositoryProvider = RealManageAssociatesRepository_Factory.create(provideCoroutineSPGatewayApi$app_releaseProvider, provideCoroutineOfficeHomeGatewayApi$app_releaseProvider);
      // Routes the repository through manageAssociatesDataModuleParam's provide method; three
      // action creators below share this provider without added caching, so whether they share one
      // repository depends on what that module method returns.
      provideRepositoryProvider14 = ManageAssociatesDataModule_ProvideRepositoryFactory.create(manageAssociatesDataModuleParam, realManageAssociatesRepositoryProvider);
      // Cached manage-associates creator; it must be assigned before the MyBusiness, remove-access
      // and add-success wiring that reads it.
      this.manageAssociatesScreenActionCreatorProvider = DoubleCheck.provider(ManageAssociatesScreenActionCreator_Factory.create(provideRepositoryProvider14, provideCoroutineScopeProvider));
      // Payment edit repository factory, unwrapped, built on the coroutine BMT gateway API.
      this.realPaymentEditRepositoryProvider = RealPaymentEditRepository_Factory.create(provideCoroutineBmtGatewayApi$app_releaseProvider);
      // Exposes the repository through paymentEditDataModuleParam so the action creator depends on
      // the module's return type, not the concrete repository class.
      provideRepositoryProvider15 = PaymentEditDataModule_ProvideRepositoryFactory.create(paymentEditDataModuleParam, realPaymentEditRepositoryProvider);
      // Cached payment edit creator; MyBusiness, payment settings, processor confirm and the
      // activity hub all read it later in this method.
      this.paymentEditScreenActionCreatorProvider = DoubleCheck.provider(PaymentEditScreenActionCreator_Factory.create(provideRepositoryProvider15, sessionActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider, provideCoroutineScopeProvider));
      // MyBusiness handler takes 26 providers in a fixed positional order, including the
      // manage-associates and payment-edit creators assigned just above; reordering arguments of
      // the same type would compile but swap dependencies.
      this.myBusinessViewEventHandlerProvider = DoubleCheck.provider(MyBusinessViewEventHandler_Factory.create(provideStore$app_releaseProvider, unreadCountsActionCreatorProvider, signInScreenActionCreatorProvider, performanceScreenActionCreatorProvider, addCategoriesScreenActionCreatorProvider, addCategoriesScreenActionCreatorV1Provider, serviceAreaMgmtScreenActionCreatorProvider, pushSettingsScreenActionCreatorProvider, contactPreferencesScreenActionCreatorProvider, profileDetailsScreenActionCreatorProvider, showcasesScreenActionCreatorProvider, myBusinessScreenActionCreatorProvider, manageAssociatesScreenActionCreatorProvider, contactALScreenActionCreatorProvider, aNGIPayScreenActionCreatorProvider, paymentEditScreenActionCreatorProvider, galleryScreenActionCreatorProvider, switchBusinessesScreenActionCreatorProvider, provideSharedPreferences$app_releaseProvider, upsellProBannerActionCreatorProvider, externalIntentOwnerProvider, provideRxPermissions$app_releaseProvider, provideAnalyticsOwnerProvider, provideOfficeURLProvider, provideUnifiedLoginFrameworkProvider, provideSplitManagerProvider));
      // List and details handlers for open review requests share
      // openReviewRequestActionCreatorProvider.
      this.openReviewRequestListEventHandlerProvider = DoubleCheck.provider(OpenReviewRequestListEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, openReviewRequestActionCreatorProvider));
      // Same three inputs as the list handler, so both screens work through one creator provider.
      this.openReviewRequestDetailsEventHandlerProvider = DoubleCheck.provider(OpenReviewRequestDetailsEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, openReviewRequestActionCreatorProvider));
      // Contact dialog handler; it uses resources and the external intent owner besides store and
      // analytics owner.
      this.contactALDialogEventHandlerProvider = DoubleCheck.provider(ContactALDialogEventHandler_Factory.create(provideStore$app_releaseProvider, externalIntentOwnerProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Cached photo edit actions built from the native media owner, gallery creator, external
      // media API, provideRepositoryProvider, resources, analytics and coroutine scope; the four
      // photo edit handlers below share this one instance.
      this.photoEditActionsProvider = DoubleCheck.provider(PhotoEditActions_Factory.create(provideNativeMediaOwnerProvider, galleryScreenActionCreatorProvider, provideExternalMediaApi$app_releaseProvider, provideRepositoryProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider, provideCoroutineScopeProvider));
      // Hub handler receives the shared photo edit actions assigned on the statement above.
      this.photoEditHubEventHandlerProvider = DoubleCheck.provider(PhotoEditHubEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, photoEditActionsProvider));
      // Add-photo handler also takes RxPermissions, the only photo edit handler wired with it.
      this.photoEditAddPhotoEventHandlerProvider = DoubleCheck.provider(PhotoEditAddPhotoEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, photoEditActionsProvider, provideRxPermissions$app_releaseProvider));
      // Rotate handler gets no photo edit actions, only the store and analytics owner.
      this.photoEditHubRotateEventHandlerProvider = DoubleCheck.provider(PhotoEditHubRotateEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Crop handler's factory takes the photo edit actions first, then store and analytics owner;
      // keep that order.
      this.photoEditHubCropEventHandlerProvider = DoubleCheck.provider(PhotoEditHubCropEventHandler_Factory.create(photoEditActionsProvider, provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Cached lead options-more creator built on the lead details creator, external intent owner,
      // provideRepositoryProvider12, resources and analytics; the handler on the next statement
      // reads it.
      this.leadDetailsOptionsMoreDialogActionCreatorProvider = DoubleCheck.provider(LeadDetailsOptionsMoreDialogActionCreator_Factory.create(leadDetailsScreenActionCreatorProvider, externalIntentOwnerProvider, provideRepositoryProvider12, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Options-more handler combines the leads, lead details and options-more creators.
      this.leadDetailsOptionsMoreDialogViewEventHandlerProvider = DoubleCheck.provider(LeadDetailsOptionsMoreDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, leadsScreenActionCreatorProvider, leadDetailsScreenActionCreatorProvider, leadDetailsOptionsMoreDialogActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Sort and filter handler reads leadsScreenActionCreatorProvider; the status filter handler
      // below does not.
      this.leadSortAndFilterOptionsEventHandlerProvider = DoubleCheck.provider(LeadSortAndFilterOptionsEventHandler_Factory.create(provideStore$app_releaseProvider, leadsScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Status filter handler gets only store and analytics owner.
      this.leadStatusFilterEventHandlerProvider = DoubleCheck.provider(LeadStatusFilterEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Status edit creator talks to the lead gateway API and the lead details creator; assigned
      // before its handler.
      this.leadDetailsStatusEditDialogActionCreatorProvider = DoubleCheck.provider(LeadDetailsStatusEditDialogActionCreator_Factory.create(provideLeadGatewayApi$app_releaseProvider, leadDetailsScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Status edit dialog handler wired to the creator just above.
      this.leadDetailsStatusEditDialogViewEventHandlerProvider = DoubleCheck.provider(LeadDetailsStatusEditDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, leadDetailsStatusEditDialogActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Notes edit creator uses the same lead gateway and lead details creator as the status
      // creator, but no analytics owner.
      this.leadDetailsNotesEditDialogActionCreatorProvider = DoubleCheck.provider(LeadDetailsNotesEditDialogActionCreator_Factory.create(provideLeadGatewayApi$app_releaseProvider, leadDetailsScreenActionCreatorProvider, provideResources$app_releaseProvider));
      // Notes edit handler, assigned after its creator.
      this.leadDetailsNotesEditDialogViewEventHandlerProvider = DoubleCheck.provider(LeadDetailsNotesEditDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, leadDetailsNotesEditDialogActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Lead options creator also reads unreadCountsActionCreatorProvider and
      // provideRepositoryProvider12.
      this.leadOptionsDialogActionCreatorProvider = DoubleCheck.provider(LeadOptionsDialogActionCreator_Factory.create(provideLeadGatewayApi$app_releaseProvider, leadsScreenActionCreatorProvider, provideRepositoryProvider12, unreadCountsActionCreatorProvider, provideResources$app_releaseProvider));
      // Lead options dialog handler, assigned after the creator it captures.
      this.leadsOptionsDialogViewEventHandlerProvider = DoubleCheck.provider(LeadsOptionsDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, leadOptionsDialogActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Set-quality handler uses leaDetailsFeedbackSuccessDialogActionsProvider as it is named.
      this.leadSetQualityDialogEventHandlerProvider = DoubleCheck.provider(LeadSetQualityDialogEventHandler_Factory.create(provideStore$app_releaseProvider, leaDetailsFeedbackSuccessDialogActionsProvider, provideAnalyticsOwnerProvider));
      // Feedback creator takes ten inputs, among them provideRepositoryProvider13, two
      // non-coroutine gateways, the service area and both add-categories creators.
      this.leadDetailsFeedbackDialogActionCreatorProvider = DoubleCheck.provider(LeadDetailsFeedbackDialogActionCreator_Factory.create(provideRepositoryProvider13, provideOfficeHomeGatewayApi$app_releaseProvider, provideSPProfileGatewayApi$app_releaseProvider, serviceAreaMgmtScreenActionCreatorProvider, addCategoriesScreenActionCreatorProvider, addCategoriesScreenActionCreatorV1Provider, provideRepositoryProvider12, provideResources$app_releaseProvider, provideCoroutineScopeProvider, provideAnalyticsOwnerProvider));
      // Feedback handler reads the lead details creator and the feedback creator set on the
      // statement above.
      this.leadDetailsFeedbackDialogViewEventHandlerProvider = DoubleCheck.provider(LeadDetailsFeedbackDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, leadDetailsScreenActionCreatorProvider, leadDetailsFeedbackDialogActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));

      // SMS enrollment handler wired to its screen creator and the analytics owner.
      this.smsEnrollmentViewEventHandlerProvider = DoubleCheck.provider(SmsEnrollmentViewEventHandler_Factory.create(provideStore$app_releaseProvider, smsEnrollmentScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Business highlights handler, one of two readers of the highlights creator.
      this.businessHighlightsViewEventHandlerProvider = DoubleCheck.provider(BusinessHighlightsViewEventHandler_Factory.create(provideStore$app_releaseProvider, businessHighlightsScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Contact screen handler, assigned with the external intent owner and resources.
      this.contactALViewEventHandlerProvider = DoubleCheck.provider(ContactALViewEventHandler_Factory.create(provideStore$app_releaseProvider, contactALScreenActionCreatorProvider, externalIntentOwnerProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Profile details handler pulls in business highlights, profile details and the cached covid
      // actions, so it shares the covid instance with the covid update handler.
      this.profileDetailsViewEventHandlerProvider = DoubleCheck.provider(ProfileDetailsViewEventHandler_Factory.create(provideStore$app_releaseProvider, businessHighlightsScreenActionCreatorProvider, profileDetailsScreenActionCreatorProvider, covidUpdateScreenActionsProvider, provideAnalyticsOwnerProvider));
      // Services offered handler; resources and Gson sit after the analytics owner in its argument
      // list.
      this.servicesOfferedViewEventHandlerProvider = DoubleCheck.provider(ServicesOfferedViewEventHandler_Factory.create(provideStore$app_releaseProvider, profileDetailsScreenActionCreatorProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider));
      // Licensing handler needs only the store and profile details creator.
      this.licensingViewEventHandlerProvider = DoubleCheck.provider(LicensingViewEventHandler_Factory.create(provideStore$app_releaseProvider, profileDetailsScreenActionCreatorProvider));
      // Licensing status dialog handler gets only the store provider.
      this.licensingStatusDialogViewEventHandlerProvider = DoubleCheck.provider(LicensingStatusDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider));
      // Advertise repository factory, unwrapped, over the coroutine BMT gateway API.
      this.realBmtAdvertiseRepositoryProvider = RealBmtAdvertiseRepository_Factory.create(provideCoroutineBmtGatewayApi$app_releaseProvider);
      // Passes the repository through bmtAdvertiseDataModuleParam before the action creator
      // captures it.
      provideRepositoryProvider16 = BmtAdvertiseDataModule_ProvideRepositoryFactory.create(bmtAdvertiseDataModuleParam, realBmtAdvertiseRepositoryProvider);
      // Cached advertise creator; assigned before the advertise handler reads it.
      this.bmtAdvertiseScreenActionCreatorProvider = DoubleCheck.provider(BmtAdvertiseScreenActionCreator_Factory.create(provideRepositoryProvider16, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideCoroutineScopeProvider));
      // Advertise screen handler wired to the creator set just above.
      this.bmtAdvertiseViewEventHandlerProvider = DoubleCheck.provider(BmtAdvertiseViewEventHandler_Factory.create(provideStore$app_releaseProvider, bmtAdvertiseScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Advertise success dialog handler with store and analytics owner only.
      this.bmtAdvertiseSuccessDialogViewEventHandlerProvider = DoubleCheck.provider(BmtAdvertiseSuccessDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // General info handler shares the profile details creator with the profile, services and
      // licensing handlers.
      this.generalInfoViewEventHandlerProvider = DoubleCheck.provider(GeneralInfoViewEventHandler_Factory.create(provideStore$app_releaseProvider, profileDetailsScreenActionCreatorProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider));
      // Remove-access creator reuses provideRepositoryProvider14 and the manage-associates
      // creator; it must be assigned before the two handlers that follow.
      this.removeAssociateAccessScreenActionCreatorProvider = DoubleCheck.provider(RemoveAssociateAccessScreenActionCreator_Factory.create(provideRepositoryProvider14, manageAssociatesScreenActionCreatorProvider, provideResources$app_releaseProvider, provideCoroutineScopeProvider));
      // Manage associates handler gets both the manage-associates and remove-access creators, but
      // no analytics owner.
      this.manageAssociatesViewEventHandlerProvider = DoubleCheck.provider(ManageAssociatesViewEventHandler_Factory.create(provideStore$app_releaseProvider, manageAssociatesScreenActionCreatorProvider, removeAssociateAccessScreenActionCreatorProvider));
      // Remove-access handler reads the creator assigned two statements earlier.
      this.removeAssociateAccessViewEventHandlerProvider = DoubleCheck.provider(RemoveAssociateAccessViewEventHandler_Factory.create(provideStore$app_releaseProvider, removeAssociateAccessScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Add-associate creator also reads provideRepositoryProvider14; no caching is added around
      // that repository provider here.
      this.addAssociateActionScreenCreatorProvider = DoubleCheck.provider(AddAssociateActionScreenCreator_Factory.create(provideRepositoryProvider14, provideResources$app_releaseProvider, provideCoroutineScopeProvider));
      // Add-associate handler captures the creator set on the statement above.
      this.addAssociateViewEventHandlerProvider = DoubleCheck.provider(AddAssociateViewEventHandler_Factory.create(provideStore$app_releaseProvider, addAssociateActionScreenCreatorProvider));
      // Add-success creator depends on the manage-associates creator and the coroutine scope only.
      this.addAssociateSuccessScreenActionCreatorProvider = DoubleCheck.provider(AddAssociateSuccessScreenActionCreator_Factory.create(manageAssociatesScreenActionCreatorProvider, provideCoroutineScopeProvider));
      // Note the factory's argument order: creator, then store, then analytics owner.
      this.addAssociateSuccessViewEventHandlerProvider = DoubleCheck.provider(AddAssociateSuccessViewEventHandler_Factory.create(addAssociateSuccessScreenActionCreatorProvider, provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Profile leaf page dialog handler with store, external intent owner and analytics owner.
      this.profileLeafPageDialogViewEventHandlerProvider = DoubleCheck.provider(ProfileLeafPageDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider));
      // Payment settings handler reads both the payment edit creator and the shared payment
      // creator.
      this.paymentSettingsViewEventHandlerProvider = DoubleCheck.provider(PaymentSettingsViewEventHandler_Factory.create(provideStore$app_releaseProvider, paymentEditScreenActionCreatorProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Opt-out screen handler, store and analytics owner only.
      this.angiPayOptOutViewEventHandlerProvider = DoubleCheck.provider(AngiPayOptOutViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Opt-out confirm handler uses the shared payment creator for its action.
      this.angiPayOptOutConfirmDialogViewEventHandlerProvider = DoubleCheck.provider(AngiPayOptOutConfirmDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Payment processor selection handler, store and analytics owner only.
      this.selectPaymentProcessorViewEventHandlerProvider = DoubleCheck.provider(SelectPaymentProcessorViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Processor confirm handler goes through the payment edit creator assigned earlier in this
      // method.
      this.selectProcessorConfirmDialogViewEventHandlerProvider = DoubleCheck.provider(SelectProcessorConfirmDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, paymentEditScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Splash handler reads the payment creator and selectCustomerScreenActionsCreatorProvider.
      this.aNGISplashViewEventHandlerProvider = DoubleCheck.provider(ANGISplashViewEventHandler_Factory.create(provideStore$app_releaseProvider, aNGIPayScreenActionCreatorProvider, selectCustomerScreenActionsCreatorProvider, provideAnalyticsOwnerProvider));
      // Admin access handler receives only the store provider.
      this.aNGIPayAdminAccessDialogViewEventHandlerProvider = DoubleCheck.provider(ANGIPayAdminAccessDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider));
      // Select customer handler shares the select-customer and payment creators with the splash
      // and hub handlers.
      this.selectCustomerViewEventHandlerProvider = DoubleCheck.provider(SelectCustomerViewEventHandler_Factory.create(provideStore$app_releaseProvider, selectCustomerScreenActionsCreatorProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Recipient sheet creator is built directly on the coroutine BMT gateway API and the
      // coroutine scope, with no repository between them.
      this.selectRecipientBottomSheetDialogActionsCreatorProvider = DoubleCheck.provider(SelectRecipientBottomSheetDialogActionsCreator_Factory.create(provideCoroutineBmtGatewayApi$app_releaseProvider, provideCoroutineScopeProvider));
      // Recipient sheet handler captures the creator set on the statement above.
      this.selectRecipientBottomSheetDialogViewEventHandlerProvider = DoubleCheck.provider(SelectRecipientBottomSheetDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, selectRecipientBottomSheetDialogActionsCreatorProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Apply-invoice confirm handler wired to the shared payment creator.
      this.aNGIPayApplyInvoiceConfirmDialogViewEventHandlerProvider = DoubleCheck.provider(ANGIPayApplyInvoiceConfirmDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Select-invoice handler wired the same way as the apply-invoice confirm handler.
      this.aNGIPaySelectInvoiceViewEventHandlerProvider = DoubleCheck.provider(ANGIPaySelectInvoiceViewEventHandler_Factory.create(provideStore$app_releaseProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Request payment handler's eight arguments follow a fixed order: store, payment creator, v2
      // and V1 add-categories creators, select-customer creator, analytics, resources, Gson.
      this.aNGIPayRequestPaymentViewEventHandlerProvider = DoubleCheck.provider(ANGIPayRequestPaymentViewEventHandler_Factory.create(provideStore$app_releaseProvider, aNGIPayScreenActionCreatorProvider, addCategoriesScreenActionCreatorProvider, addCategoriesScreenActionCreatorV1Provider, selectCustomerScreenActionsCreatorProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider));
      // FAQ handler, store and analytics owner only.
      this.aNGIPayFAQEventHandlerProvider = DoubleCheck.provider(ANGIPayFAQEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Discard-payment dialog handler, store and analytics owner only.
      this.aNGIPayDiscardPaymentConfirmDialogViewEventHandlerProvider = DoubleCheck.provider(ANGIPayDiscardPaymentConfirmDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Payment-type edit dialog handler, store and analytics owner only.
      this.aNGIPayPaymentTypeEditDialogViewEventHandlerProvider = DoubleCheck.provider(ANGIPayPaymentTypeEditDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Web dialog handler, store and analytics owner only.
      this.webDialogViewEventHandlerProvider = DoubleCheck.provider(WebDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Add-customer creator uses resources, the coroutine BMT gateway API and the coroutine
      // scope; assigned before its handler.
      this.addCustomerScreenActionCreatorProvider = DoubleCheck.provider(AddCustomerScreenActionCreator_Factory.create(provideResources$app_releaseProvider, provideCoroutineBmtGatewayApi$app_releaseProvider, provideCoroutineScopeProvider));
      // Add-customer handler reads the creator just above and the shared payment creator.
      this.addCustomerViewEventHandlerProvider = DoubleCheck.provider(AddCustomerViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider, addCustomerScreenActionCreatorProvider, aNGIPayScreenActionCreatorProvider));
      // API client provider from dataModuleParam, built with the gateway error handler and Gson;
      // left unwrapped, so no caching is added here.
      this.provideStripeApiClient$app_releaseProvider = DataModule_ProvideStripeApiClient$app_releaseFactory.create(dataModuleParam, realGatewayErrorHandlerProvider, provideGson$app_releaseProvider);
      // Repository factory built on the client provider assigned on the statement above.
      this.realStripeRepositoryProvider = RealStripeRepository_Factory.create(provideStripeApiClient$app_releaseProvider);
      // Passes that repository through stripeDataModuleParam; the result is the
      // provideRepositoryProvider17 that the bank-account creator reads.
      provideRepositoryProvider17 = StripeDataModule_ProvideRepositoryFactory.create(stripeDataModuleParam, realStripeRepositoryProvider);
      // Cached bank-account creator; every provider it captures, including
      // provideRepositoryProvider17, is assigned before this statement.
      this.addBankAccountActionCreatorProvider = DoubleCheck.provider(AddBankAccountActionCreator_Factory.create(provideRepositoryProvider17, provideCoroutineBmtGatewayApi$app_releaseProvider, provideSPGatewayApi$app_releaseProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider, provideCoroutineScopeProvider, provideRepositoryProvider3, sessionActionCreatorProvider));
      // SMS payment request dialog handler with resources, external intent owner, payment creator
      // and analytics owner.
      this.aNGIPaySmsRequestPaymentDialogViewEventHandlerProvider = DoubleCheck.provider(ANGIPaySmsRequestPaymentDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideResources$app_releaseProvider, externalIntentOwnerProvider, aNGIPayScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Activity hub handler reads the payment edit creator assigned much earlier in this method.
      this.aNGIPayActivityHubViewEventHandlerProvider = DoubleCheck.provider(ANGIPayActivityHubViewEventHandler_Factory.create(provideStore$app_releaseProvider, selectCustomerScreenActionsCreatorProvider, aNGIPayScreenActionCreatorProvider, paymentEditScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Payments list handler, with the payment creator last in its argument list.
      this.angiPayPaymentsViewEventHandlerProvider = DoubleCheck.provider(AngiPayPaymentsViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, aNGIPayScreenActionCreatorProvider));
      // Payment details handler, store and analytics owner only.
      this.angiPayPaymentDetailsViewEventHandlerProvider = DoubleCheck.provider(AngiPayPaymentDetailsViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Unpaid requests handler, with the payment creator last, like the payments list.
      this.angiPayUnpaidRequestsViewEventHandlerProvider = DoubleCheck.provider(AngiPayUnpaidRequestsViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, aNGIPayScreenActionCreatorProvider));
      // Unpaid request details handler, store and analytics owner only.
      this.angiPayUnpaidRequestDetailsViewEventHandlerProvider = DoubleCheck.provider(AngiPayUnpaidRequestDetailsViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Cached message details handler; it must be assigned before the messaging event logger,
      // which captures this provider.
      this.messageHaDetailsViewEventHandlerProvider = DoubleCheck.provider(MessageHaDetailsViewEventHandler_Factory.create(provideStore$app_releaseProvider, messageHaDetailsScreenActionCreatorProvider, provideRxPermissions$app_releaseProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Message details handler that also reads the lead details creator and external intent
      // owner.
      this.messageAlDetailsViewEventHandlerProvider = DoubleCheck.provider(MessageAlDetailsViewEventHandler_Factory.create(provideStore$app_releaseProvider, messageAlDetailsScreenActionCreatorProvider, leadDetailsScreenActionCreatorProvider, provideAnalyticsOwnerProvider, externalIntentOwnerProvider));
      // Quick reply dialog handler, store and analytics owner only.
      this.messageHaQuickReplyDialogViewEventHandlerProvider = DoubleCheck.provider(MessageHaQuickReplyDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Cached participants repository from adsMessagingModuleParam, built on the conversations
      // client manager, messaging database and dispatcher provider.
      this.provideParticipantsRepositoryProvider = DoubleCheck.provider(AdsMessagingModule_ProvideParticipantsRepositoryFactory.create(adsMessagingModuleParam, providerConversationsClientManagerProvider, provideAngiMessagingDatabaseProvider, provideDispatcherProvider$app_releaseProvider));
      // Message thread manager factory, unwrapped, over the conversations client manager, messages
      // repository and dispatcher provider.
      this.messageThreadManagerProvider = MessageThreadManager_Factory.create(providerConversationsClientManagerProvider, provideMessagesRepositoryProvider, provideDispatcherProvider$app_releaseProvider);
      // The Impl wrapper hands out thread managers through a factory object backed by
      // messageThreadManagerProvider, which must be assigned first.
      this.factoryProvider = MessageThreadManager_Factory_Impl.create(messageThreadManagerProvider);
      // The event logger receives the cached message details handler provider, so it sees the same
      // handler instance as other consumers; the logger itself gets no caching here.
      this.provideMessagingEventLoggerProvider = AdsMessagingModule_ProvideMessagingEventLoggerFactory.create(adsMessagingModuleParam, messageHaDetailsViewEventHandlerProvider);
      // ClipBoard factory built from the context provider, stored unwrapped.
      this.clipBoardProvider = ClipBoard_Factory.create(provideContextProvider);
    }
  }
}
