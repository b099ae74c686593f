/*
 * Holds a non-null string areaToEdit and a non-null string array allAreas, and converts them to
 * and from a Bundle or a SavedStateHandle. The to-methods write both values under the keys
 * "areaToEdit" and "allAreas". The from-methods read the same keys back and throw
 * IllegalArgumentException when either key is absent or maps to null. Any change to a key must
 * therefore be made on both the writing and the reading side.
 */
package com.norrino.pros.profile.areasofexpertise.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileEditAreaOfExpertiseArgs(
    val areaToEdit: String,
    val allAreas: Array<String>
) : NavArgs {
    /**
     * The keys must match those read in fromBundle; renaming one side alone makes fromBundle throw
     * the "missing" error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("areaToEdit", this.areaToEdit)
        result.putStringArray("allAreas", this.allAreas)
        return result
    }

    /**
     * Stores the array itself under "allAreas", and fromSavedStateHandle reads it back from that
     * key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("areaToEdit",
                this.areaToEdit)
        result.set("allAreas",
                this.allAreas)
        return result
    }

    /**
     * Uses contentToString because an Array's own toString shows only its identity; for example,
     * allAreas of ["a", "b"] prints as [a, b].
     */
    override fun toString(): String =
        "ProfileEditAreaOfExpertiseKt_ProfileEditAreaOfExpertiseArgs(areaToEdit=" + areaToEdit +
            ", allAreas=" + allAreas.contentToString() + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditAreaOfExpertiseArgs {
            // Sets the class loader before any read, so the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(ProfileEditAreaOfExpertiseArgs::class.java.classLoader)
            val __areaToEdit : String?
            if (bundle.containsKey("areaToEdit")) {
                __areaToEdit = bundle.getString("areaToEdit")
                // A key that is present but holds null fails with a different message than an
                // absent key, so the two cases can be told apart.
                if (__areaToEdit == null) {
                    throw IllegalArgumentException("Argument \"areaToEdit\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"areaToEdit\" is missing and does not have an android:defaultValue")
            }
            val __allAreas : Array<String>?
            if (bundle.containsKey("allAreas")) {
                __allAreas = bundle.getStringArray("allAreas")
                if (__allAreas == null) {
                    throw IllegalArgumentException("Argument \"allAreas\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"allAreas\" is missing and does not have an android:defaultValue")
            }
            // Both values have passed the null checks here, so the non-null constructor parameters
            // are satisfied.
            return ProfileEditAreaOfExpertiseArgs(__areaToEdit, __allAreas)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileEditAreaOfExpertiseArgs {
            val __areaToEdit : String?
            if (savedStateHandle.contains("areaToEdit")) {
                // Unlike fromBundle, there is no class loader step; values are read straight from
                // the handle under the same keys.
                __areaToEdit = savedStateHandle["areaToEdit"]
                if (__areaToEdit == null) {
                    throw IllegalArgumentException("Argument \"areaToEdit\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"areaToEdit\" is missing and does not have an android:defaultValue")
            }
            val __allAreas : Array<String>?
            if (savedStateHandle.contains("allAreas")) {
                __allAreas = savedStateHandle["allAreas"]
                if (__allAreas == null) {
                    throw IllegalArgumentException("Argument \"allAreas\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"allAreas\" is missing and does not have an android:defaultValue")
            }
            return ProfileEditAreaOfExpertiseArgs(__areaToEdit, __allAreas)
        }
    }
}
