/*
 * Supplies a modifier that paints a rule across an element's top edge, behind its content.
 */
package com.norrino.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

// Draws a line of the given width along the top edge.
@Composable
fun Modifier.topBorder(
    width: Dp,
    color: Color,
): Modifier {
    // Dp becomes pixels through the current density; for example, 2.dp at density 3 gives a 6px
    // stroke.
    val borderWidthPx = with(LocalDensity.current) { width.toPx() }

    return this.then(
        Modifier.drawBehind {
            // Spans the element's width as measured at draw time.
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = borderWidthPx,
            )
        }
    )
}
