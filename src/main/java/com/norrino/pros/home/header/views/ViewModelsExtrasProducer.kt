/*
 * Acts as a function object wherever a creation-extras lambda is expected, reading the owner only
 * when explicit extras are absent.
 */
package com.norrino.pros.home.header.views

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies creation extras from the given producer, falling back to the owner's defaults */
internal class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Returning early leaves the lazy owner unresolved when the producer gives extras.
        extrasProducer?.invoke()?.let { return it }
        // An owner without default factory support yields an empty set, never null.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
