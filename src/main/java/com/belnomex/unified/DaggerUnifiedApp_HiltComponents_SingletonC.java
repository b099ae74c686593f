/*
 * Builds and wires the application's object graph for Dagger with Hilt. A root singleton component
 * owns the long-lived objects. Nested components for retained activity state, activities,
 * fragments, views, view models and services are created on demand, and each keeps references to
 * its parents so it can reach their bindings. Objects come from per-component SwitchingProvider
 * classes that pick a constructor or module method by an integer id, and the root wraps most of
 * them in DoubleCheck so each is built at most once. Nothing is constructed until a provider's
 * get() runs, and bindings that depend on each other in a loop receive an unresolved Provider
 * instead of an instance. Builder.build() must be given an ApplicationContextModule; every other
 * module the builder stores falls back to a default instance.
 */
package com.belnomex.unified;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.belnomex.datastore.AlEnvironment;
import com.belnomex.datastore.Authentication;
import com.belnomex.unified.di.hiltmigration.AdsGraphHolderModule;
import com.belnomex.unified.di.hiltmigration.AdsGraphHolderModule_ProvideAdsGraphHolderFactory;
import com.belnomex.unified.di.hiltmigration.AdsGraphHolderModule_ProvideAppStateFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideABTestManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideActionRuleManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideAppKeyValueStoreFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideAppPropManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideAppPropertyManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideCoroutineProviderFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideCrashlyticsFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideDeepLinkRouterFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideEventLoggerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideLeadDetailsManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideLeadsConversationClientTokenRepositoryFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideLeadsConversationDataSourceFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideLeadsMessagingAuthObserverFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideLeadsMessagingTokenUpdateObserverFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideLoginValuePropManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideManagerFactoryFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideOnBoardingManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvidePaymentMangerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvidePushNotificationManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideResourceProviderFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideRootDetectorFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideSegmentAnalyticsLoggerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideSegmentFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideSessionManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideShortUrlManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideSpInfoManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideStatsManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideTrackingUrlManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsModule_ProvideZipPromptManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsPresenterModule;
import com.belnomex.unified.di.hiltmigration.LeadsPresenterModule_BindRoutingPresenterFactory;
import com.belnomex.unified.di.hiltmigration.LeadsSplitModule;
import com.belnomex.unified.di.hiltmigration.LeadsSplitModule_ProvideSplitManagerFactory;
import com.belnomex.unified.di.hiltmigration.LeadsSplitModule_ProvideSplitOverrideDataStoreFactory;
import com.belnomex.unified.di.hiltmigration.MessagingModule;
import com.belnomex.unified.di.hiltmigration.MessagingModule_Companion_ProvideConversationsDaoFactory;
import com.belnomex.unified.di.hiltmigration.MessagingModule_Companion_ProvideMessagingInjectorFactory;
import com.belnomex.unified.di.hiltmigration.SplitApiKeyModule;
import com.belnomex.unified.di.hiltmigration.SplitApiKeyModule_ProvideSplitApiKeyFactory;
import com.belnomex.unified.di.hiltmigration.UnifiedAppHolderModule;
import com.belnomex.unified.di.hiltmigration.UnifiedModule;
import com.belnomex.unified.di.hiltmigration.UnifiedModule_BindUnifiedConnectionFrameworkFactory;
import com.belnomex.unified.di.hiltmigration.UnifiedModule_ProvideUnifiedOkhttp3FrameworkFactory;
import com.belnomex.unified.di.network.NetworkModule;
import com.belnomex.unified.di.network.NetworkModule_ProvideAlWebserviceFactory;
import com.belnomex.unified.di.network.NetworkModule_ProvideJsonFactory;
import com.belnomex.unified.di.network.NetworkModule_ProvideOkHttpClientFactory;
import com.belnomex.unified.di.network.NetworkModule_ProvideRetrofitFactory;
import com.belnomex.unified.di.ui.addbusiness.AddBusinessModule;
import com.belnomex.unified.di.ui.addbusiness.AddBusinessModule_ProvideAddBusinessRepositoryFactory;
import com.belnomex.unified.di.utility.SecurityModule;
import com.belnomex.unified.di.utility.SecurityModule_ProvideKeyStoreFactory;
import com.belnomex.unified.di.utility.SecurityModule_ProvidesKeyNameFactory;
import com.belnomex.unified.di.utility.SecurityModule_ProvidesKeyStoreNameFactory;
import com.belnomex.unified.di.utility.UtilityModule;
import com.belnomex.unified.di.utility.UtilityModule_ProvideAlEnvironmentDataStoreFactory;
import com.belnomex.unified.di.utility.UtilityModule_ProvideAuthenticationDataStoreFactory;
import com.belnomex.unified.di.utility.UtilityModule_ProvideDispatcherProviderFactory;
import com.belnomex.unified.di.utility.UtilityModule_ProvidePreferencesDataStoreFactory;
import com.belnomex.unified.di.utility.UtilityModule_ProvideSchedulerProviderFactory;
import com.belnomex.unified.di.utility.UtilityModule_ProvideUnifiedEnvironmentFactory;
import com.belnomex.unified.network.AlRepository;
import com.belnomex.unified.network.AlWebservice;
import com.belnomex.unified.network.authenticator.AlAuthenticator;
import com.belnomex.unified.network.inteceptors.AlAuthInterceptor;
import com.belnomex.unified.network.inteceptors.AlInterceptor;
import com.belnomex.unified.ui.MainActivity;
import com.belnomex.unified.ui.MainViewModel;
import com.belnomex.unified.ui.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnomex.unified.ui.addbusiness.repository.AddBusinessRepository;
import com.belnomex.unified.ui.addbusiness.repository.AddBusinessRepositoryImpl;
import com.belnomex.unified.ui.addbusiness.view.addaddress.AddBusinessAddressFragment;
import com.belnomex.unified.ui.addbusiness.view.addaddress.AddBusinessAddressViewModel;
import com.belnomex.unified.ui.addbusiness.view.addaddress.AddBusinessAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnomex.unified.ui.addbusiness.view.addbusinessname.AddBusinessNameFragment;
import com.belnomex.unified.ui.addbusiness.view.addbusinessname.AddBusinessNameViewModel;
import com.belnomex.unified.ui.addbusiness.view.addbusinessname.AddBusinessNameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnomex.unified.ui.addbusiness.view.addcategories.AddBusinessCategoriesFragment;
import com.belnomex.unified.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel;
import com.belnomex.unified.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnomex.unified.ui.login.LoginFragment;
import com.belnomex.unified.ui.login.LoginViewModel;
import com.belnomex.unified.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnomex.unified.ui.login.valueproposition.LoginValuePropositionFragment;
import com.belnomex.unified.ui.login.valueproposition.LoginValuePropositionViewModel;
import com.belnomex.unified.ui.login.valueproposition.LoginValuePropositionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessViewModel;
import com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnomex.unified.ui.switchbusiness.view.SwitchBusinessFragment;
import com.belnomex.unified.utility.BusinessSelectorState;
import com.belnomex.unified.utility.CoroutineProvider;
import com.belnomex.unified.utility.TimeUtility;
import com.belnomex.unified.utility.business.BusinessSwitcher;
import com.belnomex.unified.utility.crypto.AesCipherProvider;
import com.belnomex.unified.utility.crypto.CryptoImpl;
import com.belnomex.unified.utility.datastore.AlDataStoreUtil;
import com.belnomex.unified.utility.unified.AdsGraphHolder;
import com.belnomex.unified.utility.webview.WebViewFragment;
import com.belnomex.unified.utility.webview.WebViewViewModel;
import com.belnomex.unified.utility.webview.WebViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelvatia.mobile.abtesting.AbTestingActionCreator;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.UnifiedAppHolder_MembersInjector;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.ui.ActivityHierarchyServer;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obridex.androidmessaging.data.conversation.ConversationRepository;
import com.obridex.androidmessaging.di.MessagingSingletonModule_Companion_ProvideConversationDaoFactory;
import com.obridex.androidmessaging.manager.MessagingManager;
import com.obridex.androidmessaging.persistence.dao.ConversationDao;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.ActiveConversationCache;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideConversationsRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMessagesRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory;
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule_ProviderConversationsClientManagerFactory;
import com.obridex.androidmessaging.v2.messages.data.MessageThreadManager;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.analytics.AnalyticsLoggable;
import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.appproperty.manager.AppPropManager;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.deeplink.DeepLinkRouter;
import com.norrino.pros.deeplink.Router;
import com.norrino.pros.deeplink.RoutingActivity;
import com.norrino.pros.deeplink.RoutingActivity_MembersInjector;
import com.norrino.pros.deeplink.ShortUrlManager;
import com.norrino.pros.deeplink.mvp.RoutingPresenter;
import com.norrino.pros.deeplink.tracking.TrackingUrlManager;
import com.norrino.pros.leaddetails.LeadDetailsActivity2;
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel;
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norrino.pros.leaddetails.views.emailtemplate.DefaultEmailTemplateChooserViewPresenter;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserActivity;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserActivity_MembersInjector;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager;
import com.norrino.pros.logout.LogOutActivity;
import com.norrino.pros.logout.LogOutActivity_MembersInjector;
import com.norrino.pros.logout.mvp.DefaultLogOutPresenter;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.messaging.template.view.TemplateMessageBottomSheetDialog;
import com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel;
import com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver;
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenUpdateObserver;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.onboarding.OnboardingManager;
import com.norrino.pros.opportunityleads.manager.ZipPromptManager;
import com.norrino.pros.payment.manager.PaymentManager;
import com.norrino.pros.settings.AboutActivity;
import com.norrino.pros.settings.AboutActivity_MembersInjector;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.stats.StatsManager;
import com.norrino.pros.utilities.RootDetector;
import com.norrino.pros.utilities.abtest.ABTestManager;
import com.norrino.pros.utilities.actionrule.ActionRuleManager;
import com.norrino.pros.utilities.di.ContextResourceProvider;
import com.norrino.pros.utilities.di.KeyValueStore;
import com.norrino.sharedcomponents.MessagingInjector;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;
import com.norrino.sharedcomponents.UnifiedEnvironment;
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework;
import com.norrino.sharedcomponents.split.SplitManager;
import com.norrino.sharedcomponents.split.SplitOverrideWrapper;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only the static builder() is reachable from outside. The private constructor means the outer
 * class is never instantiated, so all graph state lives in the nested Impl classes.
 */
