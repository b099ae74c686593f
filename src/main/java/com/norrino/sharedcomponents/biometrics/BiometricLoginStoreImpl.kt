/*
 * Stores an email and password, encrypted together as one blob with a caller-supplied cipher, in a
 * DataStore along with that cipher's IV, and reads them back. observeDecryptCipher rebuilds a
 * decrypt cipher from the stored IV, and loadCredentials takes such a cipher to decrypt the blob
 * and split it at byte 127. A decoding failure, a missing IV or a permanently invalidated key
 * clears the stored record, so later reads see it as not enrolled. observeEnrolledStatus combines
 * whether a blob is stored with whether strong biometrics can authenticate.
 */
package com.norrino.sharedcomponents.biometrics

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.datastore.core.DataStore
import com.belnomex.datastore.UserPassProto
import com.google.protobuf.ByteString
import com.norrino.sharedcomponents.crypto.CipherProvider
import javax.crypto.Cipher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class BiometricLoginStoreImpl(
    private val dataStore: DataStore<UserPassProto>,
    private val biometricManager: BiometricManager,
    private val cipherProvider: CipherProvider
) : FingerPrintLoginStore {
    override suspend fun loadCredentials(decryptCipher: Cipher): Flow<DecryptedUserPass> =
        dataStore.data
            .map { userPass ->
                try {
                    // doFinal throws if the cipher does not match this record's key and IV, and
                    // that exception goes to the catch below.
                    val decryptedLoginBytes =
                        decryptCipher.doFinal(userPass.usernameAndPassword.toByteArray())

                    // The byte 127 separates the email from the password
                    val emailNullTerminator =
                        decryptedLoginBytes.indexOf(127.toByte())
                    // If no 127 byte is present, indexOf gives -1 and copyOfRange(0, -1) throws,
                    // so the record is cleared.
                    DecryptedUserPass(
                        decryptedLoginBytes.copyOfRange(0, emailNullTerminator),
                        decryptedLoginBytes.copyOfRange(
                            emailNullTerminator + 1,
                            decryptedLoginBytes.size
                        ),
                    )
                } catch (t: Exception) {
                    Timber.e(t)
                    // Any failure wipes the stored record and yields two empty arrays instead of
                    // propagating the error.
                    clearCredentials()
                    DecryptedUserPass(ByteArray(0), ByteArray(0))
                }
            }

    override suspend fun clearCredentials() {
        dataStore.updateData { it.toBuilder().clear().build() }
    }

    override suspend fun saveCredentials(
        email: ByteArray,
        password: ByteArray,
        encryptCipher: Cipher
    ) {

        // The IV is read from the encrypt cipher so observeDecryptCipher can later rebuild a
        // matching decrypt cipher; blob and IV are written in one update.
        val iv = encryptCipher.iv
        val encryptedArray =
            encryptCipher.doFinal(email + 127.toByte() + password)

        dataStore.updateData {
            it.toBuilder()
                .setUsernameAndPassword(ByteString.copyFrom(encryptedArray))
                .setIv(ByteString.copyFrom(iv))
                .build()
        }
    }

    /**
     * Reads only the first DataStore value, so this flow emits one state and then completes.
     */
    override suspend fun observeEnrolledStatus(): Flow<BiometricsState> = flow {
        val userPasswordProto = dataStore.data.first()
        // A missing or empty blob counts as NOT_ASKED; any stored bytes count as YES.
        val enrolled =
            if (userPasswordProto?.usernameAndPassword == null || userPasswordProto.usernameAndPassword.isEmpty) {
                EnrolledState.NOT_ASKED
            } else EnrolledState.YES

        val available =
            biometricManager.canAuthenticate(BIOMETRIC_STRONG) == BIOMETRIC_SUCCESS

        emit(BiometricsState(enrolled, available))
    }

    override suspend fun observeDecryptCipher(): Flow<Cipher?> = dataStore.data
        .map { userPass ->
            if (userPass.iv.isEmpty) {
                // Without an IV no cipher can be rebuilt, so any leftover record is cleared.
                clearCredentials()
                null
            } else {
                try {
                    cipherProvider.createDecryptCipher(userPass.iv.toByteArray())
                } catch (t: KeyPermanentlyInvalidatedException) {
                    Timber.e(t)
                    clearCredentials()
                    null
                } catch (t: Exception) {
                    Timber.e(t)
                    null
                }
            }
        }
}
