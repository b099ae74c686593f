/*
 * Builds the dependency graph for a group of screens and services and stores it as Provider fields
 * of SPComponentImpl: view event handlers for licensing, onboarding, business switching, upgrade
 * and account deletion, the quick message template store, the automated message service with its
 * repository and logger, and the image and thread helpers behind the message thread view model
 * factory. initialize5 reads provider fields that must already be set, then assigns new ones in
 * dependency order, so each provider is created before any line that passes it on. Most providers
 * are wrapped in DoubleCheck and hand out one cached instance. The image, media intent, canned
 * message, conversation cache and view model factory providers are not wrapped, so no caching is
 * added to them here.
 */
package com.pelvatia.sp;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.analytics.RealAnalytics;
import com.pelvatia.sp.api.ApiModule;
import com.pelvatia.sp.api.ApiModule_ProvideRetrofitConverterFactory$app_releaseFactory;
import com.pelvatia.sp.api.ReleaseApiModule;
import com.pelvatia.sp.data.DataModule;
import com.pelvatia.sp.data.ReleaseDataModule;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.data.redux.session.SessionActionCreator;
import com.pelvatia.sp.di.EnvironmentModule;
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageLogger;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule_ProvideAutomatedMessageLoggerFactory;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule_ProvideAutomatedMessageServiceFactory;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageRepo;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageRepo_Factory;
import com.pelvatia.sp.feature.automatedmessage.api.AutomatedMessageInterceptor;
import com.pelvatia.sp.feature.automatedmessage.api.AutomatedMessageInterceptor_Factory;
import com.pelvatia.sp.feature.automatedmessage.api.AutomatedMessageService;
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule;
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule;
import com.pelvatia.sp.feature.contact.data.ContactALDataModule;
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule;
import com.pelvatia.sp.feature.leads.data.LeadsDataModule;
import com.pelvatia.sp.feature.manageassociates.data.ManageAssociatesDataModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideGetCannedMessagesUseCaseFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideImageUtilsFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideMediaIntentFactoryFactory;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule_ProvideMessagingPrefsDataStoreFactory;
import com.pelvatia.sp.feature.mybusiness.data.MyBusinessDataModule;
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator;
import com.pelvatia.sp.feature.onboarding.data.OnBoardingDataModule;
import com.pelvatia.sp.feature.openreviewrequest.data.OpenReviewRequestDataModule;
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data.StripeDataModule;
import com.pelvatia.sp.feature.paymentedit.data.PaymentEditDataModule;
import com.pelvatia.sp.feature.profileediting.data.ProfileEditDataModule;
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator;
import com.pelvatia.sp.feature.profileediting.domain.ProfileEditRepository;
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseEventHandler_Factory;
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialogViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialogViewEventHandler_Factory;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule_ProvideQuickMessageTemplateDataStoreFactory;
import com.pelvatia.sp.feature.quickmessage.QuickMessageModule_ProvidesQuickMessageTemplateRepositoryFactory;
import com.pelvatia.sp.feature.registration.data.RegistrationDataModule;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.data.SmsEnrollmentDataModule;
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesViewEventHandler;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesViewEventHandler_Factory;
import com.pelvatia.sp.feature.upgrade_account.UpgradeAccountViewEventHandler;
import com.pelvatia.sp.feature.upgrade_account.UpgradeAccountViewEventHandler_Factory;
import com.pelvatia.sp.interactor.media.ReleaseMediaInteractorModule;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.pelvatia.sp.owner.OwnerModule;
import com.pelvatia.sp.split.SplitModule;
import com.pelvatia.sp.store.appreview.AppReviewStoreModule;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule;
import com.pelvatia.sp.store.session.SessionStoreModule;
import com.pelvatia.sp.ui.ReleaseUiModule;
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1;
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountActionCreator;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountActionCreator_Factory;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheetEventHandler;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheetEventHandler_Factory;
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmationEventHandler;
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmationEventHandler_Factory;
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoScreenActionCreator;
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppViewEventHandler;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppViewEventHandler_Factory;
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator;
import com.pelvatia.sp.ui.onboarding.OnBoardingScreenActionCreator;
import com.pelvatia.sp.ui.onboarding.OnBoardingViewEventHandler;
import com.pelvatia.sp.ui.onboarding.OnBoardingViewEventHandler_Factory;
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator;
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator;
import com.obridex.androidmessaging.data.util.ImageDownloader;
import com.obridex.androidmessaging.data.util.ImageDownloader_Factory;
import com.obridex.androidmessaging.util.ClipBoard;
import com.obridex.androidmessaging.util.ImageCompressor;
import com.obridex.androidmessaging.util.ImageCompressor_Factory;
import com.obridex.androidmessaging.util.MediaIntentFactory;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache_Factory;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory_Factory;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory_Factory_Impl;
import com.obridex.androidmessaging.view.utils.ImageUtils;
import com.obridex.androidmessaging.view.utils.MessagingEventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.sharedcomponents.quickmessages.QuickMessageTemplateRepositoryV2;
import com.norrino.sharedcomponents.split.SplitManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

