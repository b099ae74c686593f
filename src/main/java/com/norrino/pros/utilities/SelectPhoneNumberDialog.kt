/*
 * Builds a list dialog of phone numbers. A tap reports the entry at the tapped index of the
 * original list; the Cancel button, back or an outside tap call onCancel.
 */
package com.norrino.pros.utilities

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.data.PhoneNumber

object SelectPhoneNumberDialog {
    /**
     * Each label is the first destructured component, a colon and a space, then the second. Cancel
     * sits in the positive button slot and only calls onCancel, which runs once because a button
     * click dismisses rather than cancels.
     */
    fun createDialog(
        context: Context,
        phoneNumbers: List<PhoneNumber>,
        onSelected: (PhoneNumber) -> Unit,
        onCancel: () -> Unit = {}
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(R.string.select_number)
        .setOnCancelListener { onCancel() }
        .setPositiveButton(R.string.cancel) { dialog, _ ->
            onCancel()
        }
        .setItems(phoneNumbers.map { (phoneNumber, phoneType) ->
            "$phoneNumber: $phoneType"
        }.toTypedArray()) { _, index ->
            onSelected(phoneNumbers[index])
        }.create()
}
