package com.obridex.androidmessaging.util

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.io.use
import kotlin.time.Duration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

// Reads the given column of the first row returned for a URI.
    fun ContentResolver.getString(uri: Uri, columnName: String): String? {
        // The cursor is closed after the read; a null cursor yields null, and only the first row
        // is read.
        return query(uri,  arrayOf(columnName), null, null, null).use { cursor ->
            cursor ?: return@use null
            if (!cursor.moveToFirst()) return@use null
            cursor.getString(cursor.getColumnIndex(columnName))
        }
}


//Determines if the last item in the recycler view is visible
fun RecyclerView.isLastItemVisible(): Boolean {
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    val lastVisibleItemIndex = linearLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
    // Counts as visible once the last completely visible index reaches itemCount minus 2, e.g.
    // index 8 or more with 10 items; with no adapter the bound is 0.
    return lastVisibleItemIndex >= (adapter?.itemCount?.minus(2) ?: 0)
}

fun Fragment.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
}

// Scrolls the list to the last item; uses a smooth scroll animation when shouldShowScrollAnimation is true, otherwise jumps immediately.
    fun RecyclerView.scrollToBottom(
        shouldShowScrollAnimation: Boolean,
        delayMillis: Long = 100
    ) {
        // The item count is read when the runnable runs, so items added before then are included.
        postDelayed({
            val lastItem = adapter?.itemCount?.minus(1) ?: -1
            if (lastItem >= 0) {
                if (shouldShowScrollAnimation) {
                    smoothScrollToPosition(lastItem)
                } else {
                    scrollToPosition(lastItem)
                }
            }
        }, delayMillis)
    }

/*
*   timeout when firing off initial subscription
*/
fun <T> Flow<T>.timeoutInitial(duration: Duration): Flow<T> = channelFlow {
    // If no value arrives within duration, the flow fails with InitialTimeoutException.
    val timeoutJob = launch {
        delay(duration)  // Start timeout when subscribed
        close(InitialTimeoutException("Timed out waiting for initial data"))
    }

    collect {
        // Only the first value is timed; later values are never subject to the timeout.
        timeoutJob.cancel() // data was retrieved
        send(it)
    }
}
