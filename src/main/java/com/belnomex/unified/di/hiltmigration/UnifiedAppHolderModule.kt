/*
 * Provides each of four app-level types as null so the graph can resolve them. Every consumer must
 * therefore accept the nullable type and handle the missing value.
 */
package com.belnomex.unified.di.hiltmigration

import com.pelvatia.mobile.abtesting.AbTestingActionCreator
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.ActivityHierarchyServer
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * includes is empty, so this module pulls in no other modules.
 */
@Module(
    includes = []
)
class UnifiedAppHolderModule {
    @Provides
    @Singleton
    fun provideStore(): Store<AppState, Any>? = null

    @Provides
    @Singleton
    fun provideActivityHierarchyServer(): ActivityHierarchyServer? = null

    @Provides
    @Singleton
    fun provideAbTestingActionCreator(): AbTestingActionCreator<AppState>? = null

    /**
     * This one is unscoped, unlike the three above, but every call still yields null.
     */
    @Provides
    fun provideALAnalytics(): ALAnalytics? = null
}
