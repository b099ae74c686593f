/*
 * Carries the two navigation arguments of the adjacent task selection screen, a required integer
 * answerId and an optional SpLead, and converts them to and from a Bundle or a SavedStateHandle.
 * The to* methods write under the keys "spLead" and "answerId", and the from* factories read the
 * same keys back, so both sides must keep those strings in step. A missing spLead becomes null,
 * while a missing answerId makes either factory throw IllegalArgumentException.
 */
package com.norrino.pros.creditreport.adjacenttaskselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.norrino.pros.data.SpLead

data class AdjacentTaskSelectionFragmentArgs(
    val answerId: Int,
    val spLead: SpLead? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the value, so a null spLead is still stored under its
        // key as null; if SpLead were neither Parcelable nor Serializable the key would not be
        // written at all.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("spLead", this.spLead as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("spLead", this.spLead as java.io.Serializable?)
        }
        result.putInt("answerId", this.answerId)
        return result
    }

    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
        val result = androidx.lifecycle.SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.set("spLead", this.spLead as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.set("spLead", this.spLead as java.io.Serializable?)
        }
        result.set("answerId", this.answerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdjacentTaskSelectionFragmentArgs {
            // Sets the loader used to unmarshal a Parcelable SpLead from this bundle, so the app's
            // own class can be found.
            bundle.classLoader = AdjacentTaskSelectionFragmentArgs::class.java.classLoader
            val __spLead : SpLead?
            if (bundle.containsKey("spLead")) {
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(SpLead::class.java)
                ) {
                    // A null stored by toBundle comes back as null here, since the cast is to the
                    // nullable type.
                    __spLead = bundle.get("spLead") as SpLead?
                } else {
                    throw UnsupportedOperationException(SpLead::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __spLead = null
            }
            if (bundle.containsKey("answerId")) {
                // Only reached when the key exists, so the getInt default of 0 for an absent key
                // never applies.
                val answerId : Int = bundle.getInt("answerId")
                return AdjacentTaskSelectionFragmentArgs(answerId,__spLead
                )
            } else {
                throw IllegalArgumentException("Required argument \"answerId\" is missing " +
                        "and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle):
                AdjacentTaskSelectionFragmentArgs {
            val __spLead : SpLead?
            if (savedStateHandle.contains("spLead")) {
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(SpLead::class.java)
                ) {
                    __spLead = savedStateHandle.get<SpLead?>("spLead")
                } else {
                    throw UnsupportedOperationException(SpLead::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __spLead = null
            }
            if (savedStateHandle.contains("answerId")) {
                // The handle holds a boxed value, so a key set to null is present yet empty and is
                // rejected below rather than defaulted.
                val answerId : Int? = savedStateHandle["answerId"]
                if (answerId == null) {
                    throw IllegalArgumentException(
                        "Argument \"answerId\" of type integer does not support null values"
                    )
                }
                return AdjacentTaskSelectionFragmentArgs(answerId,__spLead)
            } else {
                throw IllegalArgumentException("Required argument \"answerId\" is missing " +
                        "and does not have an android:defaultValue")
            }
        }
    }
}
