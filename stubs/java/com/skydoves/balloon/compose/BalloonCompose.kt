// Stand-in for skydoves balloon-compose (its POM needs a Compose BOM the registry doesn't serve).
// Called members only: Balloon, BalloonWindow, rememberBalloonBuilder. Built on the real View-based
// balloon library in the build (com.skydoves.balloon.Balloon): the balloon content is composed in a
// ComposeView and the balloon is shown below the composable content it belongs to.
package com.skydoves.balloon.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.skydoves.balloon.Balloon

/** Shows the balloon of a [Balloon] composable. */
interface BalloonWindow {
    fun showAlignBottom(xOff: Int = 0, yOff: Int = 0)
}

/** A [Balloon.Builder] on the current context, configured once by [block]. */
@Composable
fun rememberBalloonBuilder(block: Balloon.Builder.() -> Unit): Balloon.Builder {
    val context = LocalContext.current
    return remember { Balloon.Builder(context).apply(block) }
}

/**
 * Composes [content] and hands it a [BalloonWindow] that shows [balloonContent] in a balloon built
 * from [builder], anchored below the content.
 */
@Composable
fun Balloon(
    modifier: Modifier = Modifier,
    builder: Balloon.Builder,
    balloonContent: (@Composable () -> Unit)? = null,
    content: @Composable (BalloonWindow) -> Unit,
) {
    val hostView = LocalView.current
    val parentComposition = rememberCompositionContext()
    val bounds = remember { arrayOf(Rect.Zero) }
    val window = remember(builder) {
        object : BalloonWindow {
            override fun showAlignBottom(xOff: Int, yOff: Int) {
                val lifecycleOwner = hostView.findViewTreeLifecycleOwner()
                balloonContent?.let { composable ->
                    builder.setLayout(ComposeView(hostView.context).apply {
                        setParentCompositionContext(parentComposition)
                        setViewTreeLifecycleOwner(lifecycleOwner)
                        setViewTreeSavedStateRegistryOwner(hostView.findViewTreeSavedStateRegistryOwner())
                        setContent { composable() }
                    })
                }
                lifecycleOwner?.let { builder.setLifecycleOwner(it) }
                // The host view is the anchor; the offsets move the balloon from the host's bottom
                // centre to the bottom centre of the content.
                val r = bounds[0]
                builder.build().showAlignBottom(
                    hostView,
                    (r.center.x - hostView.width / 2f).toInt() + xOff,
                    (r.bottom - hostView.height).toInt() + yOff
                )
            }
        }
    }
    Box(modifier = modifier.onGloballyPositioned { bounds[0] = it.boundsInRoot() }) {
        content(window)
    }
}
