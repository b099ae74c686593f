/*
 * Shows a given view inside a non-cancelable, untitled dialog and can point an arrow at a screen
 * position. The constructor inserts the content into the container and shows only the arrow that
 * matches the ArrowPosition subtype. It then pins the window to the top or bottom of the screen
 * and offsets the window and the arrow so the arrow sits at the given coordinates. With a null
 * position, neither arrow shows and the window keeps its default gravity.
 */
package com.norrino.pros.tour

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.norrino.pros.databinding.ViewTourDialogContainerBinding
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class TourDialog(context: Context, content: View, private val arrowPosition: ArrowPosition? = null) :
    AppCompatDialog(context) {

    val binding = ViewTourDialogContainerBinding.inflate(layoutInflater)

    sealed class ArrowPosition {
        abstract val x: Int
        abstract val y: Int

        data class Top(override val x: Int, override val y: Int) : ArrowPosition()
        data class Bottom(override val x: Int, override val y: Int) : ArrowPosition()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(binding.root)
        // Index 1 places the content after the container's first child, so the container must
        // already hold at least one child or addView throws.
        binding.tourDialogContainer.addView(
            content,
            1,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        binding.tourDialogTopArrow.visibleIf(arrowPosition is ArrowPosition.Top)
        binding.tourDialogBottomArrow.visibleIf(arrowPosition is ArrowPosition.Bottom)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.windowAnimations = android.R.style.Animation_Dialog
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.dimAmount = 0.2f

            if (arrowPosition is ArrowPosition.Top) {
                window.attributes.gravity = Gravity.TOP
                // With TOP gravity, y is an offset from the top of the screen; for example, y=300
                // and paddingTop=16 put the window at 284.
                window.attributes.y = arrowPosition.y - binding.tourDialogContainer.paddingTop
                // Centres the arrow on x relative to the container. For example, x=200,
                // paddingLeft=16 and a 24 px arrow give 200-16-12=172. This assumes
                // layoutParams.width is a fixed pixel size.
                binding.tourDialogTopArrow.x =
                    (arrowPosition.x - binding.tourDialogContainer.paddingLeft - binding.tourDialogTopArrow.layoutParams.width / 2).toFloat()
            } else if (arrowPosition is ArrowPosition.Bottom) {
                window.attributes.gravity = Gravity.BOTTOM
                // With BOTTOM gravity, y is measured up from the bottom of the screen. For
                // example, height 2000, y=1500 and paddingBottom 16 give 484.
                window.attributes.y = context.resources.displayMetrics.heightPixels - arrowPosition.y - binding.tourDialogContainer.paddingBottom
                binding.tourDialogBottomArrow.x =
                    (arrowPosition.x - binding.tourDialogContainer.paddingLeft - binding.tourDialogBottomArrow.layoutParams.width / 2).toFloat()
            }
        }
    }
}
