/*
 * Feeds sample links to LeadDeepLinkParser.parse and checks the lead id and the deep-link type it
 * returns. The lead id is taken from the part of a path segment before an underscore, from a
 * fragment after "lead/", or from a leadId query parameter. Links with no lead map to a filter or
 * to UNKNOWN.
 */
package com.norrino.pros.utilities

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadDeepLinkParserTest {

    // No link here fails to parse, so the crash reporter is never reached.
    private fun parse(link: String) = LeadDeepLinkParser.parse(Uri.parse(link), null)

    @Test
    fun readsTheLeadIdFromEachLinkFormAndPicksTheScreen() {
        // "/ld/987_xyz" gives lead 987: the text after the underscore is not part of the id.
        parse("https://pro.tradesapp.example/ld/987_xyz").let {
            assertEquals(987L, it.leadId)
            assertEquals(LeadDeepLinkType.SINGLE_LEAD_DETAILS, it.deepLinkType)
        }
        // The id comes from the fragment, 12345, not from the path's 7.
        parse("https://pro.tradesapp.example/leads/7#lead/12345").let {
            assertEquals(12345L, it.leadId)
            assertEquals(LeadDeepLinkType.SINGLE_LEAD_DETAILS, it.deepLinkType)
        }
        parse("https://pro.tradesapp.example/ppol/accept?leadId=55").let {
            assertEquals(55L, it.leadId)
            assertEquals(LeadDeepLinkType.PPOL_ACCEPT, it.deepLinkType)
        }
        // The same leadId query with "view" instead of "accept" selects PPOL_VIEW.
        assertEquals(LeadDeepLinkType.PPOL_VIEW, parse("https://pro.tradesapp.example/ppol/view?leadId=55").deepLinkType)
    }

    @Test
    fun linksWithoutALeadPickAFilterActiveFirst() {
        // "/leads/active/closed" gives FILTER_ALL, not FILTER_CLOSED: when "active" is present,
        // the later "closed" segment is not used.
        assertEquals(LeadDeepLinkType.FILTER_ALL, parse("https://pro.tradesapp.example/leads/active/closed").deepLinkType)
        assertEquals(LeadDeepLinkType.FILTER_UNCALLED, parse("https://pro.tradesapp.example/leads/uncalled").deepLinkType)
        assertEquals(LeadDeepLinkType.FILTER_CLOSED, parse("https://pro.tradesapp.example/leads/closed").deepLinkType)
        // A path with no leads segment and no lead id maps to UNKNOWN.
        assertEquals(LeadDeepLinkType.UNKNOWN, parse("https://pro.tradesapp.example/settings").deepLinkType)
    }
}
