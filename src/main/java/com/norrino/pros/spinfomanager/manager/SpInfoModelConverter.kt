/*
 * Turns a web-service SpInfoResponse into the stored SpInfo entity and its WorkingHours rows. The
 * two methods share no state and each reads the same response on its own, so they may be called in
 * any order on the one injected instance. Optional nested blocks in the response become false
 * flags or null fields when they are missing. The business address is flattened into separate
 * columns.
 */
package com.norrino.pros.spinfomanager.manager

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours
import com.norrino.pros.spinfomanager.webservice.SpInfoResponse
import com.norrino.pros.utilities.ProDateTimeUtils
import com.norrino.pros.utilities.kotlinextensions.equalsIgnoreCaseNullable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class SpInfoModelConverter @Inject constructor() {
    /**
     * Copies fields one to one except where noted: activeForMatch becomes true for "Y" in either
     * case, and each missing nested info block turns its flags into false and its snooze dates
     * into null.
     */
    fun toSpInfo(api: SpInfoResponse): SpInfo {
        return SpInfo(
            entityId = api.entityId,
            entityHash = api.entityHash,
            enrollmentStatusCode = api.enrollmentStatusCode,
            hasSetPassword = api.hasSetPassword,
            companyName = api.companyName,
            companyOverview = api.companyOverview,
            address1 = api.businessAddress.address1,
            address2 = api.businessAddress.address2,
            city = api.businessAddress.city,
            state = api.businessAddress.state,
            zip = api.businessAddress.zip,
            contactFirstName = api.contactFirstName,
            contactLastName = api.contactLastName,
            phoneNumber = api.phoneNumber,
            emailAddress = api.emailAddress,
            isActiveForMatch = api.activeForMatch.equalsIgnoreCaseNullable("Y"),
            timeZoneString = api.timezone,
            chosenPwc = api.chosenPwc,
            pwcMsa = api.pwcMsa,
            exactMatchDisplayUrl = api.exactMatchDisplayUrl,
            exactMatchSpendTarget = api.exactMatchSpendTarget,
            marketMatchSpendTarget = api.marketMatchSpendTarget,
            isSdsActive = api.sdsInfo?.isActive ?: false,
            sdsSnoozeStart = api.sdsInfo?.snoozeStart,
            sdsSnoozeEnd = api.sdsInfo?.snoozeEnd,
            isOptedInToInstantConnect = api.icInfo?.isOptedIn ?: false,
            isOptedInToOppLeads = api.olInfo?.isOptedIntoOppLeads ?: false,
            activeProfileId = api.activeProfileId,
            isBusyProfileAllowed = api.isBusyProfileAllowed,
            busyProfileActiveDate = api.busyProfileActiveDate,
            standardProfileActiveDate = api.standardProfileActiveDate,
            notifOnDate = api.notifOnDate,
            notifOffDate = api.notifOffDate,
            isOnlineBookingActive = api.obInfo?.isActive ?: false,
            isCalendarIntegrated = api.obInfo?.isCalendarIntegrated ?: false,
            isEligibleForCreditRequest = api.creditTestInfo?.let { info ->
                @Suppress("RedundantIf")
                if (info.isCreditTestActive &&
                    info.showCreditTest &&
                    (info.isCreditTestActiveForAndroid || info.whiteListUser == true)
                ) {
                    // Eligible only if the credit test is both active and shown, and it is either
                    // active for Android or the user is whitelisted. A null whiteListUser counts
                    // as not whitelisted, so active, shown, not Android and a null whitelist gives
                    // false.
                    true
                } else {
                    false
                }
            } ?: false,
            offerCodeId = api.offerCodeId,
            hasWinJobs = api.wjInfo?.hasWinJobsLeads ?: false,
            ratingCount = api.ratingCount.orEmpty().toInt(),
            compositeRating = api.compositeRating.orEmpty().toFloat(),
            originalApprovalDate = api.originalApprovalDate,
            intercomHash = api.intercomHash
        )
    }

    /**
     * Each configured entry keeps its minutes as sent. Its dayOfWeek text must exactly match a
     * DayOfWeek constant name, or valueOf throws IllegalArgumentException.
     */
    fun toWorkingHours(api: SpInfoResponse): List<WorkingHours> {
        // A null block at any level and an empty list both fall back to the default. There, 9 and
        // 17 hours become 540 and 1020 minutes after midnight for each non-weekend day.
        return api.obInfo?.settings?.workingHours?.takeUnless { it.isEmpty() }?.let { workingHours ->
            workingHours.map { wh ->
                WorkingHours(
                    spId = api.entityId,
                    dayOfWeek = ProDateTimeUtils.DayOfWeek.valueOf(wh.dayOfWeek),
                    startMinutesAfterMidnight = wh.startMinutesAfterMidnight,
                    endMinutesAfterMidnight = wh.endMinutesAfterMidnight,
                )
            }
        // Without configured hours, default to weekdays from 9:00 to 17:00
        } ?: ProDateTimeUtils.DayOfWeek.values().filterNot { it.isWeekend }.map { day ->
            WorkingHours(
                spId = api.entityId,
                dayOfWeek = day,
                startMinutesAfterMidnight = TimeUnit.HOURS.toMinutes(9).toInt(),
                endMinutesAfterMidnight = TimeUnit.HOURS.toMinutes(17).toInt()
            )
        }
    }
}
