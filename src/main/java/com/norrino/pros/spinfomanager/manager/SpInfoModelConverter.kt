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
     * Optional sub-blocks of the response (fpbInfo, sdsInfo, obInfo and the rest) set their flags
     * to false when absent, and the snooze dates stay null.
     */
    fun toSpInfo(api: SpInfoResponse): SpInfo {
        return SpInfo(
            entityId = api.entityId,
            entityHash = api.entityHash,
            entityStatusId = api.enrollmentStatusCode,
            hasSetPassword = api.hasSetPassword,
            offersFixedPricedJobs = api.fpbInfo?.isFixedPrice ?: false,
            companyName = api.companyName,
            companyOverview = api.companyOverview,
            businessAddress1 = api.businessAddress.address1,
            businessAddress2 = api.businessAddress.address2,
            businessAddressCity = api.businessAddress.city,
            businessAddressState = api.businessAddress.state,
            businessAddressZip = api.businessAddress.zip,
            primaryContactFirstName = api.contactFirstName,
            primaryContactLastName = api.contactLastName,
            phoneNumber = api.phoneNumber,
            emailAddress = api.emailAddress,
            activeForMatch = api.activeForMatch.equalsIgnoreCaseNullable("Y"),
            timezoneId = api.timezone,
            pwc = api.chosenPwc,
            pwcMsa = api.pwcMsa,
            exactMatchDisplayUrl = api.exactMatchDisplayUrl,
            exactMatchSpendTarget = api.exactMatchSpendTarget,
            marketMatchSpendTarget = api.marketMatchSpendTarget,
            sdsActive = api.sdsInfo?.isActive ?: false,
            sdsSnoozeSetDateTime = api.sdsInfo?.snoozeStart,
            sdsSnoozeExpirationDateTime = api.sdsInfo?.snoozeEnd,
            icOptedIn = api.icInfo?.isOptedIn ?: false,
            oppLeadsOptedIn = api.olInfo?.isOptedIntoOppLeads ?: false,
            activeProfileId = api.activeProfileId,
            isSqTwoBool = api.isBusyProfileAllowed,
            sqTwoActiveDate = api.busyProfileActiveDate,
            standardProfileActiveDate = api.standardProfileActiveDate,
            notifOnDate = api.notifOnDate,
            notifOffDate = api.notifOffDate,
            obActive = api.obInfo?.isActive ?: false,
            calendarIntegrationOn = api.obInfo?.isCalendarIntegrated ?: false,
            showInstantMatches = api.creditTestInfo?.let { info ->
                @Suppress("RedundantIf")
                if (info.isCreditTestActive &&
                    info.showCreditTest &&
                    (info.isCreditTestActiveForAndroid || info.whiteListUser == true)
                ) {
                    // Instant matches need the credit test both active and shown, plus either the
                    // Android flag or whiteListUser exactly true, so a null whiteListUser counts
                    // as not whitelisted. A missing creditTestInfo gives false.
                    true
                } else {
                    false
                }
            } ?: false,
            offerCodeId = api.offerCodeId,
            apiWinJobs = api.wjInfo?.hasWinJobsLeads ?: false,
            numberOfRatings = api.ratingCount.orEmpty().toInt(),
            globalSpRating = api.compositeRating.orEmpty().toFloat(),
            originalApprovalDate = api.originalApprovalDate,
            intercomHashedId = api.intercomHash
        )
    }

    /**
     * Returns one row per configured day, each stamped with the response's entityId. The fallback
     * hours are 9 × 60 = 540 and 17 × 60 = 1020 minutes after midnight.
     */
    fun toWorkingHours(api: SpInfoResponse): List<WorkingHours> {
        // takeUnless turns an empty list into null, so an empty schedule gets the weekday default
        // below instead of no rows.
        return api.obInfo?.settings?.workingHours?.takeUnless { it.isEmpty() }?.let { workingHours ->
            workingHours.map { wh ->
                WorkingHours(
                    entityId = api.entityId,
                    dayDate = ProDateTimeUtils.DayOfWeek.fromValue(wh.dayOfWeek),
                    startTimeInMinutesFromMidnight = wh.startMinutesAfterMidnight,
                    endTimeInMinutesFromMidnight = wh.endMinutesAfterMidnight,
                )
            }
        // Without configured hours, default to weekdays from 9:00 to 17:00
        } ?: ProDateTimeUtils.DayOfWeek.values().filterNot { it.isWeekend }.map { day ->
            WorkingHours(
                entityId = api.entityId,
                dayDate = day,
                startTimeInMinutesFromMidnight = TimeUnit.HOURS.toMinutes(9).toInt(),
                endTimeInMinutesFromMidnight = TimeUnit.HOURS.toMinutes(17).toInt()
            )
        }
    }
}
