/*
 * Carries the search task screen's arguments, a required integer answerId and an optional SpLead,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "spLead" and
 * "answerId". When writing, it checks at runtime which interface SpLead implements to choose
 * Parcelable or Serializable storage for the lead, and leaves the lead out if SpLead implements
 * neither. When reading, a missing lead becomes null, but a missing answerId throws, so every
 * caller must supply answerId.
 */
package com.norrino.pros.creditreport.searchtask

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.data.SpLead
import java.io.Serializable

data class SearchTaskFragmentArgs(
    val answerId: Int,
    val spLead: SpLead? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("spLead", this.spLead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("spLead", this.spLead as Serializable?)
        }
        result.putInt("answerId", this.answerId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.set("spLead", this.spLead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.set("spLead", this.spLead as Serializable?)
        }
        result.set("answerId", this.answerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchTaskFragmentArgs {
            // The class loader is set before reading so that a parcelled SpLead can be rebuilt
            // using the app's own classes.
            bundle.classLoader = SearchTaskFragmentArgs::class.java.classLoader
            val spLead: SpLead?
            if (bundle.containsKey("spLead")) {
                // A present lead key is rejected only when SpLead can't be stored in a bundle at
                // all.
                if (!Parcelable::class.java.isAssignableFrom(SpLead::class.java) && !Serializable::class.java.isAssignableFrom(
                        SpLead::class.java
                    )
                ) {
                    throw UnsupportedOperationException("" + SpLead::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                spLead = bundle["spLead"] as SpLead?
            } else {
                spLead = null
            }

            // answerId has no default, so its absence is an error rather than a fallback value.
            if (!bundle.containsKey("answerId")) {
                throw IllegalArgumentException("Required argument \"answerId\" is missing and does not have an android:defaultValue")
            } else {
                val answerId = bundle.getInt("answerId")
                return SearchTaskFragmentArgs(answerId, spLead)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchTaskFragmentArgs {
            val spLead: SpLead?
            if (savedStateHandle.contains("spLead")) {
                if (!Parcelable::class.java.isAssignableFrom(SpLead::class.java) && !Serializable::class.java.isAssignableFrom(
                        SpLead::class.java
                    )
                ) {
                    throw UnsupportedOperationException("" + SpLead::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                spLead = savedStateHandle["spLead"]
            } else {
                spLead = null
            }

            if (!savedStateHandle.contains("answerId")) {
                throw IllegalArgumentException("Required argument \"answerId\" is missing and does not have an android:defaultValue")
            } else {
                // In a SavedStateHandle the key can exist with a null value, so the key being
                // present does not prove there is a usable integer.
                val answerId: Int? = savedStateHandle["answerId"]
                if (answerId == null) {
                    throw IllegalArgumentException("Argument \"answerId\" of type integer does not support null values")
                }
                return SearchTaskFragmentArgs(answerId, spLead)
            }
        }
    }
}
