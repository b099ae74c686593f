/*
 * Models one account record decoded from JSON by kotlinx.serialization. Only entityId and
 * entityHash lack defaults, so a payload missing either fails to decode, while any other absent
 * key takes its default: empty strings, zero amounts, or null nested sections. The @SerialName
 * entries map JSON keys that differ from these property names. Each @Contextual BigDecimal or
 * DateTime needs a serializer registered in the Json instance's serializers module, or decoding
 * fails.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import com.norrino.pros.data.EnrollmentStatusCode
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Keep
@Serializable
data class SpInfoResponse(
    val entityId: Long,
    val entityHash: String,
    @SerialName("enrollmentStatus") val enrollmentStatusCode: Long = EnrollmentStatusCode.Unknown.code,
    val hasSetPassword: Boolean = false,
    val companyName: String = "",
    val companyOverview: String = "",
    val contactFirstName: String = "",
    val contactLastName: String = "",
    val phoneNumber: String = "",
    val emailAddress: String = "",
    val businessAddress: BusinessAddress = BusinessAddress(),
    val activeForMatch: String = "",
    val timezone: String = "",
    @SerialName("chosenPWC") val chosenPwc: Long = -1L,
    val pwcMsa: String = "",
    val exactMatchDisplayUrl: String = "",
    @Contextual val exactMatchSpendTarget: BigDecimal = BigDecimal.ZERO,
    @Contextual val totalSpendTarget: BigDecimal = BigDecimal.ZERO,
    @Contextual val marketMatchSpendTarget: BigDecimal = BigDecimal.ZERO,
    @SerialName("sdbAccountStatusInfo") val sdsInfo: SdsInfo? = null,
    @SerialName("instantConnectAccountInfo") val icInfo: IcInfo? = null,
    @SerialName("activeProfileID") val activeProfileId: Long = 1L,
    @SerialName("busyProfileTasks") val isBusyProfileAllowed: Boolean = false,
    @Contextual val busyProfileActiveDate: DateTime? = null,
    @Contextual val standardProfileActiveDate: DateTime? = null,
    @Contextual val notifOnDate: DateTime? = null,
    @Contextual val notifOffDate: DateTime? = null,
    @SerialName("fixedPriceBookingInfo") val fpbInfo: FpbInfo? = null,
    @SerialName("obAccountInfo") val obInfo: ObInfo? = null,
    @SerialName("oppLeadsAccountInfo") val olInfo: OlInfo? = null,
    val creditTestInfo: CreditTestInfo? = null,
    val offerCodeId: Long = 0,
    @SerialName("winJobsAccountInfo") val wjInfo: WjInfo? = null,
    val ratingCount: String? = null,
    val compositeRating: String? = null,
    @Contextual val originalApprovalDate: DateTime? = null,
    val intercomHash: String = ""
)
