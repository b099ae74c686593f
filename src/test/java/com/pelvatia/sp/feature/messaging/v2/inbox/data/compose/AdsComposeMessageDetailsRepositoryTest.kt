/*
 * Checks that message details for composing skip any lead with no customer attached. The store is
 * seeded with two leads, the repository's suspend lookup runs inside a blocking call, and the
 * resulting user ids are compared.
 */
package com.pelvatia.sp.feature.messaging.v2.inbox.data.compose

import android.app.Application
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.inbox.InboxScreenState
import com.pelvatia.sp.ui.leads.LeadCategory
import com.pelvatia.sp.ui.leads.LeadCustomerInfo
import com.pelvatia.sp.ui.leads.LeadListLead
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.threeten.bp.ZonedDateTime

@RunWith(SPTestRunner::class)
@Config(application = Application::class)
class AdsComposeMessageDetailsRepositoryTest {

    /**
     * Every field is fixed except the id and the customer, so the two leads in the test differ
     * only in those.
     */
    private fun lead(leadId: Long, customer: LeadCustomerInfo?) = LeadListLead(
        leadId = leadId, title = "Plumbing - Leaky faucet", source = "Lead", activityId = null, read = true,
        category = LeadCategory(107, "Plumbing"), redemptionId = null, redemptionCode = null, notes = null,
        description = null, urgency = "Flexible", createDate = ZonedDateTime.parse("2026-12-01T09:00:00Z"),
        customerInfo = customer, dealInfo = null, reviewRequested = false, isArchived = false, feedback = null,
        thimbleUrl = null, questionsAndAnswers = null
    )

    @Test
    fun aLeadWithoutACustomerCannotBeMessaged() {
        val morgan = LeadCustomerInfo(131, "Morgan", "Diaz", null, null, null, null, null)
        // The reducer returns the state unchanged, so the lookup always sees exactly these two
        // leads.
        val store = RxStore<AppState, Any>(initialState = AppState(inboxScreenState = InboxScreenState(leads = listOf(lead(1, null), lead(2, morgan))))) { state, _ -> state }

        // getOrThrow turns a failed result into a thrown exception, so the test fails instead of
        // comparing an empty list.
        val details = runBlocking { AdsComposeMessageDetailsRepository(store).getComposeMessageDetails() }.getOrThrow()

        // Only lead 2 yields a detail, with the customer's numeric id 131 carried as the string
        // "131".
        assertEquals(listOf("131"), details.map { it.otherUserId })
    }
}