public final class DaggerUnifiedApp_HiltComponents_SingletonC {
  private DaggerUnifiedApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder. Nothing stops build() from running more than once, and every
   * call creates a separate SingletonCImpl with its own set of cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances for the root component. Each setter rejects null through
   * Preconditions.checkNotNull and returns this for chaining. Any module left unset is replaced in
   * build(), except ApplicationContextModule, which has no fallback.
   */
  public static final class Builder {
    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFixModule) {
      // The null check still runs here, so passing null throws a NullPointerException even though
      // the argument is then discarded and never stored.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFixModule);
      return this;
    }

    /**
     * These module slots stay null until a setter runs. build() fills every null slot except the
     * context module, so SingletonCImpl never receives a null module.
     */
    private AddBusinessModule addBusinessModule;

    private AdsGraphHolderModule adsGraphHolderModule;

    private ApplicationContextModule applicationContextModule;

    private LeadsModule leadsModule;

    private LeadsSplitModule leadsSplitModule;

    private NetworkModule networkModule;

    private SecurityModule securityModule;

    private SplitApiKeyModule splitApiKeyModule;

    private UnifiedAppHolderModule unifiedAppHolderModule;

    private UnifiedModule unifiedModule;

    private UtilityModule utilityModule;

    private Builder() {
    }

    /**
     * Setters overwrite any earlier value, so the last module passed for a slot is the one the
     * graph uses. A null argument throws NullPointerException at once instead of failing later
     * inside a provider.
     */
    public Builder addBusinessModule(AddBusinessModule addBusinessModule) {
      this.addBusinessModule = Preconditions.checkNotNull(addBusinessModule);
      return this;
    }

    public Builder adsGraphHolderModule(AdsGraphHolderModule adsGraphHolderModule) {
      this.adsGraphHolderModule = Preconditions.checkNotNull(adsGraphHolderModule);
      return this;
    }

