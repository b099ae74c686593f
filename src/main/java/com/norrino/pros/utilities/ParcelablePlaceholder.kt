/*
 * Stateless singleton Parcelable: writing and reading each pass one int, so unparcelling always
 * returns this same object.
 */
package com.norrino.pros.utilities

import android.os.Parcel
import android.os.Parcelable

object ParcelablePlaceholder : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The int carries no data; createFromParcel reads it back so the parcel position stays
        // aligned.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ParcelablePlaceholder> = Creator()

    class Creator : Parcelable.Creator<ParcelablePlaceholder> {
        override fun createFromParcel(parcel: Parcel): ParcelablePlaceholder {
            parcel.readInt()
            return ParcelablePlaceholder
        }

        override fun newArray(size: Int): Array<ParcelablePlaceholder?> = arrayOfNulls(size)
    }
}