/**
 * Dagger component wiring for the view event handlers, the message thread and
 * image helpers, the quick message template store and the automated message services.
 */
public final class DaggerSPComponent {
  /**
   * Implements SPComponent as a set of Provider fields that form shared state. Some fields are
   * assigned in initialize5. Others are only read there, so they must hold their providers before
   * it runs. A field that is still null when read is passed on as null. Reassigning the field
   * later does not reach a factory that has already captured the earlier value. Callers get an
   * object by calling get() on the matching field.
   */
  private static final class SPComponentImpl implements SPComponent {
    private Provider<AddLicenseEventHandler> addLicenseEventHandlerProvider;

    private Provider<RemoveLicenseDialogViewEventHandler> removeLicenseDialogViewEventHandlerProvider;

    private Provider<OnBoardingViewEventHandler> onBoardingViewEventHandlerProvider;

    private Provider<SwitchBusinessesViewEventHandler> switchBusinessesViewEventHandlerProvider;

    private Provider<TransitionToUnifiedAppViewEventHandler> transitionToUnifiedAppViewEventHandlerProvider;

    private Provider<UpgradeAccountViewEventHandler> upgradeAccountViewEventHandlerProvider;

    private Provider<DeleteAccountActionCreator> deleteAccountActionCreatorProvider;

    private Provider<DeleteAccountBottomSheetEventHandler> deleteAccountBottomSheetEventHandlerProvider;

    private Provider<DeleteAccountConfirmationEventHandler> deleteAccountConfirmationEventHandlerProvider;

    /**
     * Read by the quick message store, the image compressor, the image downloader and the
     * messaging prefs DataStore, so it must be set before initialize5 builds them.
     */
    private Provider<Context> provideContextProvider;

    private Provider<QuickMessageTemplateRepositoryV2> providesQuickMessageTemplateRepositoryProvider;

    private Provider<AutomatedMessageLogger> provideAutomatedMessageLoggerProvider;

    private Provider<ImageUtils> provideImageUtilsProvider;

    private Provider<ImageCompressor> imageCompressorProvider;

    private Provider<ImageDownloader> imageDownloaderProvider;

    private Provider<MediaIntentFactory> provideMediaIntentFactoryProvider;

    private Provider<GetCannedMessagesUseCase> provideGetCannedMessagesUseCaseProvider;

    private Provider<ActiveConversationCache> activeConversationCacheProvider;

    /**
     * Declared as the concrete generated factory rather than as a Provider, because this is the
     * type that MessageThreadViewModelFactory_Factory_Impl.create takes when factoryProvider2 is
     * built from it.
     */
    private MessageThreadViewModelFactory_Factory messageThreadViewModelFactoryProvider;

    /**
     * Holds the assisted view model factory type, which is different from factoryProvider.
     * factoryProvider holds MessageThreadManager.Factory and is only passed into
     * messageThreadViewModelFactoryProvider.
     */
    private Provider<MessageThreadViewModelFactory.Factory> factoryProvider2;

    private Provider<MessageThreadManager.Factory> factoryProvider;

    private Provider<SessionActionCreator> sessionActionCreatorProvider;

