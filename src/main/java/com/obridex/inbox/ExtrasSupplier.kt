/*
 * Supplies ViewModel creation extras, preferring the explicit producer's result and otherwise
 * falling back to the store owner's defaults.
 */
package com.obridex.inbox

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasPromise = extrasProducer?.invoke()

        if (extrasPromise != null) {
            return extrasPromise
        }

        // The lazy owner is read only when there is no producer or it returns null; an owner
        // without default extras yields CreationExtras.Empty.
        val storeOwner = ownerDelegate.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    }
}
