/*
 * Implements the SPComponent injection interface. Callers hand in an object that already exists,
 * such as a screen, dialog, fragment or the app object, and the component fills in its
 * dependencies. Each public inject overload passes its argument to a private inject helper, and
 * the Java compiler picks the overload from the argument's declared type. The helpers whose bodies
 * appear here take each dependency from a javax.inject Provider field at the moment of injection
 * and pass it to a per-type MembersInjector setter. An object must be created first and injected
 * before any injected field is read.
 */
package com.pelvatia.sp;

import com.pelvatia.mobile.abtesting.AbTestingActionCreator;
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi;
import com.pelvatia.mobile.core.CoreApp;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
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
import com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesView;
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateView;
import com.pelvatia.sp.feature.manageassociates.ui.remove.ui.RemoveAssociateAccessView;
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessView;
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsView;
import com.pelvatia.sp.feature.messageHaDetails.ui.AdsMessagingFragment;
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsView;
import com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialogView;
import com.pelvatia.sp.feature.messaging.v2.data.session.AdsMessagingSessionObserver;
import com.pelvatia.sp.feature.messaging.v2.thread.ui.AdsMessageThreadFragment;
import com.pelvatia.sp.feature.mybusiness.ui.profileleafpage.ProfileLeafPageDialogView;
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.businesstype.SelectBusinessTypeBottomSheetDialogView;
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui.AddBankAccountInformationView;
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui.AddBankAccountView;
import com.pelvatia.sp.feature.paymentedit.bankaccount.success.AddBankAccountSuccessView;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutView;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialogView;
import com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsView;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.SelectPaymentProcessorView;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogView;
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialogView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.status.LicensingStatusDialogView;
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsView;
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedView;
import com.pelvatia.sp.feature.quickmessage.QuickMessageDialogInject;
import com.pelvatia.sp.feature.registration.domain.RegistrationMiddlewareDelegate;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessSortAndFilterOptionsView;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesView;
import com.pelvatia.sp.feature.upgrade_account.UpgradeAccountView;
import com.pelvatia.sp.owner.ALPushOwner;
import com.pelvatia.sp.owner.FabricOwner;
import com.pelvatia.sp.store.session.SessionStore;
import com.pelvatia.sp.ui.ActivityHierarchyServer;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementMiddlewareDelegate;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheet;
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmation;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppView;
import com.pelvatia.sp.ui.inbox.AdsInboxFragment;
import com.pelvatia.sp.ui.inbox.AutomationsFragment;
import com.pelvatia.sp.ui.inbox.AutomationsIntroDialogFragment;
import com.pelvatia.sp.ui.inbox.AutomationsTemplateChooserBottomSheet;
import com.pelvatia.sp.ui.onboarding.OnBoardingView;
import com.pelvatia.sp.ui.web.dialog.WebDialogView;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Outer holder for the component implementation. SPComponentImpl is a private nested class, so
 * code outside this class cannot name it and can only work with it through the SPComponent
 * interface type.
 */
public final class DaggerSPComponent {

    /**
     * Every shown dependency lookup reads one of the Provider fields below. None of the inject
     * methods assign these fields, so once they are set they act as shared wiring for every object
     * this instance injects.
     */
    private static final class SPComponentImpl implements SPComponent {
        /**
         * Fields are kept with their names exactly as written. The dollar sign in names such as
         * provideStore$app_releaseProvider is a legal Java identifier character, so these are
         * ordinary field names.
         */
        private Provider<AcceptUserAgreementMiddlewareDelegate> acceptUserAgreementMiddlewareDelegateProvider;
        private Provider<AdsMessagingSessionObserver> adsMessagingSessionObserverProvider;
        private Provider<FabricOwner> fabricOwnerProvider;
        private Provider<ALPushOwner> provideALPushOwner$app_releaseProvider;
        /**
         * Typed on AppState, the same state type as the Store Provider below. Both SPApp and
         * UnifiedAppHolder receive a value from this action-creator Provider and one from the
         * Store Provider, so they share one state type.
         */
        private Provider<AbTestingActionCreator<AppState>> provideAbTestingActionCreatorProvider;
        private Provider<ActivityHierarchyServer> provideActivityHierarchyServer$app_releaseProvider;
        /**
         * Among the two helpers shown, only injectUnifiedAppHolder reads this Provider. The SPApp
         * helper does not set an analytics dependency.
         */
        private Provider<ALAnalytics> provideAnalyticsOwnerProvider;
        private Provider<CoreApp> provideCoreApp$app_releaseProvider;
        /**
         * A kotlinx coroutine scope handed to SPApp. Whether repeated get() calls return one
         * shared scope or a new one each time depends on how this Provider is bound, not on
         * anything in this class.
         */
        private Provider<CoroutineScope> provideCoroutineScopeProvider;
        private Provider<RxOfficeHomeGatewayApi> provideOfficeHomeGatewayApi$app_releaseProvider;
        private Provider<SessionStore> provideSessionStore$app_releaseProvider;
        private Provider<Store<AppState, Object>> provideStore$app_releaseProvider;
        private Provider<RegistrationMiddlewareDelegate> registrationMiddlewareDelegateProvider;

