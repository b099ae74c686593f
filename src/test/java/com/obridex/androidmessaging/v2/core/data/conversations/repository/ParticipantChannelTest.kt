/*
 * Wires ParticipantsRepository through the messaging module's provider functions. It uses
 * in-memory Room databases, Retrofit on a local BackendServer, pass-through stream crypto and
 * no-op logging. Data flows from SpInfoManager, which loads the service provider, through the
 * token repository and ProConversationDataSource into the client conversation repository, then the
 * conversations client manager and last the participants repository. The test seeds two server
 * responses, logs in, creates the client, puts a conversation with three participants in
 * ConversationsStore and waits for a complete result of three. The participant with no channel and
 * the sms one keep their identity as friendly name, while the whatsapp one gets an empty name.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.messaging.v2.data.ProConversationDataSource
import com.norrino.pros.messaging.v2.data.api.ConversationApi
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.pros.persistence.HAProDatabase
import com.norrino.pros.spinfomanager.SpInfoApi
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.manager.SpInfoModelConverter
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.utility.TimeUtility
import com.norrino.pros.utility.serializer.MessagingAuthSerializer
import com.norrino.sharedcomponents.crypto.StreamCrypto
import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule as Module
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Participant
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.backend.BackendServer

/** ParticipantsRepository as the messaging graph provides it, the client signed in with the pros app's token. */
@RunWith(RobolectricTestRunner::class)
class ParticipantChannelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendServer().start()
    private val prosDb = Room.inMemoryDatabaseBuilder(context, HAProDatabase::class.java).build()
    private val messagingDb = Room.inMemoryDatabaseBuilder(context, AngiMessagingDatabase::class.java).build()
    /**
     * coerceInputValues replaces null or unknown enum values for non-null fields that have
     * defaults with those defaults, and ignoreUnknownKeys skips extra fields in server replies.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }
    /**
     * The scalars converter is added first, so String bodies are read raw and every other type
     * goes to the JSON converter.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    /**
     * A dynamic proxy whose handler returns null for every call makes all logging do nothing; any
     * EventLogger method with a primitive return type would throw when called.
     */
    private val eventLogger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventLogger::class.java)) { _, _, _ -> null } as EventLogger
    /**
     * The session provider throws if it is ever asked, so the code paths used here must not need a
     * session.
     */
    private val spInfoManager = SpInfoManager(
        null, DefaultSchedulerProvider(), Provider { retrofit.create(SpInfoApi::class.java) }, SpInfoModelConverter(),
        Provider { error("no session here") }, Provider { prosDb.spInfoDao() }, PeriodicSyncManager(), Provider { eventLogger }
    )
    /**
     * Writes and reads bytes unchanged, so the messaging auth data is stored as is.
     */
    private val plain = object : StreamCrypto {
        override fun encrypt(rawBytes: ByteArray, outputStream: OutputStream) = outputStream.write(rawBytes)
        override fun decrypt(inputStream: InputStream) = inputStream.readBytes()
    }
    /**
     * logEvent does nothing; the SupervisorJob keeps one failed child in the scope from cancelling
     * the others.
     */
    private val analytics = object : MessagingAnalyticsLogger {
        override val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        override suspend fun logEvent(eventName: String, eventProperties: Map<String, Any>?) = Unit
    }
    /**
     * dataSource is set as this field is built, before the token repository and client manager
     * below are made from clientConversations.
     */
    private val clientConversations = Module.provideClientConversationRepository().apply {
        dataSource = ProConversationDataSource(
            retrofit.create(ConversationApi::class.java),
            ConversationsClientTokenRepository(
                spInfoManager, retrofit.create(ConversationApi::class.java), DefaultDispatcherProvider,
                DataStoreFactory.create(MessagingAuthSerializer(plain)) { File(context.filesDir, "messaging_auth.pb") }, TimeUtility()
            ),
            spInfoManager, DefaultDispatcherProvider
        )
    }
    /**
     * The client manager gets its tokens through a token repository built on clientConversations,
     * so the pros app's data source supplies the sign-in.
     */
    private val clientManager = Module.provideConversationsClientManager(context, Module.provideConversationTokenRepository(clientConversations), analytics)
    /**
     * The participants repository reads conversations from the client manager and stores
     * participants in the messaging database.
     */
    private val repository = Module.provideParticipantsRepository(clientManager, messagingDb)

    @After
    fun close() {
        // The client is shut down before the server and databases it works with are closed.
        clientManager.shutdown()
        backend.close()
        prosDb.close()
        messagingDb.close()
    }

    @Test
    fun chatAndSmsParticipantsAreStoredWithTheirUserAndOtherChannelsWithout() {
        // Service provider 42 and identity pro-42 tie together: alLogin(42) loads this record, and
        // the me reply gives the identity used as the conversation's creator and first
        // participant.
        backend.put("/resource/serviceprovider/42", """{"entityId":42,"entityHash":"h42","companyName":"Acme Roofing","ratingCount":"3","compositeRating":"4.5"}""")
        backend.put("/conversation/api/v1/me", """{"identity":"pro-42"}""")
        // getOrThrow makes a failed client creation fail the test here, before the participant
        // wait starts.
        runBlocking { spInfoManager.alLogin(42); clientManager.create("42").getOrThrow() }
        val conversation = Conversation("CH1", "CH1", "pro-42", Attributes(null))
        conversation.participants += listOf(
            Participant("MB1", "pro-42", conversation),
            Participant("MB2", "consumer-7", conversation, "sms"),
            Participant("MB3", "whatsapp:+15550001", conversation, "whatsapp"),
        )
        // Stored under the same sid the repository is then asked for.
        ConversationsStore.conversations["CH1"] = conversation

        // The predicate skips loading and partial emissions until the status is Complete and all
        // three participants are present.
        val result = runBlocking { repository.getParticipants("CH1").first { it.requestStatus == RepositoryRequestStatus.Complete && it.data.size == 3 } }

        // Only the whatsapp participant gets an empty friendly name; the other two carry their
        // identity as their friendly name.
        assertEquals(
            mapOf("pro-42" to "pro-42", "consumer-7" to "consumer-7", "whatsapp:+15550001" to ""),
            result.data.associate { it.identity to it.friendlyName }
        )
    }
}
