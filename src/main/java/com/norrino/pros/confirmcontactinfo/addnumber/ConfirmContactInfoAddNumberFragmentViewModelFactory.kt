/*
 * Supplies a ViewModelProvider.Factory as a callable value, using the store owner's default
 * factory when the owner has one and otherwise the fragment's.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Each invoke reads ownerDelegate.value, so the lazy owner must be resolvable by the time a
 * factory is requested.
 */
class ConfirmContactInfoAddNumberFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefer the owner's own default factory, falling back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value
        .let { owner -> owner as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory

}
