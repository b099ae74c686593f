package com.norrino.pros.utilities.kotlinextensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norrino.pros.utilities.FragmentAutoClearedValueBinding
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.google.android.material.snackbar.Snackbar
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.utilities.SafeClickListener
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Function adds listeners to the WindowInsetsCompat to detect when we initially can pass the state bar status and will push the UI only once.
 * From that point the UI will be using the status bar size as offset at the beginning
 **/
fun View.installTopInsetListener() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // This overwrites the top padding instead of adding to it, so repeated inset passes never
        // accumulate. Any top padding set in the layout is replaced.
        v.setPadding(
            v.paddingLeft,
            insets.top, // set insets.top to add padding
            v.paddingRight,
            v.paddingBottom
        )

        // The insets are returned unchanged, so child views still receive them.
        windowInsets
    }
}



fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.setInvisibleIf(condition: Boolean) {
    this?.apply {
        if (condition) {
            setInvisible()
        } else {
            show()
        }
    }
}

fun View.isInvisibleOrGone() = visibility == View.INVISIBLE || visibility == View.GONE

/**
 * This checks only this view's own flag, not its ancestors.
 */
fun View.isVisible() = !isInvisibleOrGone()

/**
 * runs [onGlobalLayout] and removes the [OnGlobalLayoutListener] after.
 **/

fun View.onNextGlobalLayout(onGlobalLayout: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            onGlobalLayout()
            // The listener is removed after the callback runs, so it fires on only the first
            // global layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}


/**
 * @param doInitialDrawingPass - if doInitialDrawingPass is set to false
 *          It will effectively not update the view before the next drawing pass
 * @param onPreDraw - app specific callback to use
 */
fun View.onNextPreDraw(doInitialDrawingPass: Boolean = false, onPreDraw: () -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener is removed before the callback runs, so it fires only once, even if the
            // callback causes another pre-draw.
            viewTreeObserver.removeOnPreDrawListener(this)
            onPreDraw()
            // Returning false cancels this frame's drawing, so the callback's changes appear first
            // in the next frame. Returning true lets the current frame draw.
            return doInitialDrawingPass
        }
    })
}


fun ScrollView.scrollToBottom() {
    // The delta is the last child's bottom plus bottom padding, minus the current visible bottom.
    // Example: bottom 2000, padding 0, scrollY 500, height 800 scrolls by 700. This needs at least
    // one child.
    this.smoothScrollBy(0, getChildAt(childCount - 1).bottom + paddingBottom - (scrollY + height))
}

fun Snackbar.setSnackbarTextColor(@ColorInt color: Int) {
    this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        ?.setTextColor(color)

}


