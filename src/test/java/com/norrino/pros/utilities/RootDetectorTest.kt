/*
 * Sets the device's Build tags to "test-keys" through ShadowBuild, builds RootDetector on the
 * application context and expects the first value of isDeviceRooted to be true.
 */
package com.norrino.pros.utilities

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class RootDetectorTest {

    @Test
    fun aBuildSignedWithTestKeysIsRooted() {
        ShadowBuild.setTags("test-keys")
        val detector = RootDetector(ApplicationProvider.getApplicationContext<Application>())

        // runBlocking waits for only the first emitted value.
        assertTrue(runBlocking { detector.isDeviceRooted().first() })
    }
}
