/*
 * Builds the recommended-zips card and offers helpers for coverage areas, reverse geocoding and
 * adding zip codes. getRecommendedZipCard either fetches hot zips through recommendedZips or, when
 * a fetched list held more than three, pages through the cached allRecommendedZips. Both paths go
 * through buildRecommendation, which records the list, sets isThereMoreHotZips and stores the card
 * in _mostCurrentViewObject. A fetch must therefore happen before paging has anything to show. Rx
 * results from TasksAndGeosManager are turned into Flows.
 */
package com.norrino.pros.home.recommendations.zips.repository

import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.home.recommendations.zips.model.HotZipTask
import com.norrino.pros.home.recommendations.zips.model.HotZipsResponse
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.recommendations.data.RecommendationViewObject
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.di.ResourceProvider
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow

class RecommendedZipsRepository @Inject constructor(
    internal val recommendedZipsWebService: RecommendedZipsApi,
    private val spInfoRepository: SpInfoRepository,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val geocoder: Geocoder,
    private val resourceProvider: ResourceProvider,
    internal val dispatcherProvider: DispatcherProvider,
    internal val dataStoreInterface: PreferenceStore
) {

    /**
     * Set only by buildRecommendation, to true when the last list had more than three tasks.
     * getRecommendedZipCard reads it when called, not when its flow is collected, to pick a
     * branch.
     */
    var isThereMoreHotZips = false
        internal set

    /**
     * Copy of the last list given to buildRecommendation; the paging branch drops the first three
     * from it.
     */
    internal var allRecommendedZips: List<HotZipTask> = mutableListOf()

    /**
     * The Rx source is bridged through toObservable().asFlow(), so the response arrives as a Flow
     * emission.
     */
    fun getCoverageAreas(): Flow<CoverageAreaResponse> =
        tasksAndGeosManager.getCoverageAreas().toObservable().asFlow()

    /**
     * Prefers a non-blank locality, then a non-blank subAdminArea, then adminArea. Returns an
     * empty string when no address is found or adminArea is null.
     */
    suspend fun getCity(lat: Double, lng: Double): String =
        (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            geocoder.getFromLocation(lat, lng, 1)?.firstOrNull()
        } else {
            // The listener overload resumes this coroutine through GeocodeAddressListener. That
            // listener resumes with null on error, so a geocoding failure yields an empty string
            // instead of an exception.
            suspendCoroutine<Address?> {
                geocoder.getFromLocation(lat, lng, 1, GeocodeAddressListener(it))
            }
        })?.let { address ->
            if (address.locality?.isNotBlank() == true) {
                address.locality
            } else if (address.subAdminArea?.isNotBlank() == true) {
                address.subAdminArea
            } else {
                address.adminArea
            }
        } ?: ""

    /**
     * Card from the most recent build by either branch of getRecommendedZipCard; read through
     * mostCurrentViewObject.
     */
    internal var _mostCurrentViewObject: RecommendationViewObject? = null

    val mostCurrentViewObject: RecommendationViewObject?
        get() = _mostCurrentViewObject

    fun buildRecommendation(
        sendEvent: (RecommendationCardAction) -> Unit,
        isClosable: Boolean,
        taskList: List<HotZipTask>
    ): RecommendationViewObject {
        val category = RecommendationCategory.RECOMMENDED_ZIPS
        val title = resourceProvider.getString(category.title)
        // Example: five tasks set this to true, yet the card's click still sends only the first
        // three.
        isThereMoreHotZips = taskList.size > 3
        allRecommendedZips = taskList.toList()
        return RecommendationViewObject(
            category = category,
            title = title,
            subtitle = category.subtitle?.let { resourceProvider.getString(it) } ?: "",
            closeMessage = resourceProvider.getString(category.closeMessage),
            successMessage = resourceProvider.getString(category.successMessage),
            onClick = {
                sendEvent(RecommendationCardAction.NavigateToRecommendedZips(taskList.take(3)).apply {
                    clickedCategory = it
                    cardTitle = title
                })
            },
            onDismiss = { recommendationCategory, manual ->
                if (!manual) {
                    // Only a non-manual dismissal sends the category's dismissedEvent; RemoveItem
                    // is sent in both cases.
                    sendEvent(category.dismissedEvent.apply {
                        clickedCategory = recommendationCategory
                        cardTitle = title
                    })
                }
                sendEvent(
                    RecommendationCardAction.RemoveItem(
                        recommendationCategory,
                        manual
                    )
                )
            },
            isClosable = isClosable
        )
    }

    fun getRecommendedZipCard(
        sendEvent: (RecommendationCardAction) -> Unit,
        isClosable: Boolean,
        isNextThree: Boolean = false
    ): Flow<Result<RecommendationViewObject>> = if (isThereMoreHotZips) {
        spInfoRepository.getEntityIdFlow()
            .flatMapLatest { entityId ->
                flow {
                    // Pages through the zips already loaded instead of fetching them again
                    val remainingZips = if (isNextThree) allRecommendedZips.drop(3) else allRecommendedZips
                    // buildRecommendation overwrites allRecommendedZips with this remainder, so
                    // each isNextThree call drops three more. Example: seven zips become four
                    // (flag stays true), then one (flag false). The next call fetches again.
                    // Without isNextThree, the same list is rebuilt.
                    val viewObject = buildRecommendation(sendEvent, isClosable, remainingZips)
                    _mostCurrentViewObject = viewObject
                    emit(Result.success(viewObject))
                }
            }
            .catch { emit(Result.failure(it)) }
            .flowOn(dispatcherProvider.IO)
    } else {
        spInfoRepository.getEntityIdFlow()
            .flatMapLatest { entityId ->
                flow {
                    // Each fetched response rebuilds the card. Any exception upstream is emitted
                    // as Result.failure by catch, and the flow then ends.
                    recommendedZips().collect { response ->
                        val viewObject = buildRecommendation(sendEvent, isClosable, response.hotZipTasks)
                        _mostCurrentViewObject = viewObject
                        emit(Result.success(viewObject))
                    }
                }
            }
            .catch { emit(Result.failure(it)) }
            .flowOn(dispatcherProvider.IO)
    }

    /**
     * The entity id is passed as both spId and entityId. flatMapLatest drops a pending fetch when
     * a new id arrives.
     */
    fun recommendedZips(): Flow<HotZipsResponse> =
        spInfoRepository.getEntityIdFlow()
            .flatMapLatest { entityId ->
                flow { emit(recommendedZipsWebService.fetchHotZips(spId = entityId, entityId = entityId)) }
            }

    /**
     * Passes an empty list as the third argument and exposes the put response as a Flow.
     */
    fun addZipCodes(geoId: Int, zipCodesToAdd: List<String>): Flow<ServiceLocationsPutResponse> =
        tasksAndGeosManager.updateZipCodes(
            geoId,
            zipCodesToAdd,
            emptyList(),
        ).toObservable().asFlow()
}
