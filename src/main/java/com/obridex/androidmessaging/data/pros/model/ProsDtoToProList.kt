/*
 * Turns a ProsDto into one flat list of Pro models, converting the lead and book-now entries at
 * the same time. Each entry list is grouped by spId, and each group becomes at most one LeadPro or
 * BookNowPro. That model takes its phone number and rating from the group's first entry, and its
 * requests or bookings from every entry that has one. A group that throws while mapping is logged
 * and left out, so the rest of the result still comes back.
 */
package com.obridex.androidmessaging.data.pros.model

import com.obridex.androidmessaging.domain.AsyncMapper
import com.obridex.androidmessaging.domain.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.domain.pros.model.Pro
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

internal class ProsDtoToProList : AsyncMapper<ProsDto, List<Pro>> {
    // Entries are grouped by spId so that each pro yields one model with all its requests.
    override suspend fun map(from: ProsDto): List<Pro> = coroutineScope {
        // Both conversions run as async children of coroutineScope, and awaitAll keeps lead pros
        // ahead of book-now pros in the flattened list. An exception escaping either child cancels
        // the other.
        listOf(
            async { from.leadPros.groupBy { it.spId }.mapNotNull { it.value.toPro() } },
            async { from.bookNowPros.groupBy { it.spId }.mapNotNull { it.value.toPro() } },
        ).awaitAll().flatten()
    }

    // Pros with neither a rating nor any request are dropped.
    private fun List<LeadProDto>.toPro(): Pro.LeadPro? = takeUnless { it.isEmpty() }
        ?.let {
            try {
                // Phone and rating come only from the first entry, so differing values in later
                // entries with the same spId are ignored. An empty phone string is stored as null.
                Pro.LeadPro(
                    spId = first().spId,
                    phoneNumber = first().phoneNumber.takeIf { !it.isNullOrEmpty() },
                    rating = first().rating?.let { rating ->
                        Pro.Rating(
                            score = rating.score,
                            totalReviewCount = rating.totalReviewCount
                        )
                    },
                    serviceRequests = mapNotNull { leadPro ->
                        leadPro.serviceRequest?.let {
                            // Entries without a serviceRequest add nothing here. For example, a
                            // group of three entries where only one has a request yields one
                            // ServiceRequest.
                            Pro.LeadPro.ServiceRequest(
                                id = it.srOid,
                                task = Pro.Task(
                                    id = it.taskId,
                                    name = it.taskName
                                ),
                                appointmentDateTime = it.appointmentDateTime,
                            )
                        }
                    },
                ).takeIf { it.rating != null || it.serviceRequests.isNotEmpty() }
            } catch (e: Exception) {
                // The exception is logged as a warning, and the group maps to null, which
                // mapNotNull in map then drops.
                Timber.w(FetchEnhancedInboxDataFailed.DataMappingError(e))
                null
            }
        }

    private fun List<BookNowProDto>.toPro(): Pro.BookNowPro? =
        takeUnless { it.isEmpty() }
            ?.let {
                try {
                    // Here the score comes from lifeTimeRating, and totalReviewCount is always
                    // null.
                    Pro.BookNowPro(
                        spId = first().spId,
                        phoneNumber = first().phoneNumber.takeIf { !it.isNullOrEmpty() },
                        rating = first().rating?.let { rating ->
                            Pro.Rating(
                                score = rating.lifeTimeRating,
                                totalReviewCount = null,
                            )
                        },
                        bookings = mapNotNull { bookNowPro ->
                            bookNowPro.booking?.let {
                                // Start and end times are copied as received, with no check that
                                // start precedes end.
                                Pro.BookNowPro.Booking(
                                    id = it.srOid,
                                    task = Pro.Task(
                                        id = it.taskId,
                                        name = it.taskName
                                    ),
                                    appointmentStartDateTime = it.appointmentStartDateTime,
                                    appointmentEndDateTime = it.appointmentEndDateTime,
                                )
                            }
                        },
                    ).takeIf { it.rating != null || it.bookings.isNotEmpty() }
                } catch (e: Exception) {
                    // As with lead pros, a failing group is logged and skipped rather than failing
                    // the whole list.
                    Timber.w(FetchEnhancedInboxDataFailed.DataMappingError(e))
                    null
                }
            }
}
