package com.obridex.androidmessaging.v2.core.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.PopupWindow
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.MessagePopupWindowBinding
import com.obridex.androidmessaging.databinding.MessagePopupWindowItemBinding

/**
 * Simple context menu wrapper.
 *
 * Anchors to the passed in view, and displays a column of items.
 *
 */
class MessageContextMenu private constructor(private val popupWindow: PopupWindow) {

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun show(
        anchor: View,
        xOffset: Int = 0,
        yOffset: Int = 0,
        gravity: Int = Gravity.END or Gravity.CENTER_VERTICAL
    ) {
        // With clipping off, the popup may extend past the screen edges instead of being pushed
        // back inside them.
        popupWindow.isClippingEnabled = false
        popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity)
    }

    /**
     * @param anchor the View that will be used as location reference for the context menu
     * @return true if the Context Menu fits on the screen in the y axis
     */
    fun willFitOnScreen(anchor: View): Boolean {
        // location[1] is the anchor's position on screen. Example: y 1500, height 200, popup
        // 300, plus 70 gives 2070, which does not fit on a 2000 px display.
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val anchorBottomAndContextMenuInPx = location[1] + anchor.height + popupWindow.height
        // Raw pixels, not scaled by density.
        val footerPaddingInPx = 70
        val totalMargin = anchorBottomAndContextMenuInPx + footerPaddingInPx
        val maxHeightPx = Resources.getSystem().displayMetrics.heightPixels
        return totalMargin < maxHeightPx
    }

    class Builder(context: Context) {

        private val binding: MessagePopupWindowBinding =
            MessagePopupWindowBinding.inflate(LayoutInflater.from(context))
        private var items: List<String> = emptyList()
        private var onClickListener: (MessageContextMenu, Int) -> Unit = { _, _ -> }

        fun create(): MessageContextMenu {
            // attachToRoot is true, so each row is added to content in list order and its position
            // matches its index in items.
            val bindings = items.map { label ->
                MessagePopupWindowItemBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.content,
                    true
                )
                    .apply {
                        root.text = label
                    }
            }

            // The extra top and bottom padding is applied only with two or more items; a single
            // item keeps its layout padding.
            if (bindings.size > 1) {
                val corners =
                    binding.root.context.resources.getDimensionPixelOffset(R.dimen.margin_base_4)

                bindings.first().root.let { first ->
                    first.setPadding(
                        first.paddingLeft,
                        corners,
                        first.paddingRight,
                        first.paddingBottom
                    )
                }

                bindings.last().root.let { last ->
                    last.setPadding(
                        last.paddingLeft,
                        last.paddingTop,
                        last.paddingRight,
                        corners
                    )
                }
            }

            // This must run after the rows and padding are added, so the popup is sized to the
            // full column.
            binding.root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

            val contextMenu = MessageContextMenu(
                PopupWindow(
                    binding.root,
                    binding.root.measuredWidth,
                    binding.root.measuredHeight,
                    true
                ).apply {
                    elevation = 20f
                }
            )

            // Listeners are attached after the menu exists, so the callback can receive that menu
            // along with the clicked index.
            bindings.forEachIndexed { index, binding ->
                binding.root.setOnClickListener {
                    onClickListener(contextMenu, index)
                }
            }

            return contextMenu
        }

        /**
         * Set the items to be displayed in the context menu
         *
         * @param items a list of items to be displayed in the context menu
         */
        fun setItems(vararg items: String): Builder = apply { this.items = items.toList() }

        /**
         * Set the callback to be invoked when an item is clicked
         *
         * @param onClickListener the callback to be invoked when an item is clicked
         * @return the context menu builder
         */
        fun setOnClickListener(onClickListener: (MessageContextMenu, Int) -> Unit): Builder =
            apply { this.onClickListener = onClickListener }

        /**
         * Show the context menu anchored to the given View
         *
         * @param anchor the View that will be used as location reference for the context menu
         * @param xOffset the x offset of the context menu
         * @param yOffset the y offset of the context menu
         * @param gravity the gravity of the context menu
         * @return the shown context menu
         */
        fun show(
            anchor: View,
            xOffset: Int = 0,
            yOffset: Int = 0,
            gravity: Int = Gravity.END or Gravity.CENTER_VERTICAL
        ): MessageContextMenu {
            return create().apply { show(anchor, xOffset, yOffset, gravity) }
        }
    }

    companion object {
        private fun getVisibleHeight(view: View): Int {
            val r = Rect()
            // If the view is not visible, r stays empty and the height is 0.
            view.getGlobalVisibleRect(r)
            return r.height()
        }

        /**
         * Example: a 400 px wide anchor gives -100, shifting the menu left by a quarter of the
         * anchor width.
         */
        fun getDefaultContextMenuXOffset(anchor: View): Int = -anchor.width / 4

        fun getDefaultContextMenuYOffset(
            anchor: View,
            contextMenu: MessageContextMenu
        ): Int {
            // Divides before applying the sign. Example: 160 visible px gives 20, so -20 (up) when
            // the menu fits and +20 (down) when it does not.
            return (getVisibleHeight(anchor) / 8) *
                (if (contextMenu.willFitOnScreen(anchor)) -1 else 1)
        }
    }

}
