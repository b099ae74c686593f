/*
 * Shows a lead-board filter built from a status checkbox group and an archived toggle, measured
 * against a baseline held in originFilter. The update button packs the current child state into a
 * result for onUpdate, while the reset button puts the baseline back into the views and reports it
 * to onReset.
 */
package com.belnomex.ui.pro.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.databinding.ViewAngiProLeadBoardFilterBinding

class AngiProLeadBoardFilterView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: ViewAngiProLeadBoardFilterBinding = ViewAngiProLeadBoardFilterBinding.inflate(LayoutInflater.from(context), this, true)

    var onUpdate: ((AngiProLeadBoardFilterResult, Boolean) -> Unit) = { _, _ -> }
    var onReset: ((AngiProLeadBoardFilterResult) -> Unit) = {}

    /**
     * Setting this also rewrites the child views, so assigning a new baseline discards whatever
     * the user had changed but not yet applied.
     */
    var originFilter: AngiProLeadBoardFilterResult =
        AngiProLeadBoardFilterResult(AngiProLeadBoardFilterLeadStatus(0), false)
        set(value) {
            binding.filterContent.setFlags(value.leadStatus.flagSet)
            binding.filterToggleView.checked = value.archived
            field = value
        }

    init {
        // Runs before the click listeners are attached; it replaces the default baseline with the
        // attribute values, which fall back to leadStatus 0 and not archived when the attributes
        // are absent.
        applyAttributes(attrs)
        binding.filterContent.setFlags(originFilter.leadStatus.flagSet)
        binding.filterToggleView.checked = originFilter.archived

        binding.filterUpdateButton.setOnClickListener {
            val updatedFilter = AngiProLeadBoardFilterResult(
                binding.filterContent.leadStatus,
                binding.filterToggleView.checked
            )
            // The second argument tells whether the filter differs from the origin one
            onUpdate(updatedFilter, updatedFilter != originFilter)
        }
        binding.filterResetButton.setOnClickListener {
            reset()
            onReset(originFilter)
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AngiProLeadBoardFilterView)
        val defLeadStatus = typedArray.getInt(R.styleable.AngiProLeadBoardFilterView_leadStatus, 0)
        val defArchived = typedArray.getBoolean(R.styleable.AngiProLeadBoardFilterView_leadArchived, false)
        originFilter = AngiProLeadBoardFilterResult(AngiProLeadBoardFilterLeadStatus(defLeadStatus), defArchived)
        typedArray.recycle()
    }

    fun reset() {
        binding.filterContent.setFlags(originFilter.leadStatus.flagSet)
        binding.filterToggleView.checked = originFilter.archived
    }
}
