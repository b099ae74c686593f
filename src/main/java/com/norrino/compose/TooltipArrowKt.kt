package com.norrino.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun TooltipArrow(
    modifier: Modifier = Modifier,
    color: Color,
    width: Dp = 16.dp,
    height: Dp = 8.dp,
) {
    Canvas(
        modifier = modifier.size(width, height)
    ) {
        // Triangle pointing down: top edge spans the canvas width, tip at the bottom centre.
        val path = Path().apply {
            // At the defaults of 16×8 (density 1), x runs from 0 to 16 and the tip is at (8, 8).
            // The arrow is centred horizontally within the sized area.
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width / 2, size.height)
            close()
        }
        drawPath(
            path = path,
            color = color,
        )
    }
}
