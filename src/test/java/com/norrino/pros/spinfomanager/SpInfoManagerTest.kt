/*
 * Tests SpInfoManager against a stub backend and an in-memory Room database. The cases cover
 * sign-in through alLogin, restoring a stored account, rejecting an entity the server does not
 * know, and the older logIn path. Each test builds a fresh manager through manager(), which wires
 * in the Retrofit SpInfoApi, the database's DAO and a logger proxy that records event names. The
 * session provider throws if it is ever used. Results are read through the manager's relays, its
 * in-memory SpInfo and the DAO directly, so memory and storage can be checked against each other.
 */
package com.norrino.pros.spinfomanager

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.persistence.HAProDatabase
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.spinfomanager.manager.SpInfoModelConverter
import com.norrino.pros.sync.PeriodicSyncManager
import java.lang.reflect.Proxy
import javax.inject.Provider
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
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SpInfoManagerTest {

    private val backend = BackendServer().start()
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), HAProDatabase::class.java
    ).build()
    /**
     * ignoreUnknownKeys lets the stubs carry fields the models lack; coerceInputValues makes a
     * null for a non-nullable property, or an unknown enum value, take the property's default.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
    private val api = Retrofit.Builder()
        .baseUrl(backend.baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(SpInfoApi::class.java)
    /**
     * The first argument of each event call, in call order.
     */
    private val events = mutableListOf<String>()
    /**
     * Only calls named event are recorded; every call returns null.
     */
    private val eventLogger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventLogger::class.java)) { _, method, args ->
        if (method.name == "event") events += args[0].toString()
        null
    } as EventLogger

    private fun manager() = SpInfoManager(
        null, DefaultSchedulerProvider(), Provider { api }, SpInfoModelConverter(),
        Provider { error("no session here") }, Provider { db.spInfoDao() }, PeriodicSyncManager(), Provider { eventLogger }
    )

    @After
    fun close() {
        backend.close()
        db.close()
    }

    @Test
    fun signingInReadsTheAccountAndItsAttributes() {
        backend.put("/resource/serviceprovider/42", """{"entityId":42,"entityHash":"h42","companyName":"Acme Roofing","ratingCount":"3","compositeRating":"4.5"}""")
        backend.put("/resource/proandroid/user-attribute/42/201", """{"userId":42,"attributeTypeId":201,"active":true}""")
        val manager = manager()
        // Subscribed before sign-in so the current value is captured first; the assertion below
        // expects false and then true.
        val loggedIn = manager.loggedInRelay.test()

        // alLogin suspends, so runBlocking waits for the account to be read and stored.
        runBlocking { manager.alLogin(42) }
        // Attribute sync is a separate Completable; the stub's active attribute 201 is what the
        // messaging flag asserted below reflects.
        manager.syncUserAttributes().blockingAwait()

        assertEquals("Acme Roofing", manager.requireSpInfo().companyName)
        // The stored row must hold the same name as the manager's in-memory copy.
        assertEquals("Acme Roofing", runBlocking { db.spInfoDao().getSpInfo() }?.companyName)
        loggedIn.assertValues(false, true)
        assertTrue(manager.showTwilioMessaging)
        // Exactly one event, named UserAttributes, is logged across sign-in and sync.
        assertEquals(listOf("UserAttributes"), events)
    }

    @Test
    fun aNewManagerRestoresTheStoredAccount() {
        // No sign-in call follows, so the assertions show that the account is restored while the
        // manager is built.
        runBlocking { db.spInfoDao().upsert(SpInfo(entityId = 9, companyName = "Stored")) }

        val manager = manager()

        assertTrue(manager.isLoggedIn)
        assertEquals("Stored", manager.requireSpInfo().companyName)
    }

    @Test
    fun anAccountTheServerDoesNotKnowFailsTheSyncAsInvalid() {
        val manager = manager()
        // Subscribed before the attempt so the failure emission is captured.
        val failures = manager.getSyncFailureRelay().test()

        // runCatching turns the thrown exception into a value; no stub exists for entity 7.
        val error = runCatching { runBlocking { manager.alLogin(7) } }.exceptionOrNull()

        assertTrue(error is SpInfoManager.InvalidSpSyncException)
        // A failed sign-in emits one failure, leaves the manager logged out and writes no row.
        failures.assertValueCount(1)
        assertFalse(manager.isLoggedIn)
        assertNull(runBlocking { db.spInfoDao().getSpInfo() })
    }

    @Test
    fun theOlderSignInTakesOnlyPros() {
        // This stub user has no claims, unlike the pro users in the start tests.
        backend.put("/gateway/platform/v1/users/consumer@example.com", """{"password":"pw","entityId":5}""")

        // await blocks until the single ends; it must fail with IllegalStateException.
        manager().logIn("consumer@example.com", "pw").test().await()
            .assertError { it is IllegalStateException }
    }
}
