/*
 * Declares the screen operations the home presenter calls: one-time section setup, data updates,
 * showing and hiding sections and fragments, and navigation targets. The presenter shown here
 * calls a subset of them.
 */
package com.norrino.pros.home

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.representative.model.RepresentativeInfo

interface HomeView : BottomNavView {
    fun setupToolbarSection(spName: String)
    fun setupHeaderSection(companyName: String, companyAddressCityState: String, compositeRating: Float, ratingCount: Int)
    fun setUpNewLeadsSection()
    fun setUpReviewsSection(compositeRating: Float, ratingCount: Int)
    fun setUpResourcesSection()
    /**
     * Called after setUpNewLeadsSection with leads already sorted newest first; leadCount is the
     * filtered total, not the list size.
     */
    fun updateNewLeadsSection(leads: List<PipelineLead>, leadCount: Int)
    fun navigateToLearnMoreUrl()
    fun navigateToManageLeads()
    fun navigateToManageLeadsUrl()
    fun navigateToHelp()
    fun navigateToUncontactedOnPipeline()
    fun navigateToNewMessagesOnPipeline()
    fun navigateToLead(lead: PipelineLead)
    fun navigateToServicesOffered()
    fun hideNotificationsSection()
    fun hideNewLeadsSection()
    fun onLeadsLoaded()
    fun showOnBoardingTaskFragment()
    fun showWelcomeFragment(representativeInfo: RepresentativeInfo)
    fun hideWelcomeFragment()
}
