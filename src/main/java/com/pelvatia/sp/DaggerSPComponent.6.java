/*
 * Wires the object graph for the app's screens. Each assignment builds a Provider from a type's
 * factory and feeds it the Provider fields of that type's dependencies. Most results are wrapped
 * in Dagger's DoubleCheck, so the first get() builds one instance and later calls reuse it.
 * SPComponentImpl holds these Provider fields as shared state, and initialize3 fills a share of
 * them in dependency order, because each create call receives the value a field holds at the
 * moment it runs. Wiring constructs none of the target objects: view event handlers, screen action
 * creators, repositories, API clients and the image loader are built lazily, when a consumer first
 * asks a provider for them, and their dependencies are pulled through the same chain.
 */
package com.pelvatia.sp;

import android.app.Application;
import com.pelvatia.sp.analytics.RealAnalytics;
import com.pelvatia.sp.api.ApiModule;
import com.pelvatia.sp.api.ApiModule_ProvideMessageCenterGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ApiModule_ProvideShowcaseGatewayApi$app_releaseFactory;
import com.pelvatia.sp.api.ReleaseApiModule;
import com.pelvatia.sp.api.gateway.GatewayAuthenticator;
import com.pelvatia.sp.api.gateway.showcase.RealShowcaseGatewayInterceptor_Factory;
import com.pelvatia.sp.api.gateway.showcase.ShowcaseGatewayAuthenticator_Factory;
import com.pelvatia.sp.data.DataModule;
import com.pelvatia.sp.data.DataModule_ProvideALLocation$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideMarkDownProcessor$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvideMobileApiOkHttpClient$app_releaseFactory;
import com.pelvatia.sp.data.DataModule_ProvidePicassoCache$app_releaseFactory;
import com.pelvatia.sp.data.ReleaseDataModule;
import com.pelvatia.sp.data.ReleaseDataModule_ProvidePicasso$app_releaseFactory;
import com.pelvatia.sp.di.EnvironmentModule;
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule;
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule;
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule;
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule;
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenActionCreator;
import com.pelvatia.sp.feature.contact.data.ContactALDataModule;
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator;
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule;
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.leaddetails.feedback.data.RealLeadDetailsRepository_Factory;
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeaDetailsFeedbackSuccessDialogActions;
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeaDetailsFeedbackSuccessDialogActions_Factory;
import com.pelvatia.sp.feature.leads.data.LeadsDataModule;
import com.pelvatia.sp.feature.leads.data.LeadsDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.leads.data.RealLeadsRepository_Factory;
import com.pelvatia.sp.feature.leads.search.domain.LeadNameSearchActionCreator;
import com.pelvatia.sp.feature.leads.search.domain.LeadNameSearchActionCreator_Factory;
import com.pelvatia.sp.feature.leads.search.ui.LeadNameSearchEventHandler_Factory;
import com.pelvatia.sp.feature.manageassociates.data.ManageAssociatesDataModule;
import com.pelvatia.sp.feature.messageAlDetails.domain.MessageAlDetailsScreenActionCreator_Factory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideConversationsDaoFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideMessageCountFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideQuickMessageUseCaseFactory;
import com.pelvatia.sp.feature.mybusiness.data.MyBusinessDataModule;
import com.pelvatia.sp.feature.onboarding.data.OnBoardingDataModule;
import com.pelvatia.sp.feature.openreviewrequest.data.OpenReviewRequestDataModule;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.StripeDataModule;
import com.pelvatia.sp.feature.paymentedit.data.PaymentEditDataModule;
import com.pelvatia.sp.feature.profileediting.data.ProfileEditDataModule;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule;
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessEventHandler;
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessEventHandler_Factory;
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesEventHandler_Factory;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.RealSmsEnrollmentRepository_Factory;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.SmsEnrollmentDataModule;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.SmsEnrollmentDataModule_ProvideRepositoryFactory;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentScreenActionCreator_Factory;
import com.pelvatia.sp.interactor.media.ReleaseMediaInteractorModule;
import com.pelvatia.sp.owner.ContactInfoOwner;
import com.pelvatia.sp.owner.ContactInfoOwner_Factory;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.pelvatia.sp.owner.OwnerModule;
import com.pelvatia.sp.owner.OwnerModule_ProvideActivityResultOwnerFactory;
import com.pelvatia.sp.split.SplitModule;
import com.pelvatia.sp.split.SplitModule_ProvideSplitOverrideDataStoreFactory;
import com.pelvatia.sp.store.appreview.AppReviewStoreModule;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule;
import com.pelvatia.sp.store.session.SessionStoreModule;
import com.pelvatia.sp.ui.ReleaseUiModule;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementScreenActionCreator;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementViewEventHandler;
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementViewEventHandler_Factory;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesScreenActionCreator;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesScreenActionCreator_Factory;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesViewEventHandler;
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesViewEventHandler_Factory;
import com.pelvatia.sp.ui.account.dashboard.PerformanceViewEventHandler_Factory;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1_Factory;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewEventHandlerV1;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesViewEventHandlerV1_Factory;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator_Factory;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesViewEventHandler;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesViewEventHandler_Factory;
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarViewEventHandler;
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarViewEventHandler_Factory;
import com.pelvatia.sp.ui.attachmentpreview.AttachmentPreviewViewEventHandler;
import com.pelvatia.sp.ui.attachmentpreview.AttachmentPreviewViewEventHandler_Factory;
import com.pelvatia.sp.ui.changepassword.ChangePasswordScreenActionCreator;
import com.pelvatia.sp.ui.changepassword.ChangePasswordScreenActionCreator_Factory;
import com.pelvatia.sp.ui.changepassword.ChangePasswordViewEventHandler;
import com.pelvatia.sp.ui.changepassword.ChangePasswordViewEventHandler_Factory;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewEventHandler;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewEventHandler_Factory;
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentViewEventHandler;
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentViewEventHandler_Factory;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogActionCreator;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogActionCreator_Factory;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.categorytoggle.CategoryToggleDialogViewEventHandler_Factory;
import com.pelvatia.sp.ui.dialog.csm.CSMDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.csm.CSMDialogViewEventHandler_Factory;
import com.pelvatia.sp.ui.dialog.deals.DealsDialogViewEventHandler;
import com.pelvatia.sp.ui.dialog.deals.DealsDialogViewEventHandler_Factory;
import com.pelvatia.sp.ui.dialog.time.TimeSelectorEventHandler_Factory;
import com.pelvatia.sp.ui.editcategories.EditCategoriesScreenActionCreator;
import com.pelvatia.sp.ui.editcategories.EditCategoriesScreenActionCreator_Factory;
import com.pelvatia.sp.ui.editcategories.EditCategoriesViewEventHandler;
import com.pelvatia.sp.ui.editcategories.EditCategoriesViewEventHandler_Factory;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoScreenActionCreator;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoScreenActionCreator_Factory;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoViewEventHandler;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoViewEventHandler_Factory;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoScreenActionCreator;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoScreenActionCreator_Factory;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoViewEventHandler;
import com.pelvatia.sp.ui.editprofilecontactinfo.EditProfileContactInfoViewEventHandler_Factory;
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoViewEventHandler;
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoViewEventHandler_Factory;
import com.pelvatia.sp.ui.faq.FaqViewEventHandler;
import com.pelvatia.sp.ui.faq.FaqViewEventHandler_Factory;
import com.pelvatia.sp.ui.gallery.GalleryScreenActionCreator;
import com.pelvatia.sp.ui.gallery.GalleryViewEventHandler;
import com.pelvatia.sp.ui.gallery.GalleryViewEventHandler_Factory;
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule;
import com.pelvatia.sp.ui.gallery.image.ImageScreenActionCreator;
import com.pelvatia.sp.ui.gallery.image.ImageScreenActionCreator_Factory;
import com.pelvatia.sp.ui.gallery.image.ImageViewEventHandler;
import com.pelvatia.sp.ui.gallery.image.ImageViewEventHandler_Factory;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator;
import com.pelvatia.sp.ui.home.HomeViewEventHandler;
import com.pelvatia.sp.ui.home.HomeViewEventHandler_Factory;
import com.pelvatia.sp.ui.hours.HoursOfOperationScreenActionCreator;
import com.pelvatia.sp.ui.hours.HoursOfOperationScreenActionCreator_Factory;
import com.pelvatia.sp.ui.hours.HoursOfOperationViewEventHandler;
import com.pelvatia.sp.ui.hours.HoursOfOperationViewEventHandler_Factory;
import com.pelvatia.sp.ui.imagecrop.ImageCropScreenActionCreator;
import com.pelvatia.sp.ui.imagecrop.ImageCropScreenActionCreator_Factory;
import com.pelvatia.sp.ui.imagecrop.ImageCropViewEventHandler;
import com.pelvatia.sp.ui.imagecrop.ImageCropViewEventHandler_Factory;
import com.pelvatia.sp.ui.inbox.InboxScreenActionCreator;
import com.pelvatia.sp.ui.inbox.InboxViewEventHandler;
import com.pelvatia.sp.ui.inbox.InboxViewEventHandler_Factory;
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator;
import com.pelvatia.sp.ui.leaddetails.LeadDetailsViewEventHandler;
import com.pelvatia.sp.ui.leaddetails.LeadDetailsViewEventHandler_Factory;
import com.pelvatia.sp.ui.leads.LeadsViewEventHandler_Factory;
import com.pelvatia.sp.ui.messagedetails.MessageDetailsScreenActionCreator_Factory;
import com.pelvatia.sp.ui.messagedetails.MessageDetailsViewEventHandler_Factory;
import com.pelvatia.sp.ui.messagedetails.RealMarkDownProcessor_Factory;
import com.pelvatia.sp.ui.messagedetailscontactinfo.MessageDetailsContactInfoScreenActionCreator_Factory;
import com.pelvatia.sp.ui.messagedetailscontactinfo.MessageDetailsContactInfoViewEventHandler_Factory;
import com.pelvatia.sp.ui.messages.MessagesScreenActionCreator_Factory;
import com.pelvatia.sp.ui.messages.MessagesViewEventHandler_Factory;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarViewEventHandler_Factory;
import com.pelvatia.sp.ui.pushsettings.PushSettingsScreenActionCreator_Factory;
import com.pelvatia.sp.ui.pushsettings.PushSettingsViewEventHandler_Factory;
import com.pelvatia.sp.ui.requestareview.complete.RarShowcasCompleteDialogEventHandler_Factory;
import com.pelvatia.sp.ui.requestareview.deliverymethod.RaRDeliveryMethodViewEventHandler_Factory;
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailViewEventHandler_Factory;
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextScreenActionCreator_Factory;
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextViewEventHandler_Factory;
import com.pelvatia.sp.ui.requestareview.leadselection.LeadSelectionEventHandler_Factory;
import com.pelvatia.sp.ui.requestareview.leadselection.LeadSelectionScreenActionCreator_Factory;
import com.pelvatia.sp.ui.requestareview.source.RaRSourceViewEventHandler_Factory;
import com.pelvatia.sp.ui.respondtoreview.RespondToReviewScreenActionCreator_Factory;
import com.pelvatia.sp.ui.respondtoreview.RespondToReviewViewEventHandler_Factory;
import com.pelvatia.sp.ui.respondtoreviewsuccess.RespondToReviewSuccessViewEventHandler_Factory;
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsScreenActionCreator_Factory;
import com.pelvatia.sp.ui.reviewdetails.ReviewDetailsViewEventHandler_Factory;
import com.pelvatia.sp.ui.reviews.ReviewsViewEventHandler_Factory;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtScreenActionCreator_Factory;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtViewEventHandler_Factory;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListScreenActionCreator_Factory;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListViewEventHandler_Factory;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipScreenActionCreator_Factory;
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip.ServiceAreaMgmtListZipViewEventHandler_Factory;
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapScreenActionCreator_Factory;
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapViewEventHandler_Factory;
import com.pelvatia.sp.ui.web.WebScreenViewEventHandler_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation; all the state and wiring shown sit in the nested
 * class.
 */
