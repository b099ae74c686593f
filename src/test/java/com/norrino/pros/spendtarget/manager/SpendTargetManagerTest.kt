/*
 * Checks that SpendTargetManager asks the backend for the total spend target of the pro stored in
 * the database. An in-memory Room database holds the SpInfo for entity 42, and SpInfoManager is
 * built over it with sync and session providers that throw. A Retrofit client with Moshi and
 * RxJava2 adapters points at the stub backend. The stub serves different targets for entities 42
 * and 7, so the expected 1250.50 can only come from the stored pro's path.
 */
package com.norrino.pros.spendtarget.manager

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.persistence.HAProDatabase
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.spendtarget.webservice.SpendTargetWebService
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.manager.SpInfoModelConverter
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.utilities.BigDecimalJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Proxy
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SpendTargetManagerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and database;
     * close() shuts both down afterwards.
     */
    private val backend = BackendServer().start()
    /**
     * allowMainThreadQueries lets DAO calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), HAProDatabase::class.java
    ).allowMainThreadQueries().build()

    /**
     * A dynamic proxy implements EventLogger and answers every method call with null.
     */
    private val eventLogger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventLogger::class.java)) { _, _, _ -> null } as EventLogger

    @After
    fun close() {
        backend.close()
        db.close()
    }

    @Test
    fun theTotalSpendTargetIsReadForTheSignedInPro() {
        // The row must exist before SpInfoManager is built, because a new manager restores the
        // stored account.
        runBlocking { db.spInfoDao().upsert(SpInfo(entityId = 42, companyName = "Acme Roofing")) }
        // The sync and session providers throw if invoked, so the test fails at once if reading
        // the target ever needs them.
        val spInfoManager = SpInfoManager(
            null, DefaultSchedulerProvider(), Provider { error("no sync here") }, SpInfoModelConverter(),
            Provider { error("no session here") }, Provider { db.spInfoDao() }, PeriodicSyncManager(), Provider { eventLogger }
        )
        // Moshi tries adapters in the order added, so BigDecimalJsonAdapter handles BigDecimal
        // ahead of the reflection factory; the assertion uses BigDecimal.equals, which also
        // compares scale, so 1250.5 would not equal 1250.50.
        val moshi = Moshi.Builder().add(BigDecimalJsonAdapter()).add(KotlinJsonAdapterFactory()).build()
        val webService = Retrofit.Builder()
            .baseUrl(backend.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SpendTargetWebService::class.java)
        backend.put("/resource/proandroid/pro-account/spend-targets/total/42", """{"totalSpendTarget":1250.50}""")
        // Serves a different target for another entity, so a request for the wrong pro returns 10
        // and fails the assertion.
        backend.put("/resource/proandroid/pro-account/spend-targets/total/7", """{"totalSpendTarget":10}""")

        // blockingGet waits on the calling thread for the single to emit or fail.
        val total = SpendTargetManager(spInfoManager, webService).getTotalSpendTarget().blockingGet()

        assertEquals(BigDecimal("1250.50"), total)
    }
}
