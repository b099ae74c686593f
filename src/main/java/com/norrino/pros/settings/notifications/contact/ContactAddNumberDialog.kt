package com.norrino.pros.settings.notifications.contact

import android.app.Dialog
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.pros.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Adds a mobile number for text notifications: the number typed is assigned by
 * [ContactAddNumberViewModel]; an invalid or known number keeps the dialog open with the error, a
 * saved one closes it and calls [onNumberAdded].
 */
@AndroidEntryPoint(DialogFragment::class)
class ContactAddNumberDialog(
    private val onNumberAdded: () -> Unit = {}
) : Hilt_ContactAddNumberDialog() {

    private val viewModel: ContactAddNumberViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.notifications_phone_number_dialog, null)
        view.findViewById<TextView>(R.id.alertText).text = getString(R.string.set_up_text_notifications_add_mobile_number)
        val input: AngiTextInput = view.findViewById(R.id.etPhoneNumber)
        input.editText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setTitle(R.string.set_up_text_notifications_add_mobile_number)
            .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
            .setPositiveButton(R.string.save, null)
            .create()
        // The events are collected before a save can send one: the view model drops events that
        // nothing collects.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is ContactAddNumberViewModel.Event.ShowInlineError -> input.error = event.getErrorMessageText()
                    ContactAddNumberViewModel.Event.ShowSuccess -> {
                        onNumberAdded()
                        dismiss()
                    }
                }
            }
        }
        // Save keeps the dialog open until the view model answers, so it is wired after show().
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                viewModel.addPhoneNumber(input.editText.text.toString())
            }
        }
        return dialog
    }
}
