/*
 * Binds OnBoardingRepository to RealOnBoardingRepository, so Dagger gives injected callers the
 * data-layer class.
 */
package com.pelvatia.sp.feature.onboarding.data

import com.pelvatia.sp.feature.onboarding.domain.OnBoardingRepository
import dagger.Module
import dagger.Provides

@Module
class OnBoardingDataModule {
    @Provides
    fun provideRepository(repository: RealOnBoardingRepository): OnBoardingRepository = repository
}
