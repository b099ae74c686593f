/*
 * Lets Dagger inject RealMyBusinessRepository wherever MyBusinessRepository is requested; the
 * provider just returns its argument.
 */
package com.pelvatia.sp.feature.mybusiness.data

import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessRepository
import dagger.Module
import dagger.Provides

@Module
class MyBusinessDataModule {
    @Provides
    fun provideRepository(repository: RealMyBusinessRepository): MyBusinessRepository = repository
}
