/*
 * Connects many screen and dialog views to their collaborators. For each view type, a private
 * method takes a view that is already built, calls get on the matching javax.inject Provider
 * fields, passes each value to that view's MembersInjector helper, and returns the same object.
 * Every method reads the one shared store provider. All but the SelectCustomerView method also
 * read the shared analytics provider, and each view type has its own event-handler provider. Every
 * field a method reads must hold a non-null provider before that method runs, because get is
 * called with no check. Whether two views receive the same store or analytics object depends on
 * the provider behind the field, not on this code.
 */
package com.pelvatia.sp;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.angipay.ui.splash.ANGIPaySplashView;
import com.pelvatia.sp.feature.angipay.ui.splash.ANGIPaySplashView_MembersInjector;
import com.pelvatia.sp.feature.angipay.ui.splash.ANGISplashViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ANGIPayAdminAccessDialogView;
import com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ANGIPayAdminAccessDialogViewEventHandler;
import com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ANGIPayAdminAccessDialogView_MembersInjector;
import com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseView;
import com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseViewEventHandler;
import com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseView_MembersInjector;
import com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialogView;
import com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialogViewEventHandler;
import com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialogView_MembersInjector;
import com.pelvatia.sp.feature.businesshighlights.ui.BusinessHighlightsView;
import com.pelvatia.sp.feature.businesshighlights.ui.BusinessHighlightsViewEventHandler;
import com.pelvatia.sp.feature.businesshighlights.ui.BusinessHighlightsView_MembersInjector;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerView;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerViewEventHandler;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerView_MembersInjector;
import com.pelvatia.sp.feature.contact.ui.ContactALView;
import com.pelvatia.sp.feature.contact.ui.ContactALViewEventHandler;
import com.pelvatia.sp.feature.contact.ui.ContactALView_MembersInjector;
import com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesView;
import com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesView_MembersInjector;
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateView;
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateView_MembersInjector;
import com.pelvatia.sp.feature.manageassociates.ui.remove.ui.RemoveAssociateAccessView;
import com.pelvatia.sp.feature.manageassociates.ui.remove.ui.RemoveAssociateAccessViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.remove.ui.RemoveAssociateAccessView_MembersInjector;
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessView;
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessView_MembersInjector;
import com.pelvatia.sp.feature.mybusiness.ui.profileleafpage.ProfileLeafPageDialogView;
import com.pelvatia.sp.feature.mybusiness.ui.profileleafpage.ProfileLeafPageDialogViewEventHandler;
import com.pelvatia.sp.feature.mybusiness.ui.profileleafpage.ProfileLeafPageDialogView_MembersInjector;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutView;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.AngiPayOptOutView_MembersInjector;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialogView;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialogView_MembersInjector;
import com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsView;
import com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsView_MembersInjector;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.SelectPaymentProcessorView;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.SelectPaymentProcessorViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.SelectPaymentProcessorView_MembersInjector;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogView;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogView_MembersInjector;
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoView;
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoView_MembersInjector;
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingView_MembersInjector;
import com.pelvatia.sp.feature.profileediting.ui.licensing.status.LicensingStatusDialogView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.status.LicensingStatusDialogViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.licensing.status.LicensingStatusDialogView_MembersInjector;
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsView;
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsView_MembersInjector;
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedView;
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedView_MembersInjector;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

/**
 * Outer final class that cannot be subclassed; in the shown code its only member is the nested
 * SPComponentImpl.
 */
public final class DaggerSPComponent {

