/*
 * Observes the status of one encoding work request and turns its terminal states into a single
 * DigestResult for onComplete. On SUCCEEDED, it reads the output path from the work's output data
 * under the key "file name" and converts it to a file URL paired with the event digests. FAILED,
 * CANCELLED, a missing path or a failed conversion each yield an Error. A null status and
 * non-terminal states are only logged, so onComplete is not called for them.
 */
package sprig.screenshot

import androidx.work.WorkInfo
import androidx.work.WorkRequest
import java.io.File
import sprig.capture.events.EventDigest
import sprig.result.DigestResult

internal class WorkStatusHandler(
    private val navigation: LeadMessageNavigation,
    private val encodeWork: WorkRequest,
    private val onComplete: (DigestResult) -> Unit,
    private val eventDigests: List<EventDigest>
) : (WorkInfo?) -> Unit {
    override fun invoke(workInfo: WorkInfo?) {
        val logger = navigation.logger

        logger.logDebug("Work status changed: ${workInfo?.state}, ID: ${encodeWork.id}")

        // A null WorkInfo is logged and ignored without notifying onComplete.
        if (workInfo == null) {
            logger.logWarning("WorkInfo is null", details = "Work ID: ${encodeWork.id}")
            return
        }

        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                val outputPath = workInfo.outputData.getString("file name")
                logger.logDebug("Encoding succeeded with output: $outputPath")
                // A succeeded work without the key still reaches the caller as an Error.
                if (outputPath != null) {
                    try {
                        // Builds a file: URL. Any exception from the conversion becomes an Error
                        // instead of escaping.
                        val outputUrl = File(outputPath).toURI().toURL()
                        // The eventDigests list given at construction is passed through unchanged
                        // with the URL.
                        onComplete(DigestResult.Success(outputUrl, eventDigests))
                    } catch (e: Exception) {
                        logger.logWarning("Error creating URL from output path", details = "Path: $outputPath, Error: ${e.message}", stacktrace = e.stackTraceToString())
                        onComplete(DigestResult.Error(e))
                    }
                } else {
                    val error = IllegalStateException("Missing output path")
                    logger.logWarning("Encoding succeeded but output path is null", details = "Work ID: ${encodeWork.id}")
                    onComplete(DigestResult.Error(error))
                }
            }
            // Failure details are only logged; the Error sent carries a fixed message, not the
            // output data.
            WorkInfo.State.FAILED -> {
                val error = IllegalStateException("Encoding work failed")
                logger.logWarning("Encoding work failed", details = "Work ID: ${encodeWork.id}, Output data: ${workInfo.outputData}")
                onComplete(DigestResult.Error(error))
            }
            WorkInfo.State.CANCELLED -> {
                val error = IllegalStateException("Encoding work was cancelled")
                logger.logWarning("Encoding work was cancelled", details = "Work ID: ${encodeWork.id}")
                onComplete(DigestResult.Error(error))
            }
            else -> {
                // Other states (ENQUEUED, RUNNING, BLOCKED) are only logged
                logger.logDebug("Work state: ${workInfo.state} for ID: ${encodeWork.id}")
            }
        }
    }
}
