/*
 * Supplies empty bodies for the project-details, task-id and pro-rating callbacks of
 * MessagingViewCallbacks. AdsMessagingFragment implements this interface, so it can leave those
 * callbacks out, and those events then do nothing.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.view.MessagingViewCallbacks

@Deprecated(message = "Temporarily overrides consumer specific features.  These methods will be hidden within Messaging Library in future versions.")
interface ConsumerMessagingViewCallbacksOverride : MessagingViewCallbacks {
    override fun launchProjectDetails(srOid: Long) = Unit
    override fun taskIdFound(taskId: Long) = Unit
    override fun noTaskIdFound() = Unit
    override fun proRatingFound(rating: Pro.Rating) = Unit
    override fun noProRating() = Unit
}
