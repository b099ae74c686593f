/*
 * Dagger module supplying SmsEnrollmentRepository, implemented by RealSmsEnrollmentRepository.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.data

import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentRepository
import dagger.Module
import dagger.Provides

@Module
class SmsEnrollmentDataModule {
    /**
     * Returns the injected RealSmsEnrollmentRepository unchanged, so callers depend only on
     * SmsEnrollmentRepository.
     */
    @Provides
    fun provideRepository(repository: RealSmsEnrollmentRepository): SmsEnrollmentRepository = repository
}
