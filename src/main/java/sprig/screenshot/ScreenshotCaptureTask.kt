package sprig.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import sprig.capture.events.SwipeGesture
import sprig.recording.MetricType
import sprig.recording.RecordingMetrics

/**
 * Processes a captured screenshot into a privacy-safe frame.
 *
 * The bitmap is copied (the original is recycled), the touch indicator, modal views and swipe are drawn onto
 * the copy, which is then redacted and compressed. The frame metric is reported on a separate thread.
 *
 * @property navigation The [LeadMessageNavigation] instance used for processing the bitmap and handling metrics.
 * @property bitmap The input [Bitmap] representing the screenshot to be processed.
 * @property touchPoint The [Point] representing the coordinates of the touch to draw.
 * @property swipe The [SwipeGesture] to draw.
 *
 * @see LeadMessageNavigation
 * @see Bitmap
 * @see Point
 * @see SwipeGesture
 */
internal class ScreenshotCaptureTask(
    private val navigation: LeadMessageNavigation,
    private val bitmap: Bitmap,
    private val touchPoint: Point,
    private val swipe: SwipeGesture,
) {
    /**
     * Draws onto a copy of the bitmap, redacts and compresses it, and then reports the frame metric.
     * Errors are logged as warnings.
     */
    fun run() {
        try {
            val recordingMetrics = navigation.recordingMetrics
            val metricType = MetricType.FRAME
            val countDownLatch = CountDownLatch(1)
            val startTime = System.currentTimeMillis()
            // The copy must exist before the original is recycled. After run(), the caller's
            // bitmap is unusable. If copy throws, the original stays unrecycled.
            val processedBitmap = bitmap.copy(bitmap.config, true)
            if (!bitmap.isRecycled) {
                bitmap.recycle() // Ensure the original bitmap is recycled
            }
            // The overlays are drawn before redaction, so redaction also runs over the touch
            // indicator, modal views and swipe.
            val canvas = Canvas(processedBitmap)

            // Draw touch indicator
            navigation.drawTouchIndicator(canvas, touchPoint)

            // Draw modal views
            navigation.drawModalViews(canvas)

            // Draw swipe
            navigation.drawSwipe(canvas, swipe)

            // Redact sensitive content
            navigation.redactBitmap(processedBitmap)

            // Compress the bitmap
            navigation.compressBitmap(processedBitmap)
            // The latch is already open when the report task receives it. The elapsed time from
            // startTime covers the copy, drawing, redaction and compression.
            countDownLatch.countDown()
            // Run the frame metric reporting task
            val executor = Executors.newSingleThreadExecutor()
            // Each frame gets its own executor. shutdown() still lets the queued report run, then
            // the thread ends.
            executor.execute(
                RecordingMetrics.ReportTask(
                    countDownLatch,
                    startTime,
                    recordingMetrics,
                    metricType
                )
            )
            executor.shutdown()
        } catch (ex : Exception) {
            // An exception anywhere above skips the countdown and the metric report entirely. Only
            // this warning remains.
            navigation.logger.logWarning("Error processing privacy-safe screenshot", details = ex.message.orEmpty(), stacktrace = ex.stackTraceToString())
        }

    }
}
