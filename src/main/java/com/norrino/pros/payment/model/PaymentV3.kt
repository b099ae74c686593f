/*
 * Holds one payment record, exposes one boolean check per payment state, and can be written to and
 * rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. Enums are written as their names and restored with valueOf.
 * Each nullable enum is preceded by an int flag, 0 for null and 1 for present.
 */
package com.norrino.pros.payment.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class PaymentV3(
    val paymentUuid: String = "",
    val totalCost: Long,
    val state: PaymentState,
    val requestedDatetime: DateTime?,
    val chargedDatetime: DateTime?,
    val message: String?,
    val description: String?,
    val consumerFirstName: String,
    val consumerLastName: String,
    val initiatedBy: InitiatedBy? ,
    val paymentReason: PaymentReason?,
    val extTransId: String? = null,
    val projectId: String? = null
) :
    Parcelable {

    /**
     * Each of these flags compares state with a single PaymentState, so at most one of them is
     * true for a given payment.
     */
    val isReceived: Boolean
        get() = state == PaymentState.Received
    val isPending: Boolean
        get() = state == PaymentState.Pending
    val isRequested: Boolean
        get() = state == PaymentState.Requested
    val isCancelled: Boolean
        get() = state == PaymentState.Cancelled
    /**
     * The check for a failed payment matches PaymentState.Error.
     */
    val isFailed: Boolean
        get() = state == PaymentState.Error
    val inTransit: Boolean
        get() = state == PaymentState.InTransit

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentUuid)
        parcel.writeLong(totalCost)
        // Only the constant's name is written, so reading a name that PaymentState lacks makes
        // valueOf throw.
        parcel.writeString(state.name)
        // Both DateTime values go through Java serialization, and a null value is read back as
        // null.
        parcel.writeSerializable(requestedDatetime)
        parcel.writeSerializable(chargedDatetime)
        parcel.writeString(message)
        parcel.writeString(description)
        parcel.writeString(consumerFirstName)
        parcel.writeString(consumerLastName)
        // The flag tells the reader whether a name string follows, so a null enum adds no string
        // to the parcel.
        if (initiatedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(initiatedBy.name)
        }
        if (paymentReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(paymentReason.name)
        }
        parcel.writeString(extTransId)
        parcel.writeString(projectId)
    }

    companion object CREATOR : Parcelable.Creator<PaymentV3> {
        override fun createFromParcel(parcel: Parcel): PaymentV3 {

            // The !! assumes the writer put non-null strings here, and a null makes reading throw.
            val paymentUuid = parcel.readString()!!
            val totalCost = parcel.readLong()
            val state = PaymentState.valueOf(parcel.readString()!!)
            val requestedDatetime = parcel.readSerializable() as DateTime?
            val chargedDatetime = parcel.readSerializable() as DateTime?
            val message = parcel.readString()
            val description = parcel.readString()
            val consumerFirstName = parcel.readString()!!
            val consumerLastName = parcel.readString()!!
            // If the flag is 0, no string is read and the value stays null; if it is 1, the next
            // string is passed to valueOf.
            val initiatedBy =
                if (parcel.readInt() == 0) null
                else InitiatedBy.valueOf(parcel.readString()!!)
            val paymentReason =
                if (parcel.readInt() == 0) null
                else PaymentReason.valueOf(parcel.readString()!!)
            val externalTransactionId = parcel.readString()
            val projectId = parcel.readString()
            // The arguments are positional, so the local externalTransactionId fills the
            // extTransId parameter.
            return PaymentV3(
                paymentUuid,
                totalCost,
                state,
                requestedDatetime,
                chargedDatetime,
                message,
                description,
                consumerFirstName,
                consumerLastName,
                initiatedBy,
                paymentReason,
                externalTransactionId,
                projectId
            )
        }

        override fun newArray(size: Int): Array<PaymentV3?> {
            return arrayOfNulls(size)
        }
    }
}
