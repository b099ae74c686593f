/*
 * Draws the billing list's card rows as grouped cards: consecutive rows of the same view type form
 * one card, rounded only at the outer corners of the run. getItemOffsets insets matching rows
 * horizontally. onDrawOver, which runs on each draw of the list, works out each visible card row's
 * place in its run from its neighbours. It then clips the view to a CardOutlineProvider set to
 * that RoundType, sets its vertical padding and draws the divider. Rows are matched by holder
 * class through templateClass, so the decorator takes a holder type, not an item type.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.utility.dpToPx

/**
 * Pads holders of [templateClass] as cards and rounds their outlines by their place
 * in a run of the same view type, drawing [divider] below items that are followed
 * by another of the same type.
 */
class CardItemDecorator<T>(
    private val templateClass: Class<T>,
    private val divider: Drawable? = null,
    private val cardPadding: Int = 0,
    private val cardRadius: Int = 0,
    private val dividerPadding: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Both callers pass a ViewHolder, so templateClass is a holder class; subclasses of it count
     * as card rows too.
     */
    fun isCardItem(item: Any): Boolean {
        return templateClass.isAssignableFrom(item.javaClass)
    }

    fun roundTypeFor(
        prevHolder: RecyclerView.ViewHolder?,
        currentHolder: RecyclerView.ViewHolder?,
        nextHolder: RecyclerView.ViewHolder?
    ): RoundType {
        // A missing neighbour counts as view type -1, so it ends the run for any row whose type is
        // not -1. Example: types 3,3,3 give TOP, NONE, BOTTOM; a lone 3 between other types gives
        // ALL.
        val previousViewType = prevHolder?.itemViewType ?: -1
        val nextViewType = nextHolder?.itemViewType ?: -1
        val currentViewType = currentHolder?.itemViewType ?: -1

        return when {
            previousViewType != currentViewType && currentViewType != nextViewType -> RoundType.ALL
            previousViewType != currentViewType && currentViewType == nextViewType -> RoundType.TOP
            previousViewType == currentViewType && currentViewType != nextViewType -> RoundType.BOTTOM
            else -> RoundType.NONE
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val holder = parent.getChildViewHolder(view)
        // Only card rows get cardPadding on both left and right; this decorator gives other rows
        // no offsets.
        if (isCardItem(holder)) {
            outRect.set(cardPadding, 0.dpToPx(), cardPadding, 0.dpToPx())
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        // Walks only the children currently attached, so rows are restyled on every redraw as they
        // scroll in.
        parent.children.forEach {
            val holder = parent.getChildViewHolder(it)
            // Rows at NO_POSITION have no adapter index to look up neighbours from, so they are
            // skipped.
            if (isCardItem(holder) && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // findViewHolderForAdapterPosition returns null when that position has no laid-out
                // view, for instance just past the visible range.
                val roundType = roundTypeFor(
                    parent.findViewHolderForAdapterPosition(holder.bindingAdapterPosition - 1),
                    holder,
                    parent.findViewHolderForAdapterPosition(holder.bindingAdapterPosition + 1)
                )

                // An existing provider is reused with only its roundType changed;
                // invalidateOutline makes the view ask the provider again, since it does not
                // notice the change on its own.
                if (it.outlineProvider is CardOutlineProvider) {
                    val outlineProvider = it.outlineProvider as CardOutlineProvider
                    outlineProvider.roundType = roundType
                    it.invalidateOutline()
                } else {
                    // First time a row is seen: clipToOutline makes the rounded outline clip the
                    // view's content, not only its shadow.
                    it.apply {
                        outlineProvider =
                            CardOutlineProvider(cardRadius.toFloat(), roundType)
                                clipToOutline = true
                    }
                }

                // The divider spans the row's width less dividerPadding on each side and sits just
                // below the row, as tall as the drawable's intrinsic height.
                val bounds = Rect(
                    it.left + dividerPadding,
                    it.bottom,
                    it.right - dividerPadding,
                    it.bottom + (divider?.intrinsicHeight ?: 0.dpToPx())
                )
                // Padding is 24 (through dpToPx) on a side that is the run's outer edge and 16 on
                // a side facing another row of the run; the divider is drawn only below NONE and
                // TOP rows, which the next row of the run follows.
                when (roundType) {
                    RoundType.NONE -> {
                        it.setPadding(
                            it.paddingStart,
                            16.dpToPx(),
                            it.paddingEnd,
                            16.dpToPx()
                        )
                        divider?.also { d ->
                            d.bounds = bounds
                            d.draw(canvas)
                        }
                    }

                    RoundType.TOP -> {
                        it.setPadding(
                            it.paddingStart,
                            24.dpToPx(),
                            it.paddingEnd,
                            16.dpToPx()
                        )
                        divider?.also { d ->
                            d.bounds = bounds
                            d.draw(canvas)
                        }
                    }

                    // ALL is a one-row card, so both sides get the outer padding and no divider is
                    // drawn.
                    RoundType.ALL -> it.setPadding(
                        it.paddingStart,
                        24.dpToPx(),
                        it.paddingEnd,
                        24.dpToPx()
                    )
                    // The top side follows another row of the run, so it gets inner-row padding.
                    RoundType.BOTTOM -> it.setPadding(
                        it.paddingStart,
                        16.dpToPx(),
                        it.paddingEnd,
                        24.dpToPx()
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Reified T lets callers name the holder type as a type argument instead of passing its
         * Class.
         */
        inline fun <reified T> create(
            divider: Drawable? = null,
            cardPadding: Int = 0,
            cardRadius: Int = 0,
            dividerPadding: Int = 0,
        ) = CardItemDecorator(
            T::class.java,
            divider,
            cardPadding,
            cardRadius,
            dividerPadding
        )
    }
}