        /**
         * Like every public inject below, this does no work of its own. It passes the view
         * straight to its private helper without a null check, so a null argument reaches the
         * helper unchanged.
         */
        @Override
        public void inject(final BusinessHighlightsView businessHighlightsView) {
            injectBusinessHighlightsView(businessHighlightsView);
        }

        @Override
        public void inject(final ContactALView contactALView) {
            injectContactALView(contactALView);
        }

        @Override
        public void inject(final ProfileDetailsView profileDetailsView) {
            injectProfileDetailsView(profileDetailsView);
        }

        @Override
        public void inject(final ServicesOfferedView servicesOfferedView) {
            injectServicesOfferedView(servicesOfferedView);
        }

        @Override
        public void inject(final LicensingView licensingView) {
            injectLicensingView(licensingView);
        }

        @Override
        public void inject(final LicensingStatusDialogView licensingStatusDialogView) {
            injectLicensingStatusDialogView(licensingStatusDialogView);
        }

        @Override
        public void inject(final BmtAdvertiseView bmtAdvertiseView) {
            injectBmtAdvertiseView(bmtAdvertiseView);
        }

        @Override
        public void inject(final BmtAdvertiseSuccessDialogView bmtAdvertiseSuccessDialogView) {
            injectBmtAdvertiseSuccessDialogView(bmtAdvertiseSuccessDialogView);
        }

        @Override
        public void inject(final GeneralInfoView generalInfoView) {
            injectGeneralInfoView(generalInfoView);
        }

        @Override
        public void inject(final ManageAssociatesView manageAssociatesView) {
            injectManageAssociatesView(manageAssociatesView);
        }

        @Override
        public void inject(final RemoveAssociateAccessView removeAssociateAccessView) {
            injectRemoveAssociateAccessView(removeAssociateAccessView);
        }

        @Override
        public void inject(final AddAssociateView addAssociateView) {
            injectAddAssociateView(addAssociateView);
        }

        @Override
        public void inject(final AddAssociateSuccessView addAssociateSuccessView) {
            injectAddAssociateSuccessView(addAssociateSuccessView);
        }

        @Override
        public void inject(final ProfileLeafPageDialogView profileLeafPageDialogView) {
            injectProfileLeafPageDialogView(profileLeafPageDialogView);
        }

        @Override
        public void inject(final PaymentSettingsView paymentSettingsView) {
            injectPaymentSettingsView(paymentSettingsView);
        }

        @Override
        public void inject(final AngiPayOptOutView angiPayOptOutView) {
            injectAngiPayOptOutView(angiPayOptOutView);
        }

        @Override
        public void inject(final AngiPayOptOutConfirmDialogView angiPayOptOutConfirmDialogView) {
            injectAngiPayOptOutConfirmDialogView(angiPayOptOutConfirmDialogView);
        }

        @Override
        public void inject(final SelectPaymentProcessorView selectPaymentProcessorView) {
            injectSelectPaymentProcessorView(selectPaymentProcessorView);
        }

        @Override
        public void inject(final SelectProcessorConfirmDialogView selectProcessorConfirmDialogView) {
            injectSelectProcessorConfirmDialogView(selectProcessorConfirmDialogView);
        }

        @Override
        public void inject(final ANGIPaySplashView angiPaySplashView) {
            injectANGIPaySplashView(angiPaySplashView);
        }

        @Override
        public void inject(final ANGIPayAdminAccessDialogView angiPayAdminAccessDialogView) {
            injectANGIPayAdminAccessDialogView(angiPayAdminAccessDialogView);
        }