    /**
     * This is the one setter a caller must use. Without it build() fails, because no binding that
     * needs the application context could ever be satisfied.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder leadsModule(LeadsModule leadsModule) {
      this.leadsModule = Preconditions.checkNotNull(leadsModule);
      return this;
    }

    public Builder leadsSplitModule(LeadsSplitModule leadsSplitModule) {
      this.leadsSplitModule = Preconditions.checkNotNull(leadsSplitModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder messagingV2SingletonModule(MessagingV2SingletonModule messagingV2SingletonModule) {
      Preconditions.checkNotNull(messagingV2SingletonModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder securityModule(SecurityModule securityModule) {
      this.securityModule = Preconditions.checkNotNull(securityModule);
      return this;
    }

    public Builder splitApiKeyModule(SplitApiKeyModule splitApiKeyModule) {
      this.splitApiKeyModule = Preconditions.checkNotNull(splitApiKeyModule);
      return this;
    }

    public Builder unifiedAppHolderModule(UnifiedAppHolderModule unifiedAppHolderModule) {
      this.unifiedAppHolderModule = Preconditions.checkNotNull(unifiedAppHolderModule);
      return this;
    }

    public Builder unifiedModule(UnifiedModule unifiedModule) {
      this.unifiedModule = Preconditions.checkNotNull(unifiedModule);
      return this;
    }

    public Builder utilityModule(UtilityModule utilityModule) {
      this.utilityModule = Preconditions.checkNotNull(utilityModule);
      return this;
    }

    /**
     * Fills each missing slot with a no-argument module and passes all eleven modules to
     * SingletonCImpl. That constructor assigns every provider field but builds no objects yet. The
     * graph stays lazy until the first get() on some provider.
     */
    public UnifiedApp_HiltComponents.SingletonC build() {
      if (addBusinessModule == null) {
        this.addBusinessModule = new AddBusinessModule();
      }
      if (adsGraphHolderModule == null) {
        this.adsGraphHolderModule = new AdsGraphHolderModule();
      }
      // Throws IllegalStateException when applicationContextModule was never set. The context
      // cannot be defaulted, and many root bindings call
      // ApplicationContextModule_ProvideContextFactory.provideContext: the data stores,
      // BusinessSelectorState, the split manager, the messaging database and the resource
      // provider.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (leadsModule == null) {
        this.leadsModule = new LeadsModule();
      }
      if (leadsSplitModule == null) {
        this.leadsSplitModule = new LeadsSplitModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (splitApiKeyModule == null) {
        this.splitApiKeyModule = new SplitApiKeyModule();
      }
      if (unifiedAppHolderModule == null) {
        this.unifiedAppHolderModule = new UnifiedAppHolderModule();
      }
      if (unifiedModule == null) {
        this.unifiedModule = new UnifiedModule();
      }
      if (utilityModule == null) {
        this.utilityModule = new UtilityModule();
      }
      // The argument order must match the SingletonCImpl constructor's parameter list. Swapping
      // two modules of different types would not compile, so only the order of the list itself
      // needs care.
      return new SingletonCImpl(addBusinessModule, adsGraphHolderModule, applicationContextModule, leadsModule, leadsSplitModule, networkModule, securityModule, splitApiKeyModule, unifiedAppHolderModule, unifiedModule, utilityModule);
    }
  }

  /**
   * Builds a view component attached under a fragment. Only
   * FragmentCImpl.viewWithFragmentComponentBuilder() creates it, passing the whole parent chain,
   * and the caller must supply the View before build().
   */
  private static final class ViewWithFragmentCBuilder implements UnifiedApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Set through view(); if it is still null, build() throws IllegalStateException instead of
     * producing a component without a view.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UnifiedApp_HiltComponents.ViewWithFragmentC build() {
      // The view arrives through a setter after construction, so the presence check can only
      // happen here at build time.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Like the fragment-scoped view builder, but parented directly by an activity through
   * ActivityCImpl.viewComponentBuilder(). It carries no fragment link, so views built here cannot
   * reach fragment-level bindings.
   */
  private static final class ViewCBuilder implements UnifiedApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UnifiedApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the per-ViewModel component. Both the SavedStateHandle and the ViewModelLifecycle must
   * be set before build(). ActivityCImpl hands out a new builder on every
   * getHiltInternalFactoryFactory() or getViewModelComponentBuilder() call, so builders are never
   * shared between view models.
   */
  private static final class ViewModelCBuilder implements UnifiedApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public UnifiedApp_HiltComponents.ViewModelC build() {
      // Either check throws IllegalStateException when its setter was skipped. The handle is
      // required because MainViewModel and TemplateMessageViewModel receive it as a constructor
      // argument.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(). It links each new activity
   * component to the retained component that sits above it, and through that to the root.
   */
  private static final class ActivityCBuilder implements UnifiedApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public UnifiedApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Every activity component gets its own new LeadsPresenterModule. The RoutingPresenter
      // binding built from that module is therefore resolved against a module instance that no
      // other activity shares.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new LeadsPresenterModule(), activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(). Every fragment component therefore shares
   * its activity's SingletonCImpl, ActivityRetainedCImpl and ActivityCImpl instances.
   */
  private static final class FragmentCBuilder implements UnifiedApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public UnifiedApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Services sit directly below the root. The builder holds only the singleton component, so
   * anything built for a service cannot reach retained, activity or fragment state.
   */
  private static final class ServiceCBuilder implements UnifiedApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public UnifiedApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Keeps the full parent chain but declares no providers or injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends UnifiedApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Activity-level view component. Like the fragment variant, it keeps only parent references and
   * adds no bindings.
   */
  private static final class ViewCImpl extends UnifiedApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-ViewModel component. It stores the SavedStateHandle for the view models that need one and
   * exposes a map from class name to provider, which the Hilt ViewModel factory uses to build a
   * requested type. These providers are unscoped, so each get() makes a new view model; keeping
   * one alive is up to the ViewModelStore that asked for it.
   */
  private static final class ViewModelCImpl extends UnifiedApp_HiltComponents.ViewModelC {
    /**
     * Captured from the builder so the SwitchingProvider can pass this exact handle to
     * MainViewModel (id 6) and TemplateMessageViewModel (id 8).
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each field holds a SwitchingProvider whose id is set in initialize(). Those ids must match
     * the cases in SwitchingProvider.get(); a mismatch would return an object of the wrong type,
     * and the unchecked cast would only fail where the caller uses it.
     */
    private Provider<AddBusinessAddressViewModel> addBusinessAddressViewModelProvider;

    private Provider<AddBusinessCategoriesViewModel> addBusinessCategoriesViewModelProvider;

    private Provider<AddBusinessNameViewModel> addBusinessNameViewModelProvider;

    private Provider<LeadDetailsViewModel> leadDetailsViewModelProvider;

    private Provider<LoginValuePropositionViewModel> loginValuePropositionViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<SwitchBusinessViewModel> switchBusinessViewModelProvider;

    private Provider<TemplateMessageViewModel> templateMessageViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize runs inside the constructor, so every provider field is assigned before the
      // component can be handed to Hilt.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // These are not wrapped in DoubleCheck the way most root bindings are, so every get() call
      // constructs a fresh view model instance.
      this.addBusinessAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addBusinessCategoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addBusinessNameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.leadDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.loginValuePropositionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.switchBusinessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.templateMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.webViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, looked up by the requested view model class, and
      // must match ActivityCImpl.getViewModelKeys(). The raw Provider casts widen each typed
      // provider to Provider<ViewModel>, which generics would otherwise reject. Guava's build()
      // throws IllegalArgumentException if two entries share a key.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(10).put("com.belnomex.unified.ui.addbusiness.view.addaddress.AddBusinessAddressViewModel", ((Provider) addBusinessAddressViewModelProvider)).put("com.belnomex.unified.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel", ((Provider) addBusinessCategoriesViewModelProvider)).put("com.belnomex.unified.ui.addbusiness.view.addbusinessname.AddBusinessNameViewModel", ((Provider) addBusinessNameViewModelProvider)).put("com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel", ((Provider) leadDetailsViewModelProvider)).put("com.belnomex.unified.ui.login.valueproposition.LoginValuePropositionViewModel", ((Provider) loginValuePropositionViewModelProvider)).put("com.belnomex.unified.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.belnomex.unified.ui.MainViewModel", ((Provider) mainViewModelProvider)).put("com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessViewModel", ((Provider) switchBusinessViewModelProvider)).put("com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel", ((Provider) templateMessageViewModelProvider)).put("com.belnomex.unified.utility.webview.WebViewViewModel", ((Provider) webViewViewModelProvider)).build();
    }

    /**
     * One class stands in for ten providers: the id chosen at construction decides which view
     * model get() builds. Dependencies are pulled from the root when get() runs, so singletons a
     * view model needs are created lazily by the first view model that asks for them.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.belnomex.unified.ui.addbusiness.view.addaddress.AddBusinessAddressViewModel 
          return (T) new AddBusinessAddressViewModel();

          case 1: // com.belnomex.unified.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel 
          return (T) new AddBusinessCategoriesViewModel();

          case 2: // com.belnomex.unified.ui.addbusiness.view.addbusinessname.AddBusinessNameViewModel 
          // Goes through provideAddBusinessRepositoryProvider (root id 66), which in turn asks for
          // AddBusinessRepositoryImpl (id 67). Both are DoubleCheck-cached, so all
          // AddBusinessNameViewModel instances share one repository.
          return (T) new AddBusinessNameViewModel(singletonCImpl.provideAddBusinessRepositoryProvider.get());

          case 3: // com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel 
          // Both arguments are cached root singletons. Two LeadDetailsViewModel instances
          // therefore share the same analytics logger and the same SpInfoManager.
          return (T) new LeadDetailsViewModel(singletonCImpl.provideSegmentProvider.get(), singletonCImpl.provideSpInfoManagerProvider.get());

          case 4: // com.belnomex.unified.ui.login.valueproposition.LoginValuePropositionViewModel 
          return (T) new LoginValuePropositionViewModel();

          case 5: // com.belnomex.unified.ui.login.LoginViewModel 
          // LoginViewModel takes nine root bindings. Its coroutine argument is the root's cached
          // CoroutineProvider (id 24), not the LeadsModule coroutine binding that the email
          // template presenter receives.
          return (T) new LoginViewModel(singletonCImpl.provideSpInfoManagerProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.providePaymentMangerProvider.get(), singletonCImpl.provideResourceProvider.get(), singletonCImpl.provideSegmentProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.coroutineProvider.get(), singletonCImpl.provideActionRuleManagerProvider.get());

          case 6: // com.belnomex.unified.ui.MainViewModel 
          // Example: MainViewModel calls get() on eight root providers and passes this component's
          // SavedStateHandle last. Those providers are DoubleCheck-wrapped, so a second
          // MainViewModel gets the same managers, and its AppState store is id 69, not the store
          // injected into the application.
          return (T) new MainViewModel(singletonCImpl.provideSpInfoManagerProvider.get(), singletonCImpl.provideAppPropManagerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideStatsManagerProvider.get(), singletonCImpl.provideRootDetectorProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.provideAppStateProvider.get(), singletonCImpl.alRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessViewModel 
          // businessSwitcherProvider is the only unscoped root provider used here. Each
          // SwitchBusinessViewModel gets its own BusinessSwitcher, while the other five arguments
          // are shared singletons.
          return (T) new SwitchBusinessViewModel(singletonCImpl.alRepositoryProvider.get(), singletonCImpl.coroutineProvider.get(), singletonCImpl.businessSelectorStateProvider.get(), singletonCImpl.businessSwitcherProvider.get(), singletonCImpl.provideSegmentProvider.get(), singletonCImpl.provideSpInfoManagerProvider.get());

          case 8: // com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel 
          // Takes the SavedStateHandle first. It is the only view model here that also receives
          // the DispatcherProvider (root id 35).
          return (T) new TemplateMessageViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideSpInfoManagerProvider.get(), singletonCImpl.provideSegmentProvider.get(), singletonCImpl.provideResourceProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 9: // com.belnomex.unified.utility.webview.WebViewViewModel 
          return (T) new WebViewViewModel();

          // No provider is created with an id outside 0 to 9, so reaching this branch means
          // initialize() and this switch have drifted apart. The AssertionError carries the bad
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It does member injection for the activities that have inject methods,
   * creates fragment and view child components, and supplies the Hilt ViewModel factory. Presenter
   * factories are cached per activity with SingleCheck, while RoutingPresenter and SplitRepository
   * are rebuilt on each call.
   */
  private static final class ActivityCImpl extends UnifiedApp_HiltComponents.ActivityC {
    /**
     * Created in ActivityCBuilder.build() and read only by routingPresenter() to bind the
     * RoutingPresenter.
     */
    private final LeadsPresenterModule leadsPresenterModule;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Holds a factory whose create(SpLead) combines a lead supplied at runtime with managers taken
     * from the root component.
     */
    private Provider<DefaultEmailTemplateChooserViewPresenter.Factory> factoryProvider;

    /**
     * Same pattern for DefaultLogOutPresenter, whose two boolean flags come from whoever calls
     * create().
     */
    private Provider<DefaultLogOutPresenter.Factory> factoryProvider2;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, LeadsPresenterModule leadsPresenterModuleParam,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.leadsPresenterModule = leadsPresenterModuleParam;
      initialize(leadsPresenterModuleParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LeadsPresenterModule leadsPresenterModuleParam,
        final Activity activityParam) {
      // SingleCheck keeps the first factory it produces without locking. That is sufficient here
      // because each factory only captures component references, so two factories made by racing
      // threads would behave the same.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<DefaultEmailTemplateChooserViewPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider<DefaultLogOutPresenter.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Passes the key set and a brand-new ViewModelCBuilder. Hilt uses the keys to decide whether
      // a requested ViewModel class is one this graph builds, and uses the builder to create a
      // ViewModelCImpl for it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Contents must line up with the keys of ViewModelCImpl.getHiltViewModelMap(); a key missing
      // from either side leaves that view model unbuildable through Hilt. ImmutableSet.of ignores
      // duplicates instead of failing.
      return ImmutableSet.<String>of(AddBusinessAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddBusinessCategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddBusinessNameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginValuePropositionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SwitchBusinessViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TemplateMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder on each call. It is parented by the retained component, not by this
     * activity, so a view model can never depend on activity-scoped objects.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call makes a new builder. The fragment component it produces keeps a link back to this
     * activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each public inject method delegates to a private helper that applies the member injectors;
     * the returned instance is ignored here.
     */
    @Override
    public void injectRoutingActivity(RoutingActivity routingActivity) {
      injectRoutingActivity2(routingActivity);
    }

    @Override
    public void injectEmailTemplateChooserActivity(
        EmailTemplateChooserActivity emailTemplateChooserActivity) {
      injectEmailTemplateChooserActivity2(emailTemplateChooserActivity);
    }

    @Override
    public void injectLogOutActivity(LogOutActivity logOutActivity) {
      injectLogOutActivity2(logOutActivity);
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    /**
     * Builds a new RoutingPresenter on each call from a scheduler provider, a deep-link router and
     * sixteen cached root singletons. The scheduler provider and the router are requested again
     * every time, because they come from direct factory calls rather than cached providers.
     */
    private RoutingPresenter routingPresenter() {
      return LeadsPresenterModule_BindRoutingPresenterFactory.bindRoutingPresenter(leadsPresenterModule, UtilityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(singletonCImpl.utilityModule), singletonCImpl.routerOfDeepLinkTarget(), singletonCImpl.provideShortUrlManagerProvider.get(), singletonCImpl.provideTrackingUrlManagerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideSpInfoManagerProvider.get(), singletonCImpl.provideStatsManagerProvider.get(), singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.provideOnBoardingManagerProvider.get(), singletonCImpl.provideLoginValuePropManagerProvider.get(), singletonCImpl.provideRootDetectorProvider.get(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.provideAppKeyValueStoreProvider.get(), singletonCImpl.providePaymentMangerProvider.get(), singletonCImpl.provideAppPropManagerProvider.get(), singletonCImpl.bindUnifiedConnectionFrameworkProvider.get(), singletonCImpl.provideSegmentProvider.get(), singletonCImpl.provideSplitManagerProvider.get());
    }

    /**
     * Makes a new SplitRepository per call, pairing a fresh SplitOverrideWrapper with the shared
     * SplitManager (root id 18).
     */
    private SplitRepository splitRepository() {
      return new SplitRepository(splitOverrideWrapper(), singletonCImpl.provideSplitManagerProvider.get());
    }

    /**
     * The override wrapper reads the split-override store (root id 63). That is a separate
     * DataStore<Preferences> binding from the general preferences store (id 28) and the messaging
     * preferences store (id 43).
     */
    private SplitOverrideWrapper splitOverrideWrapper() {
      return new SplitOverrideWrapper(singletonCImpl.provideSplitOverrideDataStoreProvider.get());
    }

    /**
     * Called once per injection, so each RoutingActivity instance receives its own presenter from
     * routingPresenter().
     */
    private RoutingActivity injectRoutingActivity2(RoutingActivity instance) {
      RoutingActivity_MembersInjector.injectPresenter(instance, routingPresenter());
      return instance;
    }

    /**
     * Injects the cached factory, not a presenter. A presenter is only built when create(SpLead)
     * is called with a lead.
     */
    private EmailTemplateChooserActivity injectEmailTemplateChooserActivity2(
        EmailTemplateChooserActivity instance) {
      EmailTemplateChooserActivity_MembersInjector.injectPresenterFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Same as the email template case: the logout presenter is built only when create() is called
     * with its two flags.
     */
    private LogOutActivity injectLogOutActivity2(LogOutActivity instance) {
      LogOutActivity_MembersInjector.injectPresenterFactory(instance, factoryProvider2.get());
      return instance;
    }

    /**
     * Injects two loggers: the EventLogger (root id 59) and the AnalyticsLoggable from
     * provideSegmentAnalyticsLoggerProvider (id 65). The latter is a separate cached binding from
     * the SegmentAnalyticsLogger (id 29) that the view models use.
     */
    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      AboutActivity_MembersInjector.injectEventLogger(instance, singletonCImpl.provideEventLoggerProvider.get());
      AboutActivity_MembersInjector.injectSegmentAnalyticsLogger(instance, singletonCImpl.provideSegmentAnalyticsLoggerProvider.get());
      return instance;
    }

    /**
     * No members are injected for LeadDetailsActivity2 or MainActivity. The empty override only
     * satisfies the abstract component method.
     */
    @Override
    public void injectLeadDetailsActivity2(LeadDetailsActivity2 leadDetailsActivity2) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Handles two ids: 0 builds the email template presenter factory and 1 builds the logout
     * presenter factory. Each factory is an anonymous class that reads its dependencies when
     * create() runs, so managers are looked up when a presenter is made, not when the factory is.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.norrino.pros.leaddetails.views.emailtemplate.DefaultEmailTemplateChooserViewPresenter.Factory 
          return (T) new DefaultEmailTemplateChooserViewPresenter.Factory() {
            @Override
            public DefaultEmailTemplateChooserViewPresenter create(SpLead lead) {
              // Mixes scoped and unscoped inputs. The lead, the scheduler provider,
              // activityCImpl.splitRepository() and the LeadsModule coroutine provider are
              // obtained again for each presenter. The lead details manager, analytics logger,
              // SpInfoManager and dispatcher provider come from cached root providers.
              return new DefaultEmailTemplateChooserViewPresenter(lead, singletonCImpl.provideLeadDetailsManagerProvider.get(), UtilityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(singletonCImpl.utilityModule), singletonCImpl.provideSegmentProvider.get(), singletonCImpl.provideSpInfoManagerProvider.get(), activityCImpl.splitRepository(), LeadsModule_ProvideCoroutineProviderFactory.provideCoroutineProvider(singletonCImpl.leadsModule), singletonCImpl.provideDispatcherProvider.get());
            }
          };

          case 1: // com.norrino.pros.logout.mvp.DefaultLogOutPresenter.Factory 
          return (T) new DefaultLogOutPresenter.Factory() {
            @Override
            public DefaultLogOutPresenter create(boolean isUnauthorized, boolean onInvalidSp) {
              // Each create() call returns a new presenter that holds the caller's two flags plus
              // nine cached root managers, including the same SplitManager that routingPresenter()
              // uses.
              return new DefaultLogOutPresenter(UtilityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(singletonCImpl.utilityModule), isUnauthorized, onInvalidSp, singletonCImpl.provideSpInfoManagerProvider.get(), singletonCImpl.providePushNotificationManagerProvider.get(), singletonCImpl.provideLeadDetailsManagerProvider.get(), singletonCImpl.provideManagerFactoryProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideZipPromptManagerProvider.get(), singletonCImpl.provideLoginValuePropManagerProvider.get(), singletonCImpl.providePaymentMangerProvider.get(), singletonCImpl.provideSplitManagerProvider.get());
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-fragment component. It adds no bindings, lends its activity's ViewModel factory and
   * creates view components tied to the fragment. Every inject method here has an empty body, so
   * fragments receive nothing through member injection.
   */
  private static final class FragmentCImpl extends UnifiedApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating keeps a fragment and its activity on the same key set. The ViewModelCBuilder
      // created this way is parented by the retained component, so a fragment's view models see
      // the same singletons as the activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, carrying this fragment component so the resulting view component
      // can reach fragment, activity, retained and root levels.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
    }

    @Override
    public void injectAddBusinessAddressFragment(
        AddBusinessAddressFragment addBusinessAddressFragment) {
    }

    @Override
    public void injectAddBusinessCategoriesFragment(
        AddBusinessCategoriesFragment addBusinessCategoriesFragment) {
    }

    @Override
    public void injectAddBusinessNameFragment(AddBusinessNameFragment addBusinessNameFragment) {
    }

    @Override
    public void injectSwitchBusinessFragment(SwitchBusinessFragment switchBusinessFragment) {
    }

    @Override
    public void injectTemplateMessageBottomSheetDialog(
        TemplateMessageBottomSheetDialog templateMessageBottomSheetDialog) {
    }

    @Override
    public void injectLoginValuePropositionFragment(
        LoginValuePropositionFragment loginValuePropositionFragment) {
    }
  }

  /**
   * Service component that keeps only the root reference and declares no bindings or injection
   * methods of its own.
   */
  private static final class ServiceCImpl extends UnifiedApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Needs nothing beyond the root. Each build() returns a new retained component that shares all
   * of the root's cached singletons.
   */
  private static final class ActivityRetainedCBuilder implements UnifiedApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public UnifiedApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Component that lives as long as the retained activity state. It owns one
   * ActivityRetainedLifecycle and creates activity components. ViewModelCBuilder instances receive
   * this component rather than an activity component.
   */
  private static final class ActivityRetainedCImpl extends UnifiedApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes getActivityRetainedLifecycle() return the same object for the life of
      // this component, so listeners added to it are not lost on a later lookup.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists. The lifecycle comes from a static Hilt factory that needs no module
        // instance.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component. It holds the application-wide modules and one provider field per binding. It
   * also performs member injection on UnifiedApp and exposes the messaging objects returned by its
   * getters.
   */
  private static final class SingletonCImpl extends UnifiedApp_HiltComponents.SingletonC {
    private final UnifiedAppHolderModule unifiedAppHolderModule;

    private final UnifiedModule unifiedModule;

    private final UtilityModule utilityModule;

    private final NetworkModule networkModule;

    private final SplitApiKeyModule splitApiKeyModule;

    private final LeadsSplitModule leadsSplitModule;

    private final LeadsModule leadsModule;

    private final AdsGraphHolderModule adsGraphHolderModule;

    private final ApplicationContextModule applicationContextModule;

    private final SecurityModule securityModule;

    private final AddBusinessModule addBusinessModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provide*Provider field wraps a SwitchingProvider whose id is set in initialize(). The
     * id, not the field name, decides what get() builds.
     */
    private Provider<ActivityHierarchyServer> provideActivityHierarchyServerProvider;

    private Provider<AbTestingActionCreator<AppState>> provideAbTestingActionCreatorProvider;

    /**
     * Two Store<AppState, Object> bindings exist. provideStoreProvider (id 2) comes from
     * UnifiedAppHolderModule and is injected into UnifiedApp. provideAppStateProvider (id 69) is
     * derived from the AdsGraphHolder and given to MainViewModel. Each is cached separately.
     */
    private Provider<Store<AppState, Object>> provideStoreProvider;

    private Provider<BusinessSelectorState> businessSelectorStateProvider;

    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider<ZipPromptManager> provideZipPromptManagerProvider;

    private Provider<SpInfoManager> provideSpInfoManagerProvider;

    private Provider<LeadDetailsManager> provideLeadDetailsManagerProvider;

    /**
     * The only String binding in this component; only the SplitManager case (id 18) reads it.
     */
    private Provider<String> provideSplitApiKeyProvider;

    private Provider<SplitManager> provideSplitManagerProvider;

    /**
     * Unscoped: every get() builds a new BusinessSwitcher from six cached root dependencies.
     */
    private Provider<BusinessSwitcher> businessSwitcherProvider;

    private Provider<UnifiedConnectionFramework> bindUnifiedConnectionFrameworkProvider;

    private Provider<ActionRuleManager> provideActionRuleManagerProvider;

    /**
     * The auth interceptor and the authenticator both receive alRepositoryProvider unresolved.
     * AlRepository needs the Retrofit stack, and that stack's OkHttpClient needs these two
     * objects.
     */
    private Provider<AlAuthInterceptor> alAuthInterceptorProvider;

    private Provider<CoroutineProvider> coroutineProvider;

    private Provider<DataStore<AlEnvironment>> provideAlEnvironmentDataStoreProvider;

    private Provider<UnifiedEnvironment> provideUnifiedEnvironmentProvider;

    private Provider<AlInterceptor> alInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Json> provideJsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AlWebservice> provideAlWebserviceProvider;

    private Provider<DataStore<Authentication>> provideAuthenticationDataStoreProvider;

    /**
     * Three separate DataStore<Preferences> bindings exist: ids 28, 43 and 63. Each field is its
     * own cached store, so code must pick the matching field; the type alone does not identify a
     * store.
     */
    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    private Provider<AlDataStoreUtil> alDataStoreUtilProvider;

    private Provider<AlRepository> alRepositoryProvider;

    private Provider<SegmentAnalyticsLogger> provideSegmentProvider;

    private Provider<AlAuthenticator> alAuthenticatorProvider;

    private Provider<UnifiedOkhttp3Framework> provideUnifiedOkhttp3FrameworkProvider;

    private Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;

    private Provider<ConversationTokenRepository> provideConversationTokenRepositoryProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<ConversationsClientManager> providerConversationsClientManagerProvider;

    private Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;

    private Provider<AngiMessagingDatabase> provideAngiMessagingDatabaseProvider;

    private Provider<MessagesRepository> provideMessagesRepositoryProvider;

    private Provider<ConversationsRepository> provideConversationsRepositoryProvider;

    private Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;

    private Provider<ConversationsDao> provideConversationsDaoProvider;

    private Provider<ParticipantsRepository> provideParticipantsRepositoryProvider;

    /**
     * The factory is cached with SingleCheck, but each create(conversationSid) call still returns
     * a new MessageThreadManager.
     */
    private Provider<MessageThreadManager.Factory> factoryProvider;

    private Provider<DataStore<Preferences>> provideMessagingPrefsDataStoreProvider;

    private Provider<MessagingInjector> provideMessagingInjectorProvider;

    private Provider<ManagerFactory> provideManagerFactoryProvider;

    private Provider<ABTestManager> provideABTestManagerProvider;

    private Provider<AppPropertyManager> provideAppPropertyManagerProvider;

    private Provider<ClientConversationDataSource> provideLeadsConversationDataSourceProvider;

    private Provider<ConversationsClientTokenRepository> provideLeadsConversationClientTokenRepositoryProvider;

    private Provider<MessagingAuthObserver> provideLeadsMessagingAuthObserverProvider;

    private Provider<ConversationsClientTokenUpdateObserver> provideLeadsMessagingTokenUpdateObserverProvider;

    private Provider<AdsGraphHolder> provideAdsGraphHolderProvider;

    /**
     * Unscoped and read only by getConversationRepository(). That method passes the provider
     * itself, so the ConversationRepository decides when to call get().
     */
    private Provider<MessagingManager> provideMessagingManagerProvider;

    private Provider<ShortUrlManager> provideShortUrlManagerProvider;

    private Provider<TrackingUrlManager> provideTrackingUrlManagerProvider;

    private Provider<StatsManager> provideStatsManagerProvider;

    private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    private Provider<OnboardingManager> provideOnBoardingManagerProvider;

    private Provider<LoginValuePropositionManager> provideLoginValuePropManagerProvider;

    private Provider<RootDetector> provideRootDetectorProvider;

    private Provider<EventLogger> provideEventLoggerProvider;

    private Provider<KeyValueStore> provideAppKeyValueStoreProvider;

    private Provider<PaymentManager> providePaymentMangerProvider;

    private Provider<AppPropManager> provideAppPropManagerProvider;

    private Provider<DataStore<Preferences>> provideSplitOverrideDataStoreProvider;

    private Provider<PushNotificationManager> providePushNotificationManagerProvider;

    private Provider<AnalyticsLoggable> provideSegmentAnalyticsLoggerProvider;

    private Provider<AddBusinessRepositoryImpl> addBusinessRepositoryImplProvider;

    private Provider<AddBusinessRepository> provideAddBusinessRepositoryProvider;

    private Provider<ContextResourceProvider> provideResourceProvider;

    /**
     * The second Store<AppState, Object>, distinct from provideStoreProvider; see the note on that
     * field.
     */
    private Provider<Store<AppState, Object>> provideAppStateProvider;

    /**
     * Every argument is non-null here: Builder.build() supplies defaults for the ten optional
     * modules and checks the context module before calling this constructor.
     */
    private SingletonCImpl(AddBusinessModule addBusinessModuleParam,
        AdsGraphHolderModule adsGraphHolderModuleParam,
        ApplicationContextModule applicationContextModuleParam, LeadsModule leadsModuleParam,
        LeadsSplitModule leadsSplitModuleParam, NetworkModule networkModuleParam,
        SecurityModule securityModuleParam, SplitApiKeyModule splitApiKeyModuleParam,
        UnifiedAppHolderModule unifiedAppHolderModuleParam, UnifiedModule unifiedModuleParam,
        UtilityModule utilityModuleParam) {
      this.unifiedAppHolderModule = unifiedAppHolderModuleParam;
      this.leadsModule = leadsModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.unifiedModule = unifiedModuleParam;
      this.networkModule = networkModuleParam;
      this.leadsSplitModule = leadsSplitModuleParam;
      this.splitApiKeyModule = splitApiKeyModuleParam;
      this.utilityModule = utilityModuleParam;
      this.securityModule = securityModuleParam;
      this.adsGraphHolderModule = adsGraphHolderModuleParam;
      this.addBusinessModule = addBusinessModuleParam;

      // Modules are stored first because the switching providers read them through singletonCImpl
      // when get() runs.
      initialize(addBusinessModuleParam, adsGraphHolderModuleParam, applicationContextModuleParam, leadsModuleParam, leadsSplitModuleParam, networkModuleParam, securityModuleParam, splitApiKeyModuleParam, unifiedAppHolderModuleParam, unifiedModuleParam, utilityModuleParam);

    }

    /**
     * Builds a new cipher provider on each call from three SecurityModule values: the key name,
     * the key store and the key store name. Nothing caches the result.
     */
    @SuppressWarnings("unchecked")
    private AesCipherProvider aesCipherProvider() {
      return new AesCipherProvider(SecurityModule_ProvidesKeyNameFactory.providesKeyName(securityModule), SecurityModule_ProvideKeyStoreFactory.provideKeyStore(securityModule), SecurityModule_ProvidesKeyStoreNameFactory.providesKeyStoreName(securityModule));
    }

    /**
     * Wraps a new AesCipherProvider each time. The AlEnvironment store (id 23) and the
     * Authentication store (id 27) each call this, so they hold separate CryptoImpl objects built
     * from the same SecurityModule inputs.
     */
    @SuppressWarnings("unchecked")
    private CryptoImpl cryptoImpl() {
      return new CryptoImpl(aesCipherProvider());
    }

    /**
     * Creates a new cache per call over the shared messaging preferences store (id 43). It is
     * called only while building the MessagingInjector (id 30), which is cached, so in practice
     * one cache exists.
     */
    @SuppressWarnings("unchecked")
    private ActiveConversationCache activeConversationCache() {
      return new ActiveConversationCache(provideMessagingPrefsDataStoreProvider.get());
    }

    /**
     * Rebuilt on each routingPresenter() call from the cached SpInfoManager and connection
     * framework.
     */
    @SuppressWarnings("unchecked")
    private Router<DeepLinkRouter.DeepLinkTarget> routerOfDeepLinkTarget() {
      return LeadsModule_ProvideDeepLinkRouterFactory.provideDeepLinkRouter(leadsModule, provideSpInfoManagerProvider.get(), bindUnifiedConnectionFrameworkProvider.get());
    }

    /**
     * Each call obtains a ConversationDao from the application context through the messaging
     * singleton module, and getConversationRepository() calls it every time.
     */
    @SuppressWarnings("unchecked")
    private ConversationDao conversationDao() {
      return MessagingSingletonModule_Companion_ProvideConversationDaoFactory.provideConversationDao(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The order of these assignments is not the build order. Example: the split manager (id 18)
     * needs the API key (id 19), and here the key's field happens to come first, but either order
     * works. Both fields are set before the constructor returns, and no get() can run before that.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddBusinessModule addBusinessModuleParam,
        final AdsGraphHolderModule adsGraphHolderModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final LeadsModule leadsModuleParam, final LeadsSplitModule leadsSplitModuleParam,
        final NetworkModule networkModuleParam, final SecurityModule securityModuleParam,
        final SplitApiKeyModule splitApiKeyModuleParam,
        final UnifiedAppHolderModule unifiedAppHolderModuleParam,
        final UnifiedModule unifiedModuleParam, final UtilityModule utilityModuleParam) {
      // DoubleCheck caches the first result under a lock. Each wrapped binding therefore has one
      // instance per SingletonCImpl, even when several threads ask for it at once.
      this.provideActivityHierarchyServerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityHierarchyServer>(singletonCImpl, 0));
      this.provideAbTestingActionCreatorProvider = DoubleCheck.provider(new SwitchingProvider<AbTestingActionCreator<AppState>>(singletonCImpl, 1));
      this.provideStoreProvider = DoubleCheck.provider(new SwitchingProvider<Store<AppState, Object>>(singletonCImpl, 2));
      this.businessSelectorStateProvider = DoubleCheck.provider(new SwitchingProvider<BusinessSelectorState>(singletonCImpl, 12));
      this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 13));
      this.provideZipPromptManagerProvider = DoubleCheck.provider(new SwitchingProvider<ZipPromptManager>(singletonCImpl, 15));
      this.provideSpInfoManagerProvider = DoubleCheck.provider(new SwitchingProvider<SpInfoManager>(singletonCImpl, 16));
      this.provideLeadDetailsManagerProvider = DoubleCheck.provider(new SwitchingProvider<LeadDetailsManager>(singletonCImpl, 17));
      this.provideSplitApiKeyProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 19));
      this.provideSplitManagerProvider = DoubleCheck.provider(new SwitchingProvider<SplitManager>(singletonCImpl, 18));
      // Left unwrapped on purpose: the connection framework (id 11) receives this provider, so it
      // can get a BusinessSwitcher only when it needs one rather than at its own construction.
      this.businessSwitcherProvider = new SwitchingProvider<>(singletonCImpl, 14);
      // The connection framework is requested by the authenticator, the auth interceptor, the
      // manager factory and the deep-link router. It takes SessionManager, AlRepository and
      // BusinessSwitcher only as providers, because each of those leads back to this framework,
      // either directly or through the ManagerFactory and its OkHttp framework.
      this.bindUnifiedConnectionFrameworkProvider = DoubleCheck.provider(new SwitchingProvider<UnifiedConnectionFramework>(singletonCImpl, 11));
      this.provideActionRuleManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActionRuleManager>(singletonCImpl, 20));
      this.alAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AlAuthInterceptor>(singletonCImpl, 10));
      this.coroutineProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineProvider>(singletonCImpl, 24));
      this.provideAlEnvironmentDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<AlEnvironment>>(singletonCImpl, 23));
      this.provideUnifiedEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<UnifiedEnvironment>(singletonCImpl, 22));
      this.alInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AlInterceptor>(singletonCImpl, 21));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 25));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      this.provideAlWebserviceProvider = DoubleCheck.provider(new SwitchingProvider<AlWebservice>(singletonCImpl, 7));
      this.provideAuthenticationDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Authentication>>(singletonCImpl, 27));
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 28));
      this.alDataStoreUtilProvider = DoubleCheck.provider(new SwitchingProvider<AlDataStoreUtil>(singletonCImpl, 26));
      this.alRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AlRepository>(singletonCImpl, 6));
      this.provideSegmentProvider = DoubleCheck.provider(new SwitchingProvider<SegmentAnalyticsLogger>(singletonCImpl, 29));
      this.alAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<AlAuthenticator>(singletonCImpl, 5));
      this.provideUnifiedOkhttp3FrameworkProvider = DoubleCheck.provider(new SwitchingProvider<UnifiedOkhttp3Framework>(singletonCImpl, 4));
      this.provideClientConversationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ClientConversationRepository>(singletonCImpl, 34));
      this.provideConversationTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConversationTokenRepository>(singletonCImpl, 33));
      this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 35));
      this.providerConversationsClientManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsClientManager>(singletonCImpl, 32));
      this.provideMessagingAuthenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagingAuthenticationRepository>(singletonCImpl, 36));
      this.provideAngiMessagingDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AngiMessagingDatabase>(singletonCImpl, 38));
      this.provideMessagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagesRepository>(singletonCImpl, 39));
      this.provideConversationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsRepository>(singletonCImpl, 37));
      this.provideMessagingLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<MessagingLoginManager>(singletonCImpl, 31));
      this.provideConversationsDaoProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsDao>(singletonCImpl, 40));
      this.provideParticipantsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ParticipantsRepository>(singletonCImpl, 41));
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<MessageThreadManager.Factory>(singletonCImpl, 42));
      this.provideMessagingPrefsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 43));
      this.provideMessagingInjectorProvider = DoubleCheck.provider(new SwitchingProvider<MessagingInjector>(singletonCImpl, 30));
      this.provideManagerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ManagerFactory>(singletonCImpl, 3));
      this.provideABTestManagerProvider = DoubleCheck.provider(new SwitchingProvider<ABTestManager>(singletonCImpl, 45));
      this.provideAppPropertyManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppPropertyManager>(singletonCImpl, 46));
      this.provideLeadsConversationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ClientConversationDataSource>(singletonCImpl, 47));
      this.provideLeadsConversationClientTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsClientTokenRepository>(singletonCImpl, 48));
      this.provideLeadsMessagingAuthObserverProvider = DoubleCheck.provider(new SwitchingProvider<MessagingAuthObserver>(singletonCImpl, 44));
      this.provideLeadsMessagingTokenUpdateObserverProvider = DoubleCheck.provider(new SwitchingProvider<ConversationsClientTokenUpdateObserver>(singletonCImpl, 49));
      this.provideAdsGraphHolderProvider = DoubleCheck.provider(new SwitchingProvider<AdsGraphHolder>(singletonCImpl, 50));
      // Unscoped: each get() calls MessagingModule.Companion.provideMessagingManager() again.
      this.provideMessagingManagerProvider = new SwitchingProvider<>(singletonCImpl, 51);
      this.provideShortUrlManagerProvider = DoubleCheck.provider(new SwitchingProvider<ShortUrlManager>(singletonCImpl, 52));
      this.provideTrackingUrlManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrackingUrlManager>(singletonCImpl, 53));
      this.provideStatsManagerProvider = DoubleCheck.provider(new SwitchingProvider<StatsManager>(singletonCImpl, 54));
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 55));
      this.provideOnBoardingManagerProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingManager>(singletonCImpl, 56));
      this.provideLoginValuePropManagerProvider = DoubleCheck.provider(new SwitchingProvider<LoginValuePropositionManager>(singletonCImpl, 57));
      this.provideRootDetectorProvider = DoubleCheck.provider(new SwitchingProvider<RootDetector>(singletonCImpl, 58));
      this.provideEventLoggerProvider = DoubleCheck.provider(new SwitchingProvider<EventLogger>(singletonCImpl, 59));
      this.provideAppKeyValueStoreProvider = DoubleCheck.provider(new SwitchingProvider<KeyValueStore>(singletonCImpl, 60));
      this.providePaymentMangerProvider = DoubleCheck.provider(new SwitchingProvider<PaymentManager>(singletonCImpl, 61));
      this.provideAppPropManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppPropManager>(singletonCImpl, 62));
      this.provideSplitOverrideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 63));
      this.providePushNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationManager>(singletonCImpl, 64));
      this.provideSegmentAnalyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsLoggable>(singletonCImpl, 65));
      this.addBusinessRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AddBusinessRepositoryImpl>(singletonCImpl, 67));
      this.provideAddBusinessRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddBusinessRepository>(singletonCImpl, 66));
      this.provideResourceProvider = DoubleCheck.provider(new SwitchingProvider<ContextResourceProvider>(singletonCImpl, 68));
      this.provideAppStateProvider = DoubleCheck.provider(new SwitchingProvider<Store<AppState, Object>>(singletonCImpl, 69));
    }

    @Override
    public void injectUnifiedApp(UnifiedApp unifiedApp) {
      injectUnifiedApp2(unifiedApp);
    }

    /**
     * Returns an empty set: nothing in this graph contributes a value for the fragment context
     * flag, so Hilt falls back to its default for it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Unlike the three getters below, this one builds a new ConversationRepository on every call,
     * with a new DAO and the unscoped messaging manager provider.
     */
    @Override
    public ConversationRepository getConversationRepository() {
      return new ConversationRepository(conversationDao(), provideMessagingManagerProvider);
    }

    /**
     * Returns the cached client manager (id 32), the same object the messaging repositories, the
     * login manager and the MessagingInjector were built with.
     */
    @Override
    public ConversationsClientManager getConversationsClientManager() {
      return providerConversationsClientManagerProvider.get();
    }

    @Override
    public ConversationsRepository getConversationsRepository() {
      return provideConversationsRepositoryProvider.get();
    }

    @Override
    public MessagingLoginManager getMessagingLoginManager() {
      return provideMessagingLoginManagerProvider.get();
    }

    /**
     * Each call returns a new builder. Every retained component it produces shares this root and
     * all of its cached singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets ten members: the four UnifiedAppHolder members first, then six UnifiedApp fields,
     * because superclass members are injected before subclass ones. Requesting the ManagerFactory
     * here builds much of the graph right away, including the network stack, the environment store
     * and the MessagingInjector, so application start pays for those constructions.
     */
    private UnifiedApp injectUnifiedApp2(UnifiedApp instance) {
      UnifiedAppHolder_MembersInjector.injectSetActivityHierarchyServer(instance, provideActivityHierarchyServerProvider.get());
      UnifiedAppHolder_MembersInjector.injectSetAbTestingActionCreator(instance, provideAbTestingActionCreatorProvider.get());
      UnifiedAppHolder_MembersInjector.injectSetStore(instance, provideStoreProvider.get());
      // The analytics object is taken straight from the module method on each injection, with no
      // provider or cache in between.
      UnifiedAppHolder_MembersInjector.injectSetAlAnalytics(instance, unifiedAppHolderModule.provideALAnalytics());
      // Trace on a fresh component. Id 3 asks for the OkHttp framework (id 4), which needs the
      // authenticator (id 5), which needs the connection framework (id 11). That framework builds
      // BusinessSelectorState (id 12) and stores three providers without calling them. The auth
      // interceptor (id 10) then reuses the cached framework.
      UnifiedApp_MembersInjector.injectManagerFactory(instance, provideManagerFactoryProvider.get());
      UnifiedApp_MembersInjector.injectLeadsMessagingAuthObserver(instance, provideLeadsMessagingAuthObserverProvider.get());
      UnifiedApp_MembersInjector.injectLeadsMessagingTokenUpdateObserver(instance, provideLeadsMessagingTokenUpdateObserverProvider.get());
      UnifiedApp_MembersInjector.injectUnifiedConnectionFramework(instance, bindUnifiedConnectionFrameworkProvider.get());
      UnifiedApp_MembersInjector.injectAdsGraphHolder(instance, provideAdsGraphHolderProvider.get());
      UnifiedApp_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Builds any of the seventy root bindings, ids 0 to 69, by id. Each branch calls get() on
     * other root providers for its dependencies, so asking for one binding can construct a chain
     * of others. Only the providers passed in unresolved defer that work.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.pelvatia.sp.ui.ActivityHierarchyServer 
          return (T) singletonCImpl.unifiedAppHolderModule.provideActivityHierarchyServer();

          case 1: // com.pelvatia.mobile.abtesting.AbTestingActionCreator<com.pelvatia.sp.data.redux.AppState> 
          return (T) singletonCImpl.unifiedAppHolderModule.provideAbTestingActionCreator();

          case 2: // com.pelvatia.mobile.rxredux.Store<com.pelvatia.sp.data.redux.AppState,java.lang.Object> 
          return (T) singletonCImpl.unifiedAppHolderModule.provideStore();

          case 3: // com.norrino.pros.managerfactory.ManagerFactory 
          // ManagerFactory feeds most LeadsModule bindings. Ids 13, 15 to 17, 20, 29, 45 to 48, 52
          // to 62, 64 and 65 each pass this cached instance into LeadsModule, so it is built once
          // and then shared by all of them.
          return (T) LeadsModule_ProvideManagerFactoryFactory.provideManagerFactory(singletonCImpl.leadsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUnifiedOkhttp3FrameworkProvider.get(), singletonCImpl.bindUnifiedConnectionFrameworkProvider.get(), singletonCImpl.provideUnifiedEnvironmentProvider.get(), singletonCImpl.provideMessagingInjectorProvider.get());

          case 4: // com.norrino.sharedcomponents.UnifiedOkhttp3Framework 
          // Combines the authenticator and the auth interceptor into the OkHttp framework handed
          // to the manager factory. The client built for id 9 receives the same two cached
          // objects.
          return (T) UnifiedModule_ProvideUnifiedOkhttp3FrameworkFactory.provideUnifiedOkhttp3Framework(singletonCImpl.unifiedModule, singletonCImpl.alAuthenticatorProvider.get(), singletonCImpl.alAuthInterceptorProvider.get());

          case 5: // com.belnomex.unified.network.authenticator.AlAuthenticator 
          // The repository, action rule manager and analytics logger are passed as providers. The
          // action rule manager and logger come from the ManagerFactory, which may still be under
          // construction when the authenticator is built, and the repository needs the client this
          // authenticator belongs to.
          return (T) new AlAuthenticator(singletonCImpl.alRepositoryProvider, singletonCImpl.bindUnifiedConnectionFrameworkProvider.get(), singletonCImpl.provideActionRuleManagerProvider, singletonCImpl.provideSegmentProvider);

          case 6: // com.belnomex.unified.network.AlRepository 
          // AlRepository gets a new TimeUtility each time this case runs, but the binding is
          // cached, so that happens once. Building it triggers the Retrofit stack (ids 7, 8 and 9)
          // and both data stores behind AlDataStoreUtil (id 26).
          return (T) new AlRepository(singletonCImpl.provideAlWebserviceProvider.get(), singletonCImpl.alDataStoreUtilProvider.get(), new TimeUtility(), singletonCImpl.provideUnifiedEnvironmentProvider.get());

          case 7: // com.belnomex.unified.network.AlWebservice 
          return (T) NetworkModule_ProvideAlWebserviceFactory.provideAlWebservice(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 8: // retrofit2.Retrofit 
          // Retrofit depends on UnifiedEnvironment (id 22), which is read from the AlEnvironment
          // data store. That store must therefore be creatable before any network client exists.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideUnifiedEnvironmentProvider.get());

          case 9: // okhttp3.OkHttpClient 
          // The client receives the authenticator, the auth interceptor and AlInterceptor (id 21).
          // All three are cached, so this client and the OkHttp framework share the same
          // authenticator and auth interceptor instances.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, singletonCImpl.alAuthenticatorProvider.get(), singletonCImpl.alAuthInterceptorProvider.get(), singletonCImpl.alInterceptorProvider.get());

          case 10: // com.belnomex.unified.network.inteceptors.AlAuthInterceptor 
          // Receives the repository and the action rule manager as providers for the same reason
          // as the authenticator: the repository can only be built after this interceptor exists.
          return (T) new AlAuthInterceptor(singletonCImpl.alRepositoryProvider, singletonCImpl.bindUnifiedConnectionFrameworkProvider.get(), singletonCImpl.provideActionRuleManagerProvider);

          case 11: // com.norrino.sharedcomponents.UnifiedConnectionFramework 
          // The application context and BusinessSelectorState are resolved now. SessionManager,
          // AlRepository and BusinessSwitcher are handed over as providers, so their first get()
          // has to wait until this binding has been cached.
          return (T) UnifiedModule_BindUnifiedConnectionFrameworkFactory.bindUnifiedConnectionFramework(singletonCImpl.unifiedModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.businessSelectorStateProvider.get(), singletonCImpl.provideSessionManagerProvider, singletonCImpl.alRepositoryProvider, singletonCImpl.businessSwitcherProvider);

          case 12: // com.belnomex.unified.utility.BusinessSelectorState 
          // Needs only the application context and is cached, so the connection framework and
          // SwitchBusinessViewModel see the same state object.
          return (T) new BusinessSelectorState(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.norrino.library.session.SessionManager 
          // SessionManager comes out of the ManagerFactory. Calling get() on it while ids 3 to 11
          // are still being built would re-enter that chain, which is why the connection framework
          // receives only its provider.
          return (T) LeadsModule_ProvideSessionManagerFactory.provideSessionManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 14: // com.belnomex.unified.utility.business.BusinessSwitcher 
          // This case is unscoped, so its six get() calls run on every request. Each target is
          // cached, so only the BusinessSwitcher itself is new.
          return (T) new BusinessSwitcher(singletonCImpl.provideZipPromptManagerProvider.get(), singletonCImpl.provideManagerFactoryProvider.get(), singletonCImpl.provideSpInfoManagerProvider.get(), singletonCImpl.alRepositoryProvider.get(), singletonCImpl.provideLeadDetailsManagerProvider.get(), singletonCImpl.provideSplitManagerProvider.get());

          case 15: // com.norrino.pros.opportunityleads.manager.ZipPromptManager 
          return (T) LeadsModule_ProvideZipPromptManagerFactory.provideZipPromptManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 16: // com.norrino.pros.spinfomanager.SpInfoManager 
          return (T) LeadsModule_ProvideSpInfoManagerFactory.provideSpInfoManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 17: // com.norrino.pros.leads.manager.details.LeadDetailsManager 
          return (T) LeadsModule_ProvideLeadDetailsManagerFactory.provideLeadDetailsManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 18: // com.norrino.sharedcomponents.split.SplitManager 
          // Uses the application context, the API key from id 19 and a version code read straight
          // from the module method. Because the binding is cached, the version code is read only
          // once.
          return (T) LeadsSplitModule_ProvideSplitManagerFactory.provideSplitManager(singletonCImpl.leadsSplitModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSplitApiKeyProvider.get(), singletonCImpl.leadsSplitModule.provideSplitVersionCode());

          case 19: // java.lang.String 
          return (T) SplitApiKeyModule_ProvideSplitApiKeyFactory.provideSplitApiKey(singletonCImpl.splitApiKeyModule);

          case 20: // com.norrino.pros.utilities.actionrule.ActionRuleManager 
          return (T) LeadsModule_ProvideActionRuleManagerFactory.provideActionRuleManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 21: // com.belnomex.unified.network.inteceptors.AlInterceptor 
          return (T) new AlInterceptor(singletonCImpl.provideUnifiedEnvironmentProvider.get());

          case 22: // com.norrino.sharedcomponents.UnifiedEnvironment 
          // Cached, so AlInterceptor, Retrofit, AlRepository and the ManagerFactory all receive
          // this same environment object.
          return (T) UtilityModule_ProvideUnifiedEnvironmentFactory.provideUnifiedEnvironment(singletonCImpl.utilityModule, singletonCImpl.provideAlEnvironmentDataStoreProvider.get());

          case 23: // androidx.datastore.core.DataStore<com.belnomex.datastore.AlEnvironment> 
          // Built with the shared CoroutineProvider (id 24) and a new CryptoImpl. The
          // Authentication store (id 27) is built the same way, while the general preferences
          // store (id 28) gets the context and coroutine provider but no CryptoImpl.
          return (T) UtilityModule_ProvideAlEnvironmentDataStoreFactory.provideAlEnvironmentDataStore(singletonCImpl.utilityModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineProvider.get(), singletonCImpl.cryptoImpl());

          case 24: // com.belnomex.unified.utility.CoroutineProvider 
          // CoroutineProvider takes no arguments. Caching it means the data stores, LoginViewModel
          // and SwitchBusinessViewModel all share one instance.
          return (T) new CoroutineProvider();

          case 25: // kotlinx.serialization.json.Json 
          return (T) NetworkModule_ProvideJsonFactory.provideJson(singletonCImpl.networkModule);

          case 26: // com.belnomex.unified.utility.datastore.AlDataStoreUtil 
          // Combines the Authentication store (id 27) with the general preferences store (id 28),
          // not with the messaging or split-override preference stores.
          return (T) new AlDataStoreUtil(singletonCImpl.provideAuthenticationDataStoreProvider.get(), singletonCImpl.providePreferencesDataStoreProvider.get());

          case 27: // androidx.datastore.core.DataStore<com.belnomex.datastore.Authentication> 
          return (T) UtilityModule_ProvideAuthenticationDataStoreFactory.provideAuthenticationDataStore(singletonCImpl.utilityModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineProvider.get(), singletonCImpl.cryptoImpl());

          case 28: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          return (T) UtilityModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(singletonCImpl.utilityModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineProvider.get());

          case 29: // com.norrino.pros.analytics.SegmentAnalyticsLogger 
          return (T) LeadsModule_ProvideSegmentFactory.provideSegment(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 30: // com.norrino.sharedcomponents.MessagingInjector 
          // Gathers ten messaging objects. All but two are DoubleCheck-cached root bindings:
          // activeConversationCache() is constructed right here, and the MessageThreadManager
          // factory is SingleCheck-cached.
          return (T) MessagingModule_Companion_ProvideMessagingInjectorFactory.provideMessagingInjector(singletonCImpl.provideMessagingLoginManagerProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideConversationsRepositoryProvider.get(), singletonCImpl.provideConversationsDaoProvider.get(), singletonCImpl.provideMessagesRepositoryProvider.get(), singletonCImpl.provideParticipantsRepositoryProvider.get(), singletonCImpl.factoryProvider.get(), singletonCImpl.activeConversationCache(), singletonCImpl.provideClientConversationRepositoryProvider.get(), singletonCImpl.providerConversationsClientManagerProvider.get());

          case 31: // com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager 
          // The login manager depends on the client manager (id 32), which needs the token
          // repository (id 33), which needs the client conversation repository (id 34). Building
          // it creates whatever part of that chain does not exist yet.
          return (T) MessagingV2SingletonModule_ProvideMessagingLoginManagerFactory.provideMessagingLoginManager(singletonCImpl.providerConversationsClientManagerProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideConversationsRepositoryProvider.get(), singletonCImpl.provideClientConversationRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 32: // com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager 
          // The client manager is built from the application context, the token repository and the
          // dispatcher provider. Every messaging repository below takes this one cached instance.
          return (T) MessagingV2SingletonModule_ProviderConversationsClientManagerFactory.providerConversationsClientManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideConversationTokenRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 33: // com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository 
          return (T) MessagingV2SingletonModule_ProvideConversationTokenRepositoryFactory.provideConversationTokenRepository(singletonCImpl.provideClientConversationRepositoryProvider.get());

          case 34: // com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository 
          // Takes no arguments. Ids 31, 33 and 37 and the MessagingInjector all receive this one
          // cached instance.
          return (T) MessagingV2SingletonModule_ProvideClientConversationRepositoryFactory.provideClientConversationRepository();

          case 35: // com.norrino.library.utils.DispatcherProvider 
          return (T) UtilityModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(singletonCImpl.utilityModule);

          case 36: // com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository 
          return (T) MessagingV2SingletonModule_ProvideMessagingAuthenticationRepositoryFactory.provideMessagingAuthenticationRepository();

          case 37: // com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository 
          // Pulls in the messaging database (id 38) and the messages repository (id 39). Both of
          // those also use the client manager (id 32), so all three share one client manager.
          return (T) MessagingV2SingletonModule_ProvideConversationsRepositoryFactory.provideConversationsRepository(singletonCImpl.providerConversationsClientManagerProvider.get(), singletonCImpl.provideAngiMessagingDatabaseProvider.get(), singletonCImpl.provideMessagingAuthenticationRepositoryProvider.get(), singletonCImpl.provideMessagesRepositoryProvider.get(), singletonCImpl.provideClientConversationRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 38: // com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase 
          return (T) MessagingV2SingletonModule_ProvideAngiMessagingDatabaseFactory.provideAngiMessagingDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39: // com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository 
          return (T) MessagingV2SingletonModule_ProvideMessagesRepositoryFactory.provideMessagesRepository(singletonCImpl.providerConversationsClientManagerProvider.get(), singletonCImpl.provideAngiMessagingDatabaseProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 40: // com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao 
          // The DAO is taken from the cached database (id 38), so it and the repositories read the
          // same database object.
          return (T) MessagingModule_Companion_ProvideConversationsDaoFactory.provideConversationsDao(singletonCImpl.provideAngiMessagingDatabaseProvider.get());

          case 41: // com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository 
          return (T) MessagingV2SingletonModule_ProvideParticipantsRepositoryFactory.provideParticipantsRepository(singletonCImpl.providerConversationsClientManagerProvider.get(), singletonCImpl.provideAngiMessagingDatabaseProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 42: // com.obridex.androidmessaging.v2.messages.data.MessageThreadManager.Factory 
          // The conversation id is supplied on each call. The client manager, messages repository
          // and dispatcher are looked up from cached root providers every time create() runs.
          return (T) new MessageThreadManager.Factory() {
            @Override
            public MessageThreadManager create(String conversationSid) {
              return new MessageThreadManager(conversationSid, singletonCImpl.providerConversationsClientManagerProvider.get(), singletonCImpl.provideMessagesRepositoryProvider.get(), singletonCImpl.provideDispatcherProvider.get());
            }
          };

          case 43: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // Needs only the application context. It backs ActiveConversationCache and is a
          // different store from ids 28 and 63.
          return (T) MessagingV2SingletonModule_ProvideMessagingPrefsDataStoreFactory.provideMessagingPrefsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver 
          // Combines the messaging login manager with five objects from the ManagerFactory side.
          // It is one of two observers injected into UnifiedApp; the other is id 49.
          return (T) LeadsModule_ProvideLeadsMessagingAuthObserverFactory.provideLeadsMessagingAuthObserver(singletonCImpl.leadsModule, singletonCImpl.provideMessagingLoginManagerProvider.get(), singletonCImpl.provideSpInfoManagerProvider.get(), singletonCImpl.provideABTestManagerProvider.get(), singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.provideLeadsConversationDataSourceProvider.get(), singletonCImpl.provideLeadsConversationClientTokenRepositoryProvider.get());

          case 45: // com.norrino.pros.utilities.abtest.ABTestManager 
          return (T) LeadsModule_ProvideABTestManagerFactory.provideABTestManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 46: // com.norrino.library.appproperty.AppPropertyManager 
          return (T) LeadsModule_ProvideAppPropertyManagerFactory.provideAppPropertyManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 47: // com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource 
          return (T) LeadsModule_ProvideLeadsConversationDataSourceFactory.provideLeadsConversationDataSource(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 48: // com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository 
          return (T) LeadsModule_ProvideLeadsConversationClientTokenRepositoryFactory.provideLeadsConversationClientTokenRepository(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 49: // com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenUpdateObserver 
          // The token update observer reuses the cached client manager, login manager,
          // SpInfoManager and conversation data source that the auth observer path also holds.
          return (T) LeadsModule_ProvideLeadsMessagingTokenUpdateObserverFactory.provideLeadsMessagingTokenUpdateObserver(singletonCImpl.leadsModule, singletonCImpl.providerConversationsClientManagerProvider.get(), singletonCImpl.provideMessagingLoginManagerProvider.get(), singletonCImpl.provideSpInfoManagerProvider.get(), singletonCImpl.provideLeadsConversationDataSourceProvider.get());

          case 50: // com.belnomex.unified.utility.unified.AdsGraphHolder 
          // Built from AdsGraphHolderModule with no other inputs. Id 69 derives the second
          // AppState store from it.
          return (T) AdsGraphHolderModule_ProvideAdsGraphHolderFactory.provideAdsGraphHolder(singletonCImpl.adsGraphHolderModule);

          case 51: // com.obridex.androidmessaging.manager.MessagingManager 
          return (T) MessagingModule.Companion.provideMessagingManager();

          case 52: // com.norrino.pros.deeplink.ShortUrlManager 
          return (T) LeadsModule_ProvideShortUrlManagerFactory.provideShortUrlManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 53: // com.norrino.pros.deeplink.tracking.TrackingUrlManager 
          return (T) LeadsModule_ProvideTrackingUrlManagerFactory.provideTrackingUrlManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 54: // com.norrino.pros.stats.StatsManager 
          return (T) LeadsModule_ProvideStatsManagerFactory.provideStatsManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 55: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          return (T) LeadsModule_ProvideCrashlyticsFactory.provideCrashlytics(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 56: // com.norrino.pros.onboarding.OnboardingManager 
          return (T) LeadsModule_ProvideOnBoardingManagerFactory.provideOnBoardingManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 57: // com.norrino.pros.login.valueproposition.LoginValuePropositionManager 
          return (T) LeadsModule_ProvideLoginValuePropManagerFactory.provideLoginValuePropManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 58: // com.norrino.pros.utilities.RootDetector 
          return (T) LeadsModule_ProvideRootDetectorFactory.provideRootDetector(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 59: // com.norrino.library.logging.EventLogger 
          return (T) LeadsModule_ProvideEventLoggerFactory.provideEventLogger(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 60: // com.norrino.pros.utilities.di.KeyValueStore 
          return (T) LeadsModule_ProvideAppKeyValueStoreFactory.provideAppKeyValueStore(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 61: // com.norrino.pros.payment.manager.PaymentManager 
          return (T) LeadsModule_ProvidePaymentMangerFactory.providePaymentManger(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 62: // com.norrino.pros.appproperty.manager.AppPropManager 
          return (T) LeadsModule_ProvideAppPropManagerFactory.provideAppPropManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 63: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // Needs the dispatcher provider (id 35) besides the context. It is reached only through
          // ActivityCImpl.splitOverrideWrapper().
          return (T) LeadsSplitModule_ProvideSplitOverrideDataStoreFactory.provideSplitOverrideDataStore(singletonCImpl.leadsSplitModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDispatcherProvider.get());

          case 64: // com.norrino.pros.notification.PushNotificationManager 
          return (T) LeadsModule_ProvidePushNotificationManagerFactory.providePushNotificationManager(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 65: // com.norrino.pros.analytics.AnalyticsLoggable 
          return (T) LeadsModule_ProvideSegmentAnalyticsLoggerFactory.provideSegmentAnalyticsLogger(singletonCImpl.leadsModule, singletonCImpl.provideManagerFactoryProvider.get());

          case 66: // com.belnomex.unified.ui.addbusiness.repository.AddBusinessRepository 
          // Interface binding: the module receives the cached AddBusinessRepositoryImpl (id 67)
          // and returns the AddBusinessRepository used by AddBusinessNameViewModel.
          return (T) AddBusinessModule_ProvideAddBusinessRepositoryFactory.provideAddBusinessRepository(singletonCImpl.addBusinessModule, singletonCImpl.addBusinessRepositoryImplProvider.get());

          case 67: // com.belnomex.unified.ui.addbusiness.repository.AddBusinessRepositoryImpl 
          return (T) new AddBusinessRepositoryImpl();

          case 68: // com.norrino.pros.utilities.di.ContextResourceProvider 
          // Wraps the application context through LeadsModule and, unlike most LeadsModule
          // bindings, does not use the ManagerFactory.
          return (T) LeadsModule_ProvideResourceProviderFactory.provideResourceProvider(singletonCImpl.leadsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 69: // com.pelvatia.mobile.rxredux.Store<com.pelvatia.sp.data.redux.AppState,java.lang.Object> 
          // Obtains the store from the cached AdsGraphHolder (id 50) and caches it separately from
          // id 2.
          return (T) AdsGraphHolderModule_ProvideAppStateFactory.provideAppState(singletonCImpl.adsGraphHolderModule, singletonCImpl.provideAdsGraphHolderProvider.get());

          // Every id from 0 to 69 has a case, so reaching this branch means a provider was created
          // with an id outside that range.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
