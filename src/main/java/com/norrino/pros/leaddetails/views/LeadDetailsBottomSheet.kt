/*
 * Shows a bottom sheet whose content can be swapped; the sheet must sit in a CoordinatorLayout
 * with a BottomSheetBehavior, which every method looks up again on each call. setContent builds
 * the content views, places them in the container and sets how the sheet can be dragged and its
 * background tint. For expandable content it also registers a slide callback that fades between
 * the collapsed and expanded views, blends the colors and turns the arrow. prepareHeight then sets
 * the peek height once the collapsed view has been measured. reset hides the sheet and unregisters
 * the callback.
 */
package com.norrino.pros.leaddetails.views

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewLeadDetailsBottomSheetBinding
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isCollapsed
import com.norrino.pros.utilities.kotlinextensions.tint
import com.norrino.pros.utilities.kotlinextensions.visible

internal class LeadDetailsBottomSheet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    companion object {
        /**
         * Implementations return a view built for the given container but not yet attached to it,
         * and a color resource used to tint the sheet background.
         */
        interface SheetContent {
            fun generateContent(container: ViewGroup): View

            @get:ColorRes
            val highlightColor: Int
        }

        /**
         * Adds an optional expanded view plus its colors; onExpand and onCollapse run only on taps
         * of the arrow or the collapsed view, never on drags.
         */
        interface ExpandableSheetContent : SheetContent {
            fun generateExpandedContent(container: ViewGroup): View?

            @get:ColorRes
            val expandedHighlightColor: Int

            @get:ColorRes
            val collapsedArrowColor: Int

            @get:ColorRes
            val expandedArrowColor: Int

            val onExpand: () -> Unit

