/*
 * Wraps a two-button radio group as a Newest or Oldest sort choice, seeded from a styled attribute
 * and reported through onCheckedChangeListener. Reading and writing sortingOrder goes straight to
 * the radio group, so the group's checked id is the only stored state.
 */
package com.belnomex.ui.pro.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.databinding.ViewAngiProSortBinding

class AngiProSortView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: ViewAngiProSortBinding = ViewAngiProSortBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        enum class SortingOrder {
            Newest,
            Oldest
        }
    }

    var onCheckedChangeListener: ((RadioGroup, Int, SortingOrder) -> Unit) = { _, _, _ -> }

    var sortingOrder: SortingOrder
        get() {
            // Anything other than the newest button, including no selection (id -1), reads as
            // Oldest.
            return when (binding.radioGroup.checkedRadioButtonId) {
                binding.radioNewest.id -> SortingOrder.Newest
                else -> SortingOrder.Oldest
            }
        }
        set(value) {
            binding.radioGroup.check(
                when (value) {
                    SortingOrder.Newest -> binding.radioNewest
                    else -> binding.radioOldest
                }.id
            )
        }

    init {
        // Applied before the listener is attached, so the initial selection never reaches
        // onCheckedChangeListener; later assignments to sortingOrder do fire it when they change
        // the checked button.
        applyAttributes(attrs)

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onCheckedChangeListener(
                group,
                checkedId,
                when (checkedId) {
                    binding.radioNewest.id -> SortingOrder.Newest
                    else -> SortingOrder.Oldest
                }
            )
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AngiProSortView)
        val defSortingOrder = typedArray.getInt(R.styleable.AngiProSortView_sortingOrder, SortingOrder.Newest.ordinal)
        setSelected(defSortingOrder)
        typedArray.recycle()
    }

    /**
     * Maps an ordinal to a button: 0 selects Newest, and any other value, such as 1 or an
     * out-of-range 7, falls back to Oldest.
     */
    private fun setSelected(selected: Int) {
        binding.radioGroup.check(
            when (selected) {
                SortingOrder.Newest.ordinal -> binding.radioNewest
                else -> binding.radioOldest
            }.id
        )
    }
}
