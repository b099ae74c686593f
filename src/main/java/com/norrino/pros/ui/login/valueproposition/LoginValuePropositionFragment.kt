/*
 * Shows a paged value-proposition carousel on the login screen and passes user input to the view
 * model, which drives paging, auto-scroll and navigation through flows. Swipes and button clicks
 * call view-model methods. The fragment reacts to the event, pages, selectedPage and playing flows
 * by navigating, replacing the adapter, scrolling the pager and toggling the play/pause buttons.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.norrino.pros.ui.login.valueproposition

import androidx.fragment.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.norrino.pros.R
import com.norrino.pros.databinding.LoginValuePropositionBinding
import com.norrino.pros.views.FixedSpeedScroller
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class LoginValuePropositionFragment : Hilt_LoginValuePropositionFragment() {
  private val viewModel: LoginValuePropositionViewModel by viewModels()

  private var _binding: LoginValuePropositionBinding? = null

  /**
   * Throws if read before onCreateView or after onDestroyView, when _binding is null.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = LoginValuePropositionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.apply {
      // Both user swipes and programmatic scrolls from scrollToPage land here, so the view model
      // learns every page change.
      loginValuePropositionViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
          viewModel.selectPage(position)
        }
      })
      pauseButton.setOnClickListener { viewModel.pauseAutoScroll() }
      playButton.setOnClickListener { viewModel.restartAutoScroll() }
      signInButton.setOnClickListener { viewModel.onSignInClicked() }
      createAccountButton.setOnClickListener { viewModel.onCreateAccountClicked() }
    }

    // Swap the pager's private scroller for one with a fixed scroll speed; failures are ignored.
    runCatching {
      val scroller = ViewPager::class.java.getDeclaredField("mScroller")
      scroller.isAccessible = true
      scroller[binding.loginValuePropositionViewPager] =
        FixedSpeedScroller(binding.loginValuePropositionViewPager.context, LinearInterpolator())
    }

    setupObservation()
    viewModel.logScreen()
  }

  private fun setupObservation() {
    // Collection ends when the view is destroyed because launchIn uses the view lifecycle scope,
    // and events other than the two handled are ignored.
    viewModel.eventFlow.onEach { event ->
      when (event) {
        LoginValuePropositionViewModel.EventFlow.LOGIN_PRESSED -> findNavController().navigate(R.id.action_LoginValuePropositionFragment_to_LoginFragment)
        // Account creation opens outside the app, in whatever activity handles ACTION_VIEW for the
        // URL string resource.
        LoginValuePropositionViewModel.EventFlow.CREATE_ACCOUNT_PRESSED -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.login_spa_cta_url))))
        else -> {}
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.pages.onEach { pages ->
      binding.apply {
        // Each emission replaces the adapter and re-links the tab layout, so the tabs match the
        // new page list.
        loginValuePropositionViewPager.adapter = ValuePropositionPagerAdapter(pages)
        loginValuePropositionTabLayout.setupWithViewPager(loginValuePropositionViewPager)
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.selectedPage.onEach { page ->
      scrollToPage(page)
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.playing.onEach { playing ->
      if (playing) {
        binding.playButton.visibility = View.GONE
        binding.pauseButton.visibility = View.VISIBLE
      } else {
        binding.playButton.visibility = View.VISIBLE
        binding.pauseButton.visibility = View.GONE
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun scrollToPage(page: Int) {
    // Smooth scroll, paced by FixedSpeedScroller when the scroller swap in onViewCreated
    // succeeded.
    binding.loginValuePropositionViewPager.setCurrentItem(page, true)
  }

  override fun onResume() {
    super.onResume()
    // Auto-scroll runs only while the fragment is resumed, because onPause stops it.
    viewModel.resumeAutoScroll()
  }

  override fun onPause() {
    super.onPause()
    viewModel.stopAutoScroll()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding lets the view hierarchy be released while the fragment instance
    // outlives its view.
    _binding = null
  }
}
