/*
 * Supplies the ViewModelProvider.Factory for a view model lookup, preferring the lazily resolved
 * owner's default factory.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MediaGalleryDialogFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate forces the owner; if it offers no default factory, the given
     * fragment's default factory is used instead.
     */
    override fun invoke(): ViewModelProvider.Factory = with(ownerDelegate.value) {
        (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
