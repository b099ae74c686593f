/*
 * Shows a bottom sheet where the user picks a day and time for an appointment reminder. Its texts
 * and any existing reminder come from the parcelable argument set by newInstance(). Each button
 * tap and picker change goes to the presenter passed to newInstance(), which answers through
 * setAddAppointmentReminderEnabled(). With an existing reminder, the sheet switches to edit mode
 * and shows delete and save.
 */
package com.norrino.pros.postcall

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewNextStepsApptReminderBottomSheetBinding
import com.norrino.pros.leaddetails.LeadDetailsPresenter2
import com.norrino.pros.utilities.ViewBindingBottomSheetDialogFragment
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import org.joda.time.DateTime

class NextStepsAppointmentReminderBottomSheetDialogFragment : ViewBindingBottomSheetDialogFragment(
    R.layout.view_next_steps_appt_reminder_bottom_sheet
), NextStepsAppointmentReminderView {

    private val binding by viewBinding(ViewNextStepsApptReminderBottomSheetBinding::bind)

    /**
     * Set only by newInstance() and cleared on detach. Calls go through ?. so events are dropped
     * while it is null.
     */
    private var presenter: NextStepsAppointmentReminderPresenter? = null
    private lateinit var data: LeadDetailsPresenter2.ModalSheet.AppointmentReminder

    override fun onDetach() {
        super.onDetach()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws unless the fragment was built by newInstance(), which stores the sheet under
        // SHEET.
        data =
            requireArguments().getParcelable<LeadDetailsPresenter2.ModalSheet.AppointmentReminder>(
                SHEET
            )!!

        binding.nsarBack.setOnClickListener {
            presenter?.onNextStepsAppointmentReminderBack(isEdit = data.existingReminder != null)
        }

        binding.nsarClose.setOnClickListener {
            presenter?.onNextStepsAppointmentReminderClose(isEdit = data.existingReminder != null)
        }

        binding.nsarTitle.text = data.title
        binding.nsarHeader.text = data.header

        binding.nsarDayTimePicker.setListener {
            // Reports only whether a selection exists; the presenter decides enablement through
            // setAddAppointmentReminderEnabled().
            presenter?.onNextStepsAppointmentReminderDayAndTimeChanged(selected = binding.nsarDayTimePicker.getSelectedDayAndTime() != null)
        }

        binding.nsarDeleteReminder.setOnClickListener {
            presenter?.onNextStepsAppointmentReminderDelete()
        }

        binding.nsarAddReminder.setOnClickListener {
            // The !! throws if the picker holds no selection when add is tapped.
            presenter?.onNextStepsAppointmentReminderAdd(
                dayAndTime = binding.nsarDayTimePicker.getSelectedDayAndTime()!!,
                isEdit = data.existingReminder != null
            )
        }
        binding.nsarAddReminder.text = data.addReminderText

        // Runs after the defaults above so edit mode overrides the title and button text.
        if (data.existingReminder != null) {
            // The picker starts one hour after the stored reminder, e.g. a 14:00 reminder shows
            // 15:00.
            val dayAndTime = DateTime(data.existingReminder).plusHours(1)
            binding.nsarDayTimePicker.setSelectedDayAndTime(dayAndTime)

            binding.nsarTitle.text = getString(R.string.edit_reminder)

            binding.nsarDeleteReminder.isVisible = true

            binding.nsarAddReminder.text = getString(R.string.save_reminder)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog =
            object : BottomSheetDialog(requireContext(), theme) {
                override fun onBackPressed() {
                    // Routes the system back key through the back button, so both reach
                    // onNextStepsAppointmentReminderBack with the same isEdit.
                    binding.nsarBack.performClick()
                }
            }

        with(dialog.behavior) {
            isFitToContents = false
            // BottomSheetBehavior rejects ratios of 1 or more, so this value just under 1
            // half-expands to almost full height.
            halfExpandedRatio = 0.99999f
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
            skipCollapsed = true
            isHideable = true
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The parent is the sheet container; stretching it to full height lets the near-full
        // half-expanded state fill the screen.
        val container = requireView().parent as? ViewGroup ?: return
        container.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun setAddAppointmentReminderEnabled(enabled: Boolean) {
        binding.nsarAddReminder.isEnabled = enabled
    }

    companion object {
        private const val SHEET = "SHEET"
        fun newInstance(
            presenter: NextStepsAppointmentReminderPresenter,
            data: LeadDetailsPresenter2.ModalSheet.AppointmentReminder
        ) = NextStepsAppointmentReminderBottomSheetDialogFragment().apply {
            this.presenter = presenter
            this.arguments = Bundle().apply {
                putParcelable(SHEET, data)
            }
        }
    }
}
