/*
 * Adapts a ViewModelStoreOwner producer into a function class; each call invokes the producer
 * again rather than caching its result.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer()
}
