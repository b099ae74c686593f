/*
 * Calls the wrapped producer on every invocation and caches nothing, so each call can return a
 * different owner.
 */
package com.obridex.inbox

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
