/*
 * Holds one lead as received from the server, read through matching JSON keys by the Gson, Moshi
 * and kotlinx serializers, plus getters derived from those fields. After the raw fields are
 * filled, flattenLead has to run before the UI reads questions, activities or the display phone
 * numbers. It turns question-answer pairs into questions and merges notes, messages and history
 * events into one activities list. It also reformats the three display phone numbers and copies
 * the credit request status. Assigning activities recounts unreadEmailsCount, and the status
 * getters map the management status to a colour and a text resource.
 */
package com.norrino.pros.data

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import androidx.core.text.HtmlCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.randomLong
import com.squareup.moshi.Json
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable
import timber.log.Timber

@Instrumented
@KSerializable
@Keep
open class SpLead : Serializable {

    /**
     * Each renamed field carries the same key in all three serializer annotations so every adapter
     * reads the same JSON, and fields without annotations use the property name as the key.
     */
    @SerializedName("consumerAddressLineOne")
    @Json(name = "consumerAddressLineOne")
    @SerialName("consumerAddressLineOne")
    var consumerAddr1: String? = null
    @SerializedName("consumerAddressLineTwo")
    @Json(name = "consumerAddressLineTwo")
    @SerialName("consumerAddressLineTwo")
    var consumerAddr2: String? = null
    var consumerCity: String? = null
    @SerializedName("consumerEmailAddress")
    @Json(name = "consumerEmailAddress")
    @SerialName("consumerEmailAddress")
    var consumerEmail: String? = null
    var consumerFirstName: String? = null
    var consumerId: Long = 0
    var consumerLastName: String? = null
    /**
     * The formatted phone fields are rewritten in place by flattenLead. The day number starts as
     * an empty string while the evening and mobile numbers start as null.
     */
    @SerializedName("formattedConsumerPhone")
    @Json(name = "formattedConsumerPhone")
    @SerialName("formattedConsumerPhone")
    var consumerDayPhoneNumber: String? = ""
    @SerializedName("formattedEveningPhone")
    @Json(name = "formattedEveningPhone")
    @SerialName("formattedEveningPhone")
    var consumerEveningPhoneNumber: String? = null
    @SerializedName("formattedAnytimePhone")
    @Json(name = "formattedAnytimePhone")
    @SerialName("formattedAnytimePhone")
    var consumerMobileNumber: String? = null
    /**
     * The raw phone numbers are kept apart from the formatted ones and are never reformatted by
     * flattenLead.
     */
    @SerializedName("consumerPhone")
    @Json(name = "consumerPhone")
    @SerialName("consumerPhone")
    var unformattedConsumerDayPhoneNumber: String? = ""
    @SerializedName("eveningPhone")
    @Json(name = "eveningPhone")
    @SerialName("eveningPhone")
    var unformattedConsumerEveningPhoneNumber: String? = null
    @SerializedName("anytimePhone")
    @Json(name = "anytimePhone")
    @SerialName("anytimePhone")
    var unformattedConsumerMobileNumber: String? = null
    @SerializedName("consumerZip")
    @Json(name = "consumerZip")
    @SerialName("consumerZip")
    var consumerPostalCode: String? = null
    var consumerState: String? = null

    val consumerEmailForDisplay: String?
        get() = if (consumerEmail.orEmpty().lowercase(Locale.getDefault()).endsWith("@cs.example")) "" else consumerEmail

    /**
     * Kotlin string templates print null as "null", so a first name "Ann" with no last name gives
     * "Ann null".
     */
    val consumerNameForLead: String
        get() = "$consumerFirstName $consumerLastName"

