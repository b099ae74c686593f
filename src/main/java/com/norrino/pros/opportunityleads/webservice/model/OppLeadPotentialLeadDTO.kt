/*
 * Holds one potential-lead record that can be read from JSON by kotlinx.serialization or Gson,
 * where leadFee maps to the key leadFeeEstimate in both, and passed between Android components as
 * a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR reads them back
 * in that same order, so the two must change together.
 */
package com.norrino.pros.opportunityleads.webservice.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("Deprecated in favor of PotentialLeadDto")
@Serializable
@Keep
@Instrumented
data class OppLeadPotentialLeadDTO(
    var spId:Int = 0,
    var spPotentialLeadStatus: String? = null,
    var consumerPotentialLeadStatus: String? = null,
    var serviceProfileId: Long = 0,
    var sortScore: Int = 0,
    var conExpireTime: String? = null,
    var leadId:Int = 0,
    var spMessage: String? = null,
    var potLeadId: Int?=null,
    @SerializedName("leadFeeEstimate")
    @SerialName("leadFeeEstimate")
    var leadFee: Double? = null,
    var isOutsideServiceArea: Boolean = false,
):Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(spId)
            writeString(spPotentialLeadStatus)
            writeString(consumerPotentialLeadStatus)
            writeLong(serviceProfileId)
            writeInt(sortScore)
            writeString(conExpireTime)
            writeInt(leadId)
            writeString(spMessage)
            // A 1 flag comes before the value when it is present, and a lone 0 marks null; for
            // example 7 is written as 1, 7. On reading, the flag decides whether an int follows.
            potLeadId?.let {
                writeInt(1)
                writeInt(potLeadId!!)
            } ?: writeInt(0)
            // Same flag scheme as potLeadId, but the value is a double.
            leadFee?.let {
                writeInt(1)
                writeDouble(leadFee!!)
            } ?: writeInt(0)
            // Stored as 1 or 0; reading treats any nonzero value as true.
            writeInt(if (isOutsideServiceArea) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<OppLeadPotentialLeadDTO> {
            override fun createFromParcel(parcel: Parcel): OppLeadPotentialLeadDTO {
                // Arguments are positional, so reordering either side misaligns every later field.
                return OppLeadPotentialLeadDTO(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<OppLeadPotentialLeadDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
