/*
 * Wraps a Material BottomSheetDialog around one inflated layout that holds a header row, an
 * optional custom content view and a RecyclerView fed by ListBottomSheetAdapter. Callers set the
 * header and contents through the setters, supply rows through updateItems, then call show. Each
 * header setter recomputes the header container's visibility, so the container stays shown while
 * any of its parts is visible. The back icon goes through dismiss, which asks onDismiss first. The
 * close button only runs onClose and leaves the dialog open.
 */
package com.belnomex.ui.foundation.components.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.foundation.R
import com.belnomex.ui.databinding.BottomSheetViewBinding
import com.belnomex.ui.components.bottomsheet.BottomSheetItemDecoration
import com.belnomex.ui.foundation.utility.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class ListBottomSheetDialog(private val context: Context) {
    private val dialog: BottomSheetDialog
    private val binding: BottomSheetViewBinding
    private val adapter = ListBottomSheetAdapter()

    /**
     * Setting a callback shows the close button; clearing it makes the button INVISIBLE, so it
     * keeps its space in the header.
     */
    var onClose: (() -> Unit)? = null
        set(value) {
            field = value
            binding.close.visibility = if (value == null) View.INVISIBLE else View.VISIBLE
            setBackContainerVisibility()
        }

    /**
     * Returning true vetoes dismissal through dismiss(); the default false lets the dialog close.
     */
    var onDismiss: () -> Boolean = { false }

    init {
        dialog = BottomSheetDialog(context, R.style.AngiBottomSheet_Rounded)
        binding = BottomSheetViewBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        with(binding) {
            with(bottomSheetItemList) {
                layoutManager = LinearLayoutManager(bottomSheetItemList.context)
                adapter = this@ListBottomSheetDialog.adapter
            }
            backIcon.setOnClickListener { dismiss() }
            close.setOnClickListener { close() }
        }

        // On show, the sheet is forced to expanded and skipCollapsed is set. The sheet opens at
        // full height, and dragging it down skips the collapsed state.
        dialog.setOnShowListener { di ->
            val sheet = di as? BottomSheetDialog
            val view = sheet?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (view != null) {
                BottomSheetBehavior.from<View>(view).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from<View>(view).skipCollapsed = true
            }
        }
    }

    /**
     * An empty string hides the title view and clears titleVisible on the adapter, so the first
     * row can rebind to match.
     */
    fun setTitleText(text: String): ListBottomSheetDialog {
        binding.bottomSheetTitle.run {
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            setText(text)
        }
        adapter.titleVisible = text.isNotEmpty()
        return this
    }

    fun setBackText(text: String) {
        binding.bottomSheetBackTitle.text = text
        setBackContainerVisibility()
    }

    fun setBackIconVisible(visible: Boolean) {
        binding.backIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        setBackContainerVisibility()
    }

    fun setBackBottomDividerVisible(visible: Boolean) {
        binding.backBottomDivider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        setBackContainerVisibility()
    }

    /**
     * The container is GONE only when all four parts are hidden. For example, hiding the back icon
     * while onClose is set keeps the row visible.
     */
    private fun setBackContainerVisibility() {
        binding.backContainer.visibility =
            if (binding.bottomSheetBackTitle.visibility == View.VISIBLE ||
                binding.backIcon.visibility == View.VISIBLE ||
                binding.close.visibility == View.VISIBLE ||
                binding.backBottomDivider.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE
    }

    fun setGrabberVisible(visible: Boolean) {
        binding.grabber.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Installs a new LinearLayoutManager and adds a divider decoration with the given inset. If
     * the drawable cannot be loaded, no decoration is added.
     */
    fun useBottomSheetItemDecoration(inset: Int = 24.dp) {
        with(binding.bottomSheetItemList) {
            layoutManager = LinearLayoutManager(context)
            ContextCompat.getDrawable(context, R.drawable.divider_list_item)?.let {
                binding.bottomSheetItemList.addItemDecoration(BottomSheetItemDecoration(it, inset))
            }
        }
    }

    /**
     * A null view hides the container, but views added earlier stay in it. Margins are overwritten
     * only when given. The cast requires contentView to sit in a LinearLayout.
     */
    fun setContentView(view: View?, rootTopMargin: Int? = null, rootBottomMargin: Int? = null) {

        if (view != null) binding.contentView.addView(view)
        binding.contentView.visibility = if (view != null) View.VISIBLE else View.GONE

        binding.contentView.also {
            val params = it.layoutParams as LinearLayout.LayoutParams

            rootTopMargin?.let { margin -> params.topMargin = margin }
            rootBottomMargin?.let { margin -> params.bottomMargin = margin }

            it.layoutParams = params
        }
    }

    fun setAdapterDelegate(listBottomAdapterDelegate: ListBottomAdapterDelegate) {
        adapter.adapterDelegate = listBottomAdapterDelegate
    }

    /**
     * The builder runs with this dialog as its receiver, so it can call dialog methods while
     * building the list. An empty result hides the RecyclerView.
     */
    fun updateItems(items: ListBottomSheetDialog.() -> List<ListBottomSheetItem>): ListBottomSheetDialog {
        val newItems = this.items()
        adapter.submitList(newItems)
        binding.bottomSheetItemList.visibility = if (newItems.isNotEmpty()) View.VISIBLE else View.GONE
        return this
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // dialog.dismiss() runs only when onDismiss returns false.
        if (onDismiss?.invoke() == false) {
            dialog.dismiss()
        }
    }

    private fun close() {
        onClose?.invoke()
    }
}
