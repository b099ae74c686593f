/*
 * Message center v2 data models for interactions and the activities inside them. Each Interaction
 * summarises one observer's thread: counts plus its latest Activity. Every concrete activity class
 * implements the shared Activity fields and adds its own specificInfo payload. ActivityType links
 * each wire type name to the concrete class meant to hold it. ActivityTypeAndVersion combines a
 * type and a version into one pipe-separated key.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.vo.v2

import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/*
 * This class is a way to namespace the message center models.
 */
sealed class ActivityStreamsV2 {

    /**
     * Fields common to every activity variant. specificInfo is not declared here, so a caller
     * holding an Activity must check the concrete class before reading the type-specific payload.
     */
    interface Activity {
        val activityId: Long
        val activityType: String
        val activityTypeEntityId: Long
        val occurredAt: ZonedDateTime
        val read: Boolean
        val location: Location?
        val activityTypeVersion: Long
    }

    /**
     * The containsErrorActivities and loadingExternalMessages flags sit beside the list.
     */
    data class GetInteractionsResponse(
        val interactions: List<Interaction>,
        val containsErrorActivities: Boolean,
        val loadingExternalMessages: Boolean
    )

    data class GetActivitiesInInteractionResponse(
        val activities: List<Activity>,
        val containsErrorActivities: Boolean,
        val loadingExternalMessages: Boolean
    )

    /**
     * Per-observer summary. totalCount and unreadCount are supplied counts, not derived from
     * lastActivity, which is only the most recent entry.
     */
    data class Interaction(
        val observer: ObserverWithName,
        val totalCount: Long,
        val unreadCount: Long,
        val lastActivity: Activity
    )

    data class GenericMessageActivity(
        override val activityId: Long,
        override val activityType: String,
        override val activityTypeEntityId: Long,
        override val occurredAt: ZonedDateTime,
        override val read: Boolean,
        override val location: Location?,
        override val activityTypeVersion: Long,
        val specificInfo: GenericMessageActivitySpecificInfo
    ) : Activity

    /**
     * Keeps both the text as sent (originalText) and its processed form, so either can be shown.
     */
    data class GenericMessageActivitySpecificInfo(
        val originalText: String,
        val postProcessedText: String,
        val senderInfo: ObserverWithName,
        val availability: List<Availability>,
        val media: List<Media>

    )

    data class Location(
        val latitude: Double,
        val longitude: Double
    )

    /**
     * Uses the EntityType enum for entityType, while Observer below keeps it as a raw String.
     */
    data class ObserverWithName(
        val entityType: EntityType,
        val entityId: Long,
        val fullName: String,
        val firstName: String?,
        val lastName: String?
    )

    data class Observer(
        val entityType: String,
        val entityId: Long
    )

    data class DealRedeemedActivity(
        override val activityId: Long,
        override val activityType: String,
        override val activityTypeEntityId: Long,
        override val occurredAt: ZonedDateTime,
        override val read: Boolean,
        override val location: Location?,
        override val activityTypeVersion: Long,
        val specificInfo: DealRedeemedActivitySpecificInfo
    ) : Activity

    data class DealRedeemedActivitySpecificInfo(
        val senderInfo: ObserverWithName,
        val redemption: Redemption,
        val lead: Lead
    )

    data class LeadAssignedActivity(
        override val activityId: Long,
        override val activityType: String,
        override val activityTypeEntityId: Long,
        override val occurredAt: ZonedDateTime,
        override val read: Boolean,
        override val location: Location?,
        override val activityTypeVersion: Long,
        val specificInfo: LeadAssignedActivitySpecificInfo
    ) : Activity

    /**
     * Same lead details as Lead, but contactInfo may be null here. Lead requires
     * memberContactInfo.
     */
    data class LeadAssignedActivitySpecificInfo(
        val postalCode: String,
        val contactInfo: ContactInfo?,
        val title: String,
        val leadSource: String,
        val additionalDetails: String?,
        val urgency: String,
        val questionsAndAnswers: List<QuestionAndAnswer>,
        val category: Category,
        val senderInfo: ObserverWithName
    )