    /**
     * Private static implementation of SPComponent, so it keeps no reference to an outer instance
     * and only DaggerSPComponent can create it. Its state is only the Provider fields below. The
     * inject methods read those fields but never assign them, so within one component instance the
     * pairing of each view type with its provider stays fixed.
     */
    private static final class SPComponentImpl implements SPComponent {
        /**
         * Each event-handler provider field serves exactly one inject method below. Wiring a new
         * view type means adding a field of this kind and an inject method that reads it.
         */
        private Provider<ANGIPayAdminAccessDialogViewEventHandler> aNGIPayAdminAccessDialogViewEventHandlerProvider;
        /**
         * Analytics provider shared by every inject method except injectSelectCustomerView; each
         * method calls get on it once per view it injects.
         */
        private Provider<ALAnalytics> provideAnalyticsOwnerProvider;
        /**
         * Store over AppState, read by every inject method, including the two-member
         * SelectCustomerView case. Each view gets its value through its own get call at the moment
         * it is injected.
         */
        private Provider<Store<AppState, Object>> provideStore$app_releaseProvider;
        /**
         * Picasso provider; only injectBusinessHighlightsView reads it, so no other view here is
         * given a Picasso instance.
         */
        private Provider<Picasso> providePicasso$app_releaseProvider;
        private Provider<ServicesOfferedViewEventHandler> servicesOfferedViewEventHandlerProvider;
        private Provider<AngiPayOptOutConfirmDialogViewEventHandler> angiPayOptOutConfirmDialogViewEventHandlerProvider;
        private Provider<ProfileDetailsViewEventHandler> profileDetailsViewEventHandlerProvider;
        private Provider<BmtAdvertiseViewEventHandler> bmtAdvertiseViewEventHandlerProvider;
        private Provider<ContactALViewEventHandler> contactALViewEventHandlerProvider;
        private Provider<LicensingViewEventHandler> licensingViewEventHandlerProvider;
        private Provider<AddAssociateViewEventHandler> addAssociateViewEventHandlerProvider;
        private Provider<BusinessHighlightsViewEventHandler> businessHighlightsViewEventHandlerProvider;
        private Provider<AngiPayOptOutViewEventHandler> angiPayOptOutViewEventHandlerProvider;
        /**
         * The field type is ANGISplashViewEventHandler while its only reader is
         * injectANGIPaySplashView, so look up this handler by type rather than by the view's name.
         */
        private Provider<ANGISplashViewEventHandler> aNGISplashViewEventHandlerProvider;
        private Provider<BmtAdvertiseSuccessDialogViewEventHandler> bmtAdvertiseSuccessDialogViewEventHandlerProvider;
        private Provider<AddAssociateSuccessViewEventHandler> addAssociateSuccessViewEventHandlerProvider;
        private Provider<ProfileLeafPageDialogViewEventHandler> profileLeafPageDialogViewEventHandlerProvider;
        private Provider<SelectCustomerViewEventHandler> selectCustomerViewEventHandlerProvider;
        private Provider<PaymentSettingsViewEventHandler> paymentSettingsViewEventHandlerProvider;
        private Provider<ManageAssociatesViewEventHandler> manageAssociatesViewEventHandlerProvider;
        private Provider<RemoveAssociateAccessViewEventHandler> removeAssociateAccessViewEventHandlerProvider;
        private Provider<SelectPaymentProcessorViewEventHandler> selectPaymentProcessorViewEventHandlerProvider;
        private Provider<SelectProcessorConfirmDialogViewEventHandler> selectProcessorConfirmDialogViewEventHandlerProvider;
        private Provider<LicensingStatusDialogViewEventHandler> licensingStatusDialogViewEventHandlerProvider;
        private Provider<GeneralInfoViewEventHandler> generalInfoViewEventHandlerProvider;

        /**
         * Sets four members on BusinessHighlightsView and returns the argument itself, so a caller
         * can inject and use the view in one expression. The providers are read at call time, so a
         * provider that builds a new object on each call gives this view its own handler.
         */
        private BusinessHighlightsView injectBusinessHighlightsView(BusinessHighlightsView instance) {
            // The handler is set first, so if this provider throws, the method has set nothing on
            // the view.
            BusinessHighlightsView_MembersInjector.injectEventHandler(instance, businessHighlightsViewEventHandlerProvider.get());
            BusinessHighlightsView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            BusinessHighlightsView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            // This is the only Picasso injection in the class; removing it leaves
            // BusinessHighlightsView's image loader unset.
            BusinessHighlightsView_MembersInjector.injectPicasso(instance, providePicasso$app_releaseProvider.get());
            return instance;
        }

