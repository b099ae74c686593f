/*
 * Wires dependencies into the app's views, fragments and dialogs. SPComponentImpl keeps one
 * javax.inject.Provider per dependency. Each of its private inject methods takes an instance that
 * already exists, calls get() on the providers that type needs, and passes each result to a static
 * setter on that type's MembersInjector class. It then returns the same instance. Most screens
 * receive the shared Store<AppState, Object> plus an event handler or action creator, and many
 * also take analytics from the same provider, so the providers are the state all screens draw on.
 * Builder holds one field per module object.
 */
package com.pelvatia.sp;
import android.content.SharedPreferences;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.analytics.RealAnalytics;
import com.pelvatia.sp.api.ApiModule;
import com.pelvatia.sp.data.DataModule;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator;
import com.pelvatia.sp.di.EnvironmentModule;
import com.pelvatia.sp.feature.angipay.data.ANGIPayDataModule;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageLogger;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageModule;
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageRepo;
import com.pelvatia.sp.feature.bmt.advertise.data.BmtAdvertiseDataModule;
import com.pelvatia.sp.feature.businesshighlights.data.BusinessHighlightsDataModule;
import com.pelvatia.sp.feature.contact.data.ContactALDataModule;
import com.pelvatia.sp.feature.leaddetails.feedback.data.LeadDetailsDataModule;
import com.pelvatia.sp.feature.leads.data.LeadsDataModule;
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsView;
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsViewEventHandler;
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsView_MembersInjector;
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator;
import com.pelvatia.sp.feature.messageHaDetails.ui.AdsMessagingFragment;
import com.pelvatia.sp.feature.messageHaDetails.ui.AdsMessagingFragment_MembersInjector;
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsViewEventHandler;
import com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialogView;
import com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialogViewEventHandler;
import com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialogView_MembersInjector;
import com.pelvatia.sp.feature.messaging.v2.di.AdsMessagingModule;
import com.pelvatia.sp.feature.messaging.v2.thread.ui.AdsMessageThreadFragment;
import com.pelvatia.sp.feature.messaging.v2.thread.ui.AdsMessageThreadFragment_MembersInjector;
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseView_MembersInjector;
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialogView;
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialogViewEventHandler;
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialogView_MembersInjector;
import com.pelvatia.sp.feature.quickmessage.QuickMessageDialogInject;
import com.pelvatia.sp.feature.registration.ispotapi.data.ISpotDataModule;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessSortAndFilterOptionsView;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessSortAndFilterOptionsView_MembersInjector;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesView;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesViewEventHandler;
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesView_MembersInjector;
import com.pelvatia.sp.feature.upgrade_account.UpgradeAccountView;
import com.pelvatia.sp.feature.upgrade_account.UpgradeAccountViewEventHandler;
import com.pelvatia.sp.feature.upgrade_account.UpgradeAccountView_MembersInjector;
import com.pelvatia.sp.owner.HaMessagingOwner;
import com.pelvatia.sp.store.appreview.AppReviewStoreModule;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarActionCreator;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheet;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheetEventHandler;
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheet_MembersInjector;
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmation;
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmationEventHandler;
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmation_MembersInjector;
import com.pelvatia.sp.ui.gallery.data.GalleryDataModule;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppView;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppViewEventHandler;
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppView_MembersInjector;
import com.pelvatia.sp.ui.inbox.AdsInboxFragment;
import com.pelvatia.sp.ui.inbox.AdsInboxFragment_MembersInjector;
import com.pelvatia.sp.ui.inbox.AutomationsFragment;
import com.pelvatia.sp.ui.inbox.AutomationsFragment_MembersInjector;
import com.pelvatia.sp.ui.inbox.AutomationsIntroDialogFragment;
import com.pelvatia.sp.ui.inbox.AutomationsIntroDialogFragment_MembersInjector;
import com.pelvatia.sp.ui.inbox.AutomationsTemplateChooserBottomSheet;
import com.pelvatia.sp.ui.inbox.AutomationsTemplateChooserBottomSheet_MembersInjector;
import com.pelvatia.sp.ui.inbox.InboxScreenActionCreator;
import com.pelvatia.sp.ui.onboarding.OnBoardingView;
import com.pelvatia.sp.ui.onboarding.OnBoardingViewEventHandler;
import com.pelvatia.sp.ui.onboarding.OnBoardingView_MembersInjector;
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.sharedcomponents.quickmessages.QuickMessageBottomSheetDialogV2_MembersInjector;
import com.norrino.sharedcomponents.quickmessages.QuickMessageLogger;
import com.norrino.sharedcomponents.quickmessages.QuickMessageTemplateRepositoryV2;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation and its Builder; it declares no members of its own
 * beyond these two nested classes.
 */
