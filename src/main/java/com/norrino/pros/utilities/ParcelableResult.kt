/*
 * A two-case result type that can be written into a `Parcel`. `Ok` wraps a `Parcelable` value and
 * is written with `writeParcelable`. `Error` wraps a `Serializable` value and is written with
 * `writeSerializable`. Each case has its own `CREATOR` companion that rebuilds it through its
 * `Parcel` constructor, so the reader must use the creator of the same case that the writer wrote.
 */
package com.norrino.pros.utilities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class ParcelableResult<out T, out E> : Parcelable {

    @Keep
    data class Ok<T : Parcelable>(val data: T) : ParcelableResult<T, Nothing>(), Parcelable {
        companion object CREATOR : Parcelable.Creator<Ok<out Parcelable>> {
            override fun createFromParcel(parcel: Parcel): Ok<Parcelable> {
                return Ok(parcel)
            }

            override fun newArray(size: Int): Array<Ok<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The read value is forced non-null, so a parcel that holds null here throws instead of
         * producing an `Ok`.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<T>(Ok<*>::data.javaClass.classLoader)!!
        )

        /**
         * Returns 0 because neither case writes file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(data, flags)
        }
    }

    @Keep
    data class Error<E : Serializable>(val error: E) : ParcelableResult<Nothing, E>(), Parcelable {
        companion object CREATOR : Parcelable.Creator<Error<out Serializable>> {
            override fun createFromParcel(parcel: Parcel): Error<Serializable> {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error<Serializable>?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The cast to `E` is not checked at runtime because of erasure, so a value of another
         * `Serializable` type is accepted here.
         */
        constructor(parcel: Parcel) : this(parcel.readSerializable()!! as E)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(error)
        }
    }
}
