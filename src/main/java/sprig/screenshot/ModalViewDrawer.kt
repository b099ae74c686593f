/*
 * Draws one view's captured bitmap onto a shared canvas, anchored at the bottom and centered
 * horizontally, unless the view is marked redacted. Capture failures are logged as errors. The
 * captured bitmap is recycled after the drawing attempt, whether or not it was drawn.
 */
package sprig.screenshot

import android.graphics.Canvas
import android.view.View
import sprig.capture.ViewCapture

internal class ModalViewDrawer(
    private val view: View,
    private val navigation: LeadMessageNavigation,
    private val canvas: Canvas
) : () -> Unit {
    override fun invoke() {
        ViewCapture.asBitmap(view, true)
            .onSuccess { bitmap ->
                try {
                    // Check if the view should be redacted
                    if (ViewCapture.isRedacted(view)) {
                        navigation.logger.logDebug(
                            message = "Modal view is redacted, skipping",
                            details = "View: ${view.javaClass.simpleName}"
                        )
                        // Exits early; the finally block below still recycles the bitmap.
                        return
                    }

                    val viewWidth = view.width
                    val viewHeight = view.height

                    val canvasWidth = canvas.width
                    val canvasHeight = canvas.height

                    // Calculate the position to draw the modal view at the bottom center
                    val left = ((canvasWidth - viewWidth) / 2).toFloat()
                    // The view's bottom edge meets the canvas bottom: a canvas 1920 high and a
                    // view 600 high give top 1320.
                    val top = (canvasHeight - viewHeight).toFloat()

                    // Draw the modal view at its own size
                    canvas.drawBitmap(bitmap, left, top, null)

                    navigation.logger.logDebug(
                        message = "Modal view drawn",
                        details = "View: ${view.javaClass.simpleName}, Size: ${viewWidth}x${viewHeight}"
                    )
                } finally {
                    // Ensure the bitmap is recycled to free up memory
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
            }
            .onFailure { throwable ->
                navigation.logger.logError(
                    message = "Error drawing modal view: ${view.javaClass.simpleName}",
                    details = throwable.message.orEmpty(),
                    stacktrace = throwable.stackTraceToString()
                )
            }
    }
}
