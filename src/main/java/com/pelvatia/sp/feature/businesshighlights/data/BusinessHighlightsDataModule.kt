/*
 * Lets Dagger hand out RealBusinessHighlightsRepository wherever BusinessHighlightsRepository is
 * injected, returning the instance it receives unchanged.
 */
package com.pelvatia.sp.feature.businesshighlights.data

import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsRepository
import dagger.Module
import dagger.Provides

@Module
class BusinessHighlightsDataModule {
    @Provides
    fun provideRepository(repository: RealBusinessHighlightsRepository): BusinessHighlightsRepository = repository
}
