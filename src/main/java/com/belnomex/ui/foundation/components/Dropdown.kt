/*
 * Combines an inflated text input layout and autocomplete field into one dropdown control.
 * Construction reads the hint, message and enabled state from XML attributes, sets a warning icon
 * for errors and fills the list from the items argument. The properties pass through to the text
 * input layout, while setItems and setOnItemSelectedListener work on the autocomplete field's
 * adapter.
 */
package com.belnomex.ui.foundation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belnomex.ui.foundation.R
import com.belnomex.ui.databinding.AngiDropdownBinding

class Dropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    items: List<String> = emptyList()
) : ConstraintLayout(context, attrs) {

    private val binding = AngiDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    var statusMessage: String?
        get() = binding.dropdownMenu.helperText?.toString()
        set(value) {
            // A null or empty string turns the helper line off.
            binding.dropdownMenu.isHelperTextEnabled = !value.isNullOrEmpty()
            binding.dropdownMenu.helperText = value
        }

    var error: String?
        get() = binding.dropdownMenu.error?.toString()
        set(value) {
            // The error follows the same rule as the helper text: a null or empty error turns
            // error display off.
            binding.dropdownMenu.isErrorEnabled = !value.isNullOrEmpty()
            binding.dropdownMenu.error = value
        }

    var hint: String?
        get() = binding.dropdownMenu.hint?.toString()
        set(value) {
            binding.dropdownMenu.hint = value
        }

    val text: String?
        get() = binding.autoComplete.text?.toString()

    init {
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.Dropdown
        )

        hint = typedArray.getString(R.styleable.Dropdown_dropdownHint)
        statusMessage = typedArray.getString(R.styleable.Dropdown_dropdownMessage)

        // This goes through the overridden setEnabled, so the inner text input layout follows it;
        // binding is already set because its initializer runs before this block.
        isEnabled = typedArray.getBoolean(R.styleable.Dropdown_android_enabled, true)
        binding.dropdownMenu.setErrorIconDrawable(
                ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_angi_warning
                )
        )

        typedArray.recycle()

        // Each call builds a new adapter, so with the default empty list the dropdown starts with
        // no choices.
        setItems(items)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.dropdownMenu.isEnabled = enabled
    }

    fun setItems(items: List<String>) {
        binding.autoComplete.setAdapter(ArrayAdapter(binding.autoComplete.context,
            R.layout.angi_dropdown_item_text, items))
    }

    fun setOnItemSelectedListener(onItemSelected: (String) -> Unit) {
        // The selected value is read back from the adapter at the clicked position and passed on
        // as a string.
        binding.autoComplete.setOnItemClickListener { parent, _, position, _ ->
            onItemSelected(parent.adapter.getItem(position).toString())
        }
    }
}