    @SerializedName("jobCodeName")
    @Json(name = "jobCodeName")
    @SerialName("jobCodeName")
    var jobCode: String? = null
    var taskDescription: String? = null
    @SerializedName("consumerComments")
    @Json(name = "consumerComments")
    @SerialName("consumerComments")
    var consumerComment: String? = null
    @SerializedName("managementStatus")
    @Json(name = "managementStatus")
    @SerialName("managementStatus")
    var leadMgmtStatusId = 0
    @SerializedName("spId")
    @Json(name = "spId")
    @SerialName("spId")
    var serviceProviderId: Long = 0
    @SerializedName("alternateSource")
    @Json(name = "alternateSource")
    @SerialName("alternateSource")
    var alternateSourceId = 0
    var leadId: Long = 0
    var serviceRequestId: Long = 0
    @SerializedName("status")
    @Json(name = "status")
    @SerialName("status")
    var leadStatus = 0
    var leadSubStatus = 0
    var matchTypeId = 0
    var leadTypeId = 0
    var leadTypeDisplayName: String? = null
    var leadFee = 0.0
    var viewed = false
    var emergency = false
    var matchedPros : Int? = -1
    /**
     * The kotlinx Transient annotation only keeps this out of kotlinx serialization and does not
     * add the Java transient modifier.
     */
    @VisibleForTesting
    @kotlinx.serialization.Transient
    var suggestedAvailability: List<com.norrino.pros.reschedule.model.SuggestedAvailabilityDto>? = null
    @kotlinx.serialization.Transient
    var appointments: List<Appointment>? = null

    /**
     * The last appointment of the list, the one a confirmation replaces or appends.
     */
    val currentAppointment: Appointment?
        get() = appointments?.lastOrNull()
    var called = false
    var markedAsCalled: Boolean = false
    var legacyExtensionMaskedNumber = false
    var maskedNumber = false
    var maskedNumberActive = false

    /**
     * True only when leadStatus is exactly 1.
     */
    val isPPOL: Boolean
        get() = leadStatus == 1

    /**
     * A lead with leadStatus 2 and a fee of 25.0 is eligible, while a fee of 0.0 or a leadStatus
     * of 1 makes it ineligible.
     */
    val isCreditTestEligible: Boolean
        get() = !isPPOL && leadFee > 0

    @SerializedName("taskId")
    @Json(name = "taskId")
    @SerialName("taskId")
    var taskOid: Long = 0
    var geoFenceId = 0
    var hasMessages = false
    var hasNewMessages = false
    var unreadMessageText : String? = null
    @SerializedName("channelSid")
    @Json(name = "channelSid")
    @SerialName("channelSid")
    var conversationSid: String? = null
    @SerializedName("consentData")
    @Json(name = "consentData")
    @SerialName("consentData")
    var consentData: Array<ConsentData?> = emptyArray()

    // Falls back to the current time when the server sent no creation date
    @SerializedName("creationDatetime")
    @Json(name = "creationDatetime")
    @SerialName("creationDatetime")
    @Contextual
    var leadCreateDateTime: java.util.Date? = null
        get() {
            // The fallback time is stored in the field, so later reads and equals see the same
            // instant, and the Crashlytics log happens only on the first read of a null value.
            if (field == null) {
                field = Calendar.getInstance().time
                FirebaseCrashlytics.getInstance().log("getLeadCreateDateTime(): leadCreateDateTime is null.")
            }
            return field
        }

    /**
     * Both status getters look up the status again on each read. An unmatched or null status
     * returns -1, which callers have to handle before using it as a resource, and the two
     * closed-lost states share the same grey.
     */
    val statusColorId: Int
        get() {
            val status: LeadStatus? = LeadStatus.findByLeadMgmtStatus(this)
            return when (status) {
                LeadStatus.Initial -> R.color.status_initial
                LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
                LeadStatus.Connected -> R.color.status_connected
                LeadStatus.Selling -> R.color.status_selling
                LeadStatus.InProgressWon -> R.color.haOrange
                LeadStatus.InvoiceSent -> R.color.status_invoice_sent
                LeadStatus.PaymentReceived -> R.color.status_payment_received
                LeadStatus.EstimateSent -> R.color.status_estimate_sent
                LeadStatus.ClosedWon -> R.color.status_closed_won_job
                LeadStatus.ClosedLost -> R.color.gray_6
                LeadStatus.ClosedCancelled -> R.color.gray_6
                else -> -1
            }
        }

