/*
 * Declares a final outer class whose private static nested SPComponentImpl implements SPComponent.
 * It keeps the four module objects handed to its constructor in final fields, and declares a long
 * run of javax.inject.Provider fields, one per injectable type: view event handlers, action
 * creators, repositories, owners, and gateway authenticators and interceptors. The constructor
 * sets only the modules. The Provider fields are non-final and untouched there, so they start out
 * null and can be filled in only by code inside DaggerSPComponent after the object exists. Each
 * object is then reached through get() on its Provider, which puts off building it until it is
 * asked for.
 */
package com.pelvatia.sp;

import com.pelvatia.sp.api.gateway.review.ReviewGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.serviceprovider.ServiceProviderGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.serviceproviderprofile.RealServiceProviderProfileGatewayInterceptor;
import com.pelvatia.sp.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.showcase.RealShowcaseGatewayInterceptor;
import com.pelvatia.sp.api.gateway.showcase.ShowcaseGatewayAuthenticator;
import com.pelvatia.sp.api.gateway.spprofilevisitor.RealSpProfileVisitorGatewayInterceptor;
import com.pelvatia.sp.api.gateway.spprofilevisitor.SpProfileVisitorGatewayAuthenticator;
import com.pelvatia.sp.data.DataModule;
import com.pelvatia.sp.data.redux.session.SessionActionCreator;
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator;
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerViewEventHandler;
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialogActionsCreator;
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialogViewEventHandler;
import com.pelvatia.sp.feature.manageassociates.ui.remove.domain.RemoveAssociateAccessScreenActionCreator;
import com.pelvatia.sp.feature.manageassociates.ui.remove.ui.RemoveAssociateAccessViewEventHandler;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.RealStripeRepository;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.SelectPaymentProcessorViewEventHandler;
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialogViewEventHandler;
import com.pelvatia.sp.feature.profileediting.data.RealServicesOfferedRepository;
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialogViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedViewEventHandler;
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule;
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator;
import com.pelvatia.sp.feature.registration.domain.RegistrationMiddlewareDelegate;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule;
import com.pelvatia.sp.feature.registration.ui.genericerror.RegistrationErrorEventHandler;
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesEventHandler;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.RealSmsEnrollmentRepository;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentScreenActionCreator;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentViewEventHandler;
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesViewEventHandler;
import com.pelvatia.sp.feature.upgrade_account.UpgradeAccountViewEventHandler;
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerActionCreator;
import com.pelvatia.sp.owner.SessionOwner;
import com.pelvatia.sp.owner.WebChromeClientOwner;
import com.pelvatia.sp.ui.dialog.time.TimeSelectorEventHandler;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppScreenActionCreator;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppViewEventHandler;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarViewEventHandler;
import com.pelvatia.sp.ui.resetpassword.ResetPasswordActionCreator;
import com.pelvatia.sp.ui.resetpassword.ResetPasswordViewEventHandler;
import com.pelvatia.sp.ui.respondtoreview.RespondToReviewScreenActionCreator;
import com.pelvatia.sp.ui.respondtoreview.RespondToReviewViewEventHandler;
import com.pelvatia.sp.ui.respondtoreviewsuccess.RespondToReviewSuccessViewEventHandler;
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsScreenActionCreator;
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsViewEventHandler;
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator;
import com.pelvatia.sp.ui.reviews.ReviewsViewEventHandler;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtScreenActionCreator;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtViewEventHandler;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListScreenActionCreator;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListViewEventHandler;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipScreenActionCreator;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipViewEventHandler;
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapScreenActionCreator;
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapViewEventHandler;
import com.pelvatia.sp.ui.showcase.detail.ShowcaseDetailDialogViewEventHandler;
import com.pelvatia.sp.ui.showcase.list.ShowcasesScreenActionCreator;
import com.pelvatia.sp.ui.showcase.list.ShowcasesViewEventHandler;
import com.pelvatia.sp.ui.showcase.update.ShowcaseUpdateDialogViewEventHandler;
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator;
import com.pelvatia.sp.ui.signin.SignInViewEventHandler;
import com.pelvatia.sp.ui.signup.SignUpViewEventHandler;
import com.pelvatia.sp.ui.web.WebScreenViewEventHandler;
import com.pelvatia.sp.ui.web.dialog.WebDialogViewEventHandler;

