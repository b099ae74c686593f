/*
 * Holds the four arguments of the instant connect destination and converts them to and from a
 * Bundle or a SavedStateHandle. It uses the keys token, push_link_token, app_interrupt and
 * push_notification, and the writers and readers must agree on these keys. An absent key gives the
 * constructor default. A string key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.norrino.pros.instantconnect

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments holder for InstantConnectFragment.
 *
 * Represents the navigation arguments passed to [com.norrino.pros.instantconnect.InstantConnectFragment].
 * This class is used for type-safe navigation arguments.
 *
 * @property token - Token passed to the instant connect screen.
 * @property pushLinkToken - The token for Instant Connect link.
 * @property appInterrupt - Set to true if the InstantConnectFragment is run as an app interrupt.
 * @property pushNotification - Set to true if the InstantConnectFragment is run from a push notification.
 * */
data class InstantConnectFragmentArgs(
    val token: String = "",
    val pushLinkToken: String = "",
    val appInterrupt: Boolean = false,
    val pushNotification: Boolean = false
) : NavArgs {
    /**
     * Writes all four keys every time, so a bundle built here always passes the containsKey checks
     * in fromBundle. For example, token "abc" with appInterrupt true gives token "abc",
     * push_link_token "", app_interrupt true and push_notification false, which fromBundle reads
     * back as an equal instance.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("token", token)
            putString("push_link_token", pushLinkToken)
            putBoolean("app_interrupt", appInterrupt)
            putBoolean("push_notification", pushNotification)
        }
    }

    /**
     * Uses the same four keys as toBundle, for when the arguments are read through a
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("token", token)
            set("push_link_token", pushLinkToken)
            set("app_interrupt", appInterrupt)
            set("push_notification", pushNotification)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstantConnectFragmentArgs {
            // Sets the class loader before any read, so bundle contents are unparcelled with this
            // app's loader.
            bundle.classLoader = InstantConnectFragmentArgs::class.java.classLoader
            val token = if (bundle.containsKey("token")) {
                // A key that is present but holds null throws here instead of falling back to the
                // empty-string default.
                bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val pushLinkToken = if (bundle.containsKey("push_link_token")) {
                bundle.getString("push_link_token") ?: throw IllegalArgumentException("Argument \"push_link_token\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // The Booleans need no null check, because getBoolean returns a primitive.
            return InstantConnectFragmentArgs(
                token = token,
                pushLinkToken = pushLinkToken,
                appInterrupt = if (bundle.containsKey("app_interrupt")) bundle.getBoolean("app_interrupt") else false,
                pushNotification = if (bundle.containsKey("push_notification")) bundle.getBoolean("push_notification") else false
            )
        }

        /**
         * SavedStateHandle.get returns boxed values, so unlike fromBundle even the Boolean keys
         * can hold null, and that case throws.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstantConnectFragmentArgs {
            val token = if (savedStateHandle.contains("token")) {
                savedStateHandle.get<String>("token")
                    ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val pushLinkToken = if (savedStateHandle.contains("push_link_token")) {
                savedStateHandle.get<String>("push_link_token")
                    ?: throw IllegalArgumentException("Argument \"push_link_token\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val appInterrupt = if (savedStateHandle.contains("app_interrupt")) {
                savedStateHandle.get<Boolean>("app_interrupt")
                    ?: throw IllegalArgumentException("Argument \"app_interrupt\" of type boolean does not support null values")
            } else {
                // An absent key falls back to false, which matches the constructor default.
                false
            }
            val pushNotification = if (savedStateHandle.contains("push_notification")) {
                savedStateHandle.get<Boolean>("push_notification")
                    ?: throw IllegalArgumentException("Argument \"push_notification\" of type boolean does not support null values")
            } else {
                false
            }
            return InstantConnectFragmentArgs(
                token = token,
                pushLinkToken = pushLinkToken,
                appInterrupt = appInterrupt,
                pushNotification = pushNotification
            )
        }
    }
}
