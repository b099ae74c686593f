/*
 * A post-call bottom sheet that offers follow-up reminder choices, with a second flipper page
 * holding a day and time picker for a custom reminder. Its content comes from a parcelable
 * argument: one weighted button is built per action, and every tap goes to the presenter with the
 * no-answer flag from that data. The presenter drives page changes back through the
 * NextStepsReminderView methods. The presenter is set only by newInstance and cleared in onDetach,
 * and every callback uses a safe call, so taps do nothing while it is null.
 */
package com.norrino.pros.postcall

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.pros.R
import com.norrino.pros.leaddetails.LeadDetailsPresenter2
import com.norrino.pros.utilities.ViewBindingBottomSheetDialogFragment
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import com.norrino.pros.databinding.ViewNextStepsReminderBottomSheetBinding
import org.joda.time.DateTime

class NextStepsReminderBottomSheetDialogFragment :
    ViewBindingBottomSheetDialogFragment(R.layout.view_next_steps_reminder_bottom_sheet), NextStepsReminderView {

    /**
     * Assigned only in newInstance and nulled in onDetach; it is not kept in the arguments.
     */
    private var presenter: NextStepsReminderPresenter? = null

    private val binding by viewBinding(ViewNextStepsReminderBottomSheetBinding::bind)

    /**
     * Read in onViewCreated, so isNoAnswerVariant and the listeners that use it are valid only
     * after that point.
     */
    private lateinit var data: LeadDetailsPresenter2.ModalSheet.FollowUpReminder
    /**
     * Forward moves pair inFromRight with outToLeft, and backward moves pair inFromLeft with
     * outToRight, so the two directions slide opposite ways.
     */
    private lateinit var inFromRight: Animation
    private lateinit var inFromLeft: Animation
    private lateinit var outToRight: Animation
    private lateinit var outToLeft: Animation

    /**
     * Child 1 of the flipper is the custom picker page and child 0 is the action list.
     */
    private val isShowingCustomReminder: Boolean
        get() = binding.nsrFlipper.displayedChild == 1

    private val isNoAnswerVariant: Boolean
        get() = data.isNoAnswerVariant

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment was built without the SHEET argument that newInstance supplies.
        data = requireArguments().getParcelable<LeadDetailsPresenter2.ModalSheet.FollowUpReminder>(SHEET)!!

        inFromRight = AnimationUtils.loadAnimation(view.context, R.anim.slide_fade_in_right_250)
        inFromLeft = AnimationUtils.loadAnimation(view.context, R.anim.slide_fade_in_left_250)
        outToRight = AnimationUtils.loadAnimation(view.context, R.anim.slide_fade_out_right_250)
        outToLeft = AnimationUtils.loadAnimation(view.context, R.anim.slide_fade_out_left_250)

        binding.run {
            // The picker is reset on every back press. On the picker page, an existing reminder
            // routes to the edit-close callback, and a new one routes to custom-back; on the list
            // page, back goes to reminder-back.
            nsrBack.setOnClickListener {
                binding.nsrDayTimePicker.reset()
                if (isShowingCustomReminder) {
                    if (data.existingReminder != null) {
                        presenter?.onNextStepsEditCustomReminderClose()
                    } else {
                        presenter?.onNextStepsCustomReminderBack(isNoAnswerVariant)
                    }
                } else {
                    presenter?.onNextStepsReminderBack(isNoAnswerVariant)
                }
            }

            // Close is routed by the current page, just as back is, but without the
            // existing-reminder split.
            nsrClose.setOnClickListener {
                if (isShowingCustomReminder) {
                    presenter?.onNextStepsCustomReminderClose(isNoAnswerVariant)
                } else {
                    presenter?.onNextStepsReminderClose(isNoAnswerVariant)
                }
            }

            nsrTitle.text = data.title
            nsrHeader1.text = data.header1
            nsrHeader2.text = data.header2

            // Width 0 with weight 1 makes the action buttons share the row equally; three actions
            // each get a third of the width.
            for ((text, action) in data.actions) {
                nsrActionContainer.inflateIntoSelf(R.layout.view_button_borderless_elevated, false).apply {
                    (this as Button).apply {
                        setOnClickListener {
                            presenter?.onNextStepsReminderSelected(isNoAnswerVariant, action)
                        }
                        setText(text)
                    }
                    binding.nsrActionContainer.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                }
            }

            nsrCustom.apply {
                // The custom button reports through the same selected callback as the actions,
                // passing Reminder.Custom.
                setOnClickListener { presenter?.onNextStepsReminderSelected(isNoAnswerVariant, Reminder.Custom) }
                setText(data.customButtonText)
            }

            nsrMessageContainer.visibleIf(data.showMessage)
            nsrMessageHeader.text = data.messageHeader
            nsrMessage.apply {
                setOnClickListener { presenter?.onNextStepsReminderMessage(isNoAnswerVariant) }
                setText(data.messageButtonText)
            }

            // Reports only whether the picker currently holds a complete selection, not the value
            // itself.
            nsrDayTimePicker.setListener {
                presenter?.onNextStepsCustomReminderDayAndTimeChanged(binding.nsrDayTimePicker.getSelectedDayAndTime() != null)
            }

            nsrDeleteReminder.setOnClickListener { presenter?.onNextStepsCustomReminderDelete() }
            nsrAddReminder.apply {
                // The `!!` throws if add is tapped while the picker has no selection.
                setOnClickListener { presenter?.onNextStepsCustomReminderAdd(isNoAnswerVariant, binding.nsrDayTimePicker.getSelectedDayAndTime()!!) }
                setText(data.addReminderText)
            }

            // Runs after all listeners are attached, so the presenter can react by calling back
            // into this view.
            if (data.existingReminder != null) {
                presenter?.onNextStepsCustomReminderEdit(data.existingReminder!!)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // System back is routed through the on-screen back button, so it follows the same
        // page-aware logic instead of dismissing the dialog.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                binding.nsrBack.performClick()
            }
        }.apply {
            behavior.run {
                // Not fitting to contents, a half-expanded ratio just under 1 and skipping
                // collapse make the sheet open at almost full height; the ratio must stay below 1
                // for BottomSheetBehavior.
                isFitToContents = false
                halfExpandedRatio = 0.99999f
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                skipCollapsed = true
                isHideable = true
            }
        }
    }

    override fun onStart() {
        // After start, the sheet's parent is stretched to full height, which gives the near-full
        // half-expanded state room. This step is skipped if the parent is not a ViewGroup.
        super.onStart()

        (requireView().parent as? ViewGroup)?.let { parent ->
            parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * A non-null time puts the page into edit mode: the title changes, delete is shown, and the
     * add button's click is replaced to call update instead of add. backOutOfCustomReminderPicker
     * does not undo these changes.
     */
    override fun showCustomReminderPicker(dayAndTime: DateTime?) {
        binding.nsrFlipper.apply {
            inAnimation = inFromRight
            outAnimation = outToLeft

            displayedChild = 1
        }

        if (dayAndTime != null) {
            binding.nsrDayTimePicker.setSelectedDayAndTime(dayAndTime)
            binding.nsrTitle.text = getString(R.string.edit_reminder)
            binding.nsrDeleteReminder.visibility = View.VISIBLE
            binding.nsrAddReminder.apply {
                text = getString(R.string.save_reminder)
                setOnClickListener {
                    presenter?.onNextStepsCustomReminderUpdate(
                        isNoAnswerVariant,
                        binding.nsrDayTimePicker.getSelectedDayAndTime()!!
                    )
                }
            }
        }
    }

    /**
     * Reverses the forward animations and returns to the action list.
     */
    override fun backOutOfCustomReminderPicker() {
        binding.nsrFlipper.apply {
            inAnimation = inFromLeft
            outAnimation = outToRight

            displayedChild = 0
        }
    }

    /**
     * Driven by the presenter, usually from the day and time change callback.
     */
    override fun setAddReminderEnabled(enabled: Boolean) {
        binding.nsrAddReminder.isEnabled = enabled
    }

    /**
     * Dropping the presenter here means callbacks that fire after detach reach nothing.
     */
    override fun onDetach() {
        super.onDetach()
        presenter = null
    }

    companion object {
        /**
         * Argument key under which the sheet data is parceled.
         */
        private const val SHEET = "SHEET"

        /**
         * This is the only place the presenter is assigned; the sheet data travels in the
         * arguments.
         */
        fun newInstance(
            presenter: NextStepsReminderPresenter,
            data: LeadDetailsPresenter2.ModalSheet.FollowUpReminder
        ): NextStepsReminderBottomSheetDialogFragment {
            return NextStepsReminderBottomSheetDialogFragment().apply {
                this.presenter = presenter
                arguments = Bundle().apply {
                    putParcelable(SHEET, data)
                }
            }
        }
    }

}
