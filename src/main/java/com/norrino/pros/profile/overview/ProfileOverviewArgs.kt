/*
 * Carries one boolean navigation argument, fromRecommendations, and converts it to and from a
 * Bundle or a SavedStateHandle under the same key, so a round trip through either form returns an
 * equal instance.
 */
package com.norrino.pros.profile.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileOverviewArgs(
    val fromRecommendations: Boolean = false
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putBoolean("fromRecommendations", fromRecommendations)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("fromRecommendations", fromRecommendations)
    }

    override fun toString(): String =
        "ProfileComposeKt_ProfileOverviewArgs(fromRecommendations=" + fromRecommendations + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileOverviewArgs {
            bundle.classLoader = ProfileOverviewArgs::class.java.classLoader
            return ProfileOverviewArgs(
                when {
                    // An absent key gives the constructor default of false.
                    bundle.containsKey("fromRecommendations") -> bundle.getBoolean("fromRecommendations")
                    else -> false
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = ProfileOverviewArgs(
            when {
                // Unlike the Bundle path, a key that is present but holds null throws
                // IllegalArgumentException instead of falling back to false.
                savedStateHandle.contains("fromRecommendations") -> savedStateHandle.get<Boolean?>("fromRecommendations") ?: throw IllegalArgumentException(
                    "Argument \"fromRecommendations\" of type boolean does not support null values"
                )
                else -> false
            }
        )
    }
}
