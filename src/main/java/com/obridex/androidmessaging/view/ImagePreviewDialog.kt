/*
 * Shows one picture full screen, loaded by Glide from the text in its arguments, and closes when
 * tapped.
 */
package com.obridex.androidmessaging.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ImagePreviewOverlayBinding

/**
 * One picture of a legacy (v1) conversation full screen, from the gallery; a tap closes it.
 */
class ImagePreviewDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ImagePreviewOverlayBinding.inflate(inflater, container, false)
        // The request is tied to this fragment's lifecycle; if the load fails, the broken-fence
        // drawable is shown instead.
        Glide.with(this)
            .load(requireArguments().getString(ARG_IMAGE_SOURCE))
            .error(R.drawable.error_broken_fence)
            .into(binding.fullscreenImage)
        // A tap anywhere on the frame closes the dialog.
        binding.fullscreenImageFrame.setSafeOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        const val TAG = "imagePreviewDialog"
        private const val ARG_IMAGE_SOURCE = "imageSource"

        /** [imageSource]: the picture's Uri or address, as text. */
        fun newInstance(imageSource: String) = ImagePreviewDialog().apply {
            // The source is kept in the arguments, so unlike the gallery's fields it survives
            // recreation.
            arguments = bundleOf(ARG_IMAGE_SOURCE to imageSource)
        }

        /** The picture shown by [fragmentManager], if any. */
        fun get(fragmentManager: FragmentManager): ImagePreviewDialog? =
            fragmentManager.findFragmentByTag(TAG) as? ImagePreviewDialog
    }
}
