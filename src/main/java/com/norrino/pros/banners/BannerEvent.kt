/*
 * One-off banner actions that the view model posts for the screen to handle.
 */
package com.norrino.pros.banners

sealed class BannerEvent {
    object OnHoldBannerClicked : BannerEvent()
    object LeadsPauseBannerClicked : BannerEvent()
    object TurnOnNotificationsTapped : BannerEvent()
    object PushNotificationsDismissed : BannerEvent()
}