public final class DaggerSPComponent {
  /**
   * Implements SPComponent by keeping one Provider field per injectable type. The fields start as
   * null, so each one must be assigned before any component method or factory reads it, or the
   * reader ends up holding null instead of a provider.
   */
  private static final class SPComponentImpl implements SPComponent {
    /**
     * Handed unchanged to both the home and the lead-details view event handler factories, so
     * those two handlers receive whatever this provider yields. It must be assigned before either
     * of those create calls runs.
     */
    private Provider<ANGIPayScreenActionCreator> aNGIPayScreenActionCreatorProvider;

    /**
     * Read when the accept-user-agreement view event handler is wired. It needs a value by then,
     * because that factory keeps the reference it is given at create time.
     */
    private Provider<AcceptUserAgreementScreenActionCreator> acceptUserAgreementScreenActionCreatorProvider;

    /**
     * Assigned once, near the end of initialize3, as a DoubleCheck over the handler factory. Every
     * get() after the first returns that same handler.
     */
    private Provider<AcceptUserAgreementViewEventHandler> acceptUserAgreementViewEventHandlerProvider;

    /**
     * Filled last in initialize3, from the store, analytics owner, registration action creator,
     * external-intent owner, resources and Gson providers.
     */
    private Provider<AddBusinessEventHandler> addBusinessEventHandlerProvider;

