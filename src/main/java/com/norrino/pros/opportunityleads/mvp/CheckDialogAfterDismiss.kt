/*
 * Takes a checkbox state and, only when it is true, writes true under the
 * dontShowInstructionDialogAgain preference key; false leaves the preferences unchanged.
 */
package com.norrino.pros.opportunityleads.mvp

import android.content.SharedPreferences
import androidx.core.content.edit

class CheckDialogAfterDismiss(private val prefs: SharedPreferences) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            prefs.edit {
                putBoolean("dontShowInstructionDialogAgain", true)
            }
        }
    }
}
