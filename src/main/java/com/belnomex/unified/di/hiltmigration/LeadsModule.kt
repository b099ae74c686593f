/*
 * Wires the leads feature into the dependency graph around a single ManagerFactory. The factory is
 * initialised once with the shared network frameworks, environment and messaging injector, then
 * asks its session manager to create a session from the stored session data. Most bindings
 * re-expose one of the factory's managers as a singleton. A few are built here instead: the two
 * messaging observers, the quick-message use case, the resource provider, the deep link router and
 * the coroutine provider. The observers combine the factory's conversation data source, bound
 * under a name qualifier, with messaging managers from the graph. Requesting most of these
 * bindings therefore initialises the factory first.
 */
package com.belnomex.unified.di.hiltmigration

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsLoggable
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.appproperty.manager.AppPropManager
import com.norrino.pros.deeplink.DeepLinkRouter
import com.norrino.pros.deeplink.Router
import com.norrino.pros.deeplink.ShortUrlManager
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenUpdateObserver
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.opportunityleads.manager.ZipPromptManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.stats.StatsManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DefaultCoroutineProvider
import com.norrino.pros.utilities.RootDetector
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.sharedcomponents.IMessagesCount
import com.norrino.sharedcomponents.MessagingInjector
import com.norrino.sharedcomponents.QuickMessageUseCase
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.norrino.sharedcomponents.UnifiedEnvironment
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * Qualifier name shared by the data-source provider and the observer parameters that consume it; a
 * request for ClientConversationDataSource without this name does not match that provider.
 */
const val LEADS_CONVERSATION_DATA_SOURCE = "leadsConversationDataSource"

@Module
class LeadsModule {
    /**
     * Scoped singleton, so ManagerFactory.init runs once per component and every provider below
     * that reads a factory property sees this same factory. Session creation runs inside also, so
     * the first injection of any factory-backed binding triggers it as well.
     */
    @Provides
    @Singleton
    fun provideManagerFactory(
        @ApplicationContext context: Context,
        okHttpFramework: UnifiedOkhttp3Framework,
        unifiedConnectionFramework: UnifiedConnectionFramework,
        environment: UnifiedEnvironment,
        injector: MessagingInjector
    ): ManagerFactory = ManagerFactory.init(context, null, okHttpFramework, unifiedConnectionFramework, environment, injector).also { factory ->
        val session = factory.sessionManager.session
        // Session values are read from the factory that init just returned, through its own
        // session manager.
        val sessionManager = factory.sessionManager
        // orEmpty turns a null referralUrl into an empty string, and the nullable ids become empty
        // strings when null; linkId is passed through unchanged.
        val referrer = session.referralUrl.orEmpty()
        val installId = session.entryPointId?.toString().orEmpty()
        val gaid = session.linkId
        // Any Exception from requireSpInfo makes utdId 0 instead of failing the provider, so
        // session creation still runs and receives 0L as that argument.
        val utdId = try {
            factory.spInfoManager.requireSpInfo().entityId
        } catch (e: Exception) {
            0
        }
        val gclId = session.entryPointId?.toString().orEmpty()
        val campaignId = session.todoId?.toString().orEmpty()

        // Arguments are positional and follow createSessionAsync's parameters; the second is a
        // fixed literal. Because this sits in also, its result is discarded and the factory itself
        // is returned.
        sessionManager.createSessionAsync(
            referrer,
            "promobiledroid",
            installId,
            gaid,
            utdId.toLong(),
            gclId,
            campaignId
        )
    }

    @Provides
    @Singleton
    fun provideEventLogger(managerFactory: ManagerFactory): EventLogger =
        managerFactory.eventLogger

    /**
     * The cast throws ClassCastException on first request if segmentAnalyticsLogger does not
     * implement AnalyticsLoggable; the same property is also bound under its own
     * SegmentAnalyticsLogger type by provideSegment.
     */
    @Provides
    @Singleton
    fun provideSegmentAnalyticsLogger(managerFactory: ManagerFactory): AnalyticsLoggable =
        managerFactory.segmentAnalyticsLogger as AnalyticsLoggable

    @Provides
    @Singleton
    fun provideSpInfoManager(managerFactory: ManagerFactory): SpInfoManager =
        managerFactory.spInfoManager

    @Provides
    @Singleton
    fun provideLoginValuePropManager(managerFactory: ManagerFactory): LoginValuePropositionManager =
        managerFactory.loginValuePropositionManager

    @Provides
    @Singleton
    fun provideSessionManager(managerFactory: ManagerFactory): SessionManager =
        managerFactory.sessionManager

    @Provides
    @Singleton
    fun providePaymentManger(managerFactory: ManagerFactory): PaymentManager =
        managerFactory.paymentManager

    @Provides
    @Singleton
    fun provideSegment(managerFactory: ManagerFactory): SegmentAnalyticsLogger =
        managerFactory.segmentAnalyticsLogger

    /**
     * Built directly from the application context rather than taken from the factory, so
     * requesting it does not initialise the factory.
     */
    @Provides
    @Singleton
    fun provideResourceProvider(@ApplicationContext context: Context): ContextResourceProvider =
        ContextResourceProvider(context = context)

    @Provides
    @Singleton
    fun provideStatsManager(managerFactory: ManagerFactory): StatsManager =
        managerFactory.statsManager

    @Provides
    @Singleton
    fun provideRootDetector(managerFactory: ManagerFactory): RootDetector =
        managerFactory.rootDetector

    @Provides
    @Singleton
    fun provideAppPropertyManager(managerFactory: ManagerFactory): AppPropertyManager =
        managerFactory.appPropertyManager

    @Provides
    @Singleton
    fun provideAppPropManager(managerFactory: ManagerFactory): AppPropManager =
        managerFactory.appPropManager

