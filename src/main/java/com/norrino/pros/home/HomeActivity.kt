/*
 * Hosts the home screen as the view half of a presenter pair, inside a base activity that supplies
 * a bottom navigation bar. The presenter drives it through HomeView calls that place fragments
 * into fixed layout containers, hide sections, refresh leads and start other activities. Click
 * callbacks from the reviews and resources fragments are not handled here; they are passed back to
 * the presenter. Scrolling the app bar fades a compact toolbar in and out. Pulling to refresh asks
 * the presenter to reload leads, and onLeadsLoaded stops the spinner.
 */
package com.norrino.pros.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.databinding.ActivityHomeBinding
import com.norrino.pros.home.header.views.HomeHeaderFragment
import com.norrino.pros.home.newleads.HomeNewLeadsFragment
import com.norrino.pros.home.onboard.tasks.OnBoardingTasksFragment
import com.norrino.pros.home.resources.HomeResourcesFragment
import com.norrino.pros.home.reviews.HomeReviewsFragmentCallback
import com.norrino.pros.home.reviews.HomeReviewsRatingFragment
import com.norrino.pros.home.welcome.HomeWelcomeFragment
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.representative.model.RepresentativeInfo
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.settings.help.HelpInterviewActivity
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredActivity
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 * Hilt generates Hilt_HomeActivity as a subclass of the named base class, so this activity
 * inherits presenter handling and the bottom navigation binding from it.
 */
