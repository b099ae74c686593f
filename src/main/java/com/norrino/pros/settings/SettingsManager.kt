/*
 * Keeps the pending reviews badge flag and the onboarding callout count in Rx subjects and mirrors
 * them into the preference store. Each true login emission from SpInfoManager runs
 * loadPendingReviews and then observePendingReviewsBadge. loadPendingReviews either reuses a
 * stored hide flag or fetches reviews on the io scheduler and decides the badge on the ui
 * scheduler. observePendingReviewsBadge recomputes the callout count whenever the badge subject
 * emits.
 */
package com.norrino.pros.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.asInt
import com.norrino.reviews.model.SPReviewDTO
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles updating Preference Store values to display the proper state of Badge
 * and Callout.
 */
@Singleton
class SettingsManager @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val reviewsManager: ReviewsManager,
    private val dataStore: PreferenceStore?,
    private val schedulerProvider: SchedulerProvider
) {

    private val disposables = CompositeDisposable()

    /**
     * Holds at most one badge subscription; set disposes the previous one, so repeated logins do
     * not stack observers.
     */
    private val pendingReviewsBadgeObserver = SerialDisposable()

    private val unfulfilledOnboardingCalloutsCountRelayInternal = BehaviorSubject.createDefault(0)
    private var showPendingReviewsBadgeInternal = BehaviorSubject.createDefault(false)

    /**
     * Kotlin initializes properties in declaration order, so the subjects and disposables above
     * already exist if the relay delivers a value during subscribe.
     */
    private var logInListener: Disposable = spInfoManager.loggedInRelay.subscribe { isLoggedIn: Boolean ->
        handleLoggedIn(isLoggedIn)
    }

    val unfulfilledOnboardingCalloutsCountRelay: BehaviorSubject<Int>
        get() = unfulfilledOnboardingCalloutsCountRelayInternal

    val showPendingReviewsBadge: BehaviorSubject<Boolean>
        get() = showPendingReviewsBadgeInternal

    val showPendingPaymentsBadge: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun loadPendingReviews() {
        // A stored true hide flag short-circuits the load: the badge goes off and no reviews are
        // fetched while the flag holds.
        if (dataStore?.get2(booleanPreferencesKey(SHOULD_HIDE_PENDING_REVIEWS_BADGE)) == true) {
            setShowPendingReviewsBadge(false)
            return
        }

        disposables += reviewsManager.getReviews(null, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { reviewsList: List<SPReviewDTO> ->
                    val pendingReviews = spInfoManager.requireSpInfo().originalApprovalDate?.plusDays(30)?.isBeforeNow ?: false

                    // The badge shows only when the approval date is null or less than 30 days
                    // old, and at least one review lacks a reviewRequestId. For example, an
                    // approval 40 days ago plus 30 days lies 10 days in the past, so the badge is
                    // hidden.
                    val shouldShowPendingReviews = !pendingReviews && reviewsList.isNotEmpty() && reviewsList.any { it.reviewRequestId == null }
                    // The decision is stored as its inverse so the next load can skip the fetch.
                    dataStore?.let {
                        val shouldHidePendingReviewsBadge = !shouldShowPendingReviews
                        it.put(booleanPreferencesKey(SHOULD_HIDE_PENDING_REVIEWS_BADGE), shouldHidePendingReviewsBadge)
                    }
                    setShowPendingReviewsBadge(shouldShowPendingReviews)
                },
                { error: Throwable ->
                    Timber.e(error, "Failed to load CVR data")
                    // hide the badge when the reviews can't be loaded
                    setShowPendingReviewsBadge(false)
                }
            )
    }

    fun observePendingReviewsBadge() {
        // A BehaviorSubject replays its current value, so the count is recomputed at once and then
        // on each badge change.
        pendingReviewsBadgeObserver.set(showPendingReviewsBadgeInternal
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { _: Boolean ->
                updateUnfulfilledOnboardingCount()
            })
    }

    /**
     * This outputs the number of onboarding callouts that are "remaining"
     * based on their current showing state.
     *
     * Currently this only controls the value of the Pending Reviews Badge number.
     */
    fun updateUnfulfilledOnboardingCount() {
        // Value of the badge display (only the pending reviews badge shows a number)
        val numberOfPendingBadges = showPendingReviewsBadgeInternal.value.asInt()
        // The stored count is clamped to zero or more, so a count of -1 stores 0 while the relay
        // below still gets -1.
        dataStore?.let {
            it.put(intPreferencesKey(UNFULFILLED_ONBOARDING_COUNT), 0.coerceAtLeast(numberOfPendingBadges))
        }

        // Output the unclamped callout count
        unfulfilledOnboardingCalloutsCountRelayInternal.onNext(numberOfPendingBadges)
    }

    /**
     * Logout emissions do nothing, so the badge and count keep their last values.
     */
    fun handleLoggedIn(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            loadPendingReviews()
            observePendingReviewsBadge()
        }
    }

    fun setShowPendingReviewsBadge(shouldShowPendingReviewsBadge: Boolean) {
        showPendingReviewsBadgeInternal.onNext(shouldShowPendingReviewsBadge)
    }

    companion object {
        const val UNFULFILLED_ONBOARDING_COUNT = "UNFULFILLED_ONBOARDING_COUNT"
        const val SHOULD_HIDE_PENDING_REVIEWS_BADGE = "SHOULD_HIDE_PENDING_REVIEWS_BADGE"
        // Contact info badge key, not used by this manager
        const val SHOULD_HIDE_CONTACT_INFO_BADGE = "SHOULD_HDE_CONTACT_INFO_BADGE"

        enum class PaymentStatusType { NONE, PENDING }

        fun getToPaymentStatusType(showBadge: Boolean): PaymentStatusType =
            if (showBadge) PaymentStatusType.PENDING else PaymentStatusType.NONE
    }
}
