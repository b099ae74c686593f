/*
 * A callable that picks the view-model factory each time it is invoked, reading the lazily held
 * owner at call time rather than at construction.
 */
package com.norrino.pros.settings.team.noaccess

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.Lazy

/**
 * Supplies the owner's default factory, falling back to the fragment's own default factory.
 */
@Instrumented
class NoAccessFragmentViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * If the owner does not implement HasDefaultViewModelProviderFactory, the safe cast gives null
     * and the fragment's own default factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}
