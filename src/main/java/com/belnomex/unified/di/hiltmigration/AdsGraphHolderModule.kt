/*
 * Provides one shared AdsGraphHolder and publishes its appState store as a singleton Store
 * qualified by the ads_graph name.
 */
package com.belnomex.unified.di.hiltmigration

import com.belnomex.unified.utility.unified.AdsGraphHolder
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class AdsGraphHolderModule {

    @Provides
    @Singleton
    fun provideAdsGraphHolder(): AdsGraphHolder {
        return AdsGraphHolder()
    }

    @Provides
    @Singleton
    @Named(ADS_GRAPH)
    fun provideAppState(adsGraphHolder: AdsGraphHolder): Store<AppState, Any> {
        // Throws if appState is null at first request; the singleton keeps whatever store was read
        // then.
        return adsGraphHolder.appState!!
    }

    companion object {
        const val ADS_GRAPH = "ads_graph"
    }
}
