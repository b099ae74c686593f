/*
 * Drives ConnectedNumbersRepository over real HTTP against a local BackendServer. The Retrofit API
 * uses a kotlinx JSON converter that skips unknown keys. One test adds a number, lists it, deletes
 * it and checks that a second delete reports false; the other closes the server first and expects
 * the list call to give null instead of throwing.
 */
package com.norrino.sharedcomponents.connectednumbers

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norrino.library.utils.DefaultDispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ConnectedNumbersRepositoryTest {

    /**
     * Started as the instance is built; JUnit makes a new instance per test, so each test gets its
     * own server, closed in stop.
     */
    private val backend = BackendServer().start()

    private fun repository(baseUrl: String) = ConnectedNumbersRepository(
        Retrofit.Builder()
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .baseUrl(baseUrl)
            .build()
            .create(ConnectedNumbersApi::class.java),
        DefaultDispatcherProvider
    )

    @After
    fun stop() = backend.close()

    @Test
    fun addsListsAndRemovesAProsConnectedNumbers() = runBlocking {
        // The trailing slash matters because Retrofit rejects a base URL whose path does not end
        // in /.
        val repository = repository(backend.baseUrl + "/")
        val number = ConnectedNumber(phoneNumber = "5551234567", spId = "42", brand = "ADS", name = "Office")

        assertTrue(repository.addConnectedPhoneNumberV2(number).first().isSuccessful)
        // The list is asked for by numeric id 42 and brand ADS, matching the spId and brand of the
        // added number.
        assertEquals(listOf(number), repository.getConnectedNumbersV2(42, "ADS").first()!!.proRegisteredNumbers)

        assertTrue(repository.deleteConnectedNumberV2(number, "ADS").first())
        assertEquals(emptyList<ConnectedNumber>(), repository.getConnectedNumbersV2(42, "ADS").first()!!.proRegisteredNumbers)
        // Deleting a number that is already gone gives false, so the flag follows the server's
        // answer and not just whether a call was made.
        assertFalse(repository.deleteConnectedNumberV2(number, "ADS").first())
    }

    @Test
    fun aFailedRequestForTheNumbersGivesNull() = runBlocking {
        val repository = repository(backend.baseUrl + "/")
        // Closing the server makes the following request fail to connect.
        backend.close()

        assertNull(repository.getConnectedNumbers(42, "ADS").first())
    }
}
