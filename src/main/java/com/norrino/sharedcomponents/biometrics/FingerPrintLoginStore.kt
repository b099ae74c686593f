/*
 * A suspending contract for fingerprint-login credentials: saving encrypts with a supplied cipher,
 * and loading decrypts into a flow that may emit null. Enrollment status and the decrypt cipher
 * are also exposed as observable flows.
 */
package com.norrino.sharedcomponents.biometrics

import com.newrelic.agent.android.instrumentation.Instrumented
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow

@Instrumented
interface FingerPrintLoginStore {
    suspend fun loadCredentials(decryptCipher: Cipher): Flow<DecryptedUserPass?>

    suspend fun clearCredentials()

    suspend fun saveCredentials(
        email: ByteArray,
        password: ByteArray,
        encryptCipher: Cipher
    )

    suspend fun observeEnrolledStatus(): Flow<BiometricsState>

    suspend fun observeDecryptCipher(): Flow<Cipher?>
}
