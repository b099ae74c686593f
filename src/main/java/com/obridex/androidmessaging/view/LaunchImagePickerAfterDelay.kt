/*
 * After a 300 ms pause, opens a system chooser for images from the hosting activity.
 */
package com.obridex.androidmessaging.view

import android.content.Intent
import android.provider.MediaStore
import kotlinx.coroutines.delay

internal suspend fun MessagingFragment.launchImagePickerAfterDelay() {
    delay(300L)
    val attachmentImageIntent = Intent(
        Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
    attachmentImageIntent.type = "image/*"
    // Passed as request code 912; nothing is launched when activity is null.
    activity?.startActivityForResult(
        Intent.createChooser(attachmentImageIntent, "Select Picture"),
        912
    )
}
