package com.pelvatia.mobile.core.activity.result

import android.content.ContentResolver
import android.content.Intent
import com.pelvatia.mobile.core.Owner
import timber.log.Timber

/**
 * Starts activities for result and hands the results to the registered [ActivityResultListener]s.
 */
open class ActivityResultOwner: Owner<ActivityResultOwner.Activity>() {

    /**
     * A set, so registering the same listener twice keeps one entry.
     */
    private val registrations: HashSet<ActivityResultListener> = hashSetOf()

    fun startActivityForResult(intent: Intent, requestCode: Int, listener: ActivityResultListener) {
        val view = view
        if (view == null) {
            Timber.d("View no longer attached")
            return
        }
        // Only registered when a view exists; otherwise nothing starts.
        registrations.add(listener)
        view.doStartActivityForResult(intent, requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, contentResolver: ContentResolver) {

        // Results without data are handed on with an empty intent, so listeners still see the result code.
        val result = data ?: Intent()

        val iterator = registrations.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // A listener returning true is removed through the iterator, avoiding concurrent
            // modification.
            if (next.onActivityResult(requestCode, resultCode, result, contentResolver)) {
                iterator.remove()
            }
        }
    }

    override fun onSave() {
        // Results arriving after a save reach no listener.
        registrations.clear()
    }

    interface Activity {
        fun doStartActivityForResult(intent: Intent, requestCode: Int)
    }
}
