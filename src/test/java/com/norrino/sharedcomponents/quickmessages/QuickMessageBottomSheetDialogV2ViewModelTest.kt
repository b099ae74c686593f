/*
 * Tests the V2 quick message sheet view model end to end with a file-backed preference cache, the
 * default template source and a repository running on IO dispatchers. Logger calls are recorded as
 * strings. The view model takes the consumer, task and company names from its SavedStateHandle,
 * fills them into the template and emits the text on messageTextFlow. A collector on the main
 * dispatcher copies that text into a list. Submitting an edited text must store it in the cache as
 * a template, with each given name turned back into its placeholder, and log viewed, send and
 * edited in that order.
 */
package com.norrino.sharedcomponents.quickmessages

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickMessageBottomSheetDialogV2ViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val cache = CustomQuickMessageTemplateCacheV2(
        PreferenceDataStoreFactory.create { File(context.filesDir, "quick_message_test.preferences_pb") },
        Dispatchers.IO,
    )
    private val repository = QuickMessageTemplateRepositoryV2(
        cacheApi = cache,
        remoteApi = DefaultQuickMessageTemplateDataSource(context, Dispatchers.IO),
        dispatcher = Dispatchers.IO,
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    )
    private val logged = mutableListOf<String>()
    private val logger = object : QuickMessageLogger {
        override fun onQuickMessageViewed() { logged += "viewed" }
        override fun onSendTapped() { logged += "send" }
        override fun onNoThanksTapped() { logged += "no thanks" }
        override fun onMessageEdited() { logged += "edited" }
        override fun onPermissionDialogShown() { logged += "permission shown" }
        override fun onPermissionResult(isGranted: Boolean) { logged += "permission $isGranted" }
    }
    /**
     * Main.immediate runs collectors on the main looper, which await pumps; tearDown cancels the
     * scope so the collection stops after each test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    // Runs the main looper until the value arrives (the flows hop through IO threads).
    private fun <T> await(read: () -> T?): T {
        // 6000 rounds of a looper idle plus a 10 ms sleep make up the 60 s limit in the error
        // message. A null from read means not yet, so read must give null until the value exists.
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value within 60 s")
    }

    @Test
    fun theSheetShowsTheFilledTemplateAndSavesAnEditedMessageBackAsATemplate() {
        // The three keys are the names the view model fills into the template.
        val model = QuickMessageBottomSheetDialogV2ViewModel(
            Dispatchers.IO, repository, logger,
            SavedStateHandle(mapOf("consumerName" to "Ann", "taskName" to "Leak repair", "companyName" to "Bob's Plumbing")),
        )
        val shown = mutableListOf<String>()
        scope.launch { model.messageTextFlow.collect { shown += it } }

        // The first emission must already be the complete filled template, with every placeholder
        // replaced by the matching name.
        assertEquals(
            "Hi Ann, this is Bob's Plumbing. I just tried to call you about your Leak repair request. When is a good time to talk?",
            await { shown.firstOrNull() },
        )

        model.onSubmitClicked("Ann, Bob's Plumbing here about Leak repair.")

        // An empty cached template is turned into null so polling continues until the save lands;
        // the expected value has each name replaced by its brace placeholder.
        assertEquals(
            "{consumerName}, {companyName} here about {taskName}.",
            await { runBlocking { cache.messageTemplate.first() }.ifEmpty { null } },
        )
        // Viewing is logged when the text is shown, then send and edited on submit, because the
        // submitted text differs from the filled template.
        assertEquals(listOf("viewed", "send", "edited"), logged)
    }
}