    private Provider<ExternalIntentOwner> externalIntentOwnerProvider;

    private Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider;

    private Provider<SwitchBusinessesScreenActionCreator> switchBusinessesScreenActionCreatorProvider;

    private Provider<MyBusinessScreenActionCreator> myBusinessScreenActionCreatorProvider;

    private Provider<ReviewsScreenActionCreator> reviewsScreenActionCreatorProvider;

    private Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider;

    private Provider<Resources> provideResources$app_releaseProvider;

    private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider$app_releaseProvider;

    private Provider<OnBoardingScreenActionCreator> onBoardingScreenActionCreatorProvider;

    /**
     * Shares its DataStore<Preferences> type with provideQuickMessageTemplateDataStoreProvider but
     * is built by a different module factory. Swapping the two would compile without error while
     * pointing each consumer at the other store.
     */
    private Provider<DataStore<Preferences>> provideMessagingPrefsDataStoreProvider;

    private Provider<ProfileEditRepository> provideRepositoryProvider10;

    /**
     * The app state store is handed to nearly every event handler and to the automated message
     * interceptor and logger. It must be set before initialize5 runs, or every one of them
     * captures null.
     */
    private Provider<Store<AppState, Object>> provideStore$app_releaseProvider;

    private Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    private Provider<MessagesRepository> provideMessagesRepositoryProvider;

    private Provider<ParticipantsRepository> provideParticipantsRepositoryProvider;

    private Provider<ClipBoard> clipBoardProvider;

    private Provider<MessagingEventLogger> provideMessagingEventLoggerProvider;

    private Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;

    private Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<SplitManager> provideSplitManagerProvider;

    private Provider<AddCategoriesScreenActionCreator> addCategoriesScreenActionCreatorProvider;

    private Provider<AddCategoriesScreenActionCreatorV1> addCategoriesScreenActionCreatorV1Provider;

    private Provider<ProfileDetailsScreenActionCreator> profileDetailsScreenActionCreatorProvider;

    private Provider<ALAnalytics> provideAnalyticsOwnerProvider;

    private Provider<EditContactInfoScreenActionCreator> editContactInfoScreenActionCreatorProvider;

    private Provider<SignInScreenActionCreator> signInScreenActionCreatorProvider;

    /**
     * Cached through DoubleCheck, so the template repository and every other reader of this field
     * share the one DataStore instance made on its first get().
     */
    private Provider<DataStore<Preferences>> provideQuickMessageTemplateDataStoreProvider;

    private Provider<AutomatedMessageRepo> automatedMessageRepoProvider;

    private Provider<Converter.Factory> provideRetrofitConverterFactory$app_releaseProvider;

    private Provider<HttpUrl> provideEndpointProvider;

    private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

    private Provider<AutomatedMessageInterceptor> automatedMessageInterceptorProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptor$app_releaseProvider;

    /**
     * Assigned inside the expression that builds automatedMessageRepoProvider, not on its own
     * line. The repository factory therefore receives the same cached service provider that this
     * field keeps.
     */
    private Provider<AutomatedMessageService> provideAutomatedMessageServiceProvider;

