/*
 * Extension helpers on SpLead that format the consumer's name and address and derive status flags
 * from its fields and activities. Address builders add a separator only after a non-empty part,
 * then trim and drop one trailing comma. The call flags build on each other. callHistoryRecords
 * feeds hasCallHistoryRecord and hasCallHistoryAfter, callTrackingState feeds isExtensionMapped,
 * and these combine in isCalled, isUncalled and isFirstResponder.
 */
package com.norrino.pros.data

import com.google.gson.Gson
import com.norrino.pros.data.CallTrackingState.LegacyExtensionMasked
import com.norrino.pros.data.CallTrackingState.MaskedActive
import com.norrino.pros.data.CallTrackingState.MaskedInactive
import com.norrino.pros.data.CallTrackingState.NoCallTracking
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.ApiConstants.AlternateSource
import com.norrino.pros.utilities.ApiConstants.LeadActivityType.CallTrackingRecord
import com.norrino.pros.utilities.ApiConstants.LeadNoteType
import com.norrino.pros.utilities.ApiConstants.LeadType.WinJobs
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * encourageOutreachEligible matches this text by substring.
 */
const val noProjectDetailsProvidedMessage = "Customer did not provide additional comments."

/*** Create Consumer address with the possibility of Addr2. if addr2 is null skip adding it  */
fun SpLead.formatAddressLine(): String {
  val address = StringBuilder()
  address.append(consumerAddr1.orEmpty()
  ).append(if (consumerAddr1.orEmpty().isNotEmpty()) ", " else "")
      .append(consumerAddr2.orEmpty())
  // With addr1 "12 Main St" and an empty addr2, "12 Main St, " trims to "12 Main St," and loses
  // the comma.
  return address.toString().trim().removeSuffix(",")
}

/*** Create Consumer city state zip with the possibility of empty city after Addr2. if so ignore it  */
fun SpLead.formatCityStateZip(): String {
  val address = StringBuilder()
  address.append(consumerCity.orEmpty())
      .append(if (consumerCity?.isNotEmpty() == true) ", " else "")
      .append(consumerState.orEmpty())
      .append(if (consumerState.orEmpty().isNotEmpty()) " " else "")
      .append(consumerPostalCode.orEmpty())
  // A city with no state or zip, for example "Austin, ", ends as "Austin".
  return address.toString().trim().removeSuffix(",")
}

/**Create Consumer full name from First + last name*/
fun SpLead.getConsumerFullName(): String {
  val consumerName = StringBuilder()
  consumerName.append(consumerFirstName.orEmpty()).append(' ').append(consumerLastName.orEmpty())
  return consumerName.toString().trim()
}

/**Deep copy object using Gson's library*/
fun SpLead.copyLead(): SpLead {
  val json = Gson().toJson(this)
  return Gson().fromJson(json, SpLead::class.java)
}

/*** Create Consumer full address took from formatAddressLine() + formatCityStateZip(), add space&comma if need it  */
fun SpLead.formatFullAddress(): String {
  val fullAddress = StringBuilder()
  fullAddress.append(consumerAddr1.orEmpty()
  ).append(if (consumerAddr1.orEmpty().isNotEmpty()) ", " else "")
      .append(consumerAddr2.orEmpty()
      ).append(if (consumerAddr2.orEmpty().isNotEmpty()) ", " else "")
      .append(consumerCity.orEmpty()
      ).append(if (consumerCity.orEmpty().isNotEmpty()) ", " else "")
      .append(consumerState.orEmpty()
      ).append(if (consumerState.orEmpty().isNotEmpty()) " " else "")
      .append(consumerPostalCode.orEmpty())
  // Empty parts add no separator, so only the final trailing comma can remain. For example, if the
  // state and zip are empty, "Austin, " becomes "Austin".
  return fullAddress.toString().trim().removeSuffix(",")
}

val SpLead.callHistoryRecords: List<LeadActivity>
  get() {
    // Keeps tracked-call activities, plus notes of type Other whose subject starts with "called"
    // in any letter case.
    return activities.filter {
      val isCallTracking =
          it.appActivityType == LeadActivityType.OTHER && it.activityType?.toLong() == CallTrackingRecord.id
      val isCalled =
          it.appActivityType == LeadActivityType.NOTE && it.activitySubType == LeadNoteType.Other.id && it.subject.orEmpty()
              .startsWith("called", ignoreCase = true)
      isCallTracking || isCalled
    }
  }

val SpLead.callTrackingState: CallTrackingState
  get() {
    return when {
      // The checks run in order. A set legacy flag yields LegacyExtensionMasked whatever
      // maskedNumberActive is, and without maskedNumber the result is always NoCallTracking.
      maskedNumber && !legacyExtensionMaskedNumber && maskedNumberActive -> MaskedActive
      maskedNumber && !legacyExtensionMaskedNumber && !maskedNumberActive -> MaskedInactive
      maskedNumber && legacyExtensionMaskedNumber -> LegacyExtensionMasked
      else -> NoCallTracking
    }
  }

val SpLead.encourageOutreachEligible: Boolean
  get() = (consumerComment.isNullOrEmpty() || (consumerComment?.contains(
      noProjectDetailsProvidedMessage) == true)) && !hasMessages

val SpLead.hasCallHistoryRecord
  get() = callHistoryRecords.isNotEmpty()

val SpLead.leadFeeCents: Long
  get() {
    // Going through the string form keeps the printed digits, so 12.5 gives 1250. longValueExact
    // throws ArithmeticException if more than two decimals remain.
    return BigDecimal(leadFee.toString()).movePointRight(2)
        .longValueExact()
  }

fun SpLead.hasCallHistoryAfter(date: DateTime): Boolean {
  val callHistoryRecords = callHistoryRecords
  if (callHistoryRecords.isEmpty()) {
    return false
  }
  // Only strictly later records count, and records without a createDate are ignored.
  return callHistoryRecords.any { it.createDate?.after(date.toDate()) == true }
}

val SpLead.isAngi: Boolean
  get() = AlternateSource.isKnownId(alternateSourceId)

val SpLead.isCalled: Boolean
  get() = isExtensionMapped && called || markedAsCalled || hasCallHistoryRecord

val SpLead.isClosed: Boolean
  get() = LeadStatus.findByLeadMgmtStatus(this)?.isClosed ?: false

val SpLead.isEmailed: Boolean
  get() = leadMessages.orEmpty().isNotEmpty() || activities.any {
    it.appActivityType ==
        LeadActivityType.MESSAGE
  }

val SpLead.isExtensionMapped
  get() = callTrackingState == MaskedActive || callTrackingState == LegacyExtensionMasked

/**
 * Unlike isCalled, this does not look at call history records.
 */
val SpLead.isFirstResponder: Boolean
  get() = matchedPros == 0 && !hasMessages && (!isExtensionMapped || !called) && !markedAsCalled

val SpLead.isUncalled
  get() = !isCalled

val SpLead.isWinJobs: Boolean
  get() = leadTypeId.equals(WinJobs.id)
