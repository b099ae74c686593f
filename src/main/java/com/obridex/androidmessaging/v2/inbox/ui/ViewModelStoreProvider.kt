/*
 * Returns the ViewModelStore of the lazily resolved owner; the owner is resolved on the first call
 * and reused afterwards.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke() = owner.value.viewModelStore
}
