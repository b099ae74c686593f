/*
 * Provides one SharedAdsConfig holding a fixed package name and a fully qualified class name as
 * compile-time strings.
 */
package com.norrino.pros.di.hiltmigration

import com.norrino.pros.service.SharedAdsConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SharedServiceModule {
    /**
     * Both values are literals passed straight to the constructor, so pointing at a different
     * package or class means editing them here.
     */
    @Provides
    @Singleton
    fun provideSharedAngiServiceConfig(): SharedAdsConfig =
        SharedAdsConfig(
            packageName = "com.pelvatia.servicetown.sp",
            className = "com.pelvatia.sp.service.SharedAngiService"
        )
}
