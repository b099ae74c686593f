/*
 * Keeps the home screen header state and reports header clicks. getHeaderData writes the company
 * name and a city/state line from the SP info into a state flow. It then follows the review
 * summary flow and copies each summary's average rating and count into that same state. Any
 * failure is logged and ends that collection. The click handlers send analytics events, and
 * switchBusinessesClicked also emits a one-off event on homeHeaderFlows.
 */
package com.norrino.pros.home.header.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.TypeAndFunctionMarker
import com.norrino.pros.home.header.data.HeaderData
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileNavClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import timber.log.Timber

@TypeAndFunctionMarker
@Instrumented
@HiltViewModel
class HomeHeaderViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val reviewsRepository: ReviewsRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface
) :
    ViewModel() {
    /**
     * Has no replay or buffer, so emit waits for active collectors, and an event sent while none
     * is collecting is lost.
     */
    val homeHeaderFlows = MutableSharedFlow<HomeHeaderFlows>()
    /**
     * Starts as an empty HeaderData. getHeaderData only merges fields into it with copy, so any
     * field it does not set keeps its current value.
     */
    private val _homeHeaderDataFlow = MutableStateFlow(HeaderData())
    val homeHeaderDataFlow = _homeHeaderDataFlow.asStateFlow()

    fun trackAccountIconClick() {
        analyticsInterface.trackSnowplowEvent(
            MobileNavClick(
                SNOWPLOW_CLICK_LOCATION_TOP_NAVIGATION,
                SNOWPLOW_ACCOUNT_GEAR_DESCRIPTION
            )
        )
    }

    fun getHeaderData() {
        // This update and every onEach below run on the io dispatcher, because flowOn applies to
        // everything upstream of it.
        flow {
            _homeHeaderDataFlow.update {
                it.copy(
                    companyName = spInfoManager.requireSpInfo().companyName,
                    companyAddressCityState = resourceProvider.getFormattedString(
                        R.string.sp_company_address_city_state,
                        spInfoManager.requireSpInfo().city,
                        spInfoManager.requireSpInfo().state
                    )
                )
            }
            // This single emission only triggers transformLatest, which does not read its value.
            emit(_homeHeaderDataFlow.value)
        }
            .transformLatest {
                // Every summary the repository emits is forwarded, so the rating keeps following
                // new summaries until the scope ends or an error stops the flow.
                emitAll(reviewsRepository.getReviewSummary())
            }
            .onEach { reviewSummaryData: ReviewSummaryData ->
                _homeHeaderDataFlow.update {
                    it.copy(
                        compositeRating = reviewSummaryData.averageRating,
                        ratingCount = reviewSummaryData.reviewCount
                    )
                }
            }
            .catch { throwable: Throwable -> Timber.e(throwable) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun switchBusinessesClicked() {
        analyticsInterface.trackClick(
            SCREEN_NAME,
            BUSINESS_LIST_DESCRIPTION
        )
        analyticsInterface.trackSnowplowEvent(
            MobileNavClick(
                SNOWPLOW_CLICK_LOCATION_TOP_NAVIGATION,
                SNOWPLOW_SWITCH_BUSINESS
            )
        )
        // Because emit suspends, it is wrapped in a flow and launched in viewModelScope from this
        // non-suspending click handler.
        flow<Unit> {
            homeHeaderFlows.emit(HomeHeaderFlows.SWITCH_BUSINESSES_CLICKED)
        }
            .launchIn(viewModelScope)
    }

    /**
     * Fixed analytics labels passed to trackClick and MobileNavClick.
     */
    private companion object {
        private const val SNOWPLOW_SWITCH_BUSINESS = "Switch business"
        private const val SNOWPLOW_CLICK_LOCATION_TOP_NAVIGATION = "Top navigation"
        private const val SNOWPLOW_ACCOUNT_GEAR_DESCRIPTION = "Account icon"
        private const val BUSINESS_LIST_DESCRIPTION = "business list"
        private const val SCREEN_NAME = "home"
    }
}
