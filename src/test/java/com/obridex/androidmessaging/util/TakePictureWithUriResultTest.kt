package com.obridex.androidmessaging.util

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera contract that hands back the taken picture's Uri with its result. */
@RunWith(RobolectricTestRunner::class)
class TakePictureWithUriResultTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aPictureTakenWhileTheHostWasRecreatedComesBackWithItsUri() {
        val launched = TakePictureWithUriResult().createIntent(context, context)
        val uri = launched.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        assertNotNull(uri)

        // A host recreated while the camera is open registers a new contract, which gets the result.
        assertEquals(true to uri, TakePictureWithUriResult().parseResult(Activity.RESULT_OK, null))
    }
}