public final class DaggerSPComponent {

  /**
   * Implements SPComponent by filling members of objects the platform has already created, instead
   * of constructing them. Every inject method reads provider fields at call time, so all of them
   * must be assigned before the first injection; a field still null makes get() throw
   * NullPointerException.
   */
  private static final class SPComponentImpl implements SPComponent {

    /**
     * Source of the messaging manager factory; read by both the messaging details fragment and the
     * older inbox fragment, but not by the v2 inbox or thread fragments.
     */
    private Provider<DefaultMessagingManagerFactory>
        provideMessagingManagerFactory$app_releaseProvider;

    /**
     * Picasso image loader; among the inject methods here, only MessageAlDetailsView receives it.
     */
    private Provider<Picasso> providePicasso$app_releaseProvider;

    /**
     * Analytics owner shared by many screens; each injection calls get() again, so whether those
     * screens share one ALAnalytics object depends on the provider itself.
     */
    private Provider<ALAnalytics> provideAnalyticsOwnerProvider;

    /**
     * Dispatcher source; among the inject methods here, only the quick message dialog receives it.
     */
    private Provider<DispatcherProvider> provideDispatcherProvider$app_releaseProvider;

    private Provider<HaMessagingOwner> haMessagingOwnerProvider;

    /**
     * Event handler type used by two screens: AdsMessagingFragment and AdsMessageThreadFragment
     * both read it.
     */
    private Provider<MessageHaDetailsViewEventHandler> messageHaDetailsViewEventHandlerProvider;

    private Provider<AddLicenseEventHandler> addLicenseEventHandlerProvider;

    /**
     * Supplies MessageThreadViewModelFactory.Factory, which only the thread fragment receives,
     * through inject_viewModelFactoryProvider.
     */
    private Provider<MessageThreadViewModelFactory.Factory> factoryProvider2;

    private Provider<MessageAlDetailsViewEventHandler> messageAlDetailsViewEventHandlerProvider;

    private Provider<MessageHaQuickReplyDialogViewEventHandler> messageHaQuickReplyDialogViewEventHandlerProvider;

    private Provider<RemoveLicenseDialogViewEventHandler> removeLicenseDialogViewEventHandlerProvider;

    private Provider<MessageHaDetailsScreenActionCreator> messageHaDetailsScreenActionCreatorProvider;

    private Provider<InboxScreenActionCreator> inboxScreenActionCreatorProvider;

    /**
     * Read by both SwitchBusinessesView and SwitchBusinessSortAndFilterOptionsView, so the
     * sort-and-filter view dispatches through the same handler type as the list view.
     */
    private Provider<SwitchBusinessesViewEventHandler> switchBusinessesViewEventHandlerProvider;

    private Provider<OnBoardingViewEventHandler> onBoardingViewEventHandlerProvider;

    private Provider<UpgradeAccountViewEventHandler> upgradeAccountViewEventHandlerProvider;

    private Provider<TransitionToUnifiedAppViewEventHandler> transitionToUnifiedAppViewEventHandlerProvider;

    private Provider<DeleteAccountBottomSheetEventHandler> deleteAccountBottomSheetEventHandlerProvider;

    private Provider<DeleteAccountConfirmationEventHandler> deleteAccountConfirmationEventHandlerProvider;

    private Provider<QuickMessageTemplateRepositoryV2> providesQuickMessageTemplateRepositoryProvider;

    private Provider<QuickMessageLogger> providesQuickMessageLoggerProvider;

    private Provider<AutomatedMessageRepo> automatedMessageRepoProvider;

    private Provider<AutomatedMessageLogger> provideAutomatedMessageLoggerProvider;

    /**
     * SharedPreferences source read by the three automations screens and by nothing else here.
     */
    private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

