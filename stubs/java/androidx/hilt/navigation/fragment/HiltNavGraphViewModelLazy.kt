// Stand-in for androidx.hilt:hilt-navigation-fragment (the registry serves no version of it): hiltNavGraphViewModels,
// which the project photo screens call. The view model is kept by the navigation graph's back stack entry, so the
// graph's destinations share it while the graph is on the back stack, and Hilt's factory makes it for that entry.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { entry.viewModelStore },
        { entry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), entry.defaultViewModelProviderFactory) }
    )
}
