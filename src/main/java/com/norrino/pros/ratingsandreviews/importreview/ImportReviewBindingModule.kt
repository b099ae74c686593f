/*
 * Hilt module that, in the singleton component, answers requests for GoogleReviewRepository with
 * ImportGoogleReviewsRepositoryImpl, which Dagger must itself know how to construct for @Binds to
 * work.
 */
package com.norrino.pros.ratingsandreviews.importreview

import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository
import com.norrino.pros.ratingsandreviews.importreview.repository.ImportGoogleReviewsRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ImportReviewBindingModule {

    @Binds
    abstract fun bindRepository(
        impl: ImportGoogleReviewsRepositoryImpl,
    ): GoogleReviewRepository
}
