/*
 * Holds a payment-history summary (totals, counts and four lists of nested Payment records) and
 * turns it into an Android Parcel and back. writeToParcel and the Parcel constructor must agree
 * field for field: three longs, then each list as an int count followed by that many Payment
 * entries, then a long and an int. Each Payment writes and reads its own fields in the same
 * stream, so nested entries sit inline between the list counts.
 */
package com.norrino.pros.payment.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class HAPayForAllPaymentHistory(
    val totalPaymentsAmountCents: Long,
    val requestsSentCount: Long,
    val paymentsReceivedCount: Long,
    val requestsSent: List<Payment>,
    val paymentsReceived: List<Payment>,
    val transferringBank: List<Payment>,
    val unclaimed: List<Payment>,
    val totalInTransitCount: Long,
    val totalUnclaimed: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * only one side shifts every later read and corrupts the result.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        mutableListOf<Payment>().apply {
            // Each list is prefixed by its int size, so a size of 0 gives an empty list, and each
            // Payment consumes its own fields from the same parcel before the next count is read.
            repeat(parcel.readInt()) {
                add(Payment.createFromParcel(parcel))
            }
        },
        mutableListOf<Payment>().apply {
            repeat(parcel.readInt()) {
                add(Payment.createFromParcel(parcel))
            }
        },
        mutableListOf<Payment>().apply {
            repeat(parcel.readInt()) {
                add(Payment.createFromParcel(parcel))
            }
        },
        mutableListOf<Payment>().apply {
            repeat(parcel.readInt()) {
                add(Payment.createFromParcel(parcel))
            }
        },
        parcel.readLong(),
        parcel.readInt()
    ) {
    }

    /**
     * For example, two requests sent produce writeInt(2) followed by two complete Payment records,
     * and then the size of paymentsReceived comes next.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(totalPaymentsAmountCents)
        parcel.writeLong(requestsSentCount)
        parcel.writeLong(paymentsReceivedCount)
        parcel.writeInt(requestsSent.size)
        requestsSent.forEach{ it.writeToParcel(parcel, flags)}
        parcel.writeInt(paymentsReceived.size)
        paymentsReceived.forEach{ it.writeToParcel(parcel, flags)}
        parcel.writeInt(transferringBank.size)
        transferringBank.forEach{ it.writeToParcel(parcel, flags)}
        parcel.writeInt(unclaimed.size)
        unclaimed.forEach{ it.writeToParcel(parcel, flags)}
        parcel.writeLong(totalInTransitCount)
        parcel.writeInt(totalUnclaimed)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<HAPayForAllPaymentHistory> {
        override fun createFromParcel(parcel: Parcel): HAPayForAllPaymentHistory {
            return HAPayForAllPaymentHistory(parcel)
        }

        override fun newArray(size: Int): Array<HAPayForAllPaymentHistory?> {
            return arrayOfNulls(size)
        }
    }

    data class Payment (
        val paymentUuid: String?,
        val customerName: String,
        val serviceName: String,
        val date: DateTime?,
        val amount: Long,
        val isFailed: Boolean = false
    ): Parcelable {
        /**
         * The !! on the two names throws if a null string is read back; date travels as a
         * Serializable, so a null date reads back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as DateTime?,
            parcel.readLong(),
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentUuid)
            parcel.writeString(customerName)
            parcel.writeString(serviceName)
            parcel.writeSerializable(date)
            parcel.writeLong(amount)
            // Encoded as 1 or 0; the constructor treats any nonzero int as true.
            parcel.writeInt(if (isFailed) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                return Payment(parcel)
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }

    }
}
