package com.pelvatia.sp.ui.leads

import android.widget.TextView
import com.pelvatia.sp.R
import com.pelvatia.sp.awaitItem
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.tap
import com.pelvatia.sp.ui.leaddetails.LeadDetailsView
import com.pelvatia.sp.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test

class LeadAddressStartTest : LeadsTabStart() {
    /** A lead whose address has a second street line: the details show it after the first, and the city, state and ZIP code below. */
    @Test
    fun showsTheSecondStreetLineAndTheCity() {
        holdLead(35, "Casey", "Park", day = 5)
        backend.put(leadPath(35), lead(35).toString().replace("\"lineTwo\":null", "\"lineTwo\":\"Apt 4\""))
        val (activity, list) = openLeads()
        tap(awaitItem(list, "Casey"))
        val details = awaitView<LeadDetailsView>(activity)
        untilTrue { app.store.currentState().leadDetailsScreenState.lead?.leadId == 35L }
        val address = details.findViewById<TextView>(R.id.lead_address)
        untilTrue { "Apt 4" in address.text.toString() }

        assertEquals("1 Main St Apt 4\nColumbus, OH 43004", address.text.toString())
    }
}
