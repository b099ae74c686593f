/*
 * Bottom sheet that lets the user pick one action for a photo and reports it to a listener
 * registered under PHOTO_OPTIONS_KEY. Each option click goes through sendActionResult, which pops
 * the dialog off the navigation back stack and then posts the action's ordinal as a fragment
 * result. The receiver turns it back into an action with PhotoOptionsAction.fromOrdinal. The close
 * icon pops the dialog without posting anything.
 */
package com.norrino.pros.profile.projects.photopicker.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.pros.R
import com.norrino.pros.databinding.PhotoOptionsBottomSheetDialogBinding
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Photo options bottom sheet dialog.
 *
 * This dialog is used to show options for a photo.
 *
 * It has a close icon, set cover view, add photo details view, and delete photo view.
 * The chosen action is sent back as a fragment result.
 */


@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PhotoOptionsBottomSheetDialog constructor() :
    Hilt_PhotoOptionsBottomSheetDialog(
        R.layout.photo_options_bottom_sheet_dialog
    ) {

    companion object {
        /**
         * Request key the listener must register under to receive the chosen action.
         */
        const val PHOTO_OPTIONS_KEY = "PHOTO_OPTIONS_KEY"
        /**
         * Bundle key holding the action's ordinal as an Int.
         */
        const val PHOTO_OPTIONS_ACTION = "PHOTO_OPTIONS_ACTION"
    }


    /**
     * Binds to the layout passed to the Hilt base constructor, so the layout and binding class
     * must match.
     */
    private val binding by viewBinding(PhotoOptionsBottomSheetDialogBinding::bind)

    /**
     * Lazy, so arguments are read on first access; requireArguments throws if the fragment has
     * none.
     */
    private val args by lazy { PhotoOptionsBottomSheetDialogArgs.fromBundle(requireArguments()) }

    fun sendActionResult(action: PhotoOptionsAction) {
        findNavController().apply {
            // A NavHostController is popped through the New Relic instrumentation wrapper; any
            // other controller uses its own popBackStack.
            if (this is NavHostController) NavigationController.popBackStack(this) else popBackStack()
        }



        // Sends the ordinal rather than the enum, so reordering PhotoOptionsAction entries changes
        // what the receiver decodes, e.g. ordinal 2 is DELETE_PHOTO today.
        setFragmentResult(PHOTO_OPTIONS_KEY, bundleOf(PHOTO_OPTIONS_ACTION to action.ordinal))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setCoverView.setOnClickListener {
                sendActionResult(PhotoOptionsAction.SET_COVER)
            }

            addPhotoDetails.setOnClickListener {
                sendActionResult(PhotoOptionsAction.SHOW_DETAILS)
            }

            deletePhoto.setOnClickListener {
                sendActionResult(PhotoOptionsAction.DELETE_PHOTO)
            }


            // Dismisses without a fragment result, so the listener is not called.
            closeIcon.setOnClickListener {
                findNavController().apply {
                    if (this is NavHostController) NavigationController.popBackStack(this) else popBackStack()
                }
            }
        }


    }

}
