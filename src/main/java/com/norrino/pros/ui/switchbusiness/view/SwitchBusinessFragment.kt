/*
 * Shows the businesses a signed-in user can switch between, and reacts to what a view model shared
 * with the host activity reports. Clicks and swipe-refreshes go to SwitchBusinessViewModel. Its
 * businesses flow feeds the adapter, and its event flow drives the progress dialog, list
 * visibility and navigation. One non-cancelable progress dialog is created in onCreate and then
 * shown and dismissed by events. The isFromLogin argument hides the close button and blocks back,
 * and showNoAccess decides whether the no-access dialog opens on first creation.
 */
package com.norrino.pros.ui.switchbusiness.view

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.utility.dpToPx
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentSwitchBusinessBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.settings.team.noaccess.NoAccessFragment
import com.norrino.pros.settings.team.noaccess.NoAccessViewModel
import com.norrino.pros.ui.switchbusiness.model.SwitchBusinessEvent.*
import com.norrino.pros.ui.switchbusiness.model.SwitchBusinessViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class SwitchBusinessFragment : Hilt_SwitchBusinessFragment() {

  /**
   * activityViewModels scopes the view model to the host activity, so its state and flows outlive
   * this fragment's view.
   */
  private val viewModel: SwitchBusinessViewModel by activityViewModels()
  /**
   * Falls back to an empty bundle when arguments is null, so fromBundle always receives a bundle.
   */
  private val safeArgs: SwitchBusinessFragmentArgs by lazy { SwitchBusinessFragmentArgs.fromBundle(arguments ?: bundleOf()) }
  private lateinit var adapter: SwitchBusinessAdapter
  private lateinit var progressDialog: ProgressDialog

  private var _binding: FragmentSwitchBusinessBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView, because _binding is null outside that
   * window and the !! throws.
   */
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The dialog cannot be cancelled by back or by touching outside it, so only the event handlers
    // below dismiss it.
    progressDialog = ProgressDialog(ContextThemeWrapper(requireContext(), R.style.HAProTheme_Login)).apply {
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      setProgressStyle(R.style.AngiProStyle)
    }

    // The callback is enabled and tied to the activity's lifecycle. When isFromLogin is true it
    // consumes back and does nothing, so the user cannot leave this screen that way.
    requireActivity().onBackPressedDispatcher.addCallback(
      requireActivity(), object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          if (!safeArgs.isFromLogin) {
            finishWithTransition()
          }
        }
      })
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentSwitchBusinessBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs only on a fresh creation, because a shown DialogFragment is restored by the fragment
    // manager after recreation and would otherwise appear twice.
    if (savedInstanceState == null) showNoAccessDialog()
    setupFooterLinks()
    updateHeaderButtons()

    // Picking a row passes that business to the view model, and the outcome comes back as
    // SWITCH_BUSINESS_* events.
    adapter = SwitchBusinessAdapter { viewModel.businessSelected(it) }
    binding.switchBusinessesContainer.setOnRefreshListener { onRefresh() }
    binding.switchBusinessesRecycler.adapter = adapter
    bindClickListeners()
    consumeEvents()
  }

  private fun bindClickListeners() {
    binding.closeButton.setOnClickListener { viewModel.onCloseClicked() }
    binding.signOutButton.setOnClickListener { viewModel.onSignOutClicked() }
    binding.linkABusiness.setOnClickListener { viewModel.onLinkBusinessClicked() }
    binding.callUs.setOnClickListener { viewModel.onCallUsClicked() }
    binding.loadError.retryButton.setOnClickListener { viewModel.onRetryClicked() }
    binding.loadEmpty.emptyView.setCtaOnClickListener { viewModel.onRetryClicked() }
  }

  private fun consumeEvents() {
    viewModel.onBusinessListShown()
    // Both collectors run in viewLifecycleOwner's scope, so they stop when the view is destroyed
    // and are started again by the next onViewCreated.
    viewModel.businesses
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.event
            .onEach { event ->
              try {
              // The try wraps each event separately, so an exception while handling one, for
              // example requireContext after detach, only dismisses the progress dialog and
              // collection continues.
              when (event) {
                RESET_EVENT -> Unit
                SWITCH_BUSINESS_LOADING -> {
                  progressDialog.setMessage(getString(R.string.switching_business_just_a_moment))
                  // runOnUiThread runs at once on the main thread and otherwise posts the show
                  // call to it.
                  requireActivity().runOnUiThread {
                    progressDialog.show()
                  }
                }
                SWITCH_BUSINESS_SUCCESS -> {
                  progressDialog.dismiss()
                  // Finishing the activity after starting RoutingActivity keeps back from
                  // returning to the switcher.
                  startActivity(RoutingActivity.createIntent(requireContext()))
                  requireActivity().finish()
                }
                SWITCH_BUSINESS_FAILURE -> {
                  AlertDialog.Builder(context)
                          .setMessage(getString(R.string.could_not_switch_businesses_please_try_again))
                          .setNegativeButton(getString(R.string.ok_lower), null)
                          .show()
                  progressDialog.dismiss()
                }
                SWITCH_BUSINESS_NO_ACCESS_FAILURE -> {
                  // Passing true skips the showNoAccess argument check, so this dialog appears
                  // whenever a switch is refused.
                  showNoAccessDialog(true)
                  progressDialog.dismiss()
                }
                // Each load event sets the list, error and empty views together, so at most one of
                // them is visible. During LOADING all three are hidden behind the progress dialog.
                LOADING -> {
                  progressDialog.setMessage(getString(R.string.loading_businesses_just_a_moment))
                  progressDialog.show()
                  binding.loadError.root.visibility = View.GONE
                  binding.loadEmpty.root.visibility = View.GONE
                  binding.switchBusinessesRecycler.visibility = View.GONE
                }
                LOADING_COMPLETE -> {
                  binding.switchBusinessesRecycler.visibility = View.VISIBLE
                  binding.loadError.root.visibility = View.GONE
                  binding.loadEmpty.root.visibility = View.GONE
                  progressDialog.dismiss()
                }
                LOADING_COMPLETE_EMPTY -> {
                  binding.switchBusinessesRecycler.visibility = View.GONE
                  binding.loadError.root.visibility = View.GONE
                  binding.loadEmpty.root.visibility = View.VISIBLE
                  progressDialog.dismiss()
                }
                LOADING_FAILURE -> {
                  binding.switchBusinessesRecycler.visibility = View.GONE
                  binding.loadError.root.visibility = View.VISIBLE
                  binding.loadEmpty.root.visibility = View.GONE
                  progressDialog.dismiss()
                }
                CLOSED_CLICKED -> finishWithTransition()
                SIGN_OUT_CLICKED -> signOut()
                LINK_A_BUSINESS -> {
                  val title = getString(R.string.manage_multiple_businesses)
                  val url = getString(R.string.intercom_link_a_business)
                  startActivity(WebViewActivity.createIntent(requireActivity(), title, url))
                }
                CALL_US_CLICKED -> dialSupportNumber()
                // Forced logout, unlike the user-initiated sign out, which passes no flag.
                UNAUTHORIZED -> {
                  startActivity(LogOutActivity.createIntent(requireContext(), unauthorized = true))
                }
              }
              } catch (e: Exception) {
                progressDialog.dismiss()
              }
            }
            .catch { }
            .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  @Suppress("DEPRECATION")
  private fun finishWithTransition() {
    // The pending transition is overridden right after finish, so the screen slides out to the
    // bottom with no enter animation.
    requireActivity().finish()
    requireActivity().overridePendingTransition(R.anim.nothing, com.obridex.androidmessaging.R.anim.slide_out_bottom)
  }

  private fun onRefresh() {
    // The swipe spinner is stopped at once, leaving the progress dialog as the only loading
    // indicator.
    binding.switchBusinessesContainer.isRefreshing = false
    viewModel.onRetryClicked()
  }

  private fun updateHeaderButtons() {
    // From login the close button is gone and sign-out gets 24dp of right padding. Otherwise it
    // gets 0, presumably because the close button then fills that space.
    binding.closeButton.visibility = if (safeArgs.isFromLogin) View.GONE else View.VISIBLE
    binding.signOutButton.setPadding(
      binding.signOutButton.paddingLeft, binding.signOutButton.paddingTop,
      if (safeArgs.isFromLogin) 24.dpToPx() else 0, binding.signOutButton.paddingBottom
    )
  }

  private fun setupFooterLinks() {
    binding.linkABusiness.text = formatLinkText(R.string.footer_link_a_business, R.string.footer_link_a_business_here)
    binding.callUs.text = formatLinkText(R.string.footer_call_us, R.string.service_locations_customer_service_number)
  }

  /**
   * linkText must appear in the formatted message, and indexOf styles its first occurrence. For
   * example, the message "Reach us at %s" with link "help" becomes "Reach us at help", with start
   * 12 and end 16.
   */
  private fun formatLinkText(@StringRes messageId: Int, @StringRes linkId: Int): SpannableString {
    val linkText = requireContext().getString(linkId)
    val message = String.format(requireContext().getString(messageId), linkText)
    val linkStartIndex = message.indexOf(linkText)
    val linkEndIndex = linkStartIndex + linkText.length

    return SpannableString(message).apply {
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either edge of
      // the link.
      setSpan(
        TextAppearanceSpan(context, com.belnomex.ui.R.style.link_base),
        linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  private fun dialSupportNumber() {
    Intent(Intent.ACTION_VIEW).apply {
      // Every non-digit is stripped, so "(555) 123-4567" becomes "5551234567". ACTION_VIEW with a
      // tel: URI opens the dialer with the number filled in and does not place the call.
      val number = resources.getString(R.string.switch_business_footer_phone).replace("[^\\d]".toRegex(), "")
      data = Uri.parse("tel:$number")
    }.also { startActivity(it) }
  }

  private fun showNoAccessDialog(forceShow: Boolean = false) {
    // Without forceShow, the dialog appears only when the navigation argument asks for it.
    if (!forceShow && !safeArgs.showNoAccess) {
      return
    }

    // Asks the view model to refresh the switcher before the dialog opens.
    viewModel.refreshBusinessSwitcher()
    // The activity's fragment manager hosts the dialog, so it is not tied to this fragment's child
    // manager.
    NoAccessFragment.newInstance(NoAccessViewModel.NoAccessType.NO_ACCESS_TO_BUSINESS)
            .show(requireActivity().supportFragmentManager, "NoAccessFragment")
  }

  private fun signOut() {
    startActivity(LogOutActivity.createIntent(requireContext()))
  }

  companion object {
    private val TAG: String = "javaClass"

    fun getTag() = TAG
  }
}
