package com.pelvatia.sp.feature.angipay.data

import com.pelvatia.sp.feature.angipay.domain.ANGIPayRepository
import dagger.Module
import dagger.Provides

@Module
class ANGIPayDataModule {
    /** Binds the domain interface to the real repository, which Dagger builds through its injected constructor. */
    @Provides
    fun provideRepository(repository: RealANGIPayRepository): ANGIPayRepository = repository
}
