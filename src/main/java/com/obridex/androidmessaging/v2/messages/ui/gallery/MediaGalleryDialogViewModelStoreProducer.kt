/*
 * Supplies the lazily resolved owner's ViewModelStore; the first invocation forces the Lazy, so
 * the owner must exist by then.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MediaGalleryDialogViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