    /**
     * Version-two add-categories action creator. Besides its own view event handler, it feeds the
     * edit-categories handler and both the text and email request-a-review handlers, so all four
     * share the one memoized instance.
     */
    private Provider<AddCategoriesScreenActionCreator> addCategoriesScreenActionCreatorProvider;

    /**
     * Version-one counterpart of the field above. It has the same constructor inputs and the same
     * four consumers, so either version can be reached from those screens.
     */
    private Provider<AddCategoriesScreenActionCreatorV1> addCategoriesScreenActionCreatorV1Provider;

    private Provider<AddCategoriesViewEventHandler> addCategoriesViewEventHandlerProvider;

    private Provider<AddCategoriesViewEventHandlerV1> addCategoriesViewEventHandlerV1Provider;

    private Provider<AppReviewBarViewEventHandler> appReviewBarViewEventHandlerProvider;

    /**
     * Wired from only the store and analytics owner providers; no screen action creator is
     * involved.
     */
    private Provider<AttachmentPreviewViewEventHandler> attachmentPreviewViewEventHandlerProvider;

    /**
     * Passed into the home view event handler and must be assigned before that handler's create
     * call runs.
     */
    private Provider<BusinessHighlightsScreenActionCreator> businessHighlightsScreenActionCreatorProvider;

    private Provider<CSMDialogViewEventHandler> cSMDialogViewEventHandlerProvider;

    /**
     * Built from the office-home and SP gateway APIs plus resources. It is assigned before the
     * category-toggle dialog handler that consumes it.
     */
    private Provider<CategoryToggleDialogActionCreator> categoryToggleDialogActionCreatorProvider;

    private Provider<CategoryToggleDialogViewEventHandler> categoryToggleDialogViewEventHandlerProvider;

    private Provider<ChangePasswordScreenActionCreator> changePasswordScreenActionCreatorProvider;

    private Provider<ChangePasswordViewEventHandler> changePasswordViewEventHandlerProvider;

    /**
     * Shared by the home and leads view event handlers, which both take it as a constructor
     * dependency.
     */
    private Provider<ContactALScreenActionCreator> contactALScreenActionCreatorProvider;

    /**
     * Assigned after the activity-result owner it depends on, and before the request-a-review
     * source handler that takes it as an argument.
     */
    private Provider<ContactInfoOwner> contactInfoOwnerProvider;

    /**
     * Feeds both the contact-preferences view event handler and the push-settings action creator.
     * Notification settings therefore reuse the contact-preferences logic through this single
     * instance.
     */
    private Provider<ContactPreferencesScreenActionCreator> contactPreferencesScreenActionCreatorProvider;

    private Provider<ContactPreferencesViewEventHandler> contactPreferencesViewEventHandlerProvider;

    private Provider<DealsDialogViewEventHandler> dealsDialogViewEventHandlerProvider;

    private Provider<DelinquencyBannerViewEventHandler> delinquencyBannerViewEventHandlerProvider;

    private Provider<DelinquentPaymentViewEventHandler> delinquentPaymentViewEventHandlerProvider;

    private Provider<EditCategoriesScreenActionCreator> editCategoriesScreenActionCreatorProvider;

    private Provider<EditCategoriesViewEventHandler> editCategoriesViewEventHandlerProvider;

    private Provider<EditContactInfoScreenActionCreator> editContactInfoScreenActionCreatorProvider;

    private Provider<EditContactInfoViewEventHandler> editContactInfoViewEventHandlerProvider;

    private Provider<EditProfileContactInfoScreenActionCreator> editProfileContactInfoScreenActionCreatorProvider;

    private Provider<EditProfileContactInfoViewEventHandler> editProfileContactInfoViewEventHandlerProvider;

    private Provider<EstimatedCallsInfoViewEventHandler> estimatedCallsInfoViewEventHandlerProvider;

    /**
     * Passed to more than ten handlers and action creators in initialize3, among them home, leads,
     * message details, lead details and the delinquency screens. All of them share the instance it
     * yields.
     */
    private Provider<ExternalIntentOwner> externalIntentOwnerProvider;

    private Provider<FaqViewEventHandler> faqViewEventHandlerProvider;

    /**
     * Feeds both the gallery view event handler and the single-image action creator, so both work
     * against the same gallery action creator.
     */
    private Provider<GalleryScreenActionCreator> galleryScreenActionCreatorProvider;

    private Provider<GalleryViewEventHandler> galleryViewEventHandlerProvider;

    /**
     * Wrapped by the showcase gateway authenticator factory together with the showcase
     * interceptor, rather than being handed to an API client directly.
     */
    private Provider<GatewayAuthenticator> gatewayAuthenticatorProvider;

    /**
     * Passed twice to the home view event handler factory, once in each of two parameter
     * positions.
     */
    private Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider;

    private Provider<HomeViewEventHandler> homeViewEventHandlerProvider;

    private Provider<HoursOfOperationScreenActionCreator> hoursOfOperationScreenActionCreatorProvider;

    private Provider<HoursOfOperationViewEventHandler> hoursOfOperationViewEventHandlerProvider;

    private Provider<ImageCropScreenActionCreator> imageCropScreenActionCreatorProvider;

    private Provider<ImageCropViewEventHandler> imageCropViewEventHandlerProvider;

    private Provider<ImageScreenActionCreator> imageScreenActionCreatorProvider;

    private Provider<ImageViewEventHandler> imageViewEventHandlerProvider;

    /**
     * Passed into the home view event handler. The inbox view event handler itself is wired with
     * no arguments.
     */
    private Provider<InboxScreenActionCreator> inboxScreenActionCreatorProvider;

    private Provider<InboxViewEventHandler> inboxViewEventHandlerProvider;

    /**
     * Set just before the lead-details view event handler, which is its only consumer in
     * initialize3.
     */
    private Provider<LeaDetailsFeedbackSuccessDialogActions> leaDetailsFeedbackSuccessDialogActionsProvider;

    /**
     * Consumed by the leads, message-details, lead-details and message-details-contact-info
     * handlers, so one action creator serves all four screens.
     */
    private Provider<LeadDetailsScreenActionCreator> leadDetailsScreenActionCreatorProvider;

    private Provider<LeadDetailsViewEventHandler> leadDetailsViewEventHandlerProvider;

    /**
     * Built on a leads repository and coroutine scope, then handed to the lead-name search event
     * handler.
     */
    private Provider<LeadNameSearchActionCreator> leadNameSearchActionCreatorProvider;

