/*
 * Holds the two navigation arguments for a migration fragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "isMigrationPhase3Or4" and "fullUrl". Each reader
 * falls back to the constructor defaults, false and an empty string, when a key is absent. It
 * throws IllegalArgumentException when a key is present but holds null. The writer and reader
 * methods must use identical key strings, or a round trip quietly yields the defaults.
 */
package com.norrino.pros.ui.setnewpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SetNewPasswordMigrationFragmentArgs(
    val isMigrationPhase3Or4: Boolean = false,
    val fullUrl: String = "",
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isMigrationPhase3Or4", this.isMigrationPhase3Or4)
        result.putString("fullUrl", this.fullUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isMigrationPhase3Or4", this.isMigrationPhase3Or4)
        result.set("fullUrl", this.fullUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetNewPasswordMigrationFragmentArgs {
            // Set before any read so the Bundle unparcels its contents with this class's loader.
            bundle.setClassLoader(SetNewPasswordMigrationFragmentArgs::class.java.classLoader)
            var _arg_isMigrationPhase3Or4: Boolean
            // An absent key maps to false, the same value as the constructor default.
            if (bundle.containsKey("isMigrationPhase3Or4")) {
                _arg_isMigrationPhase3Or4 = bundle.getBoolean("isMigrationPhase3Or4")
            } else  {
                _arg_isMigrationPhase3Or4 = false
            }
            var _arg_fullUrl: String
            if (bundle.containsKey("fullUrl")) {
                // A key that is present but null, as after putString("fullUrl", null), throws
                // instead of falling back to the empty default.
                _arg_fullUrl = bundle.getString("fullUrl") ?:
                        throw IllegalArgumentException("Argument \"fullUrl\" is marked as non-null but was passed a null value.")
            } else  {
                _arg_fullUrl = ""
            }
            return SetNewPasswordMigrationFragmentArgs(_arg_isMigrationPhase3Or4, _arg_fullUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SetNewPasswordMigrationFragmentArgs {
            var _arg_isMigrationPhase3Or4: Boolean
            if (savedStateHandle.contains("isMigrationPhase3Or4")) {
                // The handle returns a nullable value, so a key explicitly set to null throws
                // rather than becoming false.
                _arg_isMigrationPhase3Or4 = savedStateHandle["isMigrationPhase3Or4"] ?:
                        throw IllegalArgumentException("Argument \"isMigrationPhase3Or4\" of type boolean does not support null values")
            } else  {
                _arg_isMigrationPhase3Or4 = false
            }
            var _arg_fullUrl: String
            // Same rule as the Bundle path: an absent key gives an empty string, and a stored null
            // is an error.
            if (savedStateHandle.contains("fullUrl")) {
                _arg_fullUrl = savedStateHandle["fullUrl"] ?:
                        throw IllegalArgumentException("Argument \"fullUrl\" is marked as non-null but was passed a null value")
            } else  {
                _arg_fullUrl = ""
            }
            return SetNewPasswordMigrationFragmentArgs(_arg_isMigrationPhase3Or4, _arg_fullUrl)
        }
    }
}