    @Provides
    @Singleton
    fun provideCrashlytics(managerFactory: ManagerFactory): FirebaseCrashlytics =
        managerFactory.crashlytics

    @Provides
    @Singleton
    fun provideAppKeyValueStore(managerFactory: ManagerFactory): KeyValueStore =
        managerFactory.appKeyValueStore

    @Provides
    @Singleton
    fun provideActionRuleManager(managerFactory: ManagerFactory): ActionRuleManager =
        managerFactory.actionRuleManager

    @Provides
    @Singleton
    fun provideZipPromptManager(managerFactory: ManagerFactory): ZipPromptManager =
        managerFactory.zipPromptManager

    @Provides
    @Singleton
    fun provideLeadDetailsManager(managerFactory: ManagerFactory): LeadDetailsManager =
        managerFactory.leadDetailsManager

    @Provides
    @Singleton
    fun provideABTestManager(managerFactory: ManagerFactory): ABTestManager =
        managerFactory.abTestManager

    @Singleton
    @Named(LEADS_CONVERSATION_DATA_SOURCE)
    @Provides
    fun provideLeadsConversationDataSource(managerFactory: ManagerFactory): ClientConversationDataSource =
        managerFactory.clientConversationDataSource

    @Provides
    @Singleton
    fun provideLeadsConversationClientTokenRepository(managerFactory: ManagerFactory): ConversationsClientTokenRepository =
        managerFactory.conversationsClientTokenRepository

    /**
     * MessagingLoginManager is not provided in this module, so the graph needs a binding for it
     * elsewhere; SpInfoManager and the token repository come from the factory-backed providers
     * above.
     */
    @Provides
    @Singleton
    fun provideLeadsMessagingAuthObserver(
        messagingLoginManager: MessagingLoginManager,
        spInfoManager: SpInfoManager,
        abTestManager: ABTestManager,
        appPropertyManager: AppPropertyManager,
        @Named(LEADS_CONVERSATION_DATA_SOURCE)
        conversationDataSource: ClientConversationDataSource,
        conversationsClientTokenRepository: ConversationsClientTokenRepository
    ): MessagingAuthObserver {
        // Arguments are positional, in the order login manager, qualified data source, token
        // repository, SpInfoManager, and must stay in the MessagingAuthObserver constructor's
        // order.
        return MessagingAuthObserver(
            messagingLoginManager,
            conversationDataSource,
            conversationsClientTokenRepository,
            spInfoManager
        )
    }

    @Provides
    @Singleton
    fun provideLeadsMessagingTokenUpdateObserver(
        conversationsClientManager: ConversationsClientManager,
        messagingLoginManager: MessagingLoginManager,
        spInfoManager: SpInfoManager,
        @Named(LEADS_CONVERSATION_DATA_SOURCE)
        conversationDataSource: ClientConversationDataSource
    ): ConversationsClientTokenUpdateObserver {
        // The constructor order differs from the parameter list: the data source comes second and
        // the login manager third, so reordering either list needs care.
        return ConversationsClientTokenUpdateObserver(
            conversationsClientManager,
            conversationDataSource,
            messagingLoginManager,
            spInfoManager
        )
    }

    @Provides
    @Singleton
    fun provideQuickMessageUseCase(
        messagesCountRepository: IMessagesCount,
        dispatcherProvider: DispatcherProvider,
        appPropertyManager: AppPropertyManager
    ): QuickMessageUseCase {
        // The threshold is read once, when this singleton is created, so later changes to the app
        // property do not reach this instance; the use case receives the IO dispatcher from
        // DispatcherProvider.
        return QuickMessageUseCase(
            messagesCountRepository,
            dispatcherProvider.io,
            TimeUnit.SECONDS.toSeconds(
                appPropertyManager.getInt(AppProp.QuickMessageCallDurationThresholdInSeconds)
                    .toLong()
            )
        )
    }

    /**
     * The factory's unread-messages repository is exposed as IMessagesCount, which is what
     * provideQuickMessageUseCase receives.
     */
    @Provides
    @Singleton
    fun provideIMessagesCount(managerFactory: ManagerFactory): IMessagesCount =
        managerFactory.unreadMessagesRepository

    @Provides
    @Singleton
    fun provideEnvironmentManager(managerFactory: ManagerFactory): EnvironmentManager =
        managerFactory.environmentManager

    @Provides
    @Singleton
    fun provideOnBoardingManager(managerFactory: ManagerFactory): OnboardingManager =
        managerFactory.onboardingManager

    @Provides
    @Singleton
    fun provideTrackingUrlManager(managerFactory: ManagerFactory): TrackingUrlManager =
        managerFactory.trackingUrlManager

    @Provides
    @Singleton
    fun provideShortUrlManager(managerFactory: ManagerFactory): ShortUrlManager =
        managerFactory.shortUrlManager

    /**
     * Unscoped, so each injection builds a new DeepLinkRouter, exposed through the Router
     * interface typed to DeepLinkTarget; its SpInfoManager is the shared singleton.
     */
    @Provides
    fun provideDeepLinkRouter(spInfoManager: SpInfoManager, unifiedConnectionFramework: UnifiedConnectionFramework): Router<DeepLinkRouter.DeepLinkTarget> =
        DeepLinkRouter(spInfoManager, unifiedConnectionFramework)

    @Provides
    @Singleton
    fun providePushNotificationManager(managerFactory: ManagerFactory): PushNotificationManager =
        managerFactory.pushNotificationManager

    /**
     * Unscoped, so every injection point gets its own DefaultCoroutineProvider instance.
     */
    @Provides
    fun provideCoroutineProvider(): CoroutineProvider = DefaultCoroutineProvider()
}
