/*
 * A screen that shows a list from CvrRequestReviewViewModel in a RecyclerView and carries out the
 * view model's one-shot events. Data is fetched again on every resume. While the view is at least
 * STARTED, one collector pushes each list into the adapter and another turns each event into an
 * SMS send, an error dialog or a change to the loading indicator. A failed SMS send and an error
 * event both end in the same dialog, which also hides the loader.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.creditreport.adapter.CreditReportItemDecoration
import com.norrino.pros.databinding.CvrRequestReviewBinding
import com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr.CvrRequestReviewViewModel.CvrEvent
import com.norrino.pros.utilities.kotlinextensions.sendSms
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CvrRequestReviewFragment :
    Hilt_CvrRequestReviewFragment(R.layout.fragment_cvr_request_review) {

    private val viewModel: CvrRequestReviewViewModel by viewModels()
    /**
     * Binds to the root view inflated from the layout passed to the superclass constructor, so it
     * is read only once that view exists.
     */
    private val binding: CvrRequestReviewBinding by viewBinding(CvrRequestReviewBinding::bind)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the list reloads after the user returns
        // from another screen or app.
        viewModel.getCVRInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvrRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.cvrRecyclerView.adapter = RatingsAndReviewsCVRAdapter()
        binding.cvrRecyclerView.addItemDecoration(
            CreditReportItemDecoration(
                space = requireContext().resources.getDimensionPixelSize(R.dimen.margin_base_2),
                lineSeparator = AppCompatResources.getDrawable(
                    requireContext(),
                    com.belnomex.ui.R.drawable.divider_list_item
                )
            )
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run in the scope repeatOnLifecycle gives, so they are cancelled when
            // the view drops below STARTED and launched again when it restarts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each call only launches a collector and returns at once, so neither waits for
                // the other.
                observeList()
                observeEvent()
            }
        }
    }

    private fun CoroutineScope.observeEvent() {
        viewModel.eventFlow.onEach {
            when (it) {
                is CvrEvent.SendText -> {
                    sendSmsRequest(it.phone, it.smsContent)
                }
                is CvrEvent.ShowErrorDialog -> {
                    showErrorDialog(it.title, it.message)
                }
                is CvrEvent.ShowProgressDialog -> showLoading(it.show)
            }
        }.launchIn(this)
    }

    private fun sendSmsRequest(phone: String, smsContent: String) {
        // When sendSms returns false, the user gets a generic error under the not-sent title
        // instead.
        if (!requireActivity().sendSms(phone, smsContent)) {
            val title = resources.getString(R.string.request_not_sent)
            val message = getString(R.string.default_error_message)
            showErrorDialog(title, message)
        }
    }

    private fun CoroutineScope.observeList() {
        // map is used only for its side effects; launchIn is what collects the flow. An empty list
        // hides the whole root view, not just the RecyclerView.
        viewModel.cvrListFlow.map { list ->
            binding.root.isVisible = list.isNotEmpty()
            // If the adapter is not a RatingsAndReviewsCVRAdapter, the as? cast yields null and
            // the list is dropped.
            with(binding.cvrRecyclerView.adapter as? RatingsAndReviewsCVRAdapter) {
                this?.submitList(list)
            }
        }.launchIn(this)
    }

    private fun showLoading(show: Boolean) {
        binding.loadingIndicator.isVisible = show
    }

    fun showErrorDialog(title: String, message: String) {
        // Hides the loader first so a failed request does not leave it showing behind the dialog.
        showLoading(false)
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }
}
