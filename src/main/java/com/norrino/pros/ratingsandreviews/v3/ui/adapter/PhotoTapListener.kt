/*
 * Callback for a tapped review photo, given its position and the photo URLs.
 */
package com.norrino.pros.ratingsandreviews.v3.ui.adapter

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
fun interface PhotoTapListener {
    fun onPhotoTap(position: Int, photoUrls: List<String>)
}
