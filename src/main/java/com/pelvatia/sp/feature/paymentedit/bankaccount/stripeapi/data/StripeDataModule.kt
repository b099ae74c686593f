/*
 * Dagger module that answers requests for StripeRepository with a RealStripeRepository.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.data

import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeRepository
import dagger.Module
import dagger.Provides

@Module
class StripeDataModule {
    /**
     * Dagger builds the argument, and this method returns it unchanged, typed as the interface.
     */
    @Provides
    fun provideRepository(repository: RealStripeRepository): StripeRepository = repository
}
