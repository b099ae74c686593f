/*
 * Packs and unpacks the two arguments of the credential type selection screen, a required state
 * string and an optional Credential, to and from a Bundle or a SavedStateHandle. The writers and
 * the readers share the keys "selectedState" and "selectedType", so a value written by one side
 * can be read back by its counterpart. Credential is stored as Parcelable or Serializable,
 * depending on which interface its class implements, checked at runtime through reflection. The
 * readers turn a missing selectedType into null but throw IllegalArgumentException when
 * selectedState is missing or null.
 */
package com.norrino.pros.profile.credentials.common

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.profile.credentials.model.Credential
import java.io.Serializable

/**
 * Navigation arguments for the credential type selection screen.
 */
data class CredentialTypeSelectArgs(
    val selectedState: String,
    val selectedType: Credential? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Credential class implementing both interfaces is
        // written as Parcelable; if it implements neither, no selectedType entry is written at
        // all.
        if (Parcelable::class.java.isAssignableFrom(Credential::class.java)) {
            result.putParcelable("selectedType", this.selectedType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Credential::class.java)) {
            result.putSerializable("selectedType", this.selectedType as Serializable?)
        }

        result.putString("selectedState", this.selectedState)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable choice, for
     * callers that need a SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Credential::class.java)) {
            result.set<Parcelable>("selectedType", this.selectedType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Credential::class.java)) {
            result.set<Serializable>("selectedType", this.selectedType as Serializable?)
        }

        result.set("selectedState", this.selectedState)
        return result
    }

    override fun toString(): String =
        "ProfileCredentialsTypeSelectComposeKt_ProfileCredentialsTypeSelectComposeArgs(selectedState=" +
            selectedState + ", selectedType=" + selectedType + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CredentialTypeSelectArgs {
            // Setting the class loader before any read lets the bundle unmarshal the app's
            // Credential class instead of depending on the default loader.
            bundle.classLoader = CredentialTypeSelectArgs::class.java.classLoader
            val selectedType: Credential?
            if (bundle.containsKey("selectedType")) {
                // This check runs only when the key is present, so a Credential class that is
                // neither Parcelable nor Serializable fails here with a clear message rather than
                // at the cast below.
                if (!Parcelable::class.java.isAssignableFrom(Credential::class.java) && !Serializable::class.java.isAssignableFrom(Credential::class.java)) {
                    throw UnsupportedOperationException(Credential::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                selectedType = bundle.get("selectedType") as Credential?
            } else {
                selectedType = null
            }

            val selectedState: String?
            if (bundle.containsKey("selectedState")) {
                // A key that is present but holds null is treated like a missing required value,
                // and both cases throw.
                selectedState = bundle.getString("selectedState")
                if (selectedState == null) {
                    throw IllegalArgumentException("Argument \"selectedState\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedState\" is missing and does not have an android:defaultValue")
            }

            return CredentialTypeSelectArgs(selectedState, selectedType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CredentialTypeSelectArgs {
            val selectedType: Credential?
            if (savedStateHandle.contains("selectedType")) {
                if (!Parcelable::class.java.isAssignableFrom(Credential::class.java) && !Serializable::class.java.isAssignableFrom(Credential::class.java)) {
                    throw UnsupportedOperationException(Credential::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A present key holding null gives a null selectedType, which is accepted because
                // that field is nullable.
                selectedType = savedStateHandle.get<Credential>("selectedType") as Credential?
            } else {
                selectedType = null
            }

            val selectedState: String?
            if (savedStateHandle.contains("selectedState")) {
                selectedState = savedStateHandle.get<String>("selectedState")
                if (selectedState == null) {
                    throw IllegalArgumentException("Argument \"selectedState\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedState\" is missing and does not have an android:defaultValue")
            }

            return CredentialTypeSelectArgs(selectedState, selectedType)
        }
    }
}
