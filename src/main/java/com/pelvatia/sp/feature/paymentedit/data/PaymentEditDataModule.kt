/*
 * Dagger module through which PaymentEditRepository is injected as RealPaymentEditRepository.
 */
package com.pelvatia.sp.feature.paymentedit.data

import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditRepository
import dagger.Module
import dagger.Provides

@Module
class PaymentEditDataModule {
    /**
     * There is no wrapping: callers get the same object Dagger passed in.
     */
    @Provides
    fun provideRepository(repository: RealPaymentEditRepository): PaymentEditRepository = repository
}
