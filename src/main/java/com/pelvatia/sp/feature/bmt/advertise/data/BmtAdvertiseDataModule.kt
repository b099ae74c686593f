package com.pelvatia.sp.feature.bmt.advertise.data

import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseRepository
import dagger.Module
import dagger.Provides

@Module
class BmtAdvertiseDataModule {
    /** Binds the domain interface to the real repository, which Dagger builds through its injected constructor. */
    @Provides
    fun provideRepository(repository: RealBmtAdvertiseRepository): BmtAdvertiseRepository = repository
}
