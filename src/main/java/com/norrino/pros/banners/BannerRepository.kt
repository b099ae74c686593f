/*
 * Builds the set of account banners to show and records when the push-notification banner has been
 * dismissed. processBanners checks the account info and the push state, adds the matching banners
 * to a priority queue held by the repository, and emits that queue once on the IO dispatcher.
 * dismissPushBanner stores true under PUSH_BANNER_DISMISS, getBannerDismiss reads it back, and
 * after that the push banner is left out. Because the repository is a singleton, every caller
 * shares the queue it fills.
 */
package com.norrino.pros.banners

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.notification.NotificationRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.banner.BannerType
import com.norrino.sharedcomponents.banner.CustomBannerData
import com.norrino.sharedcomponents.banner.CustomBannerDataOrdering
import com.norrino.sharedcomponents.banner.CustomBannerViewType
import timber.log.Timber
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.PriorityQueue
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class BannerRepository @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val resources: ResourceProvider,
    private val bannerDataSource: BannerDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val notificationRepository: NotificationRepository
) {

    /**
     * CustomBannerDataOrdering sets the priority, so the head of the queue need not be the first
     * banner added.
     */
    private val banners =
        PriorityQueue<CustomBannerData>(CustomBannerDataOrdering)

    /**
     * Each banner getter builds a new object on every access, so its strings are read from
     * resources at the moment the banner is added.
     */
    private val leadsPauseBanner
        get() = CustomBannerData(
            bannerType = BannerType.LEADS_PAUSE_BANNER,
            type = CustomBannerViewType.Warning,
            showDismiss = true,
            showDefaultIcon = true,
            message = resources.getString(R.string.banner_leads_paused_header),
            instructionText = resources.getString(R.string.banner_leads_paused_instruction),
        )

    private val onHoldBanner
        get() = CustomBannerData(
            bannerType = BannerType.ON_HOLD_BANNER,
            type = CustomBannerViewType.Alert,
            showDismiss = true,
            showDefaultIcon = true,
            message = resources.getString(R.string.banner_account_alert_header),
            instructionText = resources.getString(R.string.banner_account_alert_instruction),
        )

    private val pushNotificationBanner
        get() = CustomBannerData(
            bannerType = BannerType.PUSH_NOTIFICATIONS_BANNER,
            type = CustomBannerViewType.Info,
            showDismiss = false,
            showDefaultIcon = false,
            iconId = R.drawable.ic_notification,
            message = resources.getString(R.string.push_notification_banner_message),
            instructionText = resources.getString(R.string.push_notification_banner_instruction_text),
            showChevron = true
        )

    suspend fun getBannerDismiss(): Boolean {
        // A missing key reads as false, so the push banner counts as not dismissed until
        // dismissPushBanner has run.
        return bannerDataSource.get(booleanPreferencesKey(PUSH_BANNER_DISMISS)) ?: false
    }

    fun processBanners(): Flow<PriorityQueue<CustomBannerData>> {
        // catch logs any exception thrown while building banners, and the flow then completes
        // without emitting; flowOn runs this block on the IO dispatcher.
        return flow {
            val spInfo = spInfoManager.requireSpInfo()

            if (spInfo.isOnHold) {
                banners.add(onHoldBanner)
            }

            if (!spInfoManager.leadsAreOn()) {
                banners.add(leadsPauseBanner)
            }

            val isPushNotificationsEnabled = notificationRepository.isPushEnabledAndRegistered()

            // The push banner is added only when push is not both enabled and registered and no
            // dismiss flag is stored; for example, push disabled with no stored flag adds it.
            if (!isPushNotificationsEnabled && !getBannerDismiss()) {
                banners.add(pushNotificationBanner)
            }

            // Emits the repository's own queue instance, so collectors get the same object this
            // class adds to.
            emit(banners)
        }.catch { e ->
            Timber.e(e)
        }.flowOn(dispatcherProvider.IO)
    }

    suspend fun dismissPushBanner() {
        bannerDataSource.put(booleanPreferencesKey(PUSH_BANNER_DISMISS), true)
    }

    companion object {
        const val PUSH_BANNER_DISMISS = "pushBannerDismiss"
    }
}
