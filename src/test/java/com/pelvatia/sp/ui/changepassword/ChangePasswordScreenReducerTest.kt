/*
 * Checks the change-password reducer: typed inputs are folded into a state as one UpdateInputText
 * action at a time, and the confirm field is valid only while it equals the new password's current
 * text.
 */
package com.pelvatia.sp.ui.changepassword

import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.sp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangePasswordScreenReducerTest {

    /**
     * Starts from a state whose current password is already set and applies each (view id, text)
     * pair in order, so a later pair overwrites an earlier one for the same field.
     */
    private fun typed(vararg inputs: Pair<Int, String>) = inputs.fold(ChangePasswordScreenState(currentPassword = "secret-password")) { state, (viewId, text) ->
        reduceChangePasswordScreenState(state, UpdateInputText(ChangePasswordScreen, viewId, text))
    }

    @Test
    fun confirmMatchesOnlyTheNewPasswordAsItStandsNow() {
        assertTrue(typed(R.id.new_password to "Brand-new-Pass9", R.id.confirm_password to "Brand-new-Pass9").confirmPasswordInput.isInputValid)
        // Retyping the new password after the confirm field was filled must make the confirm field
        // invalid. Its validity is therefore recomputed when the new-password field changes, not
        // only when the confirm field itself changes.
        assertFalse(typed(R.id.new_password to "Brand-new-Pass9", R.id.confirm_password to "Brand-new-Pass9", R.id.new_password to "Other-new-Pass8")
            .confirmPasswordInput.isInputValid)
    }
}