        /**
         * The overload is chosen from the declared type at compile time. For example, a field
         * declared as SelectCustomerView resolves to this method even if the object at runtime is
         * a subclass of it.
         */
        @Override
        public void inject(final SelectCustomerView selectCustomerView) {
            injectSelectCustomerView(selectCustomerView);
        }

        @Override
        public void inject(final SelectRecipientBottomSheetDialogView selectRecipientBottomSheetDialogView) {
            injectSelectRecipientBottomSheetDialogView(selectRecipientBottomSheetDialogView);
        }

        @Override
        public void inject(final ANGIPayApplyInvoiceConfirmDialogView angiPayApplyInvoiceConfirmDialogView) {
            injectANGIPayApplyInvoiceConfirmDialogView(angiPayApplyInvoiceConfirmDialogView);
        }

        @Override
        public void inject(final ANGIPaySelectInvoiceView angiPaySelectInvoiceView) {
            injectANGIPaySelectInvoiceView(angiPaySelectInvoiceView);
        }

        @Override
        public void inject(final ANGIPayRequestPaymentView angiPayRequestPaymentView) {
            injectANGIPayRequestPaymentView(angiPayRequestPaymentView);
        }

        @Override
        public void inject(final ANGIPayFAQView angiPayFAQView) {
            injectANGIPayFAQView(angiPayFAQView);
        }

        @Override
        public void inject(final ANGIPayDiscardPaymentConfirmDialogView angiPayDiscardPaymentConfirmDialogView) {
            injectANGIPayDiscardPaymentConfirmDialogView(angiPayDiscardPaymentConfirmDialogView);
        }

        @Override
        public void inject(final ANGIPayPaymentTypeEditDialogView angiPayPaymentTypeEditDialogView) {
            injectANGIPayPaymentTypeEditDialogView(angiPayPaymentTypeEditDialogView);
        }

        /**
         * WebDialogView comes from the ui.web.dialog package rather than a feature package. It is
         * still injected through this same component, with no separate path.
         */
        @Override
        public void inject(final WebDialogView webDialogView) {
            injectWebDialogView(webDialogView);
        }

        @Override
        public void inject(final AddCustomerView addCustomerView) {
            injectAddCustomerView(addCustomerView);
        }

        @Override
        public void inject(final AddBankAccountView addBankAccountView) {
            injectAddBankAccountView(addBankAccountView);
        }

        @Override
        public void inject(final AddBankAccountInformationView addBankAccountInformationView) {
            injectAddBankAccountInformationView(addBankAccountInformationView);
        }

        @Override
        public void inject(final AddBankAccountSuccessView addBankAccountSuccessView) {
            injectAddBankAccountSuccessView(addBankAccountSuccessView);
        }

        @Override
        public void inject(final SelectBusinessTypeBottomSheetDialogView selectBusinessTypeBottomSheetDialogView) {
            injectSelectBusinessTypeBottomSheetDialogView(selectBusinessTypeBottomSheetDialogView);
        }

        @Override
        public void inject(final ANGIPaySmsRequestPaymentDialogView angiPaySmsRequestPaymentDialogView) {
            injectANGIPaySmsRequestPaymentDialogView(angiPaySmsRequestPaymentDialogView);
        }

        @Override
        public void inject(final AngiPaymentRequestSuccessView angiPaymentRequestSuccessView) {
            injectAngiPaymentRequestSuccessView(angiPaymentRequestSuccessView);
        }

        /**
         * The payment-hub views from here to the unpaid-request details view each have their own
         * overload. A hub view is not injected with its child views, so each child must call
         * inject on itself.
         */
        @Override
        public void inject(final ANGIPayActivityHubView angiPayActivityHubView) {
            injectANGIPayActivityHubView(angiPayActivityHubView);
        }

        @Override
        public void inject(final AngiPayPaymentsView angiPayPaymentsView) {
            injectAngiPayPaymentsView(angiPayPaymentsView);
        }

        @Override
        public void inject(final AngiPayPaymentDetailsView angiPayPaymentDetailsView) {
            injectAngiPayPaymentDetailsView(angiPayPaymentDetailsView);
        }

        @Override
        public void inject(final AngiPayUnpaidRequestsView angiPayUnpaidRequestsView) {
            injectAngiPayUnpaidRequestsView(angiPayUnpaidRequestsView);
        }

