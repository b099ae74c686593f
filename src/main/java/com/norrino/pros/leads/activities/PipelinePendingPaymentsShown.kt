package com.norrino.pros.leads.activities

import com.norrino.pros.databinding.ActivityPipelineBinding

/**
 * Once the pending payments hint is in place, its dollar sign turns once to draw the eye.
 */
class PipelinePendingPaymentsShown(private val binding: ActivityPipelineBinding) : () -> Unit {
    override fun invoke() {
        binding.pipelinePendingPaymentsDollarSignImage.animate()
            .rotationBy(360f)
            .setDuration(500)
    }
}
