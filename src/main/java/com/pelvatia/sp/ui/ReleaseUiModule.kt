/*
 * Dagger module that supplies AppContainer.DEFAULT and ActivityHierarchyServer.NONE, each created
 * once per application scope and shared by everything injected with them.
 */
package com.pelvatia.sp.ui

import com.pelvatia.mobile.core.ui.AppContainer
import com.pelvatia.sp.di.ApplicationScope

import dagger.Module
import dagger.Provides

@Module
class ReleaseUiModule {

    @ApplicationScope
    @Provides
    internal fun provideAppContainer(): AppContainer = AppContainer.DEFAULT

    @ApplicationScope
    @Provides
    internal fun provideActivityHierarchyServer(): ActivityHierarchyServer = ActivityHierarchyServer.NONE
}