    /**
     * Takes every module instance, although only the quick message, API, automated message and ads
     * messaging modules are read in this body. Because each factory captures the current field
     * values, statement order is a rule here. The data store comes before the template repository,
     * the interceptor and converter come before the service, the delete action creator comes
     * before its bottom sheet handler, and the image utils come before the compressor.
     */
    private void initialize5(final SPModule sPModuleParam, final DataModule dataModuleParam,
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
        final StripeDataModule stripeDataModuleParam, final ISpotDataModule iSpotDataModuleParam,
        final GalleryDataModule galleryDataModuleParam,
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
      // Captures six providers, including both versions of the add categories action creator. The
      // handler can reach either one, and both fields must already be set.
      this.addLicenseEventHandlerProvider = DoubleCheck.provider(AddLicenseEventHandler_Factory.create(provideStore$app_releaseProvider, addCategoriesScreenActionCreatorProvider, addCategoriesScreenActionCreatorV1Provider, profileDetailsScreenActionCreatorProvider, provideAnalyticsOwnerProvider, provideResources$app_releaseProvider));
      this.removeLicenseDialogViewEventHandlerProvider = DoubleCheck.provider(RemoveLicenseDialogViewEventHandler_Factory.create(provideStore$app_releaseProvider, profileDetailsScreenActionCreatorProvider));
      // Uses the shared preferences provider alongside the store, analytics and home screen action
      // creator. DoubleCheck makes every get() return the handler built first.
      this.onBoardingViewEventHandlerProvider = DoubleCheck.provider(OnBoardingViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider, provideAnalyticsOwnerProvider, homeScreenActionCreatorProvider));
      // The widest handler in this method, with eleven providers drawn from the session, the
      // external intent owner, five screen action creators, resources, analytics and the split
      // manager. Adding a dependency means adding its provider here in the order the factory's
      // create expects.
      this.switchBusinessesViewEventHandlerProvider = DoubleCheck.provider(SwitchBusinessesViewEventHandler_Factory.create(provideStore$app_releaseProvider, sessionActionCreatorProvider, externalIntentOwnerProvider, homeScreenActionCreatorProvider, switchBusinessesScreenActionCreatorProvider, myBusinessScreenActionCreatorProvider, reviewsScreenActionCreatorProvider, leadsScreenActionCreatorProvider, provideResources$app_releaseProvider, provideAnalyticsOwnerProvider, provideSplitManagerProvider));
      this.transitionToUnifiedAppViewEventHandlerProvider = DoubleCheck.provider(TransitionToUnifiedAppViewEventHandler_Factory.create(provideStore$app_releaseProvider, onBoardingScreenActionCreatorProvider, homeScreenActionCreatorProvider));
      this.upgradeAccountViewEventHandlerProvider = DoubleCheck.provider(UpgradeAccountViewEventHandler_Factory.create(provideStore$app_releaseProvider, provideAnalyticsOwnerProvider));
      // Builds the delete action creator from the profile edit repository, resources, a coroutine
      // scope and analytics. It is assigned before the next line because the bottom sheet handler
      // captures this field's value.
      this.deleteAccountActionCreatorProvider = DoubleCheck.provider(DeleteAccountActionCreator_Factory.create(provideRepositoryProvider10, provideResources$app_releaseProvider, provideCoroutineScopeProvider, provideAnalyticsOwnerProvider));
      // Receives the cached action creator provider from the previous line. The bottom sheet
      // handler and any other get() caller therefore share one DeleteAccountActionCreator.
      this.deleteAccountBottomSheetEventHandlerProvider = DoubleCheck.provider(DeleteAccountBottomSheetEventHandler_Factory.create(provideStore$app_releaseProvider, deleteAccountActionCreatorProvider, provideAnalyticsOwnerProvider));
      // The confirmation handler does not use the delete action creator. It works through the edit
      // contact info and sign-in action creators and the external intent owner.
      this.deleteAccountConfirmationEventHandlerProvider = DoubleCheck.provider(DeleteAccountConfirmationEventHandler_Factory.create(provideStore$app_releaseProvider, editContactInfoScreenActionCreatorProvider, signInScreenActionCreatorProvider, externalIntentOwnerProvider, provideResources$app_releaseProvider));
      // Built from the context and dispatcher providers and placed before the repository line,
      // which captures this field.
      this.provideQuickMessageTemplateDataStoreProvider = DoubleCheck.provider(QuickMessageModule_ProvideQuickMessageTemplateDataStoreFactory.create(quickMessageModuleParam, provideContextProvider, provideDispatcherProvider$app_releaseProvider));
      // Receives the data store provider from the previous line along with the context, so the
      // repository works on the cached store.
      this.providesQuickMessageTemplateRepositoryProvider = DoubleCheck.provider(QuickMessageModule_ProvidesQuickMessageTemplateRepositoryFactory.create(quickMessageModuleParam, provideContextProvider, provideQuickMessageTemplateDataStoreProvider, provideDispatcherProvider$app_releaseProvider));
      // The interceptor depends only on the app state store. It is assigned before the service
      // provider on the automated message line, which captures it.
      this.automatedMessageInterceptorProvider = DoubleCheck.provider(AutomatedMessageInterceptor_Factory.create(provideStore$app_releaseProvider));
      this.provideRetrofitConverterFactory$app_releaseProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitConverterFactory$app_releaseFactory.create(apiModuleParam));
      // Java evaluates the inner assignment first. It builds and caches the service provider and
      // stores it in provideAutomatedMessageServiceProvider, and that same value then becomes the
      // repository factory's argument. The service captures the endpoint, OkHttp client,
      // interceptor, logging interceptor and converter provider. The last two of these are set
      // just above, and the other three must already be set.
      this.automatedMessageRepoProvider = DoubleCheck.provider(AutomatedMessageRepo_Factory.create(provideAutomatedMessageServiceProvider = DoubleCheck.provider(AutomatedMessageModule_ProvideAutomatedMessageServiceFactory.create(automatedMessageModuleParam, provideEndpointProvider, provideOkHttpClient$app_releaseProvider, automatedMessageInterceptorProvider, provideLoggingInterceptor$app_releaseProvider, provideRetrofitConverterFactory$app_releaseProvider))));
      // The logger reads analytics and the app state store and is cached, so all users of this
      // field share one logger.
      this.provideAutomatedMessageLoggerProvider = DoubleCheck.provider(AutomatedMessageModule_ProvideAutomatedMessageLoggerFactory.create(automatedMessageModuleParam, provideAnalyticsOwnerProvider, provideStore$app_releaseProvider));
      // This line and the next several have no DoubleCheck wrapper, so no caching is added here.
      // Each get() goes straight to the factory.
      this.provideImageUtilsProvider = AdsMessagingModule_ProvideImageUtilsFactory.create(adsMessagingModuleParam);
      // Captures provideImageUtilsProvider from the line above, which is why that line comes
      // first.
      this.imageCompressorProvider = ImageCompressor_Factory.create(provideContextProvider, provideImageUtilsProvider, provideDispatcherProvider$app_releaseProvider);
      this.imageDownloaderProvider = ImageDownloader_Factory.create(provideContextProvider, provideDispatcherProvider$app_releaseProvider);
      this.provideMediaIntentFactoryProvider = AdsMessagingModule_ProvideMediaIntentFactoryFactory.create(adsMessagingModuleParam);
      this.provideGetCannedMessagesUseCaseProvider = AdsMessagingModule_ProvideGetCannedMessagesUseCaseFactory.create(adsMessagingModuleParam);
      // The inner assignment builds and caches the messaging prefs DataStore and stores it in its
      // field. The uncached conversation cache factory captures that same provider, so any cache
      // instances all read one DataStore.
      this.activeConversationCacheProvider = ActiveConversationCache_Factory.create(provideMessagingPrefsDataStoreProvider = DoubleCheck.provider(AdsMessagingModule_ProvideMessagingPrefsDataStoreFactory.create(adsMessagingModuleParam, provideContextProvider)));
      // Collects fourteen providers for the message thread view model, including factoryProvider,
      // the image compressor and downloader, the media intent and canned message providers, and
      // the conversation cache. All but the last must be assigned by this point. The result stays
      // a concrete factory because of the next line.
      this.messageThreadViewModelFactoryProvider = MessageThreadViewModelFactory_Factory.create(provideConversationsRepositoryProvider, provideMessagesRepositoryProvider, provideParticipantsRepositoryProvider, factoryProvider, provideMessagingAuthenticationRepositoryProvider, provideMessagingEventLoggerProvider, clipBoardProvider, imageCompressorProvider, imageDownloaderProvider, provideMediaIntentFactoryProvider, provideClientConversationRepositoryProvider, provideGetCannedMessagesUseCaseProvider, activeConversationCacheProvider, provideDispatcherProvider$app_releaseProvider);
      // Wraps the concrete factory from the line above as a Provider of
      // MessageThreadViewModelFactory.Factory. Callers take the view model factory from
      // factoryProvider2 rather than from messageThreadViewModelFactoryProvider.
      this.factoryProvider2 = MessageThreadViewModelFactory_Factory_Impl.create(messageThreadViewModelFactoryProvider);
    }
  }
}
