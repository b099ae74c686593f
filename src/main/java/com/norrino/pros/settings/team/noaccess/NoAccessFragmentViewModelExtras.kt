/*
 * A callable that works out the creation extras for a view model each time it is invoked, so the
 * owner is read from its Lazy at call time rather than at construction.
 */
package com.norrino.pros.settings.team.noaccess

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.Lazy

/**
 * Supplies creation extras: the explicit producer first, then the owner's defaults, else empty extras.
 */
@Instrumented
class NoAccessFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner's Lazy is only read when no producer was passed, and an owner without
        // default-factory support falls through to empty extras.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
