package com.norrino.pros.notification

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class NotificationRepository @Inject constructor(
  private val pushNotificationManager: PushNotificationManager,
  private val application: Application
) {

  /**
   * This returns false when permission is missing, when the registration check fails, or when
   * either step throws.
   */
  suspend fun isPushEnabledAndRegistered(): Boolean {
    return try {
      // Check if notification permissions are granted
      if (!hasNotificationPermission()) {
        return false
      }
      
      // Check if device is registered for push notifications
      pushNotificationManager.checkRegistrationStatus()
    } catch (e: Exception) {
      false
    }
  }

  fun hasNotificationPermission(): Boolean {
    // On API 33+ this checks the runtime POST_NOTIFICATIONS grant. Below that, it checks the
    // app-level notifications toggle instead.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      // Android 13+ (TIRAMISU): Check POST_NOTIFICATIONS permission
      application.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) ==
              PackageManager.PERMISSION_GRANTED
    } else {
      // Android 12 and below: Check if notifications are enabled via NotificationManagerCompat
      NotificationManagerCompat.from(application).areNotificationsEnabled()
    }
  }
}
