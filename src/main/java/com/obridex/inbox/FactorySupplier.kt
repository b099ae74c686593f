/*
 * Supplies the ViewModel factory: the store owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory.
 */
package com.obridex.inbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here defers its resolution until a factory is requested.
        val storeOwner = ownerDelegate.value
        val defFactory = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return defFactory ?: fragment.defaultViewModelProviderFactory
    }
}
