/*
 * Binds five lead-status checkboxes to bits of a flag set in leadStatus, using 1, 2, 4, 8 and 16
 * for not contacted, contacted, scheduled, closed won and closed lost. setFlags writes a whole
 * value and then reads each bit back into its checkbox, while user clicks go the other way through
 * updateLeadStatus, one bit at a time. Styled attributes supply the starting value.
 */
package com.belnomex.ui.pro.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.databinding.ViewAngiProStatusCheckboxContainerBinding

class AngiProStatusCheckboxContainer(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: ViewAngiProStatusCheckboxContainerBinding = ViewAngiProStatusCheckboxContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Mutated in place by updateLeadStatus and setFlags rather than replaced, so callers holding
     * this object see later changes.
     */
    var leadStatus = AngiProLeadBoardFilterLeadStatus()

    var isNotContactedStatus: Boolean
        get() = binding.notContactedStatus.checked
        set(value) {
            binding.notContactedStatus.checked = value
        }
    var isContactedStatus: Boolean
        get() = binding.contactedStatus.checked
        set(value) {
            binding.contactedStatus.checked = value
        }
    var isScheduledStatus: Boolean
        get() = binding.scheduledStatus.checked
        set(value) {
            binding.scheduledStatus.checked = value
        }
    var isClosedWonStatus: Boolean
        get() = binding.closedWonStatus.checked
        set(value) {
            binding.closedWonStatus.checked = value
        }
    var isClosedLostStatus: Boolean
        get() = binding.closedLostStatus.checked
        set(value) {
            binding.closedLostStatus.checked = value
        }

    init {
        // Runs before the checkbox listeners are assigned, so the starting flags are pushed into
        // the boxes without passing back through updateLeadStatus.
        applyAttributes(attrs)

        // Each checkbox toggles its own bit in the lead status flag set
        binding.notContactedStatus.onCheckedListener = { _, isChecked -> updateLeadStatus(1, isChecked) }
        binding.contactedStatus.onCheckedListener = { _, isChecked -> updateLeadStatus(2, isChecked) }
        binding.scheduledStatus.onCheckedListener = { _, isChecked -> updateLeadStatus(4, isChecked) }
        binding.closedWonStatus.onCheckedListener = { _, isChecked -> updateLeadStatus(8, isChecked) }
        binding.closedLostStatus.onCheckedListener = { _, isChecked -> updateLeadStatus(16, isChecked) }
    }

    /**
     * Sets the given bit when its box is checked and clears it when unchecked.
     */
    private fun updateLeadStatus(status: Int, add: Boolean) {
        if (add) leadStatus.addFlag(status)
        else leadStatus.removeFlag(status)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AngiProStatusCheckboxContainer)
        val defLeadStatus = typedArray.getInt(R.styleable.AngiProStatusCheckboxContainer_leadStatus, 0)
        setFlags(defLeadStatus)
        typedArray.recycle()
    }

    fun setFlags(flag: Int) {
        leadStatus.flagSet = flag
        // The boxes follow the stored value: 5 (1 + 4) checks not contacted and scheduled and
        // unchecks the other three.
        isNotContactedStatus = leadStatus.containsFlag(1)
        isContactedStatus = leadStatus.containsFlag(2)
        isScheduledStatus = leadStatus.containsFlag(4)
        isClosedWonStatus = leadStatus.containsFlag(8)
        isClosedLostStatus = leadStatus.containsFlag(16)
    }
}
