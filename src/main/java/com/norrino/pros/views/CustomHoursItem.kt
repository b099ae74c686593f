/*
 * Shows one day's working hours as a row: a checkbox labelled with the day title, from and to
 * times, a time zone, and an edit button. Taps on the checkbox and the edit button go to optional
 * listeners set through the two setters. The text getters read the fields back, and day comes from
 * the checkbox label. updateVisibilityForPausedText switches the row between showing the hours and
 * showing a paused label.
 */
package com.norrino.pros.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewCustomHoursItemBinding
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class CustomHoursItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: ViewCustomHoursItemBinding = ViewCustomHoursItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var onCheckboxTappedListener: ((Boolean) -> Unit)? = null
    private var onEditButtonTappedListener: (() -> Unit)? = null
    /**
     * Derived from the checkbox label on each read, not stored separately.
     */
    val day: String
        get() {
            return binding.hoursCheckbox.text.toString()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomHoursItem).apply {
            // A missing title attribute leaves the checkbox label empty.
            binding.hoursCheckbox.text = getString(R.styleable.CustomHoursItem_title) ?: ""
        }.recycle()
        // A checkbox toggles before its click listener runs, so the listener receives the new
        // checked state.
        binding.hoursCheckbox.setOnClickListener { view ->
            onCheckboxTappedListener?.invoke((view as CheckBox).isChecked)
        }
        binding.hoursEditButton.setOnClickListener {
            onEditButtonTappedListener?.invoke()
        }
    }

    /**
     * Passing null removes the listener, and later taps are then ignored.
     */
    fun setOnCheckBoxTapListener(listener: ((Boolean) -> Unit)?) {
        onCheckboxTappedListener = listener
    }

    fun setOnEditButtonTapListener(listener: (() -> Unit)?) {
        onEditButtonTappedListener = listener
    }

    fun getHoursFromText() = binding.hoursTimeRangeFromText.text.toString()

    fun setHoursFromText(hoursFrom: String?) {
        // A null value clears the field rather than leaving the old text.
        binding.hoursTimeRangeFromText.text = hoursFrom ?: ""

    }

    fun getHoursToText() = binding.hoursTimeRangeToText.text.toString()

    fun setHoursToText(hoursTo: String?) {
        binding.hoursTimeRangeToText.text = hoursTo ?: ""

    }

    fun setHoursTimeZoneText(timeZone: String?) {
        binding.hoursTimeRangeTimeZoneText.text = timeZone ?: ""

    }

    /**
     * The hours group and the paused label receive opposite flags, so a checked day shows its
     * hours and an unchecked day shows the paused text.
     */
    fun updateVisibilityForPausedText(checked: Boolean) {
        binding.run {
            hoursGroup.visibleIf(checked)
            hoursTimeLeadsPaused.visibleIf(checked.not())
        }
    }
}
