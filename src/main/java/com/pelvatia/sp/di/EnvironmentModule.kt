package com.pelvatia.sp.di

import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Values that differ by environment.
 */
@Module
class EnvironmentModule {

    /**
     * SplitModule's split manager reads this value by the name "SPLIT_API_KEY".
     */
    @ApplicationScope
    @Provides
    @Named("SPLIT_API_KEY")
    fun provideSplitApiKey(): String = "YOUR_SPLIT_API_KEY"
}
