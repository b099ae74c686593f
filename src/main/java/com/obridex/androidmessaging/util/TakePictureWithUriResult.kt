package com.obridex.androidmessaging.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper
import androidx.core.content.FileProvider
import java.io.File

/**
 * Custom Activity Result API contract for taking a photo that returns a boolean and a uri param
 *
 * The uri is created by a provider and passed to image capture intent. On failure the boolean is false
 */
class TakePictureWithUriResult : ActivityResultContract<Context, Pair<Boolean, Uri?>>() {
    companion object {
        /**
         * Set in createIntent and read in parseResult. It is kept by the class, not the instance,
         * so the contract that a recreated host registers anew still reads it. Each launch
         * replaces the previous Uri.
         */
        private var imageUri: Uri? = null
    }

    /**
     * Creates a temporary file in the cache directory and returns a Uri for it from the
     * package's MessagingFileProvider
     *
     * @param context used to obtain the application level Context
     * @return a Uri to the created temporary file
     */
    private fun createTempUri(context: Context): Uri {
        val appContext = context.applicationContext
        val file = File.createTempFile(
            "image_",
            ".jpg",
            appContext.cacheDir
        ).apply {
            createNewFile()
            deleteOnExit()
        }

        // The authority must match a FileProvider declared for this package; otherwise
        // getUriForFile throws.
        return FileProvider.getUriForFile(
            appContext,
            "${appContext.packageName}.contentproviders.MessagingFileProvider",
            file
        )
    }

    /**
     * Returning null means every launch starts the camera activity.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Context
    ): ActivityResultContract.SynchronousResult<Pair<Boolean, Uri?>>? {
        // nothing to return so we always return null
        return null
    }

    /**
     * Creates a new Intent to take a photo to be used by the launcher
     *
     * @param input the Context used to create the temporary file
     * @return an image capture Intent that writes the photo to a temporary Uri
     */
    @CallSuper
    override fun createIntent(context: Context, input: Context): Intent {
        imageUri = createTempUri(input)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    }

    /**
     * Pairs whether the capture succeeded with the Uri passed to the capture intent.
     *
     * @param resultCode returned by the source activity
     * @param intent optional, result data. This may be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        // The Uri is returned even when the capture failed or was cancelled, so callers must check
        // the boolean before using the file.
        return (resultCode == Activity.RESULT_OK) to imageUri
    }
}
