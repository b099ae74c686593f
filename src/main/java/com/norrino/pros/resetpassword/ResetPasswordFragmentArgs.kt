/*
 * Holds the optional login DTO for the reset-password screen and converts it to and from a Bundle
 * or a SavedStateHandle under the single key "loginDTO". Writing checks SpLoginDTO's class at
 * runtime and prefers Parcelable over Serializable. Reading returns null when the key is absent
 * and throws UnsupportedOperationException if SpLoginDTO implements neither interface.
 */
package com.norrino.pros.resetpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import java.io.Serializable

data class ResetPasswordFragmentArgs(
    val loginDTO: SpLoginDTO? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so a null loginDTO is still written under the
        // key and reads back as null; if neither interface matches, nothing is written.
        if (Parcelable::class.java.isAssignableFrom(SpLoginDTO::class.java)) {
            result.putParcelable("loginDTO", this.loginDTO as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLoginDTO::class.java)) {
            result.putSerializable("loginDTO", this.loginDTO as Serializable?)
        }
        return result
    }

    /**
     * Makes the same type choice as toBundle, so both forms store the same key and value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SpLoginDTO::class.java)) {
            result.set("loginDTO", this.loginDTO as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLoginDTO::class.java)) {
            result.set("loginDTO", this.loginDTO as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // Sets the class loader so the Bundle can unparcel SpLoginDTO using this app's
            // classes.
            bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.classLoader)
            val __loginDTO : SpLoginDTO?
            if (bundle.containsKey("loginDTO")) {
                if (Parcelable::class.java.isAssignableFrom(SpLoginDTO::class.java) ||
                        Serializable::class.java.isAssignableFrom(SpLoginDTO::class.java)) {
                    // Untyped get followed by a cast: a stored null yields null, and a value of
                    // another type throws ClassCastException.
                    __loginDTO = bundle.get("loginDTO") as SpLoginDTO?
                } else {
                    throw
                        UnsupportedOperationException(SpLoginDTO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                    }
            } else {
                // A missing key and a stored null both give null, so callers can't tell them
                // apart.
                __loginDTO = null
            }
            return ResetPasswordFragmentArgs(__loginDTO)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ResetPasswordFragmentArgs {
            val __loginDTO : SpLoginDTO?
            if (savedStateHandle.contains("loginDTO")) {
                if (Parcelable::class.java.isAssignableFrom(SpLoginDTO::class.java) ||
                        Serializable::class.java.isAssignableFrom(SpLoginDTO::class.java)) {
                    __loginDTO = savedStateHandle.get<SpLoginDTO?>("loginDTO")
                } else {
                    throw UnsupportedOperationException(SpLoginDTO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __loginDTO = null
            }
            return ResetPasswordFragmentArgs(__loginDTO)
        }
    }
}
