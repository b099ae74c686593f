/*
 * Builds the check-inbox view model from navigation args holding the email, a resource provider
 * over the test application and analytics with no trackers. It then checks the message that names
 * the email and that onClose emits GoToDefaultLoginEvent.
 */
package com.norrino.pros.migration.checkinbox

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterfaceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckInboxForLinkMigrationViewModelTest {

    @Test
    fun showsTheEmailTheLinkWentToAndCloseGoesBackToLogin() = runBlocking {
        val viewModel = CheckInboxForLinkMigrationViewModel(
            CheckInboxForLinkMigrationFragmentArgs("pro@example.com").toSavedStateHandle(),
            ResourceProvider(ApplicationProvider.getApplicationContext<Application>()),
            AnalyticsInterfaceImpl(emptyList()),
        )

        assertEquals(
            "We sent a link to pro@example.com. Check your inbox to set your password.",
            viewModel.getUiState().value,
        )

        // An Unconfined async starts collecting at once, before onClose, so an event that is not
        // replayed to later collectors is still caught.
        val event = async(Dispatchers.Unconfined) { viewModel.getEvents().first() }
        viewModel.onClose()
        assertEquals(CheckInboxEvent.GoToDefaultLoginEvent, event.await())
    }
}
