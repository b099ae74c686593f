/*
 * Supplies CreationExtras for a view model lookup, using an explicit producer when given and
 * otherwise the owner's defaults.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MediaGalleryDialogExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * The owner is forced only when no producer was given; owners without default factories yield
     * Empty extras.
     */
    override fun invoke() = extrasProducer?.invoke()
        ?: with(ownerDelegate.value) {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
}
