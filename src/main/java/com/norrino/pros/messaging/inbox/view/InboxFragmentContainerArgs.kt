/*
 * Carries the one navigation argument of the inbox container, whether to open on the automations
 * tab, to and from a Bundle or SavedStateHandle under the key "navigateToAutomationsTab". A
 * missing key reads as false, so a plain open lands on the inbox.
 */
package com.norrino.pros.messaging.inbox.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InboxFragmentContainerArgs(
    val navigateToAutomationsTab: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The key must match the one read back in fromBundle and fromSavedStateHandle.
        __outBundle.putBoolean("navigateToAutomationsTab", this.navigateToAutomationsTab)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["navigateToAutomationsTab"] = this.navigateToAutomationsTab
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__inBundle: Bundle): InboxFragmentContainerArgs {
            // Sets the class loader before any read so the bundle unmarshals with this app's
            // classes.
            __inBundle.setClassLoader(InboxFragmentContainerArgs::class.java.classLoader)
            val __args = InboxFragmentContainerArgs(
                navigateToAutomationsTab = if (__inBundle.containsKey("navigateToAutomationsTab")) __inBundle.getBoolean("navigateToAutomationsTab") else false
            )
            return __args
        }

        @JvmStatic
        fun fromSavedStateHandle(__inSavedStateHandle: SavedStateHandle):
                InboxFragmentContainerArgs {
            val __args = InboxFragmentContainerArgs(
                navigateToAutomationsTab =
                if (__inSavedStateHandle.contains("navigateToAutomationsTab")) {
                    val navigateToAutomationsTab: Boolean? =
                        __inSavedStateHandle["navigateToAutomationsTab"]
                    // A present key with a null value is rejected rather than treated as false,
                    // unlike an absent key.
                    if (navigateToAutomationsTab == null) {
                        throw IllegalArgumentException("Argument \"navigateToAutomationsTab\" of type boolean does not support null values")
                    }
                    navigateToAutomationsTab
                } else {
                    false
                }
            )
            return __args
        }
    }
}
