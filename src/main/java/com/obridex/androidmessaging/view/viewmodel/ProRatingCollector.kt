/*
 * Handles each pro lookup result: the first pro's rating goes to the view model, or -1 when
 * missing or on failure. The task ID comes from that pro's most recent service request or booking.
 * Unit is emitted downstream after every result, so the wrapping flow yields one item per result.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.domain.pros.model.mostRecentOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Flow collector to handle rating fetch from [ProRatingFlow]
 */
internal class ProRatingCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: MessagingViewModel,
    private val scope: CoroutineScope,
    private val id: String
) : FlowCollector<Result<List<Pro>>> {
    override suspend fun emit(value: Result<List<Pro>>) {
        value.onSuccess { pros ->
            (pros.firstOrNull()?.rating?.also {
                Timber.tag("RATING_FETCH").d("Pro rating fetch success!")
            } ?: Pro.Rating(-1f).also {
                Timber.tag("RATING_FETCH").d("Pro rating fetch failed!")
            }).let { rating -> viewModel._rating.value = rating }
            pros.firstOrNull().let {
                if (it == null) Timber.e("Fetching messaging project details failed: no pros found for spId=$id")
                if (it is Pro.LeadPro) {
                    // The task ID is written even when null, replacing any earlier value for a pro
                    // with no requests.
                    it.serviceRequests.mostRecentOrNull()?.task?.id.let { taskId -> viewModel._taskId.value = taskId }
                } else if (it is Pro.BookNowPro) {
                    // only use the task ID of the most recent booking
                    it.bookings.mostRecentOrNull()?.task?.id.let { taskId -> viewModel._taskId.value = taskId }
                }

            }
        }.onFailure {
            Timber.tag("RATING_FETCH")
                .d(it, "Pro rating fetch failed!")
            viewModel._rating.value = Pro.Rating(-1f)
        }
        collector.emit(Unit)
    }

}
