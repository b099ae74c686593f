package com.norrino.pros.ratingsandreviews.manager

import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets the older MVP reviews presenters (built by hand, outside Hilt) reach the Hilt-built
 * ReviewsRepository, which carries the comment, summary and review-list jobs:
 * `EntryPointAccessors.fromApplication(managerFactory.app, ReviewsRepositoryEntryPoint::class.java)`.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ReviewsRepositoryEntryPoint {
    fun reviewsRepository(): ReviewsRepository
}
