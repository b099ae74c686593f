/*
 * Holds the optional credentials navigation argument under the key "data" and converts it to and
 * from a Bundle or a SavedStateHandle. Each method checks by reflection whether
 * SectionData.Credentials implements Parcelable or Serializable. The writers store nothing when it
 * implements neither, while the readers throw UnsupportedOperationException in that case if the
 * key is present. A missing key reads back as null, and a null value round-trips as null.
 */
package com.norrino.pros.profile.credentials

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.SectionData
import java.io.Serializable

@Instrumented
data class ProfileCredentialsComposeArgs(
    val `data`: SectionData.Credentials? = null,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Credentials::class.java))
            {
            result.putSerializable("data", this.`data` as Serializable?)
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This makes the same choice as toBundle, so both writers store the value the same way.
        if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials::class.java)) {
            result.set("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Credentials::class.java))
            {
            result.set("data", this.`data` as Serializable?)
        }
        return result
    }

    /**
     * The result is a fixed text prefix followed by the value's own string form.
     */
    override fun toString(): String =
        "ProfileCredentialsComposeKt_ProfileCredentialsComposeArgs(data=" + `data` + ")"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProfileCredentialsComposeArgs {
            // The bundle's class loader is set to this class's loader so an app-defined value can
            // be restored when the bundle is read.
            bundle.classLoader = ProfileCredentialsComposeArgs::class.java.classLoader
            val `data`: SectionData.Credentials? = if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectionData.Credentials::class.java)) {
                // The stored value is cast back to the credentials type; a value of another type
                // under "data" fails this cast.
                bundle.get("data") as SectionData.Credentials?
                } else {
                    throw UnsupportedOperationException(SectionData.Credentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return ProfileCredentialsComposeArgs(`data`)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileCredentialsComposeArgs {
            // An absent key yields null rather than failing.
            val `data`: SectionData.Credentials? = if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectionData.Credentials::class.java)) {
                // The entry is read with the type of the declared variable.
                savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(SectionData.Credentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return ProfileCredentialsComposeArgs(`data`)
        }
    }
}
