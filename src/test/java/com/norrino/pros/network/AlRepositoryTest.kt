/*
 * Tests AlRepository's sign-in, token renewal and sign-out against a local BackendServer, with
 * DataStore files in a temporary directory and a StreamCrypto that leaves bytes unchanged. account
 * stores a user with password "secret" and claims for entity 42 at the gateway path, and each test
 * calls it first. AlTokenManager reaches the repository through a Provider, so its token calls
 * read the same stored session the tests inspect. close releases the server and deletes the
 * directory after each test.
 */
package com.norrino.pros.network

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.pros.network.almodels.RefreshTokenBody
import com.norrino.pros.network.errors.UnauthorizedException
import com.norrino.pros.utility.TimeUtility
import com.norrino.pros.utility.datastore.AlDataStoreUtil
import com.norrino.pros.utility.serializer.AuthenticationSerializer
import com.norrino.sharedcomponents.analytics.AnalyticsInterfaceImpl
import com.norrino.sharedcomponents.crypto.StreamCrypto
import com.norrino.sharedcomponents.split.SplitManager
import com.norrino.sharedcomponents.split.SplitOverrideWrapper
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTracker
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AlRepositoryTest {

    private val backend = BackendServer().start()
    /**
     * A fresh directory per test instance, so no session or preferences carry over between tests;
     * close deletes it.
     */
    private val dir: File = Files.createTempDirectory("al").toFile()
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    // The device keystore that encrypts the stored session does not exist here: bytes pass as they are.
    private val plainCrypto = object : StreamCrypto {
        override fun encrypt(rawBytes: ByteArray, outputStream: OutputStream) = outputStream.write(rawBytes)
        override fun decrypt(inputStream: InputStream): ByteArray = inputStream.readBytes()
    }

    /**
     * Only the JSON converter is added, so every body goes through kotlinx serialization.
     */
    private val service = Retrofit.Builder()
        .baseUrl(backend.baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(AuthService::class.java)
    /**
     * The session is kept in auth.pb and user preferences in user.preferences_pb, both in the
     * temporary directory.
     */
    private val repository = AlRepository(
        service,
        AlDataStoreUtil(
            DataStoreFactory.create(AuthenticationSerializer(plainCrypto)) { File(dir, "auth.pb") },
            PreferenceDataStoreFactory.create { File(dir, "user.preferences_pb") },
        ),
        TimeUtility(),
        json,
        Provider { error("not used by sign-in") },
        SplitRepository(
            SplitOverrideWrapper(PreferenceDataStoreFactory.create { File(dir, "split.preferences_pb") }),
            SplitManager(ApplicationProvider.getApplicationContext<Application>(), "key", 1, "1", "pros", DefaultDispatcherProvider),
            object : SplitTracker() {
                override fun getUserId() = ""
                override fun sendGetTreatment(testKey: String, testGroup: String) {}
                override fun sendExperimentResults(testKey: String, testGroup: String) {}
            },
        ),
        AnalyticsInterfaceImpl(emptyList()),
    )
    private val tokens = AlTokenManager(Provider { repository })

    @After
    fun close() {
        backend.close()
        dir.deleteRecursively()
    }

    private fun account() = backend.put(
        "/gateway/platform/v1/users/pro@example.com",
        """{"password":"secret","entityId":42,"claims":{"sub":"user-42","roles":["AngiLeadsAdmin"]}}""",
    )

    @Test
    fun signingInKeepsTheSessionAndItsToken() = runBlocking {
        account()

        // auth emits true once the sign-in succeeds and the session is stored.
        assertTrue(repository.auth("pro@example.com", "secret").first())

        assertTrue(repository.observeSessionValid().first())
        assertEquals("user-42", repository.getSub().first())
        // A token just stored is still valid, so the token manager returns it unchanged.
        assertEquals(repository.getAccessToken(), tokens.getValidToken())
    }

    @Test
    fun aWrongPasswordIsRefusedAndNothingIsKept() = runBlocking {
        account()

        // A sign-in that returns at all fails the test; only UnauthorizedException is caught, and
        // other exceptions fail it too.
        try {
            repository.auth("pro@example.com", "wrong").first()
            fail("sign-in passed")
        } catch (expected: UnauthorizedException) {
        }
        // The refused attempt must leave no session stored.
        assertFalse(repository.observeSessionValid().first())
    }

    @Test
    fun aRefusedTokenIsRenewedOnce() = runBlocking {
        account()
        repository.auth("pro@example.com", "secret").first()
        // Both the access and refresh tokens are captured before renewal to compare against what
        // follows.
        val refused = repository.getAccessToken()
        val refreshToken = repository.observeAuth().first()!!.refreshToken

        // Passing the token that was refused tells the manager this token, not a newer one, got
        // the 401.
        val renewed = tokens.refreshTokenAfter401(refused)

        assertEquals(renewed, repository.getAccessToken())
        // Renewal also replaces the refresh token, so the old one is not kept.
        assertNotEquals(refreshToken, repository.observeAuth().first()!!.refreshToken)
    }

    @Test
    fun signingOutEndsTheSessionAtTheServerAndHere() = runBlocking {
        account()
        repository.auth("pro@example.com", "secret").first()
        val refreshToken = repository.observeAuth().first()!!.refreshToken

        // logOut both ends the session at the server and clears the local store.
        repository.logOut()

        assertNull(repository.getAccessToken())
        assertFalse(repository.observeSessionValid().first())
        // The server answers 401 to the old refresh token, showing the session ended there too;
        // refresh returns a Response, so its code can be read.
        assertEquals(401, service.refresh(refreshTokenBody = RefreshTokenBody(refreshToken)).code())
    }
}
