package com.pelvatia.sp.owner

import android.content.Intent
import com.pelvatia.mobile.core.Owner
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/**
 * Hands the activity's results on to the one listener registered (messaging attachments, contact
 * picks): the activity forwards each onActivityResult to [getListener].
 */
@ApplicationScope
class HaMessagingOwner @Inject constructor() : Owner<HaMessagingOwner.Activity>() {

    /** The activity that forwards its results. */
    interface Activity

    interface ActivityResultListener {
        fun onActivityResultFromOwner(requestCode: Int, resultCode: Int, data: Intent?)
    }

    private var listener: ActivityResultListener? = null

    /** Replaces any listener registered before. */
    fun registerActivityResultListener(listener: ActivityResultListener) {
        this.listener = listener
    }

    fun unregisterActivityResultListener() {
        listener = null
    }

    fun getListener(): ActivityResultListener? = listener
}
