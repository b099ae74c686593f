/*
 * Provides the Split API key string under the "SPLIT_API_KEY" name that provideSplitManager
 * requests.
 */
package com.norrino.pros.di.hiltmigration

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SplitApiKeyModule {
    @Provides
    @Named("SPLIT_API_KEY")
    @Singleton
    fun provideSplitApiKey(): String = "YOUR_SPLIT_API_KEY"
}
