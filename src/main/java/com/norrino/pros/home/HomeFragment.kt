/*
 * Runs the home screen: it shows the company name, one shared banner slot for either an app-update
 * prompt or a pending-approval notice, and a view-opportunities card, and it fades a compact
 * toolbar in as the app bar collapses. View-model flows are collected only while the view is at
 * least STARTED, and one-off events from the view model become navigation, Play Store launches or
 * banner changes. Fragment results on the activity's fragment manager carry string actions in both
 * directions: incoming ones toggle the card flags or stop the refresh spinner, and a swipe refresh
 * sends refresh requests to the leads and opportunities screens. The binding exists only between
 * onCreateView and onDestroyView, so every view access goes through safe calls and becomes a no-op
 * once the view is gone.
 */
package com.norrino.pros.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.norrino.pros.R
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment
import com.norrino.pros.databinding.FragmentHomeBinding
import com.norrino.pros.onboarding.OnboardingActivity
import com.norrino.pros.settings.team.noaccess.NoAccessFragment
import com.norrino.pros.utilities.kotlinextensions.installTopInsetListener
import com.norrino.pros.utilities.kotlinextensions.popBackStackToDestination
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Nullable because the fragment outlives its view; any callback that runs after onDestroyView
     * finds null and touches nothing.
     */
    private var _binding: FragmentHomeBinding? = null
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Remembers the last app bar position so the fully expanded and fully collapsed branches
     * change the toolbar only on a transition; starting at EXPANDED means an initial offset of 0
     * does nothing.
     */
    private var state = CollapsingToolbarLayoutState.EXPANDED

    /**
     * Incoming results arrive under HOME_FRAGMENT_KEY, and the string stored under
     * HOME_FRAGMENT_ACTION picks the branch in handleFragmentResult; ON_LEADS_LOADED_ACTION equals
     * the literal matched there.
     */
    companion object {
        const val HOME_FRAGMENT_ACTION = "HOME_FRAGMENT_ACTION"
        const val HOME_FRAGMENT_KEY = "HOME_FRAGMENT_KEY"
        const val ON_LEADS_LOADED_ACTION = "ON_LEADS_LOADED_ACTION"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        // Released here so the fragment holds no destroyed views while it waits on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from settings or onboarding, not only on first
        // display.
        viewModel.refreshIfLoggedIn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.root?.installTopInsetListener()
        setupAppBarListener()
        viewModel.trackHomeScreen()

        // repeatOnLifecycle cancels this block's scope on stop and reruns it on start, so all four
        // collectors are relaunched together and stop together.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                startObservingUiState(this@repeatOnLifecycle)
                startObservingEvents(this@repeatOnLifecycle)
                startObservingBanner(this@repeatOnLifecycle)
                startObservingViewOpportunitiesCard(this@repeatOnLifecycle)
            }
        }
        // The listener is tied to the fragment's lifecycle rather than the view's, so results are
        // delivered while the fragment is started; registering again for the same key replaces the
        // earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(HOME_FRAGMENT_KEY, this) { _, bundle ->
            handleFragmentResult(bundle)
        }

        // The spinner stays visible until another screen posts ON_LEADS_LOADED_ACTION back under
        // HOME_FRAGMENT_KEY.
        _binding?.swipeContainer?.setOnRefreshListener {
            refreshLeadsAndOpportunities()
        }
        _binding?.viewOpportunityCard?.viewOLButton?.setOnClickListener {
            onOpportunityButtonClick()
        }
        _binding?.toolbarAccountIcon?.setOnClickListener {
            onAccountIconClick()
        }
    }

    private fun startObservingUiState(scope: CoroutineScope) {
        viewModel.uiState.onEach { state ->
            _binding?.toolbarTextView?.text = state.companyName
        }.launchIn(scope)
    }

    private fun startObservingEvents(scope: CoroutineScope) {
        viewModel.events.onEach { action ->
            when (action) {
                // The pending-approval and app-update banners share appCustomBanner, so hiding
                // either one clears whichever is showing.
                HomeAction.HideAppCustomBanner -> hideAppCustomBanner()
                is HomeAction.ShowPlayStoreMarket -> openPlayStore()
                is HomeAction.ShowPendingApproval -> if (action.show) showPendingApprovalBanner()
                                                    else hideAppCustomBanner()
                HomeAction.LaunchOnboarding -> startActivity(OnboardingActivity.createIntent(requireContext()))
                HomeAction.ShowNoAccessBottomSheet -> showNoAccessFragment()
                is HomeAction.NavigateToOppLeadsTab -> findNavController().popBackStackToDestination(HomeNavigation.actionToOppLeadsTab())
            }
        }.launchIn(scope)
    }

    private fun startObservingBanner(scope: CoroutineScope) {
        viewModel.appUpdateFlow
            .onEach { state ->
                when (state?.type) {
                    AppUpdateSplitTreatment.APP_UPDATE_SPLIT_UPDATE_BANNER -> {
                        val bannerTitle = buildAppUpdateBannerTitle()
                        // Tracking happens on each matching emission, just before the banner is
                        // shown.
                        viewModel.trackAppUpdateNotification(bannerTitle)
                        showAppCustomBanner(bannerTitle)
                    }
                    else -> viewModel.loadBanner()
                }
            }
            .launchIn(scope)
    }

    private fun startObservingViewOpportunitiesCard(scope: CoroutineScope) {
        viewModel.combinedViewOpportunityCardState.onEach { state ->
            _binding?.viewOpportunityCard?.root?.isVisible = state
        }.launchIn(scope)
    }

    private fun handleFragmentResult(bundle: Bundle) {
        // A missing or unknown action matches no branch and is ignored; the card and card-leads
        // flags are set separately and combined by the view model.
        when (bundle.getString(HOME_FRAGMENT_ACTION)) {
            "SHOW_VIEW_OPPORTUNITIES" -> viewModel.setShowViewOpportunitiesCard(true)
            "SHOW_VIEW_OPPORTUNITIES_LEADS" -> viewModel.setShowViewOpportunitiesCardLeads(true)
            "HIDE_VIEW_OPPORTUNITIES" -> viewModel.setShowViewOpportunitiesCard(false)
            "ON_LEADS_LOADED_ACTION" -> _binding?.swipeContainer?.isRefreshing = false
            "HIDE_VIEW_OPPORTUNITIES_LEADS" -> viewModel.setShowViewOpportunitiesCardLeads(false)
        }
    }
    /**
     * Results go to the activity's fragment manager under keys that other screens listen for; if
     * no listener is registered yet, the manager keeps only the latest result per key until one
     * is.
     */
    private fun refreshLeadsAndOpportunities() {
        requireActivity().supportFragmentManager.setFragmentResult(
            "NEW_LEADS_FRAGMENT_KEY",
            bundleOf("NEW_LEADS_FRAGMENT_ACTION" to "REFRESH_LEADS")
        )
        requireActivity().supportFragmentManager.setFragmentResult(
            "NEW_OPPORTUNITIES_FRAGMENT_KEY",
            bundleOf("NEW_OPPORTUNITIES_FRAGMENT_ACTION" to "REFRESH_OPPORTUNITIES")
        )
    }

    private fun onOpportunityButtonClick() {
        viewModel.onViewOpportunitiesClicked()
    }

    private fun onAccountIconClick() {
        findNavController().navigate(R.id.settingsFragment)
    }


    private fun onBannerTitleClick() {
        viewModel.onAppUpdateBannerTapped()
    }

    private fun onBannerCloseClick() {
        viewModel.onAppUpdateBannerDismissed()
        // After a dismissal, the view model gets the same chance to supply another banner as when
        // no update is pending.
        viewModel.loadBanner()
    }

    private fun onPendingBannerClick() {
        viewModel.onPendingApprovalBannerTapped()
    }


    // Fades the collapsed toolbar in as the app bar scrolls away.
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses, hence abs below.
        when {
            verticalOffset == 0 -> {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED
                    _binding?.toolbar?.isVisible = false
                    _binding?.toolbar?.alpha = 0f
                }
            }
            // Using >= also catches offsets at or past the full scroll range, so the toolbar ends
            // fully opaque.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    state = CollapsingToolbarLayoutState.COLLAPSED
                    _binding?.toolbar?.isVisible = true
                    _binding?.toolbar?.alpha = 1f
                }
            }
            else -> {
                state = CollapsingToolbarLayoutState.INTERMEDIATE
                // Alpha is the fraction scrolled: an offset of -60 with a range of 200 gives 0.3.
                // Unlike the other branches, this one updates on every callback.
                val alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
                _binding?.toolbar?.isVisible = true
                _binding?.toolbar?.alpha = alpha
            }
        }
    }

    private fun openPlayStore() {
        // The primary URI is tried first; if no activity can handle it, the exception is logged
        // and the backup URI is launched instead.
        val storeUri: Uri = Uri.parse(getString(R.string.play_store_uri))
        val marketIntent = Intent(Intent.ACTION_VIEW, storeUri)

        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_backup_uri)))
            startActivity(playStoreIntent)
        }
    }

    private fun showPendingApprovalBanner() {
        _binding?.appCustomBanner?.run {
            root.visibility = View.VISIBLE
            title.text = buildPendingApprovalMessage()
            // Puts an info icon at the start of the title; showAppCustomBanner clears it again
            // because both banners use the same view.
            title.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_info),
                null,
                null,
                null
            )
            title.setOnSafeClickListener { onPendingBannerClick() }
            // This banner has no close button, so it goes away only through a hide event.
            close.visibility = View.GONE
        }
    }

    fun buildAppUpdateBannerTitle(): SpannableString {
        val bannerText = getString(R.string.app_update_banner_title)
        val updateText = getString(R.string.update_now)
        // With bannerText "A" and updateText "B", the message is "A B." and the span runs from
        // index 1 to 4, covering the space, "B" and the period.
        val message = "$bannerText $updateText."
        val spannable = SpannableString(message)
        val updateSpan = TextAppearanceSpan(requireContext(), com.belnomex.ui.R.style.link_s)
        spannable.setSpan(updateSpan, bannerText.length, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun buildPendingApprovalMessage(): Spanned {
        val link = requireContext().getString(R.string.pending_approval_banner2)
        val bannerFormat = requireContext().getString(R.string.pending_approval_banner1)
        // The styled range is the last link.length characters of the formatted text, so it matches
        // the link only when the format puts its placeholder at the very end.
        val spannedString = SpannableString(String.format(bannerFormat, link))
        val spannableStringLength = spannedString.length
        val updateSpan = TextAppearanceSpan(requireContext(), com.belnomex.ui.R.style.link_s)
        spannedString.setSpan(
            updateSpan,
            spannableStringLength - link.length,
            spannableStringLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedString
    }

    private fun showNoAccessFragment() {
        NoAccessFragment.newInstance().show(requireActivity().supportFragmentManager, "NoAccessFragment")
    }

    fun setupAppBarListener() {
        // Each new view gets its own listener; the old AppBarLayout is discarded along with its
        // listener.
        _binding?.appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, i -> onAppBarOffsetChanged(
                layout,
                i
            ) })
    }

    fun showAppCustomBanner(bannerTitle: SpannableString) {
        _binding?.appCustomBanner?.run {
            root.visibility = View.VISIBLE
            title.text = bannerTitle
            // Removes the pending-approval icon and brings back the close button that
            // showPendingApprovalBanner hid.
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            title.setOnClickListener { onBannerTitleClick() }
            close.visibility = View.VISIBLE
            close.scaleType = ImageView.ScaleType.FIT_CENTER
            close.setOnClickListener { onBannerCloseClick() }
        }
    }

    fun hideAppCustomBanner() {
        // Hides only the shared banner container; its text and listeners stay until the next show
        // call sets them.
        _binding?.appCustomBanner?.root?.visibility = View.GONE
    }
}
