/*
 * Each call makes the shimmer loading layout's root visible and then calls showShimmer(true) on
 * it.
 */
package com.obridex.inbox

import android.view.View
import com.obridex.androidmessaging.databinding.FragmentInboxBinding

internal class ShowLoadingShimmer(private val binding: FragmentInboxBinding) : () -> Unit {

    override fun invoke() {
        binding.shimmerLoadingLayout.root.apply {
            visibility = View.VISIBLE
        }.showShimmer(true)
    }
}
