/*
 * Shows the businesses a user can switch to, forwards taps to a view model shared with the host
 * activity, and reacts to that view model's events. Button and row clicks call view-model methods,
 * and the resulting navigation or screen change happens only when a matching event comes back. Two
 * flows are collected for the life of the view: the business list feeds the adapter, and events
 * drive the progress dialog, whether the list or the error is shown, and leaving the screen.
 * onCreate must build the progress dialog and read the login flag before onViewCreated uses them.
 */
package com.belnomex.unified.ui.switchbusiness.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.unified.R
import com.belnomex.unified.databinding.FragmentSwitchBusinessBinding
import com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessDto
import com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessEvent
import com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessViewModel
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.settings.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment for displaying a list of businesses that the user can switch to.
 */
@AndroidEntryPoint
class SwitchBusinessFragment : Hilt_SwitchBusinessFragment() {
    companion object {
        val TAG = "javaClass"
        /**
         * Argument key. When true, the close button is hidden and the back press does nothing. A
         * missing key counts as false.
         */
        const val IS_FROM_LOGIN = "IS_FROM_LOGIN"
    }

    private var _binding: FragmentSwitchBusinessBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with anything else in that activity.
     */
    private val viewModel: SwitchBusinessViewModel by activityViewModels()
    private lateinit var adapter: SwitchBusinessAdapter
    /**
     * One dialog is reused for both the loading and the switching message. Each event branch that
     * ends a phase dismisses it.
     */
    private lateinit var progressDialog: ProgressDialog
    private var isFromLogin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The themed wrapper gives the dialog the login theme. Making it non-cancelable stops the
        // user from closing it during loading or switching.
        progressDialog =
            ProgressDialog(ContextThemeWrapper(requireContext(), R.style.HAProTheme_Login)).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setProgressStyle(R.style.AngiProStyle)
            }
        isFromLogin = arguments?.getBoolean(IS_FROM_LOGIN, false) ?: false
        // The callback is enabled and bound to the activity's lifecycle, so it takes every back
        // press. When arriving from login, the press is swallowed and the user cannot leave
        // without choosing a business.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!isFromLogin) {
                        dismissToPreviousActivity()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSwitchBusinessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.isVisible = !isFromLogin
        // A row tap shows the switching message before handing the business to the view model. The
        // SWITCH_BUSINESS_SUCCESS or SWITCH_BUSINESS_FAILURE branch closes the dialog.
        adapter = SwitchBusinessAdapter() {
            progressDialog.setMessage(getString(R.string.switching_business_just_a_moment))
            progressDialog.show()
            viewModel.businessSelected(it)
        }
        binding.switchBusinessesRecycler.adapter = adapter
        binding.switchBusinessesRecycler.addItemDecoration(object :
            RecyclerView.ItemDecoration() {

            // Converted from dp to pixels once per decoration, with truncation. For example, at
            // density 2.0 this gives 48 px here and 24 px for twelve.
            @SuppressLint("ResourceType")
            private val twentyFour: Int =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    resources.displayMetrics
                ).toInt()

            @SuppressLint("ResourceType")
            private val twelve: Int =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    resources.displayMetrics
                ).toInt()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // NO_POSITION occurs for views being removed or not yet bound. The rect is then
                // left unchanged.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return
                }

                // Neighbouring rows get 12 + 12, so they end up 24 dp apart, the same as the outer
                // top margin of the first row.
                if (itemPosition == 0) {
                    outRect.top = twentyFour
                    outRect.bottom = twelve
                } else {
                    outRect.top = twelve
                    outRect.bottom = twelve
                }
                // The last row gets a 24 dp bottom. A one-item list hits both cases and gets 24 dp
                // above and below.
                parent.adapter?.itemCount?.let { itemCount ->
                    if (itemPosition == itemCount - 1) {
                        outRect.bottom = twentyFour
                    }
                }
            }
        })
        // The adapter is already attached at this point, so the first submitted list has somewhere
        // to go.
        clickEvents()
        consumeEvents()
    }

    private fun clickEvents() {
        binding.closeButton.setOnClickListener {
            viewModel.onClosedClicked()
        }
        binding.linkABusiness.setOnClickListener {
            viewModel.linkABusinessClicked()
        }
        binding.callUs.setOnClickListener {
            viewModel.onCallUsClicked()
        }
        binding.retryButton.setOnClickListener {
            viewModel.onRetryClicked()
        }
    }

    private fun consumeEvents() {
        // Both collectors run in the view lifecycle scope. They stop in onDestroyView and are
        // relaunched, with initialize called again, whenever the view is recreated.
        viewModel.run {
            initialize()
            businesses.onEach {
                adapter.submitList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // An exception thrown while handling one event only dismisses the progress dialog.
            // Collection continues with later events.
            event.onEach { event ->
                try {
                when (event) {
                    SwitchBusinessEvent.LINK_A_BUSINESS -> {
                        startActivity(
                            WebViewActivity.createIntent(
                                requireActivity(),
                                getString(R.string.link_a_business),
                                getString(R.string.intercom_link_a_business)
                            )
                        )
                    }

                    SwitchBusinessEvent.CALL_US_CLICKED -> {
                        launchDialer()
                    }

                    SwitchBusinessEvent.CLOSED_CLICKED -> {
                        dismissToPreviousActivity()
                    }

                    // While loading, both the list and the error view are hidden, so only the
                    // dialog is visible.
                    SwitchBusinessEvent.LOADING -> {
                        progressDialog.setMessage(getString(R.string.loading_businesses_just_a_moment))
                        progressDialog.show()
                        binding.loadError.isVisible = false
                        binding.switchBusinessesRecycler.isVisible = false
                    }

                    SwitchBusinessEvent.LOADING_COMPLETE -> {
                        binding.switchBusinessesRecycler.isVisible = true
                        binding.loadError.isVisible = false
                        progressDialog.dismiss()
                    }

                    SwitchBusinessEvent.LOADING_FAILURE -> {
                        binding.switchBusinessesRecycler.isVisible = false
                        binding.loadError.isVisible = true
                        progressDialog.dismiss()
                    }

                    // Opens the routing activity and finishes this one, so back does not return to
                    // the switcher.
                    SwitchBusinessEvent.SWITCH_BUSINESS_SUCCESS -> {
                        progressDialog.dismiss()
                        startActivity(RoutingActivity.createIntent(requireContext()))
                        requireActivity().finish()
                    }

                    SwitchBusinessEvent.SWITCH_BUSINESS_FAILURE -> {
                        // The user stays on the list and can pick a business again. The progress
                        // dialog is closed after the alert is shown.
                        AlertDialog.Builder(context)
                            .setMessage(getString(R.string.could_not_switch_businesses_please_try_again))
                            .setNegativeButton(getString(R.string.ok), null).show()
                        progressDialog.dismiss()
                    }
                    else -> {/* no op */
                    }
                }
                } catch (e: Exception) {
                    progressDialog.dismiss()
                }
            }.catch {
                it.toString()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * ACTION_VIEW with a tel: URI opens the dialer with the number filled in but does not place
     * the call. For example, "(555) 010-0199" becomes "tel:5550100199".
     */
    private fun launchDialer() {
        val intent = Intent(Intent.ACTION_VIEW)
        // Keep only the digits of the displayed phone number
        val phoneNumber =
            resources.getString(R.string.switch_business_footer_phone).replace("[^\\d]".toRegex(), "")
        val telephoneUri = "tel:$phoneNumber"
        intent.data = Uri.parse(telephoneUri)
        startActivity(intent)
    }

    @Suppress("DEPRECATION")
    private fun dismissToPreviousActivity() {
        requireActivity().finish()
        // Called right after finish, this makes the closing screen slide out downward instead of
        // using the default transition.
        requireActivity().overridePendingTransition(
            R.anim.nothing,
            R.anim.slide_out_bottom
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. After this, binding throws until the
        // next onCreateView.
        _binding = null
    }
}
