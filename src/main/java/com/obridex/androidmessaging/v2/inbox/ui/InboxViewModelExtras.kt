package com.obridex.androidmessaging.v2.inbox.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the view model creation extras from the explicit producer when it yields any,
 * otherwise the owner's default extras, or empty extras as a last resort.
 * */
class InboxViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // This is null only when no producer was given. A supplied producer's result is always
        // used.
        val explicitExtras = extrasProducer?.invoke()
        if (explicitExtras != null) return explicitExtras
        // Reading the value resolves the lazy owner, so call this only once the owner is
        // available.
        val savedStateOwner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return savedStateOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