    /**
     * Uses the same lookup as statusColorId and the same -1 fallback when no status matches.
     */
    val statusTextId: Int
        get() {
            val status: LeadStatus? = LeadStatus.findByLeadMgmtStatus(this)
            return when (status) {
                LeadStatus.Initial -> R.string.pipeline_state_status_initial
                LeadStatus.ContactAndQualify -> R.string.pipeline_state_status_contact
                LeadStatus.Connected -> R.string.pipeline_state_status_connected
                LeadStatus.Selling -> R.string.pipeline_state_status_selling
                LeadStatus.InProgressWon -> R.string.pipeline_state_status_in_progress
                LeadStatus.InvoiceSent -> R.string.pipeline_state_status_invoice_sent
                LeadStatus.PaymentReceived -> R.string.pipeline_state_status_payment_received
                LeadStatus.EstimateSent -> R.string.pipeline_state_status_estimate_sent
                LeadStatus.ClosedWon -> R.string.pipeline_state_status_closed_won
                LeadStatus.ClosedLost -> R.string.pipeline_state_status_closed_lost
                LeadStatus.ClosedCancelled -> R.string.pipeline_state_status_closed_canceled
                else -> -1
            }
        }

    var questions: List<Question>? = null

    /**
     * The setter recounts unread messages as MESSAGE activities that are user generated, not sent
     * by serviceProviderId and not viewed. For example, three messages where one came from the
     * provider and one is viewed give 1. serviceProviderId must be set before this assignment,
     * because its value is read at set time.
     */
    var activities: List<LeadActivity> = ArrayList()
        set(value) {
            field = value
            val unread = value.filter { activity ->
                activity.appActivityType == LeadActivityType.MESSAGE
                        && activity.userGenerated
                        && activity.fromUserId != serviceProviderId
                        && !activity.isViewed
            }
            unreadEmailsCount = unread.count().toLong()
        }
    /**
     * Any direct write is replaced the next time activities is assigned.
     */
    var unreadEmailsCount: Long = 0
    var code: Int = 0

    var leadMessages: Map<String, LeadMessage>? = null
    var leadNotes: Map<String, LeadNotes>? = null
    var leadCreditStatus = 0

    var questionAnswerPairs: List<QuestionAnswerPairs>? = null

    @SerializedName("historyEvents")
    @Json(name = "historyEvents")
    @SerialName("historyEvents")
    var historyEvents: List<HistoryEvent>? = null
    @SerializedName("creditRequestDetails")
    @Json(name = "creditRequestDetails")
    @SerialName("creditRequestDetails")
    var creditRequestDTO : LeadCreditRequest? = null

    /**
     * Notes are added first and messages second. History events then either enrich an existing
     * activity whose activityId equals their messageId or become new activities.
     */
    private fun flattenLeadActivities(dateUtility: DateFormatter): ArrayList<LeadActivity> {
        val leadActivities = ArrayList<LeadActivity>()
        // Tracks only the ids of activities built from history events, so their ids stay unique
        // among themselves.
        val leadActivityMap: MutableMap<Long, LeadActivity> = LinkedHashMap()

        convertLeadNotesToLeadActivities(leadActivities)

        convertLeadMessagesToLeadActivities(leadActivities, dateUtility)

        if (historyEvents != null) {
            // The label lets a matching activity in the inner loop move straight on to the next
            // history event without building a new one.
            nextActivity@ for (historyEvent in historyEvents!!) {
                for (leadActivity in leadActivities) {
                    val messageId = historyEvent.messageId
                    // On a match the event description becomes the subject and the event subject
                    // becomes the details, and notes are searched as well as messages.
                    if (messageId != null && leadActivity.activityId == messageId.toLong()) {
                        leadActivity.subject = historyEvent.description
                        leadActivity.details = historyEvent.subject
                        leadActivity.createDate = historyEvent.activityDate
                        continue@nextActivity
                    }
                }

                val leadActivity = LeadActivity()
                leadActivity.appActivityType = LeadActivityType.OTHER
                //ignore AddNote type history items
                when (historyEvent.activityType?.toLong() ?: 0L) {
                    ApiConstants.LeadActivityType.AddNote.id -> {
                        continue
                    }
                    ApiConstants.LeadActivityType.NorrinoMessage.id -> {
                        leadActivity.appActivityType = LeadActivityType.MESSAGE
                    }
                    ApiConstants.LeadActivityType.JobOpportunityUpdate.id -> {
                        leadActivity.subject = historyEvent.description
                        leadActivity.details = historyEvent.subject
                        leadActivity.createDate = historyEvent.activityDate
                    }
                    0L -> continue
                }
                leadActivity.leadId = leadId

                leadActivity.activityType = historyEvent.activityType
                leadActivity.activity = historyEvent.activity
                // The generic subject and details are used only when the JobOpportunityUpdate
                // branch has not already filled them.
                if (leadActivity.subject == null) {
                    leadActivity.subject = historyEvent.subject
                }
                leadActivity.numberDialedString = historyEvent.numberDialed
                leadActivity.numberConnectedToString = historyEvent.numberConnectedTo
                leadActivity.duration = historyEvent.duration
                if (leadActivity.details == null) {
                    leadActivity.details = historyEvent.details
                }
                if (historyEvent.activityDate != null) {
                    leadActivity.createDate = historyEvent.activityDate
                }

                // The id is the creation time in milliseconds, or a random long when there is no
                // date. A second event at the same millisecond, such as 1000, has its id re-rolled
                // until it is unused among the history-built activities.
                leadActivity.activityId = leadActivity.createDate?.time ?: randomLong()
                while (leadActivityMap.containsKey(leadActivity.activityId)) {
                    leadActivity.activityId = randomLong()
                }
                leadActivityMap[leadActivity.activityId] = leadActivity
                leadActivities.add(leadActivity)
            }
        }

        return leadActivities
    }

