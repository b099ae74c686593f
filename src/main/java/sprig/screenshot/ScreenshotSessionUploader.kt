/*
 * Uploads a recorded replay file by enqueuing a one-time WorkManager job and reporting the outcome
 * through a callback. The request is added to UploadQueue, and the worker is given the payload
 * string, the file's absolute path and its parent directory. The job's state is then observed on
 * the main thread, tied to the current activity's lifecycle. When the job succeeds or fails, the
 * request leaves the queue and the handler gets the result.
 */
package sprig.screenshot

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.teldaro.EventName
import com.teldaro.SprigEvent
import com.teldaro.internal.data.ReplayRequest
import com.teldaro.internal.sessions.util.UploadWorker
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sprig.activity.ActivityTracker
import sprig.events.EventLogger
import sprig.result.LocalResult
import sprig.sessions.SessionUploader
import sprig.upload.UploadQueue

internal class ScreenshotSessionUploader(
    override val replayRequest: ReplayRequest,
) : SessionUploader {
    override fun upload(completionHandler: (LocalResult) -> Unit) {
        // With no tracked activity, or no recording file URL, the method returns without calling
        // completionHandler.
        val currentActivity = ActivityTracker.currentActivity ?: return
        replayRequest.sessionRecordingFileUrl?.let { fullPath ->
            val filePath = File(fullPath.toURI()).absolutePath

            // The entry is removed only when the observer sees a terminal state.
            UploadQueue.get().queueSessionForUploading(replayRequest)
            // With exponential backoff from one minute, retries wait about 1, 2, then 4 minutes if
            // the worker asks to retry.
            val upload = OneTimeWorkRequestBuilder<UploadWorker>()
                .setInputData(
                    workDataOf(
                        "upload URL" to replayRequest.generateVideoUploadUrlPayloadAsJsonString,
                        "file name" to filePath,
                        "directory" to File(filePath).parent
                    )
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    1,
                    TimeUnit.MINUTES
                )
                .build()

            WorkManager.getInstance(currentActivity).enqueue(upload)

            // LiveData has to be observed on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                // The tracked activity is read again because it may have changed before this
                // coroutine ran. If that owner is destroyed before the job ends, no result is
                // delivered.
                val owner = ActivityTracker.currentActivity as? LifecycleOwner
                if (owner == null) {
                    completionHandler(LocalResult.Error(IllegalStateException("Current activity is not a LifecycleOwner")))
                    return@launch
                }
                WorkManager.getInstance(currentActivity).getWorkInfoByIdLiveData(upload.id).observe(
                    owner,
                    Observer {
                        // Only SUCCEEDED and FAILED are acted on. All other states, including
                        // CANCELLED, are ignored.
                        when (it.state) {
                            WorkInfo.State.SUCCEEDED -> {
                                UploadQueue.get().removeSessionFromUploadQueue(replayRequest)
                                EventLogger.onEvent(SprigEvent(EventName.REPLAY_UPLOAD_COMPLETED, null))
                                // The result carries the original file URL, not the resolved path.
                                completionHandler(LocalResult.Success(fullPath))
                            }
                            WorkInfo.State.FAILED -> {
                                UploadQueue.get().removeSessionFromUploadQueue(replayRequest)
                                completionHandler(LocalResult.Error(Exception("Upload failed")))
                            }
                            else -> { }
                        }
                    }
                )
            }
        }
    }
}
