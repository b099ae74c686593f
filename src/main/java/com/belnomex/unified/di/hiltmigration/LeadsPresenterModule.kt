package com.belnomex.unified.di.hiltmigration

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.appproperty.manager.AppPropManager
import com.norrino.pros.deeplink.DeepLinkRouter
import com.norrino.pros.deeplink.ShortUrlManager
import com.norrino.pros.deeplink.mvp.DefaultRoutingPresenter
import com.norrino.pros.deeplink.mvp.RoutingPresenter
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.stats.StatsManager
import com.norrino.pros.utilities.RootDetector
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.norrino.sharedcomponents.split.SplitManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class LeadsPresenterModule {

    /**
     * This binding has no scope, so each injection gets a new presenter. The managers passed in
     * are the module singletons, so presenters share that state. The arguments are passed by
     * position, so their order must follow the DefaultRoutingPresenter constructor. The connection
     * framework is declared nullable here, and the presenter receives it as such.
     */
    @Provides
    fun bindRoutingPresenter(
        schedulerProvider: SchedulerProvider,
        deepLinkRouter: DeepLinkRouter,
        shortUrlManager: ShortUrlManager,
        trackingUrlManager: TrackingUrlManager,
        appPropertyManager: AppPropertyManager,
        spInfoManager: SpInfoManager,
        statsManager: StatsManager,
        crashlytics: FirebaseCrashlytics,
        onboardingManager: OnboardingManager,
        loginValuePropositionManager: LoginValuePropositionManager,
        rootDetector: RootDetector,
        eventLogger: EventLogger,
        appKeyValueStore: KeyValueStore,
        paymentManager: PaymentManager,
        appPropManager: AppPropManager,
        unifiedConnectionFramework: UnifiedConnectionFramework?,
        segmentAnalyticsLogger: SegmentAnalyticsLogger,
        splitManager: SplitManager
    ): RoutingPresenter =
        DefaultRoutingPresenter(
            schedulerProvider, deepLinkRouter, shortUrlManager, trackingUrlManager,
            appPropertyManager, spInfoManager, statsManager, crashlytics, onboardingManager,
            loginValuePropositionManager, rootDetector, eventLogger, appKeyValueStore,
            paymentManager, appPropManager, unifiedConnectionFramework, segmentAnalyticsLogger,
            splitManager
        )
}
