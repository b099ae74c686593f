/*
 * Wraps a Material BottomSheetDialog whose content is one inflated layout: a header row (back
 * icon, back title, close button, divider), a title, an optional content container and a list
 * backed by BottomSheetAdapter. Callers configure these pieces and then call show(), at which
 * point the sheet is forced fully expanded. Every header setter recomputes the header row's
 * visibility from its four children, so the row disappears once all of them are hidden. The title
 * setters also pass hasTitle to the adapter, which gives it to each simple text row it creates.
 */
package com.belnomex.ui.components.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.R
import com.belnomex.ui.databinding.BottomSheetViewBinding
import com.belnomex.ui.utility.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class ListBottomSheetDialog(
    private val context: Context,
) {
    private val dialog = BottomSheetDialog(context, R.style.AngiBottomSheet_Rounded)
    private val binding = BottomSheetViewBinding.inflate(LayoutInflater.from(context))
    private val adapter = BottomSheetAdapter()

    /**
     * Called when the back icon is pressed; the bottom sheet is dismissed
     * only if this returns false
     */
    var canDismiss: () -> Boolean = ::defaultCanDismiss

    /**
     * Delegate to the client the possibility to close the bottomsheet when the
     * close btn is being pressed
     */
    var closeListener: (() -> Unit)? = null
        set(listener) {
            field = listener
            // A null listener makes the close button invisible, so it still keeps its space in the
            // header.
            binding.close.isInvisible = field == null
            updateBackContainerVisibility()
        }

    init {
        // The binding root becomes the dialog content, and the list is wired to the adapter shared
        // by setItems and setAdapterDelegate.
        dialog.setContentView(binding.root)
        with(binding.bottomSheetItemList) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ListBottomSheetDialog.adapter
        }
        binding.backIcon.setOnClickListener(::onBackIconClick)
        binding.close.setOnClickListener(::onCloseIconClick)
        dialog.setOnShowListener(::expandOnShow)
    }

    private fun onBackIconClick(view: View) {
        tryDismiss()
    }

    private fun onCloseIconClick(view: View) {
        invokeCloseListener()
    }

    /**
     * Does nothing if the dialog is not a BottomSheetDialog or has no design_bottom_sheet view.
     */
    private fun expandOnShow(di: DialogInterface) {
        ((di as? BottomSheetDialog)?.findViewById(com.google.android.material.R.id.design_bottom_sheet) as View?)?.let { aView ->
            BottomSheetBehavior.from(aView).state = BottomSheetBehavior.STATE_EXPANDED
            // Skipping the collapsed state means dragging down hides the sheet instead of stopping
            // at a peek height.
            BottomSheetBehavior.from(aView).skipCollapsed = true
        }
    }

    internal fun setItems(items: (dialog: ListBottomSheetDialog) -> List<BottomSheetItem>) =
        apply {
            // The lambda receives this dialog, so the items it builds can keep a reference to it.
            val item = items(this)
            this.adapter.submitList(item)
            // An empty list hides the list view.
            binding.bottomSheetItemList.isVisible = item.isNotEmpty()
        }

    /**
     * Each call adds one more decoration. If the divider drawable cannot be loaded, no decoration
     * is added.
     */
    fun useBottomSheetItemDecoration(inset: Int = 24.dpToPx()) {
        with(binding.bottomSheetItemList) {
            layoutManager = LinearLayoutManager(this@ListBottomSheetDialog.context)
            ContextCompat.getDrawable(this@ListBottomSheetDialog.context, R.drawable.divider_list_item)?.let {
                binding.bottomSheetItemList.addItemDecoration(BottomSheetItemDecoration(it, inset))
            }
        }
    }

    internal fun invokeCloseListener() {
        closeListener?.invoke()
    }

    internal fun tryDismiss() {
        // The check is inverted: the dialog closes only when canDismiss returns false, which is
        // the default.
        if (!canDismiss()) dialog.dismiss()
    }

    fun setAdapterDelegate(listBottomAdapterDelegate: ListBottomAdapterDelegate) {
        // Needed before any custom item is bound, because the adapter throws for a custom item
        // when no delegate is set.
        adapter.adapterDelegate = listBottomAdapterDelegate
    }

    private fun updateBackContainerVisibility() {
        // isVisible is false for invisible children, so the header row shows when at least one of
        // the four children is fully visible.
        binding.backContainer.isVisible =
            binding.bottomSheetBackTitle.isVisible or binding.backIcon.isVisible or binding.close.isVisible or binding.backBottomDivider.isVisible
    }

    fun setBackDividerVisible(visible: Boolean) {
        binding.backBottomDivider.isInvisible = !visible
        updateBackContainerVisibility()
    }

    fun setBackIconVisible(visible: Boolean) {
        binding.backIcon.isInvisible = !visible
        updateBackContainerVisibility()
    }

    private fun defaultCanDismiss(): Boolean = false

    fun setBackTitle(spannable: SpannableStringBuilder) {
        binding.bottomSheetBackTitle.text = spannable
        binding.bottomSheetBackTitle.isVisible = spannable.isNotEmpty()
        updateBackContainerVisibility()
    }

    fun setBackTitleText(text: String) {
        binding.bottomSheetBackTitle.text = text
        binding.bottomSheetBackTitle.isVisible = text.isNotEmpty()
        updateBackContainerVisibility()
    }

    /**
     * Adds the view to the content container and shows the container only when a view
     * is given, applying the optional top and bottom margins.
     */
    fun setContentView(view: View?, rootTopMargin: Int? = null, rootBottomMargin: Int? = null) {
        // Views are only added and never removed, so repeated calls stack views. A null view just
        // hides the container.
        if (view != null) binding.contentView.addView(view)
        binding.contentView.isVisible = view != null
        (binding.contentView.layoutParams as LinearLayout.LayoutParams).apply {
            // A null margin leaves the current value unchanged.
            rootTopMargin?.let {
                topMargin = it
            }
            rootBottomMargin?.let {
                bottomMargin = it
            }
        }.also {
            // The params are reassigned so the new margins take effect.
            binding.contentView.layoutParams = it
        }
    }

    fun setGrabberVisible(visible: Boolean) {
        binding.grabber.isVisible = visible
    }

    /**
     * Sets the title of the bottom sheet; the title is hidden when the text is empty.
     */
    fun setTitle(spannable: SpannableStringBuilder) = apply {
        val isTitlePresent = spannable.isNotEmpty()

        binding.bottomSheetTitle.isVisible = isTitlePresent
        binding.bottomSheetTitle.text = spannable
        // The hasTitle setter refreshes the first row when the list is not empty.
        adapter.hasTitle = isTitlePresent
    }

    fun setTitleText(text: String) = apply {
        val isTitlePresent = text.isNotEmpty()

        binding.bottomSheetTitle.isVisible = isTitlePresent
        binding.bottomSheetTitle.text = text
        adapter.hasTitle = isTitlePresent
    }

    fun show() {
        dialog.show()
    }
}
