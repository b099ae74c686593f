/*
 * Runs the reviews summary screen: it inflates a view binding, wires clicks to the view model and
 * renders the view model's state flows and one-off events. Each resume asks the view model to
 * reload reviews, recent leads and the Google reviews section. Collectors start while the view is
 * STARTED and stop when it falls below that state, so they only touch the binding while it exists.
 * The click handlers and the event handler end in view model calls, navigation, alerts, toasts or
 * a clipboard copy.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.google.android.material.snackbar.Snackbar
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.databinding.RatingsAndReviewsRequestReviewSummaryBinding
import com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr.CvrRequestReviewFragment
import com.norrino.pros.utilities.kotlinextensions.installTopInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Reviews summary screen: shows the rating, recent customers, the sharable review link
 * and the Google reviews section, and lets the pro request more reviews.
 */
@AndroidEntryPoint(Fragment::class)
class RatingsAndReviewsRequestReviewSummaryFragment :
    Hilt_RatingsAndReviewsRequestReviewSummaryFragment() {

    /**
     * Nullable backing field, set in onCreateView and cleared in onDestroyView; binding throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: RatingsAndReviewsRequestReviewSummaryBinding? = null
    private val binding get() = _binding!!

    private val viewModel: RatingsAndReviewsRequestReviewSummaryViewModel by viewModels()

    companion object {
        const val PARSE_SSO_CODE = "PARSE_SSO_CODE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RatingsAndReviewsRequestReviewSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no view references after its view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data reloads when the user returns from navigation, the
        // browser or the import flow.
        viewModel.getReviews()
        viewModel.getRecentLeads()
        viewModel.loadGoogleReviewsSection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopInsetListener()

        // Runs before the collectors start so the customers adapter exists when customersSource
        // first emits; the as? cast in observeCustomerSource would otherwise drop the list.
        setupViews()
        setupToolbar()
        // Collect the view model's flows while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and restarted when it
            // returns, so the five collectors and parseSsoCode run again on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeLoadingState()
                observeCustomerSource()
                observeGoogleReviewsUiState()
                observeReviewsUiState()
                // Once the events are heard: the SSO code's answer navigates to the import.
                viewModel.parseSsoCode()
            }
        }
    }

    private fun copyLinkToClipboard(view: View, link: String) {
        // The as? cast gives null instead of throwing, and the copy is then skipped while the
        // snackbar still appears.
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.reviews_get_sharable_link), link)
        clipboard?.setPrimaryClip(clip)
        val snackBar = Snackbar.make(view, R.string.sharable_link_copied, Snackbar.LENGTH_SHORT)
        // The action dismisses this snackbar before its short timeout ends.
        snackBar.setAction(R.string.dismiss, { dismissSnackbar(snackBar, it) })
        snackBar.show()
    }

    private fun dismissSnackbar(
        snackbar: Snackbar,
        view: View,
    ) {
        snackbar.dismiss()
    }

    /**
     * As a CoroutineScope extension, launchIn(this) binds the collector to the repeatOnLifecycle
     * scope, so no event is handled while the view is stopped.
     */
    private fun CoroutineScope.observeEvents() {
        viewModel
            .event
            .onEach { result ->
                when (result) {
                    is ReviewsEvent.ShowErrorDialog -> {
                        AlertModalBuilder(requireContext())
                            .setTitle(result.title)
                            .setCloseListener { }
                            .setBody(result.body)
                            .setPositiveButton(resources.getString(R.string.ok), {})
                            .show()
                    }

                    is ReviewsEvent.NavigateToImportGoogleReviewsScreen -> {
                        findNavController().navigate(
                            GlobalNavDirections.actionToImportReviewsNavGraph(result.originValue),
                        )
                    }

                    is ReviewsEvent.NavigateToOpenReviews -> {
                        findNavController().navigate(
                            GlobalNavDirections.actionToRatingsAndReviewsOpenReview(result.showBackArrow),
                        )
                    }

                    is ReviewsEvent.ShowExternalBrowser -> {
                        Intent(Intent.ACTION_VIEW, Uri.parse(result.url)).run {
                            startActivity(this)
                        }
                    }
                    // Events without payloads are matched by identity rather than with is.
                    ReviewsEvent.NavigateToAllReviewsV3 -> {
                        findNavController().navigate(GlobalNavDirections.actionToReviewsList())
                    }
                    ReviewsEvent.ShowDeleteGoogleReviewsError -> {
                        CustomToastBar.make(
                            binding.root,
                            getString(R.string.error_deleting_google_reviews_from_your_angi_profile),
                            toastType = AngiToastType.ERROR,
                            toastStyle = AngiToastStyle.DARK,
                        ).show()
                    }
                    ReviewsEvent.ShowDeleteGoogleReviewsSuccess -> {
                        CustomToastBar.make(
                            binding.root,
                            getString(R.string.google_reviews_have_been_removed_from_your_angi_profile),
                            toastType = AngiToastType.SUCCESS,
                            toastStyle = AngiToastStyle.DARK,
                        ).show()
                    }
                    // The loading overlay is also driven by isLoading, so whichever of the two
                    // writes last decides whether it shows.
                    ReviewsEvent.HideLoading -> {
                        binding.reviewsLoadingLayout.visibility = View.GONE
                    }
                    ReviewsEvent.ShowLoading -> {
                        binding.reviewsLoadingLayout.visibility = View.VISIBLE
                    }
                    ReviewsEvent.ShowSsoGenericError -> {
                        AlertModalBuilder(requireContext())
                            .setTitle(getString(R.string.import_google_reviews_generic_error_title))
                            .setBody(getString(R.string.import_google_reviews_generic_body))
                            .setPositiveButton(getString(R.string.try_again)) {
                                // Try again repeats the same import request that failed.
                                viewModel.importGoogleReviewsClicked()
                            }
                            .setNegativeButton(getString(R.string.cancel), { })
                            .show()
                    }
                }
            }
            .launchIn(this)
    }

    private fun CoroutineScope.observeLoadingState() {
        viewModel.isLoading
            .onEach {
                // The overlay and the scroll view are mutually exclusive. For example, true shows
                // only the overlay and false shows only the content.
                binding.reviewsLoadingLayout.visibility = if (it) View.VISIBLE else View.GONE
                binding.reviewScrollView.visibility = if (!it) View.VISIBLE else View.GONE
                if (!it) {
                    // Screen view tracking runs on every false value the flow delivers, not just
                    // the first one.
                    viewModel.trackScreenView()
                }
            }
            .launchIn(this)
    }

    /**
     * Installs the screen's toolbar as the support action bar and adds the account menu.
     */
    private fun setupToolbar() {
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity

        binding.toolbar.title = activity.getString(R.string.reviews)
        activity.supportActionBar?.hide()

        activity.setSupportActionBar(binding.toolbar)

        val viewLifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle with RESUMED, so the menu is added on resume and removed when
        // the view pauses or is destroyed. Recreated views therefore do not stack duplicate
        // account items.
        activity.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_account, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_account -> {
                        // Handle account item selection
                        findNavController().navigate(
                            GlobalNavDirections.actionToSettings(),
                        )
                        // True marks the item as consumed, and false lets other menu providers
                        // handle the item.
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupViews() {
        // replace rather than add, so recreating the view puts one child fragment in the container
        // instead of stacking another. The child manager ties its lifetime to this fragment.
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(binding.cvrsRequestReviewFragment.id, CvrRequestReviewFragment())
        transaction.commit()

        binding.customersRecyclerView.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            adapter = RequestReviewSummaryAdapter()
        }

        // The link is read once per view creation, so later changes to sharableLink are not shown
        // until the view is rebuilt.
        binding.sharableContainer.tvLink.text = viewModel.sharableLink
        binding.sharableContainer.tvLink.paint.isUnderlineText = true

        // For example, an empty link ("") disables the copy button.
        binding.sharableContainer.buttonCopyLink.isEnabled = viewModel.sharableLink.isNotEmpty()
        binding.sharableContainer.tvLink.setOnClickListener {
            onShareLinkClick(it)
        }
        binding.sharableContainer.buttonCopyLink.setOnClickListener {
            onCopyLinkClick(it)
        }
        binding.requestMoreReviews.setOnClickListener {
            onRequestMoreReviewsClick(it)
        }
        binding.seeReviews.setOnClickListener {
            onSeeReviewsClick(it)
        }
    }

    private fun onShareLinkClick(view: View) {
        // The share action is recorded before the copy happens, the same as for the copy button.
        viewModel.onShareableLinkCopied()
        copyLinkToClipboard(view, viewModel.sharableLink)
    }

    private fun onCopyLinkClick(view: View) {
        viewModel.onShareableLinkCopied()
        copyLinkToClipboard(view, viewModel.sharableLink)
    }

    private fun onRequestMoreReviewsClick(view: View) {
        // The view model receives showBackArrow as true for this entry point.
        viewModel.requestMoreReviews(
            showBackArrow = true,
        )
    }

    private fun onSeeReviewsClick(view: View) {
        viewModel.seeReviews()
    }

    fun CoroutineScope.observeCustomerSource() {
        // The cast yields null if the adapter is missing or of another type, and then the list is
        // not shown.
        viewModel.customersSource
            .onEach { customers ->
                (binding.customersRecyclerView.adapter as? RequestReviewSummaryAdapter)
                    ?.submitList(customers)
            }.launchIn(this)
    }

    fun CoroutineScope.observeGoogleReviewsUiState() {
        viewModel.googleReviewsUiState
            .onEach { googleReviewsUiState ->
                binding.googleReviewsSection.isVisible =
                    googleReviewsUiState.isGoogleReviewsSectionVisible
                binding.addGoogleReviewsHeader.text = googleReviewsUiState.addGoogleReviewsHeaderText
                binding.addGoogleReviewsSubHeader.text =
                    googleReviewsUiState.addGoogleReviewsSubHeaderText
                binding.importGoogleReviewsButton.setText(googleReviewsUiState.importGoogleReviewsButtonText)
                // The listener is replaced on each emission and captures that emission's state, so
                // a click acts on the latest state. When isImportShowGoogleReviews is true the
                // button imports, and when it is false it removes.
                binding.importGoogleReviewsButton.setOnClickListener {
                    if (googleReviewsUiState.isImportShowGoogleReviews) {
                        viewModel.importGoogleReviewsClicked()
                    } else {
                        viewModel.removeGoogleReviewsClicked()
                    }
                }
            }
            .launchIn(this)
    }

    fun CoroutineScope.observeReviewsUiState() {
        viewModel.reviewsUiState
            .onEach { reviewsUiState ->
                binding.ratingContainer.isVisible = reviewsUiState.isRatingContainerVisible
                // The text shows displayedRating while the bar uses overallRatingAvg, so the two
                // can differ if the view model computes them differently.
                binding.ratingText.text = reviewsUiState.displayedRating.toString()
                binding.ratingBar.setRating(reviewsUiState.overallRatingAvg)
                binding.basedOnNReviews.text = reviewsUiState.basedOnNReviewsText
                binding.seeReviews.isVisible = reviewsUiState.isSeeReviewVisible
                // The divider follows the same flag as the see-reviews row, so neither is shown
                // without the other.
                binding.seeReviewsDivider.isVisible = reviewsUiState.isSeeReviewVisible
            }.launchIn(this)
    }
}
