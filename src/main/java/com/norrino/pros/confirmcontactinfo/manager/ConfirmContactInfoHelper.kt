/*
 * Decides whether the contact-info prompt is due and, if it is, whether any contact is already
 * used for leads. It returns null when the prompt is not due or is disabled.
 */
package com.norrino.pros.confirmcontactinfo.manager

import com.norrino.pros.data.SpContactInfoDTO
import org.joda.time.DateTime
import timber.log.Timber

class ConfirmContactInfoHelper {

    fun getConfirmContactInfoActivityToLaunch(contactInfos: List<SpContactInfoDTO>, lastTimeShown: DateTime, repromptMode: String,
                                              repromptIntervalMonths: Int, remindIntervalDays: Int, promptEnabled: Boolean): Boolean? {
        Timber.v("getConfirmContactInfoActivityToLaunch")
        val isPastTimeToDisplay: Boolean
        // Zero is the default that getLastTimeShown returns when nothing is stored, so here it
        // means the prompt was never shown.
        if (lastTimeShown.millis == 0L) {
            Timber.v(" 0 last time, so showing")
            isPastTimeToDisplay = true
        } else {
            var timeToShowAgain = DateTime(lastTimeShown.millis)
            Timber.v(" not null last time: $timeToShowAgain")
            Timber.v(" repromptMode: $repromptMode")
            // Any other mode, such as the empty string from getRepromptMode, adds no delay, so a
            // past non-zero last time counts as due.
            if (repromptMode == ConfirmContactInfoPersistenceHelper.REPROMPT_MODE_VALUE_REPROMPT) {
                timeToShowAgain = timeToShowAgain.plusMonths(repromptIntervalMonths)
            } else if (repromptMode == ConfirmContactInfoPersistenceHelper.REPROMPT_MODE_VALUE_REMIND_ME) {
                timeToShowAgain = timeToShowAgain.plusDays(remindIntervalDays)
            }
            // Example: shown on day 10 with remindIntervalDays 3 gives day 13. Until that moment
            // passes, isBeforeNow is false and the prompt is skipped.
            if (!timeToShowAgain.isBeforeNow) {
                Timber.v(" not after previous time, so skipping")
                isPastTimeToDisplay = false
            } else {
                Timber.v(" after previous time, so showing")
                isPastTimeToDisplay = true
            }
        }

        if (isPastTimeToDisplay) {
            Timber.v("isPastTimeToDisplay")
            if (promptEnabled) {
                Timber.v("promptEnabled")
                // True when at least one contact has useForLead set, false when none do.
                return getUseForLeadCount(contactInfos) > 0
            } else {
                Timber.v("prompt not enabled")
            }
        }
        return null
    }

    fun getUseForLeadCount(contactInfos: List<SpContactInfoDTO>): Int {
        return contactInfos.count { it.useForLead }
    }
}
