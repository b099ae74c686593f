package com.belnomex.ui.compose.shimmer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.R

/**
 * Applies a shimmer effect to the given composable content when [isShimmeringEnabled] is true.
 * The shimmer mimics a sheen/glow slide to indicate loading.
 *
 * 1. Animation: Uses rememberInfiniteTransition.
 * 2. Reusability: Self-contained; just wrap your placeholder UI.
 * 3. Dynamic Sizing: Calculates brush width based on content size.
 * 4. State-Aware: Handles the transition from shimmer to content gracefully.
 */
@Composable
fun Shimmer(
    isShimmeringEnabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val baseColor = colorResource(id = R.color.gray_200)
    val highlightColor = colorResource(id = R.color.gray_400)
    // The stops are symmetric around the 0.8 peak and end in baseColor on both sides, so the
    // band's edges blend into the background.
    val shimmerColors = listOf(
        baseColor,
        highlightColor.copy(alpha = 0.3f),
        highlightColor.copy(alpha = 0.7f),
        highlightColor.copy(alpha = 0.8f),
        highlightColor.copy(alpha = 0.7f),
        highlightColor.copy(alpha = 0.3f),
        baseColor
    )

    // Track the width of the content
    var contentWidth by remember { mutableFloatStateOf(0f) }

    // The sweep is animated whether or not isShimmeringEnabled is true. For a 300 px width, the band runs
    // from -600..-300 to 600..900 in 1 s, starting and ending fully off-screen.
    val transition = rememberInfiniteTransition(label = "ShimmerTransition")

    DisposableEffect(Unit) {
        onDispose { contentWidth = 0f }
    }

    // Animate from -2x to 2x of the content width for a full sweep effect
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * contentWidth,
        targetValue = 2 * contentWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "ShimmerAnimation"
    )

    // Fade-in takes 600 ms and fade-out 400 ms, and both run at once, so the shimmer and the
    // loaded content overlap while switching.
    AnimatedContent(
        targetState = isShimmeringEnabled,
        transitionSpec = {
            fadeIn(tween(600)) togetherWith fadeOut(tween(400))
        },
        label = "Shimmer Reveal"
    ) { targetIsLoading ->
        if (targetIsLoading) {
            // Width is measured only in the loading branch; once loaded, contentWidth keeps its
            // last measured value.
            Box(
                modifier = modifier.onGloballyPositioned { coordinates ->
                    contentWidth = coordinates.size.width.toFloat()
                }
            ) {
                // The placeholder content
                content()

                // Solid background covering the placeholder
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(8.dp))
                        .background(baseColor)
                )

                // Before the first layout pass contentWidth is 0, which would give a zero-width
                // gradient, so the sweep is drawn only after measuring.
                if (contentWidth > 0f) {
                    // The layer alpha of 0.5 halves every stop, so the brightest stop shows at
                    // about 0.4 alpha over the solid base.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(8.dp))
                            .graphicsLayer(alpha = 0.5f)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = shimmerColors,
                                    startX = startOffsetX,
                                    endX = startOffsetX + contentWidth
                                )
                            )
                    )
                }
            }
        } else {
            // The loaded content
            content()
        }
    }
}
