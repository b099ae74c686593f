/*
 * Presents a profile's yes/no business facts and saves changes made to them one at a time. On
 * attach it drops facts that factToText does not list, orders the rest by their fixed rank, and
 * keys each by its display text for the view. When a toggle changes, updateDetail maps the text
 * back to its fact and sends a copy of the section with the new value through the manager. Only on
 * success does it replace the held data and remember the returned profile; on failure it shows an
 * error and calls the caller's revert. onBackPressed hands that remembered profile back through
 * the view.
 */
package com.norrino.pros.profile.businessdetails

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.webservice.QuickFact
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.sortedBy
import timber.log.Timber

interface ProfileBusinessDetailsPresenter : BottomNavPresenter<ProfileBusinessDetailsView> {
    fun updateDetail(detailText: String, enabled: Boolean, revert: () -> Unit)
    fun onBackPressed()

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        resourceProvider: ResourceProvider,
        private var data: SectionData.BusinessDetails,
        private val manager: ProfileManager,
        private val eventLogger: EventLogger
    ) : BaseBottomNavPresenter<ProfileBusinessDetailsView>(dependencies, schedulers, coroutines), ProfileBusinessDetailsPresenter {

        // Profile returned by the most recent successful update; it stays null until an update
        // succeeds.
        private var updatedProfile: ProfileModel? = null

        // Both orders the details in the list as well as defines the text to display when given the fact
        // This data is used as a proxy to keep order but also to link the fact key to the string value when binding values into the view
        private val factToText: Map<QuickFact, FactOrderText> = mapOf(
            Pair(QuickFact.EmergencyServiceProvided, FactOrderText(1, resourceProvider.getString(R.string.profile_business_details_emergency_service))),
            Pair(QuickFact.WarrantyOffered, FactOrderText(2, resourceProvider.getString(R.string.profile_business_details_warranty_offered))),
            Pair(QuickFact.CreditCardsAccepted, FactOrderText(3, resourceProvider.getString(R.string.profile_business_details_cc_accepted))),
            Pair(QuickFact.FreeEstimates, FactOrderText(4, resourceProvider.getString(R.string.profile_business_details_free_estimates))),
            Pair(QuickFact.TripCharge, FactOrderText(5, resourceProvider.getString(R.string.profile_business_details_trip_charge))),
            Pair(QuickFact.Residential, FactOrderText(6, resourceProvider.getString(R.string.profile_business_details_residential))),
            Pair(QuickFact.Commercial, FactOrderText(7, resourceProvider.getString(R.string.profile_business_details_commercial))),
            Pair(QuickFact.SmallJobsWelcome, FactOrderText(8, resourceProvider.getString(R.string.profile_business_details_small_jobs))),
            Pair(QuickFact.Materials, FactOrderText(9, resourceProvider.getString(R.string.profile_business_details_materials))),
            Pair(QuickFact.VeteranOwned, FactOrderText(10, resourceProvider.getString(R.string.profile_business_details_veteran_owned))),
            Pair(QuickFact.Bilingual, FactOrderText(11, resourceProvider.getString(R.string.profile_business_details_bilingual)))
        )
        override val bottomNavItemId: Int = R.id.action_place_holder
        override fun attachView(mvpView: ProfileBusinessDetailsView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Profile Business Details")
            // Unknown facts are filtered out first, so the later getValue calls cannot throw. For
            // example, details holding Bilingual and Commercial become two rows ordered 7 then 11,
            // each keyed by its resource string.
            val displayDetails = data.details
                .filterKeys { factToText.containsKey(it) }
                .sortedBy { factToText.getValue(it).order }
                .mapKeys { factToText.getValue(it.key).text }

            view?.setDetails(displayDetails)
        }

        override fun updateDetail(detailText: String, enabled: Boolean, revert: () -> Unit) {
            // This finds the key (fact) that has a value detailText
            // This assumes all of the strings are set so each detailText/fact pair is unique
            val (fact, _) = factToText.entries.first { it.value.text == detailText }

            // The change goes into a copy so data keeps the last saved state; a failed request
            // leaves data as it was.
            val dataCopyWithNewValue = data.copy(details = data.details.toMutableMap().also { it[fact] = enabled })

            // Logged before the request, so the event is recorded whether or not the save
            // succeeds.
            logDetailChange(detailText, enabled)
            // firstOrError takes only the first emitted profile, and an empty flow ends as an
            // error on the revert path. Work runs on io and results arrive on ui, with the
            // updating indicator shown on subscribe and hidden on success or error.
            disposables.add(manager.updateSection(dataCopyWithNewValue).asObservable().firstOrError()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showUpdating() }
                .doOnTerminate { view?.hideUpdating() }
                .subscribe({ newProfile ->
                    data = dataCopyWithNewValue
                    // Committed together with data so later toggles build on the saved state.
                    updatedProfile = newProfile
                }, { error ->
                    Timber.e(error)
                    view?.showError()
                    // Lets the caller undo the toggle it already flipped in the UI, since the
                    // saved value did not change.
                    revert()
                }))
        }

        override fun onBackPressed() {
            // Passes null if no update succeeded while the screen was open.
            view?.finishAndReturn(updatedProfile)
        }

        private fun logDetailChange(text: String, newValue: Boolean) {
            // Produces events such as "Profile Business Details: <label> Toggle On".
            val action = if(newValue) "Toggle On" else "Toggle Off"
            eventLogger.event("Profile Business Details: $text $action")

        }

        fun setUpdatedProfileForTesting(profile: ProfileModel?) {
            updatedProfile = profile
        }

        fun getUpdatedProfileForTesting(): ProfileModel? {
            return updatedProfile
        }

        fun getDataForTesting(): SectionData.BusinessDetails {
            return data
        }

        // order drives row sorting; text is both the label shown and the key updateDetail uses to
        // find the fact.
        private data class FactOrderText(val order: Int, val text: String)
    }
}