    private Provider<UnreadCountsActionCreator> unreadCountsActionCreatorProvider;

    private Provider<BottomNavBarActionCreator> bottomNavBarActionCreatorProvider;

    /**
     * Shared app state store; nearly every inject method passes its get() result to the screen, so
     * screens read and dispatch to state of type AppState through it.
     */
    private Provider<Store<AppState, Object>> provideStore$app_releaseProvider;

    /**
     * Gives the messaging details fragment its manager factory, event handler and
     * HaMessagingOwner. The order of the three setter calls carries no dependency between them.
     */
    private AdsMessagingFragment injectAdsMessagingFragment(AdsMessagingFragment instance) {
      AdsMessagingFragment_MembersInjector.injectFactory(
          instance, provideMessagingManagerFactory$app_releaseProvider.get());
      AdsMessagingFragment_MembersInjector.injectEventHandler(
          instance, messageHaDetailsViewEventHandlerProvider.get());
      AdsMessagingFragment_MembersInjector.injectHaMessagingOwner(instance, haMessagingOwnerProvider.get());
      return instance;
    }

    /**
     * Injects the inbox fragment imported from com.pelvatia.sp.ui.inbox. It takes a messaging
     * manager factory but no view-model factory, unlike the v2 fragment of the same simple name
     * below.
     */
    private AdsInboxFragment injectAdsInboxFragment(AdsInboxFragment instance) {
      // Store and both action creators come first, mirroring the v2 inbox injection below; the
      // factory and analytics follow.
      AdsInboxFragment_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      AdsInboxFragment_MembersInjector.injectMessageHaDetailsScreenActionCreator(
          instance, messageHaDetailsScreenActionCreatorProvider.get());
      AdsInboxFragment_MembersInjector.injectInboxScreenActionCreator(
          instance, inboxScreenActionCreatorProvider.get());
      AdsInboxFragment_MembersInjector.injectFactory(instance, provideMessagingManagerFactory$app_releaseProvider.get());
      AdsInboxFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Al-side details view: besides handler, analytics and store, it is the only target here that
     * receives Picasso, so image loading in that view depends on
     * providePicasso$app_releaseProvider being set.
     */
    private MessageAlDetailsView injectMessageAlDetailsView(MessageAlDetailsView instance) {
      MessageAlDetailsView_MembersInjector.injectEventHandler(
          instance, messageAlDetailsViewEventHandlerProvider.get());
      MessageAlDetailsView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      MessageAlDetailsView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      MessageAlDetailsView_MembersInjector.injectPicasso(instance, providePicasso$app_releaseProvider.get());
      return instance;
    }

    /**
     * Quick reply dialog gets only the store and its own handler; it receives no analytics.
     */
    private MessageHaQuickReplyDialogView injectMessageHaQuickReplyDialogView(MessageHaQuickReplyDialogView instance) {
      MessageHaQuickReplyDialogView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      MessageHaQuickReplyDialogView_MembersInjector.injectEventHandler(
          instance, messageHaQuickReplyDialogViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * The thread fragment reuses the details event handler rather than a thread-specific one. Its
     * view-model factory comes through a setter named inject_viewModelFactoryProvider, used as it
     * stands.
     */
    private AdsMessageThreadFragment injectAdsMessageThreadFragment(AdsMessageThreadFragment instance) {
      AdsMessageThreadFragment_MembersInjector.inject_viewModelFactoryProvider(instance, factoryProvider2.get());
      AdsMessageThreadFragment_MembersInjector.injectEventHandler(
          instance, messageHaDetailsViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Injects the fragment from the v2 inbox package, which shares its simple name with the older
     * inbox fragment; the full package name on every call keeps the two injectors apart.
     */
    private com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment injectAdsInboxFragment2(com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment instance) {
      com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment_MembersInjector.injectMessageHaDetailsScreenActionCreator(
          instance, messageHaDetailsScreenActionCreatorProvider.get());
      com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment_MembersInjector.injectInboxScreenActionCreator(
          instance, inboxScreenActionCreatorProvider.get());
      com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      // Unlike every other dependency here, this factory comes from calling
      // adsInboxViewModelFactory() on each injection rather than from a provider field.
      com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsInboxFragment_MembersInjector.injectAdsInboxViewModelFactory(
          instance, adsInboxViewModelFactory());
      return instance;
    }

    /**
     * Add-license screen: handler, analytics and store, in that order; the remove-license dialog
     * below gets no analytics.
     */
    private AddLicenseView injectAddLicenseView(AddLicenseView instance) {
      AddLicenseView_MembersInjector.injectEventHandler(
          instance, addLicenseEventHandlerProvider.get());
      AddLicenseView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      AddLicenseView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Remove-license dialog: store and its own event handler only.
     */
    private RemoveLicenseDialogView injectRemoveLicenseDialogView(RemoveLicenseDialogView instance) {
      RemoveLicenseDialogView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      RemoveLicenseDialogView_MembersInjector.injectEventHandler(
          instance, removeLicenseDialogViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Onboarding view receives its handler, the shared store and analytics.
     */
    private OnBoardingView injectOnBoardingView(OnBoardingView instance) {
      OnBoardingView_MembersInjector.injectEventHandler(
          instance, onBoardingViewEventHandlerProvider.get());
      OnBoardingView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      OnBoardingView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * List of businesses: handler and store only; the filter view below shares this handler type.
     */
    private SwitchBusinessesView injectSwitchBusinessesView(SwitchBusinessesView instance) {
      SwitchBusinessesView_MembersInjector.injectEventHandler(
          instance, switchBusinessesViewEventHandlerProvider.get());
      SwitchBusinessesView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Same two dependencies as SwitchBusinessesView but set in the opposite order, store first; no
     * setter here relies on another having run.
     */
    private SwitchBusinessSortAndFilterOptionsView injectSwitchBusinessSortAndFilterOptionsView(SwitchBusinessSortAndFilterOptionsView instance) {
      SwitchBusinessSortAndFilterOptionsView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      SwitchBusinessSortAndFilterOptionsView_MembersInjector.injectEventHandler(
          instance, switchBusinessesViewEventHandlerProvider.get());
      return instance;
    }

    /**
     * Transition screen: event handler and store only, no analytics.
     */
    private TransitionToUnifiedAppView injectTransitionToUnifiedAppView(TransitionToUnifiedAppView instance) {
      TransitionToUnifiedAppView_MembersInjector.injectEventHandler(
          instance, transitionToUnifiedAppViewEventHandlerProvider.get());
      TransitionToUnifiedAppView_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Upgrade screen: handler, analytics and store.
     */
    private UpgradeAccountView injectUpgradeAccountView(UpgradeAccountView instance) {
      UpgradeAccountView_MembersInjector.injectEventHandler(
          instance, upgradeAccountViewEventHandlerProvider.get());
      UpgradeAccountView_MembersInjector.injectAnalytics(instance, provideAnalyticsOwnerProvider.get());
      UpgradeAccountView_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Delete-account sheet sets store, handler and analytics; the confirmation below takes the
     * same three types from its own handler provider.
     */
    private DeleteAccountBottomSheet injectDeleteAccountBottomSheet(DeleteAccountBottomSheet instance) {
      DeleteAccountBottomSheet_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      DeleteAccountBottomSheet_MembersInjector.injectEventHandler(
          instance, deleteAccountBottomSheetEventHandlerProvider.get());
      DeleteAccountBottomSheet_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      return instance;
    }

    /**
     * Confirmation step of account deletion; its handler comes from a provider separate from the
     * bottom sheet's.
     */
    private DeleteAccountConfirmation injectDeleteAccountConfirmation(DeleteAccountConfirmation instance) {
      DeleteAccountConfirmation_MembersInjector.injectEventHandler(
          instance, deleteAccountConfirmationEventHandlerProvider.get());
      DeleteAccountConfirmation_MembersInjector.injectAnalytics(
          instance, provideAnalyticsOwnerProvider.get());
      DeleteAccountConfirmation_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      return instance;
    }

    /**
     * Fills QuickMessageDialogInject through QuickMessageBottomSheetDialogV2's injector, so only
     * the members that injector sets are filled: dispatcher, template repository and logger. The
     * store is not among them.
     */
    private QuickMessageDialogInject injectQuickMessageDialogInject(QuickMessageDialogInject instance) {
      QuickMessageBottomSheetDialogV2_MembersInjector.injectDispatcherProvider(
          instance, provideDispatcherProvider$app_releaseProvider.get());
      QuickMessageBottomSheetDialogV2_MembersInjector.injectTemplateRepositoryV2(
          instance, providesQuickMessageTemplateRepositoryProvider.get());
      QuickMessageBottomSheetDialogV2_MembersInjector.injectQuickMessageLogger(
          instance, providesQuickMessageLoggerProvider.get());
      return instance;
    }

    /**
     * Automations list gets preferences, the automated message repo, the store and the automated
     * message logger; the template chooser below takes the same four.
     */
    private AutomationsFragment injectAutomationsFragment(AutomationsFragment instance) {
      AutomationsFragment_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferences$app_releaseProvider.get());
      AutomationsFragment_MembersInjector.injectAutomatedMessageRepo(
          instance, automatedMessageRepoProvider.get());
      AutomationsFragment_MembersInjector.injectStore(instance, provideStore$app_releaseProvider.get());
      AutomationsFragment_MembersInjector.injectAutomatedMessageLogger(
          instance, provideAutomatedMessageLoggerProvider.get());
      return instance;
    }

    /**
     * Same four dependencies, in the same order, as AutomationsFragment, read from the same
     * providers.
     */
    private AutomationsTemplateChooserBottomSheet injectAutomationsTemplateChooserBottomSheet(AutomationsTemplateChooserBottomSheet instance) {
      AutomationsTemplateChooserBottomSheet_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferences$app_releaseProvider.get());
      AutomationsTemplateChooserBottomSheet_MembersInjector.injectAutomatedMessageRepo(
          instance, automatedMessageRepoProvider.get());
      AutomationsTemplateChooserBottomSheet_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      AutomationsTemplateChooserBottomSheet_MembersInjector.injectAutomatedMessageLogger(
          instance, provideAutomatedMessageLoggerProvider.get());
      return instance;
    }

    /**
     * The widest injection here: besides logger, store and preferences, it receives the inbox,
     * unread counts and bottom navigation action creators, so this dialog can drive those parts of
     * state through the store.
     */
    private AutomationsIntroDialogFragment injectAutomationsIntroDialogFragment(AutomationsIntroDialogFragment instance) {
      AutomationsIntroDialogFragment_MembersInjector.injectAutomatedMessageLogger(
          instance, provideAutomatedMessageLoggerProvider.get());
      AutomationsIntroDialogFragment_MembersInjector.injectStore(
          instance, provideStore$app_releaseProvider.get());
      AutomationsIntroDialogFragment_MembersInjector.injectInboxScreenActionCreator(
          instance, inboxScreenActionCreatorProvider.get());
      AutomationsIntroDialogFragment_MembersInjector.injectUnreadCountsActionCreator(
          instance, unreadCountsActionCreatorProvider.get());
      AutomationsIntroDialogFragment_MembersInjector.injectBottomNavBarActionCreator(
          instance, bottomNavBarActionCreatorProvider.get());
      AutomationsIntroDialogFragment_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferences$app_releaseProvider.get());
      return instance;
    }
  }

  /**
   * Holds one reference per module the component can be configured with; each field starts as null
   * under Java defaults until assigned.
   */
  public static final class Builder {
    /**
     * Module fields follow, one per module type; none is read by the code in SPComponentImpl.
     */
    private ApiModule apiModule;

    private GalleryDataModule galleryDataModule;

    private LeadsDataModule leadsDataModule;

    private LeadDetailsDataModule leadDetailsDataModule;

    private BusinessHighlightsDataModule businessHighlightsDataModule;

    private ANGIPayDataModule aNGIPayDataModule;

    private AutomatedMessageModule automatedMessageModule;

    private AdsMessagingModule adsMessagingModule;

    private FingerprintLoginStoreModule fingerprintLoginStoreModule;

    private DataModule dataModule;

    private ContactALDataModule contactALDataModule;

    private AppReviewStoreModule appReviewStoreModule;

    private RealAnalytics.AnalyticsModule analyticsModule;

    private BmtAdvertiseDataModule bmtAdvertiseDataModule;

    private EnvironmentModule environmentModule;

    private ISpotDataModule iSpotDataModule;
  }
}
