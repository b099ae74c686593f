/*
 * Builds ClientIdentificationRepositoryImpl for the pros app with a JVM-made RSA key pair and a
 * fixed configuration, aimed at a local backend. The first read of clientInfo registers the
 * client's public key, and later reads reuse the saved token without another request. Invalidating
 * the token gets a new token for the same client id. When the host is switched to a server that
 * has no record of the client, the token request is followed by a fresh registration and a new
 * client id.
 */
package com.norrino.library.clientidentification

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration
import com.norrino.library.env.EnvUtils
import com.obridex.security.HaJwtImpl
import com.obridex.security.Keystore
import java.security.KeyPairGenerator
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.norrino.library.session.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ClientIdentificationRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendServer().start()

    /** The device's key pair (the platform key store is not here): an RSA pair made on the JVM. */
    private val keystore = object : Keystore {
        // A 2048-bit RSA pair is generated for each test object, so keys are never shared between
        // tests.
        private val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        override val privateKey = pair.private
        override val publicKey = pair.public
    }
    /**
     * Token validation is on, and no entity hash or entity id is set.
     */
    private val configuration = object : ClientIdentificationConfiguration {
        override val entityHash: String? = null
        override val entityId: Long? = null
        override val affiliateId = 54567018L
        override val issuer = "promobiledroid"
        override val isTokenValidationEnabled = true
    }

    /** The repository as ClientIdentificationRepositoryFactory.init builds it for the pros app. */
    private val repository = ClientIdentificationRepositoryImpl(
        context,
        ClientIdentificationRepositoryImpl.getSharedPreferences(context),
        ClientIdentificationWebService.Factory,
        keystore,
        HaJwtImpl(keystore),
        "promobiledroid",
        configuration,
        "proandroid",
    )

    /**
     * Points the repository's web calls at the given server over plain HTTP; the second test calls
     * it again to switch servers midway.
     */
    private fun useBackend(server: BackendServer) {
        SessionManager.init(context, "pros-agent", 1440, null, "promobiledroid") // as the app's start does
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, server.host)
    }

    @After
    fun stop() = backend.close()

    @Test
    fun aNewClientRegistersItsPublicKeyOnceAndKeepsTheTokenItIsGiven() {
        useBackend(backend)

        // The first read of clientInfo registers the client with the backend.
        val info = repository.clientInfo

        // The backend keeps each registration under the client id it returned, and the sent key
        // and user name are read from there.
        val registered = backend.get("/resource/proandroid/api-user/client/${info.clientId}")!!.jsonObject
        // The public key is sent as the Base64 of its encoded form, with no line breaks.
        assertEquals(Base64.encodeToString(keystore.publicKey.encoded, Base64.NO_WRAP), registered["clientPublicKey"]!!.jsonPrimitive.content)
        assertEquals("promobiledroid", registered["apiUserName"]!!.jsonPrimitive.content)
        assertTrue(info.clientToken!!.apiToken.isNotEmpty())
        // A second read gives the same token without another request, as the single received
        // request shows.
        assertEquals(info.clientToken!!.apiToken, repository.clientInfo.clientToken!!.apiToken)
        assertEquals(1, backend.received.size)
    }

    @Test
    fun anInvalidTokenIsRenewedForTheSameClientAndAClientTheServerDoesNotKnowRegistersAnew() {
        useBackend(backend)
        val first = repository.clientInfo

        // Invalidating the token alone keeps the client id, and the next read asks the token
        // endpoint.
        repository.invalidateToken()
        val renewed = repository.clientInfo
        assertEquals(first.clientId, renewed.clientId)
        assertNotEquals(first.clientToken!!.apiToken, renewed.clientToken!!.apiToken)
        assertEquals("/resource/proandroid/api-user/client/token", backend.received.last().path)

        // otherServer has no record of this client, and use closes it when the block ends.
        BackendServer().start().use { otherServer ->
            useBackend(otherServer)
            // The token is invalidated again, so the next read has to go to the new server.
            repository.invalidateToken()

            val registeredAnew = repository.clientInfo

            assertNotEquals(first.clientId, registeredAnew.clientId)
            // On the new server, the token request for the unknown client is followed by a
            // registration, in that order.
            assertEquals(
                listOf("/resource/proandroid/api-user/client/token", "/resource/proandroid/api-user/client/registration"),
                otherServer.received.map { it.path }
            )
            assertTrue(otherServer.get("/resource/proandroid/api-user/client/${registeredAnew.clientId}") != null)
        }
    }
}
