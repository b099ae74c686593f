/*
 * Builds the "request review" recommendation card from three sources: CVR entries from
 * ReviewsManager, the representative's support level, and recent pipeline leads that have no
 * review yet. getRequestReviewCard combines these flows and picks one of four outcomes by support
 * level: a CVR card, a plain F28 card, a lead card, or no card. getFilteredReviews joins leads
 * from 60 to 14 days ago with the srOids of reviews for the current entity and drops the leads
 * that are already reviewed. As side effects, the latest filtered leads and the latest non-empty
 * CVR list are kept in the pipelineList and cvrList state flows, which any caller of this
 * singleton can read.
 */
package com.norrino.pros.recommendations

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLeadList
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.leadfiltertypes.DateLeadFilter
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.v3.data.RatingsApi
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.recommendations.data.RecommendationViewObject
import com.norrino.pros.representative.manager.RepresentativeManager
import com.norrino.pros.representative.model.SupportLevel
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.leadUrn
import com.norrino.reviews.model.SPReviewDTO
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow

@Singleton
class RecommendationsReviewsRepository @Inject constructor(
    private val reviewsApi: RatingsApi,
    private val leadDetailsManager: LeadDetailsManager,
    private val representativeManager: RepresentativeManager,
    private val spInfoRepository: SpInfoRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val reviewsManager: ReviewsManager
) {

    /**
     * Written only when getFilteredReviews emits a real result, so an error in that flow leaves
     * the previous value in place rather than the empty fallback.
     */
    private val _pipelineList = MutableStateFlow(PipelineLeadList(leadList = emptyList()))
    val pipelineList: StateFlow<PipelineLeadList>
        get() = _pipelineList
    /**
     * Updated only in the F28 branches when the CVR list is non-empty, so an empty CVR result
     * keeps whatever list was stored before.
     */
    private val _cvrList = MutableStateFlow<List<SPReviewDTO>>(emptyList())
    val cvrList: StateFlow<List<SPReviewDTO>>
        get() = _cvrList

    companion object {
        /**
         * Page size for both the lead request and the reviews request; only the first page of up
         * to 100 reviews is checked against the leads.
         */
        const val REQUEST_SIZE = 100
        /**
         * Together with the end value, this limits leads to dates from 60 days ago up to 14 days
         * ago.
         */
        const val LEADS_REQUEST_START_DAYS_AGO = 60
        const val LEADS_REQUEST_END_DAYS_AGO = 14
    }

    /**
     * combine waits until all three sources have emitted once and then rebuilds the card whenever
     * any of them emits. A failed representative lookup is held by runCatching and rethrown by
     * getOrThrow inside the transform, where catch turns it into Result.failure.
     */
    fun getRequestReviewCard(
        sendEvent: (RecommendationCardAction) -> Unit,
        isClosable: Boolean
    ): Flow<Result<RecommendationViewObject?>> =
        combine(
            reviewsManager.getCVRInfoFlow(null, null),
            flow { emit(runCatching { representativeManager.getRepresentativeInfoSuspending() }) },
            getFilteredReviews()
        ) { cvrs, repInfoResult, leads ->
            val card = when (repInfoResult.getOrThrow().supportLevel) {
                SupportLevel.F28_WITH_REP, SupportLevel.F28_NO_REP -> {
                    if (cvrs.isNotEmpty()) {
                        _cvrList.update { cvrs }
                        buildReviewCard(cvrs, isClosable, sendEvent)
                    } else {
                        // F28 pros with no CVR entries still get a card, using the F28 category
                        // and a reviews button.
                        RecommendationsRepository.createCard(
                            resourceProvider = resourceProvider,
                            category = RecommendationCategory.REQUEST_REVIEW_F28,
                            isClosable = isClosable,
                            sendEvent = sendEvent,
                            showReviewsButton = true,
                            onButtonClick = {
                                sendEvent(RecommendationCategory.REQUEST_REVIEW_F28.tappedEvent.apply {
                                    // apply sets the clicked category on the event object returned
                                    // by tappedEvent before it is sent.
                                    clickedCategory = RecommendationCategory.REQUEST_REVIEW_F28
                                })
                            },
                            buttonText = resourceProvider.getString(R.string.recommendations_reviews_button_text)
                        )
                    }
                }

                // POST_28 shows a card only when at least one unreviewed lead remains; otherwise
                // the flow emits Result.success(null).
                SupportLevel.POST_28 -> {
                    if (leads.filteredLeadCount > 0)
                        buildLeadCard(leads, isClosable, sendEvent)
                    else
                        null
                }
            }
            Result.success(card)
        }.catch {
            // This covers errors from every upstream source and from the transform; after the
            // failure is emitted, the flow completes.
            emit(Result.failure(it))
        }.flowOn(dispatcherProvider.IO)

    /**
     * Example: 5 recent leads, 2 of whose srOids appear among the fetched reviews, give a
     * PipelineLeadList with count 3 and those 3 leads.
     */
    fun getFilteredReviews(): Flow<PipelineLeadList> =
        combine(
            getRecentLeads(),
            getReviews()
        ) { leads, reviewedEntities ->
            // Leads that already have a review are left out
            val filteredLeads = leads.leadList.filterNot { lead ->
                reviewedEntities.contains(lead.srOid)
            }
            // The count is the size of the filtered list, not a server-side total, so it is never
            // more than REQUEST_SIZE.
            PipelineLeadList(filteredLeads.size, filteredLeads).also { filteredLeadList ->
                _pipelineList.value = filteredLeadList
            }
        }.catch {
            // The empty fallback makes the POST_28 branch produce no card instead of a failure.
            emit(PipelineLeadList(leadList = emptyList()))
        }.flowOn(dispatcherProvider.IO)

    /**
     * This uses the device time zone. An amount of 14 gives the day 14 days before today; the lead
     * date filter sends it as yyyy-MM-dd.
     */
    private fun formatDaysAgo(amount: Int): Calendar {
        val calendar = Calendar.getInstance()
        // Calendar.add with a negative amount moves back across month and year boundaries, so 60
        // days before early February lands in December.
        calendar.add(Calendar.DAY_OF_YEAR, -amount)
        return calendar
    }

    /**
     * Fetches the first REQUEST_SIZE pipeline leads within the date window and turns the RxJava
     * result into a Flow.
     */
    private fun getRecentLeads() = leadDetailsManager.getPipelineLeads(
        0,
        REQUEST_SIZE,
        emptyList(),
        LeadSearchContext().apply {
            pipelineFilter = DateLeadFilter(
                formatDaysAgo(LEADS_REQUEST_START_DAYS_AGO),
                formatDaysAgo(LEADS_REQUEST_END_DAYS_AGO)
            )
        }
    ).toObservable().asFlow().flowOn(dispatcherProvider.IO)

    /**
     * flatMapLatest cancels a reviews fetch that is still running when a new entity id arrives.
     * The emitted list holds srOids, and a null reviews field becomes an empty list.
     */
    private fun getReviews() = spInfoRepository.entityIdFlow.flatMapLatest { entityId ->
        flow {
            emit(
                reviewsApi.getReviews(
                    urn = entityId.leadUrn(),
                    page = 1,
                    limit = REQUEST_SIZE,
                ).reviews.orEmpty().map { review -> review.srOid }
            )
        }.flowOn(dispatcherProvider.IO)
    }

    /**
     * Returns null when there are no leads. Otherwise it shows the first lead's name, its task
     * description if present, and a count of the other leads.
     */
    private fun buildLeadDescription(leads: PipelineLeadList): Spannable? {
        return leads.leadList.firstOrNull()?.let { lead ->
            val fullName = lead.consumerFullName()
            val taskDescription = lead.taskDescription?.takeIf {
                it.isNotEmpty()
            }?.let { "$it\n" } ?: ""
            // Example: a count of 4 shows the first lead and formats 3 into the "more" text.
            val moreLeads = if (leads.filteredLeadCount > 1)
                String.format(
                    resourceProvider.getString(R.string.recommendations_request_review_more),
                    leads.filteredLeadCount - 1
                )
            else ""
            // With name "Ann Lee" and task "Paint", the bold span starts at offset 7 + 6 = 13.
            // That is the newline after "Paint", so the span covers that newline and the "more"
            // text.
            SpannableString("$fullName\n$taskDescription$moreLeads").apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    fullName.length + taskDescription.length,
                    length,
                    0
                )
            }
        }
    }

    /**
     * Lead card whose title is formatted with the number of unreviewed leads.
     */
    private fun buildLeadCard(
        leads: PipelineLeadList,
        isClosable: Boolean,
        sendEvent: (RecommendationCardAction) -> Unit = { }
    ): RecommendationViewObject {

        val category = RecommendationCategory.REQUEST_REVIEW
        val title = String.format(
            resourceProvider.getString(category.title),
            leads.filteredLeadCount
        )
        // Categories without a subtitle resource get an empty subtitle.
        val subtitle = category.subtitle?.let { resourceProvider.getString(it) } ?: ""
        val closeMessage = resourceProvider.getString(category.closeMessage)
        val successMessage = resourceProvider.getString(category.successMessage)
        val description = buildLeadDescription(leads)

        return RecommendationViewObject(
            category = category,
            title = title,
            subtitle = subtitle,
            closeMessage = closeMessage,
            successMessage = successMessage,
            onClick = {
                sendEvent(category.tappedEvent.apply {
                    // The callback passes in the tapped category, which is stored with the card
                    // title on the event.
                    clickedCategory = it
                    cardTitle = title
                })
            },
            onDismiss = { dismissedCategory: RecommendationCategory, successful: Boolean ->
                if (!successful) {
                    sendEvent(category.dismissedEvent.apply {
                        clickedCategory = dismissedCategory
                        cardTitle = title
                    })
                }
                sendEvent(RecommendationCardAction.RemoveItem(dismissedCategory, successful))
            },
            isClosable = isClosable,
            details = description,
        )
    }

    /**
     * Same layout as the lead description, built from the CVR list: first entry's name, task line,
     * and a count of the rest.
     */
    private fun buildReviewDescription(
        cvrs: List<SPReviewDTO>,
    ): Spannable? {
        return cvrs.firstOrNull()?.let { cvr ->
            val fullName = "${cvr.firstName} ${cvr.lastName}".trim()
            // The task line gets its own trailing newline only when it is non-empty, which shifts
            // where the bold span starts.
            val taskDescription = if (cvr.taskDescription.isNotEmpty())
                cvr.taskDescription + "\n" else ""
            val moreCvrs = if (cvrs.size > 1)
                String.format(
                    resourceProvider.getString(R.string.recommendations_request_review_more),
                    cvrs.size - 1
                )
            else ""
            SpannableString("$fullName\n$taskDescription$moreCvrs").apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    fullName.length + taskDescription.length,
                    length,
                    0
                )
            }
        }
    }

    /**
     * Builds the CVR card like the lead card, but with the REQUEST_REVIEW_CVR category and the CVR
     * list size as the title count.
     */
    private fun buildReviewCard(
        cvrs: List<SPReviewDTO>,
        isClosable: Boolean,
        sendEvent: (RecommendationCardAction) -> Unit = { }
    ): RecommendationViewObject {
        val category = RecommendationCategory.REQUEST_REVIEW_CVR

        val title = String.format(
            resourceProvider.getString(category.title),
            cvrs.size
        )
        val subtitle = category.subtitle?.let { resourceProvider.getString(it) } ?: ""
        val closeMessage = resourceProvider.getString(category.closeMessage)
        val successMessage = resourceProvider.getString(category.successMessage)
        val description = buildReviewDescription(cvrs)

        return RecommendationViewObject(
            category = category,
            title = title,
            subtitle = subtitle,
            closeMessage = closeMessage,
            successMessage = successMessage,
            onClick = {
                sendEvent(category.tappedEvent.apply {
                    clickedCategory = it
                    cardTitle = title
                })
            },
            onDismiss = { dismissedCategory: RecommendationCategory, successful: Boolean ->
                if (!successful) {
                    sendEvent(category.dismissedEvent.apply {
                        clickedCategory = dismissedCategory
                        cardTitle = title
                    })
                }
                sendEvent(RecommendationCardAction.RemoveItem(dismissedCategory, successful))
            },
            isClosable = isClosable,
            details = description,
        )
    }
}