import javax.inject.Provider;

/**
 * Being final, this outer class cannot be subclassed, so the nested implementation below stays
 * under its sole control.
 */
public final class DaggerSPComponent {
  /**
   * Static, so an instance carries no hidden reference to a DaggerSPComponent object; private, so
   * only code in the outer class can name it, and other code sees it only as SPComponent.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * Every field from here to the self-reference has the type Provider<T>. Its get() may hand
     * back a new T or a shared one, and that choice is made where the provider is built, not here.
     */
    private Provider<SpToolbarViewEventHandler> spToolbarViewEventHandlerProvider;

    /**
     * The payment processor screen handler and its confirm dialog handler each have their own
     * provider, so either can be asked for without creating the other.
     */
    private Provider<SelectPaymentProcessorViewEventHandler> selectPaymentProcessorViewEventHandlerProvider;

    private Provider<SelectProcessorConfirmDialogViewEventHandler> selectProcessorConfirmDialogViewEventHandlerProvider;

    private Provider<WebScreenViewEventHandler> webScreenViewEventHandlerProvider;

    private Provider<UpgradeAccountViewEventHandler> upgradeAccountViewEventHandlerProvider;

    /**
     * Here and in many places below, a screen's action creator and its view event handler sit next
     * to each other but in separate providers. A maintainer adding a screen should keep that
     * pairing so each half stays independently obtainable.
     */
    private Provider<SelectCustomerScreenActionsCreator> selectCustomerScreenActionsCreatorProvider;

    private Provider<SelectCustomerViewEventHandler> selectCustomerViewEventHandlerProvider;

    private Provider<SelectRecipientBottomSheetDialogActionsCreator> selectRecipientBottomSheetDialogActionsCreatorProvider;

    private Provider<SelectRecipientBottomSheetDialogViewEventHandler> selectRecipientBottomSheetDialogViewEventHandlerProvider;

    /**
     * Reset password keeps the same creator-then-handler pairing as the select customer and select
     * recipient entries above.
     */
    private Provider<ResetPasswordActionCreator> resetPasswordActionCreatorProvider;

    private Provider<ResetPasswordViewEventHandler> resetPasswordViewEventHandlerProvider;

    private Provider<TransitionToUnifiedAppScreenActionCreator> transitionToUnifiedAppScreenActionCreatorProvider;

    private Provider<TransitionToUnifiedAppViewEventHandler> transitionToUnifiedAppViewEventHandlerProvider;

    private Provider<SmsEnrollmentScreenActionCreator> smsEnrollmentScreenActionCreatorProvider;

    private Provider<SmsEnrollmentViewEventHandler> smsEnrollmentViewEventHandlerProvider;

    /**
     * The upsell banner has an action creator only, with no matching event handler provider.
     */
    private Provider<UpsellProBannerActionCreator> upsellProBannerActionCreatorProvider;

    /**
     * A lone event handler with no action creator of its own.
     */
    private Provider<TimeSelectorEventHandler> timeSelectorEventHandlerProvider;

    private Provider<RemoveAssociateAccessScreenActionCreator> removeAssociateAccessScreenActionCreatorProvider;

    private Provider<RemoveAssociateAccessViewEventHandler> removeAssociateAccessViewEventHandlerProvider;

    private Provider<SwitchBusinessesScreenActionCreator> switchBusinessesScreenActionCreatorProvider;

    private Provider<SwitchBusinessesViewEventHandler> switchBusinessesViewEventHandlerProvider;

