/*
 * Handles the outcome of a file copy. A null result sends an Error to the completion handler. A
 * directory string instead stops the recording as complete, keeps the navigation's event digests
 * between the start and stop times, and hands them to encodeEvents with a forwarder to the same
 * handler.
 */
package sprig.screenshot

import sprig.capture.ScreenRecorder
import sprig.recording.RecordingState
import sprig.result.DigestResult

internal class FileCopyCallback(
    private val navigation : LeadMessageNavigation,
    private val startTime: Long,
    private val stopTime: Long,
    private val completionHandler: (DigestResult) -> Unit,
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        val logger = navigation.logger
        logger.logDebug("fileManager.copyFiles completed with result: $result")
        // Null means the copy produced no directory, so encoding is skipped.
        if (result == null) {
            val error = IllegalStateException("File copy failed")
            logger.logWarning("File copy failed - result is null", details = "startTime: $startTime, stopTime: $stopTime")
            completionHandler(DigestResult.Error(error))
        } else {
            ScreenRecorder.get().stopRecording(RecordingState.RECORDING_COMPLETE)

            val startMillis = startTime
            val stopMillis = stopTime
            val filteredEvents = navigation.eventDigests.filter {
                // Both ends are inclusive: with start 100 and stop 200, timestamps 100 and 200 are
                // kept.
                it.timestamp in startMillis..stopMillis
            }
            logger.logDebug("Filtered events: ${filteredEvents.size} out of ${navigation.eventDigests.size}")

            try {
                navigation.encodeEvents(result, filteredEvents, OutcomeForwarder(completionHandler))
            } catch (e: Exception) {
                logger.logError(
                    "Error in encoding process",
                    details = "Directory: $result, Events: ${filteredEvents.size}, Error: ${e.message}",
                    stacktrace = e.stackTraceToString()
                )
                // Exceptions thrown synchronously by encodeEvents still reach the handler as an
                // Error.
                completionHandler(DigestResult.Error(e))
            }
        }
    }
}
