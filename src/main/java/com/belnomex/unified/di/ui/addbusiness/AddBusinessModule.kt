/*
 * Exposes AddBusinessRepositoryImpl as AddBusinessRepository. @Singleton caches the result, so
 * every injection of the interface shares one instance, and Dagger must be able to construct the
 * implementation.
 */
package com.belnomex.unified.di.ui.addbusiness

import com.belnomex.unified.ui.addbusiness.repository.AddBusinessRepository
import com.belnomex.unified.ui.addbusiness.repository.AddBusinessRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AddBusinessModule {

    @Provides
    @Singleton
    fun provideAddBusinessRepository(repository: AddBusinessRepositoryImpl): AddBusinessRepository = repository
}
