/*
 * Seven parameterless events, each a data object, so a single instance stands for every
 * occurrence. A when over this sealed class must cover all seven or add an else branch.
 */
package com.norrino.pros.settings.notifications

/**
 * What the notification settings screen ([NotificationSettings]) reports to its view model's onEvent.
 */
sealed class NotificationsSettingsViewEvent {
    data object EnablePermissionPushNotificationClicked : NotificationsSettingsViewEvent()
    data object EnablePushNotificationClicked : NotificationsSettingsViewEvent()
    data object DisablePushNotificationClicked : NotificationsSettingsViewEvent()
    data object AddNotificationNumberClicked : NotificationsSettingsViewEvent()
    data object ManageAllNotificationsClicked : NotificationsSettingsViewEvent()
    data object Refresh : NotificationsSettingsViewEvent()
    data object DirectCallsClicked : NotificationsSettingsViewEvent()
}
