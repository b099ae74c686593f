/*
 * Supplies the nullable EnvironmentManager.Environment binding to the singleton graph.
 */
package com.norrino.pros.di.hiltmigration

import com.norrino.pros.settings.environment.EnvironmentManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class EnvironmentModule {
    /**
     * Always yields null, so every injection site must handle a missing environment.
     */
    @Provides
    @Singleton
    fun provideEnvironment(): EnvironmentManager.Environment? = null
}
