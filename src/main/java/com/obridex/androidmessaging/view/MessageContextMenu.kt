/*
 * Builds and shows a popup menu of text rows anchored to a view. The Builder inflates a container,
 * adds one row per item string, measures the container and wraps it in a focusable PopupWindow of
 * that measured size. Row clicks reach the listener with the menu and the row's index, so the
 * caller can act on the choice and dismiss the menu. The companion offsets shift the menu left by
 * a quarter of the anchor's width, and up or down by an eighth of its visible height depending on
 * willFitOnScreen. setItems and setOnClickListener must be called before create, which reads them.
 */
package com.obridex.androidmessaging.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.MessagePopupWindowBinding
import com.obridex.androidmessaging.databinding.MessagePopupWindowItemBinding

/**
 * Context menu shown in a [PopupWindow] with custom content and positioning
 */
class MessageContextMenu private constructor(private val popupWindow: PopupWindow) {

    /**
     * Turning off clipping lets the popup extend past the screen edges instead of being pushed
     * back inside them; gravity places it relative to the anchor.
     */
    fun show(anchor: View, xoff: Int = 0, yoff: Int = 0, gravity: Int = Gravity.END or Gravity.CENTER_VERTICAL): Unit {
        popupWindow.isClippingEnabled = false
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    fun dismiss(): Unit = popupWindow.dismiss()

    fun willFitOnScreen(anchor: View): Boolean {
        // The anchor's y on screen plus its height, the popup height and a fixed 70 px must stay
        // below the full display height. For example, 1000 + 200 + 300 + 70 = 1570 fits on a
        // 1920 px screen.
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        return location[1] + anchor.height + popupWindow.height + 70 < Resources.getSystem().displayMetrics.heightPixels
    }

    class Builder(context: Context) {

        /**
         * The container is inflated once per Builder, and create adds the item rows into its
         * content area.
         */
        private val binding: MessagePopupWindowBinding = MessagePopupWindowBinding.inflate(LayoutInflater.from(context))
        private var items: List<String> = emptyList()
        /**
         * The default is a no-op, so a menu built without a listener ignores taps.
         */
        private var onClickListener: (MessageContextMenu, Int) -> Unit = { _: MessageContextMenu, _: Int -> }

        fun setItems(vararg items: String): Builder {
            // Each call replaces the earlier items rather than adding to them.
            this.items = items.toList()
            return this
        }

        fun setOnClickListener(onClickListener: (MessageContextMenu, Int) -> Unit): Builder {
            this.onClickListener = onClickListener
            return this
        }

        fun create(): MessageContextMenu {
            // Passing true attaches each row to the content container in list order; the row
            // bindings are kept so padding and click listeners can be set later.
            val itemBindings =
                items.mapTo(ArrayList(items.size)) { item: String ->
                    MessagePopupWindowItemBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.content,
                        true
                    ).also { it.root.text = item }
                }

            // Adjust padding when we have multiple items
            if (itemBindings.size > 1) {
                // The extra space goes above the first row and below the last, so a single-item
                // menu keeps its layout padding unchanged.
                val marginPixels =
                    binding.root.context.resources.getDimensionPixelOffset(R.dimen.margin_base_4)
                itemBindings.first().root.apply { setPadding(paddingLeft, marginPixels, paddingRight, paddingBottom) }
                itemBindings.last().root.apply { setPadding(paddingLeft, paddingTop, paddingRight, marginPixels) }
            }

            // We have to measure this view since it is not attached to the window yet. If we don't, the widths will be 0.
            binding.root.measure(0, 0)

            // The size is fixed at the measured size, so text changes after creation are not
            // reflected; elevation 20 gives the popup a shadow.
            val popupWindow = PopupWindow(
                binding.root,
                binding.root.measuredWidth,
                binding.root.measuredHeight,
                true
            ).apply { elevation = 20f }

            val messageContextMenu = MessageContextMenu(popupWindow)
            // Listeners are set after the menu exists so each lambda can pass it along; index i
            // matches the item's position in setItems.
            itemBindings.forEachIndexed { i, item -> item.root.setOnClickListener { onClickListener(messageContextMenu, i) } }
            return messageContextMenu
        }

        /**
         * Creates and shows the menu in one step and returns it, so the caller can dismiss it
         * later.
         */
        fun show(anchor: View, xoff: Int = 0, yoff: Int = 0, gravity: Int = Gravity.END or Gravity.CENTER_VERTICAL): MessageContextMenu {
            return create().also { contextMenu -> contextMenu.show(anchor, xoff, yoff, gravity) }
        }
    }

    companion object {
        /**
         * Uses only the part of the view visible on screen, so an anchor that is partly scrolled
         * off gives a smaller offset.
         */
        private fun getVisibleHeight(view: View): Int {
            val r = Rect()
            view.getGlobalVisibleRect(r)
            return r.height()
        }

        /**
         * For example, a 200 px wide anchor gives -50, shifting the menu 50 px left.
         */
        fun getDefaultContextMenuXOffset(anchor: View) = -anchor.width / 4

        /**
         * For example, a visible height of 160 gives 20: the result is -20 (up) when the menu fits
         * below the anchor and +20 otherwise.
         */
        fun getDefaultContextMenuYOffset(anchor: View, contextMenu: MessageContextMenu) =
            (getVisibleHeight(anchor) / 8) * (if (contextMenu.willFitOnScreen(anchor)) -1 else 1)
    }
}
