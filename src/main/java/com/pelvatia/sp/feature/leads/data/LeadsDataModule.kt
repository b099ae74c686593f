/*
 * Makes Dagger supply RealLeadsRepository for every LeadsRepository injection, returning the given
 * instance unchanged.
 */
package com.pelvatia.sp.feature.leads.data

import com.pelvatia.sp.feature.leads.domain.LeadsRepository
import dagger.Module
import dagger.Provides

@Module
class LeadsDataModule {
    @Provides
    fun provideRepository(repository: RealLeadsRepository): LeadsRepository = repository
}
