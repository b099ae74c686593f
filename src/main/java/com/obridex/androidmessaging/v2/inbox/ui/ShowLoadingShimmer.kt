/*
 * A no-argument callable that makes the inbox loading shimmer layout visible and shows its
 * shimmer.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import android.view.View
import com.obridex.androidmessaging.databinding.FragmentInboxBinding

internal class ShowLoadingShimmer(private val binding: FragmentInboxBinding) : () -> Unit {
    override fun invoke() {
        binding.shimmerLoadingLayout.root.visibility = View.VISIBLE
        binding.shimmerLoadingLayout.root.showShimmer(true)
    }
}
