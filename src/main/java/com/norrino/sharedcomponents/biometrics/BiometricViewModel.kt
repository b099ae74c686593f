/*
 * Connects a credential store to UI callbacks for fingerprint login. Saving encrypts the username
 * and password bytes with a cipher the caller supplies, then calls onCredentialsSaved. Loading
 * decrypts with a cipher and passes non-empty credentials to fillCredentials. loadDecryptCipher
 * maps the store's cipher flow and calls onCipherMissing whenever the flow emits null.
 */
package com.norrino.sharedcomponents.biometrics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.crypto.CipherProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Instrumented
class BiometricViewModel @AssistedInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val fingerPrintLoginStore: FingerPrintLoginStore,
    private val cipherProvider: CipherProvider,
    private val biometricActions: BiometricActions,
) : ViewModel() {

    fun createDecryptCipher() = cipherProvider.createEncryptCipher()


    /**
     * Collection keeps running in viewModelScope after the first value, so every later non-null
     * emission fills the fields again.
     */
    fun getUsernameAndPassword(decryptCipher: Cipher) {
        viewModelScope.launch {
            fingerPrintLoginStore
                .loadCredentials(decryptCipher = decryptCipher)
                .filterNotNull()
                .onEach {
                    // A pair with either array empty is dropped without notice, so a zero-length
                    // password never reaches fillCredentials.
                    if (it.username.isNotEmpty() && it.password.isNotEmpty()) {
                        biometricActions.fillCredentials(
                            it.username, it.password
                        )
                    }
                }
                .launchIn(this)
        }
    }


    /**
     * onCipherMissing fires for each null as the flow is collected, not when this function
     * returns, and the null still passes downstream.
     */
    suspend fun loadDecryptCipher(): Flow<Cipher?> {
        val gateWay = fingerPrintLoginStore.observeDecryptCipher()
        return gateWay.map { cipher ->
            if (cipher == null) {
                biometricActions.onCipherMissing()
            }
            cipher
        }
    }

    fun showBiometricPrompt() {
        biometricActions.showPrompt()
    }

    fun setUserNameAndPassword(
        cipher: Cipher,
        username: ByteArray,
        password: ByteArray,
    ) {
        viewModelScope.launch {
            // Saving is done synchronously before the saved callback is fired
            runBlocking {
                fingerPrintLoginStore.saveCredentials(
                    email = username,
                    password = password,
                    encryptCipher = cipher
                )
            }
            biometricActions.onCredentialsSaved()
        }
    }

    fun dismissBiometricPrompt() {
        biometricActions.dismissPrompt()
    }
}
