/*
 * Labeled dropdown made of a text input layout around an autocomplete field, set up from XML
 * attributes and filled with strings through an ArrayAdapter. Hint, error and status message go to
 * the layout. Selection goes through the field: setSelected writes text from code, and
 * setOnItemSelectedListener reports the user's picks.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.AngiDropdownBinding

/**
 * An angi-like auto complete dropdown.
 */
class Dropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    items: List<String> = listOf()
) : ConstraintLayout(context, attrs) {

    /**
     * Declared before init so the setters called there already have views; it is inflated straight
     * into this layout.
     */
    private val binding: AngiDropdownBinding = AngiDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Error message to be displayed below the widget.
     */
    var error: String?
        get() = binding.dropdownMenu.error?.toString()
        set(value) {
            // Null or empty text disables the error instead of showing a blank one.
            binding.dropdownMenu.isErrorEnabled = !value.isNullOrEmpty()
            binding.dropdownMenu.error = value
        }

    /**
     * Hint to be displayed with the widget,
     */
    var hint: String?
        get() = binding.dropdownMenu.hint?.toString()
        set(value) {
            binding.dropdownMenu.hint = value
        }

    /**
     * The currently selected item by a user.
     */
    val text: String?
        get() = binding.autoComplete.text?.toString()

    /**
     * Placed below the widget.
     */
    var statusMessage: String?
        get() = binding.dropdownMenu.helperText?.toString()
        set(value) {
            // Helper text is enabled only for a non-empty message.
            binding.dropdownMenu.isHelperTextEnabled = !value.isNullOrEmpty()
            binding.dropdownMenu.helperText = value
        }

    /**
     * Forwarded so the inner field follows this view's enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.dropdownMenu.isEnabled = enabled
    }

    /**
     * Selects an item.
     */
    fun setSelected(item: String) {
        // If the adapter is not an ArrayAdapter, the call does nothing.
        val adapter = binding.autoComplete.adapter as? ArrayAdapter<String>
        if (adapter != null) {
            // getPosition returns -1 for unknown items, which is mapped to null; with items [A,
            // B], B gives 1 and C is ignored.
            val position = adapter.getPosition(item).let { if (it > -1) it else null }

            if (position != null) {
                // With filtering off, the dropdown does not reopen with matches; this path does
                // not call the item-selected listener.
                binding.autoComplete.setText(adapter.getItem(position), false)
            }
        }
    }

    private companion object {
        /**
         * Reports the clicked row's item as a string, read from the adapter that raised the click.
         */
        private fun notifyItemSelected(onItemSelected: (String) -> Unit, parent: AdapterView<*>, it: View, position: Int, id: Long) {
            onItemSelected.invoke(parent.adapter.getItem(position).toString())
        }
    }

    init {
        // Attributes are read before recycle; enabled defaults to true when it is not set.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Dropdown)

        this.hint = attributes.getString(R.styleable.Dropdown_dropdownHint)

        this.statusMessage = attributes.getString(R.styleable.Dropdown_dropdownMessage)

        this.isEnabled = attributes.getBoolean(R.styleable.Dropdown_android_enabled, true)

        binding.dropdownMenu.errorIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_angi_warning)
        attributes.recycle()

        // Runs last, so an empty list is installed when no items are passed.
        setItems(items)
    }

    /**
     * Sets the list of items for this dropdown.
     */
    fun setItems(items: List<String>) {
        // Each call replaces the whole adapter; the rows use the angi_dropdown_item_text layout.
        binding.autoComplete.setAdapter(
            ArrayAdapter(
                binding.autoComplete.context, R.layout.angi_dropdown_item_text,
                items
            )
        )
    }

    /**
     * Sets a listener that will be notified whenever an item is selected.
     */
    fun setOnItemSelectedListener(onItemSelected: (String) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        binding.autoComplete.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, it: View, position: Int, id: Long ->
                notifyItemSelected(onItemSelected, parent, it, position, id)
            }
    }
}
