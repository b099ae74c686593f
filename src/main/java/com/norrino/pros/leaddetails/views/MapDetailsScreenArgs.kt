/*
 * Carries the single fullAddress navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same "fullAddress" key. Writing with toBundle or toSavedStateHandle
 * and reading back with the matching factory returns an equal object.
 */
package com.norrino.pros.leaddetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MapDetailsScreenArgs(
    val fullAddress: String = ""
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("fullAddress", fullAddress)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("fullAddress", fullAddress)
    }

    override fun toString(): String = "MapDetailsComposeKt_MapDetailsScreenArgs(fullAddress=$fullAddress)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapDetailsScreenArgs {
            // The class loader is set before any read so that values unparceled from the bundle
            // resolve against this class's loader.
            bundle.classLoader = MapDetailsScreenArgs::class.java.classLoader
            // A missing key falls back to "", but a key that is present with a null value throws,
            // so an empty Bundle yields MapDetailsScreenArgs("").
            val fullAddress = if (bundle.containsKey("fullAddress")) {
                bundle.getString("fullAddress") ?: throw IllegalArgumentException("Argument \"fullAddress\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return MapDetailsScreenArgs(fullAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MapDetailsScreenArgs {
            // Same rules as fromBundle: an absent key gives "", and a key that is present but null
            // throws IllegalArgumentException.
            val fullAddress = if (savedStateHandle.contains("fullAddress")) {
                savedStateHandle.get<String>("fullAddress") ?: throw IllegalArgumentException("Argument \"fullAddress\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return MapDetailsScreenArgs(fullAddress)
        }
    }
}
