package com.obridex.androidmessaging.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obridex.androidmessaging.webservice.ConversationHandlerWebservice
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the shared Twilio client is handed out to the legacy chat. */
@RunWith(RobolectricTestRunner::class)
class MessagingConversationsClientFactoryTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val tokenManager = ConversationTokenManager(context, "47", null, ConversationHandlerWebservice.Factory())

    // Subscribed off the test thread and bounded, so a call left pending (or blocked on the
    // creation permit) gives null here instead of a stuck build.
    private fun MessagingConversationsClientFactory.getClientError(): String? =
        getClient(context, tokenManager).subscribeOn(Schedulers.io()).test()
            .awaitDone(5, TimeUnit.SECONDS).errors().singleOrNull()?.message

    @Test
    fun aTokenTwilioRefusesFailsEachGetClientInTurn() {
        val factory = MessagingConversationsClientFactory(MsgConversationsClient(0, "not-a-token"))
        val refused = "ErrorInfo(code=20101, status=401, message=Invalid access token)"

        assertEquals(refused, factory.getClientError())
        assertEquals(refused, factory.getClientError())
    }
}
