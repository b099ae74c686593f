/*
 * Serves as a function that returns a view model factory, resolving the lazy store owner only when
 * it is invoked.
 */
package com.norrino.pros.leaddetails.close

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Supplies the owner's default view model factory, falling back to the fragment's own.
 */
@Instrumented
class CloseLeadDefaultFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is read here rather than at construction, so it is resolved on first call; an
        // owner lacking a default factory makes the safe cast null, selecting the fragment's
        // factory.
        return ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory)
    }
}
