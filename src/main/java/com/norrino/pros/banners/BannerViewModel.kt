/*
 * Turns the banner repository's output into one displayed banner and relays taps on it as events.
 * getBannerData collects the repository flow in viewModelScope, takes the head of each non-empty
 * batch, attaches click and dismiss handlers by banner type, and emits it on bannerDataFlow. The
 * handlers emit BannerEvent values on events, and the push-notifications ones also log analytics
 * and ask the repository to dismiss that banner. Both flows are shared flows without replay, so
 * values emitted while nothing collects are dropped.
 */
package com.norrino.pros.banners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.banner.BannerType
import com.norrino.sharedcomponents.banner.CustomBannerData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class BannerViewModel @Inject constructor(
    private val bannerRepository: BannerRepository,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {
    private val _bannerDataFlow = MutableSharedFlow<CustomBannerData>()
    val bannerDataFlow: SharedFlow<CustomBannerData> = _bannerDataFlow.asSharedFlow()

    private val _events = MutableSharedFlow<BannerEvent>()
    val events: SharedFlow<BannerEvent> = _events.asSharedFlow()

    /**
     * Banners appear only after this is called; the collection lasts until viewModelScope is
     * cancelled, and each call starts another one.
     */
    fun getBannerData() {
        bannerRepository.processBanners().onEach {
            if (it.isNotEmpty()) {
                // Only the highest-priority banner is shown
                val bannerData = it.poll()
                // The handlers are closures stored on the banner object itself, so the view
                // invokes them later and they call back into this view model; banner types not
                // listed here are emitted without handlers being set.
                bannerData?.let { data ->
                    when (data.bannerType) {
                        BannerType.LEADS_PAUSE_BANNER -> {
                            data.onClick = {
                                leadsPauseBannerClicked()
                            }
                        }
                        BannerType.ON_HOLD_BANNER -> {
                            data.onClick = {
                                onHoldBannerClicked()
                            }
                        }
                        BannerType.PUSH_NOTIFICATIONS_BANNER -> {
                            data.onClick = {
                                pushNotificationsBannerClicked()
                            }
                            data.onDismiss = {
                                pushNotificationsBannerDismissed()
                            }
                        }
                    }
                }
                bannerData?.let { data ->
                    postCustomBannerDataEvent(data)
                }
            }
        }.launchIn(viewModelScope)

    }

    fun leadsPauseBannerClicked() {
        postEvent(BannerEvent.LeadsPauseBannerClicked)
    }

    fun onHoldBannerClicked() {
        postEvent(BannerEvent.OnHoldBannerClicked)
    }

    private fun postCustomBannerDataEvent(event: CustomBannerData) {
        viewModelScope.launch {
            _bannerDataFlow.emit(event)
        }
    }

    private fun postEvent(event: BannerEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    private fun pushNotificationsBannerClicked() {
        // Analytics are sent before the event is posted, so the tap is logged even if nothing
        // collects events.
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.PUSH_NOTIFICATION_BANNER.description,
            AnalyticsUserAction.TURN_ON_NOTIFICATIONS_TAPPED.description
        )
        postEvent(BannerEvent.TurnOnNotificationsTapped)
    }

    private fun pushNotificationsBannerDismissed() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.PUSH_NOTIFICATION_BANNER.description,
            AnalyticsUserAction.DISMISS_BUTTON_TAPPED.description
        )
        postEvent(BannerEvent.PushNotificationsDismissed)
        // Repository dismissal runs in its own coroutine, launched after the dismiss event has
        // been handed to postEvent.
        viewModelScope.launch {
            bannerRepository.dismissPushBanner()
        }
    }
}
