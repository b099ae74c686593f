/*
 * Returns the factory used to build the fragment's view model, taking the store owner's default
 * factory when it has one and otherwise the fragment's own.
 */
package com.norrino.pros.opportunityleads.lead_pending

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OpportunityLeadPendingFragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is first resolved here, on each invoke, not at construction.
        val defaultFactoryPromise = { (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory }

        return defaultFactoryPromise()
    }
}
