package com.norrino.pros.leads.activities

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.norrino.pros.databinding.ActivityPipelineBinding

/**
 * On the card's first draw: the card slides up from below its place and the hint it replaces goes.
 */
class SwapToYouGotPaidCardAction(private val binding: ActivityPipelineBinding) : () -> Unit {
    override fun invoke() {
        binding.pipelineYouGotPaidHint.visibility = View.GONE
        binding.pipelineYouGotPaidCard.translationY = binding.pipelineYouGotPaidCard.height.toFloat()
        binding.pipelineYouGotPaidCard.animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
    }
}
