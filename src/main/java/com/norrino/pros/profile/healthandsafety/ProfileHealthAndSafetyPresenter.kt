/*
 * Shows the health-and-safety flags and saves each toggle as a whole updated section. attachView
 * logs analytics and gives the view only the keys that itemToText knows, ordered and labelled by
 * it. updateItem maps a label back to its key and sends a copy of data with that flag changed to
 * ProfileManager. On success, that copy becomes the new data and the returned profile is kept; on
 * failure, an error is shown and the view's revert runs. onBackPressed hands the last saved
 * profile, or null, to finishAndReturn.
 */
package com.norrino.pros.profile.healthandsafety

import kotlinx.coroutines.rx2.asObservable
import androidx.annotation.VisibleForTesting

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.profile.ProfileScreen
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.webservice.HealthAndSafetyItem
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.sortedBy

import timber.log.Timber

interface ProfileHealthAndSafetyPresenter : BottomNavPresenter<ProfileHealthAndSafetyView> {

    fun onBackPressed()

    fun updateItem(itemText: String, enabled: Boolean, revert: () -> Unit)

    class Default
        constructor(
            dependencies: ManagerFactory,
            schedulers: SchedulerProvider,
            coroutines: CoroutineProvider,
            private var data: SectionData.HealthAndSafety,
            resourceProvider: ResourceProvider,
            private val eventLogger: EventLogger,
            private val manager: ProfileManager,
            private val infoManager: SpInfoManager,
            private val segmentAnalyticsLogger: SegmentAnalyticsLogger
        ) : BaseBottomNavPresenter<ProfileHealthAndSafetyView>(dependencies, schedulers, coroutines), ProfileHealthAndSafetyPresenter {

        // Stays null until a save succeeds, and each later success replaces it.
        private var updatedProfile: ProfileModel? = null

            // The order values fix the row order. Labels are resolved once, at construction, and
            // keys missing from this map are never shown.
            private val itemToText = mapOf(
                HealthAndSafetyItem.VideoCalling to ItemToText(1, resourceProvider.getString(R.string.profile_hs_video_calling)),
                HealthAndSafetyItem.MasksAndGloves to ItemToText(2, resourceProvider.getString(R.string.profile_hs_masks_gloves)),
                HealthAndSafetyItem.Sanitization to ItemToText(3, resourceProvider.getString(R.string.profile_hs_sanitization))
            )

            private data class ItemToText(val order: Int, val text: String)

            override val bottomNavItemId = R.id.action_place_holder

            // The id is read from infoManager on every use rather than cached.
            private val spId: Long
                get() = infoManager.requireSpInfo().entityId

            override fun attachView(mvpView: ProfileHealthAndSafetyView) {
                super.attachView(mvpView)
                eventLogger.onPageView("Profile Health & Safety")

                segmentAnalyticsLogger.log(
                    ProfileScreen(AnalyticsScreenLocation.PROFILE_HEALTH_AND_SAFETY).getScreenMetric(spId)
                )

                // For example, items {Sanitization=true, VideoCalling=false} become rows for the
                // video calling label (false) and then the sanitization label (true), ordered by 1
                // then 3.
                val items = data.items
                    .filterKeys { itemToText.containsKey(it) }
                    .sortedBy { itemToText.getValue(it).order }
                    .mapKeys { itemToText.getValue(it.key).text }

                view?.setItems(items)
            }

            override fun updateItem(itemText: String, enabled: Boolean, revert: () -> Unit) {
                // first throws if no label matches. If two labels were equal, the first key found
                // would win.
                val key = itemToText.keys.first { itemToText[it]?.text == itemText }
                // data is copied, so it stays unchanged until the save succeeds.
                val updatedItems = data.items.toMutableMap()
                updatedItems[key] = enabled

                val updatedData = data.copy(items = updatedItems)

                // The event is logged before the save, whatever its outcome.
                logDetailChange(itemText, enabled)

                // firstOrError takes only the first emission of the flow. A flow that completes
                // empty goes to the error branch. doOnTerminate hides the progress on both success
                // and error, before either callback runs.
                val subscription = manager.updateSection(updatedData).asObservable().firstOrError()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showUpdating() }
                    .doOnTerminate { view?.hideUpdating() }
                    .subscribe({
                        data = updatedData
                        updatedProfile = it
                    }, {
                        Timber.e(it)
                        view?.showError()
                        revert()
                    })

                addDisposable(subscription)
            }

            override fun onBackPressed() {
                view?.finishAndReturn(updatedProfile)
            }

            // Analytics
            private fun logDetailChange(detailText: String, enabled: Boolean) {
                // This produces events such as "Profile Health & Safety: <label> Toggle On".
                val toggle = if (enabled) "Toggle On" else "Toggle Off"
                eventLogger.event("Profile Health & Safety: $detailText $toggle")
            }

            @VisibleForTesting
            fun getDataForTesting() = data

            @VisibleForTesting
            fun setUpdatedProfileForTesting(profile: ProfileModel?) {
                updatedProfile = profile
            }

            @VisibleForTesting
            fun getUpdatedProfileForTesting() = updatedProfile
        }

}