fun View.setOnSafeClickListener(interval: Int = 2000, onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener(defaultInterval = interval) {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Allows view's padding to be set by passing null for components we don't want to update.
 */
fun View.setPaddingIfNotNull(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    this.setPadding(
        left ?: this.paddingLeft,
        top ?: this.paddingTop,
        right ?: this.paddingRight,
        bottom ?: this.paddingBottom
    )
}

/**
 * Workaround to lock the minutes spinner of a timepicker at 0
 */
fun TimePicker.hideMinutes() {
    // The minute is set to 0 before the range is locked, so the locked range holds the current
    // value.
    currentMinute = 0
    val numberPickers = findNumberPickers(this)
    // Index 1 is the second NumberPicker found in depth-first child order. At least two pickers
    // must be found.
    numberPickers[1].apply {
        disableView()
        maxValue = 0
        minValue = 0
    }
}

fun View.showErrorToast(errorMessage: String? = null) {
    CustomToastBar.make(
        this,
        errorMessage ?: context.getString(R.string.generic_error),
        "",
        AngiToastType.ERROR,
        AngiToastStyle.DARK
    ).show()
}

fun ImageView.setImageTintRes(@ColorRes colorId: Int) {
    setColorFilter(
        ContextCompat.getColor(context, colorId),
        android.graphics.PorterDuff.Mode.SRC_IN
    )
}

fun View.setTintListRes(@ColorRes colorId: Int) {
    ViewCompat.setBackgroundTintList(
        this,
        ColorStateList(arrayOf(intArrayOf()), intArrayOf(ContextCompat.getColor(context, colorId)))
    )
}

fun View.toggleVisibility(): Boolean {
    // Only VISIBLE counts as shown, so INVISIBLE or GONE views become VISIBLE. The return value is
    // the new shown state.
    return if (visibility == View.VISIBLE) {
        hide()
        false
    } else {
        show()
        true
    }
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View?.setVisibilityByCondition(condition: Boolean, elseInvisible: Boolean = false) {
    this?.let {
        if (condition) {
            it.show()
        } else {
            // INVISIBLE keeps the view's layout space, while GONE releases it.
            if (elseInvisible) {
                it.setInvisible()
            } else {
                it.hide()
            }
        }
    }
}

/**
 * function sets the view's visibility to [View.VISIBLE] if [condition] is true,
 * and sets to [View.GONE] if false.
 */
fun View?.setVisibleIf(condition: Boolean) {
    this?.apply {
        if (condition) {
            show()
        } else {
            hide()
        }
    }
}

fun RecyclerView.addLinearDividers(
    sizePx: Int,
    start: Boolean = true,
    middle: Boolean = true,
    end: Boolean = true,
) = addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (layoutManager as? LinearLayoutManager)?.also { layoutManager ->
            adapter?.also { adapter ->
                val position = parent.getChildAdapterPosition(view)
                // Example with sizePx 10: the first item gets 10 before and 5 after, middle items
                // get 5 on each side, and the last gets 5 before and 10 after. Adjacent halves add
                // up to a full gap. A single item matches the 0 branch, so it never gets the end
                // offset.
                val lastPosition = adapter.itemCount - 1
                if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                    when (position) {
                        0 -> {
                            if (start) {
                                outRect.left = sizePx
                            }
                            if (middle) {
                                outRect.right = sizePx / 2
                            }
                        }
                        lastPosition -> {
                            if (middle) {
                                outRect.left = sizePx / 2
                            }
                            if (end) {
                                outRect.right = sizePx
                            }
                        }
                        else -> {
                            if (middle) {
                                outRect.left = sizePx / 2
                                outRect.right = sizePx / 2
                            }
                        }
                    }
                } else {
                    when (position) {
                        0 -> {
                            if (start) {
                                outRect.top = sizePx
                            }
                            if (middle) {
                                outRect.bottom = sizePx / 2
                            }
                        }
                        lastPosition -> {
                            if (middle) {
                                outRect.top = sizePx / 2
                            }
                            if (end) {
                                outRect.bottom = sizePx
                            }
                        }
                        else -> {
                            if (middle) {
                                outRect.top = sizePx / 2
                                outRect.bottom = sizePx / 2
                            }
                        }
                    }
                }
            }
        }
    }
})

/**
 * This extension will change the height from actual value to 0 and then hide the view
 */
fun View.animateHeightToZeroAndHide() {
    // The height is captured once at the start. A view not yet laid out has height 0, so it
    // animates nothing.
    val initialHeight = this.height
    val initialLayoutHeight = this.layoutParams.height
    val animator = ValueAnimator.ofInt(initialHeight, 0)

    // Update the height of the view
    animator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Int
        val layoutParams = this.layoutParams
        layoutParams.height = animatedValue
        // Reassigning layoutParams triggers a new layout. Mutating the height alone would not
        // resize the view.
        this.layoutParams = layoutParams
    }

    // Add a listener to perform any actions after the animation is finished
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The view is hidden before its height is restored, so the full height never flashes
            // on screen.
            this@animateHeightToZeroAndHide.visibility = View.GONE

            val layoutParams = this@animateHeightToZeroAndHide.layoutParams
            //reset back to initial height
            layoutParams.height = initialLayoutHeight
            this@animateHeightToZeroAndHide.layoutParams = layoutParams

        }
    })

    // Set the duration of the animation
    animator.duration = 300 // Duration in milliseconds

    // Start the animation
    animator.start()
}

fun ViewGroup.setAnimateLayoutChanges(animate: Boolean) {
    // A new LayoutTransition animates child additions and removals. null turns this off.
    layoutTransition = if (animate) {
        LayoutTransition()
    } else {
        null
    }
}

