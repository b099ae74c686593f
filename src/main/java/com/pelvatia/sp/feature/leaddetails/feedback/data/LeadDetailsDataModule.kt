/*
 * Dagger module that binds the LeadDetailsRepository interface to the injected
 * RealLeadDetailsRepository implementation.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.data

import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeadDetailsRepository
import dagger.Module
import dagger.Provides

@Module
class LeadDetailsDataModule {
    @Provides
    fun provideRepository(repository: RealLeadDetailsRepository): LeadDetailsRepository= repository


}
