/*
 * Binds ProfileEditRepository to RealServicesOfferedRepository for Dagger injection.
 */
package com.pelvatia.sp.feature.profileediting.data

import com.pelvatia.sp.feature.profileediting.domain.ProfileEditRepository
import dagger.Module
import dagger.Provides

@Module
class ProfileEditDataModule {
    /**
     * Callers asking for ProfileEditRepository receive the RealServicesOfferedRepository instance
     * Dagger passes in.
     */
    @Provides
    fun provideRepository(repository: RealServicesOfferedRepository): ProfileEditRepository = repository
}
