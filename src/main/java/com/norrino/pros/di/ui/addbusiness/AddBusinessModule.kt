/*
 * Gives Hilt one app-wide AddBusinessRepository by handing out the AddBusinessRepositoryImpl that
 * Hilt builds, so callers depend only on the interface.
 */
package com.norrino.pros.di.ui.addbusiness

import com.norrino.pros.ui.addbusiness.repository.AddBusinessRepository
import com.norrino.pros.ui.addbusiness.repository.AddBusinessRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AddBusinessModule {

    @Provides
    @Singleton
    fun provideAddBusinessRepository(repository: AddBusinessRepositoryImpl): AddBusinessRepository {
        return repository
    }

}