        @Override
        public void inject(final AngiPayUnpaidRequestDetailsView angiPayUnpaidRequestDetailsView) {
            injectAngiPayUnpaidRequestDetailsView(angiPayUnpaidRequestDetailsView);
        }

        @Override
        public void inject(final MessageHaDetailsView messageHaDetailsView) {
            injectMessageHaDetailsView(messageHaDetailsView);
        }

        /**
         * The parameter is named messagingFragment, and the ui.inbox AdsInboxFragment overload
         * below reuses that same name. Only the declared type tells the two overloads apart, so
         * renaming a parameter has no effect on which method is called.
         */
        @Override
        public void inject(final AdsMessagingFragment messagingFragment) {
            injectAdsMessagingFragment(messagingFragment);
        }

        /**
         * This is the AdsInboxFragment from com.pelvatia.sp.ui.inbox, the one brought in by the
         * import. It is not the messaging v2 inbox fragment of the same simple name.
         */
        @Override
        public void inject(final AdsInboxFragment messagingFragment) {
            injectAdsInboxFragment(messagingFragment);
        }

        @Override
        public void inject(final MessageAlDetailsView messageAlDetailsView) {
            injectMessageAlDetailsView(messageAlDetailsView);
        }

        @Override
        public void inject(final MessageHaQuickReplyDialogView messageHaQuickReplyDialogView) {
            injectMessageHaQuickReplyDialogView(messageHaQuickReplyDialogView);
        }

        /**
         * AdsMessageThreadFragment is a different type from AdsMessagingFragment above, and each
         * goes to its own helper. Injecting one fragment does not fill the other's fields.
         */
        @Override
        public void inject(final AdsMessageThreadFragment messageThreadFragment) {
            injectAdsMessageThreadFragment(messageThreadFragment);
        }

        /**
         * Two classes named AdsInboxFragment are in use. This one is written fully qualified so it
         * does not clash with the imported com.pelvatia.sp.ui.inbox type, and its helper carries
         * a distinct name, injectAdsInboxFragment2.
         */
        @Override
        public void inject(final com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment inboxFragment) {
            injectAdsInboxFragment2(inboxFragment);
        }

        @Override
        public void inject(final AddLicenseView addLicenseView) {
            injectAddLicenseView(addLicenseView);
        }

        @Override
        public void inject(final RemoveLicenseDialogView removeLicenseDialogView) {
            injectRemoveLicenseDialogView(removeLicenseDialogView);
        }

        @Override
        public void inject(final OnBoardingView onBoardingView) {
            injectOnBoardingView(onBoardingView);
        }

        @Override
        public void inject(final SwitchBusinessesView switchBusinessesView) {
            injectSwitchBusinessesView(switchBusinessesView);
        }

        /**
         * The parameter is named switchBusinessesView, but its type is
         * SwitchBusinessSortAndFilterOptionsView. Overload choice follows the type, so this call
         * fills the sort-and-filter options view, not SwitchBusinessesView.
         */
        @Override
        public void inject(final SwitchBusinessSortAndFilterOptionsView switchBusinessesView) {
            injectSwitchBusinessSortAndFilterOptionsView(switchBusinessesView);
        }

        @Override
        public void inject(final TransitionToUnifiedAppView transitionToUnifiedAppView) {
            injectTransitionToUnifiedAppView(transitionToUnifiedAppView);
        }

        @Override
        public void inject(final UpgradeAccountView upgradeAccountView) {
            injectUpgradeAccountView(upgradeAccountView);
        }

        @Override
        public void inject(final DeleteAccountBottomSheet deleteAccountBottomSheet) {
            injectDeleteAccountBottomSheet(deleteAccountBottomSheet);
        }

        @Override
        public void inject(final DeleteAccountConfirmation deleteAccountConfirmation) {
            injectDeleteAccountConfirmation(deleteAccountConfirmation);
        }

        /**
         * QuickMessageDialogInject is passed in the same way as the view types. A reference
         * declared as this type resolves here at compile time, whatever its runtime class.
         */
        @Override
        public void inject(final QuickMessageDialogInject quickMessageDialogInject) {
            injectQuickMessageDialogInject(quickMessageDialogInject);
        }

        /**
         * The three automations types from here on all come from ui.inbox, as the ui.inbox
         * AdsInboxFragment does. Each is still injected separately, one call per object.
         */
        @Override
        public void inject(final AutomationsFragment automationsFragment) {
            injectAutomationsFragment(automationsFragment);
        }

