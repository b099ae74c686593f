/*
 * Wraps a ViewModelStoreOwner producer as a function object; each call runs the wrapped producer
 * again, without caching.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery

import androidx.lifecycle.ViewModelStoreOwner
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MediaGalleryDialogOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
