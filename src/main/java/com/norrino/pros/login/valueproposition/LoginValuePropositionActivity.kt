/*
 * Runs a login value-proposition carousel: a ViewPager of pages linked to a tab strip, plus
 * sign-in, create-account and pause/play buttons. User actions, page changes and lifecycle events
 * go to the presenter. The presenter calls back into setPages, autoScrollToNextPage,
 * showPausePlayButton and the launch methods. The isScrolling flag is shared by the page-change
 * listener and the pause/play listener, so the icon and the value sent to the presenter stay in
 * step.
 */
package com.norrino.pros.login.valueproposition

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.norrino.pros.R
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.signup.SignupCarouselScreenDisplayMetric
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.LoginValuePropositionBinding
import com.norrino.pros.login.LoginActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.views.FixedSpeedScroller
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class LoginValuePropositionActivity : ProsBasePresenterActivity<LoginValuePropositionView, LoginValuePropositionPresenter>(),
    LoginValuePropositionView {

    /**
     * Binds to the first child of the content frame, so it only works after the layout has been
     * set as content. NONE skips locking, so it must be read from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoginValuePropositionBinding.bind(findViewById<ViewGroup>
    (android.R.id.content).getChildAt(0)) }

    /**
     * The resource provider wraps this activity, so the presenter is tied to this instance's
     * context.
     */
    override fun createPresenter(intent: Intent): LoginValuePropositionPresenter {
        return PresenterFactory.getInstance().getLoginValuePropositionPresenter(
            ContextResourceProvider(this))
    }

    /**
     * Wires every listener and installs the custom scroller once, then returns the activity itself
     * as the view.
     */
    override fun createView(): LoginValuePropositionView {
        //listener for progress/auto scroll bar
        binding.loginValuePropositionViewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // This runs for manual swipes as well as programmatic changes, so any page change
                // puts the carousel back into the scrolling state and shows the pause icon.
                presenter.onPageSelected(position)
                //set isScrolling initial state
                isScrolling = true
                //keeps the pause button a pause button
                showPausePlayButton(isScrolling)
            }
        })

        //listener for the sign in button
        binding.signInButton.setOnClickListener { presenter.onSignInClicked() }

        //listener for the create account button
        binding.createAccountButton.setOnClickListener { presenter.onCreateAccountClicked() }

        //auto scroll up set up
        setUpScroller()

        //listener for the pause/play button
        binding.pausePlayButton.setOnClickListener {
            //toggle the pause/play button state
            isScrolling = !isScrolling
            // The flag is flipped before the call, so the presenter gets the new state; true means
            // auto-scroll should continue.
            presenter.onPausePlayButtonClicked(isScrolling)
        }
        return this
    }

    //called for auto scroll
    private fun setUpScroller() {
        // ViewPager has no public setter for its scroller, so its private mScroller field is
        // replaced by reflection with a FixedSpeedScroller that uses linear interpolation.
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(
                binding.loginValuePropositionViewPager,
                FixedSpeedScroller(
                    binding.loginValuePropositionViewPager.context,
                    LinearInterpolator()
                )
            )
        } catch (e: Throwable) {
            // A missing field or failed access is only logged and reported, and the pager keeps
            // its default scroller.
            Timber.e(e)
            ManagerFactory.Util.getInstance().crashlytics.recordException(e)
        }

        // Shows the initial icon; isScrolling starts true, so the pause icon appears first.
        showPausePlayButton(isScrolling)
    }

    //handles auto scroll
    private var isScrolling = true

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_login_value_proposition
    }

    override fun setPages(pages: List<ValuePropositionPage>) {
        // Linking the tab layout after setting the adapter builds one tab per page.
        binding.loginValuePropositionViewPager.adapter = LoginValuePropositionPageAdapter(pages)
        binding.loginValuePropositionTabLayout.setupWithViewPager(binding.loginValuePropositionViewPager)
    }

    //AUTO SCROLL TO NEXT PAGE
    override fun autoScrollToNextPage() {
        // The next index wraps around the page count; with 3 pages and currentItem 2 it selects
        // tab 0. Selecting the tab moves the linked pager, and adapter!! assumes setPages has
        // already run.
        binding.loginValuePropositionTabLayout.getTabAt(
            if (binding.loginValuePropositionViewPager.currentItem == binding.loginValuePropositionViewPager.adapter!!.count - 1) 0
            else binding.loginValuePropositionViewPager.currentItem + 1
        ) !!.select()

        //send a display metric for the carousel
        when (binding.loginValuePropositionViewPager.currentItem) {
            // currentItem now holds the page just selected, so the metric describes the new page.
            // Only positions 0 to 2 are logged, and nothing is sent when the logger instance is
            // null.
            0 -> {
                SegmentAnalyticsLogger.instance?.log(SignupCarouselScreenDisplayMetric("app value prop carousel screen 1"))
            }
            1 -> {
                SegmentAnalyticsLogger.instance?.log(SignupCarouselScreenDisplayMetric("app value prop carousel screen 2"))
            }
            2 -> {
                SegmentAnalyticsLogger.instance?.log(SignupCarouselScreenDisplayMetric("app value prop carousel screen 3"))
            }
        }
    }

    override fun launchLoginActivity() {
        //open the login activity
        startActivity(LoginActivity.createIntent(this, false, false, true))

        //animate open the Login Activity
        overridePendingTransition(R.anim.slide_in_moving_left, R.anim.slide_out_moving_left)
    }

    override fun launchCreateAccountWebPage() {
        //open the web address for signing up
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.login_spa_cta_url))))
    }

    override fun showPausePlayButton(isScrolling: Boolean) {
        // The drawable is set as the button background, with pause while scrolling and play while
        // stopped.
        if (isScrolling) {
            binding.pausePlayButton.background = ContextCompat.getDrawable(this, R.drawable.ic_pause_button)
        } else if (!isScrolling) {
            binding.pausePlayButton.background = ContextCompat.getDrawable(this, R.drawable.ic_play_button)
        }
    }

    companion object {
        @JvmStatic
        private fun createIntent(context: Context): Intent {
            // Kept private so callers outside this class must go through createFreshStartIntent.
            return Intent(context, LoginValuePropositionActivity::class.java)
        }

        @JvmStatic
        fun createFreshStartIntent(context: Context): Intent {
            // NEW_TASK together with CLEAR_TASK clears the existing task, so this screen becomes
            // its root and Back does not return to earlier screens.
            return createIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
