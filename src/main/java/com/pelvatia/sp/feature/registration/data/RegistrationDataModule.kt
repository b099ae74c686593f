/*
 * Dagger module mapping RegistrationRepository to RealRegistrationRepository.
 */
package com.pelvatia.sp.feature.registration.data

import com.pelvatia.sp.feature.registration.domain.RegistrationRepository
import dagger.Module
import dagger.Provides

@Module
class RegistrationDataModule {
    /**
     * Dagger constructs the argument itself; this method only retypes it as the interface.
     */
    @Provides
    fun provideRepository(repository: RealRegistrationRepository): RegistrationRepository = repository
}
