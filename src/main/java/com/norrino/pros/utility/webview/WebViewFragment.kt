/*
 * Loads the url argument into a WebView and sends the toolbar's close tap to the view model, whose
 * event flow is collected while the view is started. CLOSE_CLICKED pops the back stack and RESET
 * does nothing. The binding lives only from onCreateView to onDestroyView.
 */
package com.norrino.pros.utility.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Shows the page at the url argument (e.g. the terms of service) until the user closes it, which
 * returns to the screen that opened it.
 */
@AndroidEntryPoint(Fragment::class)
class WebViewFragment : Hilt_WebViewFragment() {
    private var _binding: FragmentWebviewBinding? = null
    private val binding get() = _binding!!
    private val viewModel: WebViewViewModel by viewModels()
    /**
     * Lazy, so the arguments are read on first use rather than at construction; requireArguments
     * throws if none were set.
     */
    private val args: WebViewFragmentArgs by lazy { WebViewFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_x_24_px)
        // The tap does not navigate by itself; navigation happens only when the event comes back
        // from the view model.
        binding.toolbar.setNavigationOnClickListener { viewModel.onCloseClicked() }
        // Links open inside this view rather than in a browser.
        binding.webView.webViewClient = WebViewClient()
        // Runs on every onViewCreated, so a view rebuilt from the back stack loads the page
        // afresh.
        binding.webView.loadUrl(args.url)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts when it starts again, so
            // popBackStack never runs for a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.onEach { event ->
                    when (event) {
                        WebViewEvent.CLOSE_CLICKED -> findNavController().popBackStack()
                        WebViewEvent.RESET -> Unit
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
