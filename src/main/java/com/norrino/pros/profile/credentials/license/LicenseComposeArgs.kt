/*
 * Carries one optional license between navigation destinations and converts it to and from a
 * Bundle or a SavedStateHandle under the key "license". The two factories read that key if it is
 * present and fall back to null when it is absent. The two writers store the value under the same
 * key, so a write followed by a read gives back the same license. Each path checks at runtime
 * whether the license type is Parcelable or Serializable before it touches the stored value.
 */
package com.norrino.pros.profile.credentials.license

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.SectionData
import java.io.Serializable

@Instrumented
data class LicenseComposeArgs(
    val license: SectionData.Credentials.License? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LicenseComposeArgs {
            // Bundle.get uses this class loader to unparcel values, so the app's own license class
            // can be rebuilt from the parcel.
            bundle.setClassLoader(LicenseComposeArgs::class.java.classLoader)
            val __license : SectionData.Credentials.License?
            if (bundle.containsKey("license")) {
                // The type check runs only when the key exists. A missing key never throws and
                // simply yields null.
                if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials.License::class.java) ||
                    Serializable::class.java.isAssignableFrom(SectionData.Credentials.License::class.java)) {
                    // The cast is to a nullable type, so a key that is present but holds null also
                    // gives a null license.
                    __license = bundle.get("license") as SectionData.Credentials.License?
                } else {
                    throw UnsupportedOperationException(SectionData.Credentials.License::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __license = null
            }
            return LicenseComposeArgs(
                license = __license,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LicenseComposeArgs {
            val __license : SectionData.Credentials.License?
            if (savedStateHandle.contains("license")) {
                if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials.License::class.java) ||
                    Serializable::class.java.isAssignableFrom(SectionData.Credentials.License::class.java)) {
                    __license = savedStateHandle.get<SectionData.Credentials.License>("license")
                } else {
                    throw UnsupportedOperationException(SectionData.Credentials.License::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __license = null
            }
            return LicenseComposeArgs(
                license = __license,
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored with putParcelable. If the type is neither, no key is written, and fromBundle
        // then returns a null license.
        if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials.License::class.java)) {
            // A null license still writes the key with a null value, which reads back as null.
            result.putParcelable("license", license as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Credentials.License::class.java)) {
            result.putSerializable("license", license as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The Parcelable-first order here matches toBundle, so both containers store the license
        // the same way.
        if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials.License::class.java)) {
            result.set("license", license as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Credentials.License::class.java)) {
            result.set("license", license as Serializable?)
        }
        return result
    }

    override fun toString(): String =
        "ProfileCredentialsLicenseComposeKt_ProfileCredentialsLicenseComposeArgs(license=$license)"
}
