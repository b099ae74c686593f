/*
 * Parcelable synced-calendar model that derives checks from its raw JSON strings. Confirmation
 * needs both the flag and the registration state to match fixed constants, and asConfirmed returns
 * a copy that meets both. serviceId falls back to the None id when svcId is absent.
 */
package com.norrino.pros.calendar.webservice

import android.os.Parcelable
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.kotlinextensions.equalsIgnoreCaseNullable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyncedCalendarApiModel(
    @Json(name="svcId") val serviceId: Long = ApiConstants.CalendarServiceId.None.id,
    @Json(name = "spId") val spId: Long,
    @Json(name = "isConfirmed") private val _isConfirmed: String? = null,
    @Json(name = "registrationState") val registrationState: String? = null,
    @Json(name = "settings") val settings: SyncedCalendarSettings
) : Parcelable {

    /**
     * Both strings must match their constants, so a "Y" flag paired with any other registration
     * state still reads as unconfirmed.
     */
    val isConfirmed: Boolean
        get() = CONFIRMED_YES.equalsIgnoreCaseNullable(_isConfirmed) &&
                REGISTRATION_COMPLETE.equalsIgnoreCaseNullable(registrationState)

    /**
     * Only the Google, ICloud, Office365 and Outlook ids return true; None, MHelpDesk and any
     * other id return false.
     */
    fun canHaveAdditionalCalendars(): Boolean =
        serviceId == ApiConstants.CalendarServiceId.Google.id ||
                serviceId == ApiConstants.CalendarServiceId.ICloud.id ||
                serviceId == ApiConstants.CalendarServiceId.Office365.id ||
                serviceId == ApiConstants.CalendarServiceId.Outlook.id

    /**
     * A non-empty accountName wins; otherwise the provider decides the source, for example Google
     * reads googleAccountId, and a null id becomes an empty string.
     */
    val accountIdentifier: String
        get() = when {
            settings.accountName.isNullOrEmpty().not() -> settings.accountName!!
            serviceId == ApiConstants.CalendarServiceId.Google.id -> settings.googleAccountId ?: ""
            serviceId == ApiConstants.CalendarServiceId.MHelpDesk.id -> settings.mHelpDeskAccountId ?: ""
            else -> settings.accountId ?: ""
        }

    fun asConfirmed() = copy(
            _isConfirmed = CONFIRMED_YES,
            registrationState = REGISTRATION_COMPLETE
    )

    override fun describeContents(): Int = 0

    companion object {
        private const val CONFIRMED_YES = "Y"
        private const val REGISTRATION_COMPLETE = "Registration Complete"
    }
}
