/*
 * Ends the Google review import. View in profile only tells the view model, which answers with a
 * NavigateToProfile event whose url is opened with an ACTION_VIEW intent. Close tells the view
 * model and then leaves the import graph at once, without waiting for an answer. The screen view
 * is tracked on each view creation.
 */
package com.norrino.pros.ratingsandreviews.importreview.importsuccess

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentImportGoogleReviewsSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The end of the review import: the Google reviews were added; the pro views them in the profile or closes.
 */
@AndroidEntryPoint(Fragment::class)
class ImportGoogleReviewsSuccessFragment : Hilt_ImportGoogleReviewsSuccessFragment() {

    private var _binding: FragmentImportGoogleReviewsSuccessBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ImportGoogleReviewsSuccessViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImportGoogleReviewsSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setText(R.string.import_google_reviews_success_title)
        binding.viewInProfileButton.setOnClickListener { viewModel.onViewInProfileClick() }
        binding.closeButton.setOnClickListener {
            viewModel.onCloseClick()
            // inclusive = true removes the whole import graph, this screen and the earlier ones
            // alike, returning to the screen that started it.
            findNavController().popBackStack(R.id.import_reviews_nav_graph, true)
        }
        viewModel.trackScreenView()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect { event ->
                    when (event) {
                        is SuccessEvent.NavigateToProfile -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                    }
                }
            }
        }
    }
}
