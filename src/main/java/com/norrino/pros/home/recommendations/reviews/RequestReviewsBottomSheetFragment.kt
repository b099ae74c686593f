/*
 * Shows a bottom sheet with two panes, the request list and the email preview, and only one of
 * them is visible at a time. The view model supplies fixed texts when the view is created, the
 * list through uiState, and one-off actions through events. Taps go back to the view model, which
 * answers with events that switch panes, send a text, show a toast or close the sheet. Each pane
 * switch also reports a screen view.
 */
package com.norrino.pros.home.recommendations.reviews

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.databinding.FragmentRecommendationsRequestReviewsBinding
import com.norrino.pros.home.recommendations.reviews.RequestReviewsViewModel.Companion.ScreenView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The request reviews sheet that home's review card opens (the graph's homeRecommendationsReviewsBottomSheet, argument
 * isCvr): the recent customers (or the customers with open review requests) to ask, and the request email's preview.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RequestReviewsBottomSheetFragment : Hilt_RequestReviewsBottomSheetFragment() {

    private val viewModel: RequestReviewsViewModel by viewModels()

    private var _binding: FragmentRecommendationsRequestReviewsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. The collectors below only run
     * while the view is started, so their callbacks stay inside that window.
     */
    private val binding get() = _binding!!

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is recreated.
     */
    private val adapter = ReviewsBottomSheetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecommendationsRequestReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitle.text = viewModel.subtitleText
        binding.reviewsList.layoutManager = LinearLayoutManager(requireContext())
        binding.reviewsList.adapter = adapter
        binding.close.setOnClickListener { viewModel.onCloseTapped(ScreenView.REQUEST_REVIEW) }
        binding.subtitle.setOnClickListener { viewModel.onPreviewEmailTapped() }
        binding.previewContainer.templateText.text = viewModel.previewTemplateText1
        binding.previewContainer.projectDetailsText.text = viewModel.previewTemplateText3
        binding.previewContainer.back.setOnClickListener { viewModel.onPreviewBackTapped() }
        binding.previewContainer.close.setOnClickListener { viewModel.onCloseTapped(ScreenView.PREVIEW_EMAIL) }
        // Starts on the request pane and logs it as viewed. This happens on every view creation,
        // including after a recreation.
        showPreview(false)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both collectors are children of this block. They stop when the view drops below
                // STARTED and subscribe again when it starts.
                viewModel.uiState.onEach { adapter.submitList(it.list) }.launchIn(this)
                viewModel.events.onEach { onEvent(it) }.launchIn(this)
            }
        }
    }

    private fun showPreview(show: Boolean) {
        binding.previewContainer.root.isVisible = show
        binding.requestReviewsContainer.isVisible = !show
        // isRequestReview is true when the request list is shown and false when the preview is
        // shown.
        viewModel.trackScreenViewed(isRequestReview = !show)
    }

    private fun onEvent(event: RequestReviewsAction) {
        // SendText opens an SMS app addressed by the smsto URI, with the text prefilled through
        // the sms_body extra. ShowToast anchors the toast to the sheet's root and picks success or
        // error styling from event.success.
        when (event) {
            is RequestReviewsAction.SendText -> startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${event.phone}")).putExtra("sms_body", event.smsContent)
            )
            is RequestReviewsAction.ShowToast -> CustomToastBar.make(
                view = binding.root,
                headingText = event.heading,
                bodyText = event.body,
                toastStyle = AngiToastStyle.DARK,
                toastType = if (event.success) AngiToastType.SUCCESS else AngiToastType.ERROR
            ).show()
            RequestReviewsAction.NavigateToPreview -> showPreview(true)
            RequestReviewsAction.NavigateToRequestReviews -> showPreview(false)
            // dismiss() is not a cancel, so closing through this event never reaches onCancel or
            // onSwipeToDismiss.
            RequestReviewsAction.CloseRequestReviews -> dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel covers swipe down, tap outside and back. The view model is told before the
        // dialog's own cancel handling runs.
        viewModel.onSwipeToDismiss()
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not held while the fragment itself lives on.
        _binding = null
    }
}