    /**
     * Comes from SPModule and is assigned before the Picasso provider, which takes the Application
     * as one of its three inputs.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Receives every module instance the component uses and assigns one batch of provider fields.
     * The body reads the SP, data, lead-details, leads, SMS-enrollment, API, owner, split,
     * ads-messaging and release-data modules, each passed to a module factory that pairs the
     * module with its dependency providers. Statements run top to bottom, and a later line may
     * read a field set by an earlier one, so reordering lines can hand a factory a null provider.
     */
    private void initialize3(final SPModule sPModuleParam, final DataModule dataModuleParam,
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
        final ANGIPayDataModule aNGIPayDataModuleParam, final StripeDataModule stripeDataModuleParam,
        final ISpotDataModule iSpotDataModuleParam, final GalleryDataModule galleryDataModuleParam,
        final OnBoardingDataModule onBoardingDataModuleParam, final ApiModule apiModuleParam,
        final SessionStoreModule sessionStoreModuleParam,
        final FingerprintLoginStoreModule fingerprintLoginStoreModuleParam,
        final AppReviewStoreModule appReviewStoreModuleParam, final OwnerModule ownerModuleParam,
        final RealAnalytics.AnalyticsModule analyticsModuleParam, final SplitModule splitModuleParam,
        final QuickMessageModule quickMessageModuleParam,
        final AutomatedMessageModule automatedMessageModuleParam,
        final AdsMessagingModule adsMessagingModuleParam,
        final EnvironmentModule environmentModuleParam,
        final ReleaseMediaInteractorModule releaseMediaInteractorModuleParam,
        final ReleaseApiModule releaseApiModuleParam, final ReleaseUiModule releaseUiModuleParam,
        final ReleaseDataModule releaseDataModuleParam) {
      // The home view event handler factory takes twenty-five providers, in the order its create
      // method declares them. homeScreenActionCreatorProvider fills the third and eighth
      // positions, so both parameters draw from the same provider. Each field read here must
      // already hold a provider, because create receives the field's current value, not a live
      // link to the field.
      this.homeViewEventHandlerProvider = DoubleCheck.provider(HomeViewEventHandler_Factory.create(provideStore$app_releaseProvider, openReviewRequestActionCreatorProvider, homeScreenActionCreatorProvider, leadsScreenActionCreatorProvider, inboxScreenActionCreatorProvider, reviewsScreenActionCreatorProvider, raRSourceScreenActionCreatorProvider, homeScreenActionCreatorProvider, showcasesScreenActionCreatorProvider, performanceScreenActionCreatorProvider, myBusinessScreenActionCreatorProvider, businessHighlightsScreenActionCreatorProvider, contactALScreenActionCreatorProvider, selectCustomerScreenActionsCreatorProvider, aNGIPayScreenActionCreatorProvider, profileDetailsScreenActionCreatorProvider, switchBusinessesScreenActionCreatorProvider, transitionToUnifiedAppScreenActionCreatorProvider, upsellProBannerActionCreatorProvider, externalIntentOwnerProvider, provideRxPermissions$app_releaseProvider, provideSharedPreferences$app_releaseProvider, provideAnalyticsOwnerProvider, provideOfficeURLProvider, provideUnifiedLoginFrameworkProvider));
      // Combines the split module instance with the context and dispatcher providers. DoubleCheck
      // makes the override data store a single instance, created on the first get().
      this.provideSplitOverrideDataStoreProvider = DoubleCheck.provider(SplitModule_ProvideSplitOverrideDataStoreFactory.create(splitModuleParam, provideContextProvider, provideDispatcherProvider$app_releaseProvider));
      // The FAQ handler depends on the store alone, so it needs nothing else from the graph.
      this.faqViewEventHandlerProvider = DoubleCheck.provider(FaqViewEventHandler_Factory.create(provideStore$app_releaseProvider));
      // Like the FAQ handler, this one is wired from the store provider only.
      this.estimatedCallsInfoViewEventHandlerProvider = DoubleCheck.provider(EstimatedCallsInfoViewEventHandler_Factory.create(provideStore$app_releaseProvider));
      // The performance handler shares the performance action creator that the home handler also
      // receives, plus the analytics owner.
      this.performanceViewEventHandlerProvider = DoubleCheck.provider(PerformanceViewEventHandler_Factory.create(provideStore$app_releaseProvider, performanceScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Placed ahead of both add-categories creators, because their create calls read this field.
      // If it were still unset, they would capture null.
      this.editCategoriesScreenActionCreatorProvider = DoubleCheck.provider(EditCategoriesScreenActionCreator_Factory.create(provideSPProfileGatewayApi$app_releaseProvider, provideResources$app_releaseProvider));
      // The version-two and version-one add-categories creators take identical inputs: SP gateway
      // API, my-business creator, edit-categories creator, resources and analytics owner.
      this.addCategoriesScreenActionCreatorProvider = DoubleCheck.provider(AddCategoriesScreenActionCreator_Factory.create(provideSPGatewayApi$app_releaseProvider, myBusinessScreenActionCreatorProvider, editCategoriesScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Must come after the edit-categories creator and before the edit-categories and version-one
      // add-categories handlers, which read this field.
      this.addCategoriesScreenActionCreatorV1Provider = DoubleCheck.provider(AddCategoriesScreenActionCreatorV1_Factory.create(provideSPGatewayApi$app_releaseProvider, myBusinessScreenActionCreatorProvider, editCategoriesScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Receives both add-categories creator versions, so both assignments above have to run
      // first.
      this.editCategoriesViewEventHandlerProvider = DoubleCheck.provider(EditCategoriesViewEventHandler_Factory.create(provideStore$app_releaseProvider, myBusinessScreenActionCreatorProvider, addCategoriesScreenActionCreatorProvider, addCategoriesScreenActionCreatorV1Provider, provideAnalyticsOwnerProvider));
      // The version-two add-categories handler pairs its creator with the store and analytics
      // owner.
      this.addCategoriesViewEventHandlerProvider = DoubleCheck.provider(AddCategoriesViewEventHandler_Factory.create(provideStore$app_releaseProvider, addCategoriesScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // The version-one handler mirrors the one above, but is wired to the version-one creator.
      this.addCategoriesViewEventHandlerV1Provider = DoubleCheck.provider(AddCategoriesViewEventHandlerV1_Factory.create(provideStore$app_releaseProvider, addCategoriesScreenActionCreatorV1Provider, provideAnalyticsOwnerProvider));
      // Uses the member-management gateway API, not the SP gateway, plus resources for its
      // messages.
      this.editContactInfoScreenActionCreatorProvider = DoubleCheck.provider(EditContactInfoScreenActionCreator_Factory.create(provideMemberManagementGatewayApi$app_releaseProvider, provideResources$app_releaseProvider));
      // Reads the creator assigned on the previous line, along with the store, resources and
      // analytics owner.
      this.editContactInfoViewEventHandlerProvider = DoubleCheck.provider(EditContactInfoViewEventHandler_Factory.create(provideStore$app_releaseProvider, editContactInfoScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // The toolbar handler needs the switch-businesses action creator, the same one the home,
      // leads and reviews handlers receive.
      this.spToolbarViewEventHandlerProvider = DoubleCheck.provider(SpToolbarViewEventHandler_Factory.create(provideStore$app_releaseProvider, switchBusinessesScreenActionCreatorProvider));
      // This action creator itself takes the store provider, together with the my-business and
      // session creators, the SP API, resources, native media owner and analytics owner.
      this.editProfileContactInfoScreenActionCreatorProvider = DoubleCheck.provider(EditProfileContactInfoScreenActionCreator_Factory.create(provideStore$app_releaseProvider, myBusinessScreenActionCreatorProvider, sessionActionCreatorProvider, provideSPApi$app_releaseProvider, provideResources$app_releaseProvider, provideNativeMediaOwnerProvider, provideAnalyticsOwnerProvider));
      // Reads the edit-profile-contact-info creator from the line above, so the two lines must
      // stay in this order.
      this.editProfileContactInfoViewEventHandlerProvider = DoubleCheck.provider(EditProfileContactInfoViewEventHandler_Factory.create(provideStore$app_releaseProvider, editProfileContactInfoScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Builds the mobile-API HTTP client from a client-builder provider. It is assigned before
      // the Picasso provider, which uses it as its network client.
      this.provideMobileApiOkHttpClient$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideMobileApiOkHttpClient$app_releaseFactory.create(dataModuleParam, provideMobileApiOkHttpClientBuilder$app_releaseProvider));
      // The Application comes from SPModule and is memoized here, then handed to Picasso below.
      this.provideApplicationProvider = DoubleCheck.provider(SPModule_ProvideApplicationFactory.create(sPModuleParam));
      // The Picasso cache needs only the context. It is created once and shared with the Picasso
      // instance.
      this.providePicassoCache$app_releaseProvider = DoubleCheck.provider(DataModule_ProvidePicassoCache$app_releaseFactory.create(dataModuleParam, provideContextProvider));
      // Combines the three providers assigned just above: the HTTP client, the Application and the
      // cache. Because each is a DoubleCheck, Picasso gets the same client and cache instances
      // that any other consumer of those fields sees.
      this.providePicasso$app_releaseProvider = DoubleCheck.provider(ReleaseDataModule_ProvidePicasso$app_releaseFactory.create(releaseDataModuleParam, provideMobileApiOkHttpClient$app_releaseProvider, provideApplicationProvider, providePicassoCache$app_releaseProvider));
      // The location provider is wired from the data module and context alone.
      this.provideALLocation$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideALLocation$app_releaseFactory.create(dataModuleParam, provideContextProvider));
      // Uses the platform gateway API and resources, and is assigned before the change-password
      // handler that reads it.
      this.changePasswordScreenActionCreatorProvider = DoubleCheck.provider(ChangePasswordScreenActionCreator_Factory.create(providePlatformGatewayApi$app_releaseProvider, provideResources$app_releaseProvider));
      // Consumes the change-password creator from the previous line, with the store and analytics
      // owner.
      this.changePasswordViewEventHandlerProvider = DoubleCheck.provider(ChangePasswordViewEventHandler_Factory.create(provideStore$app_releaseProvider, changePasswordScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Its only input is the SP gateway API. The push-settings creator further down reuses this
      // same instance.
      this.contactPreferencesScreenActionCreatorProvider = DoubleCheck.provider(ContactPreferencesScreenActionCreator_Factory.create(provideSPGatewayApi$app_releaseProvider));
      // Ties the store, the contact-preferences creator above and the analytics owner into one
      // handler.
      this.contactPreferencesViewEventHandlerProvider = DoubleCheck.provider(ContactPreferencesViewEventHandler_Factory.create(provideStore$app_releaseProvider, contactPreferencesScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Argument order here is store, analytics owner, then gallery action creator. This differs
      // from most handlers, which take their action creator second.
      this.galleryViewEventHandlerProvider = DoubleCheck.provider(GalleryViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, galleryScreenActionCreatorProvider));
      // Combines the gallery action creator with a repository, analytics owner, resources and
      // coroutine scope. The gallery view handler and this creator therefore share one gallery
      // action creator.
      this.imageScreenActionCreatorProvider = DoubleCheck.provider(ImageScreenActionCreator_Factory.create(galleryScreenActionCreatorProvider, provideRepositoryProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideCoroutineScopeProvider));
      // Reads the image action creator assigned on the previous line.
      this.imageViewEventHandlerProvider = DoubleCheck.provider(ImageViewEventHandler_Factory.create(provideStore$app_releaseProvider, imageScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Java evaluates the nested assignments first. The real SMS-enrollment repository factory is
      // stored, then the module's repository provider wrapping it, and only then is the outer
      // action creator built. The two inner providers are stored bare, without DoubleCheck, so
      // memoization happens only at the action-creator level.
      this.smsEnrollmentScreenActionCreatorProvider = DoubleCheck.provider(SmsEnrollmentScreenActionCreator_Factory.create(this.provideRepositoryProvider11 = SmsEnrollmentDataModule_ProvideRepositoryFactory.create(smsEnrollmentDataModuleParam, this.realSmsEnrollmentRepositoryProvider = RealSmsEnrollmentRepository_Factory.create(provideMemberManagementGatewayApi$app_releaseProvider, provideSPGatewayApi$app_releaseProvider)), provideResources$app_releaseProvider, provideGson$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Needs the SMS-enrollment creator built on the line above, as its fourth of fourteen
      // arguments. Moving this line earlier would pass that slot a null provider.
      this.leadsViewEventHandlerProvider = DoubleCheck.provider(LeadsViewEventHandler_Factory.create(provideStore$app_releaseProvider, leadsScreenActionCreatorProvider, leadDetailsScreenActionCreatorProvider, smsEnrollmentScreenActionCreatorProvider, contactALScreenActionCreatorProvider, raRSourceScreenActionCreatorProvider, messageHaDetailsScreenActionCreatorProvider, switchBusinessesScreenActionCreatorProvider, upsellProBannerActionCreatorProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideSharedPreferences$app_releaseProvider, provideUnifiedLoginFrameworkProvider));
      // Follows the same nested pattern as SMS enrollment. The real leads repository takes the
      // lead gateway and coroutine lead gateway APIs, the module wraps it, and both inner fields
      // are stored before the memoized search creator uses them.
      this.leadNameSearchActionCreatorProvider = DoubleCheck.provider(LeadNameSearchActionCreator_Factory.create(this.provideRepositoryProvider12 = LeadsDataModule_ProvideRepositoryFactory.create(leadsDataModuleParam, this.realLeadsRepositoryProvider = RealLeadsRepository_Factory.create(provideLeadGatewayApi$app_releaseProvider, provideCoroutineLeadGatewayApi$app_releaseProvider)), provideCoroutineScopeProvider));
      // Combines the search creator just built with the leads screen action creator, so a search
      // can act on the leads list.
      this.leadNameSearchEventHandlerProvider = DoubleCheck.provider(LeadNameSearchEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, leadNameSearchActionCreatorProvider, leadsScreenActionCreatorProvider));
      // Depends on the media interactor, resources and analytics owner, and is assigned before its
      // handler.
      this.imageCropScreenActionCreatorProvider = DoubleCheck.provider(ImageCropScreenActionCreator_Factory.create(provideMediaInteractor$app_releaseProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // The crop handler takes only the store and the crop creator from the previous line.
      this.imageCropViewEventHandlerProvider = DoubleCheck.provider(ImageCropViewEventHandler_Factory.create(provideStore$app_releaseProvider, imageCropScreenActionCreatorProvider));
      // Builds the message-center gateway API inline from the endpoint, client builder,
      // authenticator and interceptor, and memoizes it. It then passes the API to the messages
      // action creator. The field set here is read by the next several message assignments, so
      // this line must precede them.
      this.messagesScreenActionCreatorProvider = DoubleCheck.provider(MessagesScreenActionCreator_Factory.create(this.provideMessageCenterGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideMessageCenterGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideMessageCenterGatewayOkHttpClientBuilder$app_releaseProvider, messageCenterGatewayAuthenticatorProvider, realMessageCenterGatewayInterceptorProvider)), unreadCountsActionCreatorProvider, provideResources$app_releaseProvider));
      // Wraps a memoized real markdown processor inside the data module's memoized provider. Both
      // layers are DoubleCheck, so one processor instance backs every consumer of either field.
      this.provideMarkDownProcessor$app_releaseProvider = DoubleCheck.provider(DataModule_ProvideMarkDownProcessor$app_releaseFactory.create(dataModuleParam, this.realMarkDownProcessorProvider = DoubleCheck.provider(RealMarkDownProcessor_Factory.create(provideContextProvider))));
      // Reads the message-center API assigned two lines up, together with the analytics and lead
      // gateway APIs.
      this.messageDetailsContactInfoScreenActionCreatorProvider = DoubleCheck.provider(MessageDetailsContactInfoScreenActionCreator_Factory.create(provideMessageCenterGatewayApi$app_releaseProvider, provideAnalyticsGatewayApi$app_releaseProvider, provideLeadGatewayApi$app_releaseProvider));
      // Depends on everything from the three preceding lines: message-center API, markdown
      // processor, messages creator and contact-info creator. It has to stay after all of them.
      this.messageAlDetailsScreenActionCreatorProvider = DoubleCheck.provider(MessageAlDetailsScreenActionCreator_Factory.create(provideMessageCenterGatewayApi$app_releaseProvider, provideAnalyticsGatewayApi$app_releaseProvider, provideSPApi$app_releaseProvider, provideMarkDownProcessor$app_releaseProvider, messagesScreenActionCreatorProvider, messageDetailsContactInfoScreenActionCreatorProvider));
      // Takes the messages and messageAl-details creators wired above, so it follows both.
      this.messagesViewEventHandlerProvider = DoubleCheck.provider(MessagesViewEventHandler_Factory.create(provideStore$app_releaseProvider, messagesScreenActionCreatorProvider, messageAlDetailsScreenActionCreatorProvider, myBusinessScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // The message-details creator takes eleven providers. They include the message-center API,
      // markdown processor, messages creator and contact-info creator assigned above, and the
      // external-media API.
      this.messageDetailsScreenActionCreatorProvider = DoubleCheck.provider(MessageDetailsScreenActionCreator_Factory.create(provideMessageCenterGatewayApi$app_releaseProvider, provideSPProfileGatewayApi$app_releaseProvider, provideAnalyticsGatewayApi$app_releaseProvider, provideSPApi$app_releaseProvider, provideMarkDownProcessor$app_releaseProvider, messagesScreenActionCreatorProvider, messageDetailsContactInfoScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider, provideNativeMediaOwnerProvider, provideExternalMediaApi$app_releaseProvider));
      // Links message details to the lead-details screen action creator, so lead actions can start
      // from a conversation.
      this.messageDetailsViewEventHandlerProvider = DoubleCheck.provider(MessageDetailsViewEventHandler_Factory.create(provideStore$app_releaseProvider, messageDetailsScreenActionCreatorProvider, leadDetailsScreenActionCreatorProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, externalIntentOwnerProvider));
      // Built on the profile-details action creator and the SP API, and assigned before the hours
      // handler.
      this.hoursOfOperationScreenActionCreatorProvider = DoubleCheck.provider(HoursOfOperationScreenActionCreator_Factory.create(profileDetailsScreenActionCreatorProvider, provideSPApi$app_releaseProvider, provideResources$app_releaseProvider));
      // Reads the hours creator from the previous line, plus store and resources.
      this.hoursOfOperationViewEventHandlerProvider = DoubleCheck.provider(HoursOfOperationViewEventHandler_Factory.create(provideStore$app_releaseProvider, hoursOfOperationScreenActionCreatorProvider, provideResources$app_releaseProvider));
      // The time selector depends only on the store provider.
      this.timeSelectorEventHandlerProvider = DoubleCheck.provider(TimeSelectorEventHandler_Factory.create(provideStore$app_releaseProvider));
      // Uses just the store and analytics owner, with no action creator of its own.
      this.attachmentPreviewViewEventHandlerProvider = DoubleCheck.provider(AttachmentPreviewViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Takes only the review gateway API. The reviews, review-details and
      // respond-to-review-success handlers below all read this field.
      this.reviewDetailsScreenActionCreatorProvider = DoubleCheck.provider(ReviewDetailsScreenActionCreator_Factory.create(provideReviewGatewayApi$app_releaseProvider));
      // Twelve arguments; reviewsScreenActionCreatorProvider fills the fourth and ninth positions.
      // The review-details creator from the previous line must already be set.
      this.reviewsViewEventHandlerProvider = DoubleCheck.provider(ReviewsViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider, upsellProBannerActionCreatorProvider, reviewsScreenActionCreatorProvider, openReviewRequestActionCreatorProvider, unreadCountsActionCreatorProvider, reviewDetailsScreenActionCreatorProvider, raRSourceScreenActionCreatorProvider, reviewsScreenActionCreatorProvider, switchBusinessesScreenActionCreatorProvider, provideAnalyticsOwnerProvider, provideUnifiedLoginFrameworkProvider));
      // The factory takes no providers. DoubleCheck still ensures that a single handler instance
      // is shared.
      this.inboxViewEventHandlerProvider = DoubleCheck.provider(InboxViewEventHandler_Factory.create());
      // Assigned before the request-a-review source handler, which takes it as its second
      // argument.
      this.leadSelectionScreenActionCreatorProvider = DoubleCheck.provider(LeadSelectionScreenActionCreator_Factory.create(provideLeadGatewayApi$app_releaseProvider));
      // The activity-result owner comes from the owner module and the core-app provider. The
      // contact-info owner on the next line depends on it.
      this.provideActivityResultOwnerProvider = DoubleCheck.provider(OwnerModule_ProvideActivityResultOwnerFactory.create(ownerModuleParam, provideCoreApp$app_releaseProvider));
      // Needs the activity-result owner set just above, so these two lines keep this order.
      this.contactInfoOwnerProvider = DoubleCheck.provider(ContactInfoOwner_Factory.create(provideStore$app_releaseProvider, provideActivityResultOwnerProvider, raREmailScreenActionCreatorProvider));
      // Draws on the lead-selection creator and contact-info owner wired on the preceding lines,
      // plus the email creator and permissions.
      this.raRSourceViewEventHandlerProvider = DoubleCheck.provider(RaRSourceViewEventHandler_Factory.create(provideStore$app_releaseProvider, leadSelectionScreenActionCreatorProvider, raRSourceScreenActionCreatorProvider, raREmailScreenActionCreatorProvider, contactInfoOwnerProvider, provideRxPermissions$app_releaseProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // The delivery-method handler needs only store and analytics.
      this.raRDeliveryMethodViewEventHandlerProvider = DoubleCheck.provider(RaRDeliveryMethodViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // The showcase interceptor wraps the store. It is assigned before the authenticator and the
      // showcase API, which both read it.
      this.realShowcaseGatewayInterceptorProvider = DoubleCheck.provider(RealShowcaseGatewayInterceptor_Factory.create(provideStore$app_releaseProvider));
      // Combines the shared gateway authenticator with the showcase interceptor above.
      this.showcaseGatewayAuthenticatorProvider = DoubleCheck.provider(ShowcaseGatewayAuthenticator_Factory.create(gatewayAuthenticatorProvider, realShowcaseGatewayInterceptorProvider));
      // Passes the same memoized interceptor twice, once inside the authenticator and once
      // directly, so both paths work on one instance. Also uses the endpoint, client builder and
      // error handler.
      this.provideShowcaseGatewayApi$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideShowcaseGatewayApi$app_releaseFactory.create(apiModuleParam, provideEndpointProvider, provideSPProfileGatewayOkHttpClientBuilder$app_releaseProvider, showcaseGatewayAuthenticatorProvider, realShowcaseGatewayInterceptorProvider, realGatewayErrorHandlerProvider));
      // The text request-a-review creator takes eleven providers. Among them is the showcase API
      // from the previous line, so it must follow that assignment.
      this.raRTextScreenActionCreatorProvider = DoubleCheck.provider(RaRTextScreenActionCreator_Factory.create(provideCoroutineReviewGatewayApi$app_releaseProvider, provideShowcaseGatewayApi$app_releaseProvider, provideCoroutineOfficeHomeGatewayApi$app_releaseProvider, provideStore$app_releaseProvider, provideShortUrlGenerator$app_releaseProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideContextProvider, provideNativeMediaOwnerProvider, provideCoroutineScopeProvider));
      // Gets both add-categories creator versions as well as the text creator above, plus
      // resources and Gson.
      this.raRTextViewEventHandlerProvider = DoubleCheck.provider(RaRTextViewEventHandler_Factory.create(provideStore$app_releaseProvider, addCategoriesScreenActionCreatorProvider, addCategoriesScreenActionCreatorV1Provider, raRTextScreenActionCreatorProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider));
      // The email counterpart shares both add-categories creators with the text handler.
      this.raREmailViewEventHandlerProvider = DoubleCheck.provider(RaREmailViewEventHandler_Factory.create(provideStore$app_releaseProvider, addCategoriesScreenActionCreatorProvider, addCategoriesScreenActionCreatorV1Provider, raREmailScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Reaches showcases through the showcases action creator and the office URL provider.
      this.rarShowcasCompleteDialogEventHandlerProvider = DoubleCheck.provider(RarShowcasCompleteDialogEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, showcasesScreenActionCreatorProvider, provideOfficeURLProvider));
      // Reuses the review-details creator that the reviews handler also holds.
      this.reviewDetailsViewEventHandlerProvider = DoubleCheck.provider(ReviewDetailsViewEventHandler_Factory.create(provideStore$app_releaseProvider, reviewDetailsScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Needs only the review gateway API and resources.
      this.respondToReviewScreenActionCreatorProvider = DoubleCheck.provider(RespondToReviewScreenActionCreator_Factory.create(provideReviewGatewayApi$app_releaseProvider, provideResources$app_releaseProvider));
      // Reads the respond-to-review creator from the previous line.
      this.respondToReviewViewEventHandlerProvider = DoubleCheck.provider(RespondToReviewViewEventHandler_Factory.create(provideStore$app_releaseProvider, respondToReviewScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Returns users to review details through the shared review-details creator.
      this.respondToReviewSuccessViewEventHandlerProvider = DoubleCheck.provider(RespondToReviewSuccessViewEventHandler_Factory.create(provideStore$app_releaseProvider, reviewDetailsScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Nested chain again: the real lead-details repository, its module provider, then the
      // memoized dialog actions. Only the outermost provider is DoubleCheck. The lead-details
      // handler on the next line reads the resulting field.
      this.leaDetailsFeedbackSuccessDialogActionsProvider = DoubleCheck.provider(LeaDetailsFeedbackSuccessDialogActions_Factory.create(this.provideRepositoryProvider13 = LeadDetailsDataModule_ProvideRepositoryFactory.create(leadDetailsDataModuleParam, this.realLeadDetailsRepositoryProvider = RealLeadDetailsRepository_Factory.create(provideLeadGatewayApi$app_releaseProvider, provideCoroutineLeadGatewayApi$app_releaseProvider)), provideCoroutineScopeProvider, provideResources$app_releaseProvider));
      // Takes the feedback dialog actions built just above, along with ANGIPay, session, leads and
      // email creators, so it must follow that line.
      this.leadDetailsViewEventHandlerProvider = DoubleCheck.provider(LeadDetailsViewEventHandler_Factory.create(provideStore$app_releaseProvider, leadDetailsScreenActionCreatorProvider, externalIntentOwnerProvider, leadsScreenActionCreatorProvider, sessionActionCreatorProvider, raREmailScreenActionCreatorProvider, leaDetailsFeedbackSuccessDialogActionsProvider, messageHaDetailsScreenActionCreatorProvider, aNGIPayScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // The innermost call is evaluated first: the conversations DAO is built from the messaging
      // database, then the message count from that DAO and five other providers, then the
      // quick-message use case from the count and dispatcher. All three are memoized, and each
      // field is stored as it is built.
      this.provideQuickMessageUseCaseProvider = DoubleCheck.provider(AdsMessagingModule_ProvideQuickMessageUseCaseFactory.create(adsMessagingModuleParam, this.provideMessageCountProvider = DoubleCheck.provider(AdsMessagingModule_ProvideMessageCountFactory.create(adsMessagingModuleParam, this.provideConversationsDaoProvider = DoubleCheck.provider(AdsMessagingModule_ProvideConversationsDaoFactory.create(adsMessagingModuleParam, provideAngiMessagingDatabaseProvider)), provideMessagingManagerFactory$app_releaseProvider, provideSessionStore$app_releaseProvider, provideStore$app_releaseProvider, provideCoroutineMessageCenterGatewayApi$app_releaseProvider, provideCoroutineScopeProvider)), provideDispatcherProvider$app_releaseProvider));
      // Links the contact-info screen to lead details and external intents, reusing creators set
      // earlier in this method.
      this.messageDetailsContactInfoViewEventHandlerProvider = DoubleCheck.provider(MessageDetailsContactInfoViewEventHandler_Factory.create(provideStore$app_releaseProvider, messageDetailsContactInfoScreenActionCreatorProvider, leadDetailsScreenActionCreatorProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider));
      // Push settings delegate to the contact-preferences creator assigned earlier, so both
      // screens work against one instance.
      this.pushSettingsScreenActionCreatorProvider = DoubleCheck.provider(PushSettingsScreenActionCreator_Factory.create(contactPreferencesScreenActionCreatorProvider));
      // Reads the push-settings creator from the previous line.
      this.pushSettingsViewEventHandlerProvider = DoubleCheck.provider(PushSettingsViewEventHandler_Factory.create(provideStore$app_releaseProvider, pushSettingsScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // The CSM dialog handler uses the external-intent owner to leave the app, along with store
      // and analytics.
      this.cSMDialogViewEventHandlerProvider = DoubleCheck.provider(CSMDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider));
      // Draws on two gateway APIs, office-home and SP, plus resources.
      this.categoryToggleDialogActionCreatorProvider = DoubleCheck.provider(CategoryToggleDialogActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider, provideSPGatewayApi$app_releaseProvider, provideResources$app_releaseProvider));
      // Consumes the category-toggle creator from the line above.
      this.categoryToggleDialogViewEventHandlerProvider = DoubleCheck.provider(CategoryToggleDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, categoryToggleDialogActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Wired the same way as the CSM dialog handler: store, external-intent owner and analytics
      // owner.
      this.dealsDialogViewEventHandlerProvider = DoubleCheck.provider(DealsDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider));
      // Combines the my-business creator with external intents and analytics.
      this.appReviewBarViewEventHandlerProvider = DoubleCheck.provider(AppReviewBarViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, myBusinessScreenActionCreatorProvider, externalIntentOwnerProvider));
      // The service-area creator keeps shared preferences and the office-home API, and is assigned
      // before its handler.
      this.serviceAreaMgmtScreenActionCreatorProvider = DoubleCheck.provider(ServiceAreaMgmtScreenActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider, provideSharedPreferences$app_releaseProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider));
      // Reads the service-area creator above and the my-business creator.
      this.serviceAreaMgmtViewEventHandlerProvider = DoubleCheck.provider(ServiceAreaMgmtViewEventHandler_Factory.create(provideStore$app_releaseProvider, serviceAreaMgmtScreenActionCreatorProvider, myBusinessScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // The list creator and the zip creator on the next line each take only the office-home API.
      this.serviceAreaMgmtListScreenActionCreatorProvider = DoubleCheck.provider(ServiceAreaMgmtListScreenActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider));
      // Must be set before the list handler below, which takes both the list and zip creators.
      this.serviceAreaMgmtListZipScreenActionCreatorProvider = DoubleCheck.provider(ServiceAreaMgmtListZipScreenActionCreator_Factory.create(provideOfficeHomeGatewayApi$app_releaseProvider));
      // Depends on both creators assigned on the two lines above.
      this.serviceAreaMgmtListViewEventHandlerProvider = DoubleCheck.provider(ServiceAreaMgmtListViewEventHandler_Factory.create(provideStore$app_releaseProvider, serviceAreaMgmtListScreenActionCreatorProvider, serviceAreaMgmtListZipScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // The zip handler gets no action creator, only store, resources and analytics.
      this.serviceAreaMgmtListZipViewEventHandlerProvider = DoubleCheck.provider(ServiceAreaMgmtListZipViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // The map creator's sole input is shared preferences.
      this.serviceAreaMgmtMapScreenActionCreatorProvider = DoubleCheck.provider(ServiceAreaMgmtMapScreenActionCreator_Factory.create(provideSharedPreferences$app_releaseProvider));
      // Reads the map creator from the previous line.
      this.serviceAreaMgmtMapViewEventHandlerProvider = DoubleCheck.provider(ServiceAreaMgmtMapViewEventHandler_Factory.create(provideStore$app_releaseProvider, serviceAreaMgmtMapScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Depends on the sign-in action creator and office URL, in addition to external intents and
      // analytics.
      this.delinquentPaymentViewEventHandlerProvider = DoubleCheck.provider(DelinquentPaymentViewEventHandler_Factory.create(provideStore$app_releaseProvider, signInScreenActionCreatorProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider, provideOfficeURLProvider));
      // Combines the leads and email creators, the same ones the request-a-review source and
      // lead-details handlers hold.
      this.leadSelectionEventHandlerProvider = DoubleCheck.provider(LeadSelectionEventHandler_Factory.create(provideStore$app_releaseProvider, leadsScreenActionCreatorProvider, raREmailScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Same inputs as the delinquent-payment handler except the sign-in creator.
      this.delinquencyBannerViewEventHandlerProvider = DoubleCheck.provider(DelinquencyBannerViewEventHandler_Factory.create(provideStore$app_releaseProvider, externalIntentOwnerProvider, provideAnalyticsOwnerProvider, provideOfficeURLProvider));
      // Uses the agreement creator together with the sign-in creator.
      this.acceptUserAgreementViewEventHandlerProvider = DoubleCheck.provider(AcceptUserAgreementViewEventHandler_Factory.create(provideStore$app_releaseProvider, acceptUserAgreementScreenActionCreatorProvider, signInScreenActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Wired from store and analytics only.
      this.webScreenViewEventHandlerProvider = DoubleCheck.provider(WebScreenViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Uses the registration action creator that the add-business handler below also receives.
      this.registrationMatchesEventHandlerProvider = DoubleCheck.provider(RegistrationMatchesEventHandler_Factory.create(provideStore$app_releaseProvider, registrationActionCreatorProvider, provideAnalyticsOwnerProvider));
      // Final assignment here. It shares the registration creator with the matches handler and
      // also takes external intents, resources and Gson.
      this.addBusinessEventHandlerProvider = DoubleCheck.provider(AddBusinessEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider, registrationActionCreatorProvider, externalIntentOwnerProvider, provideResources$app_releaseProvider, provideGson$app_releaseProvider));
    }
  }
}
