package com.norrino.pros.opportunityleads.lead_pending

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.newrelic.agent.android.instrumentation.Instrumented

// Supplies the creation extras for the fragment's by-viewModels() delegate
@Instrumented
class OpportunityLeadPendingFragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras{
    /**
     * Never returns null: an explicit producer wins, an owner without default extras yields
     * CreationExtras.Empty, and the lazy owner is resolved only when the producer is null.
     */
    override fun invoke(): CreationExtras {
        // Without a producer result, fall back to the owner's default extras
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
