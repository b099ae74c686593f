package com.norrino.pros.leads.activities

import androidx.lifecycle.LifecycleOwner
import com.norrino.pros.databinding.ActivityPipelineBinding

/**
 * Once the "you got paid" hint is in place, its countdown starts when one was given; at its end
 * onCountdownFinished runs.
 */
class PipelineYouGotPaidShown(
    private val binding: ActivityPipelineBinding,
    private val countdown: Long?,
    private val lifecycleOwner: LifecycleOwner,
    private val onCountdownFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        countdown?.let { durationMillis ->
            binding.pipelineYouGotPaidHintCountdown.startCountdown(lifecycleOwner, durationMillis, onCountdownFinished)
        }
    }
}