/**
 * apply common styling to snackbar and return instance to the UI callsite
 */
fun Snackbar.applyStyle(): Snackbar {
    val snackbarMargin =
        this.context.resources.getDimensionPixelSize(R.dimen.snackbar_margin)
    val snackbarElevation =
        this.context.resources.getDimension(R.dimen.snackbar_elevation)
    this.view
        .background = AppCompatResources.getDrawable(
        this.context,
        R.drawable.gray_rounded_rect_4dp
    )
    this.view.layoutParams =
        (this.view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The view's layout params must be MarginLayoutParams, or the cast throws.
            setMargins(
                snackbarMargin, snackbarMargin,
                snackbarMargin, snackbarMargin
            )
        }

    this.view.elevation = snackbarElevation
    this.setSnackbarTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.white
        )
    )

    this.setActionTextColor(ContextCompat.getColor(this.context, R.color.gray2))
    return this
}

suspend fun View.awaitNextLayout() = suspendCancellableCoroutine<Unit> {
    val listener = AwaitLayoutListener(this, it)

    // The cancel handler is registered before the listener is added. Cancellation then removes the
    // listener, so it does not outlive the coroutine.
    it.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
    addOnLayoutChangeListener(listener)
}

fun View?.disableView() {
    this?.isEnabled = false
}

fun View?.onOutsideTouch(event: MotionEvent?, callback: () -> Unit): Boolean? {
    // A null receiver or event skips the callback.
    if (this == null || event == null) return null

    // Only ACTION_DOWN on a visible view is checked. The global visible rect and rawX/rawY are
    // both in screen coordinates.
    if (event.action == android.view.MotionEvent.ACTION_DOWN && this.visibility == View.VISIBLE) {
        val outRect = Rect()
        this.getGlobalVisibleRect(outRect)
        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            callback()
            // This returns true only when the callback ran. Every other path returns null, never
            // false.
            return true
        }

    }
    return null
}


fun View?.enableView() {
    this?.isEnabled = true
}

// Kotlin extension property to get the last child of a ViewGroup
val ViewGroup.lastChild: View?
    get() = if (this.childCount > 0) {
        // The last child is the one at index childCount - 1. An empty group yields null.
        this.getChildAt(this.childCount - 1)
    } else {
        null
    }


val View.locationOnScreen: IntArray
    get() {
        // The result holds x at index 0 and y at index 1, in screen pixels.
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        return location
    }

private fun findNumberPickers(viewGroup: View): List<NumberPicker> {
    val pickers = mutableListOf<NumberPicker>()

    if (viewGroup is NumberPicker) {
        pickers.add(viewGroup)
    } else if (viewGroup is ViewGroup) {
        // Only ViewGroup children are searched. NumberPicker is itself a ViewGroup, so nested
        // pickers are still found.
        viewGroup.children.forEach { child ->
            if (child is ViewGroup) {
                pickers.addAll(findNumberPickers(child))
            }
        }
    }

    return pickers
}

val View.windowVisibleDisplayFrame: Rect
    get() = Rect().also { this.getWindowVisibleDisplayFrame(it) }

fun View?.hide() {
    this?.visibility = View.GONE
}

fun View?.setHiddenIf(condition: Boolean) {
    this?.apply {
        if (condition) {
            hide()
        } else {
            show()
        }
    }
}

fun ViewGroup.inflateLayout(@LayoutRes resId: Int, attachToRoot: Boolean): View =
    context.layoutInflater
        .inflate(resId, this, attachToRoot)

fun ViewGroup.inflateIntoSelf(@LayoutRes resId: Int, attachToRoot: Boolean): View = inflateLayout(resId, attachToRoot)

fun View?.gone() = hide()

fun View?.visible() = show()

fun View?.invisible() = setInvisible()

fun View?.visibleIf(condition: Boolean) = setVisibleIf(condition)

fun View?.goneIf(condition: Boolean) = setHiddenIf(condition)

fun View?.invisibleIf(condition: Boolean) = setInvisibleIf(condition)

/**
 * This function adds listeners to the WindowInsetsCompat to detect when we initially can pass the system bar status and will push the UI only once.
 * From that point, the UI will be using the system bar size as an offset at the beginning.
 * WARNING: Only use it when your bottom view fixed after the main content of the view!
 **/