        @Override
        public void inject(final AutomationsTemplateChooserBottomSheet automationsTemplateChooserBottomSheet) {
            injectAutomationsTemplateChooserBottomSheet(automationsTemplateChooserBottomSheet);
        }

        @Override
        public void inject(final AutomationsIntroDialogFragment automationsIntroDialogFragment) {
            injectAutomationsIntroDialogFragment(automationsIntroDialogFragment);
        }

        /**
         * Fills thirteen dependencies of the application object in a fixed sequence. Each get()
         * runs at this moment, so if one throws, the fields set before it stay set and the later
         * ones stay unset. The object is then left only partly injected.
         */
        private SPApp injectSPApp(SPApp instance) {
            // Every setter call follows the same form: the target instance first, then the value.
            // Each value is fetched from its Provider right before it is set, so a Provider that
            // builds a new object does so once per call here.
            SPApp_MembersInjector.injectOfficeHomeGatewayApi(instance, provideOfficeHomeGatewayApi$app_releaseProvider.get());
            SPApp_MembersInjector.injectActivityHierarchyServer(instance, provideActivityHierarchyServer$app_releaseProvider.get());
            SPApp_MembersInjector.injectSessionStore(instance, provideSessionStore$app_releaseProvider.get());
            // Unlike its neighbours, the notification owner comes from a method call on this
            // component rather than from one of the Provider fields above.
            SPApp_MembersInjector.injectNotificationOwner(instance, notificationOwner());
            // Both SPApp and UnifiedAppHolder take their Store from this one Provider. They hold
            // the same Store instance only if that Provider returns the same object on every
            // get(). Otherwise the app object and the holder could each dispatch to a different
            // Store.
            SPApp_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            SPApp_MembersInjector.injectFabricOwner(instance, fabricOwnerProvider.get());
            SPApp_MembersInjector.injectAlPushOwner(instance, provideALPushOwner$app_releaseProvider.get());
            SPApp_MembersInjector.injectCoreApp(instance, provideCoreApp$app_releaseProvider.get());
            SPApp_MembersInjector.injectAbTestingActionCreator(instance, provideAbTestingActionCreatorProvider.get());
            // The setter name is spelled injectAcceptUserAgreMiddlewareDelegate, which is shorter
            // than the Provider field's name. It is a separate method on SPApp_MembersInjector and
            // must be called by that exact spelling.
            SPApp_MembersInjector.injectAcceptUserAgreMiddlewareDelegate(instance, acceptUserAgreementMiddlewareDelegateProvider.get());
            SPApp_MembersInjector.injectRegistrationDelegate(instance, registrationMiddlewareDelegateProvider.get());
            // The coroutine scope is set before the session observer on the next line. Code in
            // SPApp that reads both can only count on seeing both set after this helper returns.
            SPApp_MembersInjector.injectCoroutineScope(instance, provideCoroutineScopeProvider.get());
            SPApp_MembersInjector.injectAdsMessagingSessionObserver(instance, adsMessagingSessionObserverProvider.get());
            // Returns the very argument it received, not a new object. A caller can therefore
            // inject and keep using the same reference in one expression, for example as the value
            // of a return statement.
            return instance;
        }

        /**
         * Fills a smaller set of dependencies than SPApp gets. The holder receives the hierarchy
         * server, the action creator and the Store, which SPApp also gets, plus the analytics
         * owner, which SPApp does not.
         */
        private UnifiedAppHolder injectUnifiedAppHolder(UnifiedAppHolder instance) {
            // The setters here carry a Set prefix, as in injectSetStore, unlike SPApp's
            // injectStore. They still take the target instance first and the dependency second.
            UnifiedAppHolder_MembersInjector.injectSetActivityHierarchyServer(instance, provideActivityHierarchyServer$app_releaseProvider.get());
            UnifiedAppHolder_MembersInjector.injectSetAbTestingActionCreator(instance, provideAbTestingActionCreatorProvider.get());
            // Any change to how the Store Provider is bound affects this holder and SPApp
            // together, since both call get() on the same field.
            UnifiedAppHolder_MembersInjector.injectSetStore(instance, provideStore$app_releaseProvider.get());
            UnifiedAppHolder_MembersInjector.injectSetAlAnalytics(instance, provideAnalyticsOwnerProvider.get());
            // As in injectSPApp, this returns the same holder it was given, with its four
            // dependencies set in the order above.
            return instance;
        }

    }
}
