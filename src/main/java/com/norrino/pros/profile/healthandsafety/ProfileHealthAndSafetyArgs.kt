/*
 * Carries an optional SectionData.HealthAndSafety navigation argument under the key "data" and
 * converts it to and from a Bundle or a SavedStateHandle. Writers pick Parcelable or Serializable
 * storage by checking the class at runtime. Readers accept either form and throw only when the key
 * exists but the class implements neither. A missing key yields null data, matching the
 * constructor default.
 */
package com.norrino.pros.profile.healthandsafety

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.SectionData
import java.io.Serializable

@Instrumented
data class ProfileHealthAndSafetyArgs(
    val `data`: SectionData.HealthAndSafety? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both is stored as Parcelable; with
        // neither, the Bundle stays empty. A null data still writes the key, holding null.
        if (Parcelable::class.java.isAssignableFrom(SectionData.HealthAndSafety::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.HealthAndSafety::class.java)) {
            result.putSerializable("data", this.`data` as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SectionData.HealthAndSafety::class.java)) {
            // Same check order as toBundle, so both containers hold the value in the same form.
            result.set("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.HealthAndSafety::class.java)) {
            result.set("data", this.`data` as Serializable?)
        }
        return result
    }

    override fun toString(): String = "ProfileHealthAndSafetyKt_ProfileHealthAndSafetyArgs(data=" + `data` + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileHealthAndSafetyArgs {
            // Set before reading so Parcelable values of this module's classes can be
            // unmarshalled.
            bundle.classLoader = ProfileHealthAndSafetyArgs::class.java.classLoader
            val `data` : SectionData.HealthAndSafety?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(SectionData.HealthAndSafety::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectionData.HealthAndSafety::class.java)) {
                    // A value of another type stored under the key fails this cast with
                    // ClassCastException.
                    `data` = bundle.get("data") as SectionData.HealthAndSafety?
                } else {
                    throw UnsupportedOperationException(SectionData.HealthAndSafety::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `data` = null
            }
            return ProfileHealthAndSafetyArgs(`data` = `data`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileHealthAndSafetyArgs {
            val `data` : SectionData.HealthAndSafety?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(SectionData.HealthAndSafety::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectionData.HealthAndSafety::class.java)) {
                    // Reads back with the same key, so a value written by toSavedStateHandle
                    // round-trips, and a key holding null also yields null.
                    `data` = savedStateHandle.get<SectionData.HealthAndSafety?>("data")
                } else {
                    throw UnsupportedOperationException(SectionData.HealthAndSafety::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `data` = null
            }
            return ProfileHealthAndSafetyArgs(`data` = `data`)
        }
    }
}
