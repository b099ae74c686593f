package com.norrino.pros.ratingsandreviews.manager

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.norrino.pros.TypeAndFunctionMarker
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.ratingsandreviews.model.ClosedReviewPostBody
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostResponse
import com.norrino.pros.ratingsandreviews.webservice.ReviewService
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.kotlinextensions.orTrue
import com.norrino.pros.webservice.SimpleSuccessResponse
import com.norrino.reviews.model.CVRDTO
import com.norrino.reviews.model.SPReviewDTO
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime

/**
 * ReviewsManager is responsible for managing review related data.
 * It performs the following jobs:
 * 1. Gets the spId which is needed for getting the reviews data from the API
 * 2. Gets the reviews from the API asynchronously
 * 3. Requests open and closed reviews
 * 4. Remembers if the review has been requested for a particular service request ID and consumer or not
 *
 * The review status is kept as a pair of stored values (Boolean, Long): whether a review
 * was already asked for, and the date when the review request was issued.
 */
@TypeAndFunctionMarker
@Singleton
class ReviewsManager @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val webservice: ReviewService,
    private val spLeadDao: SpLeadDAO,
    private val dataStore: PreferenceStore?
) {

    /**
     * Returns the entity hash of the current service professional.
     */
    fun getEntityHash(): String = spInfoManager.requireSpInfo().entityHash

    /**
     * Returns the service professional ID, or -1 when it is not known.
     */
    fun getSpId(): Long {
        val spId = spInfoRepository.getEntityId()
        if (spId != null) {
            return spId
        }
        return -1L
    }

    /**
     * Gets the list of reviews to be shown on the front-end for the current service professional.
     */
    fun getReviews(templateId: String?, entryPointId: String?): Single<List<SPReviewDTO>> =
        webservice.getCVRsBySpId(
            getSpId().toInt(),
            templateId,
            entryPointId,
            ""
        )

    fun getCVRInfoFlow(templateId: String?, entryPointId: String?): Flow<List<SPReviewDTO>> = flow {
        val spId = getSpId().toInt()
        val result = webservice.getCVRsBySpId(
            spId,
            templateId,
            entryPointId,
            ""
        ).blockingGet()
        emit(result)
    }.catch {
        emit(emptyList())
    }

    fun getCVRInfo(spId: Int, templateId: String?, entryPointId: String?): Single<List<CVRDTO>> =
        webservice.getCVRInfo(spId, templateId, entryPointId, "8")

    fun getRecentLeads(months: Int, limit: Int): Single<List<SpLead>> {
        return Single.fromCallable { loadRecentLeads(months, limit) }
    }

    private fun loadRecentLeads(months: Int, limit: Int): List<SpLead> {
        val spInfo = spInfoManager.requireSpInfo()
        return spLeadDao.getRecentLeadsWithStatusForServiceProvider(
            spInfo,
            DateTime.now().minusMonths(months).millis,
            DateTime.now().millis,
            limit
        )
    }

    companion object {
        const val REVIEW_LINK = "https://www.pro-reviews.example/write-a-review/"
        const val REVIEW_SENT_KEY = "REVIEW_SENT_KEY"
        private const val REVIEW_SENT_DATE_KEY = "REVIEW_SENT_DATE_KEY"

        private fun formatSentDateKey(serviceRequestId: Long, consumerId: Long) =
            "${REVIEW_SENT_DATE_KEY}_${serviceRequestId}_$consumerId"

        private fun formatSentKey(serviceRequestId: Long, consumerId: Long) =
            "${REVIEW_SENT_KEY}_${serviceRequestId}_$consumerId"
    }

    private fun markReviewSent(srOid: Long, consumerId: Long, simpleResponse: SimpleSuccessResponse?) {
        // Stores the sent flag and the sent date for this service request and consumer
        if (simpleResponse?.success.orTrue()) {
            dataStore?.put(booleanPreferencesKey(formatSentKey(srOid, consumerId)), true)
            dataStore?.put(longPreferencesKey(formatSentDateKey(srOid, consumerId)), DateTime.now().millis)
        }
    }

    /**
     * Gets the review sent status for the corresponding service request and consumer. Returns the pair
     * (boolean, datetime) where the boolean represents whether or not the review has been sent.
     *
     * NOTE: If there is no stored record of a review request, the given defaults are used.
     */
    fun getReviewSentStatus(srOid: Long, consumerId: Long, defaultSent: Boolean, defaultTimestamp: Long): Pair<Boolean, DateTime> {
        val isSent = dataStore?.get2(booleanPreferencesKey(formatSentKey(srOid, consumerId)))
            ?: defaultSent
        val sentDateLong = dataStore?.get2(longPreferencesKey(formatSentDateKey(srOid, consumerId)))
            ?: defaultTimestamp
        return Pair(isSent, DateTime(sentDateLong))
    }

    /**
     * Gets the review link for the current sp.
     */
    fun getReviewLink() = REVIEW_LINK + getSpId()

    @Throws(InterruptedException::class)
    fun countSentReviews(): Int {
        return dataStore?.getPreferences()?.let { preferences ->
            preferences.asMap().filter {
                it.key.name.contains(REVIEW_SENT_KEY)
            }.toList().size
        } ?: 0
    }

    fun requestClosedReview(
        srOid: Long,
        consumerId: Long,
    ): Single<SimpleSuccessResponse> {
        return webservice.postClosedReviewRequest(
            ClosedReviewPostBody(
                srOid,
                getEntityHash(),
                getSpId(),
                consumerId
            )
        ).doOnSuccess { markReviewSent(srOid, consumerId, it) }
    }

    fun requestClosedReviewFlow(
        srOid: Long,
        consumerId: Long,
    ): Flow<SimpleSuccessResponse> = flow {
        val body = ClosedReviewPostBody(
            srOid,
            getEntityHash(),
            getSpId(),
            consumerId
        )
        emit(
            webservice.postClosedReviewRequestResponse(body).also { markReviewSent(srOid, consumerId, it) }
        )
    }.catch {
        emit(SimpleSuccessResponse().apply { success = false })
    }


    /**
     * This method is used for requesting open reviews.
     */
    fun requestOpenReview(
        body: OpenReviewPostBody
    ): Single<OpenReviewPostResponse> {
        return webservice.postOpenReviewRequest(body)
    }

    fun requestOpenReviewByEmail(
        body: OpenReviewPostBody
    ): Flow<OpenReviewPostResponse> = flow {
        emit(webservice.postOpenReviewRequestByEmail(body))
    }


    fun requestOpenReviewFlow(
        body: OpenReviewPostBody
    ): Flow<Result<OpenReviewPostResponse>> = flow {
        emit(Result.success(
            webservice.postOpenReviewRequest(body).blockingGet()
        ))
    }.catch { currCause ->
        emit(Result.failure(currCause))
    }

}