            val onCollapse: () -> Unit
        }
    }

    private val binding = ViewLeadDetailsBottomSheetBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Read by tryToExpand to decide whether expanding is allowed.
     */
    private var content: SheetContent? = null
    private var callback: BottomSheetCallback? = null

    private val argbEvaluator = ArgbEvaluator()
    /**
     * Used for content swaps and for peek height changes, so both animate over 150 ms with every
     * change running at once.
     */
    private val transition = AutoTransition().apply { duration = 150; ordering = TransitionSet.ORDERING_TOGETHER }

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.bottom_sheet)

        // Clips children to the outline of the rounded background drawable.
        clipToOutline = true
        // Takes touches on the sheet so they do not reach views behind it.
        isClickable = true
    }

    private fun getBehavior(): BottomSheetBehavior<LeadDetailsBottomSheet> {
        return BottomSheetBehavior.from(this)
    }

    fun setContent(expanded: Boolean, sheetContent: SheetContent) {
        // Started before any views are removed or added, so those changes are animated.
        TransitionManager.beginDelayedTransition(this, transition)

        binding.leadDetailsBottomSheetContentContainer.removeAllViews()

        this.content = sheetContent

        val collapsedContent = sheetContent.generateContent(binding.leadDetailsBottomSheetContentContainer)
        val expandedContent =
            if (sheetContent is ExpandableSheetContent) sheetContent.generateExpandedContent(binding.leadDetailsBottomSheetContentContainer)
            else null

        binding.leadDetailsBottomSheetExpandCollapse.gone()

        val isExpandable = (sheetContent is ExpandableSheetContent)

        if (isExpandable) {
            // addView would throw anyway if the view already had a parent; this check fails first
            // with a clearer message.
            check(expandedContent?.parent == null) { "Expanded content should be inflated but NOT attached" }

            // Added before the collapsed view, so it comes earlier in the container's child order.
            binding.leadDetailsBottomSheetContentContainer.addView(expandedContent)

            // Starts hidden; the real alpha is set further down from the behavior state.
            expandedContent?.alpha = 0F
            expandedContent?.clipToOutline = true
            binding.leadDetailsBottomSheetExpandCollapse.run {
                tint((sheetContent as ExpandableSheetContent).collapsedArrowColor)
                visible()
                // 180 degrees is the collapsed orientation, and 0 is the expanded one.
                rotation = 180f
            }
        }

        check(collapsedContent.parent == null) { "Content should be inflated but NOT attached" }

        binding.leadDetailsBottomSheetContentContainer.addView(collapsedContent)

        getBehavior().run {
            isHideable = false
            // Content that cannot expand cannot be dragged, and its arrow stays gone.
            isDraggable = isExpandable
            state = if (expanded) STATE_EXPANDED else STATE_COLLAPSED
        }

        // mutate() keeps the tint from leaking into other users of the same drawable resource.
        background = background.mutate().apply { setTint(ContextCompat.getColor(context, sheetContent.highlightColor)) }

        binding.leadDetailsBottomSheetExpandCollapse.setOnClickListener {
            // While the sheet is dragging or settling, a tap leaves the state unchanged.
            getBehavior().state = when (getBehavior().state) {
                STATE_EXPANDED -> {
                    (sheetContent as? ExpandableSheetContent)?.onCollapse?.invoke()

                    STATE_COLLAPSED
                }
                STATE_COLLAPSED -> {
                    (sheetContent as? ExpandableSheetContent)?.onExpand?.invoke()

                    STATE_EXPANDED
                }
                else -> getBehavior().state
            }
        }

        if (sheetContent is ExpandableSheetContent) {
            val acceptableHighlight =
                ContextCompat.getColor(context, sheetContent.highlightColor)
            val expandedHighlight =
                ContextCompat.getColor(context, sheetContent.expandedHighlightColor)

            val collapsedArrowColor =
                ContextCompat.getColor(context, sheetContent.collapsedArrowColor)
            val expandedArrowColor =
                ContextCompat.getColor(context, sheetContent.expandedArrowColor)

            // These branches match the end points of onSlide (offset 0 when collapsed, 1 when
            // expanded). A sheet opened with expanded = true therefore looks right before any
            // slide happens.
            collapsedContent.alpha = when (getBehavior().isCollapsed()) {
                true -> 1F
                false -> 0F
            }

            when (getBehavior().isCollapsed()) {
                true -> collapsedContent.visible()
                false -> collapsedContent.gone()
            }

            expandedContent?.alpha = when (getBehavior().isCollapsed()) {
                true -> 0F
                false -> 1F
            }

            background.setTint(
                when (getBehavior().isCollapsed()) {
                    true -> acceptableHighlight
                    false -> expandedHighlight
                }
            )

            binding.leadDetailsBottomSheetExpandCollapse.run {
                setColorFilter(
                    when (getBehavior().isCollapsed()) {
                        true -> collapsedArrowColor
                        false -> expandedArrowColor
                    },
                    PorterDuff.Mode.SRC_IN
                )

                rotation = when (!getBehavior().isCollapsed()) {
                    true -> 0F
                    false -> 180F
                }
            }

            // Only expands; a tap on this view does nothing while the sheet is expanded.
            collapsedContent.setOnClickListener {
                if (getBehavior().isCollapsed()) {
                    sheetContent.onExpand.invoke()
                    getBehavior().state = STATE_EXPANDED
                }
            }

            val callback = object : BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Between collapsed and expanded the offset runs from 0 to 1; values outside
                    // that range are ignored. Example: at 0.25 the collapsed view has alpha 0.75
                    // and the expanded view 0.25, the colors are a quarter of the way to their
                    // expanded values, and the arrow is at 135 degrees.
                    if (slideOffset !in 0F..1F) return

                    (1 - slideOffset).let { inverseOffset ->
                        collapsedContent.alpha = inverseOffset

                        // Once fully transparent, the collapsed view is made gone, so it takes no
                        // space and gets no taps behind the expanded view.
                        when (collapsedContent.alpha == 0F) {
                            true -> collapsedContent.gone()
                            false -> collapsedContent.visible()
                        }

                        expandedContent?.alpha = slideOffset

                        background.setTint(
                            argbEvaluator.evaluate(
                                slideOffset,
                                acceptableHighlight,
                                expandedHighlight
                            ) as Int
                        )

                        binding.leadDetailsBottomSheetExpandCollapse.run {
                            setColorFilter(
                                argbEvaluator.evaluate(
                                    slideOffset,
                                    collapsedArrowColor,
                                    expandedArrowColor
                                ) as Int,
                                PorterDuff.Mode.SRC_IN
                            )

                            rotation = 180F * inverseOffset
                        }
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    /**no-op**/
                }
            }.also {
                // The previous content's callback is removed first; otherwise it would keep
                // animating views that are no longer in the sheet.
                this.callback?.run { getBehavior().removeBottomSheetCallback(this) }
                getBehavior().addBottomSheetCallback(it)
                // Kept so it can be removed when new content is set or the sheet is reset.
                this.callback = it
            }
        } else {
            // Clears any expand-on-tap listener so the collapsed view has none.
            collapsedContent.setOnClickListener(null)
            callback?.run { getBehavior().removeBottomSheetCallback(this) }
        }

        // The peek height has to follow the new collapsed view's height.
        prepareHeight(collapsedContent)
    }

    /**
     * Clears the content and hides the sheet. Hiding is enabled before the hidden state is
     * requested, and setContent turns it off again.
     */
    fun reset() {
        TransitionManager.beginDelayedTransition(this, transition)
        binding.leadDetailsBottomSheetContentContainer.removeAllViews()
        content = null
        callback?.run { getBehavior().removeBottomSheetCallback(this) }
        getBehavior().run {
            isHideable = true
            state = STATE_HIDDEN
        }
    }

    /**
     * Shows the overlay view from the layout; allowInteraction hides it again.
     */
    fun blockInteraction() {
        binding.leadDetailsBottomSheetBlockInteraction.visible()
    }

    fun allowInteraction() {
        binding.leadDetailsBottomSheetBlockInteraction.gone()
    }

    /**
     * Opens only expandable content, and does not call onExpand.
     */
    fun tryToExpand() {
        if (content is ExpandableSheetContent) {
            getBehavior().state = STATE_EXPANDED
        }
    }

    /**
     * Does not call onCollapse, and does not check whether the content can expand.
     */
    fun collapse() {
        getBehavior().state = STATE_COLLAPSED
    }

    /**
     * Runs once just before the next draw. If the collapsed view has no height yet, the method
     * registers again for the following frame. Otherwise the peek height is that height plus the
     * container's top padding: for example 120 px + 16 px gives 136 px.
     */
    private fun prepareHeight(collapsedContent: View) {
        val parent = this
        OneShotPreDrawListener.add(parent) {
            if (collapsedContent.height > 0) {
                TransitionManager.beginDelayedTransition(parent, transition)

                getBehavior().peekHeight = collapsedContent.height +
                        binding.leadDetailsBottomSheetContentContainer.paddingTop

                requestLayout()
            } else {
                prepareHeight(collapsedContent)
            }
        }
    }
}