        /**
         * Sets the handler, then analytics, then the store on ContactALView. If a later provider's
         * get throws, the members set before it stay on the view, leaving it partly injected.
         */
        private ContactALView injectContactALView(ContactALView instance) {
            ContactALView_MembersInjector.injectEventHandler(instance, contactALViewEventHandlerProvider.get());
            ContactALView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            ContactALView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * ProfileDetailsView follows the same handler, analytics, store order, with the handler
         * taken from its own provider and the other two from the shared ones.
         */
        private ProfileDetailsView injectProfileDetailsView(ProfileDetailsView instance) {
            ProfileDetailsView_MembersInjector.injectEventHandler(instance, profileDetailsViewEventHandlerProvider.get());
            ProfileDetailsView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            ProfileDetailsView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * ServicesOfferedView receives its own handler plus the shared analytics and store, but no
         * Picasso, although the class holds a Picasso provider.
         */
        private ServicesOfferedView injectServicesOfferedView(ServicesOfferedView instance) {
            ServicesOfferedView_MembersInjector.injectEventHandler(instance, servicesOfferedViewEventHandlerProvider.get());
            ServicesOfferedView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            ServicesOfferedView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * LicensingView is wired in handler, analytics, store order. Its status dialog uses a
         * different handler type, so this code never gives the two the same handler object.
         */
        private LicensingView injectLicensingView(LicensingView instance) {
            LicensingView_MembersInjector.injectEventHandler(instance, licensingViewEventHandlerProvider.get());
            LicensingView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            LicensingView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * Dialog methods here set the handler, then the store, then analytics. Each
         * MembersInjector call sets one member, so the order only matters for which members are
         * already set if a provider throws partway through.
         */
        private LicensingStatusDialogView injectLicensingStatusDialogView(LicensingStatusDialogView instance) {
            LicensingStatusDialogView_MembersInjector.injectEventHandler(instance, licensingStatusDialogViewEventHandlerProvider.get());
            LicensingStatusDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            LicensingStatusDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            return instance;
        }

        /**
         * BmtAdvertiseView takes the handler, analytics and store. Its success dialog below reads
         * a separate handler provider, so the two views are wired independently apart from the
         * shared providers.
         */
        private BmtAdvertiseView injectBmtAdvertiseView(BmtAdvertiseView instance) {
            BmtAdvertiseView_MembersInjector.injectEventHandler(instance, bmtAdvertiseViewEventHandlerProvider.get());
            BmtAdvertiseView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            BmtAdvertiseView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * The only method that sets the store first. If the store provider throws, neither the
         * handler nor analytics is set on this dialog.
         */
        private BmtAdvertiseSuccessDialogView injectBmtAdvertiseSuccessDialogView(BmtAdvertiseSuccessDialogView instance) {
            BmtAdvertiseSuccessDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            BmtAdvertiseSuccessDialogView_MembersInjector.injectEventHandler(instance, bmtAdvertiseSuccessDialogViewEventHandlerProvider.get());
            BmtAdvertiseSuccessDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            return instance;
        }

        /**
         * GeneralInfoView gets the same three members as the other profile-editing views, each
         * taken from its provider when this method is called.
         */
        private GeneralInfoView injectGeneralInfoView(GeneralInfoView instance) {
            GeneralInfoView_MembersInjector.injectEventHandler(instance, generalInfoViewEventHandlerProvider.get());
            GeneralInfoView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            GeneralInfoView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * ManageAssociatesView has its own handler provider. The add, remove and add-success views
         * each have separate handler providers, and all four share the analytics and store
         * providers.
         */
        private ManageAssociatesView injectManageAssociatesView(ManageAssociatesView instance) {
            ManageAssociatesView_MembersInjector.injectEventHandler(instance, manageAssociatesViewEventHandlerProvider.get());
            ManageAssociatesView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            ManageAssociatesView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * RemoveAssociateAccessView uses the handler, analytics, store order; its handler type
         * differs from the one given to ManageAssociatesView.
         */
        private RemoveAssociateAccessView injectRemoveAssociateAccessView(RemoveAssociateAccessView instance) {
            RemoveAssociateAccessView_MembersInjector.injectEventHandler(instance, removeAssociateAccessViewEventHandlerProvider.get());
            RemoveAssociateAccessView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            RemoveAssociateAccessView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * AddAssociateView is wired in the same three steps; the instance passed in is the one
         * returned, so no copy of the view is made here.
         */
        private AddAssociateView injectAddAssociateView(AddAssociateView instance) {
            AddAssociateView_MembersInjector.injectEventHandler(instance, addAssociateViewEventHandlerProvider.get());
            AddAssociateView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            AddAssociateView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * AddAssociateSuccessView has a handler provider separate from AddAssociateView's, so the
         * two screens do not share a handler through this code.
         */
        private AddAssociateSuccessView injectAddAssociateSuccessView(AddAssociateSuccessView instance) {
            AddAssociateSuccessView_MembersInjector.injectEventHandler(instance, addAssociateSuccessViewEventHandlerProvider.get());
            AddAssociateSuccessView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            AddAssociateSuccessView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * A dialog method following the handler, store, analytics order used by every dialog here
         * except BmtAdvertiseSuccessDialogView.
         */
        private ProfileLeafPageDialogView injectProfileLeafPageDialogView(ProfileLeafPageDialogView instance) {
            ProfileLeafPageDialogView_MembersInjector.injectEventHandler(instance, profileLeafPageDialogViewEventHandlerProvider.get());
            ProfileLeafPageDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            ProfileLeafPageDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            return instance;
        }

        /**
         * PaymentSettingsView gets its own handler with the shared analytics and store; the
         * opt-out and processor-selection views each read their own handler providers.
         */
        private PaymentSettingsView injectPaymentSettingsView(PaymentSettingsView instance) {
            PaymentSettingsView_MembersInjector.injectEventHandler(instance, paymentSettingsViewEventHandlerProvider.get());
            PaymentSettingsView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            PaymentSettingsView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * AngiPayOptOutView is wired in handler, analytics, store order; its confirm dialog below
         * reads a different handler provider.
         */
        private AngiPayOptOutView injectAngiPayOptOutView(AngiPayOptOutView instance) {
            AngiPayOptOutView_MembersInjector.injectEventHandler(instance, angiPayOptOutViewEventHandlerProvider.get());
            AngiPayOptOutView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            AngiPayOptOutView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * Confirm dialog for opt-out, set in handler, store, analytics order. A throw from the
         * store provider leaves only the handler set.
         */
        private AngiPayOptOutConfirmDialogView injectAngiPayOptOutConfirmDialogView(AngiPayOptOutConfirmDialogView instance) {
            AngiPayOptOutConfirmDialogView_MembersInjector.injectEventHandler(instance, angiPayOptOutConfirmDialogViewEventHandlerProvider.get());
            AngiPayOptOutConfirmDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            AngiPayOptOutConfirmDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            return instance;
        }

        /**
         * SelectPaymentProcessorView receives the handler, analytics and store in the usual screen
         * order.
         */
        private SelectPaymentProcessorView injectSelectPaymentProcessorView(SelectPaymentProcessorView instance) {
            SelectPaymentProcessorView_MembersInjector.injectEventHandler(instance, selectPaymentProcessorViewEventHandlerProvider.get());
            SelectPaymentProcessorView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            SelectPaymentProcessorView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * Processor confirm dialog, set in the dialog order of handler, store, analytics, with a
         * handler type separate from its parent screen's.
         */
        private SelectProcessorConfirmDialogView injectSelectProcessorConfirmDialogView(SelectProcessorConfirmDialogView instance) {
            SelectProcessorConfirmDialogView_MembersInjector.injectEventHandler(instance, selectProcessorConfirmDialogViewEventHandlerProvider.get());
            SelectProcessorConfirmDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            SelectProcessorConfirmDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            return instance;
        }

        /**
         * ANGIPaySplashView takes its handler from the ANGISplashViewEventHandler provider, then
         * the shared analytics and store.
         */
        private ANGIPaySplashView injectANGIPaySplashView(ANGIPaySplashView instance) {
            ANGIPaySplashView_MembersInjector.injectEventHandler(instance, aNGISplashViewEventHandlerProvider.get());
            ANGIPaySplashView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            ANGIPaySplashView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            return instance;
        }

        /**
         * Admin-access dialog for the splash flow, set in handler, store, analytics order, with
         * its own handler provider.
         */
        private ANGIPayAdminAccessDialogView injectANGIPayAdminAccessDialogView(ANGIPayAdminAccessDialogView instance) {
            ANGIPayAdminAccessDialogView_MembersInjector.injectEventHandler(instance, aNGIPayAdminAccessDialogViewEventHandlerProvider.get());
            ANGIPayAdminAccessDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            ANGIPayAdminAccessDialogView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
            return instance;
        }

        /**
         * Sets only two members, the store first and then the handler. No analytics is given to
         * SelectCustomerView here, which sets it apart from every other view in this class.
         */
        private SelectCustomerView injectSelectCustomerView(SelectCustomerView instance) {
            SelectCustomerView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
            SelectCustomerView_MembersInjector.injectEventHandler(instance, selectCustomerViewEventHandlerProvider.get());
            return instance;
        }
    }
}
