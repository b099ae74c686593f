/*
 * Shows an app-maintenance screen as a full-screen bottom sheet that the user cannot drag, hide or
 * cancel. onCreate sets a frameless style. onStart runs once the dialog exists, then stretches the
 * window and sizes both the sheet and its root view to the display height.
 */
package com.norrino.pros.maintenance

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import com.belnomex.ui.utility.fragmentViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentAppMaintenanceBinding
import com.norrino.pros.utilities.LayoutBottomSheetDialog

class AppMaintenanceDialogFragment : LayoutBottomSheetDialog(R.layout.fragment_app_maintenance) {

    val binding by fragmentViewBinding(FragmentAppMaintenanceBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppMaintenanceDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isHideable = false
            isDraggable = false
            peekHeight = requireContext().resources.displayMetrics.heightPixels
            dialog?.setCancelable(false)
            binding.root.updateLayoutParams {
                height = requireContext().resources.displayMetrics.heightPixels
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns without showing when the fragment is already added, so repeated calls never add
        // a second copy.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }
}
