/*
 * Connects a WebView file-input request to the system content picker and returns the picked image
 * URIs to the page. openFileChooser stores the WebView's ValueCallback and launches a chooser
 * through the shared ActivityResultOwner, with itself as the listener. onActivityResult then
 * passes the result to handleUploadImages, or answers null on cancel. The callback field is the
 * only state these calls share, and it is cleared after each answer. Errors are reported by
 * dispatching ShowSnackbar to the Redux store.
 */
package com.pelvatia.sp.owner

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import com.pelvatia.mobile.core.activity.result.ActivityResultListener
import com.pelvatia.mobile.core.activity.result.ActivityResultOwner
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import javax.inject.Inject

@ApplicationScope
class WebChromeClientOwner @Inject constructor(
    private val store: Store<AppState, Any>,
    private val resultsOwner: ActivityResultOwner
) : ActivityResultListener {

    /**
     * Callback of the pending request, replaced on every openFileChooser call and reset to null
     * once it has been answered or the launch has failed.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    enum class WebChromeClientRequestType(val requestCode: Int) {
        SelectFiles(1001)
    }

    fun openFileChooser(
        webChromeClientRequestType: WebChromeClientRequestType,
        fileCallback: ValueCallback<Array<Uri>>?
    ): Boolean {
        this.fileCallback = fileCallback
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image File Chooser")
        val intentArray = arrayOfNulls<Intent>(0)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        return try {
            resultsOwner.startActivityForResult(
                chooserIntent,
                webChromeClientRequestType.requestCode,
                this
            )
            true
        } catch (e: ActivityNotFoundException) {
            // No result will arrive for this request, so the callback is dropped.
            this.fileCallback = null
            store.dispatch(ShowSnackbar("Error opening image file chooser", 0))
            false
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent,
        contentResolver: ContentResolver?
    ): Boolean {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == WebChromeClientRequestType.SelectFiles.requestCode) {
                handleUploadImages(intent)
            } else {
                store.dispatch(ShowSnackbar("Failed to upload images", 0))
            }
        } else {
            // A non-OK result answers null, which the WebView treats as a cancelled selection.
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
        return true
    }

    private fun handleUploadImages(intent: Intent) {
        val uris = arrayListOf<Uri>()
        try {
            intent.clipData?.let { clipData ->
                for (idx in 0 until clipData.itemCount) {
                    uris.add(clipData.getItemAt(idx).uri)
                }
            }
            intent.dataString?.let {
                val uri = Uri.parse(it)
                // With multiple selection the same item can arrive in both clipData and
                // dataString; this check keeps a single entry for it.
                if (!uris.contains(uri)) {
                    uris.add(uri)
                }
            }
        } catch (exception: Exception) {
            store.dispatch(ShowSnackbar("Failed to upload images", 0))
        }
        // This also runs after an exception, so URIs collected before the failure are still
        // delivered; an intent with neither field yields an empty array.
        fileCallback?.onReceiveValue(uris.toTypedArray())
        fileCallback = null
    }
}
