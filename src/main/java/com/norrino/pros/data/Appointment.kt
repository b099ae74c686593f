/*
 * Models a calendar appointment on top of CalendarBlock, with ids, state, action and timezone
 * fields read and written by Gson, Moshi and Java serialization. The status checks compare
 * currentState and action with their enum constants, and isExpired combines a past-start test with
 * the lead's suggested availability. The timezone string is turned into a Joda DateTimeZone on
 * first use and cached. blockType, isModifiable and getId all come from appointmentOID: a
 * non-positive value makes the block report NOT_AVAILABLE, and modifiable if it starts in the
 * future.
 */
package com.norrino.pros.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date
import java.util.Objects
import org.joda.time.DateTimeZone

open class Appointment : CalendarBlock(), Serializable {
    var icsUUID: String? = null
    var appointmentOID: Long = 0
    var createDate: Date? = null
    var modifyDate: Date? = null
    var leadId: Long = 0
    var consumerId: Long = 0
    var smsRequested = false
    var callRequested = false
    var currentState: AppointmentState? = null
    var cancelReason: String? = null
    var appointmentType: AppointmentType? = null
    var summary: String? = null
    var description: String? = null
    var action: AppointmentAction? = null
    var type: String? = null
    var timezone: String? = null

    /**
     * Marked transient so serialization skips it; getTimeZoneInstance fills it again on the next
     * call after deserialization.
     */
    @Transient
    private var cachedTimeZoneInstance: DateTimeZone? = null
    val isNotConfirmed: Boolean
        get() = AppointmentState.NOT_CONFIRMED == currentState
    val isConfirmed: Boolean
        get() = AppointmentState.CONFIRMED == currentState

    fun isCancelled(): Boolean {
        return AppointmentState.CANCELLED == currentState
    }

    /**
     * A past appointment counts as expired when the lead is missing or has no suggested
     * availability, or it is confirmed or cancelled. A future one is expired only when cancelled.
     */
    fun isExpired(lead: SpLead?): Boolean {
        return if (isInThePast) {
            lead?.suggestedAvailability.isNullOrEmpty() || isConfirmed || isCancelled()
        } else {
            isCancelled()
        }
    }

    /**
     * Both JSON libraries read and write this field under the key "spId".
     */
    @SerializedName("spId")
    @Json(name = "spId")
    var serviceProviderId: Long = 0

    var calendarEventDTO:CalendarEvent? = null

    /**
     * Resolves once and then returns the cache, so later changes to timezone are not picked up. A
     * null or empty string gives Joda's default zone. An ID that forID rejects throws and leaves
     * the cache empty, so the next call tries again.
     */
    fun getTimeZoneInstance(): DateTimeZone {
        if (cachedTimeZoneInstance == null) {
            if (timezone.isNullOrEmpty()) {
                cachedTimeZoneInstance = DateTimeZone.getDefault()
            } else {
                cachedTimeZoneInstance = DateTimeZone.forID(timezone)
            }
        }
        return cachedTimeZoneInstance!!
    }

    /**
     * A null eventStartDate counts as not past, so isExpired then depends only on cancellation.
     */
    private val isInThePast: Boolean
        get() {
            val startDate = eventStartDate
            return startDate?.before(Date()) ?: false
        }

    fun actionWasConfirmed(): Boolean {
        return AppointmentAction.CONFIRMED === action
    }

    fun actionWasRescheduled(): Boolean {
        return AppointmentAction.RESCHEDULE === action
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Compares runtime classes, so an instance of a subclass never equals a plain Appointment.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as Appointment
        // Only properties declared in this class are compared.
        return appointmentOID == that.appointmentOID && leadId == that.leadId && consumerId == that.consumerId && smsRequested == that.smsRequested && callRequested == that.callRequested && serviceProviderId == that.serviceProviderId && icsUUID == that.icsUUID && createDate == that.createDate && modifyDate == that.modifyDate && currentState == that.currentState && cancelReason == that.cancelReason && appointmentType == that.appointmentType && summary == that.summary && description == that.description && action == that.action && currentState == that.currentState && type == that.type && timezone == that.timezone && calendarEventDTO == that.calendarEventDTO
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal appointments get equal hashes.
        return Objects.hash(
                icsUUID, appointmentOID, createDate, modifyDate, leadId, consumerId, smsRequested,
                callRequested, currentState, cancelReason, appointmentType, summary, description, serviceProviderId,
                action, currentState, type, timezone, calendarEventDTO
        )
    }

    // Derived from appointmentOID; assigned values are ignored.
    override var blockType: CalendarBlockType
        get() = if (appointmentOID > 0) CalendarBlockType.APPOINTMENT else CalendarBlockType.NOT_AVAILABLE
        set(value) {}

    /**
     * Example: appointmentOID 0 with a start time tomorrow gives true, while appointmentOID 42 or
     * a start time an hour ago gives false.
     */
    override fun isModifiable(): Boolean =
        eventStartDate != null && appointmentOID <= 0 && eventStartDate!!.time > System.currentTimeMillis()

    /**
     * Unsaved blocks with a non-positive appointmentOID report that value as their id.
     */
    override fun getId(): Long = appointmentOID

    override fun toString(): String {
        return "Appointment{" +
                "icsUUID='" + icsUUID + '\'' +
                ", appointmentOID=" + appointmentOID +
                ", createDate=" + createDate +
                ", modifyDate=" + modifyDate +
                ", leadId=" + leadId +
                ", consumerId=" + consumerId +
                ", smsRequested=" + smsRequested +
                ", callRequested=" + callRequested +
                ", currentState=" + currentState +
                ", cancelReason='" + cancelReason + '\'' +
                ", appointmentType=" + appointmentType +
                ", summary='" + summary + '\'' +
                ", description='" + description + '\'' +
                ", serviceProviderId=" + serviceProviderId +
                ", action=" + action +
                ", currentState='" + currentState + '\'' +
                ", type='" + type + '\'' +
                ", timezone='" + timezone + '\'' +
                ", calendarEventDTO=" + calendarEventDTO +
                '}'
    }

    companion object {
        /**
         * Fixed so that serialized instances can still be read as long as this value stays the
         * same.
         */
        private const val serialVersionUID = -8051037006587315841L
    }
}
