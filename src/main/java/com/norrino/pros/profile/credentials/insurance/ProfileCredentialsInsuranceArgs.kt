/*
 * Carries one optional insurance credential between navigation destinations, converting it to and
 * from a Bundle or a SavedStateHandle under the single key "insurance". The writers choose
 * Parcelable or Serializable storage by checking the Insurance class at runtime, so the branch
 * depends on the class and never on the value. The readers turn a missing key into null and throw
 * only when the class is neither Parcelable nor Serializable. The view model in this package reads
 * the same key, so the key string must stay in step across both files.
 */
package com.norrino.pros.profile.credentials.insurance

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.profile.models.SectionData
import java.io.Serializable

data class ProfileCredentialsInsuranceArgs(
        val insurance: SectionData.Credentials.Insurance? = null
) : NavArgs {
    /**
     * A null insurance is still stored under the key, so fromBundle finds the key and returns null
     * from it; if the class were neither Parcelable nor Serializable, the bundle would come back
     * empty.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials.Insurance::class.java)) {
            result.putParcelable("insurance", this.insurance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Credentials.Insurance::class.java)) {
            result.putSerializable("insurance", this.insurance as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle, so a handle built here round-trips through fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials.Insurance::class.java)) {
            result.set("insurance", this.insurance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Credentials.Insurance::class.java)) {
            result.set("insurance", this.insurance as Serializable?)
        }
        return result
    }

    override fun toString(): String =
            "ProfileCredentialsInsuranceComposeKt_ProfileCredentialsInsuranceComposeArgs(insurance=" + insurance + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileCredentialsInsuranceArgs {
            // Pointing the bundle at this class's loader lets a Parcelable insurance be
            // unmarshalled with the app's classes instead of the platform default loader.
            bundle.classLoader = ProfileCredentialsInsuranceArgs::class.java.classLoader
            val __insurance : SectionData.Credentials.Insurance?
            if (bundle.containsKey("insurance")) {
                // With the key present the nullable cast accepts a stored null, so an explicit
                // null and a missing key both yield null insurance.
                if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials.Insurance::class.java) || Serializable::class.java.isAssignableFrom(SectionData.Credentials.Insurance::class.java)) {
                    __insurance = bundle.get("insurance") as SectionData.Credentials.Insurance?
                } else {
                    throw UnsupportedOperationException(SectionData.Credentials.Insurance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __insurance = null
            }
            return ProfileCredentialsInsuranceArgs(__insurance)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProfileCredentialsInsuranceArgs {
            val __insurance : SectionData.Credentials.Insurance?
            if (savedStateHandle.contains("insurance")) {
                if (Parcelable::class.java.isAssignableFrom(SectionData.Credentials.Insurance::class.java) || Serializable::class.java.isAssignableFrom(SectionData.Credentials.Insurance::class.java)) {
                                    __insurance = savedStateHandle.get<SectionData.Credentials.Insurance?>("insurance")
                } else {
                    throw UnsupportedOperationException(SectionData.Credentials.Insurance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __insurance = null
            }
            return ProfileCredentialsInsuranceArgs(__insurance)
        }
    }
}
