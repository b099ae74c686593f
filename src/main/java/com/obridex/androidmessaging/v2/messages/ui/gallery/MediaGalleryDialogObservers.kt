/*
 * Drives the gallery dialog's views from its view model's UI state, collected in the caller's
 * scope. While loading, the spinner shows and sharing is disabled; each non-loading state submits
 * its slides to the adapter and logs their count.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery

import androidx.core.view.isVisible
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Instrumented
internal class MediaGalleryDialogObservers(
    private val dialog: MediaGalleryDialog,
) {

    fun observe(scope: CoroutineScope) {

        dialog.viewModel.mediaGalleryUiState.onEach {
            val binding = dialog.binding

            binding.apply {
                imgSpinner.isVisible = it.isLoading
                imageGalleryShareButton.isEnabled = !it.isLoading
            }

            if (!it.isLoading) {
                dialog.mediaSlideAdapter.submitList(it.mediaSlides) {
                    // Selecting inside the commit callback ensures the pager already holds the
                    // selected index.
                    binding.viewPager.setCurrentItem(it.selectedSlideIndex)
                }

                dialog.viewModel.logMediaGalleryDisplayed(it.mediaSlides.size)
            }
        }
            .filter { dialog.mediaSlideAdapter.itemCount > 0 }
            .launchIn(scope)
    }
}
