/*
 * Tests that a StringSecuredPreference over a LockBox stores its value in shared preferences
 * without the plain text. A new preference with the same key reads the value back, and reset
 * returns it to default. LockBox.init is given the content resolver, and the test fixes the
 * Android id in it beforehand.
 */
package com.pelvatia.mobile.core.prefs

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.SPTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(SPTestRunner::class)
@Config(application = Application::class)
class SecuredPreferenceTest {

    @Test
    fun aValueIsStoredEncryptedAndReadBackByANewPreferenceUntilReset() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c3d7b9f2e64")
        val prefs = context.getSharedPreferences("secured", Context.MODE_PRIVATE)
        val lockBox = LockBox.init(prefs, context.contentResolver, "com.pelvatia.servicetown.sp")

        StringSecuredPreference(lockBox, "email").setValue("pro@example.com", true)

        val again = StringSecuredPreference(lockBox, "email")
        assertEquals("pro@example.com", again.value)
        assertFalse(again.isDefault)
        // No stored value contains the plain text, so what is written differs from the value as
        // given.
        assertFalse(prefs.all.values.any { it.toString().contains("pro@example.com") })

        again.reset()
        // A fresh preference after reset reports isDefault. Reset therefore clears the stored
        // entry, not only the object it was called on.
        assertTrue(StringSecuredPreference(lockBox, "email").isDefault)
    }
}
