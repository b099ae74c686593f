/*
 * Tracks a draggable sheet's vertical offset in an Animatable and classifies it as Expanded,
 * PartiallyExpanded or Collapsed relative to half of totalHeight. The offset starts at
 * Float.MAX_VALUE, which reads as Collapsed. totalHeight must be set before
 * updateMaximumCollapseValue, collapse or partiallyExpand, since their targets derive from it;
 * each animation runs over 300 ms.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

@Stable
class DraggableSheetState(
    val offsetY: Animatable<Float, AnimationVector1D> = Animatable(Float.MAX_VALUE),
) {
    companion object {
        const val MINIMUM_EXPANDED_VALUE = 60F
    }

    init {
        // Any Animatable passed in must start at Float.MAX_VALUE; otherwise construction throws
        // IllegalArgumentException.
        require(offsetY.value >= Float.MAX_VALUE) { "offsetY must be Float.MAX_VALUE" }
    }

    // Sheet state derived from the offset relative to the middle of the total height
    val currentValue by derivedStateOf {
        val middleHeight = (totalHeight / 2f)

        // With totalHeight 2000, the middle is 1000: offsets 0–700 give Expanded, 700–1300 give
        // PartiallyExpanded, and anything else gives Collapsed.
        return@derivedStateOf when (offsetY.value) {
            in 0f..middleHeight - 300 -> DraggableSheetValue.Expanded
            in middleHeight - 300..middleHeight + 300 -> DraggableSheetValue.PartiallyExpanded
            else -> DraggableSheetValue.Collapsed
        }
    }

    /**
     * A plain field, so changing it alone does not recompute currentValue; only changes to offsetY
     * do.
     */
    var totalHeight = 0f

    var maximumCollapseValue = 0f


    suspend fun expand() {
        offsetY.animateTo(
            targetValue = MINIMUM_EXPANDED_VALUE,
            animationSpec = tween(300)
        )
    }

    suspend fun collapse() {
        offsetY.animateTo(
            targetValue = totalHeight - maximumCollapseValue,
            animationSpec = tween(300)
        )
    }

    suspend fun partiallyExpand() {
        offsetY.animateTo(
            targetValue = totalHeight / 2f,
            animationSpec = tween(300)
        )
    }

    suspend fun snapTo(targetOffsetY: Float) {
        offsetY.snapTo(targetOffsetY)
    }

    fun updateMaximumCollapseValue(isFooterVisible: Boolean) {
        // With totalHeight 2000 and a footer this gives 360, so collapse() targets 1640; without a
        // footer it gives 160, targeting 1840.
        val ratio = if (isFooterVisible) 0.18 else 0.08
        maximumCollapseValue = (totalHeight * ratio).toFloat()
    }
}
