/*
 * Holds a session replay request parsed from web SDK JSON with Gson; after parsing, the companion
 * factory copies seconds into lookAheadSeconds.
 */
package com.teldaro.internal.data

import androidx.annotation.Keep
import com.google.gson.Gson
import java.net.URL
import sprig.result.DigestResult

@Keep
data class ReplayRequest(
    val surveyId: Int = 0,
    val responseGroupUid: String? = null,
    val hasQuestions: Boolean? = null,
    val uploadId: String? = null,
    val seconds: Long = 0L,
    val replayType: String? = null,
    var lookBackSeconds: Long = 0L,
    var lookAheadSeconds: Long = 0L,
    val generateVideoUploadUrlPayload: GenerateVideoUploadUrlPayload? = null,
    var sessionRecordingFileUrl: URL? = null,
    @Transient
    var sessionRecorderOutcome: DigestResult? = null
) {
    /**
     * Builds a new Gson on each read and returns null when there is no payload.
     */
    val generateVideoUploadUrlPayloadAsJsonString: String?
        get() = generateVideoUploadUrlPayload?.let { Gson().toJson(it) }

    companion object {
        /**
         * Any lookAheadSeconds in the JSON is overwritten, while lookBackSeconds keeps its parsed
         * value.
         */
        fun fromWebSdkJson(json: String): ReplayRequest {
            val replayRequest =
                Gson().fromJson(json, ReplayRequest::class.java)
            // The look-ahead duration is taken from `seconds`.
            replayRequest.lookAheadSeconds = replayRequest.seconds

            return replayRequest
        }
    }
}
