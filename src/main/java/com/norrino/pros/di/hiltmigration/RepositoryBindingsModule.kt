/*
 * Maps concrete classes to the interfaces the app injects, all as singletons. @Binds makes Dagger
 * alias each implementation instead of running a provider body, so each implementation must itself
 * be injectable. Three types have more than one implementation: TemplateSource,
 * TemplateSource.EditableTemplateSource and AnalyticsReporter. For these, @Named strings keep the
 * implementations apart, and a consumer must request the exact string to get the intended one.
 */
package com.norrino.pros.di.hiltmigration

import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.norrino.library.logging.EventLogger
import com.norrino.pros.analytics.ProEventReporter
import com.norrino.pros.analytics.SegmentAnalyticsReporter
import com.norrino.pros.leaddetails.outreach.data.CustomOutReachMessageTemplateCache
import com.norrino.pros.leaddetails.outreach.data.DefaultOutReachMessageTemplateDataSource
import com.norrino.pros.logging.ProEventLogger
import com.norrino.pros.messaging.quickmessage.data.CustomQuickMessageTemplateCache
import com.norrino.pros.messaging.quickmessage.data.DefaultQuickMessageTemplateDataSource
import com.norrino.pros.messaging.quickmessage.data.TemplateSource
import com.norrino.pros.messaging.v2.data.ProConversationDataSource
import com.norrino.pros.profile.manager.ProfileApiMapper
import com.norrino.pros.profile.manager.ProfileModelConverter
import com.norrino.pros.utilities.ImageProvider
import com.norrino.pros.utilities.ImageResizer
import com.norrino.pros.utility.split.SplitTreatmentTracker
import com.norrino.sharedcomponents.analytics.AnalyticsReporter
import com.norrino.sharedcomponents.split.SplitTracker
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryBindingsModule {
    /**
     * Code in the messaging library that asks for ClientConversationDataSource receives the app's
     * ProConversationDataSource.
     */
    @Binds
    @Singleton
    abstract fun bindClientConversationDataSource(impl: ProConversationDataSource): ClientConversationDataSource

    @Binds
    @Singleton
    abstract fun bindEventLogger(impl: ProEventLogger): EventLogger

    /**
     * Here ImageProvider is the implementation and ImageResizer is the type that gets injected.
     */
    @Binds
    @Singleton
    abstract fun bindImageProvider(impl: ImageProvider): ImageResizer

    /**
     * The outreach cache is bound to the editable subtype. Its name differs from the default
     * outreach source's name only by the _DEFAULT suffix, so that suffix decides which one a
     * consumer gets.
     */
    @Binds
    @Singleton
    @Named("CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_CACHE")
    abstract fun bindCustomOutReachMessageTemplateCache(
        impl: CustomOutReachMessageTemplateCache
    ): TemplateSource.EditableTemplateSource

    /**
     * Consumers of ProfileApiMapper receive ProfileModelConverter.
     */
    @Binds
    @Singleton
    abstract fun bindProfileModelConverter(impl: ProfileModelConverter): ProfileApiMapper

    /**
     * Bound to plain TemplateSource, the same type as the quick-message default, so only the
     * qualifier string tells the two apart.
     */
    @Binds
    @Singleton
    @Named("CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_CACHE_DEFAULT")
    abstract fun bindDefaultOutReachMessageTemplateDataSource(
        impl: DefaultOutReachMessageTemplateDataSource
    ): TemplateSource

    /**
     * This quick-message default is told apart from the outreach default only by its qualifier
     * string, since both are bound as TemplateSource.
     */
    @Binds
    @Singleton
    @Named("CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_DEFAULT")
    abstract fun bindDefaultQuickMessageTemplateDataSource(
        impl: DefaultQuickMessageTemplateDataSource
    ): TemplateSource

    @Binds
    @Singleton
    @Named("CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_CACHE")
    abstract fun bindCustomQuickMessageTemplateCache(
        impl: CustomQuickMessageTemplateCache
    ): TemplateSource.EditableTemplateSource

    /**
     * Unqualified, so any plain AnalyticsReporter injection gets SegmentAnalyticsReporter.
     * ProEventReporter is reachable as an AnalyticsReporter only through the
     * SECONDARY_ANALYTICS_TRACKER name.
     */
    @Binds
    @Singleton
    abstract fun bindPrimaryAnalyticsTracker(impl: SegmentAnalyticsReporter): AnalyticsReporter

    @Binds
    @Singleton
    @Named("SECONDARY_ANALYTICS_TRACKER")
    abstract fun bindSecondaryAnalyticsTracker(impl: ProEventReporter): AnalyticsReporter

    /**
     * Code that injects SplitTracker receives SplitTreatmentTracker.
     */
    @Binds
    @Singleton
    abstract fun bindSplitFeatureFlags(impl: SplitTreatmentTracker): SplitTracker
}