fun View.installTopBottomInsetListener() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Add top space (for status bar) and bottom space (for navigation bar) to the view
        v.setPadding(
            v.paddingLeft,
            insets.top, // top inset for the status bar
            v.paddingRight,
            insets.bottom // bottom inset for the navigation bar
        )

        // CONSUMED stops child views from also receiving these insets, so the bars are not padded
        // twice.
        WindowInsetsCompat.CONSUMED
    }
}


/**
 * Function adds listeners to the WindowInsetsCompat to detect when we initially can pass the navigation bar status and will push the UI only once.
 * From that point the UI will be using the navigation bar size as offset at the end
 * WARNING: Only use it when your bottom view fixed after the main content of the view!
 **/
fun View.installBottomInsetListener() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            v.paddingLeft,
            v.paddingTop,
            v.paddingRight,
            insets.bottom // set insets.bottom to add padding to your view
        )
        // CONSUMED keeps children from receiving the insets. Top padding is left as it was.
        WindowInsetsCompat.CONSUMED
    }
}

fun View.isHidden() = visibility == View.GONE

fun View.isNotHidden() = !isHidden()

fun View?.showIf(condition: Boolean) = setVisibleIf(condition)

fun View?.enable() = enableView()

fun View?.disable() = disableView()

@JvmName("enableOf")
fun enable(view: View?) = view.enableView()

@JvmName("disableOf")
fun disable(view: View?) = view.disableView()

fun ImageView.tint(@ColorRes colorId: Int) = setImageTintRes(colorId)

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) = setOnSafeClickListener(onSafeClick = onSafeClick)

fun View.oneTimeLayoutListener(onGlobalLayout: () -> Unit) = onNextGlobalLayout(onGlobalLayout)

fun View.oneTimePreDrawListener(onPreDraw: () -> Unit) = onNextPreDraw(onPreDraw = onPreDraw)

fun TimePicker.setToHoursOnly() = hideMinutes()

/**
 * Binds the activity's content view on first access (a bottom navigation screen's own layout, inside
 * its container); setContentView must run before it.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline binder: (View) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        val content = (this as? ProsBaseBottomNavPresenterActivity<*, *>)?.bottomNavBinding?.container
        binder((content ?: findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

inline fun <T : ViewBinding> Fragment.viewBinding(crossinline binder: (View) -> T): FragmentAutoClearedValueBinding<T> =
    FragmentAutoClearedValueBinding { binder(it) }

fun View.tintBackground(@ColorRes colorId: Int) = setTintListRes(colorId)

fun styleSnackbar(snackbar: Snackbar) = snackbar.applyStyle()

fun View?.setVisibleOrGone(condition: Boolean) = setVisibleIf(condition)

fun View.setSomePadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    setPaddingIfNotNull(left, top, right, bottom)

fun Context.getLayoutInflater(): LayoutInflater = layoutInflater

fun View?.dispatchTouchEvent(event: MotionEvent?, callback: () -> Unit): Boolean? = onOutsideTouch(event, callback)

inline fun <reified VM : ViewModel> Fragment.provideActivityViewModel(): Lazy<VM> = activityViewModels()

fun View?.visibleIf(condition: Boolean, elseInvisible: Boolean) = setVisibilityByCondition(condition, elseInvisible)

fun View.dpToPx(dp: Int): Int = dp.toPx()

@JvmName("showOf")
fun show(view: View?) = view.show()

@JvmName("hideOf")
fun hide(view: View?) = view.hide()

/**
 * Fades the view in when [visible], or out and then GONE when not. A fade still running is
 * dropped first, so the last call decides.
 */
fun View.setVisibleAnimated(visible: Boolean) {
    animate().setListener(null).cancel()
    if (visible) {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f)
    } else if (visibility == View.VISIBLE) {
        animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                alpha = 1f
            }
        })
    }
}

/** Shows [message] in the app's snackbar style on this view, or the default error message when there is none. */
fun View.showSnackbar(message: String?) =
    Snackbar.make(this, message ?: context.getString(R.string.default_error_message), Snackbar.LENGTH_LONG).applyStyle().show()
