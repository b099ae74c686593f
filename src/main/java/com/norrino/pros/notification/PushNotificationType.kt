package com.norrino.pros.notification

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * PushNotificationType contains all push template ids
 *                   and the preference key to check if push notifications are disabled by a user
 *@property templateId - template id
 *@property preferenceKey - other preference key, by default it will be considered as PUSH_ENABLED
 *
 */
@Instrumented
enum class PushNotificationType(val templateId: Long, val preferenceKey: String = "PUSH_ENABLED") {
  /**
   * Entries without a key fall back to PUSH_ENABLED. NewEmail and NewMessage share one key, so a
   * single setting controls both.
   */
  NewLead(50577, "NEW_LEAD_NOTIFICATIONS_ENABLED"),
  NewEmail(50598, "MESSAGE_NOTIFICATIONS_ENABLED"),
  NewMessage(80066, "MESSAGE_NOTIFICATIONS_ENABLED"),
  SDS(8310),
  IC(8340),
  OL(8360),
  OLChase(8380),
  OLAccept(8370),
  ApptReminder24hr(8354),
  ApptReminder2hr(8355),
  ProWithoutReview(1430),
  SpendingAlert(8390),
  Unknown(0),
  WinJobSpMatch(60009),
  WinJobSpMatchChase1(60011),
  WinJobSpSolicitStatus(60017),
  WinJobSpSolicitStatusChase1(60022),
  WinJobSpSolicitStatusChase2(60024),
  WinJobSpSolicitStatusChase3(60026),
  WinJobSpSolicitStatusChase4(60028),
  WinJobSpPaymentReminder(60033),
  WinJobSpPaymentReminderChase1(60036),
  WinJobSpPaymentReminderChase2(60038),
  WinJobSpChangedProText(60039),
  WinJobSpChangedProPush(60040),
  WinJobSpChangedProEmail(60041),
  WinJobSpChangedProChaseText(60042),
  WinJobSpChangedProChasePush(60043)
  ;

  companion object {
    /**
     * The scan runs in declaration order and returns the first match. Any id that matches no
     * entry, including 0, yields Unknown.
     */
    fun findByTemplateId(templateId: Long): PushNotificationType {
      PushNotificationType.values().forEach {
        if (it.templateId == templateId) return it
      }
      return Unknown
    }
  }
}
