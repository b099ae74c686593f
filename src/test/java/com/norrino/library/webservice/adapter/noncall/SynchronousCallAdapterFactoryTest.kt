package com.norrino.library.webservice.adapter.noncall

import com.norrino.pros.utilities.MoshiHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import stubs.backend.BackendServer

/** The older webservices' synchronous methods: a Response<T> is handed back whatever its status, a body is thrown for on failure. */
class SynchronousCallAdapterFactoryTest {

    /**
     * A data class, so the assertions compare the decoded body by value.
     */
    data class Thing(val name: String = "")

    interface Things {
        @GET("/things/1")
        fun response(): Response<Thing>

        @GET("/things/1")
        fun body(): Thing
    }

    private val server = BackendServer().start()
    private val things = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(MoshiHelper.moshi))
        .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
        .build().create(Things::class.java)

    @After
    fun stop() = server.close()

    @Test
    fun aResponseMethodGetsTheResponseWithItsBodyOrItsFailure() {
        val missing = things.response()
        assertEquals(404, missing.code())
        assertNull(missing.body())

        server.put("/things/1", """{"name":"roof"}""")
        val found = things.response()
        assertTrue(found.isSuccessful)
        assertEquals(Thing("roof"), found.body())
        assertEquals(Thing("roof"), things.body())
    }

    /**
     * Each test gets a fresh server with nothing stored, so this request fails and the body method
     * throws.
     */
    @Test(expected = RetrofitError::class)
    fun aBodyMethodThrowsWhenTheRequestFails() {
        things.body()
    }
}