    /**
     * The web dialog handler is separate from the web screen handler at the top, so a dialog can
     * be served without the full screen handler.
     */
    private Provider<WebDialogViewEventHandler> webDialogViewEventHandlerProvider;

    /**
     * Four registration providers follow: the action creator, two event handlers and a middleware
     * delegate. They are listed apart from the RegistrationDataModule field further down, which is
     * held directly, not through a Provider.
     */
    private Provider<RegistrationActionCreator> registrationActionCreatorProvider;

    private Provider<RegistrationErrorEventHandler> registrationErrorEventHandlerProvider;

    private Provider<RegistrationMatchesEventHandler> registrationMatchesEventHandlerProvider;

    private Provider<RegistrationMiddlewareDelegate> registrationMiddlewareDelegateProvider;

    /**
     * Sign up has only a view event handler, while sign in, next, has both a creator and a
     * handler.
     */
    private Provider<SignUpViewEventHandler> signUpViewEventHandlerProvider;

    private Provider<SignInScreenActionCreator> signInScreenActionCreatorProvider;

    private Provider<SignInViewEventHandler> signInViewEventHandlerProvider;

    /**
     * Session and web chrome client owners are held as providers too, so code gets them through
     * get() like any other dependency rather than through a field of the object type.
     */
    private Provider<SessionOwner> sessionOwnerProvider;

    private Provider<WebChromeClientOwner> webChromeClientOwnerProvider;

    /**
     * Unread counts and session action creators have no view event handler beside them.
     */
    private Provider<UnreadCountsActionCreator> unreadCountsActionCreatorProvider;

    private Provider<SessionActionCreator> sessionActionCreatorProvider;

    /**
     * Three showcase UI handlers come before the showcase list action creator; the matching
     * gateway authenticator and interceptor sit at the end of the field list.
     */
    private Provider<ShowcaseDetailDialogViewEventHandler> showcaseDetailDialogViewEventHandlerProvider;

    private Provider<ShowcaseUpdateDialogViewEventHandler> showcaseUpdateDialogViewEventHandlerProvider;

    private Provider<ShowcasesViewEventHandler> showcasesViewEventHandlerProvider;

    private Provider<ShowcasesScreenActionCreator> showcasesScreenActionCreatorProvider;

    private Provider<RespondToReviewSuccessViewEventHandler> respondToReviewSuccessViewEventHandlerProvider;

    /**
     * A review gateway authenticator sits among the review screen providers. The gateway entries
     * for other areas follow the same idea of keeping authenticators in their own providers.
     */
    private Provider<ReviewGatewayAuthenticator> reviewGatewayAuthenticatorProvider;

    private Provider<ReviewDetailsScreenActionCreator> reviewDetailsScreenActionCreatorProvider;

    private Provider<ReviewDetailsViewEventHandler> reviewDetailsViewEventHandlerProvider;

    private Provider<ReviewsScreenActionCreator> reviewsScreenActionCreatorProvider;

    private Provider<ReviewsViewEventHandler> reviewsViewEventHandlerProvider;

    private Provider<RespondToReviewViewEventHandler> respondToReviewViewEventHandlerProvider;

    private Provider<RespondToReviewScreenActionCreator> respondToReviewScreenActionCreatorProvider;

    /**
     * For the service provider profile gateway, the interceptor and the authenticator are separate
     * providers, so one can be obtained without the other.
     */
    private Provider<RealServiceProviderProfileGatewayInterceptor> realServiceProviderProfileGatewayInterceptorProvider;

    private Provider<ServiceProviderProfileGatewayAuthenticator> serviceProviderProfileGatewayAuthenticatorProvider;

    private Provider<RemoveLicenseDialogViewEventHandler> removeLicenseDialogViewEventHandlerProvider;

    /**
     * This repository provider is declared with the Real type itself, so get() yields exactly that
     * class.
     */
    private Provider<RealServicesOfferedRepository> realServicesOfferedRepositoryProvider;

