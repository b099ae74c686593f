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
        // Triangle pointing down: top edge centred on the origin, tip at the bottom.
        val path = Path().apply {
            // At the defaults of 16×8 (density 1), x runs from −8 to 8 and the tip is at (0, 8).
            // The arrow centres on the canvas's left edge, with half of it outside the sized area.
            moveTo(-size.width / 2, 0f)
            lineTo(size.width / 2, 0f)
            lineTo(0f, size.height)
            close()
        }
        drawPath(
            path = path,
            color = color,
        )
    }
}
