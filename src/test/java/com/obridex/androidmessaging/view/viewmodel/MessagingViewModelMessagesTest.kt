/*
 * Calls mapToUiStateMessages with a view model built by MessagingViewModelFactory, a list of
 * loaded messages and a map of messages sent this session. It checks the resulting order, senders,
 * statuses and day-start flags. Messages from al_47 or entity are labelled entity and all others
 * otherUser. A session copy replaces the loaded message with the same sid, unsent local messages
 * follow the loaded ones, and a typing row ends the list when isTyping is set.
 */
package com.obridex.androidmessaging.view.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How the legacy chat orders and labels a conversation's messages for its list. */
@RunWith(RobolectricTestRunner::class)
class MessagingViewModelMessagesTest {

    /**
     * A dynamic proxy whose handler returns null for every call makes each logger call do nothing.
     */
    private val logger = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(MessagingEventLogger::class.java),
    ) { _, _, _ -> null } as MessagingEventLogger

    private val viewModel = MessagingViewModelFactory(
        ApplicationProvider.getApplicationContext<Application>(), null, "47", null, true, "CH1", logger,
    ).create(MessagingViewModel::class.java)

    /**
     * Base time for the messages; the others are offsets from it in milliseconds, 60_000 being one
     * minute and 86_400_000 one day.
     */
    private val monday = Date(1_700_049_600_000)

    @Test
    fun theUsersMessagesAreTheEntitysAndUnsentOnesFollowTheLoadedOnes() {
        // IM1 and IM2 are one minute apart on the same day; IM3 comes two days after IM1.
        val loaded = listOf(
            ConversationMessage("Can you come?", "consumer-9", "IM1", "sent", monday),
            ConversationMessage("Yes, Tuesday", "al_47", "IM2", "sent", Date(monday.time + 60_000)),
            ConversationMessage("Great", "consumer-9", "IM3", "sent", Date(monday.time + 2 * 86_400_000)),
        )
        // IM2 appears here too as pending, and the expected status shows this copy wins over the
        // loaded one; local-1 exists only in this map and is dated after every loaded message.
        val sentThisSession = mapOf(
            "IM2" to loaded[1].copy(status = "pending"),
            "local-1" to ConversationMessage("At 9?", "entity", "local-1", "not_sent", Date(monday.time + 3 * 86_400_000)),
        )
        var shown: List<ConversationMessage>? = null
        // The mapping suspends, so it runs in viewModelScope, and the main looper is idled to let
        // it finish before shown is read.
        viewModel.viewModelScope.launch { shown = mapToUiStateMessages(viewModel, loaded, sentThisSession, isTyping = true) }
        shadowOf(Looper.getMainLooper()).idle()

        val messages = requireNotNull(shown)
        assertEquals(listOf("IM1", "IM2", "IM3", "local-1", "typing"), messages.map { it.sid })
        // The consumer's messages become otherUser, while al_47 and entity both become entity.
        assertEquals(listOf("otherUser", "entity", "otherUser", "entity", "typing"), messages.map { it.sender })
        assertEquals(listOf("sent", "pending", "sent", "not_sent", "typing"), messages.map { it.status })
        // Only the loaded three are checked: IM1 and IM3 each start a new day, while IM2 shares
        // IM1's day.
        assertEquals(listOf(true, false, true), messages.take(3).map { it.isFirstMessageInDate })
    }
}
