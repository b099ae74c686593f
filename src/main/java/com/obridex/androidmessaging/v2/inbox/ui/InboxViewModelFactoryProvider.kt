/*
 * Supplies the view model factory. It uses the owner's default factory when the owner provides
 * one, and otherwise falls back to the fragment's own default factory.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class InboxViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here resolves it on the first invoke.
        val savedStateOwner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return savedStateOwner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
