/*
 * Shows a subclass's content as a sheet that slides up from the bottom over a dimmed background
 * and can be dismissed by dragging or tapping outside it. On attach the root gets two one-shot
 * waits. The first layout pass configures the BottomSheetBehavior, and the first measured size
 * starts the slide-in animation. Touches pass through the outside-tap helper first, and reaching
 * the hidden state by any route notifies the dismiss listener once.
 */
package com.pelvatia.mobile.core.ui.bottomsheet.material

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.ui.bottomsheet.material.utils.dispatchTouchEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

/**
 * Subclasses supply a binding whose root's first child is the sheet that gets the
 * BottomSheetBehavior, the animation and the outside-touch check; a root that is itself the sheet
 * (it has the behavior) is the sheet.
 */
abstract class BottomSheetView(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout(context, attrs) {

    abstract val viewBinding: ViewBinding
    /**
     * Assigned only in initBottomSheet, so dispatchTouchEvent and dismissBottomSheet rely on the
     * first layout pass having already run.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var enterAnimation: Animator

    private var dismissListener: OnDismissListener? = null

    /**
     * Recomputed on every read; an empty root gives null from getChildAt, so the root itself is
     * used.
     */
    private val sheet: View
        get() = (viewBinding.root as ViewGroup).getChildAt(0)
            ?.takeIf { (it.layoutParams as? LayoutParams)?.behavior is BottomSheetBehavior<*> }
            ?: viewBinding.root

    interface OnDismissListener {
        fun onDismiss()
    }

    private interface OnMeasuredCallback {
        fun onMeasured(view: View, width: Int, height: Int)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Initialize the BottomSheet once the first layout pass has happened
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(globalListener)

        // If the root has no size yet, this waits for the next pre-draw, so the animation's start
        // offset is a real height.
        viewBinding.root.waitForMeasure(object : OnMeasuredCallback {
            override fun onMeasured(view: View, width: Int, height: Int) {
                runEnterAnimation()
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // True means an outside press hid the sheet and consumed the event; null hands the event
        // to normal dispatch.
        return bottomSheetBehavior.dispatchTouchEvent(
            sheet,
            event
        ) ?: super.dispatchTouchEvent(event)
    }

    protected fun dismissBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    protected fun setOnDismissListener(dismissListener: OnDismissListener) {
        this.dismissListener = dismissListener
    }

    private val globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            initBottomSheet()
            // Removed after one call, so later layouts do not reset the behavior or force the
            // state back to expanded.
            viewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private fun initBottomSheet() {
        viewBinding.root.setBackgroundColor(Color.parseColor("#55000000"))
        bottomSheetBehavior =
            BottomSheetBehavior.from(sheet)
        // STATE_HIDDEN, set by dismissBottomSheet and the outside-tap check, needs a hideable
        // behavior; skipCollapsed makes a downward drag go straight from expanded to hidden.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Cleared after the call, so the listener fires at most once even if the
                        // sheet is hidden again.
                        dismissListener?.onDismiss()
                        dismissListener = null
                    }
                    else -> {
                        // Expanded, dragging, settling and every other state only log.
                        Timber.i("BottomSheetView: Unknown state")
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //Slide logic could be implemented here.
            }
        })
    }

    private fun runEnterAnimation() {
        // Starts the sheet one full root height lower and animates it to its laid-out place; a
        // 1600-pixel root puts it 1600 pixels down, below the visible area.
        enterAnimation =
            ObjectAnimator.ofFloat(
                sheet,
                View.TRANSLATION_Y,
                viewBinding.root.height.toFloat(), 0f
            )
        enterAnimation.start()
    }

    private fun View.waitForMeasure(callback: OnMeasuredCallback) {
        val width = width
        val height = height

        if (width > 0 && height > 0) {
            callback.onMeasured(this, width, height)
            return
        }

        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val observer = viewTreeObserver;
                // Unregisters on the first pre-draw so the callback runs once; isAlive avoids
                // removing from a dead observer.
                if (observer.isAlive) observer.removeOnPreDrawListener(this)
                callback.onMeasured(this@waitForMeasure, this@waitForMeasure.width, this@waitForMeasure.height)
                return true
            }
        })
    }
}