@AndroidEntryPoint(ProsBaseBottomNavPresenterActivity::class)
class HomeActivity : Hilt_HomeActivity<HomeView, HomePresenter>(), HomeView,
    HomeReviewsFragmentCallback, HomeResourcesFragment.Companion.HomeResourcesFragmentCallback {

    /**
     * The presenter comes from the shared factory singleton, and the launching intent is not read.
     */
    override fun createPresenter(intent: Intent): HomePresenter {
        return PresenterFactory.getInstance().getHomePresenter()
    }

    /**
     * The activity implements HomeView itself, so the presenter's view calls land on this object.
     */
    override fun createView(): HomeView {
        return this
    }

    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_home

    // The inner content layout is the first child of the base activity's container.
    private val binding: ActivityHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking. The view is looked up on first access, so the base container must
        // already hold its child by then.
        ActivityHomeBinding.bind(bottomNavBinding.container.getChildAt(0))
    }
    /**
     * One instance is kept so that updateNewLeadsSection renders into the same fragment that
     * setUpNewLeadsSection placed in its container.
     */
    private val newLeadsFragment: HomeNewLeadsFragment = HomeNewLeadsFragment()

    /**
     * Remembers the last toolbar state so that the end states only rewrite visibility when the
     * state changes.
     */
    private var state: CollapsingToolbarLayoutState = CollapsingToolbarLayoutState.EXPANDED


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout's own toolbar views are used instead, and initializeToolbar fades them.
        supportActionBar?.hide()

        initializeToolbar()

        // The refresh spinner stays on until the presenter calls onLeadsLoaded.
        binding.swipeContainer.setOnRefreshListener {
            presenter.loadLeads()
        }

        presenter.recordScreenMetrics(null)

        // The bottom bar is set visible on every creation of this screen.
        bottomNavBinding.bottomNavBar.visibility = View.VISIBLE

    }

    override fun onResume() {
        super.onResume()

    }

    private fun initializeToolbar() {
        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses.
        // For example, with totalScrollRange 200, an offset of -50 gives alpha 0.25, and -200 or
        // beyond gives the collapsed state with alpha 1.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (offset == 0) {
                // Without this guard, each scroll event at full expansion would rewrite visibility
                // and alpha.
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED
                    binding.toolbar.visibility = View.GONE
                    binding.toolbar.alpha = 0f
                }
            } else if (Math.abs(offset) >= appBarLayout!!.totalScrollRange) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    state = CollapsingToolbarLayoutState.COLLAPSED
                    binding.toolbar.visibility = View.VISIBLE
                    binding.toolbar.alpha = 1f
                }
            } else {
                // Mid-scroll positions have no guard, because alpha changes with every offset.
                state = CollapsingToolbarLayoutState.INTERMEDIATE
                val alpha = Math.abs(offset).toFloat() / (appBarLayout.totalScrollRange)
                binding.toolbar.visibility = View.VISIBLE
                binding.toolbar.alpha = alpha
            }
        })
    }

    override fun setupToolbarSection(spName: String) {
        binding.toolbarTextView.text = spName
        // navigateToSettings comes from the base activity. Each call replaces the previous click
        // listener.
        binding.toolbarAccountIcon.setOnClickListener { navigateToSettings() }
    }

    override fun setupHeaderSection(companyName: String, companyAddressCityState: String, compositeRating: Float, ratingCount: Int) {
        // replace swaps out any fragment already in the container, so repeated calls do not stack
        // headers. commit runs the change asynchronously.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.header_fragment,
                HomeHeaderFragment.newInstance(companyName, companyAddressCityState, compositeRating, ratingCount))
        fragmentTransaction.commit()
    }

    override fun setUpNewLeadsSection() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The same fragment instance is re-added on each call, so data pushed to it earlier still
        // refers to this object.
        fragmentTransaction.replace(R.id.new_leads_fragment, newLeadsFragment)
        fragmentTransaction.commit()
    }

    override fun updateNewLeadsSection(leads: List<PipelineLead>, leadCount: Int) {
        // Taps, "view all" and scrolling in the list go to the fragment's own view model.
        newLeadsFragment.renderLeads(leads, leadCount)
    }

    override fun setUpReviewsSection(compositeRating: Float, ratingCount: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.reviews_fragment,
                HomeReviewsRatingFragment.newInstance(compositeRating, ratingCount))
        fragmentTransaction.commit()
    }

    override fun setUpResourcesSection() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.resources_fragment,
                HomeResourcesFragment.newInstance())
        fragmentTransaction.commit()
    }

    override fun showWelcomeFragment(representativeInfo: RepresentativeInfo) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Only the phone number, email address and message of the representative are passed to the
        // fragment.
        fragmentTransaction.replace(R.id.welcome_fragment,
                HomeWelcomeFragment.newInstance(representativeInfo.phoneNumber,
                        representativeInfo.emailAddress,
                        representativeInfo.message))
        fragmentTransaction.commit()
    }

    override fun showOnBoardingTaskFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.on_boarding_tasks_fragment,
                OnBoardingTasksFragment.newInstance())
        fragmentTransaction.commit()
        // The container is made visible here, right after the transaction is committed.
        binding.onBoardingTasksFragment.visibility = View.VISIBLE
    }

    override fun navigateToNewMessagesOnPipeline() {
        startActivity(PipelineActivity.createNewMessagesIntent(this))
    }

    override fun navigateToUncontactedOnPipeline() {
        startActivity(PipelineActivity.createUncontactedIntent(this))
    }

    override fun navigateToLead(lead: PipelineLead) {
        startActivity(LeadDetailsActivity2.createIntent(this, lead.leadId))
    }

    override fun hideNotificationsSection() {
        // gone removes the container from layout, so the sections below it move up.
        binding.notificationFragment.gone()
    }

    override fun hideNewLeadsSection() {
        binding.newLeadsFragment.gone()
    }

    override fun navigateToLearnMoreUrl(){
        // The web page gets its title and URL from string resources.
        startActivity(
                WebViewActivity.createIntent(
                        this,
                        getString(R.string.learn_more_sentence_case),
                        getString(R.string.home_resources_learn_more_url)
                )
        )
    }

    override fun navigateToManageLeads(){
        // There are two manage-leads routes: a native screen here and a web page in
        // navigateToManageLeadsUrl. Which one is used depends on what the presenter calls.
        startActivity(LeadFlowManagementRefactoredActivity.createIntent(this))
    }

    override fun navigateToManageLeadsUrl(){
        startActivity(
                WebViewActivity.createIntent(
                        this,
                        getString(R.string.manage_leads),
                        getString(R.string.home_resources_manage_leads_url)
                )
        )
    }

    override fun navigateToServicesOffered(){
        startActivity(ServicesOfferedActivity.createIntent(this))
    }

    override fun navigateToHelp(){
        startActivity(HelpInterviewActivity.createIntent(this))
    }

    override fun onLeadsLoaded() {
        // This clears the spinner that the swipe listener started.
        binding.swipeContainer.isRefreshing = false
    }

    override fun onRequestReviewsClicked() {
        // Fragment callbacks are forwarded to the presenter instead of navigating directly, so
        // routing decisions stay in one place.
        presenter.onRequestReviewsClicked()
    }

    override fun onLearnMoreClicked() {
        presenter.onLearnMoreClicked()
    }

    override fun onManageLeadsClicked() {
        presenter.onManageLeadsClicked()
    }

    override fun onGetHelpClicked() {
        presenter.onGetHelpClicked()
    }

    override fun hideWelcomeFragment() {
        binding.welcomeFragment.gone()
    }


    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // The intent carries no extras, so the presenter loads everything it shows.
            return Intent(context, HomeActivity::class.java)
        }
    }
}
