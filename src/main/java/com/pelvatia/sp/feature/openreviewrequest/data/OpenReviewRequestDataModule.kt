/*
 * Binds OpenReviewRequestRepository to RealOpenReviewRequestRepository for Dagger; the provider
 * returns the instance it receives, adding no wrapping.
 */
package com.pelvatia.sp.feature.openreviewrequest.data

import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestRepository
import dagger.Module
import dagger.Provides

@Module
class OpenReviewRequestDataModule {
    @Provides
    fun provideRepository(repository: RealOpenReviewRequestRepository): OpenReviewRequestRepository = repository
}
