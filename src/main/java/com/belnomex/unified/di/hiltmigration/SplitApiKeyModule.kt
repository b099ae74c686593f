/*
 * Supplies the string bound as SPLIT_API_KEY, which LeadsSplitModule passes to SplitManager.
 */
package com.belnomex.unified.di.hiltmigration

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SplitApiKeyModule {

    @Provides
    @Singleton
    @Named("SPLIT_API_KEY")
    fun provideSplitApiKey(): String = "YOUR_SPLIT_API_KEY"
}
