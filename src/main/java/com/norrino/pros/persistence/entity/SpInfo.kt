/*
 * Room entity for one row of the sp_info table, holding a pro's account, contact, matching and
 * notification settings, plus read-only properties derived from those columns. The status checks
 * compare enrollmentStatusCode with EnrollmentStatusCode codes. The lead and SDS pause checks
 * compare the stored dates with the current clock on every read, so their results can change
 * between calls on the same instance. The time zone is resolved once per instance and cached, and
 * none of the derived properties is stored as a column.
 */
package com.norrino.pros.persistence.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.EnrollmentStatusCode
import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Every column except entityId has a default, so an instance can be built from an id alone; with
 * autoGenerate, an id of 0 lets Room assign one on insert. Storing the nullable DateTime columns
 * and the BigDecimal targets needs Room type converters for those types.
 */
@Keep
@Instrumented
@Entity(tableName = "sp_info")
data class SpInfo(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val entityId: Long,

        @ColumnInfo(name = "entity_hash")
        val entityHash: String = "",

        @ColumnInfo(name = "enrollment_status_code")
        val enrollmentStatusCode: Long = 0,

        @ColumnInfo(name = "has_set_pw")
        val hasSetPassword: Boolean = false,

        @ColumnInfo(name = "is_gig_pro")
        val isGigPro: Boolean = false,

        @ColumnInfo(name = "company_name")
        val companyName: String = "",

        @ColumnInfo(name = "company_overview")
        val companyOverview: String = "",

        @ColumnInfo(name = "address_1")
        val address1: String = "",

        @ColumnInfo(name = "address_2")
        val address2: String = "",

        @ColumnInfo(name = "city")
        val city: String = "",

        @ColumnInfo(name = "state")
        val state: String = "",

        @ColumnInfo(name = "zip")
        val zip: String = "",

        @ColumnInfo(name = "contact_first_name")
        val contactFirstName: String = "",

        @ColumnInfo(name = "contact_last_name")
        val contactLastName: String = "",

        @ColumnInfo(name = "phone_number")
        val phoneNumber: String = "",

        @ColumnInfo(name = "email_address")
        val emailAddress: String = "",

        @ColumnInfo(name = "active_for_match")
        val isActiveForMatch: Boolean = false,

        @ColumnInfo(name = "timezone_string")
        val timeZoneString: String = "",

        @ColumnInfo(name = "chosen_pwc")
        val chosenPwc: Long = 0,

        @ColumnInfo(name = "pwc_msa")
        val pwcMsa: String = "",

        @ColumnInfo(name = "exact_match_display_url")
        val exactMatchDisplayUrl: String = "",

        @ColumnInfo(name = "exact_match_spend_target")
        val exactMatchSpendTarget: BigDecimal = BigDecimal(0),

        @ColumnInfo(name = "market_match_spend_target")
        val marketMatchSpendTarget: BigDecimal = BigDecimal(0),

        @ColumnInfo(name = "sds_active")
        val isSdsActive: Boolean = false,

        @ColumnInfo(name = "sds_snooze_start")
        val sdsSnoozeStart: DateTime? = null,

        @ColumnInfo(name = "sds_snooze_end")
        val sdsSnoozeEnd: DateTime? = null,

        @ColumnInfo(name = "instant_connect_opted_in")
        val isOptedInToInstantConnect: Boolean = false,

        @ColumnInfo(name = "opp_leads_opted_in")
        val isOptedInToOppLeads: Boolean = false,

        @ColumnInfo(name = "active_profile_id")
        val activeProfileId: Long = 0,

        @ColumnInfo(name = "busy_profile_allowed")
        val isBusyProfileAllowed: Boolean = false,

        @ColumnInfo(name = "busy_profile_active_date")
        val busyProfileActiveDate: DateTime? = null,

        @ColumnInfo(name = "standard_profile_active_date")
        val standardProfileActiveDate: DateTime? = null,

        @ColumnInfo(name = "notif_on_date")
        val notifOnDate: DateTime? = null,

        @ColumnInfo(name = "notif_off_date")
        val notifOffDate: DateTime? = null,

        @ColumnInfo(name = "online_booking_active")
        val isOnlineBookingActive: Boolean = false,

        @ColumnInfo(name = "calendar_integrated")
        val isCalendarIntegrated: Boolean = false,

        @ColumnInfo(name = "credit_request_eligible")
        val isEligibleForCreditRequest: Boolean = false,

        @ColumnInfo(name = "offer_code_id")
        val offerCodeId: Long = 0,

        @ColumnInfo(name = "has_win_jobs")
        val hasWinJobs: Boolean = false,

        @ColumnInfo(name = "rating_count")
        val ratingCount: Int = 0,

        @ColumnInfo(name = "composite_rating")
        val compositeRating: Float = 0F,

        @ColumnInfo(name = "original_approval_date")
        val originalApprovalDate: DateTime? = null,

        @ColumnInfo(name = "intercom_hash")
        val intercomHash: String = ""
) {

    // Ignoring the delegate keeps Room from treating the lazy holder as a column. The zone is
    // computed on first read and reused afterwards, so a different timeZoneString needs a new copy
    // of the object.
    @delegate:Ignore
    val timeZone: DateTimeZone by lazy {
        if (timeZoneString.isNotEmpty()) {
            // Joda throws IllegalArgumentException for an ID it does not recognise, so a malformed
            // stored string fails here on first access rather than when the row is loaded.
            DateTimeZone.forID(timeZoneString)
        } else {
            // An empty string, which is the column default, falls back to the JVM's default zone.
            DateTimeZone.getDefault()
        }
    }

    // Blank address lines are left out entirely
    @Suppress("DEPRECATION")
    val formattedAddress: String get() = StringBuilder()
            .append("$address1\n".takeIf { it.isNotBlank() } ?: "")
            .append("$address2\n".takeIf { it.isNotBlank() } ?: "")
            .append(city.capitalize())
            .append(", ")
            .append(state.uppercase())
            .append(' ')
            .append(zip)
            .toString()

    // Any status other than Terminated or Cancelled counts as valid, including Prospect and Hold.
    @get:JvmName("isValid")
    val isValid: Boolean get() =
        enrollmentStatusCode != EnrollmentStatusCode.Terminated.code &&
        enrollmentStatusCode != EnrollmentStatusCode.Cancelled.code

    @get:JvmName("isApproved")
    val isApproved: Boolean get() = enrollmentStatusCode == EnrollmentStatusCode.Approved.code

    @get:JvmName("isProspect")
    val isProspect: Boolean get() = enrollmentStatusCode == EnrollmentStatusCode.Prospect.code

    @get:JvmName("isOnHold")
    val isOnHold: Boolean get() = enrollmentStatusCode == EnrollmentStatusCode.Hold.code

    // Compares offerCodeId with a fixed id. The default 0 matches neither this nor isDiscountPro,
    // and the two can never both be true.
    @get:JvmName("isGatewayPro")
    val isGatewayPro: Boolean get() = offerCodeId == 14L

    @get:JvmName("isDiscountPro")
    val isDiscountPro: Boolean get() = offerCodeId == 15L

    // Today is midnight at the start of the current day in the default zone, and a date counts as
    // reached only if it is at or before that midnight. Scheduled-off is true only when both dates
    // have been reached; for example, off yesterday and on tomorrow gives false. The result is
    // true only when the pro is inactive for match and scheduled-off is false.
    @get:JvmName("leadsArePaused")
    val leadsArePaused: Boolean get() =
        DateTime.now().withTimeAtStartOfDay().let { today ->
            val areLeadsScheduledOff = if (notifOffDate != null && notifOnDate != null) {
                (notifOffDate.isBefore(today) || notifOffDate.millis == today.millis) &&
                (notifOnDate.isBefore(today) || notifOnDate.millis == today.millis)
            } else {
                // If either date is missing there is no schedule, so isActiveForMatch alone
                // decides.
                false
            }
            !isActiveForMatch && !areLeadsScheduledOff
        }

    @get:JvmName("sdsNotificationsArePaused")
    val sdsNotificationsArePaused: Boolean get() {
        val now = DateTime.now()
        return if (sdsSnoozeStart != null && sdsSnoozeEnd != null) {
            // Both bounds are exclusive, so at exactly the start or end instant the window does
            // not count. For example, start 9:00, end 17:00 and now 12:00 gives true.
            val activelySnoozed = sdsSnoozeEnd.isAfter(now) && sdsSnoozeStart.isBefore(now)
            activelySnoozed || !isActiveForMatch
        } else {
            // Without both snooze dates, only the match flag matters.
            !isActiveForMatch
        }
    }

    // True only for a snooze that has not started yet: the end is after now, the start is present
    // and after now, and the pro is still active for match. A null start or end gives false. Once
    // the start passes, this turns false and sdsNotificationsArePaused reports true until the end.
    @get:JvmName("sdsNotificationsAreScheduledToPause")
    val sdsNotificationsAreScheduledToPause: Boolean get() {
        val now = DateTime.now()
        // The elvis only applies when sdsSnoozeEnd is null, because the inner expression always
        // yields a non-null Boolean.
        return sdsSnoozeEnd?.let {
            sdsSnoozeEnd.isAfter(now) && sdsSnoozeStart?.isAfter(now) == true && isActiveForMatch
        } ?: false
    }
}