    data class Lead(
        val id: Long,
        val postalCode: String,
        val memberContactInfo: ContactInfo,
        val title: String,
        val additionalDetails: String?,
        val urgency: String,
        val questionsAndAnswers: List<QuestionAndAnswer>,
        val category: Category
    )

    data class ContactInfo(
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val address: Address?
    )

    data class Address(
        val id: Long,
        val firstLine: String,
        val secondLine: String?,
        val region: String,
        val city: String,
        val country: String,
        val postalCode: String
    )

    data class QuestionAndAnswer(
        val questionId: Long,
        val questionText: String,
        val answerId: Long,
        val answerText: String
    )

    data class Category(
        val id: Long,
        val name: String
    )

    /**
     * priceAtTimeOfRedemption is recorded separately from the offer's originalPrice and
     * memberPrice, so it can differ from both.
     */
    data class Redemption(
        val id: Long,
        val code: String,
        val priceAtTimeOfRedemption: Double,
        val offer: Offer
    )

    data class Offer(
        val id: Long,
        val serviceProviderId: Long,
        val title: String,
        val description: String,
        val termsAndConditions: String,
        val imageUrl: String,
        val originalPrice: Double,
        val memberPrice: Double,
        val startDate: LocalDate,
        val endDate: LocalDate
    )

    data class Availability(
        val id: Long,
        val availableDate: LocalDate,
        val timeSlot: String
    )

    data class Media(
        val id: Long,
        val mimeType: String,
        val url: String,
        val filename: String,
        val fileSizeInBytes: Long
    )

    /**
     * Carries the error details of an activity that could not be built. The constructor puts
     * location before occurredAt, unlike the other activity classes, so positional construction
     * must follow this order or use named arguments.
     */
    data class ExplosionActivity(
            override val activityId: Long,
            override val activityType: String,
            override val activityTypeEntityId: Long,
            override val location: Location?,
            override val occurredAt: ZonedDateTime,
            override val read: Boolean,
            override val activityTypeVersion: Long,
            val specificInfo: ExplosionActivitySpecificInfo
    ) : Activity

    data class ExplosionActivitySpecificInfo(
            val activityTypeOfExplodedActivity: String,
            val errorType: String,
            val errorMessage: String
    )

    enum class ActivityType(private val value: String, val typeClass: Class<*>) {
        @SerializedName("GenericMessage")
        GENERIC_MESSAGE("GenericMessage", GenericMessageActivity::class.java),
        @SerializedName("DealRedeemed")
        DEAL_REDEEMED("DealRedeemed", DealRedeemedActivity::class.java),
        @SerializedName("LeadAssigned")
        LEAD_ASSIGNED("LeadAssigned", LeadAssignedActivity::class.java),
        @SerializedName("Explosion")
        EXPLOSION("Explosion",ExplosionActivity::class.java);

        /**
         * parseOrNull and ActivityTypeAndVersion.toString both depend on this returning the wire
         * name rather than the constant name.
         */
        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Scans the constants in declaration order and compares each one's toString with
             * exact, case-sensitive equality. For example, "DealRedeemed" gives DEAL_REDEEMED,
             * while "dealredeemed", an unknown name or null falls through to null.
             */
            fun parseOrNull(value: String?): ActivityType? {
                for (type in ActivityType.values()) {
                    if (type.toString() == value) {
                        return type
                    }
                }
                return null
            }
        }
    }

    enum class ActivityTypeVersion(private val value: String) {
        V1("V1");

        override fun toString(): String {
            return value
        }
    }

    data class ActivityTypeAndVersion(
        val activityType: ActivityType,
        val activityTypeVersion: ActivityTypeVersion
    ) {

        /**
         * Joins the wire forms with a pipe. ActivityTypeAndVersion(GENERIC_MESSAGE, V1) prints
         * "GenericMessage|V1".
         */
        override fun toString(): String {
            return "$activityType|$activityTypeVersion"
        }
    }
}
