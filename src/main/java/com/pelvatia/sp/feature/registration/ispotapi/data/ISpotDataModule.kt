/*
 * Provides ISpotRepository to Dagger by exposing RealISpotRepository.
 */
package com.pelvatia.sp.feature.registration.ispotapi.data

import com.pelvatia.sp.feature.registration.ispotapi.domain.ISpotRepository
import dagger.Module
import dagger.Provides

@Module
class ISpotDataModule {
    /**
     * Whatever Dagger passes in is returned as the interface.
     */
    @Provides
    fun provideRepository(repository: RealISpotRepository): ISpotRepository = repository
}