    private Provider<ServicesOfferedViewEventHandler> servicesOfferedViewEventHandlerProvider;

    /**
     * Four nested service area levels follow: top screen, map, list and list-by-zip, each with its
     * own creator and handler.
     */
    private Provider<ServiceAreaMgmtScreenActionCreator> serviceAreaMgmtScreenActionCreatorProvider;

    private Provider<ServiceAreaMgmtViewEventHandler> serviceAreaMgmtViewEventHandlerProvider;

    private Provider<ServiceAreaMgmtMapScreenActionCreator> serviceAreaMgmtMapScreenActionCreatorProvider;

    private Provider<ServiceAreaMgmtMapViewEventHandler> serviceAreaMgmtMapViewEventHandlerProvider;

    /**
     * This gateway authenticator is placed between the map and list providers of the service area
     * group.
     */
    private Provider<ServiceProviderGatewayAuthenticator> serviceProviderGatewayAuthenticatorProvider;

    private Provider<ServiceAreaMgmtListScreenActionCreator> serviceAreaMgmtListScreenActionCreatorProvider;

    private Provider<ServiceAreaMgmtListViewEventHandler> serviceAreaMgmtListViewEventHandlerProvider;

    private Provider<ServiceAreaMgmtListZipScreenActionCreator> serviceAreaMgmtListZipScreenActionCreatorProvider;

    private Provider<ServiceAreaMgmtListZipViewEventHandler> serviceAreaMgmtListZipViewEventHandlerProvider;

    /**
     * Two more repositories declared with their Real types, the same as the services offered one
     * above.
     */
    private Provider<RealSmsEnrollmentRepository> realSmsEnrollmentRepositoryProvider;

    private Provider<RealStripeRepository> realStripeRepositoryProvider;

    /**
     * The remaining fields cover the profile visitor, management and showcase gateways. Where a
     * gateway has both, authenticator and interceptor stay in separate providers.
     */
    private Provider<SpProfileVisitorGatewayAuthenticator> spProfileVisitorGatewayAuthenticatorProvider;

    private Provider<RealSpProfileVisitorGatewayInterceptor> realSpProfileVisitorGatewayInterceptorProvider;

    private Provider<ServiceProviderManagementGatewayAuthenticator> serviceProviderManagementGatewayAuthenticatorProvider;

    private Provider<ShowcaseGatewayAuthenticator> showcaseGatewayAuthenticatorProvider;

    private Provider<RealShowcaseGatewayInterceptor> realShowcaseGatewayInterceptorProvider;

    /**
     * This field refers to this same object. Field initializers run before the constructor body,
     * so it is already set when the module assignments below execute.
     */
    private final SPComponentImpl sPComponentImpl = this;

    /**
     * The four module fields are final, so each is assigned exactly once, in the constructor, and
     * cannot be swapped for another module afterwards.
     */
    private final RegistrationDataModule registrationDataModule;

    private final ISpotDataModule iSpotDataModule;

    private final DataModule dataModule;

    private final AdsMessagingModule adsMessagingModule;

    /**
     * Private, so only DaggerSPComponent can create this class. It takes the four modules in a
     * fixed order, registration, iSpot, data, then ads messaging, and callers must pass them in
     * that order.
     */
    private SPComponentImpl(RegistrationDataModule registrationDataModuleParam,
        ISpotDataModule iSpotDataModuleParam, DataModule dataModuleParam,
        AdsMessagingModule adsMessagingModuleParam) {
      // No argument is checked, so a null module is stored as it is. The four assignments do not
      // depend on each other, so their order makes no difference.
      this.registrationDataModule = registrationDataModuleParam;
      this.iSpotDataModule = iSpotDataModuleParam;
      this.dataModule = dataModuleParam;
      this.adsMessagingModule = adsMessagingModuleParam;
    }
  }
}
