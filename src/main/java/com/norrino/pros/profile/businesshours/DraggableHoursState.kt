/*
 * Holds the indicator's animatable horizontal offset and the width of one item. animateToDragState
 * maps each DragState to a target offset and animates there over 300 ms, so the width must be set
 * first.
 */
package com.norrino.pros.profile.businesshours

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import com.newrelic.agent.android.instrumentation.Instrumented

@Stable
@Instrumented
class DraggableHoursState(
    private val offsetX: Animatable<Float, AnimationVector1D> = Animatable(10f),
) {
    /**
     * Stays zero until updateItemWidth or setItemWidth runs; until then SIX_TO_SIX targets 0 and
     * ALL_WEEK targets -10.
     */
    private var itemWidth = 0

    suspend fun animateOffset(offset: Float) {
        offsetX.animateTo(offset, tween(300))
    }

    suspend fun animateToDragState(dragState: DragState) {
        when (dragState) {
            DragState.CUSTOM -> animateOffset(10f)
            DragState.SIX_TO_SIX -> animateOffset(itemWidth.toFloat())
            // With itemWidth 100 the target is 190, which is 10 short of the third slot's start.
            DragState.ALL_WEEK -> animateOffset((itemWidth * 2 - 10).toFloat())
        }
    }

    fun updateItemWidth(w: Int) {
        itemWidth = w
    }

    fun getItemWidth() = itemWidth
    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }
    fun getOffsetX() = offsetX

    init {
        // Throws IllegalArgumentException if the supplied Animatable starts below zero.
        require(offsetX.value >= 0) { "offsetX must be positive" }
    }
}
