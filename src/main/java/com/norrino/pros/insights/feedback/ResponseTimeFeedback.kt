/*
 * Declares the response-time feedback sheet. Its layout is feedback_response_time, and its only
 * input is the bundle built in newInstance.
 */
package com.norrino.pros.insights.feedback

import androidx.core.os.bundleOf
import com.norrino.pros.R
import com.norrino.pros.utilities.LayoutBottomSheetDialog

/**
 * The response-time feedback form, with the arguments ResponseTimeFeedbackViewModel reads.
 */
class ResponseTimeFeedback : LayoutBottomSheetDialog(R.layout.feedback_response_time) {

    companion object {
        fun newInstance(isThumbsUp: Boolean, responseTime: Int, analyticsScreenLocation: String) =
            ResponseTimeFeedback().apply {
                // The keys are plain literals with no shared constant, so renaming one here must
                // be mirrored where it is read.
                arguments = bundleOf(
                    "THUMBS_UP" to isThumbsUp,
                    "RESPONSE_TIME" to responseTime,
                    "ANALYTICS_SCREEN_LOCATION" to analyticsScreenLocation
                )
            }
    }
}
