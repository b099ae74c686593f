package com.pelvatia.mobile.core.activity.result

import android.content.ContentResolver
import android.content.Intent

/** Gets the results that [ActivityResultOwner] hands on; returns true when it is done listening. */
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent, contentResolver: ContentResolver?): Boolean
}
