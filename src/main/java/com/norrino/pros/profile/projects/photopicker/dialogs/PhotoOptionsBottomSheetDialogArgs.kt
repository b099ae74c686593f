/*
 * Holds the dialog's isCover navigation argument and converts it to and from a Bundle and a
 * SavedStateHandle, both keyed by the string "isCover". Both readers treat a missing key as false.
 */
package com.norrino.pros.profile.projects.photopicker.dialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhotoOptionsBottomSheetDialogArgs(
    val isCover: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().apply { putBoolean("isCover", isCover) }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply { set("isCover", isCover) }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoOptionsBottomSheetDialogArgs {
            // Sets the class loader on the bundle before any value is read.
            bundle.classLoader = PhotoOptionsBottomSheetDialogArgs::class.java.classLoader
            val isCover = if (bundle.containsKey("isCover")) bundle.getBoolean("isCover") else false
            return PhotoOptionsBottomSheetDialogArgs(isCover)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoOptionsBottomSheetDialogArgs {
            val isCover: Boolean = if (savedStateHandle.contains("isCover")) {
                // A key that is present but null throws, unlike a missing key, which gives false.
                savedStateHandle.get<Boolean>("isCover")
                    ?: throw IllegalArgumentException("Argument \"isCover\" of type boolean does not support null values")
            } else false
            return PhotoOptionsBottomSheetDialogArgs(isCover)
        }
    }
}
