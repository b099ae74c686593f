/*
 * Shows an update prompt whose title, message and forced flag come from AppUpdateViewModel, and
 * turns the view model's events into a trip to the app store or a close. Button taps go to the
 * view model, which answers with NavigateToAppStore or Dismiss events collected in onCreate. When
 * the update is forced, back and outside taps don't close the dialog, there is no remind-me-later
 * button, and the dialog stays up after the store opens.
 */
package com.norrino.pros.appupdate

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.pros.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Asks the pro to update the app. A forced update can't be dismissed; a soft one offers "remind me
 * later". The view model reads the two arguments from its saved state.
 */
@AndroidEntryPoint(DialogFragment::class)
class AppUpdateDialogFragment : Hilt_AppUpdateDialogFragment() {

    private val viewModel: AppUpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before onCreateDialog, so the cancel rule and the buttons
        // built later follow the same forced flag.
        isCancelable = !viewModel.forced
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, so events are handled until the fragment
            // is destroyed.
            viewModel.events.collect { event ->
                when (event) {
                    AppUpdateViewModel.AppUpdateEvent.NavigateToAppStore -> openAppStore()
                    AppUpdateViewModel.AppUpdateEvent.Dismiss -> dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(viewModel.title)
            .setMessage(viewModel.message)
            .setPositiveButton(R.string.update, null)
        if (!viewModel.forced) {
            builder.setNegativeButton(R.string.remind_me_later) { _, _ -> viewModel.onRemindMeLaterTapped() }
        }
        val dialog = builder.create()
        // The update button keeps a forced dialog open, so it is wired after show().
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { viewModel.onUpdateTapped() }
        }
        return dialog
    }

    private fun openAppStore() {
        try {
            // Tries the primary store link first; if no app can handle it, the
            // ActivityNotFoundException sends the backup link instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_uri))))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_backup_uri))))
        }
        // A forced dialog is left showing after the store opens.
        if (!viewModel.forced) dismiss()
    }

    companion object {
        const val TAG = "AppUpdateDialogFragment"
        val tag: String get() = TAG

        private const val ARG_FORCED = "APP_UPDATE_FORCED"
        private const val ARG_DATE_STRING = "APP_UPDATE_ARG_DATE_STRING"

        /**
         * Forwards to newInstance, passing message as the date-string argument.
         */
        fun createInstance(forceUpdate: Boolean, message: String?): AppUpdateDialogFragment =
            newInstance(forceUpdate, message)

        fun newInstance(isForceUpdate: Boolean, dateString: String?): AppUpdateDialogFragment =
            AppUpdateDialogFragment().apply {
                arguments = bundleOf(ARG_FORCED to isForceUpdate, ARG_DATE_STRING to dateString)
            }
    }
}
