/*
 * Declares the presenter contract for an opportunity-lead screen: the row models a list adapter
 * renders, a bundle of intent values, and the callbacks the view invokes on user actions.
 */
package com.norrino.pros.opportunityleads.mvp

import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.utilities.Result
import kotlinx.coroutines.Job

interface OppLeadPresenter : MvpPresenter<OppLeadView> {

    /**
     * Sealed, so a when over an item can be exhaustive without an else branch.
     */
    sealed class AdapterItem {
        data class FreshnessIndicator(val drawableTint: Int, val boldText: String, val normalText: String) : AdapterItem()
        data class TaskInfo(val title: String,
                            val locationAndConsumerName: String,
                            val outsideZipCoverage: Boolean,
                            val consumerOptIn: Boolean) : AdapterItem()

        /**
         * mapData wraps either map data or a Throwable in Result, and may itself be null.
         */
        data class ProjectDetails(
            val description: String?,
            val feeIfVisible: Double?,
            val otherProsAcceptedIfVisible: String?,
            val questionsAndAnswers: List<Pair<String, String>>,
            val mapData: Result<MapData, Throwable>?
        ) : AdapterItem()

        /**
         * Not an AdapterItem; it nests inside ProjectDetails and holds a static-map builder, not a
         * finished image.
         */
        data class MapData(val mapImageBuilder: MapboxStaticMap.Builder, val showHomeIcon: Boolean)
    }

    /**
     * Each identifier is kept twice, from an extra and from the URI.
     */
    data class IntentData(
        val regularPush: Boolean,
        val chasePush: Boolean,
        val intentAction: String?,
        val intentUriString: String?,
        val tokenFromExtra: String?,
        val tokenFromUri: String?,
        val templateIdFromExtra: String?,
        val templateIdFromUri: String?,
        val entryPointIdFromExtra: String?,
        val entryPointIdFromUri: String?
    )

    suspend fun onImInterestedButtonClicked()

    /**
     * Unlike the suspend handler above, this returns a Job that callers can cancel or join.
     */
    fun onPositiveButtonClicked(): Job

    fun passOnOppLeadButtonClicked()

    fun passButtonDialogClicked(): Job

    fun logCancelButtonOnDialogClicked()

    fun onSeeMapClicked()

    fun onLearnMoreClicked()

    fun onMapPercentVisible(percent: Float)
}
