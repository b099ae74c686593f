package com.belnomex.unified.di.hiltmigration

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.deeplink.DeepLinkRouter
import com.norrino.pros.deeplink.mvp.DefaultRoutingPresenter
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.deeplink.mvp.RoutingPresenter
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.RootDetector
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
     * framework is the nullable one ManagerFactory holds, and the presenter receives it as such.
     */
    @Provides
    fun bindRoutingPresenter(
        schedulerProvider: SchedulerProvider,
        deepLinkRouter: DeepLinkRouter,
        trackingUrlManager: TrackingUrlManager,
        appPropertyManager: AppPropertyManager,
        spInfoManager: SpInfoManager,
        crashlytics: FirebaseCrashlytics,
        onboardingManager: OnboardingManager,
        rootDetector: RootDetector,
        eventLogger: EventLogger,
        managerFactory: ManagerFactory,
        splitManager: SplitManager,
        userPermissionManager: UserPermissionManager
    ): RoutingPresenter =
        // The managers that only ManagerFactory builds (no Hilt binding) are read from it.
        DefaultRoutingPresenter(
            schedulerProvider, deepLinkRouter, managerFactory.shortUrlManager, trackingUrlManager,
            appPropertyManager, spInfoManager, managerFactory.statsManager, crashlytics, onboardingManager,
            managerFactory.loginValuePropositionManager, rootDetector, eventLogger, managerFactory.appKeyValueStore,
            managerFactory.paymentManager, managerFactory.appPropManager, managerFactory.unifiedConnectionFramework,
            managerFactory.segmentAnalyticsLogger, splitManager, userPermissionManager
        )
}