    private fun convertLeadMessagesToLeadActivities(
        leadActivities: MutableList<LeadActivity>,
        dateUtility: DateFormatter
    ) {
        // Messages with a null messageTypeId are skipped. messageId, fromUserId and toUserId are
        // force-unwrapped, so a null in any of them throws.
        leadMessages?.forEach { (_, leadMessage) ->
            if (leadMessage.messageTypeId != null) {
                val leadActivity = LeadActivity()
                leadActivity.leadId = leadId
                leadActivity.activityId = leadMessage.messageId!!
                leadActivity.fromUserId = leadMessage.fromUserId!!
                leadActivity.toUserId = leadMessage.toUserId!!
                leadActivity.userGenerated = leadMessage.userGenerated ?: false

                when (leadMessage.messageTypeId) {
                    in 1..4, in 6..12, in 14..36, 38 -> {
                        leadActivity.appActivityType = LeadActivityType.MESSAGE
                        leadActivity.activity = leadMessage.subject
                        leadActivity.subject = HtmlCompat.fromHtml(leadMessage.subject ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        leadActivity.message = leadMessage.messageContent
                    }
                    else -> {
                        leadActivity.appActivityType = LeadActivityType.OTHER
                        leadActivity.activity = leadMessage.subject
                        leadActivity.subject = HtmlCompat.fromHtml(leadMessage.messageContent ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    }
                }

                leadActivity.activityType = leadMessage.messageTypeId
                leadActivity.activitySubType = leadMessage.messageTypeId!!.toLong()
                // A null createdDate leaves createDate null. A parse failure falls back to the
                // current time.
                leadActivity.createDate = try {
                    leadMessage.createdDate?.let { dateUtility.parseJsonDateTime(it) }
                } catch(e: Exception) {
                    Timber.w(e, "Failed set lead message creation date")
                    Date()
                }

                leadActivities.add(leadActivity)
            }
        }
    }

    private fun convertLeadNotesToLeadActivities(leadActivities: MutableList<LeadActivity>) {
        // Notes with a null noteTypeId are skipped.
        if (!leadNotes.isNullOrEmpty()) {
            for ((_, leadNote) in leadNotes!!) {
                if (leadNote.noteTypeId != null) {
                    val leadActivity = LeadActivity()
                    leadActivity.leadId = leadId
                    leadActivity.activityId = leadNote.noteId.toLong()
                    leadActivity.appActivityType = LeadActivityType.NOTE
                    leadActivity.activityType = leadNote.noteTypeId
                    when (leadNote.noteTypeId!!.toLong()) {
                        // Feedback and Rating notes put their subject in activity and their
                        // content in subject, while other notes use subject and message.
                        ApiConstants.LeadNoteType.Feedback.id,
                        ApiConstants.LeadNoteType.Rating.id -> {
                            leadActivity.activity = leadNote.noteSubject
                            leadActivity.subject = leadNote.noteContent
                        }
                        else -> {
                            leadActivity.subject = leadNote.noteSubject
                            leadActivity.message = leadNote.noteContent
                        }
                    }
                    leadActivity.activitySubType = leadNote.noteTypeId!!.toLong()
                    leadActivity.createDate = try {
                        leadNote.createDate
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to set note creation date")
                        Date()
                    }
                    leadActivities.add(leadActivity)
                }
            }
        }
    }

    // Note activities whose sub type lies between 1 and 6
    val notes: List<LeadActivity>
        get() {
            // The list is built on each read from the current activities, so it is empty until
            // flattenLead or a direct assignment fills them.
            val myActivities = ArrayList<LeadActivity>()
            for (activity in activities) {
                if (activity.appActivityType == LeadActivityType.NOTE) {
                    val activitySubType = activity.activitySubType
                    if (activitySubType in 1L..6L) {
                        myActivities.add(activity)
                    }
                }
            }
            return myActivities
        }

    /**
     * Questions are replaced only when questionAnswerPairs is non-null, and each pair yields one
     * question with exactly one answer.
     */
    fun flattenLead(dateUtility: DateFormatter, crashlytics: FirebaseCrashlytics) {
        if (questionAnswerPairs != null) {
            val questionList = ArrayList<Question>()
            for (questionAnswer in questionAnswerPairs!!) {
                val question = Question()
                question.displaySequence = questionAnswer.order
                question.displayText = questionAnswer.questionText
                val answer = Answer()
                answer.displayText = questionAnswer.answerText
                question.answers.add(answer)
                questionList.add(question)
            }
            questions = questionList
        }

        // Assigning through the property runs the setter, so unreadEmailsCount is recounted from
        // the merged list.
        activities = flattenLeadActivities(dateUtility)

        // The formatted values overwrite the stored ones.
        consumerDayPhoneNumber = StringUtils.formatPhoneWithExtension(consumerDayPhoneNumber)
        consumerEveningPhoneNumber = StringUtils.formatPhoneWithExtension(consumerEveningPhoneNumber)
        consumerMobileNumber = StringUtils.formatPhoneWithExtension(consumerMobileNumber)

        // leadCreditStatus keeps its previous value when there are no credit request details.
        creditRequestDTO?.let{
            leadCreditStatus = it.status
        }
    }

    companion object {
        /**
         * Leaves the activity untouched when noteTypeId is null. Dates and questions overwrite it
         * only when the note supplies them, so existing values survive otherwise.
         */
        fun populateFromNote(activity: LeadActivity, leadNote: LeadNote) {
            if (leadNote.noteTypeId != null) {
                activity.leadId = leadNote.leadId
                activity.activityId = leadNote.noteId
                activity.appActivityType = LeadActivityType.NOTE
                activity.activitySubType = leadNote.noteTypeId!!.toLong()
                activity.subject = leadNote.noteSubject
                activity.message = leadNote.noteMessage
                if (leadNote.createDate != null) {
                    activity.createDate = leadNote.createDate
                }
                if (leadNote.modifyDate != null) {
                    activity.modifyDate = leadNote.modifyDate
                }
                if (leadNote.questionElements != null) {
                    activity.questions = leadNote.questionElements
                }
            }
        }
    }

    /**
     * Equality covers a chosen subset of fields, with activities compared as lists.
     * leadCreateDateTime is read through its getter, which can fill a null with the current time
     * during the comparison.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is SpLead -> false
        activities != other.activities -> false
        consumerCity != other.consumerCity -> false
        consumerFirstName != other.consumerFirstName -> false
        consumerFirstName != other.consumerFirstName -> false
        consumerLastName != other.consumerLastName -> false
        consumerPostalCode != other.consumerPostalCode -> false
        consumerState != other.consumerState -> false
        emergency != other.emergency -> false
        hasNewMessages != other.hasNewMessages -> false
        legacyExtensionMaskedNumber != other.legacyExtensionMaskedNumber -> false
        maskedNumber != other.maskedNumber -> false
        maskedNumberActive != other.maskedNumberActive -> false
        isPPOL != other.isPPOL -> false
        isUncalled != other.isUncalled -> false
        leadCreateDateTime != other.leadCreateDateTime -> false
        leadCreditStatus != other.leadCreditStatus -> false
        leadId != other.leadId -> false
        leadMgmtStatusId != other.leadMgmtStatusId -> false
        markedAsCalled != other.markedAsCalled -> false
        taskDescription != other.taskDescription -> false
        unreadMessageText != other.unreadMessageText -> false
        else -> viewed == other.viewed
    }
}
