/*
 * Runs the biometric login view model against a real login store built on a file-backed DataStore
 * and an AES cipher provider using the AndroidKeyStore key store type. A BiometricActions object
 * records each callback as a string in done. The callbacks can arrive after the call that triggers
 * them, so tests pump the main looper with idleUntil until the expected entry appears. One test
 * saves a login and reads it back through the decrypt cipher; the other checks that with nothing
 * saved no cipher is given and onCipherMissing is called.
 */
package com.norrino.sharedcomponents.biometrics

import android.app.Application
import android.os.Looper
import androidx.biometric.BiometricManager
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.AndroidKeyStoreStandIn
import com.norrino.sharedcomponents.crypto.AesCipherProvider
import java.io.File
import java.security.KeyStore
import java.security.Security
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BiometricViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The provider is registered only when absent, so each new test instance reuses the one
     * already installed in the JVM.
     */
    private val cipherProvider = run {
        // The device's key store (AndroidKeyStoreStandIn: keys kept in memory).
        if (Security.getProvider(AndroidKeyStoreStandIn.name) == null) Security.addProvider(AndroidKeyStoreStandIn)
        // load(null) initialises the key store; KeyStore methods throw until it has been loaded.
        AesCipherProvider("biometric_login", KeyStore.getInstance("AndroidKeyStore").apply { load(null) }, "AndroidKeyStore")
    }
    /**
     * The store and the view model are given the same cipher provider object, so both work with
     * the same key alias.
     */
    private val store = BiometricLoginStoreImpl(
        DataStoreFactory.create(UserPassSerializer()) { File(context.filesDir, "biometric_test.pb") },
        BiometricManager.from(context),
        cipherProvider,
    )
    private val done = mutableListOf<String>()
    private val actions = object : BiometricActions {
        override fun showPrompt() { done += "prompt" }
        override fun dismissPrompt() { done += "dismiss" }
        override fun fillCredentials(username: ByteArray, password: ByteArray) { done += "fill ${String(username)} ${String(password)}" }
        override fun onCredentialsSaved() { done += "saved" }
        override fun onCipherMissing() { done += "cipher missing" }
    }
    private val model = BiometricViewModel(SavedStateHandle(), store, cipherProvider, actions)

    /**
     * Polls up to 500 times with a 10 ms sleep each, returning as soon as the wanted entry is in
     * done; if it never shows up it returns quietly and the next assertion reports the failure.
     */
    private fun idleUntil(what: String) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what in done) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aSavedLoginIsEncryptedAndFilledBackThroughTheDecryptCipher() {
        // The cipher for saving comes from createDecryptCipher; success is signalled through
        // onCredentialsSaved, which records saved.
        model.setUserNameAndPassword(model.createDecryptCipher(), "ann@example.com".toByteArray(), "s3cret".toByteArray())
        idleUntil("saved")
        // After a save the enrolled state reads YES.
        assertEquals(EnrolledState.YES, runBlocking { store.observeEnrolledStatus().first() }.enrolledState)

        // The !! fails the test with an exception if no cipher exists after the save.
        val decrypt = runBlocking { model.loadDecryptCipher().first() }!!
        model.getUsernameAndPassword(decrypt)
        idleUntil("fill ann@example.com s3cret")

        // The list must hold exactly these two entries in this order, so no prompt, dismiss or
        // cipher missing callbacks may have fired.
        assertEquals(listOf("saved", "fill ann@example.com s3cret"), done)
    }

    @Test
    fun withNothingSavedThereIsNoDecryptCipherAndTheScreenIsToldSo() {
        // No looper pumping is done here, so onCipherMissing must already have been recorded by
        // the time first() returns.
        assertNull(runBlocking { model.loadDecryptCipher().first() })

        assertEquals(listOf("cipher missing"), done)
        // With no login saved, the enrolled state stays NOT_ASKED.
        assertEquals(EnrolledState.NOT_ASKED, runBlocking { store.observeEnrolledStatus().first() }.enrolledState)
    }
}
